/*
 * Connects a HomePageAMPStoryDelegate.ViewHolder to the views of its inflated row and later
 * detaches them. The constructor looks up four views by id in the source view and stores each one
 * in the holder's matching field, and unbind clears those fields and the stored target.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.Kanner3;

public class HomePageAMPStoryDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAMPStoryDelegate.ViewHolder target;

  @UiThread
  public HomePageAMPStoryDelegate$ViewHolder_ViewBinding(HomePageAMPStoryDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted text names the field in that error.
    target.tvSelectedProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_selected_product_title, "field 'tvSelectedProductTitle'", TextView.class);
    target.rlSelectedProductBar = Utils.findRequiredViewAsType(source, R.id.rl_selected_product_bar, "field 'rlSelectedProductBar'", RelativeLayout.class);
    target.kanner = Utils.findRequiredViewAsType(source, R.id.kanner_group_deals, "field 'kanner'", Kanner3.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageAMPStoryDelegate.ViewHolder target = this.target;
    // Each binding can be released only once, because a second call finds target already null and
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedProductTitle = null;
    target.rlSelectedProductBar = null;
    target.kanner = null;
    target.llContent = null;
  }
}
