/*
 * Connects an order footer ViewHolder to its inflated row. The constructor looks up the status and
 * total labels plus six action labels, and gives each action a listener that passes the tapped
 * view to the holder's single onClick, which tells the actions apart by id. unbind clears every
 * holder field, then detaches all six listeners through the binder's own view references, and may
 * run only once.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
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
public class OrderMGOrderStatusDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so a second call throws.
   */
  private OrderMGOrderStatusDelegate.ViewHolder target;

  /**
   * One retained view per clickable action, read only by unbind to remove that action's listener.
   */
  private View viewTvOrderCancel;

  private View viewTvOrderPay;

  private View viewTvOrderDelete;

  private View viewTvOrderReceive;

  private View viewTvOrderInvite;

  private View viewTvOrderDetail;

  @UiThread
  public OrderMGOrderStatusDelegate$ViewHolder_ViewBinding(final OrderMGOrderStatusDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Status and total are display-only, so they get no listener.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClick'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    viewTvOrderCancel = view;
    // Every action listener forwards the clicked view p0, because the holder's onClick dispatches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onClick'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    viewTvOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_delete, "field 'tvOrderDelete' and method 'onClick'");
    target.tvOrderDelete = Utils.castView(view, R.id.tv_order_delete, "field 'tvOrderDelete'", TextView.class);
    viewTvOrderDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_receive, "field 'tvOrderReceive' and method 'onClick'");
    target.tvOrderReceive = Utils.castView(view, R.id.tv_order_receive, "field 'tvOrderReceive'", TextView.class);
    viewTvOrderReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Invite and receive are wired even when bindData hides them; a view set to GONE takes no
    // taps, so the listener simply stays idle.
    view = Utils.findRequiredView(source, R.id.tv_order_invite, "field 'tvOrderInvite' and method 'onClick'");
    target.tvOrderInvite = Utils.castView(view, R.id.tv_order_invite, "field 'tvOrderInvite'", TextView.class);
    viewTvOrderInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail' and method 'onClick'");
    target.tvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    viewTvOrderDetail = view;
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
    OrderMGOrderStatusDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; this order works because listener removal
    // goes through the binder's own view references, not the holder's fields.
    target.tvOrderStatus = null;
    target.tvOrderTotal = null;
    target.tvOrderCancel = null;
    target.tvOrderPay = null;
    target.tvOrderDelete = null;
    target.tvOrderReceive = null;
    target.tvOrderInvite = null;
    target.tvOrderDetail = null;

    // Removing each listener drops the view's reference to the inner listener, which holds the
    // holder as target.
    viewTvOrderCancel.setOnClickListener(null);
    viewTvOrderCancel = null;
    viewTvOrderPay.setOnClickListener(null);
    viewTvOrderPay = null;
    viewTvOrderDelete.setOnClickListener(null);
    viewTvOrderDelete = null;
    viewTvOrderReceive.setOnClickListener(null);
    viewTvOrderReceive = null;
    viewTvOrderInvite.setOnClickListener(null);
    viewTvOrderInvite = null;
    viewTvOrderDetail.setOnClickListener(null);
    viewTvOrderDetail = null;
  }
}
