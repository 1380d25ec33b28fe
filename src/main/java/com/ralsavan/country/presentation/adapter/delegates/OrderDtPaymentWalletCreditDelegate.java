/*
 * Shows one payment record of an order paid by credit or wallet. The delegate takes items that are
 * OrderDtPayRecordWalletCreditModel, inflates the wallet-credit record layout and passes each item
 * to bindData. bindData picks the type label and the interest rows from the payment type of
 * paymentRecordModel and takes the interest fee and interest-free days from orderResultModel. It
 * then fills in total, paid amount and time, each amount prefixed with
 * CommonConstants.countryUnit.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.OrderDtPayRecordModel;
import com.ralsavan.country.data.bean.model.OrderDtPayRecordWalletCreditModel;
import com.ralsavan.country.framework.util.StringUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * PaymentWalletCredit Delegate
 */

public class OrderDtPaymentWalletCreditDelegate extends AbsListItemAdapterDelegate<OrderDtPayRecordWalletCreditModel, BaseAdapterItem, OrderDtPaymentWalletCreditDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Matching is by runtime type only; neither the position nor the rest of the list is
        // consulted.
        return item instanceof OrderDtPayRecordWalletCreditModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated against parent without attaching it, since the RecyclerView adds the row
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_payment_record_wallet_credit, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderDtPayRecordWalletCreditModel item, @NonNull OrderDtPaymentWalletCreditDelegate.ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so every bind redraws the full row.
        holder.bindData(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Declared as OrderDtPayRecordModel while bindData stores an
         * OrderDtPayRecordWalletCreditModel, so that class must be assignable to this type.
         */
        public OrderDtPayRecordModel itemModel;

        @BindView(R.id.tv_payment_title)
        TextView tvPaymentTitle;
        @BindView(R.id.tv_payment_type)
        TextView tvPaymentType;
        @BindView(R.id.tv_payment_total)
        TextView tvPaymentTotal;
        @BindView(R.id.tv_payment_paid)
        TextView tvPaymentPaid;
        @BindView(R.id.tv_payment_time)
        TextView tvPaymentTime;
        @BindView(R.id.tv_interest_free_day)
        TextView tvInterestFreeDay;
        @BindView(R.id.ll_interest_free_day)
        LinearLayout llInterestFreeDay;
        @BindView(R.id.tv_interest_fee)
        TextView tvInterestFee;
        @BindView(R.id.ll_interest_fee)
        LinearLayout llInterestFee;
        @BindView(R.id.tv_check_detail)
        TextView tvCheckDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderDtPayRecordWalletCreditModel itemModel) {
            this.itemModel = itemModel;
            itemModel.setPosition(getAdapterPosition());

            tvPaymentTitle.setText(itemModel.paymentRecordModel.getCreateTime() + " Paid " +  CommonConstants.countryUnit + " " + StringUtils.numberFormat(String.valueOf(itemModel.paymentRecordModel.getPayingAmount())));

            // Type 4 is labelled Credit and shows both interest rows, type 5 is labelled My Wallet
            // and hides them, and any other value shows "-" with both rows hidden.
            switch (itemModel.paymentRecordModel.getPaymentType()) {
                case 4:
                    tvPaymentType.setText("Credit");
                    // The row containers are shown here, but each value text below is still hidden
                    // when its number is zero or less.
                    llInterestFee.setVisibility(View.VISIBLE);
                    llInterestFreeDay.setVisibility(View.VISIBLE);
                    if (itemModel.orderResultModel.getInterestFee() > 0) {
                        double interestFee = itemModel.orderResultModel.getInterestFee();
                        // The decimal count comes from the double's default string form. Very
                        // small values print in scientific form; for example, 1.0E-4 gives a count
                        // of 4 and so takes the unscaled branch.
                        String s = "" + itemModel.orderResultModel.getInterestFee();
                        // number of decimal places decides between per mille and percent
                        int count = s.length() - (s.indexOf(".")) - 1;
                        // Example: "0.005" has 3 decimals and is scaled by 1000, shown in per
                        // mille. "0.05" has 2 and is scaled by 100, shown in percent. Other
                        // counts, such as "2.0", are shown unscaled in per mille. The cast to int
                        // truncates; the percent value is rounded first.
                        int fee = 0;
                        // The default unit for the three-decimal branch and the fallback branch;
                        // only the two-decimal branch switches to percent.
                        String per = "‰";
                        if (count == 3) {
                            interestFee = interestFee * 1000;
                            fee = (int) interestFee;
                        } else if (count == 2) {
                            interestFee = interestFee * 100;
                            fee = (int) Math.round(interestFee);
                            per = "%";
                        } else {
                            fee = (int) interestFee;
                        }
                        tvInterestFee.setText(fee + per + " per day");
                        tvInterestFee.setVisibility(View.VISIBLE);
                    } else {
                        tvInterestFee.setVisibility(View.GONE);
                    }

                    // The int cast drops any fraction, so a value of 7.9 would show as 7 days.
                    if (itemModel.orderResultModel.getInterestFree() > 0) {
                        tvInterestFreeDay.setText((int) itemModel.orderResultModel.getInterestFree() + " days");
                        tvInterestFreeDay.setVisibility(View.VISIBLE);
                    } else {
                        tvInterestFreeDay.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    tvPaymentType.setText("My Wallet");
                    llInterestFee.setVisibility(View.GONE);
                    llInterestFreeDay.setVisibility(View.GONE);
                    break;
                default:
                    tvPaymentType.setText("-");
                    llInterestFee.setVisibility(View.GONE);
                    llInterestFreeDay.setVisibility(View.GONE);
                    break;
            }

            // This text replaces the title set before the switch, so the title that stays on
            // screen is time, currency unit and paid amount.
            tvPaymentTitle.setText(itemModel.paymentRecordModel.getCreateTime() + " " +  CommonConstants.countryUnit + " " + StringUtils.numberFormat(String.valueOf(itemModel.paymentRecordModel.getPayingAmount())));
            // The total uses getOrderTotalAmount, while the paid line reuses getPayingAmount, the
            // same figure shown in the title.
            tvPaymentTotal.setText(CommonConstants.countryUnit + " " + StringUtils.numberFormat(String.valueOf(itemModel.paymentRecordModel.getOrderTotalAmount())));
            tvPaymentPaid.setText(CommonConstants.countryUnit + " " + StringUtils.numberFormat(String.valueOf(itemModel.paymentRecordModel.getPayingAmount())));
            tvPaymentTime.setText(itemModel.paymentRecordModel.getCreateTime());
        }

        /**
         * Wired to tv_check_detail through the binding class, which calls it from its debounced
         * listener.
         */
        @OnClick(R.id.tv_check_detail)
        public void onClick() {
        }
    }

}
