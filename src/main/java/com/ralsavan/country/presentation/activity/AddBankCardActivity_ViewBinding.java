/*
 * Wires the bank account screen's views to its fields. The constructor looks up each required view
 * by id under the given root and assigns it to the activity's package-visible fields. Butter
 * Knife's helpers fail if a view is missing or has the wrong type. The prefix label and the submit
 * button both get debounced listeners that call the activity's onClick, which switches on the view
 * id. unbind reverses all of this once, and a second call throws.
 */
package com.ralsavan.country.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    /**
     * These keep the two clickable views so unbind can detach their listeners.
     */
    private View view7f090f29;
    private View view7f090bb6;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountName'", EditText.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
        target.mSwiftCode = Utils.findRequiredViewAsType(source, R.id.swift_code, "field 'mSwiftCode'", EditText.class);
        target.mBankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'mBankAddress'", EditText.class);
        target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'mBankAccount'", EditText.class);
        target.mBankAccountName = Utils.findRequiredViewAsType(source, R.id.bank_account_name, "field 'mBankAccountName'", EditText.class);
        target.mContactsName = Utils.findRequiredViewAsType(source, R.id.contacts_name, "field 'mContactsName'", EditText.class);
        // Fetched as a plain View first because it both fills a field and takes a click listener.
        view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onClick'");
        target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
        view7f090f29 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
        // main thread, which guards against double taps.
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
        AddBankCardActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountName = null;
        target.mBankName = null;
        target.mSwiftCode = null;
        target.mBankAddress = null;
        target.mBankAccount = null;
        target.mBankAccountName = null;
        target.mContactsName = null;
        target.tvPrefix = null;
        target.etMobile = null;
        target.mContactsEmail = null;
        target.mRemark = null;

        // Detaching the listeners removes the views' references back to the activity through the
        // anonymous classes.
        view7f090f29.setOnClickListener(null);
        view7f090f29 = null;
        view7f090bb6.setOnClickListener(null);
        view7f090bb6 = null;
    }
}
