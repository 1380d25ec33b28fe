/*
 * Binds every @BindView field of MyAMPStoreActivity to its view under one root and sends taps on
 * fab to onViewClicked() and taps on iv_share to onClick(). Each field is looked up by id and must
 * exist with a matching type. unbind nulls all those fields and detaches the two click listeners,
 * and it can run only once per binding.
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

public class MyAMPStoreActivity_ViewBinding implements Unbinder {
    private MyAMPStoreActivity target;

    /**
     * Only the two clickable views are kept, because unbind has to remove their listeners.
     */
    private View view2131297264;
    private View view2131297879;

    public MyAMPStoreActivity_ViewBinding(MyAMPStoreActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public MyAMPStoreActivity_ViewBinding(final MyAMPStoreActivity target, View source) {
        this.target = target;

        View view;
        // Lookups are independent of one another, so their order does not have to match the order
        // the fields are declared in the activity.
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
        // The fab view is found once and used both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageButton.class);
        view2131297264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fab tap calls onViewClicked() with no arguments, which scrolls the list back
                // to the top.
                target.onViewClicked();
            }
        });
        target.mIvStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'mIvStoreLogo'", ImageView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        // ivShare is bound the same way, and its tap goes to the no-argument onClick(), which
        // posts a share message once store data is present.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view2131297879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the no-argument onClick; it does not get the tapped view.
                target.onClick();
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
        // The field llDrawableRight is filled from R.id.ll_drawable_left.
        target.llDrawableRight = Utils.findRequiredViewAsType(source, R.id.ll_drawable_left, "field 'llDrawableRight'", LinearLayout.class);
        target.llFrom = Utils.findRequiredViewAsType(source, R.id.ll_from, "field 'llFrom'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llPrice'", LinearLayout.class);
        target.dlDrawer = Utils.findRequiredViewAsType(source, R.id.dl_drawer, "field 'dlDrawer'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MyAMPStoreActivity target = this.target;
        // A second unbind throws because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree.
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
        target.mIvStoreLogo = null;
        target.mTvStoreName = null;
        target.ivShare = null;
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

        // Each listener is removed before its reference is dropped, so neither view still holds a
        // listener that points at the activity.
        view2131297264.setOnClickListener(null);
        view2131297264 = null;
        view2131297879.setOnClickListener(null);
        view2131297879 = null;
    }
}
