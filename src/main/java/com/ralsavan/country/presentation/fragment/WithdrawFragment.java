/*
 * Android fragment that collects one withdrawal request and copies each input into the presenter's
 * save bean as the user types or picks. The payout type comes from the arguments or the saved
 * state and decides which section is visible: M_PESA, CASH, BANK or CHECK, with any other value
 * shown like M_PESA. initData reads the host activity's WithdrawInfoBean to find the matching fee
 * rule and fill the bank and check account spinners, and it listens on the app RxBus for a chosen
 * phone prefix and newly added accounts. Clicks open pickers, dialogs and add-account screens, or
 * call countWithdraw. The presenter answers through getWorktimeListSuccess and
 * saveWithdrawSuccess.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansus.wj.picktimedialog.OptionsPickerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.WithdrawType;
import com.ralsavan.country.contract.WithdrawContact;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.framework.ui.view.ItemSelectionDialog;
import com.ralsavan.country.framework.ui.view.WithdrawPlaceDialog;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.AddBankCardActivity;
import com.ralsavan.country.presentation.activity.AddCheckActivity;
import com.ralsavan.country.presentation.activity.CountryActivity;
import com.ralsavan.country.presentation.activity.WithdrawMainActivity;
import com.ralsavan.country.presentation.activity.WithdrawalSuccessfullyActivity;
import com.ralsavan.country.presentation.adapter.WithdrawPlaceAdapter;
import com.ralsavan.country.presenter.WithdrawPresenter;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WithdrawFragment extends BaseFragment<WithdrawPresenter> implements WithdrawContact.View {

    /**
     * Bundle key used both for the factory arguments and for the saved instance state, so the two
     * restore paths in initView read the same entry.
     */
    public static final String TAG_WITHDRAW_TYPE = "TAG_ORDER_STATUS";
    /**
     * Set in initView and read by initData, the click handler and the presenter through
     * getWithdrawType, so initData relies on initView having run first.
     */
    private WithdrawType withdrawType;
    @BindView(R.id.cur_cash_withdraw)
    TextView curCashWithdraw;
    @BindView(R.id.ll_m_pesa)
    LinearLayout llMPesa;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.withdrawal_disclaimer)
    TextView withdrawalDisclaimer;
    @BindView(R.id.check_box)
    CheckBox cbAgreement;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.withdraw_amount)
    EditText withdrawAmount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_prefix)
    TextView tvPrefix;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.m_pesa_account)
    EditText mPesaAccount;
    @BindView(R.id.regulation)
    TextView regulation;
    @BindView(R.id.bank_account)
    AppCompatSpinner bankAccount;
    @BindView(R.id.check_account)
    AppCompatSpinner checkAccount;

    /**
     * Built on the first work-time result and reused afterwards; only its list is swapped.
     */
    private OptionsPickerView timePicker;
    /**
     * Latest work-time list; the picker callback indexes into this field rather than into the list
     * it was built with.
     */
    private List<WarehouseWorkListResultBean.WorkListBean> curWorkList;
    private WithdrawPlaceAdapter withdrawPlaceAdapter;
    private WithdrawPlaceDialog withdrawPlaceDialog;
    /**
     * Place picked in the address dialog; it stays null until a pick, and the time picker refuses
     * to open while it is null.
     */
    private WithdrawInfoBean.PlaceList selectItem;
    private WithdrawInfoBean withdrawInfoBean;
    /**
     * Fee rule matching the current rule id and payout type, or null when nothing matched; handed
     * to the presenter through getItem.
     */
    private WithdrawInfoBean.ItemList item;
    private ArrayAdapter<String> bankAdapter;
    private ArrayAdapter<String> checkAdapter;
    /**
     * Backing lists of the two spinner adapters; RxBus events append to them in place, so the
     * adapters must keep these same list objects.
     */
    private ArrayList<String> bankAccountNameList;
    private ArrayList<String> checkAccountNameList;

    /**
     * Stores the type as a Serializable under TAG_WITHDRAW_TYPE, which initView reads back when
     * there is no saved state.
     */
    public static WithdrawFragment newInstance(WithdrawType withdrawType) {
        Bundle args = new Bundle();
        args.putSerializable(TAG_WITHDRAW_TYPE, withdrawType);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected String getLoggerTag() {
        return WithdrawFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout; the @BindView fields stay null until this bind, so
        // it must come before any use in initView or initData.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A fresh fragment reads its arguments, while a recreated one reads the value written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            withdrawType = (WithdrawType) getArguments().getSerializable(TAG_WITHDRAW_TYPE);
        } else {
            withdrawType = (WithdrawType) savedInstanceState.getSerializable(TAG_WITHDRAW_TYPE);
        }
        switch (withdrawType) {
            case M_PESA:
                llMPesa.setVisibility(View.VISIBLE);
                llCash.setVisibility(View.GONE);
                llBank.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                break;
            case CASH:
                llMPesa.setVisibility(View.GONE);
                llCash.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                break;
            case BANK:
                llMPesa.setVisibility(View.GONE);
                llCash.setVisibility(View.GONE);
                llBank.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
                break;
            case CHECK:
                llMPesa.setVisibility(View.GONE);
                llCash.setVisibility(View.GONE);
                llBank.setVisibility(View.GONE);
                llCheck.setVisibility(View.VISIBLE);
                break;
            default:
                llMPesa.setVisibility(View.VISIBLE);
                llCash.setVisibility(View.GONE);
                llBank.setVisibility(View.GONE);
                llCheck.setVisibility(View.GONE);
                break;
        }

        // 提款免责声明
        withdrawalDisclaimer.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags on the previous line replaces the paint's whole flag set, which clears
        // anti-aliasing, so it is switched back on here.
        withdrawalDisclaimer.getPaint().setAntiAlias(true);//抗锯齿
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(TAG_WITHDRAW_TYPE, withdrawType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Stores the numeric code of the payout type so the saved request carries the method even
        // before any field is edited.
        mPresenter.getSaveWithdrawBean().setWithdrawType(withdrawType.getWithdrawType());

        // RxBinding emits the current text on subscribe and then every change, so the bean holds
        // the field's latest value; for BANK and CHECK the empty M-Pesa field first writes an
        // empty receipt account, which the spinner selection later overwrites.
        RxTextView.textChanges(withdrawAmount).subscribe(charSequence -> mPresenter.getSaveWithdrawBean().setWithdrawAmount(charSequence.toString()));
        RxTextView.textChanges(mPesaAccount).subscribe(charSequence -> mPresenter.getSaveWithdrawBean().setReceiptAccount(charSequence.toString()));
        // Only the cash form binds the name field into the bean; other types never set the user
        // name here.
        switch (withdrawType) {
            case CASH:
                RxTextView.textChanges(etName).subscribe(charSequence -> mPresenter.getSaveWithdrawBean().setUserName(charSequence.toString()));
                break;
        }
        RxTextView.textChanges(etMobile).subscribe(charSequence -> {
            String prefix = tvPrefix.getText().toString();
            // Prefix "86" stores the bare number, any other prefix stores "prefix number"; for
            // example prefix "254" and "712345678" give "254 712345678". initData splits the
            // stored mobile back the same way.
            mPresenter.getSaveWithdrawBean().setMobile(prefix.equals("86") ? charSequence.toString() : prefix + " " + charSequence.toString());
        });

        // The checkbox state is kept only in the presenter, which can use it when the request is
        // counted.
        cbAgreement.setOnCheckedChangeListener((compoundButton, b) -> mPresenter.setAgreement(b));

        // The cast ties this fragment to WithdrawMainActivity; requireNonNull throws when the
        // fragment is detached.
        withdrawInfoBean = ((WithdrawMainActivity) Objects.requireNonNull(getActivity())).getWithdrawInfoBean();
        // 查找与当前提款规则和提款方式匹配的项，找到后显示余额和规则
        if (withdrawInfoBean != null) {
            // Takes the first item whose withdraw id equals the rule id and whose type equals this
            // tab's type, then stops; when none matches, item stays null and the balance and rule
            // texts keep their layout defaults.
            for (WithdrawInfoBean.ItemList itemList : withdrawInfoBean.getItemList()) {
                if (itemList.getWithdrawId() == withdrawInfoBean.getWrules().getId() && itemList.getWithdrawType() == withdrawType.getWithdrawType()) {
                    item = itemList;
                    curCashWithdraw.setText(String.format(getString(R.string.current_cash_withdrawal), CommonConstants.countryUnit, StringUtils.numberFormat(withdrawInfoBean.getBalance())));
                    // The first two format arguments depend on fee type: type 0 passes the rate
                    // and "%", for example 2 and "%", while any other type passes the currency
                    // unit and the flat fee, for example the unit and 50.
                    regulation.setText(String.format(getString(R.string.withdraw_wrules),
                            item.getFeeType() == 0 ? StringUtils.numberFormat(item.getFeeRate()) : CommonConstants.countryUnit,
                            item.getFeeType() == 0 ? "%" : StringUtils.numberFormat(item.getFee()),
                            CommonConstants.countryUnit, StringUtils.numberFormat(item.getMinAmount()),
                            CommonConstants.countryUnit, StringUtils.numberFormat(item.getMaxAmount()),
                            withdrawInfoBean.getWrules().getWithdrawFrequency(),
                            withdrawInfoBean.getWrules().getWithdrawDay()));
                    break;
                }
            }
        }

        // Inverse of the mobile format: "254 712345678" splits into prefix "254" and number
        // "712345678", while a value without a space gets prefix "86" and the whole string;
        // setting etMobile also fires its text watcher, which writes the bean.
        if (TextUtils.isEmpty(CommonConstants.getUserInfoBean().getMobile())) {
            tvPrefix.setText(CommonConstants.countryPhonePrefix);
        } else {
            String[] phone = CommonConstants.getUserInfoBean().getMobile().split(" ");
            if (phone.length == 2) {
                tvPrefix.setText(phone[0]);
                etMobile.setText(phone[1]);
            } else {
                tvPrefix.setText("86");
                etMobile.setText(phone[0]);
            }
        }

        RxBus rxBus = FrameApplication.getInstance().getAppRxBus();
        // Added to mSubscriptions, so the base class can manage its lifetime alongside other
        // subscriptions.
        mSubscriptions.add(rxBus.toObserverable().subscribe(o -> {

            if (o instanceof CountrySelectedResultBean) {
                CountrySelectedResultBean resultBean = (CountrySelectedResultBean) o;
                // Changing only the prefix does not fire etMobile's watcher, so the mobile is
                // rebuilt here with the same "86" rule.
                if (resultBean.mode == 1) {
                    // 单选模式
                    tvPrefix.setText(resultBean.countryRegionBean.getPhonePrefix());
                    String prefix = tvPrefix.getText().toString();
                    String phone = etMobile.getText().toString();
                    mPresenter.getSaveWithdrawBean().setMobile(prefix.equals("86") ? phone : prefix + " " + phone);
                }
            }
            if (o instanceof WithdrawInfoBean.BankList) {//添加的银行卡信息
                WithdrawInfoBean.BankList bankList = (WithdrawInfoBean.BankList) o;
                // Only the account name is kept; the spinner listener later stores that name as
                // the receipt account.
                bankAccountNameList.add(bankList.getAccountName());
                bankAdapter.notifyDataSetChanged();
            }
            if (o instanceof WithdrawInfoBean.CheckList) {//添加的支票信息
                WithdrawInfoBean.CheckList checkList = (WithdrawInfoBean.CheckList) o;
                checkAccountNameList.add(checkList.getAccountName());
                checkAdapter.notifyDataSetChanged();
            }
        }));

        // Both spinner lists are built from the same WithdrawInfoBean read above, in the bean's
        // order, so a spinner position maps to the same index in the name list.
        List<WithdrawInfoBean.BankList> list1 = withdrawInfoBean.getBankList();
        bankAccountNameList = new ArrayList<String>();
        for (WithdrawInfoBean.BankList bean : list1) {
            bankAccountNameList.add(bean.getAccountName());
        }
        bankAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getContext()), android.R.layout.simple_list_item_1, bankAccountNameList);
        showAccountList(bankAccount, bankAdapter, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner with items selects position 0 once its adapter is set, so the first
                // bank account becomes the receipt account without any user action; the size check
                // skips an empty list.
                if (bankAccountNameList.size() > 0) {
                    mPresenter.getSaveWithdrawBean().setReceiptAccount(bankAccountNameList.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<WithdrawInfoBean.CheckList> list2 = withdrawInfoBean.getCheckList();
        checkAccountNameList = new ArrayList<String>();
        for (WithdrawInfoBean.CheckList bean : list2) {
            checkAccountNameList.add(bean.getAccountName());
        }
        checkAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getContext()), android.R.layout.simple_list_item_1, checkAccountNameList);
        showAccountList(checkAccount, checkAdapter, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (checkAccountNameList.size() > 0) {
                    // Same default-selection rule as the bank spinner, writing the check account
                    // name into the same receipt account field.
                    mPresenter.getSaveWithdrawBean().setReceiptAccount(checkAccountNameList.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void initPresenter(WithdrawPresenter presenter) {
        // Builds the presenter with the host activity and this fragment as its view, which gives
        // the presenter access to getWithdrawType and getItem.
        mPresenter = new WithdrawPresenter(getActivity(), this);
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @OnClick({R.id.submit,
            R.id.tv_prefix,
            R.id.tv_address_name,
            R.id.tv_time,
            R.id.bank_add,
            R.id.check_add,
            R.id.withdrawal_disclaimer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                mPresenter.countWithdraw();
                break;
            case R.id.tv_prefix:
                // Opens the country picker in single mode; the RxBus handler in initData applies a
                // CountrySelectedResultBean with mode 1 to the prefix.
                startActivity(CountryActivity.newStartIntentSelectSingleMode(getActivity(), v.getId()));
                break;
            case R.id.tv_address_name:
                //提款地址选择
                showAddressDialog();
                break;
            case R.id.tv_time:
                // Work times are fetched per place id, so an address must be picked first; the
                // result arrives in getWorktimeListSuccess.
                if (selectItem != null) {
                    mPresenter.getWorktimeList(selectItem.getId());
                } else {
                    ToastUtils.show("Select address");
                }
                break;
            case R.id.bank_add:
                // Accounts added on these screens reach the spinners only through the BankList and
                // CheckList branches of the RxBus handler.
                startActivity(new Intent(getContext(), AddBankCardActivity.class));
                break;
            case R.id.check_add:
                startActivity(new Intent(getContext(), AddCheckActivity.class));
                break;
            case R.id.withdrawal_disclaimer://点击出现对话框显示提款免责声明
                BasicAlertDialog withdrawalAlertDialog = new BasicAlertDialog(getContext());
                // Only the confirm button is shown, and it just dismisses the dialog; reading the
                // disclaimer does not tick the agreement box.
                withdrawalAlertDialog.getTvActionNo().setVisibility(View.GONE);
                withdrawalAlertDialog.setTvActionYes(getString(R.string.read_and_agreed));
                withdrawalAlertDialog.setMessage("Ralsavan withdrawal disclaimer\n" +
                        "\n" +
                        "Please be sure to carefully confirm the amount of cash and the withdrawl account before submitting your application,for personal reasons ( such as writing the wrong beneficiary account ,or filling out the non-existing beneficiary account,etc)if the reminttance is unsuccessful and the loss is caused by personal reasons, Ralsavan platform is not taking any responsibility.");
                withdrawalAlertDialog.setActionListener(new BasicAlertDialog.OnActionListener() {
                    @Override
                    public void onActionYes(BasicAlertDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onActionNo(BasicAlertDialog dialog) {
                    }
                });
                withdrawalAlertDialog.show();
                break;
        }
    }

    private void showAccountList(AppCompatSpinner spinner, ArrayAdapter<String> adapter, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        // Sets the dropdown row layout before attaching the adapter, then the listener, which
        // receives the automatic first selection.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
    }


    private void showAddressDialog() {
        //初始化Adapter
        if (withdrawPlaceAdapter == null) {
            withdrawPlaceAdapter = new WithdrawPlaceAdapter(getContext(), withdrawInfoBean.getPlaceList(), new ItemSelectionDialog.OnOptionListener<WithdrawInfoBean.PlaceList>() {
                @Override
                public void onItemSelected(ItemSelectionDialog dialog, WithdrawInfoBean.PlaceList item, int selectedPosition) {
                    selectItem = item;
                    tvAddressName.setText(selectItem.getName());
                    // The address text joins address, city, province and country with commas, and
                    // that displayed string is what the bean stores.
                    tvAddress.setText(String.format("%s,%s,%s,%s", selectItem.getAddress(), selectItem.getCityName(), selectItem.getProvinceName(), selectItem.getCountryName()));
                    mPresenter.getSaveWithdrawBean().setAddress(tvAddress.getText().toString());
                    // Only cash withdrawals take the account id from the chosen place's provider
                    // user id.
                    if (withdrawType == WithdrawType.CASH) {
                        mPresenter.getSaveWithdrawBean().setAccountId(selectItem.getProviderUserId());
                    }
                }

                @Override
                public void onCannel() {

                }

                @Override
                public void onDismiss() {
                }
            });
        }

        // The dialog is created once and reused; the adapter is set again before each show.
        if (withdrawPlaceDialog == null) {
            withdrawPlaceDialog = new WithdrawPlaceDialog(getContext());
        }

        withdrawPlaceDialog.setAdapter(withdrawPlaceAdapter);
        withdrawPlaceDialog.setTitle("Select Address");
        withdrawPlaceDialog.show();
    }

    @Override
    public WithdrawType getWithdrawType() {
        return withdrawType;
    }

    @Override
    public void getWorktimeListSuccess(List<WarehouseWorkListResultBean.WorkListBean> workList) {
        // An empty list shows a toast and returns before the picker is built or shown.
        if (workList.size() == 0) {
            ToastUtils.show("Work time is null");
            return;
        }

        if (timePicker == null) {
            // The callback reads curWorkList rather than the first call's list, so a picker built
            // once still resolves options1 against the most recent list assigned below.
            timePicker = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
                tvTime.setText(curWorkList.get(options1).getPickerViewText());
                mPresenter.getSaveWithdrawBean().setAppointmentTime(tvTime.getText().toString());
            }).isDialog(false)
                    .setCyclic(false, false, false)
                    .build();
        }

        curWorkList = workList;
        timePicker.setPicker(workList);
        timePicker.show();
    }

    @Override
    public void saveWithdrawSuccess() {
        // After a successful save, the success screen opens and the host activity finishes, so the
        // user does not come back to this form.
        startActivity(new Intent(getContext(), WithdrawalSuccessfullyActivity.class));
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public WithdrawInfoBean.ItemList getItem() {
        // Null when no fee rule matched in initData.
        return item;
    }

    @Override
    public void getWithdrawInfoSuccess(WithdrawInfoBean warehouseListResultBean) {
    }
}
