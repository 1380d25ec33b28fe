/*
 * Fills the seven view fields of AMPUserProfileFragment from its inflated layout, throwing at once
 * if any id is missing or has the wrong type, and nulls them again on unbind. No click listeners
 * are attached, so the binder keeps no view references of its own.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.CircleImageView;

/**
 * Binder that fills AMPUserProfileFragment's BindView fields.
 */
public class AMPUserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked to reject a second unbind.
   */
  private AMPUserProfileFragment target;

  @UiThread
  public AMPUserProfileFragment_ViewBinding(final AMPUserProfileFragment target, View source) {
    this.target = target;

    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // isAMP must be a TextView in the layout; the fragment only toggles its visibility.
    target.isAMP = Utils.findRequiredViewAsType(source, R.id.isAMP, "field 'isAMP'", TextView.class);
    target.registrationTime = Utils.findRequiredViewAsType(source, R.id.registration_time, "field 'registrationTime'", TextView.class);
    target.ampOrdersNum = Utils.findRequiredViewAsType(source, R.id.amp_orders_num, "field 'ampOrdersNum'", TextView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method keep clearing the fields after the binder's reference is
    // dropped.
    AMPUserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.tvName = null;
    target.tvUserName = null;
    target.isAMP = null;
    target.registrationTime = null;
    target.ampOrdersNum = null;
    target.tvTeamCount = null;
  }
}
