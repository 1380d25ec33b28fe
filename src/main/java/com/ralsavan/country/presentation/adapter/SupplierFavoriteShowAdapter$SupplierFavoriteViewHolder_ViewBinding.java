/*
 * Connects a SupplierFavoriteViewHolder to the seven views of its item layout, and later
 * disconnects them. The constructor looks up each view by id inside the source view and stores it
 * in the holder's matching field. unbind then clears those fields, and it may run only once for
 * each binder.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.CircleImageView;

/**
 * Binder that fills the SupplierFavoriteViewHolder's BindView fields from its item view.
 */
public class SupplierFavoriteShowAdapter$SupplierFavoriteViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SupplierFavoriteShowAdapter.SupplierFavoriteViewHolder target;

  @UiThread
  public SupplierFavoriteShowAdapter$SupplierFavoriteViewHolder_ViewBinding(SupplierFavoriteShowAdapter.SupplierFavoriteViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. Here the
    // view must be the app's CircleImageView. The quoted field name is only used in that error
    // message.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", CircleImageView.class);
    target.tvSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'tvSupplyName'", TextView.class);
    target.ivSupplyVerified = Utils.findRequiredViewAsType(source, R.id.iv_supply_verified, "field 'ivSupplyVerified'", ImageView.class);
    target.tvSupplyVerified = Utils.findRequiredViewAsType(source, R.id.tv_supply_verified, "field 'tvSupplyVerified'", TextView.class);
    target.ivSupplyCountry = Utils.findRequiredViewAsType(source, R.id.iv_supply_country, "field 'ivSupplyCountry'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.ivSupplyFavorite = Utils.findRequiredViewAsType(source, R.id.iv_supply_favorite, "field 'ivSupplyFavorite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierFavoriteShowAdapter.SupplierFavoriteViewHolder target = this.target;
    // A second unbind fails fast rather than nulling fields of a holder that may already be
    // rebound elsewhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvSupplyName = null;
    target.ivSupplyVerified = null;
    target.tvSupplyVerified = null;
    target.ivSupplyCountry = null;
    target.tvCountry = null;
    target.ivSupplyFavorite = null;
  }
}
