/*
 * Declares the same view and presenter members as ZyMeAMPContract and differs only in being bound
 * to ZyMePresenter. The two contracts are separate types, so an edit to one does not reach the
 * other.
 */
package com.ralsavan.country.contract;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavan.country.data.bean.model.GetAssetsResultBean;
import com.ralsavan.country.data.bean.model.OrderCountResultBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.presenter.ZyMePresenter;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZyMeContract {

	public interface View extends IBaseView<ZyMePresenter> {

		void finishFragment();

		void changeUserLoginStateLayout();

		void onLogin();

		void onRegister();

		void onUserProfileInfo();

		BadgeActionView getBavMessage();

		AppCompatTextView getWalletBanlance();

		void setNum(int num);

		void setShopcart();

		void toMessagePage();

		void toCreatSpotPage();

		void toCreatPreSpotPage();

		void showUserLoginRegisterLayout();

		void showUserProfileLayout();

		@Subscribe(threadMode = ThreadMode.MAIN)
		void onOrderCartCount(MessageOrderCartCount message);

		void onGetWalletRecordSuccess(GetAssetsResultBean getAssetsResultBean);

		AppCompatTextView getAMPHint();

		AppCompatTextView getADPHint();

		void getOrderCountNewSuccess(OrderCountResultBean resultBean);

		void getOrderCountNewFailed(Exception e);

		AppCompatTextView getAvailableCredit();

		AppCompatTextView getTvMeSpotOrderCount();

		AppCompatTextView getTvMeBillingOrderCount();

		AppCompatTextView getTvMePreOrderCount();

		AppCompatTextView getPendingRepayment();

		boolean updateAfterFirstLoad();
	}

	public interface Presenter extends IBasePresenter<View> {
		void getUnreadMessage();

		void getOrderCartCountInfo();

		void getWalletRecord();

		void checkAMPApply(boolean toApply);

		void assetPasswordView();

		void handleAMPToApply();

		/**
		 * Overloads the no-argument getOrderCartCountInfo. This form returns an Observable for the
		 * caller to subscribe to, while the other returns nothing.
		 */
		Observable<OrderCountResultBean> getOrderCartCountInfo(Long shopId);

		void getOrderCountNew();
	}
}
