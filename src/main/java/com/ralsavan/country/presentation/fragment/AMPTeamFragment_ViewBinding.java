/*
 * Binds an AMPTeamFragment's view pager and tab layout from its inflated view and routes clicks on
 * the add icon to onClickBar; unbind clears both once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPTeamFragment_ViewBinding implements Unbinder {
  private AMPTeamFragment target;

  /**
   * The add icon has no fragment field, so this is the only reference unbind can use to drop its
   * listener.
   */
  private View viewIvAdd;

  public AMPTeamFragment_ViewBinding(final AMPTeamFragment target, View source) {
    this.target = target;

    View view;
    target.contentViewpager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'contentViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Found only to attach a listener; if iv_add is missing, this throws with the handler name in
    // the message.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickBar'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AMPTeamFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewpager = null;
    target.tabLayout = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
