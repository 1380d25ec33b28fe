/*
 * Defines the view and presenter for a contacts list. The presenter listens to the
 * RefreshLoadMoreAdapter's bottom load-more and refresh-state events. The view hands out its
 * RecyclerView and adapter, and it can show or hide a no-data view.
 */
package com.ralsavan.country.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class MyContactsContract {
    public interface View extends
            IBaseView<Presenter>{
        RecyclerView getRv();

        RefreshLoadMoreAdapter getRefreshLoadMoreAdapter();

        void updateRecyclerView();

        void showNoDataView(boolean showNoData);

        void onTitleBack();
    }

    public interface Presenter extends IBasePresenter<View>
            , RefreshLoadMoreAdapter.OnLoadMoreBottomListener
            , RefreshLoadMoreAdapter.OnRefreshStateListener {

        /**
         * Returns a raw List, so callers get no compile-time element type.
         */
        List getDataList();

        void getContactsList();
    }
}
