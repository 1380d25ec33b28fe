/*
 * Connects a HomePageDiscountNewHotDelegate.ViewHolder to its row. The constructor finds seven
 * views by id, stores them in the holder's fields, and gives each of the three title views a
 * debouncing click listener that forwards to the holder's onClick. The three title views are also
 * kept here so that unbind can remove their listeners after clearing the holder's fields.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.MyGridView;

public class HomePageDiscountNewHotDelegate$ViewHolder_ViewBinding implements Unbinder {
  private HomePageDiscountNewHotDelegate.ViewHolder target;

  private View titleDiscountView;

  private View titleNewArrivalView;

  private View titleHotView;

  @UiThread
  public HomePageDiscountNewHotDelegate$ViewHolder_ViewBinding(
      final HomePageDiscountNewHotDelegate.ViewHolder target, View source) {
    this.target = target;

    target.tvDiscountOff = Utils.findRequiredViewAsType(source, R.id.tv_discount_off, "field 'tvDiscountOff'", TextView.class);
    // One local is reused for each title in the same order: find the view, cast it into the holder
    // field, keep it for unbind, then attach the listener. findRequiredView throws if the id is
    // absent.
    View view;
    view = Utils.findRequiredView(source, R.id.title_discount, "field 'titleDiscount' and method 'onClick'");
    target.titleDiscount = Utils.castView(view, R.id.title_discount, "field 'titleDiscount'", TextView.class);
    titleDiscountView = view;
    // DebouncingOnClickListener drops clicks that follow an accepted one in quick succession, so a
    // rapid double tap reaches onClick once.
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
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.gridviewNewArrival = Utils.findRequiredViewAsType(source, R.id.gridview_new_arrival, "field 'gridviewNewArrival'", MyGridView.class);
    target.gridviewHot = Utils.findRequiredViewAsType(source, R.id.gridview_hot, "field 'gridviewHot'", MyGridView.class);
  }

  @Override
  public void unbind() {
    HomePageDiscountNewHotDelegate.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiscountOff = null;
    target.titleDiscount = null;
    target.titleNewArrival = null;
    target.titleHot = null;
    target.gridview = null;
    target.gridviewNewArrival = null;
    target.gridviewHot = null;

    // Each kept title view loses its listener, so none of these views still holds the callback
    // that points at the holder.
    titleDiscountView.setOnClickListener(null);
    titleDiscountView = null;
    titleNewArrivalView.setOnClickListener(null);
    titleNewArrivalView = null;
    titleHotView.setOnClickListener(null);
    titleHotView = null;
  }
}
