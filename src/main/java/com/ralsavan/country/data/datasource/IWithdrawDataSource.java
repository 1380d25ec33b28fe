/*
 * Declares a user's withdrawal operations, each returning an RxJava Observable of a result bean.
 * They cover reading withdrawal info and history, listing work times and check types for a
 * warehouse, and saving or counting withdrawals. They also cover adding bank accounts, check
 * accounts and check types, and verifying the asset password.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.CheckTypeListBean;
import com.ralsavan.country.data.bean.model.SaveWithdrawBean;
import com.ralsavan.country.data.bean.model.TransactionPasswordResutlBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.data.bean.model.WithdrawListBean;

import io.reactivex.Observable;

public interface IWithdrawDataSource {
    Observable<WithdrawInfoBean> getWithdrawInfo(long userId);
    Observable<WarehouseWorkListResultBean> getWorktimeList(long currentWarehouse);
    Observable<CheckTypeListBean> getCheckTypeList(long currentWarehouse);
    /**
     * BaseResultBean here comes from the data model package, not the framework package that
     * IOrderPaymentDataSource uses.
     */
    Observable<BaseResultBean> saveWithdraw(SaveWithdrawBean saveWithdrawBean);
    Observable<WithdrawListBean> getWithdrawList(long userId, int page);
    Observable<BaseResultBean> countWithdraw(long userId);
    /**
     * New accounts reuse the nested BankList and CheckList shapes of WithdrawInfoBean, the type
     * that getWithdrawInfo returns.
     */
    Observable<BaseResultBean> addBankAccount(WithdrawInfoBean.BankList bankList);
    Observable<BaseResultBean> addCheckAccount(WithdrawInfoBean.CheckList checkList);
    Observable<CheckTypeListBean> addCheckType(long userId, String checkType);
    /**
     * Does the same check as IOrderPaymentDataSource.checkAssetPassword with the same result bean,
     * but delivers it as an Observable rather than through a callback.
     */
    Observable<TransactionPasswordResutlBean> checkAssetPassword(long userId, String password);
}
