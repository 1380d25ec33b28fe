/*
 * Drives the shop-information step of an apply form. It loads country and region lists through
 * region use cases, turns picked photos into cached copies off the main thread, validates the form
 * fields and copies the view's values into the shared ADPApplyPostDataBean. Each asynchronous path
 * shows the loading dialog first and dismisses it on the main thread before it reports back to the
 * view. For a re-application, initReApplyInfo fills the form and records the server's photo and
 * licence paths in caches on the hosting ADPMainActivity. buildPostDataAboutShopInfo later
 * compares the current picks against those caches to find which photos are new and which were
 * deleted.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ADPApplyForm1ShopInfoContract;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ADPReApplyInfoResultBean;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.DefaultCountryRegionResultBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.domain.usecase.RegionRelatedUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.fragment.ADPApplyForm1ShopInfoFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Many methods cast mView to ADPApplyForm1ShopInfoFragment and its activity to ADPMainActivity, so
 * these casts assume that the view is that fragment and that it is hosted by that activity.
 */
public class ADPApplyForm1ShopInfoPresenter extends BasePresenter<ADPApplyForm1ShopInfoContract.View> implements ADPApplyForm1ShopInfoContract.Presenter {
    private static final String TAG = ADPApplyForm1ShopInfoPresenter.class.getSimpleName();
    /**
     * Bundle key under which defaultCountryRegionResultBean is saved in onSaveInstanceState and
     * restored in onCreate.
     */
    private static final String TAG_DEFAULT_COUNTRY_REGION_BEAN = "TAG_DEFAULT_COUNTRY_REGION_BEAN";

    /**
     * Each region request has its own use-case instance, so the all-country, province and city
     * requests each run through a separate object.
     */
    private RegionRelatedUseCase mGetListOfAllCountryUseCase = new RegionRelatedUseCase();
    private RegionRelatedUseCase mGetProvinceListOfCountryUseCase = new RegionRelatedUseCase();
    private RegionRelatedUseCase mGetCityListOfProvinceUseCase = new RegionRelatedUseCase();

    private RegionRelatedUseCase mGetDefaultCountryListUseCase = new RegionRelatedUseCase();
    /**
     * Set by getDefaultCountryInfo on every success callback, even when the server code is not 1.
     * It survives recreation through the saved-state bundle.
     */
    public DefaultCountryRegionResultBean defaultCountryRegionResultBean;

    public ADPApplyForm1ShopInfoPresenter(Context context, ADPApplyForm1ShopInfoContract.View mView) {
        super(context, mView);
    }

    @Override
    public void handleSelectedPicture(final String sourceFilePath) {

        // The dialog opens before the work is queued, and every exit path below dismisses it
        // through UIUtils.postTask, so it is closed on the UI thread.
        showLoadingDialog();

        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {

                String finalCacheFilePath = null;
                try {
                    // Copies the source image into the cache and returns the cached path. A null
                    // result is reported to the view as a failure, not as a storage error.
                    finalCacheFilePath = ConfigCache.transformSourceImageToCacheImage(sourceFilePath);
                } catch (ConfigCache.StorageNotEnoughException e) {
                    e.printStackTrace();
                    LoggerUtils.d(TAG,e.getMessage());

                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onStorageNotEnough(e);
                        }
                    });
                    // After running out of storage, only onStorageNotEnough is posted; returning
                    // here keeps the failure branch below from also firing.
                    return;
                }

                if (finalCacheFilePath != null){
                    // A final copy is needed because the Runnable below captures the path, and the
                    // original variable is reassigned inside the try block.
                    final String fianl_finalCacheFilePath = finalCacheFilePath;
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureSuccess(fianl_finalCacheFilePath);
                        }
                    });
                }else {
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureFailed();
                        }
                    });
                }
            }
        });
    }

    /**
     * Batch version that returns its result through the fragment's own two-argument callback. The
     * requestCode is passed back unchanged so that the fragment can tell which picker the paths
     * came from.
     */
    public void handleSelectedPicture(final ArrayList<String> selectedPictures, final int requestCode) {
        showLoadingDialog();

        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {

                // Collects only the paths that were cached successfully. It is built on the worker
                // thread and then handed to the UI thread once the loop ends.
                final ArrayList<String> newFileList=new ArrayList<>();

                for(String selectedPicture: selectedPictures){
                    String cacheFilePath=null;
                    try {
                        cacheFilePath = ConfigCache.transformSourceImageToCacheImage(selectedPicture);
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        LoggerUtils.d(TAG,e.getMessage());

                        UIUtils.postTask(new Runnable() {
                            @Override
                            public void run() {
                                dimissLoadingDialog();
                                mView.onStorageNotEnough(e);
                            }
                        });
                        // A storage failure on any one picture ends the whole batch. Pictures
                        // already cached in earlier iterations are not reported, and neither
                        // success nor failure is posted.
                        return;
                    }
                    // Pictures whose cache path is null or whose file does not exist are skipped
                    // silently. For example, three picks where one yields null give a list of two.
                    if (cacheFilePath != null && new File(cacheFilePath).exists()){
                        newFileList.add(cacheFilePath);
                    }
                  }
                // Success needs at least one usable picture; a fully empty result goes to
                // onHandleSelectedPictureFailed.
                if (newFileList.size()>0){
                    LoggerUtils.d("wjx",TAG+"The selected picture is handle success : "+newFileList.get(0));
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            ((ADPApplyForm1ShopInfoFragment) mView).onHandleSelectedPictureSuccess(newFileList,requestCode);
                        }
                    });
                }else {
                    LoggerUtils.d("wjx",TAG+"The selected picture is handle failed : size : "+newFileList.size());
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            dimissLoadingDialog();
                            mView.onHandleSelectedPictureFailed();
                        }
                    });
                }
            }
        });
    }
    @Override
    public  void getDefaultCountryInfo ()
    {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();

        requestValue.option = RegionRelatedUseCase.OPTION_DEFAULT_COUNTRY_INFO;
        // The country code comes from CommonConstants.updateCurrentCountryCode at call time, not
        // from any field of this presenter.
        requestValue.countryCode= CommonConstants.updateCurrentCountryCode ();
        mUseCaseHandler.execute(mGetDefaultCountryListUseCase, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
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

                defaultCountryRegionResultBean = response.defaultCountryRegionResultBean;
                // A result code of 1 counts as success; any other code and any thrown error both
                // end in getDefaultCountryInfoFailed, so the view cannot tell them apart.
                if (defaultCountryRegionResultBean.getCode() == 1) {

                    mView.getDefaultCountryInfoSuccess();

                } else {
                    mView.getDefaultCountryInfoFailed();
                }


            }

            @Override
            public void onError(Exception e) {
                mView.getDefaultCountryInfoFailed();
            }
        });

    }
    @Override
    public void getListOfAllCountry() {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();

        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        // Asks for the sub-regions of parent id 0. The city request instead passes the selected
        // province's id as the parent.
        requestValue.parentUserId = 0L;
        mUseCaseHandler.execute(mGetListOfAllCountryUseCase, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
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
                // A non-1 code is turned into an Exception with the generic get_data_failed text,
                // so the view always receives an Exception, as it does in onError.
                if (parseMultiCountryRegionBean.getCode() == 1) {

                    mView.onGetListOfAllCountrySucceeded(parseMultiCountryRegionBean);

                } else {
                    mView.onGetListOfAllCountryFailed(new Exception(UIUtils.getString(R.string.get_data_failed)));
                }


            }

            @Override
            public void onError(Exception e) {
                mView.onGetListOfAllCountryFailed(e);
            }
        });
    }

    @Override
    public void getProvinceListOfCurrentCountry() {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();

        // Unlike the country and city requests, this request sets no parentUserId, so it carries
        // whatever value RequestValue starts with.
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;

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

                ParseMultiCountryRegionBean parseMultiCountryRegionBean = response.parseMultiCountryRegionBean;
                // Uses the same code-1 success rule and generic failure message as the country
                // list.
                if (parseMultiCountryRegionBean.getCode() == 1) {

                    mView.onGetProvinceListOfCountrySucceeded(parseMultiCountryRegionBean);

                } else {
                    mView.onGetProvinceListOfCountryFailed(new Exception(UIUtils.getString(R.string.get_data_failed)));
                }


            }

            @Override
            public void onError(Exception e) {
                mView.onGetProvinceListOfCountryFailed(e);
            }
        });
    }

    @Override
    public void getCityListOfCurrentProvince() {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();

        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        // Reads the selected province synchronously. A province must already be selected, because
        // getId is called on the returned object.
        requestValue.parentUserId = mView.getSelectedProvince().getId();

        mUseCaseHandler.execute(mGetCityListOfProvinceUseCase, requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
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
                // On success the list goes to the view's city callback. The same code-1 rule and
                // get_data_failed message apply as for the other lists.
                if (parseMultiCountryRegionBean.getCode() == 1) {

                    mView.onGetCityListOfCountrySucceeded(parseMultiCountryRegionBean);

                } else {
                    mView.onGetCityListOfCountryFailed(new Exception(UIUtils.getString(R.string.get_data_failed)));
                }


            }

            @Override
            public void onError(Exception e) {
                mView.onGetCityListOfCountryFailed(e);
            }
        });
    }

    @Override
    public void onRegionItemSelected(CountryRegionBean mSelectedRegion) {

        // level0 is the level of the tapped region and level1 is the level the view is currently
        // picking at. Together they decide which selection slots are filled.
        int level0 = mSelectedRegion.getRegionLevel();
        int level1 = mView.getRegionLevel();

        // Choosing a province clears any chosen city and its label, because the old city may not
        // belong to the new province.
        if (level0 == 1) {

            mView.setSelectedProvince(mSelectedRegion);
            mView.getTvSelectProvince().setText(mSelectedRegion.getRegionNameEn());

            //重置已选中的城市
            mView.setSelectedCity(null);
            mView.getTvSelectCity().setText("");

        } else if (level0 == 2) {

            // A level-2 region chosen while the view is at level 2 fills only the city slot.
            if (level0 == level1) {
                mView.setSelectedCity(mSelectedRegion);
                mView.getTvSelectCity().setText(mSelectedRegion.getRegionNameEn());
            } else if (level1 == 1) {

                mView.setSelectedCity(mSelectedRegion);
                mView.setSelectedProvince(mSelectedRegion);

                mView.getTvSelectCity().setText(mSelectedRegion.getRegionNameEn());
                mView.getTvSelectProvince().setText(mSelectedRegion.getRegionNameEn());
            }

        }
    }

    @Override
    public boolean chechInputValid() {


        // Checks run in a fixed order, and only the first missing field raises a toast and returns
        // false. For example, an empty shop name hides a missing contact.
        if (TextUtils.isEmpty(mView.getEtShopName().getText().toString().trim())) {

            ToastUtils.show(UIUtils.getString(R.string.check_info_shop_name));
            return false;
        }
        if (TextUtils.isEmpty(((ADPApplyForm1ShopInfoFragment) mView).getmEtDetailAddress().getText().toString().trim())) {

            ToastUtils.show(UIUtils.getString(R.string.check_info_street));
            return false;
        }
        if (TextUtils.isEmpty(((ADPApplyForm1ShopInfoFragment) mView).getEtContact().getText().toString().trim())) {

            ToastUtils.show(UIUtils.getString(R.string.check_info_contact));
            return false;
        }
        // The province is required, but no check is made for the city; buildPostDataAboutShopInfo
        // copes with a null city by sending id 0.
        if (mView.getSelectedProvince() == null) {

            ToastUtils.show(UIUtils.getString(R.string.check_info_province));
            return false;
        }
        if (TextUtils.isEmpty(mView.getEtShopMobileNumber().getText().toString().trim())) {

            ToastUtils.show(UIUtils.getString(R.string.check_info_mobile_number));
            return false;
        }
        // Unlike the other text checks, the industry label is not trimmed, so text made only of
        // spaces passes.
        if (TextUtils.isEmpty(((ADPApplyForm1ShopInfoFragment) mView).getmTvIndustry().getText().toString())) {

            ToastUtils.show(UIUtils.getString(R.string.check_info_industry));
            return false;
        }
        // At least one shop photo is required, and a null list fails the same way as an empty one.
        if (((ADPApplyForm1ShopInfoFragment) mView).getImagePaths()==null||((ADPApplyForm1ShopInfoFragment) mView).getImagePaths().size()<=0) {

            ToastUtils.show("Please upload shop photos.");
            return false;
        }

        return true;
    }

    @Override
    public void clearLastPostDataAboutShopInfo() {

        // Resets the shop fields of the shared post bean to NONE_STRING, or -1 for ids, and
        // empties the photo and biz collections. This way a rebuilt request holds no values from
        // an earlier pass. BizContactor is not reset here.
        ADPApplyPostDataBean adpApplyPostDataBean = mView.getAdpApplyPostDataBean();

        adpApplyPostDataBean.getCompanyDraft().setCompanyName(ADPApplyPostDataBean.NONE_STRING);
        adpApplyPostDataBean.getCompanyDraft().setCategoryIds(ADPApplyPostDataBean.NONE_STRING);
        adpApplyPostDataBean.getCompanyDraft().setCountryName(ADPApplyPostDataBean.NONE_STRING);
        adpApplyPostDataBean.getCompanyDraft().setProvinceName(ADPApplyPostDataBean.NONE_STRING);
        adpApplyPostDataBean.getCompanyDraft().setCityName(ADPApplyPostDataBean.NONE_STRING);

        adpApplyPostDataBean.getCompanyDraft().setCountryId(-1L);
        adpApplyPostDataBean.getCompanyDraft().setProvinceId(-1L);
        adpApplyPostDataBean.getCompanyDraft().setCityId(-1L);
        adpApplyPostDataBean.getCompanyDraft().setCompanyAddress(ADPApplyPostDataBean.NONE_STRING);
        adpApplyPostDataBean.getCompanyDraft().setMobilePrefix(ADPApplyPostDataBean.NONE_STRING);
        adpApplyPostDataBean.getCompanyDraft().setCompanyMobile(ADPApplyPostDataBean.NONE_STRING);

        adpApplyPostDataBean.getShopPhotos().clear();

        adpApplyPostDataBean.getBiz().clear();

    }

    @Override
    public void buildPostDataAboutShopInfo() {

        // Starting from a cleared bean means that any field not set below stays at its NONE_STRING
        // or -1 placeholder.
        clearLastPostDataAboutShopInfo();

        ADPApplyPostDataBean adpApplyPostDataBean = mView.getAdpApplyPostDataBean();

        adpApplyPostDataBean.getCompanyDraft().setCompanyName(mView.getEtShopName().getText().toString().trim());
        adpApplyPostDataBean.getCompanyDraft().setCategoryIds(((ADPApplyForm1ShopInfoFragment) mView).getmCategaryIds());
        // For a re-application where regionFlag is false, the region comes from the ids and names
        // that initReApplyInfo stored on the fragment. Otherwise it comes from the region beans
        // selected in the view.
        if(mView.getAdpApplyPostDataBean().isReApply()&& !((ADPApplyForm1ShopInfoFragment) mView).regionFlag)
        {
            adpApplyPostDataBean.getCompanyDraft().setCountryId(((ADPApplyForm1ShopInfoFragment) mView).countryId);
            adpApplyPostDataBean.getCompanyDraft().setProvinceId(((ADPApplyForm1ShopInfoFragment) mView).provinceId);
            // An empty stored city name is sent as city id 0 with an empty name, the same as when
            // no city is selected in the other branch.
            if(TextUtils.isEmpty(((ADPApplyForm1ShopInfoFragment) mView).cityName))
            {
                adpApplyPostDataBean.getCompanyDraft().setCityId(0L);
                adpApplyPostDataBean.getCompanyDraft().setCityName("");
            }else{
                adpApplyPostDataBean.getCompanyDraft().setCityId(((ADPApplyForm1ShopInfoFragment) mView).cityId);
                adpApplyPostDataBean.getCompanyDraft().setCityName(((ADPApplyForm1ShopInfoFragment) mView).cityName);
            }
            adpApplyPostDataBean.getCompanyDraft().setCountryName(((ADPApplyForm1ShopInfoFragment) mView).countryName);
            adpApplyPostDataBean.getCompanyDraft().setProvinceName(((ADPApplyForm1ShopInfoFragment) mView).provinceName);
        }
        else{
            // The selected country and province are read directly and must not be null here.
            // chechInputValid only checks the province.
            adpApplyPostDataBean.getCompanyDraft().setCountryId(mView.getSelectedCountry().getId());
            adpApplyPostDataBean.getCompanyDraft().setProvinceId(mView.getSelectedProvince().getId());

            if (mView.getSelectedCity() == null) {

                adpApplyPostDataBean.getCompanyDraft().setCityId(0L);
                adpApplyPostDataBean.getCompanyDraft().setCityName("");
            } else {

                adpApplyPostDataBean.getCompanyDraft().setCityId(mView.getSelectedCity().getId());
                adpApplyPostDataBean.getCompanyDraft().setCityName(mView.getSelectedCity().getRegionNameEn());
            }

            // The country uses getRegionName while the province and city use getRegionNameEn, so
            // the names may come from different fields.
            adpApplyPostDataBean.getCompanyDraft().setCountryName(mView.getSelectedCountry().getRegionName());
            adpApplyPostDataBean.getCompanyDraft().setProvinceName(mView.getSelectedProvince().getRegionNameEn());
        }

        adpApplyPostDataBean.getCompanyDraft().setCompanyAddress(((ADPApplyForm1ShopInfoFragment) mView).getmEtDetailAddress().getText().toString());
        adpApplyPostDataBean.getCompanyDraft().setBizContactor(((ADPApplyForm1ShopInfoFragment) mView).getEtContact().getText().toString());
        // The prefix label is stored without its plus sign, so a label of "+44" is sent as "44".
        String s= mView.getTvShopMobilePrefix().getText().toString().trim().replace("+","");
        adpApplyPostDataBean.getCompanyDraft().setMobilePrefix(s);
        adpApplyPostDataBean.getCompanyDraft().setCompanyMobile(mView.getEtShopMobileNumber().getText().toString().trim());

        MessageToADPApplyInfo messageToADPApplyInfo=mView.getMessageToADPApplyInfo();
        // The deletion records are emptied before they are worked out again, so calling this
        // method more than once does not pile up entries. This also drops any bizDeleted value set
        // earlier by onPhotoDeleted.
        adpApplyPostDataBean.getShopPhotosDeleted().clear();
        adpApplyPostDataBean.setBizDeleted("");

        LoggerUtils.d("wjx",getClass().getSimpleName()+"--contains--"+((ADPApplyForm1ShopInfoFragment) mView).getBiz()+"----"+((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).bizCache);
        // When the fragment's biz value no longer contains the cached server licence path, the
        // cached path is sent as deleted and the fragment's current biz is sent in its place. If
        // it still contains the path, biz stays cleared and nothing is re-sent.
        if (!((ADPApplyForm1ShopInfoFragment) mView).getBiz().contains(((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).bizCache)){
            LoggerUtils.d("wjx",getClass().getSimpleName()+"--not bizContains--"+((ADPApplyForm1ShopInfoFragment) mView).getBiz()+"----"+((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).bizCache);
            adpApplyPostDataBean.setBizDeleted(((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).bizCache);
            adpApplyPostDataBean.setBiz(((ADPApplyForm1ShopInfoFragment) mView).getBiz());
        }else{
            LoggerUtils.d("wjx",getClass().getSimpleName()+"--bizContains--"+((ADPApplyForm1ShopInfoFragment) mView).getBiz()+"----"+((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).bizCache);
        }

        // Finds removed server photos. Index i in shopPhotosCache is assumed to match index i in
        // the server's shopPhotoList, and initReApplyInfo fills the cache in that order. For
        // example, with a cache of [a, b] and current paths [b, c], only the original URL at index
        // 0 is marked as deleted.
        for (int i=0;i<((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).shopPhotosCache.size();i++){
           String  imagePath = ((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).shopPhotosCache.get(i);
            if (!((ADPApplyForm1ShopInfoFragment) mView).getImagePaths().contains(imagePath)){
                LoggerUtils.d("wjx",getClass().getSimpleName()+"--not shopPhotoContains--"+imagePath+"----"+((ADPApplyForm1ShopInfoFragment) mView).getImagePaths().toString());
                adpApplyPostDataBean.getShopPhotosDeleted().add(messageToADPApplyInfo.adpReApplyInfoResultBean.getData().getShopPhotoList().get(i).getOriginalImg());
            }else{
                LoggerUtils.d("wjx",getClass().getSimpleName()+"--shopPhotoContains--"+imagePath+"----"+((ADPApplyForm1ShopInfoFragment) mView).getImagePaths().toString());
            }
        }
        // Finds new photos. Any current path not in the server cache is added to shopPhotos for
        // upload; in the example above only c is added.
        for (int i=0;i<((ADPApplyForm1ShopInfoFragment) mView).getImagePaths().size();i++){
           String  imagePath = ((ADPApplyForm1ShopInfoFragment) mView).getImagePaths().get(i);
            if (!((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).shopPhotosCache.contains(imagePath)){
                LoggerUtils.d("wjx",getClass().getSimpleName()+"--not shopPhotoCacheContains--"+imagePath+"----"+((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).shopPhotosCache.toString());
                adpApplyPostDataBean.getShopPhotos().add(imagePath);
            }else{
                LoggerUtils.d("wjx",getClass().getSimpleName()+"--shopPhotoCacheContains--"+imagePath+"----"+((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).shopPhotosCache.toString());
            }
        }
        LoggerUtils.d("wjx",getClass().getSimpleName()+"--adpApplyPostDataBean--"+adpApplyPostDataBean.toString());
    }

    @Override
    public void initReApplyInfo(MessageToADPApplyInfo mesage) {

        // Marks the bean as a re-application, which routes buildPostDataAboutShopInfo to the
        // stored region fields.
        mView.getAdpApplyPostDataBean().setReApply(true);

        ADPReApplyInfoResultBean.DataBean data=mesage.adpReApplyInfoResultBean.getData();

        ((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).shopPhotosCache.clear();
        ((ADPMainActivity)((ADPApplyForm1ShopInfoFragment) mView).getActivity()).bizCache="";
        // Download the shop photos and licence into the local cache off the main thread
        new Thread(){
            @Override
            public void run() {
                if (data.getShopPhotoList()!=null){
                    for(ADPReApplyInfoResultBean.DataBean.ShopPhotoListBean shopPhotoListBean:data.getShopPhotoList()) {
                        // Each server photo is downloaded into the cache and appended in list
                        // order, which keeps the cache aligned by index with shopPhotoList.
                        String cachePicturePath=ConfigCache.setUrlImageDownloadCache(shopPhotoListBean.getOriginalImg());
                        if(mView!=null && ((ADPApplyForm1ShopInfoFragment)mView).getActivity()!=null){
                            ((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).shopPhotosCache.add(cachePicturePath);
                        }else {
                            // Stops the download loop when the fragment or its activity is gone,
                            // so no further downloads or UI updates are started.
                            return;
                        }
                    }
                }

                if (!TextUtils.isEmpty(data.getCompanyDraft().getBizLicense())){
                    ((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).bizCache=ConfigCache.setUrlImageDownloadCache(data.getCompanyDraft().getBizLicense());
                }

                // The UI lists are refilled through the activity's handler. The cached paths are
                // therefore applied on that handler's thread, after all downloads have finished.
                if(mView!=null && ((ADPApplyForm1ShopInfoFragment)mView).getActivity()!=null){
                    ((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).getHandler().post(new Runnable() {
                        @Override
                        public void run() {

                            ((ADPApplyForm1ShopInfoFragment)mView).getPaths().clear();
                            ((ADPApplyForm1ShopInfoFragment)mView).getPathsPermit().clear();
                            // Photo and licence lists are reloaded into their adapters only when
                            // the server supplied them. Both lists are cleared first, so stale
                            // entries are removed either way.
                            if (data.getShopPhotoList()!=null){
                                ((ADPApplyForm1ShopInfoFragment)mView).getPaths().addAll(((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).shopPhotosCache);
                                ((ADPApplyForm1ShopInfoFragment)mView).loadAdpater(((ADPApplyForm1ShopInfoFragment)mView).getPaths());

                            }

                            if (!TextUtils.isEmpty(((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).bizCache)){
                                ((ADPApplyForm1ShopInfoFragment)mView).getPathsPermit().add(((ADPMainActivity)(((ADPApplyForm1ShopInfoFragment) mView).getActivity())).bizCache);
                                ((ADPApplyForm1ShopInfoFragment)mView).loadAdpaterPermit(((ADPApplyForm1ShopInfoFragment)mView).getPathsPermit());
                            }
                        }
                    });
                }
            }
        }.start();

        //ShopName
        mView.getEtShopName().setText(data.getCompanyDraft().getCompanyName());

        //Street
        String address=data.getCompanyDraft().getCompanyAddress();
        ((ADPApplyForm1ShopInfoFragment)mView).getmEtDetailAddress().setText(address);
        //Contact Name
        String bizContactor=data.getCompanyDraft().getBizContactor();
        ((ADPApplyForm1ShopInfoFragment)mView).getEtContact().setText(bizContactor);

        //Industry
        MessageIndustrySelectedResult messageIndustrySelectedResult=new MessageIndustrySelectedResult();
        // Reuses the same industry-update path as a fresh selection, so the fragment's category
        // state is set up as if the user had picked these industries.
        messageIndustrySelectedResult.selectedIndustryList=mesage.adpReApplyInfoResultBean.getData().getCategorys();
        ((ADPApplyForm1ShopInfoFragment)mView).onUpdateIndustrySelected(messageIndustrySelectedResult);

        //Location
       String countryId=data.getCompanyDraft().getCountryId();
       String provinceId=data.getCompanyDraft().getProvinceId();
       String cityId=data.getCompanyDraft().getCityId();
       String region=data.getCompanyDraft().getBizPlace();
       // bizPlace is split on "|" into country, province and city names. For example,
       // "Kenya|Nairobi|Westlands" gives regions[0] = "Kenya", regions[1] = "Nairobi" and
       // regions[2] = "Westlands". These names are stored on the fragment next to the parsed ids.
       String[] regions=region.split("\\|");
        ((ADPApplyForm1ShopInfoFragment)mView).countryId=TextUtils.isEmpty(countryId)?-1L:Long.parseLong(countryId);
        ((ADPApplyForm1ShopInfoFragment)mView).countryName=regions[0];
        ((ADPApplyForm1ShopInfoFragment)mView).provinceId=TextUtils.isEmpty(provinceId)?-1L:Long.parseLong(provinceId);
        ((ADPApplyForm1ShopInfoFragment)mView).provinceName=regions[1];
        ((ADPApplyForm1ShopInfoFragment)mView).cityId=TextUtils.isEmpty(cityId)?-1L:Long.parseLong(cityId);
        ((ADPApplyForm1ShopInfoFragment)mView).cityName=regions[2];
        ((ADPApplyForm1ShopInfoFragment)mView).getmTvRegion().setText((((ADPApplyForm1ShopInfoFragment)mView).cityName+","+((ADPApplyForm1ShopInfoFragment)mView).provinceName));
        //Mobile prefix
        String shopMobilePrefix=data.getCompanyDraft().getMobilePrefix();
        // The plus sign is added back for display only, and buildPostDataAboutShopInfo strips it
        // again. An empty prefix leaves the current label unchanged.
        if (!TextUtils.isEmpty(shopMobilePrefix)){
            mView.getTvShopMobilePrefix().setText("+"+shopMobilePrefix);
        }
        //Phone Number
        mView.getEtShopMobileNumber().setText(data.getCompanyDraft().getCompanyMobile());

        data.getCompanyDraft().getPhonePrefix();
        data.getCompanyDraft().getPhoneArea();
        data.getCompanyDraft().getPhoneNo();
    }

    @Override
    public void onPhotoDeleted() {
        ADPApplyPostDataBean adpApplyPostDataBean = mView.getAdpApplyPostDataBean();
        // Only a licence that came from the server is recorded as deleted, using the server's
        // licence URL. A locally picked licence leaves the bean unchanged.
        if (adpApplyPostDataBean.isBizLicenseFromServer()) {
            String bizLicense = mView.getMessageToADPApplyInfo().adpReApplyInfoResultBean.getData().getCompanyDraft().getBizLicense();
            adpApplyPostDataBean.setDeleteBizLicenseFromServer(true);
            adpApplyPostDataBean.setBizDeleted(bizLicense);

            LoggerUtils.d(TAG,"delete Bizlicense : "+adpApplyPostDataBean.getBizDeleted());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // On recreation the default country result is restored from the bundle. On a fresh start
        // it stays null until getDefaultCountryInfo succeeds.
        if (savedInstanceState!=null){
            defaultCountryRegionResultBean= savedInstanceState.getParcelable(TAG_DEFAULT_COUNTRY_REGION_BEAN);
        }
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
    public void start() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Saves the default country result under the same key that onCreate reads, even when it is
        // still null.
        outState.putParcelable(TAG_DEFAULT_COUNTRY_REGION_BEAN, defaultCountryRegionResultBean);

    }
}
