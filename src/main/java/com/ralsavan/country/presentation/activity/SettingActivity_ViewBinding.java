/*
 * Binds SettingActivity's annotated views and click handlers from a root view, and removes them in
 * unbind. The constructor looks up each required view and assigns the ones the activity keeps as
 * fields. It gives each of the eleven clickable views a debounced listener: nine forward to
 * onClick, and rl_acount and rl_delivery_address forward to onClick2. Each clickable view is also
 * held in a view field here so unbind can detach its listener after clearing the activity's
 * fields. target serves as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind nulls it first so a repeated call is caught.
   */
  private SettingActivity target;

  private View view7f0801f7;

  private View view7f080361;

  private View view7f080323;

  private View view7f080388;

  private View view7f080255;

  private View view7f08014c;

  private View view7f0802a4;

  private View view7f0802a2;

  private View view7f08018f;

  private View view7f080252;

  private View view7f0802c3;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail on a missing id or a wrong type instead of leaving a field null.
    // The quoted string names the field in that error.
    target.ivHeadProtrait = Utils.findRequiredViewAsType(source, R.id.iv_head_protrait, "field 'ivHeadProtrait'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llLoginProfile = Utils.findRequiredViewAsType(source, R.id.ll_login_profile, "field 'llLoginProfile'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // here for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_item_rigister, "field 'rlItemRigister' and method 'onClick'");
    target.rlItemRigister = Utils.castView(view, R.id.rl_item_rigister, "field 'rlItemRigister'", RelativeLayout.class);
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_login, "field 'rlItemLogin' and method 'onClick'");
    target.rlItemLogin = Utils.castView(view, R.id.rl_item_login, "field 'rlItemLogin'", RelativeLayout.class);
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_more_logout, "field 'btMoreLogout' and method 'onClick'");
    target.btMoreLogout = Utils.castView(view, R.id.bt_more_logout, "field 'btMoreLogout'", Button.class);
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The voice switch gets no click listener here. The activity attaches its checked-change
    // listener itself.
    target.switchVoiceReminder = Utils.findRequiredViewAsType(source, R.id.switch_voice_reminder, "field 'switchVoiceReminder'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rl_item_subscribe_setting, "field 'rlItemSubscribeSetting' and method 'onClick'");
    target.rlItemSubscribeSetting = Utils.castView(view, R.id.rl_item_subscribe_setting, "field 'rlItemSubscribeSetting'", RelativeLayout.class);
    view7f080388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_setting, "field 'rlSwitchSetting' and method 'onClick'");
    target.rlSwitchSetting = Utils.castView(view, R.id.rl_switch_setting, "field 'rlSwitchSetting'", RelativeLayout.class);
    view7f080255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_country = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'img_country'", ImageView.class);
    // These rows have no activity field and are only click targets, so this view field is the only
    // reference kept to them.
    view = Utils.findRequiredView(source, R.id.rl_security_center, "method 'onClick'");
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_hotline, "method 'onClick'");
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_about_us, "method 'onClick'");
    view7f0802a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onClick'");
    view7f08018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account and delivery-address rows go to onClick2, not onClick, so their ids must be
    // handled in that method.
    view = Utils.findRequiredView(source, R.id.rl_acount, "method 'onClick2'");
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delivery_address, "method 'onClick2'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind, or one after clearing, fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields this binding assigned.
    target.ivHeadProtrait = null;
    target.tvUserName = null;
    target.llLoginProfile = null;
    target.rlItemRigister = null;
    target.rlItemLogin = null;
    target.btMoreLogout = null;
    target.switchVoiceReminder = null;
    target.rlItemSubscribeSetting = null;
    target.rlSwitchSetting = null;
    target.img_country = null;

    // Every stored view is non-null here, because the constructor assigned all eleven and the
    // required lookups fail instead of returning null. Each listener is detached, then the
    // reference is dropped.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f080388.setOnClickListener(null);
    view7f080388 = null;
    view7f080255.setOnClickListener(null);
    view7f080255 = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
    view7f08018f.setOnClickListener(null);
    view7f08018f = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
