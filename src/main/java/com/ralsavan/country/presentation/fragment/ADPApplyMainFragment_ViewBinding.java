/*
 * Routes the apply button to onApply and the query button to onQueryStatus, and fills the status
 * text and both button fields. Each lookup throws if the layout lacks the view or the view has the
 * wrong type. unbind may run only once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ADPApplyMainFragment's BindView fields and wires its click handlers.
 */
public class ADPApplyMainFragment_ViewBinding implements Unbinder {
  private ADPApplyMainFragment target;

  /**
   * Click views are kept only so that unbind can remove their listeners.
   */
  private View viewBtnApply;

  private View viewBtnQueryStatus;

  @UiThread
  public ADPApplyMainFragment_ViewBinding(final ADPApplyMainFragment target, View source) {
    this.target = target;

    View view;
    target.tvAdpStatus = Utils.findRequiredViewAsType(source, R.id.tv_adp_status, "field 'tvAdpStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onApply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    // The debouncing listener lets only one of two rapid taps through, so a double tap does not
    // call onApply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_status, "field 'btnQueryStatus' and method 'onQueryStatus'");
    target.btnQueryStatus = Utils.castView(view, R.id.btn_query_status, "field 'btnQueryStatus'", Button.class);
    viewBtnQueryStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryStatus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ADPApplyMainFragment target = this.target;
    // After the first call target is null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdpStatus = null;
    target.btnApply = null;
    target.btnQueryStatus = null;

    // Removing the listeners releases the anonymous classes that hold the fragment.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewBtnQueryStatus.setOnClickListener(null);
    viewBtnQueryStatus = null;
  }
}
