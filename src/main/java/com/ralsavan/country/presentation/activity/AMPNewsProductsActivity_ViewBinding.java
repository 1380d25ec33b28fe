/*
 * Looks up each of the activity's view fields by id in a source view, casts it to the field's
 * declared type and wires the fab's click to onViewClicked. The Utils lookups throw when a view is
 * missing or has the wrong type, so a layout that drops one of these ids fails as soon as binding
 * runs. unbind reverses all of it: it drops the target, nulls every field and removes the click
 * listener, and it may be called only once.
 */
package com.ralsavan.country.presentation.activity;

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

public class AMPNewsProductsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AMPNewsProductsActivity target;

  /**
   * Keeps the fab view so that unbind can detach its listener after the target's field has been
   * nulled.
   */
  private View view7f0903fa;

  public AMPNewsProductsActivity_ViewBinding(AMPNewsProductsActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AMPNewsProductsActivity_ViewBinding(final AMPNewsProductsActivity target, View source) {
    this.target = target;

    View view;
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
    // The fab is fetched as a plain View first so that the same instance can be cast into the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
    view7f0903fa = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid taps
    // do not run onViewClicked several times.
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
    AMPNewsProductsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the activity reachable.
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

    // The listener's closure captures target, so removing it stops the fab from keeping the
    // activity reachable.
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
  }
}
