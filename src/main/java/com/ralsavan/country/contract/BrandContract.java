/*
 * Contract for the brand list. The presenter fetches all brands, transformData turns the
 * BrandListResultBean into AdapterBaseRow rows for initBrandDataSuccess, and failures go to
 * initBrandDataError.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.AdapterBaseRow;
import com.ralsavan.country.data.bean.model.BrandListResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.BrandPresenter;

import java.util.ArrayList;

/**
 * 品牌列表：加载全部品牌并转成列表行
 */
public class BrandContract {

    public interface View extends IBaseView<BrandPresenter>, BasePageStateContract.View {

        void initBrandDataSuccess(ArrayList<AdapterBaseRow> dataList);

        void initBrandDataError(Exception e);
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void getBrandAll();

        /**
         * Kept apart from the fetch, so a result bean can be converted by a direct call.
         */
        void transformData(BrandListResultBean brandListResultBean);
    }
}
