/*
 * Connects the single text view of a withdraw place row to its holder and forwards its debounced
 * clicks to onItemClicked(). unbind() clears both, and a second call throws.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WithdrawPlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawPlaceAdapter.ViewHolder target;

  private View mTvItemClickView;

  @UiThread
  public WithdrawPlaceAdapter$ViewHolder_ViewBinding(final WithdrawPlaceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The text view is both the displayed field and the click target, and the lookup throws if
    // tv_item is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_item, "field 'mTvItem' and method 'onItemClicked'");
    target.mTvItem = Utils.castView(view, R.id.tv_item, "field 'mTvItem'", TextView.class);
    mTvItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards with no arguments, because the holder already holds the place and position it
        // was bound to.
        target.onItemClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WithdrawPlaceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;

    // The listener is removed so the view stops holding a reference to the holder.
    mTvItemClickView.setOnClickListener(null);
    mTvItemClickView = null;
  }
}
