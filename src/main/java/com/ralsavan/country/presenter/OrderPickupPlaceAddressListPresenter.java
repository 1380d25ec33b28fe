/*
 * Backs a screen that lists self-pickup places for a supplier and narrows them by province and
 * city. getDefaultInfo loads the default country for the current country code and, on success,
 * chains into getPickupPlaceList. selectProvince and selecCity load the sub-regions of the country
 * or of the chosen province for the view's picker dialogs. onRegionItemSelected records the choice
 * by region level and calls filterPickupPlaceList, which filters the loaded list. Filtering
 * depends on pickupAddressListResultBean from the list load and on a province already chosen.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.OrderPickupPlaceAddressListContract;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.DefaultCountryRegionResultBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.domain.usecase.AddressUseCase;
import com.ralsavan.country.domain.usecase.RegionRelatedUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPickupPlaceAddressListPresenter extends BasePresenter<OrderPickupPlaceAddressListContract.View> implements OrderPickupPlaceAddressListContract.Presenter {
    private AddressUseCase getPickupPlaceUseCase;
    /**
     * The default-country lookup has its own use case instance. Province and city lookups share
     * the second one.
     */
    private RegionRelatedUseCase getDefaultRegionInfo;
    private RegionRelatedUseCase getProvinceOrCityRegionInfo;

    public PickupAddressListResultBean pickupAddressListResultBean;
    public DefaultCountryRegionResultBean defaultCountryRegionResultBean;

    public CountryRegionBean selectedProvince;
    public CountryRegionBean selectedCity;
    /**
     * Holds only the city-level matches from the last filter. When no city is chosen it is cleared
     * and stays empty, because the province matches go straight to the view.
     */
    public List<PickupAddressListResultBean.PickupPlaceBean> filteredPickupAddressList = new ArrayList<>();

    public OrderPickupPlaceAddressListPresenter(Context context, OrderPickupPlaceAddressListContract.View view) {
        super(context, view);
        getPickupPlaceUseCase = new AddressUseCase();
        getDefaultRegionInfo = new RegionRelatedUseCase();
        getProvinceOrCityRegionInfo = new RegionRelatedUseCase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void start() {
    }

    @Override
    public void onStart() {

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

    @Override
    public void getPickupPlaceList() {
        AddressUseCase.RequestValue requestValue = new AddressUseCase.RequestValue();
        requestValue.option = AddressUseCase.OPTION_ADDRESS_SELF_PICK;
        // Pickup places are requested for the supplier id that the view supplies.
        requestValue.supplierUserId = mView.getSupplierUserId();

        mUseCaseHandler.execute(getPickupPlaceUseCase, requestValue, new UseCase.UseCaseCallback<AddressUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();

            }

            @Override
            public void onSuccess(AddressUseCase.ResponseValue response) {
                pickupAddressListResultBean = response.pickupAddressListResultBean;
                // Code 1 shows the data page and hands the whole bean to the view. Any other code
                // shows the server-error page.
                if (pickupAddressListResultBean.getCode() == 1) {
                    mView.showDataPage();
                    mView.onGetPickPlaceAddressListSuccess(pickupAddressListResultBean);
                } else {
                    mView.showServerErrorPage();
                }
            }

            @Override
            public void onError(Exception error) {
                mView.showServerErrorPage();
            }
        });
    }

    @Override
    public void getDefaultInfo() {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_DEFAULT_COUNTRY_INFO;
        // The country code comes from CommonConstants.updateCurrentCountryCode each time this
        // runs.
        requestValue.countryCode = CommonConstants.updateCurrentCountryCode();

        mUseCaseHandler.execute(getDefaultRegionInfo, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                mView.showLoadingPage();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(RegionRelatedUseCase.ResponseValue response) {
                defaultCountryRegionResultBean = response.defaultCountryRegionResultBean;
                if (defaultCountryRegionResultBean.getCode() == 1) {
                    // The pickup list is loaded only after the default country is known. It runs
                    // its own request, so the loading dialog and loading page are shown again.
                    getPickupPlaceList();
                } else {
                    // A failure code from the server and a thrown error lead to different pages:
                    // the server-error page here, the network-error page in onError.
                    mView.showServerErrorPage();
                }
            }

            @Override
            public void onError(Exception error) {
                mView.showNetErrorPage();
            }
        });
    }

    @Override
    public void selecCity() {
        // City choices depend on the province, so without one the user gets a toast and nothing is
        // requested.
        if (selectedProvince == null) {
            ToastUtils.show("Please select region first.");
            return;
        }
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        // The sub-region list of the chosen province supplies the city choices.
        requestValue.parentUserId = selectedProvince.getId();

        mUseCaseHandler.execute(getProvinceOrCityRegionInfo, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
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
                ParseMultiCountryRegionBean parseMultiCountryRegionBean = response.parseMultiCountryRegionBean;
                if (parseMultiCountryRegionBean.getCode() == 1) {
                    mView.showCitySelectDialog(parseMultiCountryRegionBean);
                } else {
                    ToastUtils.show("Load city data failed.");
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.show("Load city data failed.");
            }
        });
    }

    @Override
    public void selectProvince() {
        // Returns quietly until getDefaultInfo has stored the default country, because its id is
        // the parent of the province list.
        if (defaultCountryRegionResultBean == null) {
            return;
        }
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        requestValue.parentUserId = defaultCountryRegionResultBean.getCountry().getId();

        mUseCaseHandler.execute(getProvinceOrCityRegionInfo, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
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
                ParseMultiCountryRegionBean parseMultiCountryRegionBean = response.parseMultiCountryRegionBean;
                if (parseMultiCountryRegionBean.getCode() == 1) {
                    mView.showProvinceSelectDialog(parseMultiCountryRegionBean);
                } else {
                    ToastUtils.show("Load region data failed.");
                }
            }

            @Override
            public void onError(Exception error) {
                ToastUtils.show("Load region data failed.");
            }
        });
    }

    @Override
    public void onRegionItemSelected(CountryRegionBean selectedRegion) {
        // Level 1 is a province and level 2 is a city. Any other level matches no case and is
        // ignored.
        int level = selectedRegion.getRegionLevel();
        switch (level) {
            case 1:
                selectedProvince = selectedRegion;
                // Changing province clears the city, so a city from the old province cannot narrow
                // the new list. The city label goes back to "City".
                selectedCity = null;
                mView.getTvSelectProvince().setText(selectedProvince.getRegionNameEn());
                mView.getTvSelectCity().setText("City");
                filterPickupPlaceList();
                break;
            case 2:
                // This level-2 region is used as both region and city
                if (selectedRegion.getId() == 3506 && "Kehancha".equals(selectedRegion.getRegionNameEn())) {
                    selectedProvince = selectedRegion;
                    selectedCity = selectedRegion;
                    mView.getTvSelectProvince().setText(selectedProvince.getRegionNameEn());
                    mView.getTvSelectCity().setText(selectedProvince.getRegionNameEn());
                    filterPickupPlaceList();
                } else {
                    // A normal city changes only the city. The province chosen earlier stays and
                    // filters together with it.
                    selectedCity = selectedRegion;
                    mView.getTvSelectCity().setText(selectedCity.getRegionNameEn());
                    filterPickupPlaceList();
                }
                break;
        }
    }

    @Override
    public void filterPickupPlaceList() {
        // Filtering with nothing chosen throws at once. pickupAddressListResultBean must also be
        // loaded, since its list is read below.
        if (selectedProvince == null && selectedCity == null) {
            throw new IllegalStateException("Region and city are not selected.");
        }
        // The field is reused in place, so leftover matches from an earlier filter are cleared
        // first.
        if (filteredPickupAddressList == null) {
            filteredPickupAddressList = new ArrayList<>();
        } else {
            filteredPickupAddressList.clear();
        }
        List<PickupAddressListResultBean.PickupPlaceBean> proviceResult = new ArrayList<>();
        // First pass: keep places whose province id equals the chosen province. With province ids
        // 5, 5 and 7 and province 5 chosen, two places remain.
        for (PickupAddressListResultBean.PickupPlaceBean pickupPlaceBean : pickupAddressListResultBean.getPickupPlaceList()) {
            if (selectedProvince.getId() == pickupPlaceBean.getProvinceId()) {
                proviceResult.add(pickupPlaceBean);
            }
        }
        // No place in the province means the user is told so and the view goes back to its initial
        // list, without checking the city.
        if (proviceResult.size() <= 0) {
            ToastUtils.show("No match for "+selectedProvince.getRegionNameEn());
            mView.initAddressListData();
            return;
        }
        // Without a city the province matches are the result.
        if (selectedCity == null) {
            mView.updateAddressFilter(proviceResult);
            return;
        }
        // Second pass: narrow the province matches by city id. With city ids 12 and 13 among the
        // two matches and city 12 chosen, one place remains.
        for (PickupAddressListResultBean.PickupPlaceBean pickupPlaceBean : proviceResult) {
            if (selectedCity.getId() == pickupPlaceBean.getCityId()) {
                filteredPickupAddressList.add(pickupPlaceBean);
            }
        }
        // If no place matches both, the toast names the province and the city and the view resets
        // its list. Otherwise only the city-level matches are shown.
        if (filteredPickupAddressList.size() <= 0) {
            ToastUtils.show("No match for " + selectedProvince.getRegionNameEn() + " and " + selectedCity.getRegionNameEn());
            mView.initAddressListData();
        } else {
            mView.updateAddressFilter(filteredPickupAddressList);
        }
    }


}
