/*
 * Connects a ViewHolderIndustryChildItem to its layout. The constructor finds the row, the
 * category text and the checkbox in source and stores them in the holder's fields. Clicks on the
 * row go to onItemClicked, and clicks on the checkbox go to onCheckedClicked. unbind undoes all of
 * this exactly once.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ViewHolderIndustryChildItem_ViewBinding implements Unbinder {
  private ViewHolderIndustryChildItem target;

  /**
   * Kept so that unbind can detach the row's click listener after the holder's own field has been
   * nulled.
   */
  private View rlIndustryItemView;

  private View cbChildCheckView;

  public ViewHolderIndustryChildItem_ViewBinding(final ViewHolderIndustryChildItem target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and it uses this description to
    // name the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_industry_item, "field 'mRlInductryItem' and method 'onItemClicked'");
    target.mRlInductryItem = Utils.castView(view, R.id.rl_industry_item, "field 'mRlInductryItem'", RelativeLayout.class);
    rlIndustryItemView = view;
    // The debouncing listener drops a second click that arrives while the first is still pending,
    // so a double tap calls onItemClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    target.mTvIndustryParent = Utils.findRequiredViewAsType(source, R.id.mTv_industry_child_category, "field 'mTvIndustryParent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCb_child_check, "field 'mCbSelected' and method 'onCheckedClicked'");
    target.mCbSelected = Utils.castView(view, R.id.mCb_child_check, "field 'mCbSelected'", CheckBox.class);
    cbChildCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ViewHolderIndustryChildItem target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlInductryItem = null;
    target.mTvIndustryParent = null;
    target.mCbSelected = null;

    rlIndustryItemView.setOnClickListener(null);
    rlIndustryItemView = null;
    cbChildCheckView.setOnClickListener(null);
    cbChildCheckView = null;
  }
}
