/*
 * Finds six views by id under a root view and assigns them to the matching fields of
 * WithdrawalApplicationActivity; unbind sets those fields back to null.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WithdrawalApplicationActivity_ViewBinding implements Unbinder {
  private WithdrawalApplicationActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public WithdrawalApplicationActivity_ViewBinding(WithdrawalApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalApplicationActivity_ViewBinding(WithdrawalApplicationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    target.pageNetErrorRetry = Utils.findRequiredViewAsType(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    target.ivServerError = Utils.findRequiredViewAsType(source, R.id.iv_server_error, "field 'ivServerError'", ImageView.class);
    target.pageNoData = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    target.srlHomeContainer = Utils.findRequiredViewAsType(source, R.id.srl_home_container, "field 'srlHomeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalApplicationActivity target = this.target;
    // The target is set to null right after this check, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pageLoading = null;
    target.pageNetErrorRetry = null;
    target.ivServerError = null;
    target.pageNoData = null;
    target.srlHomeContainer = null;
  }
}
