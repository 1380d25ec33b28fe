/*
 * Declares the withdrawal screen contract. The presenter loads withdrawal info, counts and saves a
 * withdrawal, and loads warehouse work times. Each result comes back through a View success
 * method, and no failure callbacks are declared.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.common.WithdrawType;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.WithdrawPresenter;

import java.util.List;

public class WithdrawContact {
	public interface View extends IBaseView<WithdrawPresenter> {
		WithdrawType getWithdrawType();

		WithdrawInfoBean.ItemList getItem();

		void getWithdrawInfoSuccess(WithdrawInfoBean bean);

		void saveWithdrawSuccess();

		void getWorktimeListSuccess(List<WarehouseWorkListResultBean.WorkListBean> list);
	}

	public interface Presenter extends IBasePresenter<View> {

		void getWithdrawInfo();

		void countWithdraw();

		void saveWithdraw();

		/**
		 * Takes a primitive long, so the warehouse id can never be null here.
		 */
		void getWorktimeList(long warehouseId);
	}
}
