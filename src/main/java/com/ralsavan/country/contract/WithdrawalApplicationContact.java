/*
 * Declares the withdrawal application list contract. The presenter loads the first page, more
 * pages or the list. The view switches between loading, data, empty, server-error and
 * network-error pages and receives the withdraw records.
 */
package com.ralsavan.country.contract;

import com.ralsavan.country.data.bean.model.WithdrawListBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presenter.WithdrawalApplicationPresenter;

import java.util.List;

public class WithdrawalApplicationContact {
	public interface View extends IBaseView<WithdrawalApplicationPresenter> {

		void showNoDataPage();

		void showServerErrorPage();

		void showNetErrorPage();

		void getWithdrawListSuccess(List<WithdrawListBean.WithdrawBean> data);

		void showNoMoreRecommendProductData();

		void showLoadingPage();

		void showDataPage();
	}

	public interface Presenter extends IBasePresenter<View> {

		void loadData();

		void loadMore();

		void getWithdrawList();
	}
}
