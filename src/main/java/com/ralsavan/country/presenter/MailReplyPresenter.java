/*
 * Backs the mail reply screen: it sends a reply built from the view's mail item, the typed text
 * and the selected photos. It also prepares picked pictures by copying them into a cache first.
 * replyMail goes through mUseCaseHandler with the loading dialog shown around it and maps code 1
 * to success. handleSelectedPicture does its file work on a download pool thread and posts its
 * outcome back with UIUtils.postTask. There the dialog it opened is closed and the view is told
 * the result.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.MailReplyContract;
import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.MailDataSourceImpl;
import com.ralsavan.country.domain.usecase.MailUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MailReplyPresenter extends BasePresenter<MailReplyContract.View> implements MailReplyContract.Presenter {
    private static final String TAG = MailReplyPresenter.class.getSimpleName();

    private MailDataSourceImpl mailDataSource;

    private MailUseCase replyMail = new MailUseCase();

    public MailReplyPresenter(Context context, MailReplyContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void replyMail() {

        MailUseCase.RequestValue requestValue = new MailUseCase.RequestValue();
        // reply mail
        requestValue.option = MailUseCase.OPTION_REPLY_MAIL;

        MailContactBoxListItemBean mailBean = mView.getMailItemDataBean();
        // The typed text is set as the content of the bean sent with the request, replacing
        // whatever content it held.
        mailBean.setContent(mView.getEtMailContactReplyContent().getText().toString());
        requestValue.mailContactBoxListItemBean = mailBean;

        requestValue.files = mView.getPhotosAdapter().getAllSelectedPhotoList();

        mUseCaseHandler.execute(replyMail, requestValue, new UseCase.UseCaseCallback<MailUseCase.ResponseValue>() {

            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(MailUseCase.ResponseValue response) {
                // Only code 1 counts as success; unlike the retrieval presenters, the message text
                // is not checked.
                if (response.baseResultBean.getCode() == 1) {
                    mView.replyMailSuccess(response.baseResultBean);
                } else {
                    mView.replyMailFailed(new Exception("Reply failed."));
                }
            }

            @Override
            public void onError(Exception error) {

                mView.replyMailFailed(error);
            }
        });
    }

    @Override
    public void handleSelectedPicture(final List<String> selectedPictures, final int requestCode) {
        // The dialog is opened on the calling thread and is closed only from the posted tasks
        // below.
        showLoadingDialog();
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                List<String> newFileList = new ArrayList<>();
                for (String resources : selectedPictures){
                    String cacheFile = null;
                    try {
                        cacheFile = ConfigCache.transformSourceImageToCacheImage(resources);
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        LoggerUtils.d(TAG, e.getMessage());
                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        return;
                    }
                    // A null result, or a path whose file does not exist, is skipped quietly
                    // rather than failing the batch.
                    if (cacheFile != null && new File(cacheFile).exists()){
                        newFileList .add(cacheFile);
                    }
                }
                // At least one converted file counts as success; an empty input list, or a batch
                // where every file was skipped, leads to onHandleSelectedPictureFailed. For
                // example, three picks with one missing cache file return a two-item list.
                if (newFileList.size() >0){
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            // requestCode is passed back unchanged so the view can tell which pick
                            // request these files answer.
                            mView.onHandleSelectedPictureSuccess(newFileList, requestCode);
                        }
                    });
                } else {

                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureFailed();
                        }
                    });
                }

            }
        });
    }
}
