/*
 * Connects an AMPZoneListAdapter.ViewHolder to its inflated row. The constructor looks up the
 * image and two price views by id into the holder's fields and routes debounced clicks on the row
 * container to the holder's onClick. unbind clears those fields and the listener, and can run only
 * once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPZoneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMPZoneListAdapter.ViewHolder target;

  /**
   * The container has no field on the holder, so the view is kept here only so unbind can remove
   * its click listener.
   */
  private View llContainerView;

  public AMPZoneListAdapter$ViewHolder_ViewBinding(final AMPZoneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivFloorItemImage = Utils.findRequiredViewAsType(source, R.id.iv_floor_item_image, "field 'ivFloorItemImage'", ImageView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
    // Throws if the id is missing from the layout; the description string names the member in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AMPZoneListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFloorItemImage = null;
    target.tvDiscountPrice = null;
    target.tvNormalPrice = null;

    llContainerView.setOnClickListener(null);
    llContainerView = null;
  }
}
