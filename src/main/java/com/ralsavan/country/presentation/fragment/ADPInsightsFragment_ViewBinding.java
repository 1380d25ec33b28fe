/*
 * Fills ADPInsightsFragment's title text, join button and five image fields from the layout, and
 * attaches no listeners, so unbind only has fields to clear. Each lookup throws if the id is
 * missing or the view has another type. btJoinNow is bound as a TextView, so any TextView subclass
 * in the layout satisfies it.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ADPInsightsFragment_ViewBinding implements Unbinder {
  private ADPInsightsFragment target;

  public ADPInsightsFragment_ViewBinding(ADPInsightsFragment target, View source) {
    this.target = target;

    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.btJoinNow = Utils.findRequiredViewAsType(source, R.id.bt_join_now, "field 'btJoinNow'", TextView.class);
    target.part0 = Utils.findRequiredViewAsType(source, R.id.part0, "field 'part0'", ImageView.class);
    target.part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field 'part1'", ImageView.class);
    target.part2 = Utils.findRequiredViewAsType(source, R.id.part2, "field 'part2'", ImageView.class);
    target.part3 = Utils.findRequiredViewAsType(source, R.id.part3, "field 'part3'", ImageView.class);
    target.part4 = Utils.findRequiredViewAsType(source, R.id.part4, "field 'part4'", ImageView.class);
  }

  @Override
  public void unbind() {
    ADPInsightsFragment target = this.target;
    // Stops a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.btJoinNow = null;
    target.part0 = null;
    target.part1 = null;
    target.part2 = null;
    target.part3 = null;
    target.part4 = null;
  }
}
