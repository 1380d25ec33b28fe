/*
 * Connects an ActivityListAdapter.ViewHolder to its row layout. The constructor looks up five text
 * views, the sign-up text view and the row container by id into the holder's fields. Debounced
 * clicks on the sign-up view go to onClick2 and clicks on the container go to onClick. unbind
 * nulls every field and removes both listeners, and throws if it is called a second time.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  /**
   * Kept alongside the holder's field so unbind can still detach the listener after it has nulled
   * target's references.
   */
  private View tvSignupView;

  /**
   * Same purpose as tvSignupView, for the row container's click listener.
   */
  private View llActivityItemContainerView;

  public ActivityListAdapter$ViewHolder_ViewBinding(final ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvActicityDate = Utils.findRequiredViewAsType(source, R.id.tv_acticity_date, "field 'tvActicityDate'", TextView.class);
    target.tvActicityName = Utils.findRequiredViewAsType(source, R.id.tv_acticity_name, "field 'tvActicityName'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvActivityLocation = Utils.findRequiredViewAsType(source, R.id.tv_activity_location, "field 'tvActivityLocation'", TextView.class);
    // This view is both a field and a click target, so it is found once without a type and then
    // cast with castView, which throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onClick2'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    tvSignupView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs, so a
    // quick double tap reaches onClick2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2();
      }
    });
    // Same two-step lookup as the sign-up view, cast to LinearLayout for the container field.
    view = Utils.findRequiredView(source, R.id.ll_activity_item_container, "field 'llActivityItemContainer' and method 'onClick'");
    target.llActivityItemContainer = Utils.castView(view, R.id.ll_activity_item_container, "field 'llActivityItemContainer'", LinearLayout.class);
    llActivityItemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // The nulled target marks the bindings as already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActicityDate = null;
    target.tvActicityName = null;
    target.tvApplicationTime = null;
    target.tvActivityTime = null;
    target.tvActivityLocation = null;
    target.tvSignup = null;
    target.llActivityItemContainer = null;

    // Removing the listeners stops the views from holding the holder reachable through the
    // anonymous listeners after unbind.
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    llActivityItemContainerView.setOnClickListener(null);
    llActivityItemContainerView = null;
  }
}
