/*
 * Binds the fields of HomePageAMPDiscountNewHotDelegate.ViewHolder to the views in its row layout,
 * and routes clicks on the three title views to the holder's onClick. The constructor finds each
 * view by id and casts it to the field's type. It keeps the three clickable views so that unbind
 * can detach their listeners later. unbind clears every bound field and listener, and it may run
 * only once: a second call throws IllegalStateException.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.MyGridView;

public class HomePageAMPDiscountNewHotDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private HomePageAMPDiscountNewHotDelegate.ViewHolder target;

    /**
     * These three views are kept apart from the holder's fields so that unbind can still reach
     * them to remove their listeners after it has nulled those fields.
     */
    private View titleDiscountView;
    private View titleNewArrivalView;
    private View titleHotView;

    @UiThread
    public HomePageAMPDiscountNewHotDelegate$ViewHolder_ViewBinding(final HomePageAMPDiscountNewHotDelegate.ViewHolder target, View source) {
        this.target = target;

        target.tvDiscountOff = Utils.findRequiredViewAsType(source, R.id.tv_discount_off, "field 'tvDiscountOff'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_discount, "field 'titleDiscount' and method 'onClick'");
        target.titleDiscount = Utils.castView(view, R.id.title_discount, "field 'titleDiscount'", TextView.class);
        titleDiscountView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap on a
        // title posts one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_new_arrival, "field 'titleNewArrival' and method 'onClick'");
        target.titleNewArrival = Utils.castView(view, R.id.title_new_arrival, "field 'titleNewArrival'", TextView.class);
        titleNewArrivalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_hot, "field 'titleHot' and method 'onClick'");
        target.titleHot = Utils.castView(view, R.id.title_hot, "field 'titleHot'", TextView.class);
        titleHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each required lookup throws when its id is missing from the layout or has the wrong view
        // type. The inflated layout must therefore contain all seven ids.
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
        target.gridviewNewArrival = Utils.findRequiredViewAsType(source, R.id.gridview_new_arrival, "field 'gridviewNewArrival'", MyGridView.class);
        target.gridviewHot = Utils.findRequiredViewAsType(source, R.id.gridview_hot, "field 'gridviewHot'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageAMPDiscountNewHotDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscountOff = null;
        target.titleDiscount = null;
        target.titleNewArrival = null;
        target.titleHot = null;
        target.gridview = null;
        target.gridviewNewArrival = null;
        target.gridviewHot = null;

        // Removing the listeners drops the anonymous classes that reference the holder, so the
        // views no longer keep it reachable.
        titleDiscountView.setOnClickListener(null);
        titleDiscountView = null;
        titleNewArrivalView.setOnClickListener(null);
        titleNewArrivalView = null;
        titleHotView.setOnClickListener(null);
        titleHotView = null;
    }
}
