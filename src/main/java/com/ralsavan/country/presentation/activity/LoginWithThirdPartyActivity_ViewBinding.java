/*
 * Connects the register and login buttons of LoginWithThirdPartyActivity to its onClick method,
 * and unbind disconnects them. The one-argument constructor searches the activity's decor view.
 * The two View fields keep the buttons so that unbind can detach their listeners.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class LoginWithThirdPartyActivity_ViewBinding implements Unbinder {
  private LoginWithThirdPartyActivity target;

  private View view7f0901d8;

  private View view7f0901d2;

  public LoginWithThirdPartyActivity_ViewBinding(LoginWithThirdPartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithThirdPartyActivity_ViewBinding(final LoginWithThirdPartyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view7f0901d8 = view;
    // The debouncing listener filters out rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once per binding; a second call throws instead of failing on the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
