/*
 * Connects a HomePageAMPNewsDelegate.ViewHolder to its row. The constructor looks up the title,
 * the bar, the Kanner3 carousel and the content layout by id. It also gives the title a debounced
 * click listener that calls onMoreSelectedProduct. unbind, allowed only once, nulls those fields
 * and removes the listener.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.Kanner3;

public class HomePageAMPNewsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAMPNewsDelegate.ViewHolder target;

  private View viewSelectedProductTitle;

  @UiThread
  public HomePageAMPNewsDelegate$ViewHolder_ViewBinding(
      final HomePageAMPNewsDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_selected_product_title, "field 'tvSelectedProductTitle' and method 'onMoreSelectedProduct'");
    target.tvSelectedProductTitle = Utils.castView(view, R.id.tv_selected_product_title, "field 'tvSelectedProductTitle'", TextView.class);
    // Kept only so unbind can clear the listener later.
    viewSelectedProductTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreSelectedProduct();
      }
    });
    target.rlSelectedProductBar = Utils.findRequiredViewAsType(source, R.id.rl_selected_product_bar, "field 'rlSelectedProductBar'", RelativeLayout.class);
    target.kanner = Utils.findRequiredViewAsType(source, R.id.kanner_group_deals, "field 'kanner'", Kanner3.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAMPNewsDelegate.ViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedProductTitle = null;
    target.rlSelectedProductBar = null;
    target.kanner = null;
    target.llContent = null;

    viewSelectedProductTitle.setOnClickListener(null);
    viewSelectedProductTitle = null;
  }
}
