/*
 * Connects a HomePageAMPFunctionModelsDelegate.ViewHolder to the views of its item layout and
 * later undoes that connection. The constructor looks up eleven views by id from the source view
 * and assigns five of them to the holder's ImageView fields. It gives every one of the eleven a
 * DebouncingOnClickListener that forwards to the holder's single onClick method. Each looked-up
 * view is also kept in a field here so that unbind can detach its listener afterwards. unbind may
 * run only once after construction; it clears the holder's fields and these references, and a
 * second call throws.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class HomePageAMPFunctionModelsDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomePageAMPFunctionModelsDelegate.ViewHolder target;

  /**
   * Each ...ClickView field holds a view that received a click listener, so unbind can remove that
   * listener without searching the layout again.
   */
  private View categoriesClickView;

  private View couponsClickView;

  private View earnMoneyClickView;

  private View nearbyClickView;

  private View insightsPicClickView;

  private View groupDealPicClickView;

  private View postRfqClickView;

  private View postStoryClickView;

  private View subscriptionClickView;

  private View recommendClickView;

  private View shareClickView;

  @UiThread
  public HomePageAMPFunctionModelsDelegate$ViewHolder_ViewBinding(final HomePageAMPFunctionModelsDelegate.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The description names both
    // the field and the method, so the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_categories, "field 'ivCategories' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the
    // holder; a view of another type makes binding fail here instead of at first use.
    target.ivCategories = Utils.castView(view, R.id.iv_categories, "field 'ivCategories'", ImageView.class);
    categoriesClickView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a quick double tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method, and the holder tells the images apart by the
        // id of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupons, "field 'ivCoupons' and method 'onClick'");
    target.ivCoupons = Utils.castView(view, R.id.iv_coupons, "field 'ivCoupons'", ImageView.class);
    couponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_earn_money, "field 'ivEarnMoney' and method 'onClick'");
    target.ivEarnMoney = Utils.castView(view, R.id.iv_earn_money, "field 'ivEarnMoney'", ImageView.class);
    earnMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby, "field 'ivNearby' and method 'onClick'");
    target.ivNearby = Utils.castView(view, R.id.iv_nearby, "field 'ivNearby'", ImageView.class);
    nearbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insights_pic, "field 'ivInsightsPic' and method 'onClick'");
    target.ivInsightsPic = Utils.castView(view, R.id.iv_insights_pic, "field 'ivInsightsPic'", ImageView.class);
    insightsPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views are bound for clicks only. The holder has no field for them, so
    // nothing is cast or assigned, and only this class keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.iv_group_deal_pic, "method 'onClick'");
    groupDealPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_rfq, "method 'onClick'");
    postRfqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_story, "method 'onClick'");
    postStoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subscription, "method 'onClick'");
    subscriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "method 'onClick'");
    recommendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's fields can
    // still be reset below.
    HomePageAMPFunctionModelsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views that were assigned to holder fields are cleared here. The other six
    // exist only in this class's fields.
    target.ivCategories = null;
    target.ivCoupons = null;
    target.ivEarnMoney = null;
    target.ivNearby = null;
    target.ivInsightsPic = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the holder, so a click after unbind can no longer reach it.
    categoriesClickView.setOnClickListener(null);
    categoriesClickView = null;
    couponsClickView.setOnClickListener(null);
    couponsClickView = null;
    earnMoneyClickView.setOnClickListener(null);
    earnMoneyClickView = null;
    nearbyClickView.setOnClickListener(null);
    nearbyClickView = null;
    insightsPicClickView.setOnClickListener(null);
    insightsPicClickView = null;
    groupDealPicClickView.setOnClickListener(null);
    groupDealPicClickView = null;
    postRfqClickView.setOnClickListener(null);
    postRfqClickView = null;
    postStoryClickView.setOnClickListener(null);
    postStoryClickView = null;
    subscriptionClickView.setOnClickListener(null);
    subscriptionClickView = null;
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
