/*
 * Connects MyProductFragment's annotated fields and its fab click handler to the views in an
 * inflated layout, in the form ButterKnife uses for a binding class. The constructor looks up each
 * view by id in source, checks its type and assigns it to the matching target field. The fab also
 * gets a debouncing click listener that calls onViewClicked. unbind reverses all of this exactly
 * once, nulling the fields and the listener, and throws if it is called a second time.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.FlowRadioGroup;

public class MyProductFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and is null afterwards to mark the bindings as cleared.
   */
  private MyProductFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the fab.
   */
  private View fabView;

  public MyProductFragment_ViewBinding(final MyProductFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view has
    // another type, and the quoted field description appears in the error message.
    target.flContainerLoadingProgress = Utils.findRequiredViewAsType(source, R.id.fl_container_loading_progress, "field 'flContainerLoadingProgress'", FrameLayout.class);
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.page_loading, "field 'pageLoading'", LinearLayout.class);
    target.ivNetError = Utils.findRequiredViewAsType(source, R.id.iv_net_error, "field 'ivNetError'", ImageView.class);
    target.pageNetErrorRetry = Utils.findRequiredViewAsType(source, R.id.page_net_error_retry, "field 'pageNetErrorRetry'", LinearLayout.class);
    target.ivServerError = Utils.findRequiredViewAsType(source, R.id.iv_server_error, "field 'ivServerError'", ImageView.class);
    target.pageServerErrorRetry = Utils.findRequiredViewAsType(source, R.id.page_server_error_retry, "field 'pageServerErrorRetry'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ImageView.class);
    target.pageNoData = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.srlHomeContainer = Utils.findRequiredViewAsType(source, R.id.srl_home_container, "field 'srlHomeContainer'", SwipeRefreshLayout.class);
    // The fab is fetched untyped first, so the same View can be cast into the field, stored in
    // fabView and given the listener.
    View view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
    fabView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so
    // onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etProductId = Utils.findRequiredViewAsType(source, R.id.et_product_id, "field 'etProductId'", EditText.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleModel = Utils.findRequiredViewAsType(source, R.id.tv_title_model, "field 'tvTitleModel'", TextView.class);
    target.etProductModel = Utils.findRequiredViewAsType(source, R.id.et_product_model, "field 'etProductModel'", EditText.class);
    target.etPriceMin = Utils.findRequiredViewAsType(source, R.id.et_price_min, "field 'etPriceMin'", EditText.class);
    target.etPriceMax = Utils.findRequiredViewAsType(source, R.id.et_price_max, "field 'etPriceMax'", EditText.class);
    target.frgGoodsFrom = Utils.findRequiredViewAsType(source, R.id.frg_goods_from, "field 'frgGoodsFrom'", FlowRadioGroup.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", Button.class);
    target.llDrawableRight = Utils.findRequiredViewAsType(source, R.id.ll_drawable_left, "field 'llDrawableRight'", LinearLayout.class);
    target.llFrom = Utils.findRequiredViewAsType(source, R.id.ll_from, "field 'llFrom'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llPrice'", LinearLayout.class);
    target.dlDrawer = Utils.findRequiredViewAsType(source, R.id.dl_drawer, "field 'dlDrawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MyProductFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.flContainerLoadingProgress = null;
    target.pageLoading = null;
    target.ivNetError = null;
    target.pageNetErrorRetry = null;
    target.ivServerError = null;
    target.pageServerErrorRetry = null;
    target.pbLoading = null;
    target.pageNoData = null;
    target.rvItems = null;
    target.flContainer = null;
    target.srlHomeContainer = null;
    target.fab = null;
    target.etProductName = null;
    target.etProductId = null;
    target.tvTitleName = null;
    target.tvTitleModel = null;
    target.etProductModel = null;
    target.etPriceMin = null;
    target.etPriceMax = null;
    target.frgGoodsFrom = null;
    target.tvSearch = null;
    target.llDrawableRight = null;
    target.llFrom = null;
    target.llPrice = null;
    target.dlDrawer = null;

    // Removing the listener stops the fab view from keeping a path back to the fragment through
    // the click callback.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
