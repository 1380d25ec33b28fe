/*
 * Binds a subscription row holder's image, four text views and product container to its fields,
 * and routes taps on that container to the holder's onClick. The constructor finds each view by id
 * in source, failing if any view is missing or has the wrong type. unbind clears every field and
 * the click listener, and it may run only once per binding.
 */
package com.ralsavan.country.presentation.adapter;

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

public class ZySubscriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings have already been cleared.
   */
  private ZySubscriptionAdapter.ViewHolder target;

  /**
   * A second reference to the container, kept so unbind can remove its listener after the holder
   * field has been cleared.
   */
  private View containerView;

  @UiThread
  public ZySubscriptionAdapter$ViewHolder_ViewBinding(final ZySubscriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    // A single lookup serves both the container field and the click wiring, so the error message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
    // castView fails if the view at this id is not a LinearLayout.
    target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
    containerView = view;
    // The debouncing listener stops rapid repeated taps from each reaching the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZySubscriptionAdapter.ViewHolder target = this.target;
    // The first unbind set target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvDiscountText = null;
    target.tvProductName = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;
    target.llProductContainer = null;

    // Removing the listener drops the anonymous class's hold on the old holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
