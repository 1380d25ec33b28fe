/*
 * Hooks the post-story button to SocialMainFragment.onPostStory through a debouncing listener, and
 * unbind removes that listener exactly once.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills SocialMainFragment's BindView fields and wires its click handlers.
 */
public class SocialMainFragment_ViewBinding implements Unbinder {
  private SocialMainFragment target;

  private View viewIvPostStory;

  @UiThread
  public SocialMainFragment_ViewBinding(final SocialMainFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if iv_post_story is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_post_story, "method 'onPostStory'");
    viewIvPostStory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostStory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Only the listener needs clearing, since this binder sets no fields on the fragment.
    viewIvPostStory.setOnClickListener(null);
    viewIvPostStory = null;
  }
}
