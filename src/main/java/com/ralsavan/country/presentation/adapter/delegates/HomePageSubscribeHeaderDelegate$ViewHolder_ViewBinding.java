/*
 * Wires the subscribe header holder to its inflated layout: the constructor looks up four views by
 * id, stores them in the holder's package-private fields, and attaches a debouncing click listener
 * on the "more" row that calls the holder's onClick. The binding keeps the target and the clicked
 * view so that unbind can later detach both.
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

public class HomePageSubscribeHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {

    private HomePageSubscribeHeaderDelegate.ViewHolder target;
    private View llFlashSaleMoreView;

    @UiThread
    public HomePageSubscribeHeaderDelegate$ViewHolder_ViewBinding(final HomePageSubscribeHeaderDelegate.ViewHolder target, View
            source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout or the view found there has another type.
        target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'",
                TextView.class);
        target.ivFlashSaleArrow = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_arrow, "field 'ivFlashSaleArrow'",
                ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_flash_sale_more, "field 'llFlashSaleMore' and method 'onClick'");
        target.llFlashSaleMore = Utils.castView(view, R.id.ll_flash_sale_more, "field 'llFlashSaleMore'", LinearLayout.class);
        llFlashSaleMoreView = view;
        // The anonymous listener captures the final target, so it has to be removed in unbind to
        // stop the view keeping the holder reachable.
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
        HomePageSubscribeHeaderDelegate.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind call fail fast with this
        // exception instead of touching views that were already released.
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
