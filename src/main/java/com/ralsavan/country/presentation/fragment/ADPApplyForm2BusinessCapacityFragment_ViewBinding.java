/*
 * Wires the business-capacity form fragment to its layout with ButterKnife. The constructor looks
 * up every view the fragment needs in the given source view, stores each one in a field of the
 * target, and attaches click listeners to four of them. The established-time text, the
 * more-information row, the signs row and the next button all send their clicks to the single
 * target.onClick(View), so that method must tell them apart by the view it receives. unbind undoes
 * the work by clearing the target's fields and detaching the listeners, and it may run only once
 * per binding.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import com.ralsavan.country.framework.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ADPApplyForm2BusinessCapacityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and that null also marks that the
   * bindings have been cleared.
   */
  private ADPApplyForm2BusinessCapacityFragment target;

  /**
   * The clickable views are kept in fields only so that unbind can detach their listeners later;
   * plain fields need no such reference.
   */
  private View viewTvEtablishedTime;

  private View viewActivityAdpApply2RlMoreinformations;

  private View viewActivityAdpApply2RlSigns;

  private View viewBtNext;

  public ADPApplyForm2BusinessCapacityFragment_ViewBinding(final ADPApplyForm2BusinessCapacityFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws IllegalStateException if the layout lacks the id or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // at bind time, not later when the view is used.
    target.mEtAvailableFundsKsh = Utils.findRequiredViewAsType(source, R.id.et_available_funds_ksh, "field 'mEtAvailableFundsKsh'", EditText.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_etablished_time, "field 'tvEtablishedTime' and method 'onClick'");
    target.tvEtablishedTime = Utils.castView(view, R.id.tv_etablished_time, "field 'tvEtablishedTime'", TextView.class);
    viewTvEtablishedTime = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled and the main thread has moved on. A quick double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtWareHousesArea = Utils.findRequiredViewAsType(source, R.id.et_number_warehouses_total_area, "field 'mEtWareHousesArea'", EditText.class);
    target.mEtWareHousesCounts = Utils.findRequiredViewAsType(source, R.id.et_number_warehouses, "field 'mEtWareHousesCounts'", EditText.class);
    target.mEtAnnualTurnoverKsh = Utils.findRequiredViewAsType(source, R.id.et_annual_turnover_ksh, "field 'mEtAnnualTurnoverKsh'", EditText.class);
    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse_photos, "field 'rvWarehouse'", RecyclerView.class);
    target.rvPurchasRecords = Utils.findRequiredViewAsType(source, R.id.rv_purchasing_records, "field 'rvPurchasRecords'", RecyclerView.class);
    target.mEtPurchasingCapacityKshPerYear = Utils.findRequiredViewAsType(source, R.id.et_purchasing_capacity_ksh_per_year, "field 'mEtPurchasingCapacityKshPerYear'", EditText.class);
    target.mEtEmployees = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_et_employees, "field 'mEtEmployees'", EditText.class);
    target.mEtShops = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_et_shops, "field 'mEtShops'", EditText.class);
    target.mEtWholesalePercent = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_et_wholesale_percent, "field 'mEtWholesalePercent'", EditText.class);
    target.mEtRetailPercent = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_et_retail_percent, "field 'mEtRetailPercent'", EditText.class);
    target.mMgv = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_mygridview, "field 'mMgv'", MyGridView.class);
    target.mLlMoreInformationContainer = Utils.findRequiredViewAsType(source, R.id.activity_adb_apply2_ll_container, "field 'mLlMoreInformationContainer'", LinearLayout.class);
    // Same pattern as the time field: the more-information row is stored, kept for unbind and
    // routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.activity_adp_apply2_rl_moreinformations, "field 'mRlMoreInformation' and method 'onClick'");
    target.mRlMoreInformation = Utils.castView(view, R.id.activity_adp_apply2_rl_moreinformations, "field 'mRlMoreInformation'", RelativeLayout.class);
    viewActivityAdpApply2RlMoreinformations = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_spinner_signs_hide, "field 'mSpinner'", AppCompatSpinner.class);
    target.mLlSignsHide = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_ll_signs_hide, "field 'mLlSignsHide'", LinearLayout.class);
    target.mChk = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_checkbox, "field 'mChk'", CheckBox.class);
    target.mEtSign = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply2_et_signs_hide, "field 'mEtSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_adp_apply2_rl_signs, "field 'mRlSign' and method 'onClick'");
    target.mRlSign = Utils.castView(view, R.id.activity_adp_apply2_rl_signs, "field 'mRlSign'", RelativeLayout.class);
    viewActivityAdpApply2RlSigns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button also goes to the shared onClick handler, so onClick can tell it apart only
    // by its id.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ADPApplyForm2BusinessCapacityFragment target = this.target;
    // A second unbind call throws here instead of passing silently, because target is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view tree, for example
    // when its view is destroyed while the fragment itself lives on.
    target.mEtAvailableFundsKsh = null;
    target.tvEtablishedTime = null;
    target.mEtWareHousesArea = null;
    target.mEtWareHousesCounts = null;
    target.mEtAnnualTurnoverKsh = null;
    target.rvWarehouse = null;
    target.rvPurchasRecords = null;
    target.mEtPurchasingCapacityKshPerYear = null;
    target.mEtEmployees = null;
    target.mEtShops = null;
    target.mEtWholesalePercent = null;
    target.mEtRetailPercent = null;
    target.mMgv = null;
    target.mLlMoreInformationContainer = null;
    target.mRlMoreInformation = null;
    target.mSpinner = null;
    target.mLlSignsHide = null;
    target.mChk = null;
    target.mEtSign = null;
    target.mRlSign = null;
    target.btNext = null;

    // Listeners are detached after the fields are cleared. Each anonymous listener captures the
    // target, so a listener left attached would keep the fragment reachable from the views.
    viewTvEtablishedTime.setOnClickListener(null);
    viewTvEtablishedTime = null;
    viewActivityAdpApply2RlMoreinformations.setOnClickListener(null);
    viewActivityAdpApply2RlMoreinformations = null;
    viewActivityAdpApply2RlSigns.setOnClickListener(null);
    viewActivityAdpApply2RlSigns = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
