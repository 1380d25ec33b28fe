/*
 * Binds the income-info screen's source and explanation fields and its photo grid by view id, and
 * nulls those fields on unbind. Without an explicit source view, the lookup uses the window's
 * decor view. findRequiredViewAsType throws when an id is missing or its view has another type.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class CreditApplyAddIncomeInfoActivity_ViewBinding implements Unbinder {
  private CreditApplyAddIncomeInfoActivity target;

  public CreditApplyAddIncomeInfoActivity_ViewBinding(CreditApplyAddIncomeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditApplyAddIncomeInfoActivity_ViewBinding(CreditApplyAddIncomeInfoActivity target, View source) {
    this.target = target;

    target.etCreditIncomeSource = Utils.findRequiredViewAsType(source, R.id.et_credit_income_source, "field 'etCreditIncomeSource'", EditText.class);
    target.etCreditExplanation = Utils.findRequiredViewAsType(source, R.id.et_credit_explanation, "field 'etCreditExplanation'", EditText.class);
    target.rvIncomePhotos = Utils.findRequiredViewAsType(source, R.id.rv_income_photos, "field 'rvIncomePhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditApplyAddIncomeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching the activity
    // again.
    this.target = null;

    target.etCreditIncomeSource = null;
    target.etCreditExplanation = null;
    target.rvIncomePhotos = null;
  }
}
