/*
 * Connects a FlashSaleAdapter.ViewHolder to its row layout. The constructor looks up each
 * annotated field by view id and fails with a descriptive error if a view is missing or has the
 * wrong type. It also routes clicks on the container to the holder's onFlashSaleItemClicked.
 * unbind reverses all of this and may be called only once.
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

public class FlashSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FlashSaleAdapter.ViewHolder target;

    /**
     * Kept separately so unbind can detach the click listener after the target's fields are
     * nulled.
     */
    private View viewFlashSaleContainer;

    public FlashSaleAdapter$ViewHolder_ViewBinding(final FlashSaleAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivFlashSaleCover = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_cover, "field 'ivFlashSaleCover'", ImageView.class);
        target.tvFlashSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_title, "field 'tvFlashSaleTitle'", TextView.class);
        target.tvFlashSaleTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_time_left, "field 'tvFlashSaleTimeLeft'", TextView.class);
        // The description string is used only in the error thrown when the view is absent.
        View view = Utils.findRequiredView(source, R.id.ll_flash_sale_container, "field 'llFlashSaleContainer' and method 'onFlashSaleItemClicked'");
        target.llFlashSaleContainer = Utils.castView(view, R.id.ll_flash_sale_container, "field 'llFlashSaleContainer'", LinearLayout.class);
        viewFlashSaleContainer = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the previous one has
        // been handled, so a fast double tap calls the holder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlashSaleItemClicked();
            }
        });
        target.tvFlashSaleTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_time_day, "field 'tvFlashSaleTimeDay'", TextView.class);
        target.tvFlashSaleTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_time_hour, "field 'tvFlashSaleTimeHour'", TextView.class);
        target.tvFlashSaleTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_time_min, "field 'tvFlashSaleTimeMin'", TextView.class);
        target.tvFlashSaleTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_time_second, "field 'tvFlashSaleTimeSecond'", TextView.class);
    }

    @Override
    public void unbind() {
        FlashSaleAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFlashSaleCover = null;
        target.tvFlashSaleTitle = null;
        target.tvFlashSaleTimeLeft = null;
        target.llFlashSaleContainer = null;
        target.tvFlashSaleTimeDay = null;
        target.tvFlashSaleTimeHour = null;
        target.tvFlashSaleTimeMin = null;
        target.tvFlashSaleTimeSecond = null;

        // Detaching the listener drops the anonymous class's reference to the old target.
        viewFlashSaleContainer.setOnClickListener(null);
        viewFlashSaleContainer = null;
    }
}
