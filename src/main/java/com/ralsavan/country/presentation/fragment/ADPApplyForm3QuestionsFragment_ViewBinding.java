/*
 * Only the submit button is both stored in a field and clickable. The sign size text is looked up
 * just to attach its listener, so the fragment holds no field for it. unbind may run once; it
 * clears the three fields and detaches both listeners.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills ADPApplyForm3QuestionsFragment's BindView fields and wires its click handlers.
 */
public class ADPApplyForm3QuestionsFragment_ViewBinding implements Unbinder {
  private ADPApplyForm3QuestionsFragment target;

  private View viewBtnSubmit;

  /**
   * Kept only for unbind, since the sign size view has no field on the fragment.
   */
  private View viewTvSelectShopSignSize;

  @UiThread
  public ADPApplyForm3QuestionsFragment_ViewBinding(final ADPApplyForm3QuestionsFragment target, View source) {
    this.target = target;

    View view;
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
    target.rvShopPhotos = Utils.findRequiredViewAsType(source, R.id.rv_shop_photos, "field 'rvShopPhotos'", RecyclerView.class);
    // Fetched once as a View, so the same instance serves both the button field and its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    // Found only to attach the listener. If the id is missing from the layout, binding fails here.
    view = Utils.findRequiredView(source, R.id.tv_select_shop_sign_size, "method 'onSelectShopSignSize'");
    viewTvSelectShopSignSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectShopSignSize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ADPApplyForm3QuestionsFragment target = this.target;
    // A second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestions = null;
    target.rvShopPhotos = null;
    target.btnSubmit = null;

    // Detaching the listeners drops their hold on the fragment.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvSelectShopSignSize.setOnClickListener(null);
    viewTvSelectShopSignSize = null;
  }
}
