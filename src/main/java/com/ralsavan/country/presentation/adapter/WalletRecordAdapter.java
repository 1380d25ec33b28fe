/*
 * Lists wallet transaction records and passes a tapped record to a caller-supplied listener. Each
 * row's holder is bound through Butter Knife. bindData turns the record's business type code into
 * a label and a signed amount, then shows the closing balance with its currency unit and the
 * creation time. The holder keeps the bound record so the container click reports the record the
 * row currently shows.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.WalletRecordResultBean;
import com.ralsavan.country.framework.util.StringUtils;

import java.util.List;

public class WalletRecordAdapter extends RecyclerView.Adapter<WalletRecordAdapter.ViewHolder> {
    /**
     * A null list counts as zero rows.
     */
    public List<WalletRecordResultBean.DataListBean> dataList;

    private OnOptionListener onOptionListener;

    public WalletRecordAdapter(List<WalletRecordResultBean.DataListBean> dataList, OnOptionListener onOptionListener) {
        this.dataList = dataList;
        this.onOptionListener = onOptionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletRecordResultBean.DataListBean dataListBean = dataList.get(position);
        holder.bindData(dataListBean);
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_transaction_type)
        TextView tvTransactionType;
        @BindView(R.id.tv_transaction_create_time)
        TextView tvTransactionCreateTime;
        @BindView(R.id.tv_transaction_balance_collection)
        TextView tvTransactionBalanceCollection;
        @BindView(R.id.tv_transaction_balance_transaction)
        TextView tvTransactionBalanceTransaction;
        @BindView(R.id.ll_item_container)
        LinearLayout llItemContainer;

        public WalletRecordResultBean.DataListBean itemBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every branch sets both the type and amount views, so a recycled row keeps no text from
         * its earlier record.
         */
        public void bindData(WalletRecordResultBean.DataListBean itemBean) {
            this.itemBean = itemBean;

            // Codes 0, 2 and 4 show "Recharge", 1, 3 and 5 show "Payment" with a "-" sign, and 6
            // to 10 show "Income". For example, bizType 3 with amount 1500 shows "Payment" and "-"
            // followed by StringUtils.numberFormat("1500").
            switch (itemBean.getBizType()) {
                case 0:
                case 2:
                case 4:
                    tvTransactionType.setText("Recharge");
                    tvTransactionBalanceTransaction.setText(StringUtils.numberFormat(String.valueOf(itemBean.getTransactionAmount())));
                    break;
                case 1:
                case 3:
                case 5:
                    tvTransactionType.setText("Payment");
                    tvTransactionBalanceTransaction.setText("-" + StringUtils.numberFormat(String.valueOf(itemBean.getTransactionAmount())));
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    tvTransactionType.setText("Income");
                    tvTransactionBalanceTransaction.setText(StringUtils.numberFormat(String.valueOf(itemBean.getTransactionAmount())));
                    break;
                // Any other code, including a negative one, shows "-" in both views rather than an
                // amount with no sign to go with it.
                default:
                    tvTransactionType.setText("-");
                    tvTransactionBalanceTransaction.setText("-");
                    break;
            }

            // The balance is shown for every record whatever its type, as "Balance: " followed by
            // the currency unit and the formatted closing balance.
            tvTransactionBalanceCollection.setText("Balance: " + StringUtils.getString(itemBean.getCurrencyUnit()) + StringUtils.numberFormat(String.valueOf(itemBean.getClosingBalance())));
            tvTransactionCreateTime.setText(itemBean.getCreateTime());
        }

        @OnClick(R.id.ll_item_container)
        public void onClick() {
            onOptionListener.onItemClicked(itemBean);
        }
    }


    public static interface OnOptionListener {
        void onItemClicked(WalletRecordResultBean.DataListBean itemBean);
    }
}
