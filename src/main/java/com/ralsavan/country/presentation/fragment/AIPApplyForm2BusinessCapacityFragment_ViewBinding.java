/*
 * Butter Knife binding for AIPApplyForm2BusinessCapacityFragment. The constructor finds each view
 * by id in the source layout, casts it and stores it in the fragment's fields. Clicks on the
 * main-products text, the industry text and the next button all go to the fragment's single
 * onClick(View), so that handler must tell them apart by view id. The three clickable views are
 * also kept here so that unbind() can detach their listeners. unbind() must follow construction,
 * and it may succeed only once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Keeps the fragment only until unbind(). A null target marks the bindings as already cleared.
 */
public class AIPApplyForm2BusinessCapacityFragment_ViewBinding implements Unbinder {
  private AIPApplyForm2BusinessCapacityFragment target;

  /**
   * The fields named view* keep the clicked views themselves, because the fragment's fields are
   * nulled before the listeners are removed.
   */
  private View viewTvMainProducts;

  private View viewTvIndustry;

  private View viewBtNext;

  public AIPApplyForm2BusinessCapacityFragment_ViewBinding(final AIPApplyForm2BusinessCapacityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks this id. The description
    // string goes into that message. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_main_products, "field 'tvMainProducts' and method 'onClick'");
    target.tvMainProducts = Utils.castView(view, R.id.tv_main_products, "field 'tvMainProducts'", TextView.class);
    viewTvMainProducts = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the main thread
    // re-enables clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewTvIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The purchasing-records, shop-photo and warehouse lists are bound without click handlers, so
    // they are never stored in view* fields.
    target.rvPurchasRecords = Utils.findRequiredViewAsType(source, R.id.rv_purchasing_records, "field 'rvPurchasRecords'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvShopPhotos = Utils.findRequiredViewAsType(source, R.id.rv_shop_photos, "field 'rvShopPhotos'", RecyclerView.class);
    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse_photos, "field 'rvWarehouse'", RecyclerView.class);
    // The ten EditText fields are only looked up and cast. Reading or checking their text is left
    // to the fragment.
    target.etWholesalePercent = Utils.findRequiredViewAsType(source, R.id.et_wholesale_percent, "field 'etWholesalePercent'", EditText.class);
    target.etTetailPercent = Utils.findRequiredViewAsType(source, R.id.et_tetail_percent, "field 'etTetailPercent'", EditText.class);
    target.etNumberEmployees = Utils.findRequiredViewAsType(source, R.id.et_number_employees, "field 'etNumberEmployees'", EditText.class);
    target.etNumberShops = Utils.findRequiredViewAsType(source, R.id.et_number_shops, "field 'etNumberShops'", EditText.class);
    target.etAnnualTurnoverKsh = Utils.findRequiredViewAsType(source, R.id.et_annual_turnover_ksh, "field 'etAnnualTurnoverKsh'", EditText.class);
    target.etAvailableFundsKsh = Utils.findRequiredViewAsType(source, R.id.et_available_funds_ksh, "field 'etAvailableFundsKsh'", EditText.class);
    target.etNumberWarehouses = Utils.findRequiredViewAsType(source, R.id.et_number_warehouses, "field 'etNumberWarehouses'", EditText.class);
    target.etNumberWarehousesTotalArea = Utils.findRequiredViewAsType(source, R.id.et_number_warehouses_total_area, "field 'etNumberWarehousesTotalArea'", EditText.class);
    target.etPurchasingCapacityKshPerYear = Utils.findRequiredViewAsType(source, R.id.et_purchasing_capacity_ksh_per_year, "field 'etPurchasingCapacityKshPerYear'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled first, so a second unbind() fails
    // the null check instead of clearing twice.
    AIPApplyForm2BusinessCapacityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to views from a destroyed
    // layout.
    target.tvMainProducts = null;
    target.tvIndustry = null;
    target.rvPurchasRecords = null;
    target.btNext = null;
    target.rvShopPhotos = null;
    target.rvWarehouse = null;
    target.etWholesalePercent = null;
    target.etTetailPercent = null;
    target.etNumberEmployees = null;
    target.etNumberShops = null;
    target.etAnnualTurnoverKsh = null;
    target.etAvailableFundsKsh = null;
    target.etNumberWarehouses = null;
    target.etNumberWarehousesTotalArea = null;
    target.etPurchasingCapacityKshPerYear = null;
    target.etRemark = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener.
    viewTvMainProducts.setOnClickListener(null);
    viewTvMainProducts = null;
    viewTvIndustry.setOnClickListener(null);
    viewTvIndustry = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
