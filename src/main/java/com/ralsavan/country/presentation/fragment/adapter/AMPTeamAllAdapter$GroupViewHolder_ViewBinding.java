/*
 * Binds the five views of an AMPTeamAllAdapter group row holder by id from the row view, sets no
 * click listeners, and clears the five fields again in unbind.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import android.view.View;
import android.widget.TextView;
import com.ralsavan.country.framework.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPTeamAllAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private AMPTeamAllAdapter.GroupViewHolder target;

  public AMPTeamAllAdapter$GroupViewHolder_ViewBinding(AMPTeamAllAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails at bind time.
    target.ivFirstHeader = Utils.findRequiredViewAsType(source, R.id.iv_first_header, "field 'ivFirstHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.isAMP = Utils.findRequiredViewAsType(source, R.id.isAMP, "field 'isAMP'", TextView.class);
    target.ampOrdersNum = Utils.findRequiredViewAsType(source, R.id.amp_orders_num, "field 'ampOrdersNum'", TextView.class);
    target.registrationTime = Utils.findRequiredViewAsType(source, R.id.registration_time, "field 'registrationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AMPTeamAllAdapter.GroupViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirstHeader = null;
    target.tvName = null;
    target.isAMP = null;
    target.ampOrdersNum = null;
    target.registrationTime = null;
  }
}
