/*
 * Binds the HomeV2Fragment layout to the fragment. Eighteen views are stored in fragment fields
 * and thirteen views get click listeners. Nine bar, cart, message and floating views forward to
 * onClickBar with the clicked view, fab forwards to onViewClicked with none, and three
 * recyclerview text views forward to onClick. The four state pages are only stored here, not made
 * clickable, and status_bar is kept as a plain View. unbind nulls every field, detaches every
 * listener and leaves the binder unusable.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Good for one bind and one unbind of a single HomeV2Fragment.
 */
public class HomeV2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HomeV2Fragment target;

  /**
   * One field per clicked view, kept only so unbind can remove that view's listener.
   */
  private View viewRlSearch;

  private View viewIvScan;

  private View viewIvCart1;

  private View viewIvMessage1;

  private View viewIvBlackFriday;

  private View viewIvMessage;

  private View viewFab;

  private View viewIvCart;

  private View viewFloatingActionButton1;

  private View viewIvAdd;

  private View viewRecyclerviewApiText;

  private View viewRecyclerviewCommonText;

  private View viewRecyclerviewLoadmoreText;

  /**
   * target is final so the anonymous listeners below can capture it and call its handlers.
   */
  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    View view;
    // status_bar is fetched without a type check, so any View fits the field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    // The state pages get no listener from this binder, so clicks on them never reach the fragment
    // through it.
    target.pageServerErrorRetry = Utils.findRequiredViewAsType(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    target.pageNetErrorRetry = Utils.findRequiredViewAsType(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    target.pageNoData = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.srlHomeContainer = Utils.findRequiredViewAsType(source, R.id.srl_home_container, "field 'srlHomeContainer'", SwipeRefreshLayout.class);
    // Views that are both a field and a click target are looked up once, cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClickBar'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClickBar'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", LinearLayout.class);
    target.flContainerLoadingProgress = Utils.findRequiredViewAsType(source, R.id.fl_container_loading_progress, "field 'flContainerLoadingProgress'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cart_1, "field 'ivCart1' and method 'onClickBar'");
    target.ivCart1 = Utils.castView(view, R.id.iv_cart_1, "field 'ivCart1'", ImageView.class);
    viewIvCart1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_1, "field 'ivMessage1' and method 'onClickBar'");
    target.ivMessage1 = Utils.castView(view, R.id.iv_message_1, "field 'ivMessage1'", ImageView.class);
    viewIvMessage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    // ivBlackFriday goes to the same onClickBar as the other bar views, so the fragment
    // distinguishes them only by the view argument.
    view = Utils.findRequiredView(source, R.id.iv_black_friday, "field 'ivBlackFriday' and method 'onClickBar'");
    target.ivBlackFriday = Utils.castView(view, R.id.iv_black_friday, "field 'ivBlackFriday'", ImageView.class);
    viewIvBlackFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClickBar'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
    // iv_cart, floatingActionButton1 and iv_add have no fragment field; the binder's own reference
    // is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClickBar'");
    viewIvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton1, "method 'onClickBar'");
    viewFloatingActionButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickBar'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    // The three recyclerview text views share onClick and pass along the view that was tapped.
    view = Utils.findRequiredView(source, R.id.recyclerview_api_text, "method 'onClick'");
    viewRecyclerviewApiText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerview_common_text, "method 'onClick'");
    viewRecyclerviewCommonText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerview_loadmore_text, "method 'onClick'");
    viewRecyclerviewLoadmoreText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment fields first, then removes each listener, since those listeners hold the
   * fragment.
   */
  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fragment fields can still be
    // nulled below.
    HomeV2Fragment target = this.target;
    // A second call throws, because the view fields it would touch are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.pageLoading = null;
    target.pageServerErrorRetry = null;
    target.pageNetErrorRetry = null;
    target.pageNoData = null;
    target.appBarLayout = null;
    target.srlHomeContainer = null;
    target.rlSearch = null;
    target.ivScan = null;
    target.ivLogo = null;
    target.rvItems = null;
    target.flContainer = null;
    target.flContainerLoadingProgress = null;
    target.ivCart1 = null;
    target.ivMessage1 = null;
    target.ivBlackFriday = null;
    target.ivMessage = null;
    target.fab = null;

    // Each listener is detached before the reference to its view is dropped, so the view no longer
    // reaches the fragment.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvCart1.setOnClickListener(null);
    viewIvCart1 = null;
    viewIvMessage1.setOnClickListener(null);
    viewIvMessage1 = null;
    viewIvBlackFriday.setOnClickListener(null);
    viewIvBlackFriday = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
    viewFloatingActionButton1.setOnClickListener(null);
    viewFloatingActionButton1 = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewRecyclerviewApiText.setOnClickListener(null);
    viewRecyclerviewApiText = null;
    viewRecyclerviewCommonText.setOnClickListener(null);
    viewRecyclerviewCommonText = null;
    viewRecyclerviewLoadmoreText.setOnClickListener(null);
    viewRecyclerviewLoadmoreText = null;
  }
}
