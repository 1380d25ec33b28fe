/*
 * Binds the contact address screen's region and city label and its four address text fields to the
 * activity's fields. The label gets a debounced click listener. unbind clears all fields and the
 * listener once, and a repeated call throws.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AddContactAddressActivity_ViewBinding implements Unbinder {

    private AddContactAddressActivity target;

    private View view7f090f81;

    public AddContactAddressActivity_ViewBinding(AddContactAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddContactAddressActivity_ViewBinding(final AddContactAddressActivity target, View source) {
        this.target = target;

        View view;
        // The label is fetched as a plain View first because it is both a field and the only click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_region_city, "field 'tvRegionCity' and method 'onClick'");
        target.tvRegionCity = Utils.castView(view, R.id.tv_region_city, "field 'tvRegionCity'", TextView.class);
        view7f090f81 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on; the activity's handler takes no arguments.
                target.onClick();
            }
        });
        target.etStreeAddress1 = Utils.findRequiredViewAsType(source, R.id.et_stree_address_1, "field 'etStreeAddress1'", EditText.class);
        target.etStreeAddress2 = Utils.findRequiredViewAsType(source, R.id.et_stree_address_2, "field 'etStreeAddress2'", EditText.class);
        target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    }

    @Override
    public void unbind() {
        AddContactAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.tvRegionCity = null;
        target.etStreeAddress1 = null;
        target.etStreeAddress2 = null;
        target.etZipCode = null;
        target.etStreet = null;

        // Detaching the listener removes the label's reference to the activity.
        view7f090f81.setOnClickListener(null);
        view7f090f81 = null;
    }
}
