/*
 * Assigns AMPCenterActivity's mTabLayout from the ctl_tabs view and clears it in unbind. When no
 * root is passed it searches the decor view. Utils.findRequiredViewAsType throws if the view is
 * missing or of another type.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import com.flyco.tablayout.CommonTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPCenterActivity_ViewBinding implements Unbinder {
  private AMPCenterActivity target;

  public AMPCenterActivity_ViewBinding(AMPCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AMPCenterActivity_ViewBinding(AMPCenterActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_tabs, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    AMPCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
