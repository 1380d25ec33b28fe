/*
 * Connects a ProductItemAdatper.ViewHolder to its item layout. The constructor looks up each
 * required view by id, stores it in the holder's field and attaches click listeners that call the
 * holder's onItemClicked and onViewClicked. unbind reverses this by nulling the holder's fields
 * and detaching both listeners, and it may run only once per binding.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ProductItemAdatper$ViewHolder_ViewBinding implements Unbinder {
    public ProductItemAdatper$ViewHolder_ViewBinding(final ProductItemAdatper.ViewHolder target, View source) {
        this.target = target;

        View view;
        // The container is both a field and a click source, so it is looked up once and then cast.
        // findRequiredView throws if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'mLlContainer' and method 'onItemClicked'");
        target.mLlContainer = Utils.castView(view, R.id.ll_product_container, "field 'mLlContainer'", LinearLayout.class);
        // Kept so unbind can detach this listener later.
        llProductContainerView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
        target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProduct'", ImageView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'mTvDiscount'", TextView.class);
        target.mTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'mTvDiscountPrice'", TextView.class);
        target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);

        // The cart icon has no holder field and only its click is wired, so the view is kept here
        // just for unbind.
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
        ivCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProductItemAdatper.ViewHolder target = this.target;
        // A second unbind call fails here because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mIvProduct = null;
        target.mTvDiscount = null;
        target.mTvDiscountPrice = null;
        target.mTvNormalPrice = null;
        target.mTvProductName = null;

        llProductContainerView.setOnClickListener(null);
        llProductContainerView = null;

        ivCartView.setOnClickListener(null);
        ivCartView = null;
    }

    private ProductItemAdatper.ViewHolder target;

    private View llProductContainerView;
    private View ivCartView;
}
