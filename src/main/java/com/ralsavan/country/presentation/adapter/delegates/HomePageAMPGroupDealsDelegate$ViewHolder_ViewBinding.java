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

/**
 * Binds the holder's five group-deal views and the bottom "more" link. unbind undoes both.
 */
public class HomePageAMPGroupDealsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAMPGroupDealsDelegate.ViewHolder target;

  private View moreBottomClickView;

  @UiThread
  public HomePageAMPGroupDealsDelegate$ViewHolder_ViewBinding(
      final HomePageAMPGroupDealsDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. mArrow is
    // looked up as a TextView, so the layout view must be one.
    target.mBar = Utils.findRequiredViewAsType(source, R.id.rl_selected_product_bar, "field 'mBar'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.mTvSelectedProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_selected_product_title, "field 'mTvSelectedProductTitle'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_selected_product_arrow, "field 'mArrow'", TextView.class);
    target.kanner = Utils.findRequiredViewAsType(source, R.id.kanner_group_deals, "field 'kanner'", Kanner3.class);
    View view;
    // tv_more_bottom gets only a click listener. The holder has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_more_bottom, "method 'onMoreSelectedProduct'");
    moreBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreSelectedProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageAMPGroupDealsDelegate.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.ll_content = null;
    target.mTvSelectedProductTitle = null;
    target.mArrow = null;
    target.kanner = null;

    moreBottomClickView.setOnClickListener(null);
    moreBottomClickView = null;
  }
}
