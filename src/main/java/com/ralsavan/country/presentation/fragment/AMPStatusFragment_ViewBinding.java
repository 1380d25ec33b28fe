/*
 * Looks up each view of an AMPStatusFragment's layout by id, stores it in the matching fragment
 * field, and sends clicks on the no-data, network-error and server-error pages to the fragment's
 * onClick. The constructor needs an inflated source view that holds every listed id, because each
 * lookup is required and throws if the id is missing. The binder keeps its own references to the
 * three clickable views. unbind can then detach their listeners after the fragment's fields are
 * nulled. unbind may run only once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.CircleImageView;

/**
 * Binder that fills AMPStatusFragment's BindView fields and wires its click handlers.
 */
public class AMPStatusFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  private AMPStatusFragment target;

  /**
   * A separate copy of the view stored in target.pageNoData, so unbind can still reach it after
   * that field is set to null.
   */
  private View viewPageNoData;

  private View viewPageNetErrorRetry;

  private View viewPageServerErrorRetry;

  @UiThread
  public AMPStatusFragment_ViewBinding(final AMPStatusFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped first so it can be cast into a field
    // and also given a listener.
    View view;
    // findRequiredViewAsType throws with the quoted description in its message if the id is absent
    // or the view has another type, so a layout change fails at bind time.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.srlAmpStatus = Utils.findRequiredViewAsType(source, R.id.srl_amp_status, "field 'srlAmpStatus'", SwipeRefreshLayout.class);
    target.rvAmpTrends = Utils.findRequiredViewAsType(source, R.id.rv_amp_trends, "field 'rvAmpTrends'", RecyclerView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onClick'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    viewPageNoData = view;
    // DebouncingOnClickListener ignores further clicks until the one already delivered has been
    // handled, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three state pages share this one handler and pass the clicked view along.
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still use the
    // fragment while a second call fails fast.
    AMPStatusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.tvUserName = null;
    target.srlAmpStatus = null;
    target.rvAmpTrends = null;
    target.pageLoading = null;
    target.pageNoData = null;
    target.pageNetErrorRetry = null;
    target.pageServerErrorRetry = null;

    // Listeners are removed through the binder's own references, because the fragment's fields
    // were nulled just above.
    viewPageNoData.setOnClickListener(null);
    viewPageNoData = null;
    viewPageNetErrorRetry.setOnClickListener(null);
    viewPageNetErrorRetry = null;
    viewPageServerErrorRetry.setOnClickListener(null);
    viewPageServerErrorRetry = null;
  }
}
