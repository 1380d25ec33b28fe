/*
 * Connects the AMP products holder's fields to views in its row layout and routes clicks on the
 * product arrow to the holder's onClick through a debouncing listener. The constructor fills six
 * fields and keeps the clickable view separately, so unbind can detach its listener after clearing
 * every field and the target. Unbind throws if it is called a second time.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class MarketAMPProductsDelegate$ViewHolder_ViewBinding implements Unbinder {
    private MarketAMPProductsDelegate.ViewHolder target;

    private View mArrowView;

    @UiThread
    public MarketAMPProductsDelegate$ViewHolder_ViewBinding(final MarketAMPProductsDelegate.ViewHolder target, View
            source) {
        this.target = target;

        // v_empty is bound as a plain View with no type check, since the holder only toggles its
        // visibility.
        target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        target.mBar = Utils.findRequiredViewAsType(source, R.id.rl_product_bar, "field 'mBar'",
                RelativeLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'",
                LinearLayout.class);
        target.mTvSelectedProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvSelectedProductTitle'", TextView
                .class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_product_arrow, "field 'mArrow' and method 'onClick'");
        // Despite its id prefix, this view must be a TextView in the layout, or castView throws
        // IllegalStateException naming the field mArrow.
        target.mArrow = Utils.castView(view, R.id.iv_product_arrow, "field 'mArrow'", TextView.class);
        mArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mRvSelectedProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvSelectedProduct'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketAMPProductsDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vEmpty = null;
        target.mBar = null;
        target.ll_content = null;
        target.mTvSelectedProductTitle = null;
        target.mArrow = null;
        target.mRvSelectedProduct = null;

        // Removing the listener drops its reference to the captured target, so the arrow view no
        // longer keeps the holder alive or calls onClick after unbind.
        mArrowView.setOnClickListener(null);
        mArrowView = null;
    }
}
