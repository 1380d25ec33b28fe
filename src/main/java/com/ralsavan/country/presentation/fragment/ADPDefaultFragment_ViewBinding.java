/*
 * Links ADPDefaultFragment's four state-layout fields to views in a source view and sends clicks
 * on the three retry layouts to the fragment's onClick. The constructor does all lookups and
 * listener setup. unbind undoes them and may run only once per binding. It keeps the target and
 * the three clickable views so unbind can clear fields and listeners later.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ADPDefaultFragment_ViewBinding implements Unbinder {
  private ADPDefaultFragment target;

  /**
   * The three clickable views, kept only so unbind can remove their listeners; the loading layout
   * gets no listener and so has no such field.
   */
  private View view2131298461;

  private View view2131298464;

  private View view2131298462;

  public ADPDefaultFragment_ViewBinding(final ADPDefaultFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the id is missing from the source view or the view is not a LinearLayout,
    // so layout changes fail at bind time instead of later.
    target.mPageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'mPageLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'mPageNetError' and method 'onClick'");
    target.mPageNetError = Utils.castView(view, R.id.page_net_error_retry, "field 'mPageNetError'", LinearLayout.class);
    view2131298461 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers at most one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_server_error_retry, "field 'mPageServerError' and method 'onClick'");
    target.mPageServerError = Utils.castView(view, R.id.page_server_error_retry, "field 'mPageServerError'", LinearLayout.class);
    view2131298464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'mPageNoData' and method 'onClick'");
    target.mPageNoData = Utils.castView(view, R.id.page_no_data, "field 'mPageNoData'", LinearLayout.class);
    view2131298462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ADPDefaultFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of hitting null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageLoading = null;
    target.mPageNetError = null;
    target.mPageServerError = null;
    target.mPageNoData = null;

    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
