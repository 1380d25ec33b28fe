/*
 * Binds the no-data page, loading image, container frame and item list of SupplierCategoryActivity
 * to fields on that activity, and releases them on unbind.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SupplierCategoryActivity_ViewBinding implements Unbinder {
  private SupplierCategoryActivity target;

  public SupplierCategoryActivity_ViewBinding(SupplierCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierCategoryActivity_ViewBinding(SupplierCategoryActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.pageNoData = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplierCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of a
    // null field.
    this.target = null;

    target.pageNoData = null;
    target.pbLoading = null;
    target.flContainer = null;
    target.rvItems = null;
  }
}
