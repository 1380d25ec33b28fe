/*
 * Connects each view field of AMPCommissionDetailActivity to its view by id, and clears those
 * fields again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Each lookup must find a view of the stated
 * class, or the binding stops with an error that names the field. unbind works once: after that,
 * target is null and a second call throws.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AMPCommissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. unbind nulls it so that a repeat call can be detected.
   */
  private AMPCommissionDetailActivity target;

  public AMPCommissionDetailActivity_ViewBinding(AMPCommissionDetailActivity target) {
    // Uses the whole window's decor view as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public AMPCommissionDetailActivity_ViewBinding(AMPCommissionDetailActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has a
    // different type.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.orderCompletedDate = Utils.findRequiredViewAsType(source, R.id.order_completed_date, "field 'orderCompletedDate'", TextView.class);
    target.buyer = Utils.findRequiredViewAsType(source, R.id.buyer, "field 'buyer'", TextView.class);
    target.originalSupplier = Utils.findRequiredViewAsType(source, R.id.original_supplier, "field 'originalSupplier'", TextView.class);
    target.ampEStoreOrderFrom = Utils.findRequiredViewAsType(source, R.id.amp_e_store_order_from, "field 'ampEStoreOrderFrom'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.platformCommissionRate = Utils.findRequiredViewAsType(source, R.id.platform_commission_rate, "field 'platformCommissionRate'", TextView.class);
    target.marketingCommissionsRate = Utils.findRequiredViewAsType(source, R.id.marketing_commissions_rate, "field 'marketingCommissionsRate'", TextView.class);
    target.salesCommissionRate = Utils.findRequiredViewAsType(source, R.id.sales_commission_rate, "field 'salesCommissionRate'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.yourCommission = Utils.findRequiredViewAsType(source, R.id.your_commission, "field 'yourCommission'", TextView.class);
    // The six rows are RelativeLayouts, matching the field types declared in the activity.
    target.llSupplier = Utils.findRequiredViewAsType(source, R.id.ll_supplier, "field 'llSupplier'", RelativeLayout.class);
    target.llPlatformCommissionRate = Utils.findRequiredViewAsType(source, R.id.ll_platform_commission_rate, "field 'llPlatformCommissionRate'", RelativeLayout.class);
    target.llMarketingCommissionsRate = Utils.findRequiredViewAsType(source, R.id.ll_marketing_commissions_rate, "field 'llMarketingCommissionsRate'", RelativeLayout.class);
    target.llOriginalSupplier = Utils.findRequiredViewAsType(source, R.id.ll_original_supplier, "field 'llOriginalSupplier'", RelativeLayout.class);
    target.llAmpEStoreOrderFrom = Utils.findRequiredViewAsType(source, R.id.ll_amp_e_store_order_from, "field 'llAmpEStoreOrderFrom'", RelativeLayout.class);
    target.llSalesCommissionRate = Utils.findRequiredViewAsType(source, R.id.ll_sales_commission_rate, "field 'llSalesCommissionRate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AMPCommissionDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object lives on.
    target.orderNo = null;
    target.orderDate = null;
    target.orderType = null;
    target.orderStatus = null;
    target.orderCompletedDate = null;
    target.buyer = null;
    target.originalSupplier = null;
    target.ampEStoreOrderFrom = null;
    target.level = null;
    target.supplier = null;
    target.orderAmount = null;
    target.platformCommissionRate = null;
    target.marketingCommissionsRate = null;
    target.salesCommissionRate = null;
    target.tvCommission = null;
    target.yourCommission = null;
    target.llSupplier = null;
    target.llPlatformCommissionRate = null;
    target.llMarketingCommissionsRate = null;
    target.llOriginalSupplier = null;
    target.llAmpEStoreOrderFrom = null;
    target.llSalesCommissionRate = null;
  }
}
