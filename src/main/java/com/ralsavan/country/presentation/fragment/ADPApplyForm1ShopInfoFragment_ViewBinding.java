/*
 * Looks up the shop form's views by id in the fragment's layout and assigns them to the fragment's
 * fields. These are labels for industry, region and mobile prefix, edit fields for shop name,
 * address, contact and mobile, two MyGridView grids and the next button. Four views, the industry
 * row, the region row, the prefix arrow and the next button, send taps to the fragment's single
 * onClick, which tells them apart by id. unbind nulls every field, detaches those four listeners
 * and may run only once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ralsavan.country.framework.ui.view.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ADPApplyForm1ShopInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind nulls it to block a second call.
   */
  private ADPApplyForm1ShopInfoFragment target;

  /**
   * The four retained clickable views are kept only so unbind can remove their listeners.
   */
  private View viewActivityAdpApplyRlIndustry;

  private View viewBtNext;

  private View viewActivityEshopAddIvAddDown;

  private View viewActivityAdpApplyRlRegion;

  public ADPApplyForm1ShopInfoFragment_ViewBinding(final ADPApplyForm1ShopInfoFragment target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method bound to this id, and ends up in the
    // exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.activity_adp_apply_rl_industry, "field 'mRlIndustry' and method 'onClick'");
    target.mRlIndustry = Utils.castView(view, R.id.activity_adp_apply_rl_industry, "field 'mRlIndustry'", RelativeLayout.class);
    viewActivityAdpApplyRlIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only label; unlike the industry row above, it gets no listener.
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_tv_industry, "field 'mTvIndustry'", TextView.class);
    target.mEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_et_detailed_address, "field 'mEtDetailAddress'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_et_contact, "field 'mEtContact'", EditText.class);
    // findRequiredViewAsType casts to MyGridView and throws if the view at this id is of another
    // class.
    target.mMgv = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_mygridview, "field 'mMgv'", MyGridView.class);
    target.mMgvPermit = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_mygridview_permit, "field 'mMgvPermit'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the prefix arrow go to onClick; the prefix label mTvPrefix bound further down has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.activity_eshop_add_iv_add_down, "field 'mIvPrefixDown' and method 'onClick'");
    target.mIvPrefixDown = Utils.castView(view, R.id.activity_eshop_add_iv_add_down, "field 'mIvPrefixDown'", ImageView.class);
    viewActivityEshopAddIvAddDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_tv_region, "field 'mTvRegion'", TextView.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_et_shopname, "field 'mEtShopName'", EditText.class);
    // The region row is the last of the four clickable views; mTvRegion above is only its display
    // label.
    view = Utils.findRequiredView(source, R.id.activity_adp_apply_rl_region, "field 'mRlRegion' and method 'onClick'");
    target.mRlRegion = Utils.castView(view, R.id.activity_adp_apply_rl_region, "field 'mRlRegion'", RelativeLayout.class);
    viewActivityAdpApplyRlRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.activity_adp_apply_tv_mobile_prefix, "field 'mTvPrefix'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.activity_eshop_add_et_mobile, "field 'mEtMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    ADPApplyForm1ShopInfoFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of working on views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views.
    target.mRlIndustry = null;
    target.mTvIndustry = null;
    target.mEtDetailAddress = null;
    target.mEtContact = null;
    target.mMgv = null;
    target.mMgvPermit = null;
    target.btNext = null;
    target.mIvPrefixDown = null;
    target.mTvRegion = null;
    target.mEtShopName = null;
    target.mRlRegion = null;
    target.mTvPrefix = null;
    target.mEtMobile = null;

    // Removing each listener drops the view's reference to the inner listener, which holds the
    // fragment as target.
    viewActivityAdpApplyRlIndustry.setOnClickListener(null);
    viewActivityAdpApplyRlIndustry = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewActivityEshopAddIvAddDown.setOnClickListener(null);
    viewActivityEshopAddIvAddDown = null;
    viewActivityAdpApplyRlRegion.setOnClickListener(null);
    viewActivityAdpApplyRlRegion = null;
  }
}
