/*
 * Collects a new bank account's details and copies every edit into the bank object held by the
 * presenter, so that object already holds the form's contents when submit is tapped. The phone
 * prefix label starts from the stored user mobile. It then follows country selections that arrive
 * on the app-wide event bus. Submitting hands off to the presenter. On success the screen posts
 * that same bank object onto the bus and closes. initData reads the view fields that initView
 * binds, so it relies on binding having run first.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AddBankCardContact;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presenter.AddBankCardPresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;

public class AddBankCardActivity extends BaseToolbarCompatActivity<AddBankCardPresenter> implements AddBankCardContact.View {

    @BindView(R.id.account_name)
    EditText mAccountName;
    @BindView(R.id.bank_name)
    EditText mBankName;
    @BindView(R.id.bank_account)
    EditText mBankAccount;
    @BindView(R.id.bank_account_name)
    EditText mBankAccountName;
    @BindView(R.id.contacts_name)
    EditText mContactsName;
    @BindView(R.id.tv_prefix)
    TextView tvPrefix;
    @BindView(R.id.contacts_email)
    EditText mContactsEmail;
    @BindView(R.id.remark)
    EditText mRemark;
    @BindView(R.id.bank_address)
    EditText mBankAddress;
    @BindView(R.id.swift_code)
    EditText mSwiftCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @Override
    protected String getLoggerTag() {
        return AddBankCardActivity.class.getSimpleName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills the annotated view fields; every subscription in initData dereferences them.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each subscription writes the field's full current text into the presenter's bank object.
        // textChanges also emits the current text on subscribe, so empty fields start out as empty
        // strings.
        RxTextView.textChanges(mAccountName).subscribe(charSequence -> mPresenter.getBank().setAccountName(charSequence.toString()));
        RxTextView.textChanges(mBankName).subscribe(charSequence -> mPresenter.getBank().setBankName(charSequence.toString()));
        RxTextView.textChanges(mSwiftCode).subscribe(charSequence -> mPresenter.getBank().setSwiftCode(charSequence.toString()));
        RxTextView.textChanges(mBankAddress).subscribe(charSequence -> mPresenter.getBank().setBankAddress(charSequence.toString()));
        RxTextView.textChanges(mBankAccount).subscribe(charSequence -> mPresenter.getBank().setAccountNumber(charSequence.toString()));
        RxTextView.textChanges(mBankAccountName).subscribe(charSequence -> mPresenter.getBank().setRealName(charSequence.toString()));
        RxTextView.textChanges(mContactsName).subscribe(charSequence -> mPresenter.getBank().setContactName(charSequence.toString()));
        RxTextView.textChanges(mContactsEmail).subscribe(charSequence -> mPresenter.getBank().setContactEmail(charSequence.toString()));
        RxTextView.textChanges(mRemark).subscribe(charSequence -> mPresenter.getBank().setRemark(charSequence.toString()));
        RxTextView.textChanges(etMobile).subscribe(charSequence -> mPresenter.getBank().setContactMobile(charSequence.toString()));

        //初始化电话前缀
        if (!TextUtils.isEmpty(CommonConstants.getUserInfoBean().getMobile())) {
            // Splits on a single space; a stored "44 12345" gives prefix "44" and number "12345".
            String[] mobile = CommonConstants.getUserInfoBean().getMobile().split(" ");
            // Only exactly two parts are read as prefix plus number. One part, or three or more,
            // falls to the else branch, which keeps only the first part as the number.
            if (mobile.length == 2) {
                tvPrefix.setText(mobile[0]);
                // Setting the text also fires the etMobile subscription above, so the bank
                // object's contact mobile is filled without a separate call.
                etMobile.setText(mobile[1]);
                mPresenter.getBank().setContactMobilePrefix(mobile[0]);
            } else {
                //存在前缀是空的情况，默认设置为国内区号
                tvPrefix.setText("86");
                etMobile.setText(mobile[0]);
                // The prefix is read back from the label so the bank object matches what is shown.
                mPresenter.getBank().setContactMobilePrefix(tvPrefix.getText().toString());
            }
        } else {
            // With no stored mobile, the label and the bank's contact prefix both take the default
            // prefix until a country is picked.
            tvPrefix.setText(CommonConstants.countryPhonePrefix);
            mPresenter.getBank().setContactMobilePrefix(tvPrefix.getText().toString());
        }

        RxBus rxBus = FrameApplication.getInstance().getAppRxBus();
        // The country picker answers through this bus subscription rather than an activity result.
        // The subscription is kept in mSubscriptions.
        mSubscriptions.add(rxBus.toObserverable().subscribe(o -> {
            if (o instanceof CountrySelectedResultBean) {
                CountrySelectedResultBean result = (CountrySelectedResultBean)o;
                // Only results with mode 1 change the prefix; results of any other mode are
                // ignored here.
                if (result.mode == 1) {
                    tvPrefix.setText(result.countryRegionBean.getPhonePrefix());
                    mPresenter.getBank().setContactMobilePrefix(tvPrefix.getText().toString());
                }
            }
        }));
    }

    @Override
    public void initPresenter(AddBankCardPresenter presenter) {
        // The argument is not used; a new presenter tied to this activity is assigned instead.
        mPresenter = new AddBankCardPresenter(this, this);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.add_bank_account);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_white);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // The back arrow closes the screen without submitting.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnClick({R.id.submit, R.id.tv_prefix})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Sends the bank object built up by the text subscriptions; no field checks are
                // made in this class.
                mPresenter.addBankAccount();
                break;
            case R.id.tv_prefix:
                // Opens the country list in single-select mode and tags the request with this
                // view's id; the chosen prefix comes back through the bus listener in initData.
                Intent intent = CountryActivity.newStartIntentSelectSingleMode(this, view.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void addBankAccountSuccess() {
        // Posts the submitted bank object so other listeners on the bus can see the new account,
        // then closes.
        FrameApplication.getInstance().getAppRxBus().send(mPresenter.getBank());
        finish();
    }
}
