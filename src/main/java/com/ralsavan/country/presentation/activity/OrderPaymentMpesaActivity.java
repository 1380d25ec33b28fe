/*
 * Shows M-PESA pay-bill instructions for one order and lets the user confirm that the payment is
 * done. initView binds the views, keeps confirm disabled, and reads the amount and group-deal flag
 * from the intent. initData then reads the order id and fetches the payment details on an io
 * thread, rejecting any response whose code is not 1. On the main thread it fills the views and
 * enables confirm. The first confirm tap only shows a countdown reminder. A later tap posts a
 * payment-result message on the app Rx bus, opens the next page and finishes this one.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.OrderPaymentMpesaBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderPaymentResultOption;
import com.ralsavan.country.data.datasource.IOrderPaymentMpesaDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.OrderPaymentMpesaDataSourceImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.exception.ServerException;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presenter.OrderPaymentOnlinePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * M-PESA payment page.
 */
public class OrderPaymentMpesaActivity
        extends BaseToolbarCompatActivity<OrderPaymentOnlinePresenter> implements View.OnClickListener {

    public static String TAG = "OrderPaymentMpesaActivity";

    @BindView(R.id.activity_mpesa_btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.activity_mpesa_tv_txtacount)
    TextView mTvAccount;
    @BindView(R.id.activity_mpesa_tv_unit)
    TextView mTvUnit;
    @BindView(R.id.activity_mpesa_tv_money)
    TextView mTvMoney;
    @BindView(R.id.activity_mpesa_tv_amount)
    TextView mTvAmout;
    @BindView(R.id.activity_mpesa_tv_number)
    TextView mTvBusinessNumber;
    @BindView(R.id.activity_mpesa_tv_last)
    TextView mTvLast;
    @BindView(R.id.activity_mpesa_tv_business)
    TextView mTvBusiness;

    /**
     * Order id string from the TAG_ORDER_IDS extra; it must parse as an int, or orderPaymentMpesa
     * throws NumberFormatException before any request is made.
     */
    private String mOrderId = "";

    /**
     * Set only in onNext. The confirm handler reads it, and it is non-null by then because the
     * confirm button stays disabled until that same callback enables it.
     */
    private OrderPaymentMpesaBean mOrderPaymentMpesaBean;

    private IOrderPaymentMpesaDataSource orderPaymentMpesaDataSource;

    private SpannableString mSpanStrBusiness = null;

    private SpannableString mSpanStrLast = null;

    /**
     * Amount from the paymentAmount extra, default 0; onComplete shows it in mTvMoney as a double
     * string, e.g. 150 becomes "150.0".
     */
    private double paymentAcmount = 0;

    private static final String TAG_IS_GROUP_DEAL = "TAG_IS_GROUP_DEAL";

    /**
     * Chooses the page opened after confirmation: the group-deal success page when true, otherwise
     * the M-PESA done page.
     */
    private boolean isGroupDeal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, since the next lines touch bound views.
        ButterKnife.bind(this);
        mBtnConfirm.setOnClickListener(this);
        // Confirm starts disabled and is enabled only after the payment details arrive, so the
        // user cannot tap it before the bean is loaded.
        mBtnConfirm.setEnabled(false);
        paymentAcmount = getIntent().getDoubleExtra("paymentAmount", 0);
        isGroupDeal = getIntent().getBooleanExtra(TAG_IS_GROUP_DEAL, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mOrderId = getIntent().getStringExtra("TAG_ORDER_IDS");
        // Created before the request, because orderPaymentMpesa uses it immediately.
        orderPaymentMpesaDataSource = new OrderPaymentMpesaDataSourceImpl();
        // The request runs on an io thread and its results are delivered on the main thread, where
        // the views are updated.
        orderPaymentMpesa(mOrderId)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<OrderPaymentMpesaBean>() {
                    @Override
                    public void accept(OrderPaymentMpesaBean orderPaymentMpesaBean) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<OrderPaymentMpesaBean>(this) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so this replaces the server amount set there
                        // with the amount from the intent.
                        mTvMoney.setText(paymentAcmount+"");
                    }

                    @Override
                    public void onNext(OrderPaymentMpesaBean orderCountResultBean) {
                        mOrderPaymentMpesaBean = orderCountResultBean;
                        // The unit is prefixed directly to the amount, so any separating space
                        // must be part of the unit string.
                        mTvAmout.setText(getCurrentUnit()+orderCountResultBean.getMpesaPaymentCheck().getTransAmount());
                        mTvBusinessNumber.setText(orderCountResultBean.getBusinessNumber());
                        mSpanStrBusiness = new SpannableString("Select PayBill Option: Enter Business Number:"+orderCountResultBean.getBusinessNumber()+".");
                        // Index 29 is where "Business" starts in the fixed prefix. Index 45 is
                        // where the number starts. Ending at 52 colours 7 characters past that,
                        // capped at the text length when the number is shorter.
                        mSpanStrBusiness.setSpan(new ForegroundColorSpan(Color.BLACK),29,Math.min(52, mSpanStrBusiness.length()),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvBusiness.setText(mSpanStrBusiness);
                        mSpanStrLast = new SpannableString("Then click on the Confirm Payment Done button below.");
                        // Characters 18 to 38 are exactly "Confirm Payment Done": "Then click on
                        // the " is 18 characters long and the phrase is 20.
                        mSpanStrLast.setSpan(new ForegroundColorSpan(Color.BLACK),18,38,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvLast.setText(mSpanStrLast);
                        mTvAccount.setText(orderCountResultBean.getMpesaPaymentCheck().getAccountNumber());
                        mTvUnit.setText(getCurrentUnit());
                        mTvMoney.setText(orderCountResultBean.getMpesaPaymentCheck().getTransAmount()+"");
                        // Enabled last, once the bean and every view are filled.
                        mBtnConfirm.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to BaseHttpSubscriber, including the ServerException
                        // from the code check; the confirm button stays disabled in that case.
                        super.onError(e);

                    }
                });
    }

    /**
     * Converts the id with Integer.parseInt and checks each emitted bean. Only a non-null bean
     * with code 1 passes; anything else becomes a ServerException that ends the stream with an
     * error.
     */
    public Observable<OrderPaymentMpesaBean> orderPaymentMpesa(String orderIds) {

        return orderPaymentMpesaDataSource.orderPaymentMpesa(Integer.parseInt(orderIds))
                .doOnNext(new Consumer<OrderPaymentMpesaBean>() {
                    @Override
                    public void accept(OrderPaymentMpesaBean orderPaymentMpesaBean) throws Exception {
                        if (orderPaymentMpesaBean != null && orderPaymentMpesaBean.getCode() == 1) {

                        } else {
                            throw new ServerException("Server error : get order cart count failed.");
                        }
                    }
                });
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // Title left empty because the centred title view set in initToolbarEvent shows the page
        // name.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        toolbarTitleCenter.setVisibility(View.VISIBLE);
        toolbarTitleCenter.setTextSize(18);
        toolbarTitleCenter.setTextColor(Color.BLACK);
        toolbarTitleCenter.setText("M-PESA");
        // Back navigation just finishes the page and sends no payment result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the currency unit from the TOAFRICA_KEN preferences, falling back to "KSH " (with a
     * trailing space) when none is stored.
     */
    private String getCurrenyUnit() {
        SharedPreferences sp = UIUtils.getApplicationContext().getSharedPreferences("TOAFRICA_KEN", Context.MODE_PRIVATE);
        String currencyUnit = sp.getString("currencyUnit", "KSH ");
        return currencyUnit;
    }

    @Override
    protected String getLoggerTag() {
        return null;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_payment_mpesa;
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void initPresenter(OrderPaymentOnlinePresenter presenter) {

    }

    /**
     * Starts true, so the first confirm tap only shows the reminder dialog. It is never reset, so
     * every later tap completes the flow.
     */
    boolean isFirstClick =true;
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.activity_mpesa_btn_confirm){
            if(isFirstClick){
                isFirstClick = false;
                showDialog();
                return;
            }
            // A result message with option 0 is posted on the app-wide Rx bus before the next page
            // opens and this one finishes.
            MessageOrderPaymentResultOption messageOrderPaymentResultOption = new MessageOrderPaymentResultOption();
            messageOrderPaymentResultOption.paymentResultOption = 0;
            FrameApplication.getInstance().getAppRxBus().send(messageOrderPaymentResultOption);

            if (isGroupDeal) {
                startActivity(GroupDealOrderPaymentSuccessActivity.newStartIntent(this, mOrderPaymentMpesaBean.getOrderId()));
            } else {
                Intent intent = new Intent(this, OrderPaymentMpesaDoneActivity.class);
                // The done page receives the order id, the transaction amount and the order code
                // under the keys shown.
                intent.putExtra("TAG_ORDER_IDS", mOrderPaymentMpesaBean.getOrderId());
                intent.putExtra("TAG_ORDER_TOTAL_AMOUNT", mOrderPaymentMpesaBean.getMpesaPaymentCheck().getTransAmount());
                intent.putExtra("TAG_ORDER_NO", mOrderPaymentMpesaBean.getMpesaPaymentCheck().getOrderCode());
                startActivity(intent);
            }
            // Finishing removes this page, so going back from the next page does not return to the
            // payment instructions.
            finish();
        }
    }

    /**
     * Shows a reminder whose button counts down once per second and then closes the dialog itself.
     */
    public void showDialog() {
        final AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setMessage(
                        "if you have already received successful sms from m-pesa,Please wait for few seconds and then click on 'Confirm Payment Done'.")
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    // The handler is empty because AlertDialog dismisses itself when the button is
                    // tapped, so tapping Done closes the dialog early.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dialog.show();
        // interval emits 0, 1, 2 and so on; take(11) keeps ticks 0 to 10. Mapping 10 minus the
        // tick labels the button Done(10) down to Done(0), with the first label about one second
        // after the dialog opens. After the eleventh tick, the completion action dismisses the
        // dialog about 11 seconds in.
        mSubscriptions.add(Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(11)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) {
                        return (10 - aLong) + "";
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("Done(" + s + ")");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        dialog.dismiss();
                    }
                }));
    }
}
