/*
 * Wires the cheque account screen's views to its fields, including the type spinner and the
 * custom-name field. Each required view is looked up by id under the root and type-checked by
 * Butter Knife's helpers. The prefix label and the submit button get debounced listeners that
 * forward to the activity's onClick, where the view id picks the action. unbind nulls every bound
 * field and detaches both listeners, and it may run only once.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AddCheckActivity_ViewBinding implements Unbinder {

    private AddCheckActivity target;

    /**
     * These hold the two clickable views so unbind can remove their listeners.
     */
    private View view7f090f29;
    private View view7f090bb6;

    public AddCheckActivity_ViewBinding(AddCheckActivity target) {
        // Uses the decor view as the search root, so the content layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    public AddCheckActivity_ViewBinding(final AddCheckActivity target, View source) {
        this.target = target;

        View view;
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", EditText.class);
        target.mTypeOfCheck = Utils.findRequiredViewAsType(source, R.id.type_of_check, "field 'mTypeOfCheck'", AppCompatSpinner.class);
        target.mCustomize = Utils.findRequiredViewAsType(source, R.id.customize, "field 'mCustomize'", EditText.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
        target.mChequePayableTo = Utils.findRequiredViewAsType(source, R.id.cheque_payable_to, "field 'mChequePayableTo'", EditText.class);
        target.mContactsName = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'mContactsName'", EditText.class);
        // Looked up as a plain View because the same view is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onClick'");
        target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
        view7f090f29 = view;
        // A debounced listener drops taps that come before its main-thread reset, so a quick
        // double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.mContactsEmail = Utils.findRequiredViewAsType(source, R.id.contacts_email, "field 'mContactsEmail'", EditText.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        view7f090bb6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddCheckActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountName = null;
        target.mTypeOfCheck = null;
        target.mCustomize = null;
        target.mBankName = null;
        target.mChequePayableTo = null;
        target.mContactsName = null;
        target.tvPrefix = null;
        target.etMobile = null;
        target.mContactsEmail = null;
        target.mRemark = null;

        // Removing the listeners drops the views' references to the activity.
        view7f090f29.setOnClickListener(null);
        view7f090f29 = null;
        view7f090bb6.setOnClickListener(null);
        view7f090bb6 = null;
    }
}
