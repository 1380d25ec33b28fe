/*
 * Binds the views of a SelectedProductsActivity and removes that binding later. The constructor
 * looks up each required view under the given root, assigns it to the activity's field, and gives
 * the add and done views debounced click listeners that both forward to the activity's onClick.
 * unbind undoes this once: it clears the activity's view fields and detaches both listeners.
 * target serves as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SelectedProductsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets unbind tell a live binding from a cleared one.
   */
  private SelectedProductsActivity target;

  /**
   * Holds the tv_select_add view so unbind can detach its click listener after the activity's
   * field has been nulled.
   */
  private View view7f080195;

  private View view7f080193;

  public SelectedProductsActivity_ViewBinding(SelectedProductsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedProductsActivity_ViewBinding(final SelectedProductsActivity target, View source) {
    this.target = target;

    View view;
    target.rvProductsSelected = Utils.findRequiredViewAsType(source, R.id.rv_products_select, "field 'rvProductsSelected'", RecyclerView.class);
    target.ivGoodsNumber = Utils.findRequiredViewAsType(source, R.id.iv_goods_number, "field 'ivGoodsNumber'", TextView.class);
    target.ivGoodsAmount = Utils.findRequiredViewAsType(source, R.id.iv_goods_amount, "field 'ivGoodsAmount'", TextView.class);
    target.pageNoData = Utils.findRequiredViewAsType(source, R.id.page_no_data, "field 'pageNoData'", LinearLayout.class);
    // The view is fetched once as a plain View and then cast, so the same reference serves the
    // typed field, the listener and the stored view field.
    view = Utils.findRequiredView(source, R.id.tv_select_add, "field 'tvSelectAdd' and method 'onClick'");
    target.tvSelectAdd = Utils.castView(view, R.id.tv_select_add, "field 'tvSelectAdd'", TextView.class);
    view7f080195 = view;
    // ButterKnife's debouncing listener lets rapid repeated taps through only once, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClick, so the activity has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.rvProductsSelected = null;
    target.ivGoodsNumber = null;
    target.ivGoodsAmount = null;
    target.pageNoData = null;
    target.tvSelectAdd = null;
    target.tvDone = null;

    // Removing the listeners drops the anonymous listeners that hold the activity.
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
  }
}
