/*
 * Contract for the asset page: the view declares no methods, and the presenter follows the host
 * lifecycle and offers checkHasCredits, which returns void and has no callback on this view.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.AssetPresenter;

/**
 * 资产页：检查用户是否有信用额度
 */
public class AssetContract {

    public interface View extends IBaseView<AssetPresenter> {
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void checkHasCredits();
    }
}
