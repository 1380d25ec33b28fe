/*
 * Connects a SupplierCategoryAdapter.CategorySupplierViewHolder to its row by looking up three
 * required child views by id and storing them in its fields. unbind nulls them and throws if it
 * runs twice.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SupplierCategoryAdapter$CategorySupplierViewHolder_ViewBinding implements Unbinder {
  private SupplierCategoryAdapter.CategorySupplierViewHolder target;

  public SupplierCategoryAdapter$CategorySupplierViewHolder_ViewBinding(SupplierCategoryAdapter.CategorySupplierViewHolder target,
      View source) {
    this.target = target;

    target.tvCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_category_text, "field 'tvCategoryText'", TextView.class);
    target.ivSelectImage = Utils.findRequiredViewAsType(source, R.id.iv_select_image, "field 'ivSelectImage'", ImageView.class);
    // rlSelectImage is bound to R.id.rl_category_, and the adapter attaches its row click listener
    // to this view.
    target.rlSelectImage = Utils.findRequiredViewAsType(source, R.id.rl_category_, "field 'rlSelectImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupplierCategoryAdapter.CategorySupplierViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryText = null;
    target.ivSelectImage = null;
    target.rlSelectImage = null;
  }
}
