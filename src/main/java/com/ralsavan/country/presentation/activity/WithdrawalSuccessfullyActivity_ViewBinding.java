/*
 * Finds the two buttons of WithdrawalSuccessfullyActivity and gives each a debounced listener that
 * forwards to the activity's onClick. It keeps both views so that unbind can remove the listeners
 * and drop every reference.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WithdrawalSuccessfullyActivity_ViewBinding implements Unbinder {
  private WithdrawalSuccessfullyActivity target;

  private View viewApplicationList;

  private View viewBack;

  public WithdrawalSuccessfullyActivity_ViewBinding(WithdrawalSuccessfullyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalSuccessfullyActivity_ViewBinding(final WithdrawalSuccessfullyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the quoted method name is used in that error.
    view = Utils.findRequiredView(source, R.id.btn_application_list, "method 'onClick'");
    viewApplicationList = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a double tap does not open the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their hold on the activity through the captured target.
    viewApplicationList.setOnClickListener(null);
    viewApplicationList = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
