/*
 * Connects GroupDealOrderPaymentSuccessActivity to its layout. The constructor looks up each
 * required view by id, casts it, stores it in the activity's field, and wires the two buttons to
 * the activity's onClick through debouncing listeners. unbind may run only once; it nulls every
 * field and detaches both listeners so the views can be released.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class GroupDealOrderPaymentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private GroupDealOrderPaymentSuccessActivity target;

  /**
   * Kept so that unbind can remove the listener set on the invite button.
   */
  private View view7f0901cf;

  /**
   * Kept so that unbind can remove the listener set on the order detail button.
   */
  private View view7f0901df;

  public GroupDealOrderPaymentSuccessActivity_ViewBinding(
      GroupDealOrderPaymentSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GroupDealOrderPaymentSuccessActivity_ViewBinding(
      final GroupDealOrderPaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tlToolBar = Utils.findRequiredViewAsType(source, R.id.tl_tool_bar, "field 'tlToolBar'", Toolbar.class);
    target.tvCreateSuccessAndRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_create_success_and_remain_num, "field 'tvCreateSuccessAndRemainNum'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite_now, "field 'btnInviteNow' and method 'onClick'");
    target.btnInviteNow = Utils.castView(view, R.id.btn_invite_now, "field 'btnInviteNow'", TextView.class);
    view7f0901cf = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, which damps double taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup and wiring as the invite button, stored in view7f0901df.
    view = Utils.findRequiredView(source, R.id.btn_view_order_detail, "field 'btnViewOrderDetail' and method 'onClick'");
    target.btnViewOrderDetail = Utils.castView(view, R.id.btn_view_order_detail, "field 'btnViewOrderDetail'", TextView.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInvitorHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_invitor_head_pic, "field 'ivInvitorHeadPic'", ImageView.class);
    target.tvInvitorName = Utils.findRequiredViewAsType(source, R.id.tv_invitor_name, "field 'tvInvitorName'", TextView.class);
    target.tvInvitorTag = Utils.findRequiredViewAsType(source, R.id.tv_invitor_tag, "field 'tvInvitorTag'", TextView.class);
    target.tvInvitorTime = Utils.findRequiredViewAsType(source, R.id.tv_invitor_time, "field 'tvInvitorTime'", TextView.class);
    target.groupQrcode = Utils.findRequiredViewAsType(source, R.id.group_qrcode, "field 'groupQrcode'", ImageView.class);
    target.iv_share_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_share_qrcode, "field 'iv_share_qrcode'", ImageView.class);
    target.fram_container = Utils.findRequiredViewAsType(source, R.id.fram_container, "field 'fram_container'", FrameLayout.class);
    target.ll_qrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'll_qrcode'", FrameLayout.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDealOrderPaymentSuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.tlToolBar = null;
    target.tvCreateSuccessAndRemainNum = null;
    target.tvCountDownTime = null;
    target.btnInviteNow = null;
    target.btnViewOrderDetail = null;
    target.ivInvitorHeadPic = null;
    target.tvInvitorName = null;
    target.tvInvitorTag = null;
    target.tvInvitorTime = null;
    target.groupQrcode = null;
    target.iv_share_qrcode = null;
    target.fram_container = null;
    target.ll_qrcode = null;
    target.tvDownload = null;

    // Removing the listeners drops their references to the activity.
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
  }
}
