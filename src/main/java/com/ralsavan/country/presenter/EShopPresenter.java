/*
 * Backs a shop-profile edit screen, loading the signed-in user's shop once and then sending
 * single-field edits back to the server. initEdit must run first, because every update method
 * reads the shop id from the entity it stores. Region picking is a chain: getProvinceData lists
 * the shop country's sub-regions, the view passes the pick to setCurrentProvince, getCityListData
 * lists that province's sub-regions, setCurrentCity records the city, and updateRegion sends both.
 * Requests run on the io scheduler and deliver results on the Android main thread. Name, domain
 * and description edits that succeed are also copied into the shop bean held by CommonConstants.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.widget.TextView;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.EShopContact;
import com.ralsavan.country.data.bean.entity.RegionInfoModel;
import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean2;
import com.ralsavan.country.data.datasource.IEShopDataSource;
import com.ralsavan.country.data.datasource.IRegionDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.EShopDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.RegionRemoteDataSourceImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EShopPresenter extends BasePresenter<EShopContact.View> implements EShopContact.Presenter {

    /**
     * Starts as an empty entity rather than null, so getProvinceData can reach its getEshop() null
     * check before initEdit has loaded real data.
     */
    private ToEshopUpdateEntity toEshopUpdateEntity = new ToEshopUpdateEntity();

    private IRegionDataSource regionDataSource = new RegionRemoteDataSourceImpl();
    private IEShopDataSource eShopDataSource = new EShopDataSourceImpl();

    /**
     * Lists last delivered to the view, kept so the view can read them back through the getters
     * below; they stay null until a request returns code 1.
     */
    private List<RegionInfoModel> currentProvinceList, currentCityList;
    private RegionInfoModel currentProvince, currentCity;

    public EShopPresenter(Context context, EShopContact.View mView) {
        super(context, mView);
    }

    @Override
    public void initEdit() {
        // Fetches the edit data for the current user's id; getUserInfo() is dereferenced directly,
        // so a user must be signed in.
        eShopDataSource.toupdateShop(getUserInfo().getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpSubscriber<ToEshopUpdateEntity>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opened here is closed in onError or onComplete.
                showLoadingDialog();
            }

            @Override
            public void onNext(ToEshopUpdateEntity toEshopUpdateEntity) {
                // Publishes the shop bean globally first, so the later success handlers that call
                // CommonConstants.getEshopBean() find the shop object.
                CommonConstants.setEshopBean(toEshopUpdateEntity.getEshop());
                // Keeps the response so later updates can read the shop id and country id from it.
                EShopPresenter.this.toEshopUpdateEntity = toEshopUpdateEntity;
                mView.updateShopViews(EShopPresenter.this.toEshopUpdateEntity);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                dimissLoadingDialog();
                ToastUtils.show(t.getMessage());
            }

            @Override
            public void onComplete() {
                dimissLoadingDialog();
            }
        });
    }

    @Override
    public void getProvinceData() {
        // Without a loaded shop there is no country id, so the call returns quietly and the view
        // gets no list.
        if(toEshopUpdateEntity == null || toEshopUpdateEntity.getEshop() == null) {
            return;
        }

        // The country id is the parent, so its sub-regions form the province list; getCityListData
        // uses the same call one level down.
        regionDataSource.getAllSubRegionListData(toEshopUpdateEntity.getEshop().getCountryId()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ParseMultiCountryRegionBean2>(mContext) {
                    @Override
                    public void onNext(ParseMultiCountryRegionBean2 parseMultiCountryRegionBean) {
                        // Only code 1 updates the cached list and the view; any other code is
                        // dropped without a message.
                        if(parseMultiCountryRegionBean.getCode() == 1) {
                            currentProvinceList = parseMultiCountryRegionBean.getDataList();
                            mView.setProvinceList(parseMultiCountryRegionBean.getDataList());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getCityListData() {
        // A city list needs a parent province, so the user is asked to choose one first and no
        // request is sent.
        if(currentProvince == null) {
            ToastUtils.show("Please select province first");
            return;
        }

        // Passing the selected province's id returns its sub-regions, which serve as the city
        // list.
        regionDataSource.getAllSubRegionListData(currentProvince.getId()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ParseMultiCountryRegionBean2>(mContext) {
                    @Override
                    public void onNext(ParseMultiCountryRegionBean2 parseMultiCountryRegionBean) {
                        if(parseMultiCountryRegionBean.getCode() == 1) {
                            currentCityList = parseMultiCountryRegionBean.getDataList();
                            mView.setCityList(parseMultiCountryRegionBean.getDataList());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Filled from the view's selection; getCityListData and updateRegion read this value.
     */
    @Override
    public void setCurrentProvince(RegionInfoModel currentProvince) {
        this.currentProvince = currentProvince;
    }

    @Override
    public void setCurrentCity(RegionInfoModel currentCity) {
        this.currentCity = currentCity;
    }

    @Override
    public List<RegionInfoModel> getCurrentProvinceList() {
        return currentProvinceList;
    }

    @Override
    public List<RegionInfoModel> getCurrentCityList() {
        return currentCityList;
    }

    @Override
    public RegionInfoModel getCurrentProvince() {
        return currentProvince;
    }

    @Override
    public RegionInfoModel getCurrentCity() {
        return currentCity;
    }

    @Override
    public void updateShopLogo(String filePath) {
        // Uploads the file at filePath under the loaded shop's id and the current user's id; the
        // response body is not checked.
        eShopDataSource.updateShopLogo(toEshopUpdateEntity.getEshop().getId(), getUserInfo().getId(), filePath).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dimissLoadingDialog();
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }
                });
    }

    @Override
    public void updateShopName(String eshopName) {
        // The name is set on the cached entity before the request, so the whole entity sent
        // carries the new name.
        toEshopUpdateEntity.getEshop().setEshopName(eshopName);
        eShopDataSource.updateShopInfo(toEshopUpdateEntity.getEshop())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        // Code 1 with a non-empty error text is treated as a rejection and the
                        // text is shown; code 1 with no error text counts as success.
                        if(baseResultBean.getCode() == 1 && StringUtils.isNotEmpty(baseResultBean.getErrorInfo())) {
                            ToastUtils.show(baseResultBean.getErrorInfo());
                        } else if(baseResultBean.getCode() == 1) {
                            // On success the shared bean gets the new name too, so other screens
                            // that read it see the change.
                            CommonConstants.getEshopBean().setEshopName(eshopName);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateContact(String concact) {
        // Sends a partial map of only the shop id and the changed field, not the whole entity; the
        // "concact" key is used as written.
        Map<String, Object> contactMap = new HashMap<>();
        contactMap.put("id", toEshopUpdateEntity.getEshop().getId());
        contactMap.put("concact", concact);
        eShopDataSource.updateShopInfo(contactMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateDomain(String domain, TextView domainText) {
        Map<String, Object> domainMap = new HashMap<>();
        domainMap.put("id", toEshopUpdateEntity.getEshop().getId());
        domainMap.put("domainName", domain);
        eShopDataSource.updateShopInfo(domainMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        if(baseResultBean.getCode() == 1 && StringUtils.isNotEmpty(baseResultBean.getErrorInfo())) {
                            ToastUtils.show(baseResultBean.getErrorInfo());
                        } else if(baseResultBean.getCode() == 1) {
                            // Shows the full address, e.g. a domain of "abc" displays as
                            // "abc.shop.example".
                            domainText.setText(String.format("%s.shop.example", domain));
                            // The shared bean stores only the bare domain, not the formatted
                            // address.
                            CommonConstants.getEshopBean().setDomainName(domain);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateMobile(String mobile) {
        // Same partial-map pattern as updateContact, keyed "mobile"; the result is not checked.
        Map<String, Object> mobileMap = new HashMap<>();
        mobileMap.put("id", toEshopUpdateEntity.getEshop().getId());
        mobileMap.put("mobile", mobile);
        eShopDataSource.updateShopInfo(mobileMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateEmail(String email) {
        // Partial map keyed "email"; the response is ignored.
        Map<String, Object> emailMap = new HashMap<>();
        emailMap.put("id", toEshopUpdateEntity.getEshop().getId());
        emailMap.put("email", email);
        eShopDataSource.updateShopInfo(emailMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateWeChat(String weChat) {
        // Partial map keyed "wechat"; the response is ignored.
        Map<String, Object> weChatMap = new HashMap<>();
        weChatMap.put("id", toEshopUpdateEntity.getEshop().getId());
        weChatMap.put("wechat", weChat);
        eShopDataSource.updateShopInfo(weChatMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateQQ(String qq) {
        // Partial map keyed "qq"; the response is ignored.
        Map<String, Object> qqMap = new HashMap<>();
        qqMap.put("id", toEshopUpdateEntity.getEshop().getId());
        qqMap.put("qq", qq);
        eShopDataSource.updateShopInfo(qqMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateRegion() {
        Map<String, Object> regionMap = new HashMap<>();
        regionMap.put("id", toEshopUpdateEntity.getEshop().getId());
        regionMap.put("provinceId", currentProvince.getId());
        // The English region names are sent alongside the ids.
        regionMap.put("provinceName", currentProvince.getRegionNameEn());
        regionMap.put("cityId", currentCity.getId());
        regionMap.put("cityName", currentCity.getRegionNameEn());
        eShopDataSource.updateShopInfo(regionMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void updateIntroduction(String eshopDescription) {
        // Like updateShopName, this mutates the cached entity and sends all of it, so the fields
        // changed earlier by name edits go along.
        toEshopUpdateEntity.getEshop().setEshopDescription(eshopDescription);
        eShopDataSource.updateShopInfo(toEshopUpdateEntity.getEshop())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<BaseResultBean>(mContext) {
                    @Override
                    public void onNext(BaseResultBean baseResultBean) {
                        if(baseResultBean.getCode() == 1 && StringUtils.isNotEmpty(baseResultBean.getErrorInfo())) {
                            ToastUtils.show(baseResultBean.getErrorInfo());
                        } else if(baseResultBean.getCode() == 1) {
                            // Mirrors a successful description change into the shared bean; code 1
                            // with error text only shows the message.
                            CommonConstants.getEshopBean().setEshopDescription(eshopDescription);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void start() {

    }
}
