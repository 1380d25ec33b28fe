/*
 * Looks up the question row's TextView in the item view, stores it on the holder and sends its
 * clicks through a debouncing listener to the holder's onItemClicked. unbind reverses both steps
 * and may run only once per binding, since a second call finds target null and throws.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class ADPQuestionSpinnerPopupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ADPQuestionSpinnerPopupAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view after the holder field is
   * cleared.
   */
  private View tvQuestionItemView;

  public ADPQuestionSpinnerPopupAdapter$ViewHolder_ViewBinding(
      final ADPQuestionSpinnerPopupAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_question_item, "field 'tvQuestionItem' and method 'onItemClicked'");
    target.tvQuestionItem = Utils.castView(view, R.id.tv_question_item, "field 'tvQuestionItem'", TextView.class);
    tvQuestionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ADPQuestionSpinnerPopupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionItem = null;

    tvQuestionItemView.setOnClickListener(null);
    tvQuestionItemView = null;
  }
}
