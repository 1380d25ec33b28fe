/*
 * Binds AMPProductsDetailHtmlActivity's web view and copy label, and makes a tap on the copy label
 * call the activity's onClick. unbind clears both fields and the listener, and throws if the
 * bindings were already cleared, so it must be called at most once.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPProductsDetailHtmlActivity_ViewBinding implements Unbinder {
  private AMPProductsDetailHtmlActivity target;

  private View viewTvCopy;

  public AMPProductsDetailHtmlActivity_ViewBinding(AMPProductsDetailHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AMPProductsDetailHtmlActivity_ViewBinding(final AMPProductsDetailHtmlActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The same view serves as both the tvCopy field and the click source, so it is looked up once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AMPProductsDetailHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvCopy = null;

    // Removing the listener drops the view's reference to the activity through the anonymous click
    // handler.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
