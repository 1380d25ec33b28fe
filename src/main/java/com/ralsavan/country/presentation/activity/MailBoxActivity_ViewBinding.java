/*
 * Fills the ViewPager, LinearLayout and TabLayout fields of MailBoxActivity from a source view,
 * and clears them in unbind. The one-argument constructor searches the activity's decor view.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.google.android.material.tabs.TabLayout;

public class MailBoxActivity_ViewBinding implements Unbinder {
  private MailBoxActivity target;

  public MailBoxActivity_ViewBinding(MailBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailBoxActivity_ViewBinding(MailBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails at bind time.
    target.vpMail = Utils.findRequiredViewAsType(source, R.id.vp_mail, "field 'vpMail'", ViewPager.class);
    target.llMailContainer = Utils.findRequiredViewAsType(source, R.id.ll_mail_container, "field 'llMailContainer'", LinearLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be reset before the views are cleared; a
    // second unbind call then throws.
    MailBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMail = null;
    target.llMailContainer = null;
    target.tlTabs = null;
  }
}
