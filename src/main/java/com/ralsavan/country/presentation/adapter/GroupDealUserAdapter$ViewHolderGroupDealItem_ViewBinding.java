/*
 * Binds a GroupDealUserAdapter.ViewHolderGroupDealItem's five views from its row layout, checking
 * each view's type, and routes debounced clicks on the join-now text to the holder's onClick. The
 * clicked view is passed on so the holder can switch on its id. unbind clears the fields and the
 * listener once, and a second call throws IllegalStateException.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.CircleImageView;

public class GroupDealUserAdapter$ViewHolderGroupDealItem_ViewBinding implements Unbinder {
  private GroupDealUserAdapter.ViewHolderGroupDealItem target;

  /**
   * Kept separately so unbind can detach the click listener after the holder's tvJoinNow field is
   * cleared.
   */
  private View tvJoinNowView;

  public GroupDealUserAdapter$ViewHolderGroupDealItem_ViewBinding(
      final GroupDealUserAdapter.ViewHolderGroupDealItem target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_join_now, "field 'tvJoinNow' and method 'onClick'");
    target.tvJoinNow = Utils.castView(view, R.id.tv_join_now, "field 'tvJoinNow'", TextView.class);
    tvJoinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is why the holder's onClick can dispatch on its id.
        target.onClick(p0);
      }
    });
    target.tvRemainingPeople = Utils.findRequiredViewAsType(source, R.id.tv_remaining_people, "field 'tvRemainingPeople'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDealUserAdapter.ViewHolderGroupDealItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvJoinNow = null;
    target.tvRemainingPeople = null;
    target.tvRemainingTime = null;

    tvJoinNowView.setOnClickListener(null);
    tvJoinNowView = null;
  }
}
