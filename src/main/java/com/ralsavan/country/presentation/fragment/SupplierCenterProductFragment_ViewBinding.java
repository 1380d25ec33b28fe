/*
 * Assigns SupplierCenterProductFragment's tab layout and view pager from the inflated view and
 * clears them in unbind. No click handlers are bound here.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;

/**
 * Binder that fills SupplierCenterProductFragment's BindView fields.
 */
public class SupplierCenterProductFragment_ViewBinding implements Unbinder {
  private SupplierCenterProductFragment target;

  @UiThread
  public SupplierCenterProductFragment_ViewBinding(final SupplierCenterProductFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'contentViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCenterProductFragment target = this.target;
    // Fails on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's two view fields are null and must not be used.
    target.tabLayout = null;
    target.contentViewpager = null;
  }
}
