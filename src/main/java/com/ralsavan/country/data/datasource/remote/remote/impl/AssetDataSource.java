/*
 * Sends asset, wallet and password requests for a user to the B2C API through one OkHttpCore held
 * for the object's lifetime. Every method follows the same sequence: reset the core, set the base
 * URL and the endpoint path, put the body fields, then post with a RequestCallback. That
 * callback's parser turns the response text into a result bean with Gson. On success the callback
 * hands the parsed bean to the caller's listener; on failure it hands over only the IOException.
 * Each method starts from reset so that it configures the shared core from scratch instead of
 * building on an earlier call's settings.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.RechargeFromAmanbResultBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.WalletRecordDetailResultBean;
import com.ralsavan.country.data.bean.model.WalletRecordResultBean;
import com.ralsavan.country.data.datasource.IAssetDataSource;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;

/**
 * 资产远程数据
 */

public class AssetDataSource implements IAssetDataSource {

    /**
     * Single HTTP core shared by every request method of this instance; each call overwrites its
     * URL, path and body.
     */
    private OkHttpCore httpCore;

    public AssetDataSource(){
        httpCore = OkHttpCore.obtainHttpCore();
    }

    @Override
    public void viewAssetPassword(long userId, final OnViewAssetPassword onViewAssetPassword) {
        // Reset precedes every setter so that settings from whatever request this instance sent
        // last are cleared before this request's path and fields go in.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/assetPassword/view");

        // The id goes into the body as its decimal string, e.g. 42 becomes "42"; most methods here
        // convert numbers this way.
        httpCore.putBody("userId", userId + "");

        // The parser receives the raw response text, and whatever it returns is exactly what
        // onUISuccess is given.
        httpCore.doPost(new RequestCallback<AssetPasswordViewResultBean>(new SingleResultParser<AssetPasswordViewResultBean>() {
            @Override
            public AssetPasswordViewResultBean parseResult(String resultData) throws Exception {
                return  GsonUtils.fromJsonStringToJsonObject(resultData, AssetPasswordViewResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(AssetPasswordViewResultBean assetPasswordViewResultBean) {
                onViewAssetPassword.onSuccess(assetPasswordViewResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                // Only the exception reaches the listener; the failure message s is not passed on.
                onViewAssetPassword.onFailed(e);
            }
        });
    }

    @Override
    public void addAssetPassword(long userId, String mobile, String password, final OnAddAssetPassword onAddAssetPassword) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/assetPassword/add");

        // Adding a password identifies the owner by userId plus mobile, with the new password sent
        // as given.
        httpCore.putBody("userId", userId +"");
        httpCore.putBody("mobile", mobile);
        httpCore.putBody("password", password);

        // Add and edit both parse into TransactionPasswordResutlBean, so their listeners receive
        // the same result type.
        httpCore.doPost(new RequestCallback<TransactionPasswordResutlBean>(new SingleResultParser<TransactionPasswordResutlBean>() {
            @Override
            public TransactionPasswordResutlBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, TransactionPasswordResutlBean.class);
            }
        }) {
            @Override
            public void onUISuccess(TransactionPasswordResutlBean transactionPasswordResutlBean) {
                onAddAssetPassword.onSuccess(transactionPasswordResutlBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onAddAssetPassword.onFailed(e);
            }
        });
    }

    @Override
    public void editAssetPassword(long id, String password, final OnEditAssetPassword onEditAssetPassword) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/assetPassword/edit");

        // Editing addresses the password record by its own id, not by userId as add does.
        httpCore.putBody("id", id + "");
        httpCore.putBody("password", password);

        httpCore.doPost(new RequestCallback<TransactionPasswordResutlBean>(new SingleResultParser<TransactionPasswordResutlBean>() {
            @Override
            public TransactionPasswordResutlBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, TransactionPasswordResutlBean.class);
            }
        }) {
            @Override
            public void onUISuccess(TransactionPasswordResutlBean transactionPasswordResutlBean) {
                onEditAssetPassword.onSuccess(transactionPasswordResutlBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onEditAssetPassword.onFailed(e);
            }
        });
    }

    @Override
    public void editLoginPassword(long id, String oldPassword, String password, final OnEditLoginPassword onEditLoginPassword) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // The login password change goes to the user endpoint, not the asset password ones, and
        // needs both the old and the new password.
        httpCore.setMethod("/user/updatePassword");

        httpCore.putBody("id", id + "");
        httpCore.putBody("oldPassword", oldPassword);
        httpCore.putBody("password", password);

        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                // Only the common BaseResultBean is parsed, so the listener gets no
                // endpoint-specific fields.
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean baseResultBean) {
                onEditLoginPassword.onSuccess(baseResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onEditLoginPassword.onFailed(e);
            }
        });
    }

    @Override
    public void assetWalletRecordDetail(long id, final OnAssetWalletRecordDetail onAssetWalletRecordDetail) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/wallet/walletRecordDetail");

        // Detail lookup takes a single record id, sent as a string.
        httpCore.putBody("id", id + "");

        httpCore.doPost(new RequestCallback<WalletRecordDetailResultBean>(new SingleResultParser<WalletRecordDetailResultBean>() {
            @Override
            public WalletRecordDetailResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, WalletRecordDetailResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(WalletRecordDetailResultBean walletRecordDetailResultBean) {
                onAssetWalletRecordDetail.onSuccess(walletRecordDetailResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onAssetWalletRecordDetail.onFailed(e);
            }
        });
    }

    @Override
    public void getWalletRecord(long userId, final OnGetWalletRecord onGetWalletRecord) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/wallet/walletRecord");

        // The record list is requested per user, with userId sent as a string.
        httpCore.putBody("userId", userId + "");

        httpCore.doPost(new RequestCallback<WalletRecordResultBean>(new SingleResultParser<WalletRecordResultBean>() {
            @Override
            public WalletRecordResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, WalletRecordResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(WalletRecordResultBean walletRecordResultBean) {
                onGetWalletRecord.onSuccess(walletRecordResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onGetWalletRecord.onFailed(e);
            }
        });
    }

    @Override
    public void getWalletInfo(long userId, OnGetWalletRecord onGetWalletRecord) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/wallet/selectByUserId");

        // Here userId is put as a long, not converted to a string as in getWalletRecord.
        httpCore.putBody("userId", userId);
        // Wallet info parses into the same WalletRecordResultBean and reports through the same
        // listener type as getWalletRecord.
        httpCore.doPost(new RequestCallback<WalletRecordResultBean>(new SingleResultParser<WalletRecordResultBean>() {
            @Override
            public WalletRecordResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, WalletRecordResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(WalletRecordResultBean walletRecordResultBean) {
                onGetWalletRecord.onSuccess(walletRecordResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onGetWalletRecord.onFailed(e);
            }
        });
    }

    @Override
    public void rechargeFromRalsavan(String countryCode, String provinceName, String providerCompanyName, long rechargeAmount, String name, final OnRechargeFromRalsavan onRechargeFromRalsavan) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/wallet/rechargeFromRalsavan");

        httpCore.putBody("countryCode", countryCode);
        httpCore.putBody("provinceName",provinceName);
        httpCore.putBody("providerCompanyName", providerCompanyName);
        // rechargeAmount is sent only when positive: 500 adds "500", while 0 or -1 leave the field
        // out entirely; the text fields are always put.
        if (rechargeAmount > 0){
            httpCore.putBody("rechargeAmount", rechargeAmount + "");
        }
        httpCore.putBody("name", name);

        httpCore.doPost(new RequestCallback<RechargeFromAmanbResultBean>(new SingleResultParser<RechargeFromAmanbResultBean>() {
            @Override
            public RechargeFromAmanbResultBean parseResult(String resultData) throws Exception {
                // The recharge response is parsed into RechargeFromAmanbResultBean, which is the
                // type the recharge listener receives.
                return GsonUtils.fromJsonStringToJsonObject(resultData, RechargeFromAmanbResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(RechargeFromAmanbResultBean rechargeFromAmanbResultBean) {
                onRechargeFromRalsavan.onSuccess(rechargeFromAmanbResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onRechargeFromRalsavan.onFailed(e);
            }
        });
    }

    @Override
    public void getUserAssets(long userId, final OnGetAssets onGetAssets) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod("/index/getAssetsInfo");

        // userId is put as a long here as well, not as a string.
        httpCore.putBody("userId", userId);

        httpCore.doPost(new RequestCallback<GetAssetsResultBean>(new SingleResultParser<GetAssetsResultBean>() {
            @Override
            public GetAssetsResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GetAssetsResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(GetAssetsResultBean getAssetsResultBean) {
                onGetAssets.onSuccess(getAssetsResultBean);
            }

            @Override
            public void onUIFailure(String s, IOException e) {
                onGetAssets.onFailed(e);
            }
        });
    }
}
