/*
 * Ties LoginByPhoneFragment's view fields and click handlers to an inflated layout. The
 * constructor finds each view by id in source and stores it on the fragment or in a local field.
 * It then attaches debouncing click listeners that call onLogin or onClick. unbind reverses all of
 * this by nulling the fragment's fields and detaching every listener, and it may run only once per
 * binder.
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
 * Binder that fills LoginByPhoneFragment's BindView fields and wires its click handlers.
 */
public class LoginByPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. It is set to null on unbind, and that null is
   * what marks the binding as cleared.
   */
  private LoginByPhoneFragment target;

  /**
   * Kept only so unbind can later remove the click listener from this view; the same holds for the
   * two fields below.
   */
  private View viewBtnLogin;

  private View viewTvLoginByUsername;

  private View viewTvForgetPassword;

  @UiThread
  public LoginByPhoneFragment_ViewBinding(final LoginByPhoneFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the view has another type. A layout
    // without one of these views therefore fails during binding, not at first use.
    target.tvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The login button is found once and serves both as the btnLogin field and as the click
    // target, hence the separate find and cast steps.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_username, "method 'onClick'");
    viewTvLoginByUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the username link from the
        // forgot-password link by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewTvForgetPassword = view;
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
    LoginByPhoneFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrefix = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;

    // Removing the listeners drops the views' references to the anonymous listener classes, which
    // capture the fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvLoginByUsername.setOnClickListener(null);
    viewTvLoginByUsername = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
