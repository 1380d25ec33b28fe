/*
 * Binds MarketAMPFragment to its layout in one pass: eighteen views are written into the
 * fragment's fields and thirteen views get debounced click listeners. Nine of them go to
 * onClickBar with the tapped view: the search row, the scan, cart and message icons and three
 * method-only views. The three state pages go to onClick, and fab goes to the argument-less
 * onViewClicked. Each clickable view is also held in a field here, so unbind can detach its
 * listener after nulling the fragment's fields.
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
 * MarketAMPFragment declares onClick with the compiled ids 2131298461, 2131298464 and 2131298462; they are bound
 * here as page_net_error_retry, page_server_error_retry and page_no_data, the names those ids carry
 * in ADPDefaultFragment_ViewBinding.
 */
public class MarketAMPFragment_ViewBinding implements Unbinder {
  private MarketAMPFragment target;

  /**
   * One field per listened view. Three of these views (floatingActionButton1, iv_add, iv_cart)
   * have no fragment field at all, so only these fields let unbind reach them.
   */
  private View viewRlSearch;

  private View viewIvScan;

  private View viewIvCart1;

  private View viewIvMessage1;

  private View viewIvMessage;

  private View viewIvBlackFriday;

  private View viewFab;

  private View viewPageNoData;

  private View viewPageNetErrorRetry;

  private View viewPageServerErrorRetry;

  private View viewFloatingActionButton1;

  private View viewIvAdd;

  private View viewIvCart;

  /**
   * source must be the fragment's inflated root. Every lookup is required, so a missing id or a
   * mismatched type throws IllegalStateException with the quoted description before later views
   * are bound.
   */
  public MarketAMPFragment_ViewBinding(final MarketAMPFragment target, View source) {
    this.target = target;

    View view;
    target.srlHomeContainer = Utils.findRequiredViewAsType(source, R.id.srl_home_container, "field 'srlHomeContainer'", SwipeRefreshLayout.class);
    // For a view that is both a field and a click target, the untyped view is found once, cast
    // into the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClickBar'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickBar receives the tapped view, so the fragment can tell its nine sources apart by
        // id.
        target.onClickBar(p0);
      }
    });
    // statusBar is taken as a plain View with no cast, so any view type under that id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClickBar'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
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
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClickBar'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_black_friday, "field 'ivBlackFriday' and method 'onClickBar'");
    target.ivBlackFriday = Utils.castView(view, R.id.iv_black_friday, "field 'ivBlackFriday'", ImageView.class);
    viewIvBlackFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
    // fab is cast to ImageButton, so the layout must declare an ImageButton or a subclass there.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets no view argument; fab is the only view wired to it.
        target.onViewClicked();
      }
    });
    // pageLoading gets no listener; only the no-data page and the two error pages are tappable.
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.page_no_data, "field 'pageNoData' and method 'onClick'");
    target.pageNoData = Utils.castView(view, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    viewPageNoData = view;
    // The debouncing listener ignores a tap until the main thread has run the re-enable posted
    // after the previous tap, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry' and method 'onClick'");
    target.pageNetErrorRetry = Utils.castView(view, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    viewPageNetErrorRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry' and method 'onClick'");
    target.pageServerErrorRetry = Utils.castView(view, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    viewPageServerErrorRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvItems and the two containers below are plain fields with no click handling.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    // fl_container must be a LinearLayout or a subclass, while fl_container_loading_progress must
    // be a FrameLayout; castView throws otherwise.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", LinearLayout.class);
    target.flContainerLoadingProgress = Utils.findRequiredViewAsType(source, R.id.fl_container_loading_progress, "field 'flContainerLoadingProgress'", FrameLayout.class);
    // A method-only binding: the view is stored only here, not in the fragment, so the fragment
    // cannot reach it through a field.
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
    // iv_cart is a separate id from iv_cart_1 bound above; both go to onClickBar.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClickBar'");
    viewIvCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBar(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then the listeners. Because target is nulled on the first
   * call, a second call throws.
   */
  @Override
  public void unbind() {
    MarketAMPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the old view tree be released even if the fragment object stays
    // alive.
    target.srlHomeContainer = null;
    target.rlSearch = null;
    target.statusBar = null;
    target.ivLogo = null;
    target.ivScan = null;
    target.appBarLayout = null;
    target.ivCart1 = null;
    target.ivMessage1 = null;
    target.ivMessage = null;
    target.ivBlackFriday = null;
    target.fab = null;
    target.pageLoading = null;
    target.pageNoData = null;
    target.pageNetErrorRetry = null;
    target.pageServerErrorRetry = null;
    target.rvItems = null;
    target.flContainer = null;
    target.flContainerLoadingProgress = null;

    // Removing each listener drops the anonymous class that captured the final target parameter,
    // so the views stop referencing the fragment.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvCart1.setOnClickListener(null);
    viewIvCart1 = null;
    viewIvMessage1.setOnClickListener(null);
    viewIvMessage1 = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvBlackFriday.setOnClickListener(null);
    viewIvBlackFriday = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewPageNoData.setOnClickListener(null);
    viewPageNoData = null;
    viewPageNetErrorRetry.setOnClickListener(null);
    viewPageNetErrorRetry = null;
    viewPageServerErrorRetry.setOnClickListener(null);
    viewPageServerErrorRetry = null;
    viewFloatingActionButton1.setOnClickListener(null);
    viewFloatingActionButton1 = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
  }
}
