/*
 * Decides which credit-limit screen to open: it loads the user's credit limits and starts the
 * empty-state activity when none come back, or the credit-limits activity otherwise. The
 * repository is built once in the constructor over a CreditDataSourceImpl. The request runs on the
 * io scheduler, its result is handled on the main thread, and a loading dialog is shown while it
 * runs.
 */
package com.ralsavan.country.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ralsavan.country.contract.AssetContract;
import com.ralsavan.country.data.bean.model.MyCreditLimitsResultBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.CreditDataSourceImpl;
import com.ralsavan.country.domain.repository.impl.CreditReposityImpl;
import com.ralsavan.country.framework.base.BasePresenter;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.presentation.activity.CreditLimitsActivity;
import com.ralsavan.country.presentation.activity.EmptyCreditLimitsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AssetPresenter extends BasePresenter<AssetContract.View> implements AssetContract.Presenter {

    CreditReposityImpl reposity;


    public AssetPresenter(Context context, AssetContract.View assetView) {
        super(context, assetView);
        reposity = new CreditReposityImpl(new CreditDataSourceImpl());
    }


    @Override
    public void start() {

    }

    @Override
    public void checkHasCredits() {
        // The user id is turned into a string by concatenation; the second argument "1" is passed
        // as it stands.
        reposity.loadMyCreditLimits(getUserInfo().getId() + "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<List<MyCreditLimitsResultBean.CreditLimitItemBean>>(mContext) {
                    @Override
                    public void onComplete() {
                        dimissLoadingDialog();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                        // The dialog appears when the subscription starts and is removed in
                        // onComplete.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(List<MyCreditLimitsResultBean.CreditLimitItemBean>
                                               creditLimitItemBeen) {

                        // A null list and an empty list both count as having no credits.
                        if(null == creditLimitItemBeen
                                || creditLimitItemBeen.size()==0)
                        {
                            mContext.startActivity(EmptyCreditLimitsActivity.newStartIntent(mContext));
                        }else
                            {

                                // The loaded list is not passed on; the started activity gets only
                                // the intent built by newStartIntent(mContext).
                                mContext.startActivity(CreditLimitsActivity.newStartIntent(mContext));
                            }


                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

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
