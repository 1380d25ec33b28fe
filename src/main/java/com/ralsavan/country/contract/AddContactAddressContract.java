/*
 * Contract for adding a contact address. The presenter loads the default country region info, then
 * province and city lists, and the view shows them through a region wheel picker popup. Street and
 * zip code come from the view's EditText fields. onSave returns a boolean result, and the
 * presenter also follows the host lifecycle.
 */
package com.ralsavan.country.contract;

import android.widget.EditText;

import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.WheelPickerForRegion;
import com.ralsavan.country.presenter.AddContactAddressPresenter;

/**
 * 添加联系地址：默认国家、省份、城市选择和保存
 */
public class AddContactAddressContract {

    public interface View extends IBaseView<AddContactAddressPresenter>, BasePageStateContract.View {

        void onGetDefaultRegionInfoSuccess();

        void onGetDefaultRegionInfoFailed(Exception e);

        /**
         * Province and city loads each have their own success and failure callbacks, so each level
         * can fail on its own.
         */
        void onGetProvinceListOfCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        void onGetProvinceListOfCountryFailed(Exception e);

        void onGetCityListOfProvinceSucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        void onGetCityListOfProvinceFailed(Exception e);

        void showProvinceCityPopupWindow();

        /**
         * The wheel picker is the only region input widget this view exposes to the presenter.
         */
        WheelPickerForRegion getWheelPickerForProvince();

        EditText getEtStreet();

        EditText getEtZipCode();
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        void setView(View view);

        void getDefaultCountryRegionInfoData();

        void getProvinceListData();

        void getCityListData();

        /**
         * Returns a boolean, so the caller learns at once whether saving went ahead.
         */
        boolean onSave();
    }
}
