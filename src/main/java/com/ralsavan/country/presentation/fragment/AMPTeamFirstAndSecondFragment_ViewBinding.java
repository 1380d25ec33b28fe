/*
 * Connects the fragment's view fields to views found by id under the given root view, and sends
 * taps on the net-error, server-error and no-data pages to the fragment's onClick. unbind undoes
 * both. The constructor fails if any view is missing or of the wrong type, because every lookup
 * uses a required-view call. Three View fields keep the clickable views so their listeners can be
 * removed later.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPTeamFirstAndSecondFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private AMPTeamFirstAndSecondFragment target;

  /**
   * The net-error retry view, kept so unbind can remove its click listener.
   */
  private View view2131298461;

  /**
   * The server-error retry view, kept so unbind can remove its click listener.
   */
  private View view2131298464;

  /**
   * The no-data view, kept so unbind can remove its click listener.
   */
  private View view2131298462;

  public AMPTeamFirstAndSecondFragment_ViewBinding(final AMPTeamFirstAndSecondFragment target,
      View source) {
    this.target = target;

    View view;
    target.recylerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recylerView'", RecyclerView.class);
    target.flContainerLoadingProgress = Utils.findRequiredViewAsType(source, R.id.fl_container_loading_progress, "field 'flContainerLoadingProgress'", FrameLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    target.ivNetError = Utils.findRequiredViewAsType(source, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
    // Looked up once as a plain View so the same object is cast for the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry' and method 'onClick'");
    target.pageNetErrorRetry = Utils.castView(view, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    view2131298461 = view;
    // The debouncing listener ignores a second tap that comes before the first has been handled,
    // so a quick double tap on retry does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivServerError = Utils.findRequiredViewAsType(source, R.id.iv_server_error, "field 'ivServerError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry' and method 'onClick'");
    target.pageServerErrorRetry = Utils.castView(view, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    view2131298464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onClick'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    view2131298462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_creditbill_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Throws if called twice. Clears the target's view fields and the three click listeners, so the
   * views no longer reach the fragment and the fragment no longer holds the views.
   */
  @Override
  public void unbind() {
    AMPTeamFirstAndSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.flContainerLoadingProgress = null;
    target.textView2 = null;
    target.pageLoading = null;
    target.ivNetError = null;
    target.pageNetErrorRetry = null;
    target.ivServerError = null;
    target.pageServerErrorRetry = null;
    target.pbLoading = null;
    target.pageNoData = null;
    target.refreshLayout = null;

    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
