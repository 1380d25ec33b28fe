/*
 * Drives an address form that picks a province and a city under the current country, then
 * publishes the finished address on the application's RxBus. Loading is chained:
 * getDefaultCountryRegionInfoData fetches the country and, only on code 1, calls
 * getProvinceListData, which needs that country's id. getCityListData then uses the province
 * chosen in the view's wheel picker. The public selectedProvince and selectedCity fields are set
 * from outside and read by onSave, which checks them along with the street and zip code before
 * sending the result message. The selections and both fetched lists are kept across recreation
 * through onSaveInstanceState and onCreate.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AddContactAddressContract;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.DefaultCountryRegionResultBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.domain.usecase.RegionRelatedUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AddContactAddressActivity;

public class AddContactAddressPresenter extends BasePresenter<AddContactAddressContract.View>
        implements AddContactAddressContract.Presenter {
    /**
     * Bundle keys for the saved selections; the keys for the two lists below are private to this
     * class.
     */
    public static final String TAG_REGION_PROVINCE = "TAG_REGION_PROVINCE";
    public static final String TAG_REGION_CITY = "TAG_REGION_CITY";

    private static final String TAG_REGION_PROVINCE_LIST = "TAG_REGION_PROVINCE_LIST";
    private static final String TAG_REGION_CITY_LIST = "TAG_REGION_CITY_LIST";

    /**
     * Each kind of request has its own RegionRelatedUseCase instance; the option field of the
     * request value decides which query it runs.
     */
    private RegionRelatedUseCase getDefaultCountryRegionData = new RegionRelatedUseCase();

    /**
     * 当前国家
     */
    public DefaultCountryRegionResultBean defaultCountryRegionResultBean;

    /**
     * 所选省份
     */
    public CountryRegionBean selectedProvince;

    /**
     * 所选城市
     */
    public CountryRegionBean selectedCity;

    /**
     * Latest province and city list responses; the city list is replaced each time getCityListData
     * succeeds.
     */
    public ParseMultiCountryRegionBean parseMultiCountryRegionBeanProvince;
    public ParseMultiCountryRegionBean parseMultiCountryRegionBeanCity;

    private RegionRelatedUseCase mGetProvinceListOfCountryUseCase = new RegionRelatedUseCase();
    private RegionRelatedUseCase mGetCityListOfProvinceUseCase = new RegionRelatedUseCase();

    public AddContactAddressPresenter(Context context, AddContactAddressContract.View addContactAddressView) {
        super(context, addContactAddressView);
    }

    @Override
    public void start() {

    }

    @Override
    public void setView(AddContactAddressContract.View view) {

    }

    @Override
    public void getDefaultCountryRegionInfoData() {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_DEFAULT_COUNTRY_INFO;
        // The country code comes from CommonConstants.updateCurrentCountryCode(), so the lookup
        // uses whatever country that call reports when the request is built.
        requestValue.countryCode = CommonConstants.updateCurrentCountryCode();
        mUseCaseHandler.execute(getDefaultCountryRegionData, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {

            @Override
            public void onPreExecute() {
                showLoadingDialog();
                // Only this first request shows the loading page; the later requests use just the
                // dialog.
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(RegionRelatedUseCase.ResponseValue response) {
                // Stored before the code check, so getProvinceListData, called next, can read the
                // country id from it.
                defaultCountryRegionResultBean = response.defaultCountryRegionResultBean;
                if (defaultCountryRegionResultBean.getCode() == 1) {
                    mView.onGetDefaultRegionInfoSuccess();

                    getProvinceListData();

                } else {
                    // A code other than 1 shows the server error page with a generic exception,
                    // whereas onError below shows the network error page.
                    mView.showServerErrorPage();
                    mView.onGetDefaultRegionInfoFailed(new Exception("Server error."));
                }
            }

            @Override
            public void onError(Exception error) {
                mView.showNetErrorPage();
                mView.onGetDefaultRegionInfoFailed(error);
            }
        });
    }

    /**
     * 获取国家下的省份列表
     */
    @Override
    public void getProvinceListData() {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        // Precondition: defaultCountryRegionResultBean must already hold a successful
        // default-country result, because its country id becomes the parent id of this query.
        requestValue.parentUserId = defaultCountryRegionResultBean.getCountry().getId();

        mUseCaseHandler.execute(mGetProvinceListOfCountryUseCase, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(RegionRelatedUseCase.ResponseValue response) {
                dimissLoadingDialog();

                parseMultiCountryRegionBeanProvince = response.parseMultiCountryRegionBean;
                if (parseMultiCountryRegionBeanProvince.getCode() == 1) {
                    mView.onGetProvinceListOfCountrySucceeded(parseMultiCountryRegionBeanProvince);

                    // The popup opens only after the province list has reached the view, so it
                    // opens with data in it.
                    mView.showProvinceCityPopupWindow();
                } else {
                    mView.onGetProvinceListOfCountryFailed(new Exception("Get data failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                dimissLoadingDialog();
                mView.onGetProvinceListOfCountryFailed(error);
            }
        });

    }

    /**
     * 获取省份下的城市市列表
     */
    @Override
    public void getCityListData() {
        // Position 0 of the province wheel is treated as no selection, so real provinces start at
        // position 1.
        int selectedIndex = mView.getWheelPickerForProvince().getSelectedItemPosition();
        if (parseMultiCountryRegionBeanProvince.getDataList() == null ||
                selectedIndex == 0) {
            ToastUtils.show("Please select province first.");
            return;
        }

        // Subtracts one to map the wheel position onto the view's data list: position 3 reads
        // element 2.
        CountryRegionBean itemBeen = mView.getWheelPickerForProvince().getDataList().get(selectedIndex - 1);

        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        requestValue.parentUserId = itemBeen.getId();

        mUseCaseHandler.execute(mGetCityListOfProvinceUseCase, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                // The dialog cannot be cancelled while cities load; onPostExecute is empty, so
                // both onSuccess and onError make it cancelable again and dismiss it.
                mLoadingDialog.setCancelable(false);
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(RegionRelatedUseCase.ResponseValue response) {
                mLoadingDialog.setCancelable(true);
                dimissLoadingDialog();

                parseMultiCountryRegionBeanCity = response.parseMultiCountryRegionBean;
                if (parseMultiCountryRegionBeanCity.getCode() == 1) {
                    mView.onGetCityListOfProvinceSucceeded(parseMultiCountryRegionBeanCity);
                } else {
                    mView.onGetCityListOfProvinceFailed(new Exception("Get data failed."));
                }
            }

            @Override
            public void onError(Exception error) {
                mLoadingDialog.setCancelable(true);
                dimissLoadingDialog();
                mView.onGetCityListOfProvinceFailed(error);
            }
        });
    }

    /**
     * 保存用户选择城市信息并回传
     */
    @Override
    public boolean onSave() {
        // The checks run in order and stop at the first failure with a toast and a false return,
        // which tells the caller nothing was saved.
        if (selectedProvince == null || selectedCity == null) {
            ToastUtils.show("Please select region/city.");
            return false;
        }

        // The text is trimmed before the emptiness check, so a street made only of spaces counts
        // as empty.
        String street = mView.getEtStreet().getText().toString().trim();
        if (TextUtils.isEmpty(street)) {
            ToastUtils.show("Please enter street.");
            return false;
        }
        String zipCode = mView.getEtZipCode().getText().toString().trim();
        if (TextUtils.isEmpty(zipCode)) {
            ToastUtils.show("Please enter zip code.");
            return false;
        }

        AddContactAddressActivity.MessageAddContactAddressResult message = new AddContactAddressActivity.MessageAddContactAddressResult();
        // Country uses getRegionName, while region and city use getRegionNameEn; the selected bean
        // objects travel with the message as well.
        message.country = defaultCountryRegionResultBean.getCountry().getRegionName();
        message.region = selectedProvince.getRegionNameEn();
        message.city = selectedCity.getRegionNameEn();
        message.street = street;
        message.zipCode = zipCode;
        message.selectedCity = selectedCity;
        message.selectedProvince = selectedProvince;

        // The address is delivered through the app-wide RxBus, so whichever subscriber listens for
        // this message type receives it; the boolean only reports success.
        FrameApplication.getInstance().getAppRxBus().send(message);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fields are restored only when the screen is recreated; defaultCountryRegionResultBean is
        // not part of the saved state.
        if (savedInstanceState != null) {
            selectedProvince = savedInstanceState.getParcelable(TAG_REGION_PROVINCE);
            selectedCity = savedInstanceState.getParcelable(TAG_REGION_CITY);
            parseMultiCountryRegionBeanProvince = savedInstanceState.getParcelable(TAG_REGION_PROVINCE_LIST);
            parseMultiCountryRegionBeanCity = savedInstanceState.getParcelable(TAG_REGION_CITY_LIST);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(TAG_REGION_CITY, selectedCity);
        outState.putParcelable(TAG_REGION_PROVINCE, selectedProvince);
        outState.putParcelable(TAG_REGION_PROVINCE_LIST, parseMultiCountryRegionBeanProvince);
        outState.putParcelable(TAG_REGION_CITY_LIST, parseMultiCountryRegionBeanCity);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
