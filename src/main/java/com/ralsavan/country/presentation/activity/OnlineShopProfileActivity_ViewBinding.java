/*
 * Binds OnlineShopProfileActivity's views from a root view. Four display fields are looked up by
 * id and cast to their types. Five clickable views get debounced listeners that all forward to the
 * activity's single onClick. The clickable views are kept in fields so unbind can detach their
 * listeners; unbind clears everything and may run only once.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ralsavan.country.framework.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class OnlineShopProfileActivity_ViewBinding implements Unbinder {
  private OnlineShopProfileActivity target;

  /**
   * Held only so unbind can remove the listener. The same holds for the other view fields below.
   */
  private View viewBtnOnlineShop;

  private View viewRtCompanyIntroduction;

  private View viewRtShopname;

  private View viewRtPhoto;

  private View viewRtQrcode;

  public OnlineShopProfileActivity_ViewBinding(OnlineShopProfileActivity target) {
    // Uses the activity's window decor view as the lookup root, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineShopProfileActivity_ViewBinding(final OnlineShopProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", AppCompatTextView.class);
    target.ivVerifiedSupplier = Utils.findRequiredViewAsType(source, R.id.iv_verified_supplier, "field 'ivVerifiedSupplier'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopName'", TextView.class);
    // The view variable is reused for each clickable view. Each view gets its own
    // DebouncingOnClickListener, which drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_online_shop, "method 'onClick'");
    viewBtnOnlineShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clicks reach one handler, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_company_introduction, "method 'onClick'");
    viewRtCompanyIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_shopname, "method 'onClick'");
    viewRtShopname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_photo, "method 'onClick'");
    viewRtPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_qrcode, "method 'onClick'");
    viewRtQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineShopProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of touching fields that are
    // already null.
    this.target = null;

    target.ivPhoto = null;
    target.tvSummary = null;
    target.ivVerifiedSupplier = null;
    target.tvShopName = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewBtnOnlineShop.setOnClickListener(null);
    viewBtnOnlineShop = null;
    viewRtCompanyIntroduction.setOnClickListener(null);
    viewRtCompanyIntroduction = null;
    viewRtShopname.setOnClickListener(null);
    viewRtShopname = null;
    viewRtPhoto.setOnClickListener(null);
    viewRtPhoto = null;
    viewRtQrcode.setOnClickListener(null);
    viewRtQrcode = null;
  }
}
