/*
 * Binds AMPOrdersActivity's toolbar field and wires the back icon to the activity's onClick, then
 * undoes both in unbind. The one-argument constructor binds against the window's decor view.
 * unbind works only once: it clears target and throws IllegalStateException if called again.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPOrdersActivity_ViewBinding implements Unbinder {
  private AMPOrdersActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewIvFragmentBack;

  public AMPOrdersActivity_ViewBinding(AMPOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AMPOrdersActivity_ViewBinding(final AMPOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_tl, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_fragment_back, "method 'onClick'");
    viewIvFragmentBack = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AMPOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    viewIvFragmentBack.setOnClickListener(null);
    viewIvFragmentBack = null;
  }
}
