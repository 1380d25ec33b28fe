/*
 * Attaches UserProfileInfoActivity to its profile layout. It fills the photo and the text fields
 * for name, contact, address and id details, then attaches debounced click listeners to the logout
 * button and to each row. Every listener forwards the tapped view to the activity's single
 * onClick, so that method has to branch on the view to know which row was chosen. The clickable
 * views are also held in private fields here, and unbind uses them to detach the listeners after
 * clearing the activity's fields.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class UserProfileInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the first unbind nulls it, so a second unbind fails fast.
   */
  private UserProfileInfoActivity target;

  /**
   * Each view field below exists only so unbind can detach the listener set in the constructor.
   */
  private View viewBtMoreLogout;

  private View viewRtFirstandlast;

  private View viewRtGender;

  private View viewRtNickname;

  private View viewRtUsername;

  private View viewRtInvitationCode;

  private View viewRtEmail;

  private View viewRtDepartment;

  private View viewRtPosition;

  private View viewRtMobile;

  private View viewRtFax;

  private View viewRtTel;

  private View viewRtBirthday;

  private View viewRlUserBind;

  private View viewRtAddress;

  private View viewRtPhoto;

  private View viewRtQrcode;

  private View viewTvCopy;

  /**
   * Searches from the window's decor view, so the activity's content view must be in place before
   * this runs.
   */
  public UserProfileInfoActivity_ViewBinding(UserProfileInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding fails at once, with an error naming the field, if any required id is missing or has
   * the wrong view type.
   */
  public UserProfileInfoActivity_ViewBinding(final UserProfileInfoActivity target, View source) {
    this.target = target;

    // Holds each clickable view through lookup, the optional cast, storage for unbind and listener
    // setup.
    View view;
    // Display-only views: bound as activity fields, with no listeners.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstname, "field 'tvFirstName'", TextView.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_lastname, "field 'tvLastName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // The fax and tel text views are display fields; their rows below are the click targets.
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvZip = Utils.findRequiredViewAsType(source, R.id.tv_zip, "field 'tvZip'", TextView.class);
    target.tvTogether = Utils.findRequiredViewAsType(source, R.id.tv_together, "field 'tvTogether'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // The logout button is both a field on the activity and a click source; looking it up once as
    // a View lets one object serve both.
    view = Utils.findRequiredView(source, R.id.bt_more_logout, "field 'btMoreLogout' and method 'onClick'");
    target.btMoreLogout = Utils.castView(view, R.id.bt_more_logout, "field 'btMoreLogout'", Button.class);
    viewBtMoreLogout = view;
    // The debouncing wrapper filters out rapid repeated taps before forwarding the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the button itself, so the activity's onClick sees the logout button's view.
        target.onClick(p0);
      }
    });
    // The first-and-last name, gender, nickname and username rows are kept as activity fields as
    // well as click sources.
    view = Utils.findRequiredView(source, R.id.rt_firstandlast, "field 'rtFirstAndLast' and method 'onClick'");
    target.rtFirstAndLast = Utils.castView(view, R.id.rt_firstandlast, "field 'rtFirstAndLast'", RelativeLayout.class);
    viewRtFirstandlast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_gender, "field 'rtGender' and method 'onClick'");
    target.rtGender = Utils.castView(view, R.id.rt_gender, "field 'rtGender'", RelativeLayout.class);
    viewRtGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_nickname, "field 'rtNickName' and method 'onClick'");
    target.rtNickName = Utils.castView(view, R.id.rt_nickname, "field 'rtNickName'", RelativeLayout.class);
    viewRtNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_username, "field 'rtUsername' and method 'onClick'");
    target.rtUsername = Utils.castView(view, R.id.rt_username, "field 'rtUsername'", RelativeLayout.class);
    viewRtUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each row is bound only for its click: the activity gets no field for it, only
    // the tapped view through onClick.
    view = Utils.findRequiredView(source, R.id.rt_invitation_code, "method 'onClick'");
    viewRtInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_email, "method 'onClick'");
    viewRtEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_department, "method 'onClick'");
    viewRtDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_position, "method 'onClick'");
    viewRtPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mobile, fax and tel rows all forward to onClick, so the activity must tell them apart by
    // view.
    view = Utils.findRequiredView(source, R.id.rt_mobile, "method 'onClick'");
    viewRtMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_fax, "method 'onClick'");
    viewRtFax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_tel, "method 'onClick'");
    viewRtTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_birthday, "method 'onClick'");
    viewRtBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id has an rl_ prefix, unlike the rt_ rows around it; the id must match the layout
    // exactly or binding fails.
    view = Utils.findRequiredView(source, R.id.rl_user_bind, "method 'onClick'");
    viewRlUserBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_address, "method 'onClick'");
    viewRtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo row is separate from ivPhoto above: the row takes the click, while ivPhoto is only
    // displayed.
    view = Utils.findRequiredView(source, R.id.rt_photo, "method 'onClick'");
    viewRtPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR code row has a listener but no field, like the other rows in this block.
    view = Utils.findRequiredView(source, R.id.rt_qrcode, "method 'onClick'");
    viewRtQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The copy text view is clickable too and reaches the same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Works once per binding; it does not undo the lookups, it only drops the references.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for nulling its fields after this.target is
    // cleared.
    UserProfileInfoActivity target = this.target;
    // Throws on a second unbind instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view field the constructor assigned, including the clickable rows that were also
    // stored as fields.
    target.ivPhoto = null;
    target.tvUsername = null;
    target.tvInvitationCode = null;
    target.tvFirstName = null;
    target.tvLastName = null;
    target.tvGender = null;
    target.tvNickName = null;
    target.tvEmail = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvMobile = null;
    target.tvFax = null;
    target.tvTel = null;
    target.tvBirthday = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvZip = null;
    target.tvTogether = null;
    target.tvId = null;
    target.btMoreLogout = null;
    target.rtFirstAndLast = null;
    target.rtGender = null;
    target.rtNickName = null;
    target.rtUsername = null;

    // Detaches all click listeners, which hold the activity through target, and drops the stored
    // views. This step runs after the fields are nulled and does not need target.
    viewBtMoreLogout.setOnClickListener(null);
    viewBtMoreLogout = null;
    viewRtFirstandlast.setOnClickListener(null);
    viewRtFirstandlast = null;
    viewRtGender.setOnClickListener(null);
    viewRtGender = null;
    viewRtNickname.setOnClickListener(null);
    viewRtNickname = null;
    viewRtUsername.setOnClickListener(null);
    viewRtUsername = null;
    viewRtInvitationCode.setOnClickListener(null);
    viewRtInvitationCode = null;
    viewRtEmail.setOnClickListener(null);
    viewRtEmail = null;
    viewRtDepartment.setOnClickListener(null);
    viewRtDepartment = null;
    viewRtPosition.setOnClickListener(null);
    viewRtPosition = null;
    viewRtMobile.setOnClickListener(null);
    viewRtMobile = null;
    viewRtFax.setOnClickListener(null);
    viewRtFax = null;
    viewRtTel.setOnClickListener(null);
    viewRtTel = null;
    viewRtBirthday.setOnClickListener(null);
    viewRtBirthday = null;
    viewRlUserBind.setOnClickListener(null);
    viewRlUserBind = null;
    viewRtAddress.setOnClickListener(null);
    viewRtAddress = null;
    viewRtPhoto.setOnClickListener(null);
    viewRtPhoto = null;
    viewRtQrcode.setOnClickListener(null);
    viewRtQrcode = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
