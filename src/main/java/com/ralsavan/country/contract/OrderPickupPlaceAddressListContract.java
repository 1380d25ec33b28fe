/*
 * Contract for the pickup-point list, filtered by province and city. The presenter loads pickup
 * points for the supplier the view names, opens the province and city pickers, and takes the
 * chosen region back through onRegionItemSelected before filtering. Filter results go to
 * updateAddressFilter, and the view exposes both selection labels so the presenter can read or set
 * them. Both sides also extend the shared page-state and lifecycle-handler contracts.
 */
package com.ralsavan.country.contract;

import android.widget.TextView;

import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.OrderPickupPlaceAddressListPresenter;

import java.util.List;

/**
 * 自提点列表：按省份、城市筛选自提点
 */
public class OrderPickupPlaceAddressListContract {

    public interface View extends IBaseView<OrderPickupPlaceAddressListPresenter>, BasePageStateContract.View {

        /**
         * Supplier whose pickup points are requested.
         */
        long getSupplierUserId();

        void onGetPickPlaceAddressListSuccess(PickupAddressListResultBean pickupAddressListResultBean);

        void showProvinceSelectDialog(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        void showCitySelectDialog(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        TextView getTvSelectProvince();

        TextView getTvSelectCity();

        /**
         * 没有匹配的自提点时恢复初始列表
         */
        void initAddressListData();

        void updateAddressFilter(List<PickupAddressListResultBean.PickupPlaceBean> pickupPlaceList);
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void getPickupPlaceList();

        void getDefaultInfo();

        void selecCity();

        void selectProvince();

        void onRegionItemSelected(CountryRegionBean selectedRegion);

        void filterPickupPlaceList();
    }
}
