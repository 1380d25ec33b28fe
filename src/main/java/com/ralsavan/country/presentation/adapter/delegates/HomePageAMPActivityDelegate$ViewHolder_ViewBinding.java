/*
 * Binds the home-page AMP activity holder to its layout. The constructor looks up four required
 * child views by id and stores them in the holder's fields. It throws if any view is missing or of
 * the wrong class. unbind later clears those fields and can run only once.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class HomePageAMPActivityDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageAMPActivityDelegate.ViewHolder target;

  public HomePageAMPActivityDelegate$ViewHolder_ViewBinding(
      HomePageAMPActivityDelegate.ViewHolder target, View source) {
    this.target = target;

    target.tvSelectedProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_selected_product_title, "field 'tvSelectedProductTitle'", TextView.class);
    target.rlSelectedProductBar = Utils.findRequiredViewAsType(source, R.id.rl_selected_product_bar, "field 'rlSelectedProductBar'", RelativeLayout.class);
    target.rvAmpZone = Utils.findRequiredViewAsType(source, R.id.rv_amp_zone, "field 'rvAmpZone'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageAMPActivityDelegate.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedProductTitle = null;
    target.rlSelectedProductBar = null;
    target.rvAmpZone = null;
    target.llContent = null;
  }
}
