/*
 * Connects a BuyingPostActivity to its layout views. The constructor looks up each required view
 * by id and stores it in the matching activity field. It also attaches debounced click listeners
 * to the back icon and the send button, and both forward to target.onClickV. unbind reverses this
 * by nulling every field and detaching both listeners, and it can succeed only once per binding. A
 * missing view, or one of the wrong type, fails during construction with the field or method named
 * in the error.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralsavan.country.framework.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class BuyingPostActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null. That null is how a second unbind call is detected.
   */
  private BuyingPostActivity target;

  /**
   * Kept only so unbind can remove the listener, which otherwise keeps holding the captured
   * activity.
   */
  private View viewIvTitleBack;

  private View viewBtDemandContactSend;

  /**
   * Uses the window's decor view as the root, so ids are searched in the whole window content. The
   * activity's content must be set before this runs, or the required lookups fail.
   */
  public BuyingPostActivity_ViewBinding(BuyingPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPostActivity_ViewBinding(final BuyingPostActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or not
    // of the given class.
    target.flHolderViewContainerInfo = Utils.findRequiredViewAsType(source, R.id.fl_holder_view_container_info, "field 'flHolderViewContainerInfo'", LinearLayout.class);
    target.flHolderViewContainerPhoto = Utils.findRequiredViewAsType(source, R.id.fl_holder_view_container_photo, "field 'flHolderViewContainerPhoto'", LinearLayout.class);
    target.etQuotePostMinOrder = Utils.findRequiredViewAsType(source, R.id.et_quote_post_min_order, "field 'etQuotePostMinOrder'", EditText.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", MyGridView.class);
    target.tvDemandQuoteBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_demand_quote_buyer_name, "field 'tvDemandQuoteBuyerName'", TextView.class);
    target.tvDemandQuoteProductName = Utils.findRequiredViewAsType(source, R.id.tv_demand_quote_product_name, "field 'tvDemandQuoteProductName'", TextView.class);
    target.etDemandQuoteProductName = Utils.findRequiredViewAsType(source, R.id.et_demand_quote_product_name, "field 'etDemandQuoteProductName'", EditText.class);
    target.etDemandQuoteProductDetail = Utils.findRequiredViewAsType(source, R.id.et_demand_quote_product_detail, "field 'etDemandQuoteProductDetail'", EditText.class);
    target.tvDemandQuoteShipTerm = Utils.findRequiredViewAsType(source, R.id.tv_demand_quote_ship_term, "field 'tvDemandQuoteShipTerm'", TextView.class);
    target.etQuotePostExpectedPrice = Utils.findRequiredViewAsType(source, R.id.et_quote_post_expected_price, "field 'etQuotePostExpectedPrice'", EditText.class);
    target.tvQuotePostExpectedCurrenyUnit = Utils.findRequiredViewAsType(source, R.id.tv_quote_post_expected_curreny_unit, "field 'tvQuotePostExpectedCurrenyUnit'", TextView.class);
    target.tvQuotePostExpectedQuantityUnit = Utils.findRequiredViewAsType(source, R.id.tv_quote_post_expected_quantity_unit, "field 'tvQuotePostExpectedQuantityUnit'", TextView.class);
    target.tvQuotePostExpectedMinOrderUnit = Utils.findRequiredViewAsType(source, R.id.tv_quote_post_expected_min_order_unit, "field 'tvQuotePostExpectedMinOrderUnit'", TextView.class);
    target.tvQuotePostPaymentTerm = Utils.findRequiredViewAsType(source, R.id.tv_quote_post_payment_term, "field 'tvQuotePostPaymentTerm'", TextView.class);
    target.etQuotePostTaxRate = Utils.findRequiredViewAsType(source, R.id.et_quote_post_tax_rate, "field 'etQuotePostTaxRate'", EditText.class);
    target.etDemandPostExpiredTime = Utils.findRequiredViewAsType(source, R.id.et_demand_post_expired_time, "field 'etDemandPostExpiredTime'", EditText.class);
    target.ll_buyer_head = Utils.findRequiredViewAsType(source, R.id.ll_buyer_head, "field 'll_buyer_head'", LinearLayout.class);
    // Click targets are looked up as plain Views because only a listener is attached, not a field.
    // The description names the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickV'");
    viewIvTitleBack = view;
    // The debouncing listener drops clicks that arrive before it re-enables, so a rapid double tap
    // calls onClickV once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onClickV must tell the back icon and the send
        // button apart by the view it receives.
        target.onClickV(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_demand_contact_send, "method 'onClickV'");
    viewBtDemandContactSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyingPostActivity target = this.target;
    // The check comes before anything is cleared, so a second unbind fails at once instead of
    // running into null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Activity code must not use them after
    // unbind.
    target.flHolderViewContainerInfo = null;
    target.flHolderViewContainerPhoto = null;
    target.etQuotePostMinOrder = null;
    target.gridView3 = null;
    target.tvDemandQuoteBuyerName = null;
    target.tvDemandQuoteProductName = null;
    target.etDemandQuoteProductName = null;
    target.etDemandQuoteProductDetail = null;
    target.tvDemandQuoteShipTerm = null;
    target.etQuotePostExpectedPrice = null;
    target.tvQuotePostExpectedCurrenyUnit = null;
    target.tvQuotePostExpectedQuantityUnit = null;
    target.tvQuotePostExpectedMinOrderUnit = null;
    target.tvQuotePostPaymentTerm = null;
    target.etQuotePostTaxRate = null;
    target.etDemandPostExpiredTime = null;
    target.ll_buyer_head = null;

    // The listeners are removed before the references are dropped, because the view objects may
    // still be reachable and would otherwise keep calling into the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtDemandContactSend.setOnClickListener(null);
    viewBtDemandContactSend = null;
  }
}
