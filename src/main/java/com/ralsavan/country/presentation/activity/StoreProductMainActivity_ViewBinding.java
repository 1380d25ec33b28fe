/*
 * Binds the view pager, tab layout and toolbar of StoreProductMainActivity into fields of that
 * activity, and clears them again on unbind.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class StoreProductMainActivity_ViewBinding implements Unbinder {
  private StoreProductMainActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public StoreProductMainActivity_ViewBinding(StoreProductMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreProductMainActivity_ViewBinding(StoreProductMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StoreProductMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.toolBar = null;
  }
}
