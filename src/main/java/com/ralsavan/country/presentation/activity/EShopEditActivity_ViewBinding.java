/*
 * Binds the views of EShopEditActivity from a root view into the activity's fields and routes
 * clicks on fifteen views to the activity's single onViewClicked method; unbind reverses both.
 * Every listener is a DebouncingOnClickListener, so a second tap that follows the first too
 * closely is dropped. Each clickable view is also kept in a private field of this class, so unbind
 * can still remove its listener after the activity's fields are cleared. Four of them have no
 * activity field at all: the QR code row, the domain row, the introduction row and the share
 * button. unbind throws if called a second time.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ralsavan.country.framework.ui.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class EShopEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as its already-cleared flag.
   */
  private EShopEditActivity target;

  /**
   * Holds the same view as target.etShopName, so unbind can detach its listener after that field
   * is nulled.
   */
  private View viewEtShopName;

  private View viewEtFirstName;

  private View viewTvPhonePrefix;

  private View viewEtMobile;

  private View viewEtQq;

  private View viewEtWechat;

  private View viewEtEmail;

  private View viewIvShare;

  private View viewRlShopLogo;

  private View viewRlRegion;

  private View viewBtPreview;

  /**
   * No activity field refers to this row, so this reference is the only way unbind can reach its
   * listener.
   */
  private View viewRlEshopQrcode;

  private View viewRlDomain;

  private View viewRlEshopIntroduction;

  private View viewBtShare;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public EShopEditActivity_ViewBinding(EShopEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EShopEditActivity_ViewBinding(final EShopEditActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, then cast for the field and kept for unbind.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type. The quoted
    // text names the field in that error.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content_layout, "field 'mainContent'", ConstraintLayout.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopNameArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_name_arrow, "field 'ivShopNameArrow'", ImageView.class);
    // The description names both the field and the method, so an error for a missing view tells
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.et_shop_name, "field 'etShopName' and method 'onViewClicked'");
    target.etShopName = Utils.castView(view, R.id.et_shop_name, "field 'etShopName'", TextView.class);
    viewEtShopName = view;
    // Every listener forwards the clicked view to the same onViewClicked, which can only tell them
    // apart by that view, such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEshopIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_eshop_introduction, "field 'tvEshopIntroduction'", TextView.class);
    // The id et_first_name feeds the field etContactName; a search by either name alone will not
    // find the other.
    view = Utils.findRequiredView(source, R.id.et_first_name, "field 'etContactName' and method 'onViewClicked'");
    target.etContactName = Utils.castView(view, R.id.et_first_name, "field 'etContactName'", TextView.class);
    viewEtFirstName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_prefix, "field 'tvPhonePrefix' and method 'onViewClicked'");
    target.tvPhonePrefix = Utils.castView(view, R.id.tv_phone_prefix, "field 'tvPhonePrefix'", TextView.class);
    viewTvPhonePrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_mobile, "field 'etMobile' and method 'onViewClicked'");
    target.etMobile = Utils.castView(view, R.id.et_mobile, "field 'etMobile'", TextView.class);
    viewEtMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_qq, "field 'etQQ' and method 'onViewClicked'");
    target.etQQ = Utils.castView(view, R.id.et_qq, "field 'etQQ'", TextView.class);
    viewEtQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_wechat, "field 'etWeChat' and method 'onViewClicked'");
    target.etWeChat = Utils.castView(view, R.id.et_wechat, "field 'etWeChat'", TextView.class);
    viewEtWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onViewClicked'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", TextView.class);
    viewEtEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound for display only and get no listener, so unbind just nulls their
    // fields.
    target.tvSelectedRegion = Utils.findRequiredViewAsType(source, R.id.tv_selected_region, "field 'tvSelectedRegion'", TextView.class);
    target.ivRegionArrow = Utils.findRequiredViewAsType(source, R.id.iv_region_arrow, "field 'ivRegionArrow'", ImageView.class);
    target.tvSelectedDomain = Utils.findRequiredViewAsType(source, R.id.tv_selected_domain, "field 'tvSelectedDomain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopLogo = Utils.findRequiredViewAsType(source, R.id.tv_shop_logo, "field 'tvShopLogo'", TextView.class);
    target.ivShopLogoArrow = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo_arrow, "field 'ivShopLogoArrow'", ImageView.class);
    target.tvEshopType = Utils.findRequiredViewAsType(source, R.id.tv_eshop_type, "field 'tvEshopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_logo, "field 'rlShopLogo' and method 'onViewClicked'");
    target.rlShopLogo = Utils.castView(view, R.id.rl_shop_logo, "field 'rlShopLogo'", RelativeLayout.class);
    viewRlShopLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
    target.rlRegion = Utils.castView(view, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    viewRlRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preview, "field 'btPreview' and method 'onViewClicked'");
    target.btPreview = Utils.castView(view, R.id.bt_preview, "field 'btPreview'", Button.class);
    viewBtPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNoEShop, rlWechat and rlQq are bound without listeners.
    target.tvNoEShop = Utils.findRequiredViewAsType(source, R.id.tv_no_eshop, "field 'tvNoEShop'", TextView.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    // This view is bound only for its click; the description names no field, and nothing is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.rl_eshop_qrcode, "method 'onViewClicked'");
    viewRlEshopQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_domain, "method 'onViewClicked'");
    viewRlDomain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eshop_introduction, "method 'onViewClicked'");
    viewRlEshopIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    viewBtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The member is copied and nulled before anything else, so a second call hits the
    // IllegalStateException instead of clearing twice.
    EShopEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity; this list must match those
    // assignments, or a view would stay referenced after unbind.
    target.mainContent = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.ivShopNameArrow = null;
    target.etShopName = null;
    target.tvEshopIntroduction = null;
    target.etContactName = null;
    target.tvPhonePrefix = null;
    target.etMobile = null;
    target.etQQ = null;
    target.etWeChat = null;
    target.etEmail = null;
    target.tvSelectedRegion = null;
    target.ivRegionArrow = null;
    target.tvSelectedDomain = null;
    target.ivShare = null;
    target.tvShopLogo = null;
    target.ivShopLogoArrow = null;
    target.tvEshopType = null;
    target.rlShopLogo = null;
    target.rlRegion = null;
    target.btPreview = null;
    target.tvNoEShop = null;
    target.rlWechat = null;
    target.rlQq = null;

    // Each listener is removed before its reference is dropped. A view still on screen could
    // otherwise call onViewClicked on an activity whose fields are all null.
    viewEtShopName.setOnClickListener(null);
    viewEtShopName = null;
    viewEtFirstName.setOnClickListener(null);
    viewEtFirstName = null;
    viewTvPhonePrefix.setOnClickListener(null);
    viewTvPhonePrefix = null;
    viewEtMobile.setOnClickListener(null);
    viewEtMobile = null;
    viewEtQq.setOnClickListener(null);
    viewEtQq = null;
    viewEtWechat.setOnClickListener(null);
    viewEtWechat = null;
    viewEtEmail.setOnClickListener(null);
    viewEtEmail = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewRlShopLogo.setOnClickListener(null);
    viewRlShopLogo = null;
    viewRlRegion.setOnClickListener(null);
    viewRlRegion = null;
    viewBtPreview.setOnClickListener(null);
    viewBtPreview = null;
    viewRlEshopQrcode.setOnClickListener(null);
    viewRlEshopQrcode = null;
    viewRlDomain.setOnClickListener(null);
    viewRlDomain = null;
    viewRlEshopIntroduction.setOnClickListener(null);
    viewRlEshopIntroduction = null;
    viewBtShare.setOnClickListener(null);
    viewBtShare = null;
  }
}
