/*
 * Receives clicks on home-page industry floor entries and only writes a debug log line with the
 * floor's category name.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.ViewHolderIndustryFloorsContract;
import com.ralsavan.country.data.bean.model.AdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.util.LoggerUtils;

/**
 * 首页行业楼层。跳转由楼层的OnIndustryFloorOptionListener处理，这里只记录点击
 */
public class ViewHolderIndustryFloorsPresenter extends BasePresenter<ViewHolderIndustryFloorsContract.View>
        implements ViewHolderIndustryFloorsContract.Presenter {

    /**
     * The simple class name tags every log line written by this presenter.
     */
    private static final String TAG = ViewHolderIndustryFloorsPresenter.class.getSimpleName();

    public ViewHolderIndustryFloorsPresenter(Context context, ViewHolderIndustryFloorsContract.View view) {
        super(context, view);
    }

    @Override
    public void start() {

    }

    @Override
    public void onInfoClicked(AdsWheelPicsFloorsInfoBean.IndustryFloorsBean dataBean) {
        // A null bean is ignored, so a click on an empty slot does nothing.
        if (dataBean != null) {
            LoggerUtils.d(TAG, "industry floor clicked : " + dataBean.getCategoryName());
        }
    }
}
