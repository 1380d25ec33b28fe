/*
 * Connects an order goods ViewHolder to its inflated row. The constructor looks up each required
 * view by id, stores it in the holder's fields and sends taps on the goods container to
 * onGoodsClicked. unbind reverses all of this and may run only once. The binder keeps its own
 * reference to the clickable container so the listener can still be detached after the holder's
 * field has been nulled.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields and wires its click handlers.
 */
public class OrderMGOrderItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderMGOrderItemDelegate.ViewHolder target;

  /**
   * Kept apart from target.llGoodsContainer so unbind can remove the listener after the holder
   * fields are cleared.
   */
  private View viewLlGoodsContainer;

  @UiThread
  public OrderMGOrderItemDelegate$ViewHolder_ViewBinding(final OrderMGOrderItemDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming both the field and the method, if the layout lacks this id,
    // so a renamed id fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_goods_container, "field 'llGoodsContainer' and method 'onGoodsClicked'");
    target.llGoodsContainer = Utils.castView(view, R.id.ll_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
    viewLlGoodsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodsClicked();
      }
    });
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMGOrderItemDelegate.ViewHolder target = this.target;
    // Clearing target before touching any view makes a repeated unbind throw rather than work on
    // views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoodsContainer = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;

    viewLlGoodsContainer.setOnClickListener(null);
    viewLlGoodsContainer = null;
  }
}
