/*
 * Wires one HomePageFunctionModelsDelegate.ViewHolder to its row layout. The constructor looks up
 * ten views in source and stores the five that the holder declares as fields. It routes clicks on
 * all ten to the holder's single onClick(View), which tells them apart by id. Each view it looks
 * up is also kept in a private field so that unbind() can later detach its listener. The
 * constructor must run once per holder before any click is expected, and unbind() may run only
 * once after it, since it clears target and throws on a second call.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class HomePageFunctionModelsDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private HomePageFunctionModelsDelegate.ViewHolder target;

  /**
   * Each view field keeps a looked-up view only so unbind() can remove its listener; for the five
   * views with no holder field, these are the only references kept.
   */
  private View view2131297670;

  private View view2131297682;

  private View view2131297695;

  private View view2131297811;

  private View view2131297735;

  private View view2131297725;

  private View view2131297828;

  private View view2131297829;

  private View view2131297896;

  private View view2131297851;

  public HomePageFunctionModelsDelegate$ViewHolder_ViewBinding(final HomePageFunctionModelsDelegate.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the layout lacks
    // the id, so a layout missing any of the ten views cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.iv_categories, "field 'ivCategories' and method 'onClick'");
    // castView checks that the view really is an ImageView before it is stored, matching the type
    // of the holder's field.
    target.ivCategories = Utils.castView(view, R.id.iv_categories, "field 'ivCategories'", ImageView.class);
    view2131297670 = view;
    // The debouncing listener drops a second click that follows the first too closely, so a double
    // tap does not start a screen twice; all ten listeners pass the clicked view to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupons, "field 'ivCoupons' and method 'onClick'");
    target.ivCoupons = Utils.castView(view, R.id.iv_coupons, "field 'ivCoupons'", ImageView.class);
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_earn_money, "field 'ivEarnMoney' and method 'onClick'");
    target.ivEarnMoney = Utils.castView(view, R.id.iv_earn_money, "field 'ivEarnMoney'", ImageView.class);
    view2131297695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby, "field 'ivNearby' and method 'onClick'");
    target.ivNearby = Utils.castView(view, R.id.iv_nearby, "field 'ivNearby'", ImageView.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insights_pic, "field 'ivInsightsPic' and method 'onClick'");
    target.ivInsightsPic = Utils.castView(view, R.id.iv_insights_pic, "field 'ivInsightsPic'", ImageView.class);
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only click targets: the holder has no fields for them, so they
    // are looked up and wired but nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.iv_group_deal_pic, "method 'onClick'");
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_rfq, "method 'onClick'");
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_story, "method 'onClick'");
    view2131297829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subscription, "method 'onClick'");
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "method 'onClick'");
    view2131297851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the holder while any later call sees null.
    HomePageFunctionModelsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views that were assigned as holder fields are cleared here.
    target.ivCategories = null;
    target.ivCoupons = null;
    target.ivEarnMoney = null;
    target.ivNearby = null;
    target.ivInsightsPic = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the anonymous listener, which refers back to target.
    view2131297670.setOnClickListener(null);
    view2131297670 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297695.setOnClickListener(null);
    view2131297695 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297829.setOnClickListener(null);
    view2131297829 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297851.setOnClickListener(null);
    view2131297851 = null;
  }
}
