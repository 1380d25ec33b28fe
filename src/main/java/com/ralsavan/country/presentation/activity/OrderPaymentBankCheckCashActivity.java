/*
 * Runs a bank, cash or cheque payment for one order through OrderPaymentBankCheckCashPresenter,
 * with this activity acting as the contract View. initData copies the intent extras into public
 * presenter fields, and results come back through the View callbacks below. Those callbacks read
 * presenter fields such as selectPaymentServicerResultBean and write the user's picks back into
 * collectingQuoteListBean and collectingPlaceListBean. The flow is partner picker, then a bank
 * picker for bank payments, then getQuoteOrPlaceDetails; proof photos pass through the picker,
 * handleSelectedPicture and the grid adapter before payNow. A successful payment replaces this
 * screen with the full order list.
 */
package com.ralsavan.country.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.contract.OrderPaymentBankCheckCashContract;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.OrderPaymentMpesaBean;
import com.ralsavan.country.data.bean.model.SelectBankPaymentServicerResultBean;
import com.ralsavan.country.data.bean.model.SelectPaymentServicerResultBean;
import com.ralsavan.country.framework.bean.PayMentResult;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.OrderPaymentBankCheckCashPresenter;
import io.reactivex.Observable;
import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * 银行/现金/支票付款：Intent带"orderId"、"payment"（金额）和"paymentType"（1银行，2现金，3支票）。OrderPaymentBankCheckCashPresenter读取订单和收款账户，
 * 依次选择融资合作方（银行付款再选收款银行）、上传付款凭证后付款；成功后进入订单列表
 */
public class OrderPaymentBankCheckCashActivity extends BaseToolbarCompatActivity<OrderPaymentBankCheckCashPresenter> implements OrderPaymentBankCheckCashContract.View {
    private TextView tvState;
    private TextView tvOrderPaymentWay;
    private TextView tvOrderPaymentAmount;
    private TextView tvPartner;
    /**
     * Holds the proof images; the same instance is also handed to the presenter by
     * getProofPhotosAdapter.
     */
    private SelectePhotosRecyclerviewAdapter proofPhotosAdapter;


    @Override
    protected String getLoggerTag() {
        return OrderPaymentBankCheckCashActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_payment_bank_check_cash;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_order_payment));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvState = (TextView) findViewById(R.id.tv_state);
        tvOrderPaymentWay = (TextView) findViewById(R.id.tv_order_payment_way);
        tvOrderPaymentAmount = (TextView) findViewById(R.id.tv_order_payment_amount);
        tvPartner = (TextView) findViewById(R.id.tv_partner);
        RecyclerView rvProof = (RecyclerView) findViewById(R.id.rv_proof);
        // Four-column grid for the proof thumbnails; newInstance(4) passes the same number to the
        // adapter.
        rvProof.setLayoutManager(new GridLayoutManager(this, 4));
        proofPhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        rvProof.setAdapter(proofPhotosAdapter);
        // Both buttons only delegate to the presenter; the partner list and the payment outcome
        // arrive later through onGetPaymentServicerSuccess and onPaySuccess or onPayFailed.
        findViewById(R.id.btn_select_partner).setOnClickListener(v -> mPresenter.displayPaymentServicerList());
        findViewById(R.id.btn_pay).setOnClickListener(v -> mPresenter.payNow());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a logged-in user the screen hands over to login and finishes; returning here
        // means the presenter fields are never filled and init is never called.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        // Missing extras fall back to orderId 0, payment 0 and paymentType 1, so a caller that
        // omits paymentType gets the bank flow.
        mPresenter.orderId = getIntent().getLongExtra("orderId", 0);
        mPresenter.payment = getIntent().getDoubleExtra("payment", 0);
        mPresenter.paymentType = getIntent().getIntExtra("paymentType", 1);
        // typePayment comes from getTypePayment, which returns 0 in this screen.
        mPresenter.typePayment = getTypePayment();
        // showAmount writes to the view looked up in initView, so that lookup must already have
        // happened.
        showAmount(mPresenter.payment);
        mPresenter.initSelectPhotoEvent();
        mPresenter.init();
    }

    @Override
    public void initPresenter(OrderPaymentBankCheckCashPresenter presenter) {
        mPresenter = new OrderPaymentBankCheckCashPresenter(this, this);
    }

    private void showAmount(double amount) {
        // The currency unit becomes an empty prefix when getCurrentUnit returns null; the amount
        // goes through String.valueOf first, so a payment of 1500 reaches numberFormat as
        // "1500.0".
        tvOrderPaymentAmount.setText(getString(R.string.screens_goods_amount, getCurrentUnit() == null ? "" : getCurrentUnit(),
                StringUtils.numberFormat(String.valueOf(amount))));
    }

    /**
     * 用列表对话框选择一项，选中后执行onSelected
     */
    private void chooseItem(int titleRes, String[] items, DialogInterface.OnClickListener onSelected) {
        // An empty list produces a no-data toast and no dialog, so onSelected never runs and the
        // flow stops at this step.
        if (items.length == 0) {
            ToastUtils.show(getString(R.string.no_data));
            return;
        }
        // onSelected receives the tapped row index as which; callers rely on items having the same
        // order as their source list.
        new AlertDialog.Builder(this).setTitle(titleRes).setItems(items, onSelected).show();
    }

    @Override
    public long getUserId_2() {
        // Returns 0 instead of throwing when no user is logged in.
        return CommonConstants.getUserInfoBean() == null ? 0 : CommonConstants.getUserInfoBean().getId();
    }

    @Override
    public int getPayChoice() {
        // 1：付给受益人（所选合作方）
        return 1;
    }

    @Override
    public int getTypePayment() {
        // 0：为自己的订单付款
        return 0;
    }

    @Override
    public TextView getTvOrderPaymentAmount() {
        return tvOrderPaymentAmount;
    }

    @Override
    public TextView getTvOrderPaymentWay() {
        return tvOrderPaymentWay;
    }

    @Override
    public void initDetailInfo() {

    }

    @Override
    public void onToSelectPhoto(int position, ImageSelectedBean imageSelectedBean) {
        // The picker's selection limit comes from the adapter's getUnSelectedPhotoCount, and the
        // result returns through onActivityResult under REQUEST_CODE_CHOOSE_PROOF; position and
        // imageSelectedBean are not used.
        Picker.from(this)
                .count(proofPhotosAdapter.getUnSelectedPhotoCount())
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE_PROOF);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for the proof request reaches the presenter; a cancelled pick or
        // any other request code leaves the grid unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_PROOF && resultCode == RESULT_OK) {
            mPresenter.handleSelectedPicture(PicturePickerUtils.obtainResult(getContentResolver(), data), requestCode);
        }
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> photoPaths, int position) {
        // position is not used here; the adapter receives the whole path list from the presenter.
        proofPhotosAdapter.updateSelectedImageList(photoPaths);
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(getString(R.string.screens_photo_failed));
    }

    @Override
    public void onGetQuoteOrPlaceDetailsSuccess() {

    }

    @Override
    public void onPayFailed(Exception e) {
        // Shows the exception's own message when there is one, otherwise the generic pay-failed
        // text.
        ToastUtils.show(e == null || e.getMessage() == null ? getString(R.string.screens_pay_failed) : e.getMessage());
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.show(getString(R.string.screens_pay_submitted));
        // Opens the order list filtered by OrderStatusType.ALL and finishes, so Back does not
        // return to this payment form.
        startActivity(OrderMGActivity.newStartIntentOrderStatus(this, OrderStatusType.ALL));
        finish();
    }

    public void onPaySuccessNew(PayMentResult payMentResult) {
        // Forwards to onPaySuccess and ignores the result object.
        onPaySuccess();
    }

    @Override
    public void onGetQuoteOrPlaceDetailsFailed(Exception e) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void resetDetailInfos() {
        // Only the label is reset; the selections stored in the presenter are not cleared here.
        tvPartner.setText(R.string.screens_partner_not_selected);
    }

    @Override
    public void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean) {
        // The slot is emptied in place rather than removed, so the grid keeps its cell count;
        // notifyDataSetChanged redraws every cell.
        imageSelectedBean.setSelected(false);
        imageSelectedBean.setImagePath(null);
        proofPhotosAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        ToastUtils.show(getString(R.string.screens_photo_failed));
    }

    @Override
    public void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView iv) {

    }

    @Override
    public SelectePhotosRecyclerviewAdapter getProofPhotosAdapter() {
        return proofPhotosAdapter;
    }

    @Override
    public void onGetPaymentServicerSuccess() {
        // A missing result or list is treated as empty, which chooseItem turns into a no-data
        // toast.
        final List<SelectPaymentServicerResultBean.CollectingQuoteListBean> partners =
                mPresenter.selectPaymentServicerResultBean == null || mPresenter.selectPaymentServicerResultBean.getCollectingQuoteList() == null
                        ? new ArrayList<SelectPaymentServicerResultBean.CollectingQuoteListBean>()
                        : mPresenter.selectPaymentServicerResultBean.getCollectingQuoteList();
        String[] items = new String[partners.size()];
        for (int i = 0; i < items.length; i++) {
            // Rows are labelled by partner id in list order, so the index which maps straight back
            // to partners.
            items[i] = getString(R.string.screens_partner_item, partners.get(i).getId());
        }
        chooseItem(R.string.screens_select_partner, items, (dialog, which) -> {
            mPresenter.collectingQuoteListBean = partners.get(which);
            tvPartner.setText(items[which]);
            // paymentType 1 (bank) opens a second picker for the receiving bank; any other value,
            // such as 2 for cash, skips it and asks for the cash or cheque collection point
            // instead.
            if (mPresenter.paymentType == 1) {
                mPresenter.displayCollectionPlaceList();
            } else {
                mPresenter.getCollectionPointForCashCheck();
            }
        });
    }

    @Override
    public void onGetPaymentServicerFailed(Exception e) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void onGetPaymentPlaceSuccess() {
        final List<SelectBankPaymentServicerResultBean.CollectingQuoteListBean> banks =
                mPresenter.selectBankPaymentServicerResultBean == null || mPresenter.selectBankPaymentServicerResultBean.getCollectingQuoteList() == null
                        ? new ArrayList<SelectBankPaymentServicerResultBean.CollectingQuoteListBean>()
                        : mPresenter.selectBankPaymentServicerResultBean.getCollectingQuoteList();
        String[] items = new String[banks.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(R.string.screens_bank_item, banks.get(i).getId());
        }
        chooseItem(R.string.screens_select_bank, items, (dialog, which) -> {
            mPresenter.collectingPlaceListBean = banks.get(which);
            // Appends the chosen bank's row text to the partner text already shown, separated by "
            // / ".
            tvPartner.setText(tvPartner.getText() + " / " + items[which]);
            // Details are requested only after both a partner and a bank are chosen; cash and
            // cheque go through getCollectionPointForCashCheck instead.
            mPresenter.getQuoteOrPlaceDetails();
        });
    }

    @Override
    public void onGetPaymentPlaceFailed(Exception e) {
        ToastUtils.show(e == null || e.getMessage() == null ? getString(R.string.error_network) : e.getMessage());
    }

    @Override
    public void onGetAccountPayeeListSuccess() {

    }

    @Override
    public void onGetDetailForCashCheckSuccess() {

    }

    @Override
    public void onGetDetailForCashCheckFailed(Exception e) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void updateAllViews(Observable<OrderPaymentMpesaBean> orderPaymentMpesaBeanObservable) {
        // The subscription is kept in mSubscriptions; each emitted bean with a non-empty order
        // code appends that code after two spaces to the payment-way text, so several emissions
        // append several codes.
        mSubscriptions.add(orderPaymentMpesaBeanObservable.subscribe(bean -> {
            if (bean.getMpesaPaymentCheck() != null && !TextUtils.isEmpty(bean.getMpesaPaymentCheck().getOrderCode())) {
                tvOrderPaymentWay.append("  " + bean.getMpesaPaymentCheck().getOrderCode());
            }
        }, error -> onGetPaymentPlaceFailed(new Exception(getString(R.string.error_server)))));
    }

    @Override
    public void hideAllStatePage() {
        // Only tvState represents the state pages; the loading and no-data states leave it as it
        // is.
        tvState.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNoDataPage() {

    }

    @Override
    public void showNetErrorPage() {
        // Network and server errors share tvState and differ only in the text.
        tvState.setText(R.string.error_network);
        tvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        tvState.setText(R.string.error_server);
        tvState.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        tvState.setVisibility(View.GONE);
    }
}
