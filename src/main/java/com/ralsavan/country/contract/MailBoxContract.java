/*
 * Minimal contract for the mailbox screen: the view handles only the title back action, and the
 * presenter adds nothing to IBasePresenter.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.MailBoxPresenter;

/**
 * 站内信箱：按Tab显示各类邮件
 */
public class MailBoxContract {

    public interface View extends IBaseView<MailBoxPresenter> {

        void onTitleBack();
    }

    public interface Presenter extends IBasePresenter<View> {
    }
}
