/*
 * Binds the AMP suppliers header holder to its layout: the constructor resolves four views by id
 * into the holder's fields and attaches a debouncing click listener on the "more" row that
 * forwards to the holder's onClick. The clicked view is kept in a field so that unbind can remove
 * its listener after clearing the target and the four fields.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class MarketAMPSupHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {

    private MarketAMPSupHeaderDelegate.ViewHolder target;
    private View llFlashSaleMoreView;

    @UiThread
    public MarketAMPSupHeaderDelegate$ViewHolder_ViewBinding(final MarketAMPSupHeaderDelegate.ViewHolder target, View
            source) {
        this.target = target;

        target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'",
                TextView.class);
        target.ivFlashSaleArrow = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_arrow, "field 'ivFlashSaleArrow'",
                ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "field 'llFlashSaleMore' and method 'onClick'");
        // Looking the view up once and then casting lets the same reference serve both the field
        // and the listener; castView throws IllegalStateException if the view is not a
        // LinearLayout.
        target.llFlashSaleMore = Utils.castView(view, R.id.ll_flash_sale_more, "field 'llFlashSaleMore'", LinearLayout.class);
        llFlashSaleMoreView = view;
        // The debouncing listener ignores repeated taps that land before the main thread
        // re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.rlFlashSaleBar = Utils.findRequiredViewAsType(source, R.id.rl_flash_sale_bar, "field 'rlFlashSaleBar'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketAMPSupHeaderDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFlashSaleTitle = null;
        target.ivFlashSaleArrow = null;
        target.llFlashSaleMore = null;
        target.rlFlashSaleBar = null;

        llFlashSaleMoreView.setOnClickListener(null);
        llFlashSaleMoreView = null;
    }
}
