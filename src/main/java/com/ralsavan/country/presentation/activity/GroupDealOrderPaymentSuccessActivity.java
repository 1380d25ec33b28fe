/*
 * Shows the result screen after a group-deal order payment. It reads the order id and payment
 * options from the launching intent, binds views with ButterKnife, then asks OrderPaymentUseCase
 * through UseCaseHandler to check the payment and return share info. A valid reply fills the
 * remaining-spots text, the invitor row and the share picture, and starts a one-second countdown
 * held in the subscriptions container, which onDestroy clears. The stored reply gates the two
 * buttons: one opens order details, the other shares a text with the encoded share link. Leaving
 * by the toolbar arrow or the back key goes through backOrderManagementList.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.model.CheckPaymentAndShare;
import com.ralsavan.country.data.bean.model.message.MessageOrderPaymentResultOption;
import com.ralsavan.country.data.bean.model.message.MessagePayResultFinish;
import com.ralsavan.country.domain.usecase.OrderPaymentUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.utils.ShareUtil;
import com.right.oa.BaseActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GroupDealOrderPaymentSuccessActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; newStartIntent writes only TAG_ORDER_ID, so when
     * launched through it the other three extras fall back to their defaults.
     */
    private static final String TAG_PAYMENT_TYPE = "TAG_PAYMENT_TYPE";
    private static final String TAG_PAY_AMOUNT = "TAG_PAY_AMOUNT";
    public static final String TAG_ORDER_PAYMENT_TYPE = "TAG_ORDER_PAYMENT_TYPE";
    public static final String TAG_ORDER_ID = "TAG_ORDER_ID";
    /**
     * Values for typePayment; only TYPE_ORDER_PAYMENT_CREDIT_REPAYMENT changes the exit path in
     * backOrderManagementList.
     */
    public static final int TYPE_ORDER_PAYMENT_BUYER_PAY = 0;
    public static final int TYPE_ORDER_PAYMENT_CREDIT_REPAYMENT = 1;
    public static final int TYPE_ORDER_PAYMENT_SELLER_RECEIVE = 2;
    /**
     * Order whose payment is checked and whose details are opened; it is 0 when the extra is
     * absent.
     */
    private long orderId;

    /**
     * Builds the launch intent, carrying only the order id as a long extra.
     */
    public static Intent newStartIntent(Context context, long orderId) {
        Intent intent = new Intent(context, GroupDealOrderPaymentSuccessActivity.class);
        intent.putExtra(TAG_ORDER_ID, orderId);
        return intent;
    }

    @BindView(R.id.tl_tool_bar)
    Toolbar tlToolBar;
    @BindView(R.id.tv_create_success_and_remain_num)
    TextView tvCreateSuccessAndRemainNum;
    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.btn_invite_now)
    TextView btnInviteNow;
    @BindView(R.id.btn_view_order_detail)
    TextView btnViewOrderDetail;

    /**
     * Holds the countdown subscription; it is created in the constructor so it exists before
     * onCreate, and clearing it stops the timer.
     */
    private CompositeDisposable subscriptions;

    @BindView(R.id.iv_invitor_head_pic)
    ImageView ivInvitorHeadPic;
    @BindView(R.id.tv_invitor_name)
    TextView tvInvitorName;
    @BindView(R.id.tv_invitor_tag)
    TextView tvInvitorTag;
    @BindView(R.id.tv_invitor_time)
    TextView tvInvitorTime;

    protected UseCaseHandler mUseCaseHandler;

    private OrderPaymentUseCase orderPaymentUseCase;

    /**
     * Last check reply; it stays null until the use case succeeds, which is why the click handler
     * tests it before acting.
     */
    private CheckPaymentAndShare paymentAndShare;
    /**
     * Remaining group time in milliseconds, taken from the server's residue time in seconds and
     * lowered by 1000 on each tick.
     */
    private long timeLimit;
    @BindView(R.id.group_qrcode)
    ImageView groupQrcode;
    @BindView(R.id.iv_share_qrcode)
    ImageView iv_share_qrcode;


    /**
     * Payment Type
     */
    final int TYPE_PAYMENT_ONLINE = 0;
    final int TYPE_PAYMENT_BANK = 1;
    final int TYPE_PAYMENT_CASH = 2;
    final int TYPE_PAYMENT_CHECK = 3;
    final int TYPE_PAYMENT_CREDIT = 4;
    final int TYPE_PAYMENT_WALLET = 5;
    public int typePayment = TYPE_ORDER_PAYMENT_BUYER_PAY;
    /**
     * onCreate replaces this with TYPE_PAYMENT_WALLET when the extra is missing, not with this
     * initial TYPE_PAYMENT_ONLINE.
     */
    public int paymentType = TYPE_PAYMENT_ONLINE;
    /**
     * Overwritten in onCreate by the extra, so it becomes null when TAG_PAY_AMOUNT was not
     * supplied.
     */
    public String amountWithUnit = "Ksh 0";
    @BindView(R.id.fram_container)
    FrameLayout fram_container;
    @BindView(R.id.ll_qrcode)
    FrameLayout ll_qrcode;
    private String urlStr;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    public GroupDealOrderPaymentSuccessActivity() {
        subscriptions = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getLongExtra(TAG_ORDER_ID, 0);
        typePayment = getIntent().getIntExtra(TAG_ORDER_PAYMENT_TYPE, TYPE_ORDER_PAYMENT_BUYER_PAY);
        paymentType = getIntent().getIntExtra(TAG_PAYMENT_TYPE, TYPE_PAYMENT_WALLET);
        amountWithUnit = getIntent().getStringExtra(TAG_PAY_AMOUNT);

        setContentView(R.layout.activity_groupdeal_order_payment_success);
        // Must follow setContentView so the bound views exist; the toolbar calls and initData
        // below use those fields.
        ButterKnife.bind(this);

        mUseCaseHandler = UseCaseHandler.getInstance();

        tlToolBar.setTitle("Payment Success");
        tlToolBar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        tlToolBar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(tlToolBar);
        // The toolbar arrow takes the same exit path as the back key.
        tlToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backOrderManagementList();
            }
        });

        // Runs after binding because its callback writes into the bound views.
        initData();

    }

    /**
     * Sends a check-payment-and-share request for orderId and fills the screen from the reply.
     */
    private void initData() {
        orderPaymentUseCase = new OrderPaymentUseCase();
        OrderPaymentUseCase.RequestValue requestValue = new OrderPaymentUseCase.RequestValue();
        // option 14: check the group deal payment and fetch its share info
        requestValue.option = OrderPaymentUseCase.OPTION_CHECK_PAYMENT_AND_SHARE;
        requestValue.orderId = orderId;

        mUseCaseHandler.execute(orderPaymentUseCase, requestValue, new UseCase.UseCaseCallback<OrderPaymentUseCase.ResponseValue>() {
            @Override
            public void onSuccess(OrderPaymentUseCase.ResponseValue response) {

                // Kept in the field for the button handler and showShare, which read its activity
                // info later.
                paymentAndShare = response.checkPaymentAndShare;

                //Payment and Share
                if (paymentAndShare.getCode() != 1 || paymentAndShare.getActivityInfo() == null || paymentAndShare.getJoinInfo() == null) {
                    // A code other than 1, or missing activity or join info, shows this toast and
                    // leaves the views and countdown untouched.
                    ToastUtils.show("Check payment result fail.");
                    return;
                }

                // Remaining spots are the minimum people minus those joined; for example, a
                // minimum of 5 with 3 joined formats 2 into the string resource, whose HTML markup
                // Html.fromHtml renders.
                tvCreateSuccessAndRemainNum.setText(Html.fromHtml(getResources().getString(R.string.group_deal_create_success_d, paymentAndShare.getActivityInfo().getPeopleMinNum() - paymentAndShare.getActivityInfo().getJoinNum())));

                // Residue time arrives in seconds, so 3600 becomes 3,600,000 ms; multiplying by
                // 1000L keeps the product in long arithmetic.
                timeLimit = paymentAndShare.getActivityInfo().getResidueTime() * 1000L;
                showTimeLimit();

                //QR code
                PicassoUtils.setPicture2(GroupDealOrderPaymentSuccessActivity.this, paymentAndShare.getActivityInfo().getSharePicUrl(), groupQrcode, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

                //Invitor
                PicassoUtils.setPicture2(GroupDealOrderPaymentSuccessActivity.this, paymentAndShare.getJoinInfo().getLogoUrl(), ivInvitorHeadPic, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
                tvInvitorName.setText(paymentAndShare.getJoinInfo().getUserName());
                tvInvitorTime.setText(paymentAndShare.getJoinInfo().getCreateTime() + " Start a Group Deal");

            }

            @Override
            public void onError(Exception e) {
                // Any use-case failure shows the same toast as an invalid reply.
                ToastUtils.show("Check payment result fail.");
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }
        });
    }

    /**
     * Starts a once-per-second tick; each tick takes one second off timeLimit and shows the hour,
     * minute and second values that DateUtils returns for the remaining seconds, until timeLimit
     * is 1000 ms or less, when clearing the container disposes the subscription.
     */
    private void showTimeLimit() {

        Disposable d = getCountDownObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long countDown) {
                        // The first tick comes one second after subscribing, so the text first
                        // changes then.
                        if(timeLimit > 1000){
                            timeLimit = timeLimit-1000;
                            Map maps = DateUtils.timeTranform(timeLimit/1000);
                            // The %d format adds no zero padding, so values 1, 5 and 9 print as
                            // 1:5:9, not 01:05:09.
                            String countDownStr = String.format("%d:%d:%d",maps.get("KEY_HOUR"), maps.get("KEY_MIN"), maps.get("KEY_SECOND"));
                            tvCountDownTime.setText(countDownStr);
                        }else if(timeLimit == -999){

                            subscriptions.clear();
                        }else {
                            subscriptions.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });


        // Clearing first disposes any earlier countdown, so a repeat call leaves only the new
        // timer running.
        subscriptions.clear();
        subscriptions.add(d);

    }

    /**
     * Emits 0, 1, 2 and so on each second; the subscriber ignores these values and counts its own
     * ticks. Passing through a Flowable with DROP and back yields an Observable again.
     */
    public Observable<Long> getCountDownObservable() {
        Flowable<Long> flowable = io.reactivex.Observable
                .interval(1, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.DROP);

        Observable<Long> observable = flowable.toObservable();

        return observable;
    }

    /**
     * Sends option 0 on the app RxBus so a listener can react, then closes this screen.
     */
    public void backToContinueShopping() {
        MessageOrderPaymentResultOption messageOrderPaymentResultOption = new MessageOrderPaymentResultOption();
        messageOrderPaymentResultOption.paymentResultOption = 0;
        FrameApplication.getInstance().getAppRxBus().send(messageOrderPaymentResultOption);

        finish();
    }

    public void viewOrderDetail() {
        // This screen stays open beneath the details screen.
        Intent intent = OrderDetailsActivity.onNewIntent(this, orderId, false);
        startActivity(intent);
    }

    /**
     * Credit repayments go to backBillManagmentList; every other type opens the order list with
     * the ALL status filter, posts MessagePayResultFinish on the EventBus and finishes.
     */
    public void backOrderManagementList() {
        if (typePayment == TYPE_ORDER_PAYMENT_CREDIT_REPAYMENT) {
            backBillManagmentList();
        } else {
            Intent intent = OrderMGActivity.newStartIntentOrderStatus(this, OrderStatusType.ALL);
            startActivity(intent);

            MessagePayResultFinish message = new MessagePayResultFinish();
            EventBusUtils.getDefaultBus().post(message);

            finish();
        }
    }

    public void inviteFriendsNow() {
        showShare();

    }
    /**
     *    分享链接
     */
    private void showShare() {
        try {
            // Takes the last path segment of the share URL, URL-encodes it as UTF-8 and rebuilds
            // the URL, so base/abc+d becomes base/abc%2Bd. The title shows the spots left and the
            // price in the current country unit.
            String shareUrl = paymentAndShare.getActivityInfo().getShareUrl();
            urlStr = shareUrl;
            String jwt = urlStr.substring(urlStr.lastIndexOf("/") + 1);
            String title = "【Only " + (paymentAndShare.getActivityInfo().getPeopleMinNum() - paymentAndShare.getActivityInfo().getJoinNum()) + " Spot Left】@" + SharedPreferencesUtils
                    .getCurrentCountryUnit() + " " + paymentAndShare.getActivityInfo().getActivityPrice() + paymentAndShare
                    .getActivityInfo().getGoodsName();
            String text = "Group-Buying Price @" + SharedPreferencesUtils
                    .getCurrentCountryUnit() + " " + paymentAndShare.getActivityInfo().getActivityPrice() + "(Was " + SharedPreferencesUtils
                    .getCurrentCountryUnit() + " " + paymentAndShare.getActivityInfo().getOriginalPrice() + ")\n" +
                    "Shop together and save money";
            urlStr = urlStr.substring(0, urlStr.lastIndexOf("/")) + "/" + URLEncoder.encode(jwt, "utf-8");
            String content = title + "\n" + text + "\n" + urlStr;
            ShareUtil.getInstance().share(GroupDealOrderPaymentSuccessActivity.this, content);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the alpha of the whole window (0 transparent, 1 opaque) and clears the dim-behind flag
     * before applying the params.
     */
    public void changeWindowAlpha(float value) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = value;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; backOrderManagementList then still
        // starts the next screen and posts the message.
        super.onBackPressed();
        backOrderManagementList();
    }

    /**
     * Posts MessagePayResultFinish so listeners can react, then finishes.
     */
    public void backBillManagmentList() {

        Intent intentCreditBillManagement = new Intent(this, CreditBillActivity.class);

        MessagePayResultFinish message = new MessagePayResultFinish();
        EventBusUtils.getDefaultBus().post(message);

        finish();
    }

    /**
     * Handles both buttons. Each acts only after a reply with a non-zero code has arrived, and
     * sharing also needs activity info, so taps made before the check completes do nothing.
     */
    @OnClick({R.id.btn_invite_now, R.id.btn_view_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_view_order_detail:
                if(paymentAndShare!=null&&paymentAndShare.getCode()!=0){
                    viewOrderDetail();
                }
                break;
            case R.id.btn_invite_now:
                if(paymentAndShare!=null&&paymentAndShare.getCode()!=0&&paymentAndShare.getActivityInfo()!=null){
                    inviteFriendsNow();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the countdown so that ticks stop writing to views once the screen is
        // gone.
        if (subscriptions != null && subscriptions.size() > 0) {
            subscriptions.clear();
        }
    }
}
