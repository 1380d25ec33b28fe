/*
 * Connects AMPShowSpecialActivity's layout to its fields and click handler. The constructor finds
 * four clickable views by id under the source view, stores the two buttons in the activity's
 * fields and sends every click through a debouncing listener to target.onClick. unbind clears
 * those fields and listeners and drops all its references.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPShowSpecialActivity_ViewBinding implements Unbinder {
  private AMPShowSpecialActivity target;

  private View mLoginView;

  private View mBtnLoginView;

  private View mBtnJoinAmpView;

  private View mBtnJoinAmp2View;

  @UiThread
  public AMPShowSpecialActivity_ViewBinding(AMPShowSpecialActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMPShowSpecialActivity_ViewBinding(final AMPShowSpecialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two join buttons get only a click listener, because the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_join_amp, "method 'onClick'");
    mBtnJoinAmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join_amp_2, "method 'onClick'");
    mBtnJoinAmp2View = view;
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
    AMPShowSpecialActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogin = null;
    target.mBtnLogin = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mBtnJoinAmpView.setOnClickListener(null);
    mBtnJoinAmpView = null;
    mBtnJoinAmp2View.setOnClickListener(null);
    mBtnJoinAmp2View = null;
  }
}
