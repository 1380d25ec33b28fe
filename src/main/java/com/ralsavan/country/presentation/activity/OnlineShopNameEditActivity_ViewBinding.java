/*
 * Connects OnlineShopNameEditActivity to its layout. The constructor looks up the shop-name field
 * and the back and save views in the source view. Clicks on both views are routed to the
 * activity's onClick through debouncing listeners. unbind reverses all of this and may be called
 * only once.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OnlineShopNameEditActivity_ViewBinding implements Unbinder {
  private OnlineShopNameEditActivity target;

  private View view2131297653;

  private View view2131300251;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public OnlineShopNameEditActivity_ViewBinding(OnlineShopNameEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineShopNameEditActivity_ViewBinding(final OnlineShopNameEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the required-view lookup fail here rather than leaving a null field for
    // onClick or save to hit later.
    target.editShopname = Utils.findRequiredViewAsType(source, R.id.edit_shopname, "field 'editShopname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131300251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineShopNameEditActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editShopname = null;

    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131300251.setOnClickListener(null);
    view2131300251 = null;
  }
}
