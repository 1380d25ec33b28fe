/*
 * Connects a SocialMainAdapter.ViewHolder to its inflated row. The constructor finds each required
 * view by id and stores it in the holder's fields. It also puts debounced click listeners on the
 * follow, like, comment, share and send views, and all of them call the holder's onClick. unbind
 * reverses this once: it clears the holder's view fields and removes the listeners, using the
 * clickable views kept in this object's own fields. The binding is meant to be built on the UI
 * thread.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;

/**
 * Binder that fills ViewHolder's BindView fields and wires its click handlers.
 */
public class SocialMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  private SocialMainAdapter.ViewHolder target;

  /**
   * The clickable views are kept here because unbind nulls the holder's fields before it removes
   * their listeners.
   */
  private View viewTvLike;

  private View viewTvComment;

  private View viewTvShare;

  private View viewTvFollow;

  private View viewTvSend;

  @UiThread
  public SocialMainAdapter$ViewHolder_ViewBinding(final SocialMainAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // row layout must contain every id bound here with a matching type.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // Each clickable view is found once, then cast for the field and kept for later listener
    // removal. The description names both the field and the method, for use in error messages.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step posted by the first one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivStoryPic1 = Utils.findRequiredViewAsType(source, R.id.iv_story_pic_1, "field 'ivStoryPic1'", ImageView.class);
    target.ivStoryPic2 = Utils.findRequiredViewAsType(source, R.id.iv_story_pic_2, "field 'ivStoryPic2'", ImageView.class);
    target.ivStoryPic3 = Utils.findRequiredViewAsType(source, R.id.iv_story_pic_3, "field 'ivStoryPic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.comments_view, "field 'commentsView'", CommentsView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialMainAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvCreateTime = null;
    target.tvFollow = null;
    target.tvContent = null;
    target.ivStoryPic1 = null;
    target.ivStoryPic2 = null;
    target.ivStoryPic3 = null;
    target.tvLike = null;
    target.tvComment = null;
    target.tvShare = null;
    target.commentsView = null;
    target.etComment = null;
    target.tvSend = null;

    // Removing the listeners drops the anonymous listeners' references to the holder.
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
