/*
 * Collects a new cheque account and copies each edit into the check object held by the presenter.
 * A spinner lists cheque types loaded by the presenter, followed by a last "customize" entry.
 * Choosing that entry sets the type id to -1 and shows a free-text field whose text goes to the
 * presenter's name instead. On submit, a non-positive type id makes the presenter add the custom
 * type, and nothing else happens on that tap. Otherwise the account itself is added. The phone
 * prefix handling and the success broadcast follow the same pattern as the bank screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AddCheckContact;
import com.ralsavan.country.data.bean.model.CheckTypeListBean;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presenter.AddCheckPresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

public class AddCheckActivity extends BaseToolbarCompatActivity<AddCheckPresenter> implements AddCheckContact.View {
  @BindView(R.id.account_name)
  EditText mAccountName;
  @BindView(R.id.type_of_check)
  AppCompatSpinner mTypeOfCheck;
  @BindView(R.id.customize)
  EditText mCustomize;
  @BindView(R.id.bank_name)
  EditText mBankName;
  @BindView(R.id.cheque_payable_to)
  EditText mChequePayableTo;
  @BindView(R.id.contacts_name)
  EditText mContactsName;
  @BindView(R.id.tv_prefix)
  TextView tvPrefix;
  @BindView(R.id.et_mobile)
  EditText etMobile;
  @BindView(R.id.contacts_email)
  EditText mContactsEmail;
  @BindView(R.id.remark)
  EditText mRemark;

  @Override
  protected String getLoggerTag() {
    return AddCheckActivity.class.getSimpleName();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Only requests the list; the spinner is filled later, when getCheckTypeListSuccess is called
    // back.
    mPresenter.getCheckTypeList();
    RxTextView.textChanges(mAccountName).subscribe(charSequence -> mPresenter.getCheck().setAccountName(charSequence.toString()));
    // The custom type text goes to the presenter itself, not onto the check object.
    RxTextView.textChanges(mCustomize).subscribe(charSequence -> mPresenter.setName(charSequence.toString()));
    RxTextView.textChanges(mBankName).subscribe(charSequence -> mPresenter.getCheck().setBankName(charSequence.toString()));
    RxTextView.textChanges(mChequePayableTo).subscribe(charSequence -> mPresenter.getCheck().setCheckTitle(charSequence.toString()));
    RxTextView.textChanges(mContactsName).subscribe(charSequence -> mPresenter.getCheck().setContactName(charSequence.toString()));
    RxTextView.textChanges(mContactsEmail).subscribe(charSequence -> mPresenter.getCheck().setContactEmail(charSequence.toString()));
    RxTextView.textChanges(mRemark).subscribe(charSequence -> mPresenter.getCheck().setRemark(charSequence.toString()));
    RxTextView.textChanges(etMobile).subscribe(charSequence -> mPresenter.getCheck().setContactMobile(charSequence.toString()));

    //初始化电话前缀
    if (!TextUtils.isEmpty(CommonConstants.getUserInfoBean().getMobile())) {
      // Same split rule: exactly two space-separated parts mean prefix and number. Any other count
      // keeps only the first part as the number.
      String[] mobile = CommonConstants.getUserInfoBean().getMobile().split(" ");
      if (mobile.length == 2) {
        tvPrefix.setText(mobile[0]);
        etMobile.setText(mobile[1]);
        mPresenter.getCheck().setContactMobilePrefix(mobile[0]);
      } else {
        //存在前缀是空的情况，默认设置为国内区号
        tvPrefix.setText("86");
        etMobile.setText(mobile[0]);
        // Here the literal is passed directly instead of being read back from the label; both give
        // "86".
        mPresenter.getCheck().setContactMobilePrefix("86");
      }
    } else {
      tvPrefix.setText(CommonConstants.countryPhonePrefix);
      mPresenter.getCheck().setContactMobilePrefix(tvPrefix.getText().toString());
    }

    RxBus rxBus = FrameApplication.getInstance().getAppRxBus();
    mSubscriptions.add(rxBus.toObserverable().subscribe(o -> {
      if (o instanceof CountrySelectedResultBean) {
        CountrySelectedResultBean result = (CountrySelectedResultBean)o;
        // Only mode 1 results update the prefix and the check's contact prefix.
        if (result.mode == 1) {
          tvPrefix.setText(result.countryRegionBean.getPhonePrefix());
          mPresenter.getCheck().setContactMobilePrefix(tvPrefix.getText().toString());
        }
      }
    }));

  }

  @Override
  public void initPresenter(AddCheckPresenter presenter) {
    // The argument is ignored; a new presenter tied to this activity is assigned.
    mPresenter = new AddCheckPresenter(this, this);
  }

  @Override
  public int getMainContentLayoutId() {
    return R.layout.activity_add_check;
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
    toolbar.setTitle(R.string.add_check_account);
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_white);
  }

  @Override
  protected void initToolbarEvent(Toolbar toolbar) {
    super.initToolbarEvent(toolbar);
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  @OnClick({R.id.submit ,R.id.tv_prefix})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.submit:
        // A type id of zero or less, including the -1 set for the custom entry, sends this tap to
        // addCheckType and returns early. In that case addCheckAccount is not called on this tap.
        if (mPresenter.getCheck().getCheckTypeId() <= 0) {
          mPresenter.addCheckType();
          return;
        }
        mPresenter.addCheckAccount();
        break;
       case R.id.tv_prefix:
         // Opens the country list in single-select mode; the result returns through the bus
         // subscription in initData.
         Intent intent = CountryActivity.newStartIntentSelectSingleMode(this,view.getId());
         startActivity(intent);
         break;
    }
  }

  @Override
  public void getCheckTypeListSuccess(List<CheckTypeListBean.CheckTypeBean> checkTypeList) {
    // Names are added in server order and the localized customize entry is appended last. Every
    // position below the last therefore indexes checkTypeList directly. For types A and B the list
    // is [A, B, Customize], and position 2 is custom.
    List<String> checkTypeNameList = new ArrayList<>();
    for (CheckTypeListBean.CheckTypeBean checkTypeBean : checkTypeList) {
      checkTypeNameList.add(checkTypeBean.getName());
    }
    checkTypeNameList.add(getString(R.string.customize));
    ArrayAdapter<String> nicheListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, checkTypeNameList);
    nicheListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    mTypeOfCheck.setAdapter(nicheListAdapter);
    mTypeOfCheck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Both tests pick the custom entry. Position size-1 is always the appended item, and with
        // an empty server list that item is at position 0.
        if (position == (checkTypeNameList.size() - 1) || (position == 0 && checkTypeList.size() == 0)) {
          mPresenter.getCheck().setCheckTypeId(-1);
        } else {
          // Any other position maps one-to-one onto checkTypeList.
          mPresenter.getCheck().setCheckTypeId(checkTypeList.get(position).getId());
        }
        // The free-text field is shown only while the custom entry, id -1, is selected, and hidden
        // for a stored type.
        if (mPresenter.getCheck().getCheckTypeId() == -1) {
          mCustomize.setVisibility(View.VISIBLE);
        } else {
          mCustomize.setVisibility(View.GONE);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }

  @Override
  public void addCheckAccountSuccess() {
    // Posts the submitted check object onto the bus for other listeners, then closes.
    FrameApplication.getInstance().getAppRxBus().send(mPresenter.getCheck());
    finish();
  }
}
