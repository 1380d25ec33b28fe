/*
 * Connects LoginByUsernameEmailFragment to its layout. The constructor looks up the two text
 * fields and the login button by id and writes them into the fragment. It also attaches debouncing
 * listeners so the login button calls onLogin and both links call onClick with the tapped view.
 * unbind undoes the field assignments and listeners and throws if called a second time.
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
 * Binder that fills LoginByUsernameEmailFragment's BindView fields and wires its click handlers.
 */
public class LoginByUsernameEmailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private LoginByUsernameEmailFragment target;

  /**
   * These three views are kept only so unbind can detach their listeners; only btnLogin is also
   * stored on the fragment.
   */
  private View viewBtnLogin;

  private View viewTvLoginByPhone;

  private View viewTvForgetPassword;

  @UiThread
  public LoginByUsernameEmailFragment_ViewBinding(final LoginByUsernameEmailFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id or holds a different view type, so a mismatched
    // layout fails at bind time.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The login button is found once, cast for the btnLogin field, and reused as the view that
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener drops taps that arrive before the current click is handled, so one
    // burst of taps yields one onLogin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "method 'onClick'");
    viewTvLoginByPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded, because onClick picks its destination by comparing the
        // view's id.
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
    LoginByUsernameEmailFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;

    // Clearing the listeners releases the fragment, which each anonymous listener holds through
    // the captured target.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvLoginByPhone.setOnClickListener(null);
    viewTvLoginByPhone = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
