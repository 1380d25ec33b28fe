/*
 * Runs asset and password operations: viewing, adding and editing the asset password, editing the
 * login password, reading wallet records, a single record, wallet info and user assets, and a
 * recharge query. executeUsecase switches on the request option and calls one method. Each method
 * forwards fields from RequestValue to an AssetDataSource, then turns its onSuccess into a
 * ResponseValue for onSuccess and its onFailed into onError. No result is inspected here, so
 * whatever the data source reports as success reaches the caller as success. The data source
 * fields are created along with the use case, and assetWalletRecordDetail and assetWalletRecord
 * each also serve a second operation.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.RechargeFromAmanbResultBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.WalletRecordDetailResultBean;
import com.ralsavan.country.data.bean.model.WalletRecordResultBean;
import com.ralsavan.country.data.datasource.IAssetDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AssetDataSource;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;

/**
 * Asset, asset password, login password, related function result call back to this useCase.
 *
 */

public class AssetUseCase extends UseCase<AssetUseCase.RequestValue,AssetUseCase.ResponseValue>{
    public static final int OPT_ASSET_PASSWORD_VIEW = 1;
    public static final int OPT_ASSET_PASSWORD_ADD = 2;
    public static final int OPT_ASSET_WALLET_RECORD = 3;
    public static final int OPT_ASSET_PASSWORD_EDIT = 4;
    public static final int OPT_LOGIN_PASSWORD_EDIT = 5;
    public static final int OPT_ASSET_WALLET_RECORD_DETAIL = 6;
    public static final int OPT_ASSET_RECHARGE_PLACE_QUERY = 7;
    public static final int OPT_USER_ASSETS = 8;
    public static final int OPT_WALLET_INFO= 9;



    /**
     * Seven separate AssetDataSource instances are created with the use case. OPT_USER_ASSETS and
     * OPT_WALLET_INFO have no field of their own; they use assetWalletRecordDetail and
     * assetWalletRecord.
     */
    private IAssetDataSource assetPasswordView = new AssetDataSource();
    private IAssetDataSource assetPasswordAdd = new AssetDataSource();
    private IAssetDataSource assetWalletRecord = new AssetDataSource();
    private IAssetDataSource assetPasswordEdit = new AssetDataSource();
    private IAssetDataSource loginPasswordEdit = new AssetDataSource();
    private IAssetDataSource assetWalletRecordDetail = new AssetDataSource();
    private IAssetDataSource rechargeFromRalsavan = new AssetDataSource();

    @Override
    protected void executeUsecase(RequestValue requestValue) {
        // An option outside 1 to 9 matches no case, and no callback fires.
        switch (requestValue.option) {
            case OPT_ASSET_PASSWORD_VIEW:
                assetPasswordView(requestValue);
                break;
            case OPT_ASSET_PASSWORD_ADD:
                assetPasswordAdd(requestValue);
                break;
            case OPT_ASSET_WALLET_RECORD:
                assetWalletRecord(requestValue);
                break;
            case OPT_ASSET_PASSWORD_EDIT:
                assetPasswordEdit(requestValue);
                break;
            case OPT_LOGIN_PASSWORD_EDIT:
                loginPasswordEdit(requestValue);
                break;
            case OPT_ASSET_WALLET_RECORD_DETAIL:
                assetWalletRecordDetail(requestValue);
                break;
            case OPT_ASSET_RECHARGE_PLACE_QUERY:
                rechargeFromRalsavan(requestValue);
                break;
            case OPT_USER_ASSETS:
                getUserAssets(requestValue);
                break;
            case OPT_WALLET_INFO:
                getWalletInfo(requestValue);
                break;
        }
    }


    /**
     * Unlike the other operations this method is private, so it is reached only through
     * executeUsecase with OPT_USER_ASSETS. It queries by userId through the
     * assetWalletRecordDetail instance.
     */
    private void getUserAssets(RequestValue requestValue) {
        assetWalletRecordDetail.getUserAssets(requestValue.userId, new IAssetDataSource.OnGetAssets() {
            @Override
            public void onSuccess(GetAssetsResultBean getAssetsResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.getAssetsResultBean = getAssetsResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Sends five request fields in this order: countryCode, provinceName, providerCompanyName,
     * rechargeAmount, name. The amount is a long passed as is, with no range check here.
     */
    public void rechargeFromRalsavan(RequestValue rv) {
        rechargeFromRalsavan.rechargeFromRalsavan(rv.countryCode,rv.provinceName,rv.providerCompanyName,rv.rechargeAmount,rv.name,new IAssetDataSource.OnRechargeFromRalsavan() {
            @Override
            public void onSuccess(RechargeFromAmanbResultBean amanbResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.rechargeFromAmanbResultBean = amanbResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Looks up one wallet record by rv.id; the result goes to walletRecordDetailResultBean.
     */
    public void assetWalletRecordDetail(final RequestValue rv){
        assetWalletRecordDetail.assetWalletRecordDetail(rv.id, new IAssetDataSource.OnAssetWalletRecordDetail() {
            @Override
            public void onSuccess(WalletRecordDetailResultBean walletRecordDetailResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.walletRecordDetailResultBean = walletRecordDetailResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }
    /**
     * Passes rv.id rather than rv.userId, together with the old and new passwords. The reply is a
     * plain status stored through setBaseResultBean.
     */
    public void loginPasswordEdit(final RequestValue rv){
        loginPasswordEdit.editLoginPassword(rv.id, rv.oldPassword, rv.newPassword, new IAssetDataSource.OnEditLoginPassword() {
            @Override
            public void onSuccess(BaseResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResultBean(resultBean);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }
    /**
     * Sends rv.id and rv.password. The reply shares transactionPasswordResutlBean with
     * assetPasswordAdd, so that field alone does not show which operation produced it.
     */
    public void assetPasswordEdit(final RequestValue rv){
        assetPasswordEdit.editAssetPassword(rv.id, rv.password, new IAssetDataSource.OnEditAssetPassword() {
            @Override
            public void onSuccess(TransactionPasswordResutlBean passwordResutlBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.transactionPasswordResutlBean = passwordResutlBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }
    /**
     * Wallet records for rv.userId go to walletRecordResultBean.
     */
    public void assetWalletRecord(final RequestValue rv){
        assetWalletRecord.getWalletRecord(rv.userId, new IAssetDataSource.OnGetWalletRecord() {
            @Override
            public void onSuccess(WalletRecordResultBean walletRecordResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.walletRecordResultBean = walletRecordResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }
    /**
     * Uses the same listener type as assetWalletRecord and writes to the same
     * walletRecordResultBean. Callers tell the two results apart only by the option they sent.
     */
    public void getWalletInfo(final RequestValue rv){
        assetWalletRecord.getWalletInfo(rv.userId, new IAssetDataSource.OnGetWalletRecord() {
            @Override
            public void onSuccess(WalletRecordResultBean walletRecordResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.walletRecordResultBean = walletRecordResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }
    /**
     * Needs userId, mobile and password together, and all three are sent as given with no empty or
     * null check here.
     */
    public void assetPasswordAdd(final RequestValue rv){
        assetPasswordAdd.addAssetPassword(rv.userId,rv.mobile,rv.password, new IAssetDataSource.OnAddAssetPassword() {
            @Override
            public void onSuccess(TransactionPasswordResutlBean passwordResutlBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.transactionPasswordResutlBean = passwordResutlBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }
    /**
     * Queries by rv.userId; the result goes to assetPasswordViewResultBean.
     */
    public void assetPasswordView(final RequestValue rv){
        assetPasswordView.viewAssetPassword(rv.userId, new IAssetDataSource.OnViewAssetPassword() {
            @Override
            public void onSuccess(AssetPasswordViewResultBean viewResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.assetPasswordViewResultBean = viewResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }
            @Override
            public void onFailed(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * One flat request serves all nine options, and each method reads a subset. For example,
     * OPT_ASSET_RECHARGE_PLACE_QUERY reads only the five fields below the blank line.
     */
    public static class RequestValue extends UseCase.RequestValue{
        public long userId;
        public String mobile;
        public String password;
        public long id;
        public String oldPassword;
        public String newPassword;

        public String countryCode;
        public String provinceName;
        public String providerCompanyName;
        public long rechargeAmount;
        public String name;
    }
    /**
     * Each response sets exactly one of these fields, or the base result for login password edits,
     * and all the others remain null.
     */
    public static class ResponseValue extends UseCase.ResponseValue{
        public TransactionPasswordResutlBean transactionPasswordResutlBean;
        public AssetPasswordViewResultBean assetPasswordViewResultBean;
        public WalletRecordResultBean walletRecordResultBean;
        public WalletRecordDetailResultBean walletRecordDetailResultBean;

        public RechargeFromAmanbResultBean rechargeFromAmanbResultBean;

        public GetAssetsResultBean getAssetsResultBean;
    }
}
