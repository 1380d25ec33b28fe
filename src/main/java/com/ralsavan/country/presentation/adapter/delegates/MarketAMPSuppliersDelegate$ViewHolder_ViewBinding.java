/*
 * Connects a MarketAMPSuppliersDelegate.ViewHolder to the views of its inflated row. The
 * constructor looks up each view by id, stores it in the holder's fields and routes clicks on the
 * arrow view to the holder's onClick. unbind later clears those fields and the listener.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class MarketAMPSuppliersDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MarketAMPSuppliersDelegate.ViewHolder target;

  private View arrowView;

  public MarketAMPSuppliersDelegate$ViewHolder_ViewBinding(
      final MarketAMPSuppliersDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
    target.mBar = Utils.findRequiredViewAsType(source, R.id.rl_product_bar, "field 'mBar'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.mTvSelectedProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvSelectedProductTitle'", TextView.class);
    // findRequiredView throws if the row has no view with this id, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_product_arrow, "field 'mArrow' and method 'onClick'");
    target.mArrow = Utils.castView(view, R.id.iv_product_arrow, "field 'mArrow'", TextView.class);
    arrowView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvSelectedProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvSelectedProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketAMPSuppliersDelegate.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmpty = null;
    target.mBar = null;
    target.ll_content = null;
    target.mTvSelectedProductTitle = null;
    target.mArrow = null;
    target.mRvSelectedProduct = null;

    // The listener is removed before the reference is dropped because the anonymous listener holds
    // the target holder.
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
