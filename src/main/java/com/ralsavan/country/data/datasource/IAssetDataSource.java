/*
 * Declares password and wallet operations in callback style: each method takes a nested listener
 * that gets onSuccess with its result bean or onFailed with the exception. It extends
 * IBaseDataSource, and its BaseResultBean is the framework one, not the data.bean.model class that
 * the Observable-based sources return.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.AssetPasswordViewResultBean;
import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.RechargeFromAmanbResultBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.WalletRecordDetailResultBean;
import com.ralsavan.country.data.bean.model.WalletRecordResultBean;
import com.ralsavan.country.framework.base.IBaseDataSource;
import com.ralsavan.country.framework.bean.BaseResultBean;

public interface IAssetDataSource extends IBaseDataSource{

    void editLoginPassword(long userId, String originPwd, String newPwd, OnEditLoginPassword onEditLoginPassword);

    /**
     * Editing takes one asset password, while adding takes both assetPwd and assetRePwd; both
     * report through listeners that receive a TransactionPasswordResutlBean.
     */
    void editAssetPassword(long userId, String assetPwd, OnEditAssetPassword onEditAssetPassword);

    void addAssetPassword(long userId, String assetPwd, String assetRePwd, OnAddAssetPassword onAddAssetPassword);

    void viewAssetPassword(long userId, OnViewAssetPassword onViewAssetPassword);

    void getWalletRecord(long userId, OnGetWalletRecord onGetWalletRecord);

    /**
     * Shares the OnGetWalletRecord listener with getWalletRecord, so both deliver a
     * WalletRecordResultBean.
     */
    void getWalletInfo(long userId, OnGetWalletRecord onGetWalletRecord);

    /**
     * Keyed by a record id rather than a user id.
     */
    void assetWalletRecordDetail(long id, OnAssetWalletRecordDetail onAssetWalletRecordDetail);

    void getUserAssets(long userId, OnGetAssets onGetAssets);

    /**
     * The amount is passed as a String, not a number, and userId is the fourth argument here
     * rather than the first as in the other methods.
     */
    void rechargeFromRalsavan(String amount, String password, String currency, long userId, String userReferer, OnRechargeFromRalsavan onRechargeFromRalsavan);

    /**
     * The listener interfaces follow. A type that implements several of them gets one onSuccess
     * overload per result type and a single shared onFailed(Exception).
     */
    interface OnEditLoginPassword{
        void onSuccess(BaseResultBean baseResultBean);
        void onFailed(Exception e);
    }

    interface OnEditAssetPassword{
        void onSuccess(TransactionPasswordResutlBean transactionPasswordResutlBean);
        void onFailed(Exception e);
    }

    interface OnAddAssetPassword{
        void onSuccess(TransactionPasswordResutlBean transactionPasswordResutlBean);
        void onFailed(Exception e);
    }

    interface OnViewAssetPassword{
        void onSuccess(AssetPasswordViewResultBean assetPasswordViewResultBean);
        void onFailed(Exception e);
    }

    interface OnGetWalletRecord{
        void onSuccess(WalletRecordResultBean walletRecordResultBean);
        void onFailed(Exception e);
    }

    interface OnAssetWalletRecordDetail{
        void onSuccess(WalletRecordDetailResultBean walletRecordDetailResultBean);
        void onFailed(Exception e);
    }

    interface OnGetAssets{
        void onSuccess(GetAssetsResultBean getAssetsResultBean);
        void onFailed(Exception e);
    }

    interface OnRechargeFromRalsavan{
        void onSuccess(RechargeFromAmanbResultBean rechargeFromAmanbResultBean);
        void onFailed(Exception e);
    }
}
