/*
 * Defines the view and presenter for the first ADP application step, where the shop name, phone
 * numbers, address region and licence photo are entered. The view hands its input widgets and
 * selected regions to the presenter. It receives callbacks for the default country lookup, the
 * country, province and city lists, the photo result and the camera permission result. The
 * presenter loads the region lists, checks the input and writes the shop fields into the view's
 * ADPApplyPostDataBean. It also follows the host lifecycle through
 * BaseLifeCircleHandlerContract.Presenter.
 */
package com.ralsavan.country.contract;

import android.widget.EditText;
import android.widget.TextView;

import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.DateSelectDialog;
import com.ralsavan.country.framework.ui.view.ItemSelectionDialog;
import com.ralsavan.country.framework.ui.view.SinglePhotoItemSelectorView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.presenter.ADPApplyForm1ShopInfoPresenter;

/**
 * ADP申请第一步：店铺信息（名称、电话、地区、营业执照）
 */
public class ADPApplyForm1ShopInfoContract {

    /**
     * View同时是成立日期选择和地区选择弹窗的监听
     */
    public interface View extends IBaseView<ADPApplyForm1ShopInfoPresenter>, DateSelectDialog.OnDateOptionListener,
            ItemSelectionDialog.OnOptionListener<CountryRegionBean> {

        void onTitleBack();

        void disableNextButton();

        void enableNextButton();

        void initApplyForm1Data(MessageToADPApplyInfo messageToADPApplyInfo);

        void getDefaultCountryInfoSuccess();

        void getDefaultCountryInfoFailed();

        void onNext();

        /**
         * The request bean that the presenter's clear and build methods write the shop fields
         * into.
         */
        ADPApplyPostDataBean getAdpApplyPostDataBean();

        /**
         * Widgets are handed over whole, so the presenter reads their text directly instead of the
         * view passing strings.
         */
        EditText getEtShopName();

        EditText getEtShopMobileNumber();

        EditText getEtShopStreet();

        EditText getEtShopTelNumber1();

        EditText getEtShopTelNumber2();

        EditText getEtShopPostalCode();

        TextView getTvShopTelPrefix();

        TextView getTvShopMobilePrefix();

        TextView getTvSelectCountry();

        TextView getTvSelectProvince();

        TextView getTvSelectCity();

        SinglePhotoItemSelectorView getPhotoSelector();

        void toPhotoSelect();

        /**
         * Success result of handleSelectedPicture, carrying the processed licence file path.
         */
        void onHandleSelectedPictureSuccess(String licenceFilePath);

        void onHandleSelectedPictureFailed();

        /**
         * Kept separate from the failed callback, for the case where ConfigCache reports too
         * little storage to handle the picture.
         */
        void onStorageNotEnough(ConfigCache.StorageNotEnoughException e);

        void selectEstablishedTime();

        /**
         * The region level is kept on the view side, and the presenter reads it from here.
         */
        int getRegionLevel();

        void onGetListOfAllCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        void onGetListOfAllCountryFailed(Exception e);

        void onGetProvinceListOfCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        void onGetProvinceListOfCountryFailed(Exception e);

        void onGetCityListOfCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean);

        void onGetCityListOfCountryFailed(Exception e);

        /**
         * The landline and mobile prefixes are updated separately, each from the same
         * CountrySelectedResultBean type.
         */
        void updateShopTelPrefix(CountrySelectedResultBean countrySelectedResultBean);

        void updateShopMobilePrefix(CountrySelectedResultBean countrySelectedResultBean);

        /**
         * The selected country, province and city are held by the view, and the presenter's
         * province and city list calls take no arguments, so they depend on the selections stored
         * here.
         */
        CountryRegionBean getSelectedCountry();

        CountryRegionBean getSelectedProvince();

        CountryRegionBean getSelectedCity();

        void setSelectedCountry(CountryRegionBean selectedCountry);

        void setSelectedProvince(CountryRegionBean selectedProvince);

        void setSelectedCity(CountryRegionBean selectedCity);

        MessageToADPApplyInfo getMessageToADPApplyInfo();

        String getLicenceFilePath();

        void requestCameraSuccess();

        void requestCameraFailed();
    }

    public interface Presenter extends IBasePresenter<View>, BaseLifeCircleHandlerContract.Presenter {

        /**
         * Takes the picked source file; its outcome comes back through the view's picture and
         * storage callbacks.
         */
        void handleSelectedPicture(String sourceFilePath);

        void getDefaultCountryInfo();

        void getListOfAllCountry();

        void getProvinceListOfCurrentCountry();

        void getCityListOfCurrentProvince();

        void onRegionItemSelected(CountryRegionBean mSelectedRegion);

        /**
         * Returns true when the form input passes the presenter's checks.
         */
        boolean chechInputValid();

        /**
         * Clearing and building are separate calls: clearing first drops shop fields left from an
         * earlier pass before building writes the current ones.
         */
        void clearLastPostDataAboutShopInfo();

        void buildPostDataAboutShopInfo();

        /**
         * Prefills from a re-application message, the same type that the view's initApplyForm1Data
         * receives.
         */
        void initReApplyInfo(MessageToADPApplyInfo mesage);

        /**
         * Called when the licence photo is removed from the selector.
         */
        void onPhotoDeleted();
    }
}
