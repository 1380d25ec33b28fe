/*
 * Binds the subscription status holder. It finds the status row, the tips text and the action text
 * by id. Taps on the action text go to the holder's onAction through a debouncing listener, which
 * drops repeated taps that arrive in quick succession. unbind nulls each of the three fields and
 * detaches that listener, and a second call throws.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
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
public class HomePageSubscribeStatusDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageSubscribeStatusDelegate.ViewHolder target;

  /**
   * Kept apart from the holder's field so that unbind can still reach the view to remove its
   * listener after the field is nulled.
   */
  private View viewTvSubscribeAction;

  @UiThread
  public HomePageSubscribeStatusDelegate$ViewHolder_ViewBinding(final HomePageSubscribeStatusDelegate.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.llSubscribeStatus = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_status, "field 'llSubscribeStatus'", LinearLayout.class);
    target.tvSubscribeTips = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_tips, "field 'tvSubscribeTips'", TextView.class);
    // One lookup serves both the tvSubscribeAction field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_subscribe_action, "field 'tvSubscribeAction' and method 'onAction'");
    target.tvSubscribeAction = Utils.castView(view, R.id.tv_subscribe_action, "field 'tvSubscribeAction'", TextView.class);
    viewTvSubscribeAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageSubscribeStatusDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSubscribeStatus = null;
    target.tvSubscribeTips = null;
    target.tvSubscribeAction = null;

    viewTvSubscribeAction.setOnClickListener(null);
    viewTvSubscribeAction = null;
  }
}
