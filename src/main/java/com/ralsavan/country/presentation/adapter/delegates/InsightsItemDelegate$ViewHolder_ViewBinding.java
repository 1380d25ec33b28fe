/*
 * Looks up the insight item's title text, content text and picture views by id in the item view
 * and stores them in the holder's fields. Each lookup throws if the id is missing or the view has
 * the wrong type, so the layout must contain all three. unbind nulls those fields, and a second
 * call throws.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

/**
 * Binder that fills the ViewHolder's BindView fields from its item view.
 */
public class InsightsItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated call is detected.
   */
  private InsightsItemDelegate.ViewHolder target;

  @UiThread
  public InsightsItemDelegate$ViewHolder_ViewBinding(InsightsItemDelegate.ViewHolder target, View source) {
    this.target = target;

    target.tvInsightsTitle = Utils.findRequiredViewAsType(source, R.id.tv_insights_title, "field 'tvInsightsTitle'", TextView.class);
    target.tvInsightsContent = Utils.findRequiredViewAsType(source, R.id.tv_insights_content, "field 'tvInsightsContent'", TextView.class);
    target.ivInsightsPic = Utils.findRequiredViewAsType(source, R.id.iv_insights_pic, "field 'ivInsightsPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsightsItemDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInsightsTitle = null;
    target.tvInsightsContent = null;
    target.ivInsightsPic = null;
  }
}
