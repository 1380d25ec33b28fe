/*
 * ButterKnife binder for ViewHolderIndustryFloors. The constructor looks up three required views
 * by id in the source view and assigns them to the holder's fields. unbind sets those fields to
 * null and drops the holder reference.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills the BindView fields of ViewHolderIndustryFloors from its item view.
 */
public class ViewHolderIndustryFloors_ViewBinding implements Unbinder {
  private ViewHolderIndustryFloors target;

  @UiThread
  public ViewHolderIndustryFloors_ViewBinding(ViewHolderIndustryFloors target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // name goes into that error message.
    target.mRvIndustryFloors = Utils.findRequiredViewAsType(source, R.id.rv_industry_floors, "field 'mRvIndustryFloors'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlIndustryFloors = Utils.findRequiredViewAsType(source, R.id.ll_industry_floors_container, "field 'mLlIndustryFloors'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolderIndustryFloors target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndustryFloors = null;
    target.mTvTitle = null;
    target.mLlIndustryFloors = null;
  }
}
