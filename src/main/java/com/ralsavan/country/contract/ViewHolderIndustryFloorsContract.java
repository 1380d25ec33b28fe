/*
 * Contract for a home-page industry floor row: the view binds one floor item together with a
 * listener for floor options, and the presenter handles taps on a floor entry.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.HomePageIndustryFloorItemBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.view.ViewHolderIndustryFloors;
import com.ralsavan.country.presenter.ViewHolderSelectedProductsPresenter;

/**
 * 首页行业楼层
 */
public class ViewHolderIndustryFloorsContract {

    /**
     * Typed to ViewHolderSelectedProductsPresenter, the same presenter type used by the
     * selected-products row.
     */
    public interface View extends IBaseView<ViewHolderSelectedProductsPresenter> {

        void bindData(HomePageIndustryFloorItemBean industryFloorItemBean,
                      ViewHolderIndustryFloors.OnIndustryFloorOptionListener onIndustryFloorOptionListener);
    }

    public interface Presenter extends IBasePresenter<View> {

        void onInfoClicked(AdsWheelPicsFloorsInfoBean.IndustryFloorsBean dataBean);
    }
}
