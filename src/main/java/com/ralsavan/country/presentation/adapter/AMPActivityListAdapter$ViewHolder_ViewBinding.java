/*
 * Finds the required ImageView iv_floor_item_image in the row view and assigns it to the
 * activity-list holder; unbind clears that field and throws IllegalStateException if called a
 * second time.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMPActivityListAdapter.ViewHolder target;

  public AMPActivityListAdapter$ViewHolder_ViewBinding(AMPActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not an ImageView.
    target.iv_floor_item_image = Utils.findRequiredViewAsType(source, R.id.iv_floor_item_image, "field 'iv_floor_item_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    AMPActivityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_floor_item_image = null;
  }
}
