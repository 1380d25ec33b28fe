/*
 * Connects a LoginRetrieveStepOneFragment to its inflated layout. The constructor finds the phone
 * field and the next button and stores them in the fragment. It routes taps on the next button to
 * onNext and taps on the back-to-login text to onBackToLogin. unbind undoes this once: it nulls
 * the fragment's two view fields and detaches both listeners.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills LoginRetrieveStepOneFragment's BindView fields and wires its click handlers.
 */
public class LoginRetrieveStepOneFragment_ViewBinding implements Unbinder {
  private LoginRetrieveStepOneFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment's btnNext field points at the same view.
   */
  private View viewBtnNext;

  private View viewTvBackToLogin;

  @UiThread
  public LoginRetrieveStepOneFragment_ViewBinding(final LoginRetrieveStepOneFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so the layout must contain btn_next.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    // tv_back_to_login is a method-only binding: the fragment holds no field for it, so only this
    // object can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_back_to_login, "method 'onBackToLogin'");
    viewTvBackToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRetrieveStepOneFragment target = this.target;
    // The first call nulls target, so a second call throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvBackToLogin.setOnClickListener(null);
    viewTvBackToLogin = null;
  }
}
