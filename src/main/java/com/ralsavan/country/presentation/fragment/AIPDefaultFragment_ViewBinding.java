/*
 * Connects the fragment's four state-page fields to views found in the given source view. Clicks
 * on the network-error, server-error and no-data pages are sent to the fragment's onClick. The
 * constructor does the binding and unbind undoes it: unbind clears the fields, removes the
 * listeners and can run only once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AIPDefaultFragment_ViewBinding implements Unbinder {
  private AIPDefaultFragment target;

  /**
   * The three clickable views are held here so that unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131298461;

  private View view2131298464;

  private View view2131298462;

  public AIPDefaultFragment_ViewBinding(final AIPDefaultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has the
    // wrong type, so a layout without these pages fails at bind time.
    target.mPageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'mPageLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'mPageNetError' and method 'onClick'");
    target.mPageNetError = Utils.castView(view, R.id.page_net_error_retry, "field 'mPageNetError'", LinearLayout.class);
    view2131298461 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
    // starts one retry.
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
    AIPDefaultFragment target = this.target;
    // target is cleared just below, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageLoading = null;
    target.mPageNetError = null;
    target.mPageServerError = null;
    target.mPageNoData = null;

    // The listeners are removed so the views stop calling into the fragment after unbinding.
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298464.setOnClickListener(null);
    view2131298464 = null;
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
