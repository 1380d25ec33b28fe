/*
 * Connects a withdrawal form fragment to its layout. The constructor looks up nineteen views by id
 * and assigns them to the fragment's fields, and it wires seven views to the fragment's single
 * onClick through debounced listeners. The fragment's onClick therefore has to tell the taps apart
 * by view id. unbind nulls the fields and detaches all seven listeners, and calling it a second
 * time throws.
 */
package com.ralsavan.country.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  private WithdrawFragment target;

  /**
   * Each field here is a view that received a click listener. Keeping them lets unbind detach the
   * listeners after the fragment's own fields are cleared.
   */
  private View viewWithdrawalDisclaimer;

  private View viewSubmit;

  private View viewTvAddressName;

  private View viewTvPrefix;

  private View viewTvTime;

  /**
   * The bank-add and check-add views get listeners but are not assigned to any fragment field, so
   * this binder holds the only stored reference to them.
   */
  private View viewBankAdd;

  private View viewCheckAdd;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name if the id is absent from the layout or the
    // view has another type. A layout change surfaces here when the view is created.
    target.curCashWithdraw = Utils.findRequiredViewAsType(source, R.id.cur_cash_withdraw, "field 'curCashWithdraw'", TextView.class);
    target.llMPesa = Utils.findRequiredViewAsType(source, R.id.ll_m_pesa, "field 'llMPesa'", LinearLayout.class);
    target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The disclaimer text is both a field and a tap target, so it is fetched once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.withdrawal_disclaimer, "field 'withdrawalDisclaimer' and method 'onClick'");
    target.withdrawalDisclaimer = Utils.castView(view, R.id.withdrawal_disclaimer, "field 'withdrawalDisclaimer'", TextView.class);
    viewWithdrawalDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field cbAgreement is bound to the layout id check_box.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'cbAgreement'", CheckBox.class);
    // Submit goes to the same onClick as every other tappable view here. The debouncing listener
    // keeps a quick double tap from delivering two clicks.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_amount, "field 'withdrawAmount'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName' and method 'onClick'");
    target.tvAddressName = Utils.castView(view, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    viewTvAddressName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onClick'");
    target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    viewTvPrefix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etMobile is bound as a TextView, not an EditText, so the fragment can only use TextView
    // methods on it.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPesaAccount = Utils.findRequiredViewAsType(source, R.id.m_pesa_account, "field 'mPesaAccount'", EditText.class);
    target.regulation = Utils.findRequiredViewAsType(source, R.id.regulation, "field 'regulation'", TextView.class);
    // The bank and check account pickers are AppCompatSpinner views and get no listener here.
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", AppCompatSpinner.class);
    target.checkAccount = Utils.findRequiredViewAsType(source, R.id.check_account, "field 'checkAccount'", AppCompatSpinner.class);
    // Only a click listener is bound for this id, which is why the lookup description names the
    // method and no field.
    view = Utils.findRequiredView(source, R.id.bank_add, "method 'onClick'");
    viewBankAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_add, "method 'onClick'");
    viewCheckAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A null target means unbind already ran, and the call fails fast instead of dereferencing
    // listener fields that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.curCashWithdraw = null;
    target.llMPesa = null;
    target.llCash = null;
    target.llBank = null;
    target.llCheck = null;
    target.withdrawalDisclaimer = null;
    target.cbAgreement = null;
    target.submit = null;
    target.withdrawAmount = null;
    target.tvAddress = null;
    target.tvAddressName = null;
    target.tvPrefix = null;
    target.etMobile = null;
    target.etName = null;
    target.tvTime = null;
    target.mPesaAccount = null;
    target.regulation = null;
    target.bankAccount = null;
    target.checkAccount = null;

    // Every view that got a listener in the constructor has it removed here, so none of them keeps
    // a reference to the fragment.
    viewWithdrawalDisclaimer.setOnClickListener(null);
    viewWithdrawalDisclaimer = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTvAddressName.setOnClickListener(null);
    viewTvAddressName = null;
    viewTvPrefix.setOnClickListener(null);
    viewTvPrefix = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewBankAdd.setOnClickListener(null);
    viewBankAdd = null;
    viewCheckAdd.setOnClickListener(null);
    viewCheckAdd = null;
  }
}
