/*
 * Ties a mail-reply screen to its Presenter. The View exposes the mail item being answered, the
 * reply EditText and the photo adapter, and reports the result through replyMailSuccess or
 * replyMailFailed. replyMail takes no arguments, so its input must come from the View's getters or
 * from state the Presenter holds.
 */
package com.ralsavan.country.contract;

import android.widget.EditText;

import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.MailReplyPresenter;

import java.util.List;

public class MailReplyContract {

    /**
     * The View is itself the photo adapter's item listener, so photo item events arrive here.
     */
    public interface View extends IBaseView<MailReplyPresenter>, SelectePhotosRecyclerviewAdapter.OnItemOptionListener {

        void onHandleSelectedPictureSuccess(List<String> filePaths, int pathPosition);

        void onHandleSelectedPictureFailed();

        void onTitleBack();

        void onSubmit();

        void replyMailSuccess(BaseResultBean baseResultBean);

        /**
         * Failure carries the Exception, while success carries the server's BaseResultBean.
         */
        void replyMailFailed(Exception e);

        void onStorageNotEnough(ConfigCache.StorageNotEnoughException notEnoughException);

        MailContactBoxListItemBean getMailItemDataBean();

        SelectePhotosRecyclerviewAdapter getPhotosAdapter();

        EditText getEtMailContactReplyContent();
    }

    public interface Presenter extends IBasePresenter<View> {

        /**
         * The Presenter calls the index adapterPathPosition, while the View callback calls it
         * pathPosition.
         */
        void handleSelectedPicture(List<String> filePaths, int adapterPathPosition);

        void replyMail();


    }

}
