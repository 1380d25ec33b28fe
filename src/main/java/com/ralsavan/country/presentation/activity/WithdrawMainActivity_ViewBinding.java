/*
 * Butter Knife binder for WithdrawMainActivity. It assigns the tab layout and view pager found in
 * the given view to the activity's fields, and nulls them again on unbind.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WithdrawMainActivity_ViewBinding implements Unbinder {
  private WithdrawMainActivity target;

  public WithdrawMainActivity_ViewBinding(WithdrawMainActivity target) {
    // Binds from the window's decor view, so the content view must already be set or the
    // required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawMainActivity_ViewBinding(WithdrawMainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WithdrawMainActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so the binder keeps no
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
