/*
 * Shows the per-supplier footer of an order: goods amount, logistics fee, total, chosen coupon and
 * an optional tip. bindData fills these from the item's OrderMakeInfoBySupplierModel and records
 * the adapter position on the model. The constructor registers with the default event bus and
 * subscribes to updateTotalDataSubject, and every emission on that subject re-runs bindData with
 * the current item. A coupon message of type 2 for the same model refreshes the coupon and total
 * text. unRegistBus ends both the registration and the subscription.
 */
package com.ralsavan.country.presentation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.OrderMakeFooterModel;
import com.ralsavan.country.data.bean.model.message.MessageCouponsOpt;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewHolderOrderFooter extends RecyclerView.ViewHolder {
    private static final String TAG = ViewHolderOrderFooter.class.getSimpleName();
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_logistics_fee)
    TextView tvLogisticsFee;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_total_amountkj)
    TextView tvTotalAmount;

    @BindView(R.id.tv_choosed_coupon)
    TextView tvChoosedCoupon;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;

    /**
     * Set by bindData. It is read later by the subject callback, by the coupon message handler and
     * by the coupon click.
     */
    public OrderMakeFooterModel item;
    /**
     * The subject is passed in by the creator, so one emission can refresh every footer that
     * subscribed to it.
     */
    PublishSubject<Integer> updateTotalDataSubject;
    OnCouponClick onCouponClick;
    private Disposable updateTotalDisposable;

    public interface OnCouponClick {
        void onItemClickListener(OrderMakeFooterModel data);
    }

    public ViewHolderOrderFooter(View itemView, PublishSubject<Integer> updateTotalDataSubject, OnCouponClick onCouponClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.updateTotalDataSubject = updateTotalDataSubject;
        this.onCouponClick = onCouponClick;
        // The check prevents a second registration of the same holder, which the event bus
        // rejects.
        if (!EventBusUtils.getDefaultBus().isRegistered(this)) {
            EventBusUtils.getDefaultBus().register(this);
        }
        // The emitted integer is only logged. Each emission redraws from the stored item, so
        // bindData must have run before the first emission.
        updateTotalDisposable = updateTotalDataSubject.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer aVoid) throws Exception {
                LoggerUtils.d(TAG, "updateTotalDataSubject : " + aVoid);
                bindData(item);
            }
        });
    }

    /**
     * Both item and its OrderMakeInfoBySupplierModel are dereferenced without checks, so neither
     * may be null.
     */
    public void bindData(OrderMakeFooterModel item) {
        item.setPosition(getAdapterPosition());
        this.item = item;
        tvGoodsAmount.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(item.getOrderMakeInfoBySupplierModel().getSubTotalGoodsAmount())));
        tvLogisticsFee.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(item.getOrderMakeInfoBySupplierModel().getLogisticFee())));
        tvTotalAmount.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(item.getOrderMakeInfoBySupplierModel().getTotalPrice())));

        // With no default coupon, the text reads "Unavailable Coupons" and the amount is "- " +
        // unit + "0". A coupon worth 5 shows "- " + unit + "5".
        tvChoosedCoupon.setText(item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem() == null ? "Unavailable Coupons" : item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem().getCouponDescribe());
        tvCouponAmount.setText(item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem() == null ? "- " + SharedPreferencesUtils.getCurrentCountryUnit() + "0" : "- " + SharedPreferencesUtils.getCurrentCountryUnit() + item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem().getCouponAmount());
        if (item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem() == null || item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem().getCouponAmount() == 0) {
            tvCouponAmount.setVisibility(View.GONE);
        }
        // The coupon row and its amount are visible only when the list holds more than one coupon.
        // A list of one coupon or none hides both.
        if (item.getOrderMakeInfoBySupplierModel().getCouponItemList() != null && item.getOrderMakeInfoBySupplierModel().getCouponItemList().size() > 1) {
            llCoupons.setVisibility(View.VISIBLE);
            tvCouponAmount.setVisibility(View.VISIBLE);
        } else {
            llCoupons.setVisibility(View.GONE);
            tvCouponAmount.setVisibility(View.GONE);
        }
        // The tip is shown only when eshopType is 1.
        if (item.getOrderMakeInfoBySupplierModel().getEshopType() == 1) {
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        // The click reads the field item when it fires, so after a rebind it sends the latest
        // model to onCouponClick.
        tvChoosedCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCouponClick != null) {
                    onCouponClick.onItemClickListener(item);
                }
            }
        });
    }

    /**
     * MAIN thread mode delivers this message on the main thread, where the text views can be
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeChoosed(MessageCouponsOpt msg) {
        // Only type 2 messages whose model equals this holder's item are acted on. Footers for
        // other suppliers ignore a coupon chosen elsewhere.
        if (msg.type == 2) {
            if (msg.orderMakeFooterModel.equals(item)){
                // Redraws the coupon text, its amount and the total less it. Visibility stays as it
                // is until the next bindData.
                tvChoosedCoupon.setText(item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem() == null ? "Unavailable Coupons" : item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem().getCouponDescribe());
                tvCouponAmount.setText(item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem() == null ? "- " + SharedPreferencesUtils.getCurrentCountryUnit() + "0" : "- " + SharedPreferencesUtils.getCurrentCountryUnit() + item.getOrderMakeInfoBySupplierModel().getDefaultCouponItem().getCouponAmount());
                tvTotalAmount.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(item.getOrderMakeInfoBySupplierModel().getTotalPrice())));
            }
        }
    }

    /**
     * Call when the holder is discarded, to undo the registration and subscription made in the
     * constructor.
     */
    public void unRegistBus() {
        EventBus.getDefault().unregister(this);
        // Disposing the subscription stops the subject from calling bindData on a holder that is
        // no longer in use.
        updateTotalDisposable.dispose();
    }
}
