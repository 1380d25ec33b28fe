/*
 * Declares the stock-in screen contract. The view exposes its delivery-state layouts, item list
 * and data set, and the presenter submits the stock-in and fetches the warehouse list. Both sides
 * also take on the shared page-state and lifecycle-handler contracts, so implementations must
 * satisfy those interfaces too.
 */
package com.ralsavan.country.contract;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.data.bean.model.BaseStockInItemBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.presentation.adapter.StockInItemAdapter;
import com.ralsavan.country.presenter.StockInPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;

import kotlin.Unit;

public class StockInContract {

	public interface View extends IBaseView<StockInPresenter>, BasePageStateContract.View, BaseLifeCircleHandlerContract.View {
		LinearLayout getLlPleaseSelectDeliveryState();

		LinearLayout getLlDeliveryInfoState();

		TextView getTvDeliveryNo();

		TextView getTvLogisticsService();

		RecyclerView getRvStockInItems();

		StockInItemAdapter getAdapter();

		void initDeliveryNoticeListView();

		void getDeliveryNoticeListDataFailed();

		/**
		 * The data set is exchanged as a whole ArrayList through this getter and setStockDataSet.
		 */
		ArrayList<BaseStockInItemBean> getStockDataSet();

		void setStockDataSet(ArrayList<BaseStockInItemBean> newItems);

		void stockInSuccessfully();

		/**
		 * Emits Kotlin Unit, so each item only signals that done was triggered and carries no
		 * data.
		 */
		Observable<Unit> getOnDoneObservable();

		void onTitleBack();

		void onDone();

		void showWarehouseListPopupWindow();

		void showGetWarehouseListFailed(String errMsg);

	}

	public interface Presenter extends IBasePresenter<View>, BasePageStateContract.Presenter, BaseLifeCircleHandlerContract.Presenter {

		void stockIn();

		void getWarehouseList();

	}

}
