/*
 * Connects MailReplyActivity's annotated view fields and its submit handler to the views in the
 * given hierarchy. The constructor looks up each view by id and fails if any required view is
 * absent. unbind nulls every field, detaches the click listener and clears target, so the binding
 * can be released only once.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class MailReplyActivity_ViewBinding implements Unbinder {
  private MailReplyActivity target;

  private View view7f0901a0;

  public MailReplyActivity_ViewBinding(MailReplyActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MailReplyActivity_ViewBinding(final MailReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvMailContactTitleTo = Utils.findRequiredViewAsType(source, R.id.tv_mail_contact_title_to, "field 'tvMailContactTitleTo'", TextView.class);
    target.tvMailContactToUser = Utils.findRequiredViewAsType(source, R.id.tv_mail_contact_to_user, "field 'tvMailContactToUser'", TextView.class);
    target.tvMailContactTitleSubject = Utils.findRequiredViewAsType(source, R.id.tv_mail_contact_title_subject, "field 'tvMailContactTitleSubject'", TextView.class);
    target.tvMailContactSubject = Utils.findRequiredViewAsType(source, R.id.tv_mail_contact_subject, "field 'tvMailContactSubject'", TextView.class);
    target.etMailContactReplyContent = Utils.findRequiredViewAsType(source, R.id.et_mail_contact_reply_content, "field 'etMailContactReplyContent'", EditText.class);
    target.flHolderViewContainerPhoto = Utils.findRequiredViewAsType(source, R.id.fl_holder_view_container_photo, "field 'flHolderViewContainerPhoto'", FrameLayout.class);
    // The submit button serves as both a field and a click target, so it is found once and then
    // cast. It is also kept in view7f0901a0 so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_replay_post_submit, "field 'btReplayPostSubmit' and method 'onSubmit'");
    target.btReplayPostSubmit = Utils.castView(view, R.id.bt_replay_post_submit, "field 'btReplayPostSubmit'", Button.class);
    view7f0901a0 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap on submit does not call onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MailReplyActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMailContactTitleTo = null;
    target.tvMailContactToUser = null;
    target.tvMailContactTitleSubject = null;
    target.tvMailContactSubject = null;
    target.etMailContactReplyContent = null;
    target.flHolderViewContainerPhoto = null;
    target.btReplayPostSubmit = null;
    target.container = null;
    target.rvPhotos = null;

    // The anonymous listener holds a reference to the activity, so detaching it lets the activity
    // be released along with its views.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
  }
}
