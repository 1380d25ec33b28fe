/*
 * Binds LoginRetrieveSMSVerificationFragment's phone label, code field, resend button and Next
 * button from the given layout. It attaches debouncing listeners that call onResend and onNext.
 * unbind nulls all four fields and detaches both listeners, and it throws if called again.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills LoginRetrieveSMSVerificationFragment's BindView fields and wires its click handlers.
 */
public class LoginRetrieveSMSVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; that null is what marks the binding as cleared.
   */
  private LoginRetrieveSMSVerificationFragment target;

  /**
   * Both button views are kept here only so unbind can detach their listeners.
   */
  private View viewBtnNext;

  private View viewBtSmsTime;

  @UiThread
  public LoginRetrieveSMSVerificationFragment_ViewBinding(final LoginRetrieveSMSVerificationFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw on a missing id or a wrong view type, so a layout mismatch fails at bind
    // time.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etValidationCode = Utils.findRequiredViewAsType(source, R.id.et_validation_code, "field 'etValidationCode'", EditText.class);
    // The resend button is found once and serves both as the btSmsTime field and as the view that
    // gets its listener.
    view = Utils.findRequiredView(source, R.id.bt_sms_time, "field 'btSmsTime' and method 'onResend'");
    target.btSmsTime = Utils.castView(view, R.id.bt_sms_time, "field 'btSmsTime'", Button.class);
    viewBtSmsTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener ignores repeat taps until the current click is handled, so one burst
    // submits the code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRetrieveSMSVerificationFragment target = this.target;
    // Repeating unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etValidationCode = null;
    target.btSmsTime = null;
    target.btnNext = null;

    // Detaching the listeners releases the fragment captured by each anonymous listener.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtSmsTime.setOnClickListener(null);
    viewBtSmsTime = null;
  }
}
