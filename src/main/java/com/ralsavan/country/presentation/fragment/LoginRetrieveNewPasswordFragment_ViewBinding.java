/*
 * Binds LoginRetrieveNewPasswordFragment's two password fields and its Next button from the given
 * layout. It attaches a debouncing listener that calls onSubmit. unbind nulls those fields and
 * detaches the listener, and it refuses to run twice.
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
 * Binder that fills LoginRetrieveNewPasswordFragment's BindView fields and wires its click handlers.
 */
public class LoginRetrieveNewPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginRetrieveNewPasswordFragment target;

  /**
   * Kept only so unbind can detach the Next button's listener.
   */
  private View viewBtnNext;

  @UiThread
  public LoginRetrieveNewPasswordFragment_ViewBinding(final LoginRetrieveNewPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRepassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'etRepassword'", EditText.class);
    // The Next button is found once and used both for the btnNext field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onSubmit'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener ignores taps that arrive while a click is still being handled, so
    // one tap burst submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRetrieveNewPasswordFragment target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etRepassword = null;
    target.btnNext = null;

    // Detaching the listener drops the anonymous class's captured reference to the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
