/*
 * Butter Knife binder that assigns the description, amount and time text views from an item view
 * to the benefit ViewHolder, and nulls them again on unbind.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ViewHolder's BindView fields.
 */
public class AMPUserBenefitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AMPUserBenefitAdapter.ViewHolder target;

  @UiThread
  public AMPUserBenefitAdapter$ViewHolder_ViewBinding(final AMPUserBenefitAdapter.ViewHolder target, View source) {
    // The lookups throw if any of the three views is missing or has another type.
    this.target = target;

    target.tvBenefitDesc = Utils.findRequiredViewAsType(source, R.id.tv_benefit_desc, "field 'tvBenefitDesc'", TextView.class);
    target.tvBenefitAmount = Utils.findRequiredViewAsType(source, R.id.tv_benefit_amount, "field 'tvBenefitAmount'", TextView.class);
    target.tvBenefitTime = Utils.findRequiredViewAsType(source, R.id.tv_benefit_time, "field 'tvBenefitTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMPUserBenefitAdapter.ViewHolder target = this.target;
    // A second unbind throws; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBenefitDesc = null;
    target.tvBenefitAmount = null;
    target.tvBenefitTime = null;
  }
}
