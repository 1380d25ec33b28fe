/*
 * Attaches one HomePageGoodsHeaderDelegate.ViewHolder to its header layout. The constructor stores
 * the title text, the more link and the bar on the holder. It gives the more link and the bar
 * debounced listeners that call onMore() and onClick() respectively. unbind() reverses this only
 * once; a second call throws because target is already null.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class HomePageGoodsHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageGoodsHeaderDelegate.ViewHolder target;

  private View view2131298048;

  private View view2131298796;

  public HomePageGoodsHeaderDelegate$ViewHolder_ViewBinding(
      final HomePageGoodsHeaderDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A field binding only: the title gets no listener, so no view field keeps it for unbind.
    target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "field 'llFlashSaleMore' and method 'onMore'");
    target.llFlashSaleMore = Utils.castView(view, R.id.ll_flash_sale_more, "field 'llFlashSaleMore'", LinearLayout.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onMore, so the clicked view is not passed on.
        target.onMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flash_sale_bar, "field 'rlFlashSaleBar' and method 'onClick'");
    target.rlFlashSaleBar = Utils.castView(view, R.id.rl_flash_sale_bar, "field 'rlFlashSaleBar'", RelativeLayout.class);
    view2131298796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like onMore, onClick takes no argument, so the bar view itself is not forwarded.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageGoodsHeaderDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlashSaleTitle = null;
    target.llFlashSaleMore = null;
    target.rlFlashSaleBar = null;

    // Both listeners are removed before the view references are dropped, so neither view keeps a
    // listener that points back to target.
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298796.setOnClickListener(null);
    view2131298796 = null;
  }
}
