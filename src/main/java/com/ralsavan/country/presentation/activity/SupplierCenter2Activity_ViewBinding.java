/*
 * Binds the single CommonTabLayout of SupplierCenter2Activity into its field and nulls it on
 * unbind.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import com.flyco.tablayout.CommonTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SupplierCenter2Activity_ViewBinding implements Unbinder {
  private SupplierCenter2Activity target;

  public SupplierCenter2Activity_ViewBinding(SupplierCenter2Activity target) {
    // Binding from the decor view searches the whole window, so the tab layout id must be present
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierCenter2Activity_ViewBinding(SupplierCenter2Activity target, View source) {
    this.target = target;

    target.supplierCenter2FragmentTabs = Utils.findRequiredViewAsType(source, R.id.supplier_center2_fragment_tabs, "field 'supplierCenter2FragmentTabs'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    SupplierCenter2Activity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplierCenter2FragmentTabs = null;
  }
}
