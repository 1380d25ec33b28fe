/*
 * Butter Knife binding that looks up the tab_layout view and stores it as AMPOrderFragment's
 * tabLayout field. unbind() clears that field, and a second call throws because the target is
 * already gone.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;

/**
 * Binder that fills AMPOrderFragment's BindView fields.
 */
public class AMPOrderFragment_ViewBinding implements Unbinder {
  private AMPOrderFragment target;

  @UiThread
  public AMPOrderFragment_ViewBinding(final AMPOrderFragment target, View source) {
    this.target = target;

    // Throws during binding if tab_layout is missing or is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMPOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
