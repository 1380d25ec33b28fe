/*
 * Loads all brands and turns them into adapter rows for the view in two steps, both run through
 * the same BrandUseCase and chosen by the request option. getBrandAll fetches the raw result and,
 * only on code 1, stores it, shows the data page and calls transformData. The output of
 * transformData is kept in dataList and passed to initBrandDataSuccess. Both the raw result and
 * the rows are written to the instance-state bundle and read back in onCreate, so they are
 * available again after recreation.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralsavan.country.contract.BrandContract;
import com.ralsavan.country.data.bean.model.AdapterBaseRow;
import com.ralsavan.country.data.bean.model.BrandListResultBean;
import com.ralsavan.country.domain.usecase.BrandUseCase;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.usecase.UseCase;

import java.util.ArrayList;

public class BrandPresenter extends BasePresenter<BrandContract.View> implements BrandContract.Presenter{
    /**
     * These two fields hold the last successful results and are restored from the bundle in
     * onCreate.
     */
    public BrandListResultBean brandListResultBean;
    public ArrayList<AdapterBaseRow> dataList;

    private static String TAG_BRAND_ALL = "TAG_BRAND_ALL";
    private static String TAG_BRAND_TRANSFORM_DATA = "TAG_BRAND_TRANSFORM_DATA";

    /**
     * One instance serves both requests; OPTION_BRAND_ALL or OPTION_TRANSFORM_DATA in the request
     * value selects the work.
     */
    private BrandUseCase brandUseCase = new BrandUseCase();

    public BrandPresenter(Context context, BrandContract.View view){
        super(context,view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getBrandAll() {
        BrandUseCase.RequestValue requestValue = new BrandUseCase.RequestValue();
        requestValue.option = BrandUseCase.OPTION_BRAND_ALL;

        mUseCaseHandler.execute(brandUseCase, requestValue, new UseCase.UseCaseCallback<BrandUseCase.ResponseValue>() {

            @Override
            public void onPreExecute() {
                mView.showLoadingPage();
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(BrandUseCase.ResponseValue response) {
                // The result is stored only when the code is 1; otherwise the server error page is
                // shown and brandListResultBean keeps its previous value.
                if (response.brandListResultBean.getCode() == 1) {
                    brandListResultBean = response.brandListResultBean;
                    mView.showDataPage();
                    transformData(brandListResultBean);
                } else {
                    mView.showServerErrorPage();

                }
            }

            @Override
            public void onError(Exception error) {
                // Any exception from the fetch is shown as the network error page.
                mView.showNetErrorPage();
            }

        });

    }

    /**
     * 转化数据
     *
     * @param brandListResultBean
     */
    @Override
    public void transformData(BrandListResultBean brandListResultBean) {
        BrandUseCase.RequestValue requestValue = new BrandUseCase.RequestValue();
        requestValue.option = BrandUseCase.OPTION_TRANSFORM_DATA;
        // The bean to convert travels in the request, so whatever BrandListResultBean is passed in
        // is converted, not necessarily the stored field.
        requestValue.brandListResultBean = brandListResultBean;

        mUseCaseHandler.execute(brandUseCase, requestValue, new UseCase.UseCaseCallback<BrandUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(BrandUseCase.ResponseValue response) {
                // Stored before the view is notified, so onSaveInstanceState saves the same rows
                // the view received.
                dataList = response.transformData;
                mView.initBrandDataSuccess(response.transformData);
            }

            @Override
            public void onError(Exception error) {
                mView.initBrandDataError(error);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a fresh start, and both fields stay null until getBrandAll succeeds.
        if (savedInstanceState!=null){
            brandListResultBean= savedInstanceState.getParcelable(TAG_BRAND_ALL);
            dataList= savedInstanceState.getParcelableArrayList(TAG_BRAND_TRANSFORM_DATA);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(TAG_BRAND_ALL,brandListResultBean);
        outState.putParcelableArrayList(TAG_BRAND_TRANSFORM_DATA,dataList);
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
