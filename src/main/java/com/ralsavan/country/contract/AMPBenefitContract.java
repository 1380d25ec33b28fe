/*
 * Declares the roles for a paged list of user benefits shown with point and commission totals. The
 * presenter declares no methods of its own. It is itself the load-more, refresh-state and
 * swipe-refresh listener, so it can be registered directly on the adapter and on a
 * SwipeRefreshLayout. The view exposes the query values (user id, page number, type, time range,
 * benefit code), the two adapters and the total views, and declares onLoadmoreSuccess,
 * onrefreshSuccess and setActivityType as its update callbacks.
 */
package com.ralsavan.country.contract;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapterV2;
import com.ralsavan.country.presentation.adapter.AMPUserBenefitAdapter;
import com.ralsavan.country.presenter.AMPBenefitFragmentPresenter;

import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

public class AMPBenefitContract {

    /**
     * All of this presenter's behaviour comes from IBasePresenter and the three listener
     * interfaces it extends.
     */
    public interface Presenter extends IBasePresenter<View>,
            RefreshLoadMoreAdapter.OnLoadMoreBottomListener,
            RefreshLoadMoreAdapter.OnRefreshStateListener,
            SwipeRefreshLayout.OnRefreshListener {

    }

    public interface View extends IBaseView<AMPBenefitFragmentPresenter>, BasePageStateContract.View {
        LoadMoreRecyclerViewAdapterV2 getLoadmoreAdapter();

        AMPUserBenefitAdapter getBenefitAdapter();

        /**
         * getAmpBenefitType and getBeneFitType are two separate String getters.
         */
        String getAmpBenefitType();

        long getUserId();

        int getPageNo();

        TextView getTotalPoints();

        TextView getTotalCommission();

        String getBeneFitType();

        /**
         * The time range is passed as two strings, not as dates or numbers.
         */
        String getTimeStart();

        String getTimeEnd();

        String getBenefitCode();

        void onLoadmoreSuccess();

        void onrefreshSuccess();

        void setActivityType(List<AMPUserBenefitResultBean.BenefitTypeBean> benefitType);

        RecyclerView getRecyclerView();
    }
}
