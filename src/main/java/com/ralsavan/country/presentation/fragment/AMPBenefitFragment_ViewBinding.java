/*
 * Butter Knife binding for AMPBenefitFragment. It fills the benefit list, the date chooser, the
 * activity-type spinner, the commission and point totals, and a set of state pages: loading,
 * network error, server error and no data. Four of these views forward clicks to the fragment's
 * onClick(View): the date chooser and the three retry/empty pages. Those four views are kept in
 * view* fields so unbind() can detach their listeners after nulling the fragment's fields. As with
 * the other bindings, a missing id or a wrong view type throws during construction, and a second
 * unbind() throws.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPBenefitFragment_ViewBinding implements Unbinder {
  private AMPBenefitFragment target;

  /**
   * These four fields mirror the clickable views, so their listeners can still be reached after
   * the fragment's own fields are nulled.
   */
  private View viewTvChooseDate;

  private View viewPageNetErrorRetry;

  private View viewPageServerErrorRetry;

  private View viewPageNoData;

  public AMPBenefitFragment_ViewBinding(final AMPBenefitFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Date clicks share onClick with the state pages, so the fragment must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onClick'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    viewTvChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner gets no listener here. Selection handling, if any, belongs to the fragment.
    target.spinnerActivityType = Utils.findRequiredViewAsType(source, R.id.spinner_activity_type, "field 'spinnerActivityType'", Spinner.class);
    target.totalCommission = Utils.findRequiredViewAsType(source, R.id.total_commission, "field 'totalCommission'", TextView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    // refreshLayout is bound from the srf_creditbill_container id, so that id must exist in the
    // benefit layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_creditbill_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    // The error and no-data pages are clickable as a whole, so a tap anywhere on them reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry' and method 'onClick'");
    target.pageNetErrorRetry = Utils.castView(view, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    viewPageNetErrorRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry' and method 'onClick'");
    target.pageServerErrorRetry = Utils.castView(view, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    viewPageServerErrorRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onClick'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    viewPageNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The error icons and the loading image are plain references for the fragment to show, hide or
    // animate.
    target.ivNetError = Utils.findRequiredViewAsType(source, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
    target.ivServerError = Utils.findRequiredViewAsType(source, R.id.iv_server_error, "field 'ivServerError'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    target.flContainerLoadingProgress = Utils.findRequiredViewAsType(source, R.id.fl_container_loading_progress, "field 'flContainerLoadingProgress'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before any field is touched, so a repeated call throws instead of
    // running twice.
    AMPBenefitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvChooseDate = null;
    target.spinnerActivityType = null;
    target.totalCommission = null;
    target.totalPoints = null;
    target.tvTotalPoints = null;
    target.tvTotalCommission = null;
    target.refreshLayout = null;
    target.pageLoading = null;
    target.pageNetErrorRetry = null;
    target.pageServerErrorRetry = null;
    target.pageNoData = null;
    target.ivNetError = null;
    target.ivServerError = null;
    target.pbLoading = null;
    target.flContainerLoadingProgress = null;

    // Detaching the listeners releases the anonymous listeners that hold the fragment.
    viewTvChooseDate.setOnClickListener(null);
    viewTvChooseDate = null;
    viewPageNetErrorRetry.setOnClickListener(null);
    viewPageNetErrorRetry = null;
    viewPageServerErrorRetry.setOnClickListener(null);
    viewPageServerErrorRetry = null;
    viewPageNoData.setOnClickListener(null);
    viewPageNoData = null;
  }
}
