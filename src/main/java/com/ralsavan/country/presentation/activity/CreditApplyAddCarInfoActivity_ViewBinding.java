/*
 * Binds the car-info screen's three text fields and three photo grids to the activity's fields by
 * view id, and clears them again on unbind. The one-argument constructor looks the views up under
 * the window's decor view. findRequiredViewAsType throws when an id is absent or its view has
 * another type, so the layout must contain all six.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class CreditApplyAddCarInfoActivity_ViewBinding implements Unbinder {
  private CreditApplyAddCarInfoActivity target;

  public CreditApplyAddCarInfoActivity_ViewBinding(CreditApplyAddCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreditApplyAddCarInfoActivity_ViewBinding(CreditApplyAddCarInfoActivity target, View source) {
    this.target = target;

    target.etCreditBrand = Utils.findRequiredViewAsType(source, R.id.et_credit_brand, "field 'etCreditBrand'", EditText.class);
    target.etCreditModel = Utils.findRequiredViewAsType(source, R.id.et_credit_model, "field 'etCreditModel'", EditText.class);
    target.etCreditNumber = Utils.findRequiredViewAsType(source, R.id.et_credit_number, "field 'etCreditNumber'", EditText.class);
    target.rvLicensePhotos = Utils.findRequiredViewAsType(source, R.id.rv_license_photos, "field 'rvLicensePhotos'", RecyclerView.class);
    target.rvCertificatePhotos = Utils.findRequiredViewAsType(source, R.id.rv_certificate_photos, "field 'rvCertificatePhotos'", RecyclerView.class);
    target.rvCarPhotos = Utils.findRequiredViewAsType(source, R.id.rv_car_photos, "field 'rvCarPhotos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditApplyAddCarInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.etCreditBrand = null;
    target.etCreditModel = null;
    target.etCreditNumber = null;
    target.rvLicensePhotos = null;
    target.rvCertificatePhotos = null;
    target.rvCarPhotos = null;
  }
}
