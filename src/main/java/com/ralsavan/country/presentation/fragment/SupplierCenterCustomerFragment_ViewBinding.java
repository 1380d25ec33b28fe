/*
 * Attaches the customer fragment's onClick to its mail and messages rows when constructed, and
 * removes both listeners in unbind. It sets no fields on the fragment, because the fragment
 * declares no bound views. The two View fields here exist only so unbind can reach the rows again.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills SupplierCenterCustomerFragment's BindView fields and wires its click handlers.
 */
public class SupplierCenterCustomerFragment_ViewBinding implements Unbinder {
  private SupplierCenterCustomerFragment target;

  private View viewRlCustomerMail;

  private View viewRlCustomerMessages;

  @UiThread
  public SupplierCenterCustomerFragment_ViewBinding(final SupplierCenterCustomerFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, so the fragment cannot be shown
    // without both rows.
    view = Utils.findRequiredView(source, R.id.rl_customer_mail, "method 'onClick'");
    viewRlCustomerMail = view;
    // Debounced, so a quick double tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_messages, "method 'onClick'");
    viewRlCustomerMessages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierCenterCustomerFragment target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their captured reference to the fragment.
    viewRlCustomerMail.setOnClickListener(null);
    viewRlCustomerMail = null;
    viewRlCustomerMessages.setOnClickListener(null);
    viewRlCustomerMessages = null;
  }
}
