/*
 * Binds the discount product row: it looks up the image, the discount label, the name, the two
 * price texts and the container layout. It also gives the container a debounced click listener
 * that calls the holder's no-argument onClick. unbind clears the six fields and that listener, and
 * throws if it is called a second time.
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

public class ZyDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ZyDiscountAdapter.ViewHolder target;

    /**
     * Keeps the container so unbind can detach its listener.
     */
    private View view2131298151;

    public ZyDiscountAdapter$ViewHolder_ViewBinding(final ZyDiscountAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
        target.tvDiscountText = Utils.findRequiredViewAsType(source, R.id.tv_discount_text, "field 'tvDiscountText'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tvNormalPrice'", TextView.class);
        // The container is looked up untyped, then cast; the lookup throws if the id is missing or
        // the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'llProductContainer' and method 'onClick'");
        target.llProductContainer = Utils.castView(view, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
        view2131298151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded, because the holder's onClick takes no
                // argument.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ZyDiscountAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProductImage = null;
        target.tvDiscountText = null;
        target.tvProductName = null;
        target.tvDiscountPrice = null;
        target.tvNormalPrice = null;
        target.llProductContainer = null;

        view2131298151.setOnClickListener(null);
        view2131298151 = null;
    }
}
