/*
 * Butter Knife binder that assigns five views from an item view to the ViewHolder's fields:
 * avatar, name, order count, registration time and the isAMP label. It nulls them again on unbind.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.CircleImageView;

/**
 * Binder that fills the ViewHolder's BindView fields from its item view.
 */
public class AMPTeamFirstItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMPTeamFirstItemAdapter.ViewHolder target;

  @UiThread
  public AMPTeamFirstItemAdapter$ViewHolder_ViewBinding(AMPTeamFirstItemAdapter.ViewHolder target, View source) {
    // Each lookup requires the view to exist with the given type; a mismatch or a missing view
    // throws while the holder is being created.
    this.target = target;

    target.ivFirstHeader = Utils.findRequiredViewAsType(source, R.id.iv_first_header, "field 'ivFirstHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ampOrdersNum = Utils.findRequiredViewAsType(source, R.id.amp_orders_num, "field 'ampOrdersNum'", TextView.class);
    target.registrationTime = Utils.findRequiredViewAsType(source, R.id.registration_time, "field 'registrationTime'", TextView.class);
    target.isAMP = Utils.findRequiredViewAsType(source, R.id.isAMP, "field 'isAMP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMPTeamFirstItemAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the target is cleared first so the binder drops its reference to the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirstHeader = null;
    target.tvName = null;
    target.ampOrdersNum = null;
    target.registrationTime = null;
    target.isAMP = null;
  }
}
