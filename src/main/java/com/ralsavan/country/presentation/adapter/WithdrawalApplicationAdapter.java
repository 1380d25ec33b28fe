/*
 * Shows one row per withdrawal record in a RecyclerView. onCreateViewHolder inflates the row and
 * lets ButterKnife fill the holder's views. onBindViewHolder hands the record at that position to
 * ViewHolder.bindData, which formats the type, account, amount, time and status.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.WithdrawType;
import com.ralsavan.country.data.bean.model.WithdrawListBean;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;

import java.util.List;

/**
 * 提现申请记录：提现方式、收款账户、金额、申请时间与审核状态。列表由 WithdrawalApplicationActivity 持有并分页追加。
 */
public class WithdrawalApplicationAdapter extends RecyclerView.Adapter<WithdrawalApplicationAdapter.ViewHolder> {

    /**
     * 审核状态：0 待审核，1 已通过，2 已拒绝
     */
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_APPROVED = 1;
    public static final int STATUS_REJECTED = 2;

    /**
     * Context used only to obtain a LayoutInflater for new rows.
     */
    private Context mContext;
    /**
     * The caller's list itself, not a copy, so each bind reads whatever the list holds at that
     * moment.
     */
    private List<WithdrawListBean.WithdrawBean> mDataList;

    public WithdrawalApplicationAdapter(Context context, List<WithdrawListBean.WithdrawBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the layout params from the row XML without
        // adding the view to the list.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_withdrawal_application, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_withdraw_type)
        TextView tvWithdrawType;
        @BindView(R.id.tv_withdraw_account)
        TextView tvWithdrawAccount;
        @BindView(R.id.tv_withdraw_amount)
        TextView tvWithdrawAmount;
        @BindView(R.id.tv_withdraw_time)
        TextView tvWithdrawTime;
        @BindView(R.id.tv_withdraw_status)
        TextView tvWithdrawStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(WithdrawListBean.WithdrawBean item) {
            tvWithdrawType.setText(getTypeName(item.getWithdrawType()));
            tvWithdrawAccount.setText(StringUtils.getString(item.getReceiptAccount()));
            // The amount text is the current country unit, one space, and the formatted amount.
            tvWithdrawAmount.setText(SharedPreferencesUtils.getCurrentCountryUnit() + " " + StringUtils.numberFormat(item.getWithdrawAmount()));
            tvWithdrawTime.setText(StringUtils.getString(item.getCreateTime()));
            // Only 1 and 2 get their own text. Every other value, including an unexpected one such
            // as 5, falls to the default branch and shows the pending text.
            switch (item.getStatus()) {
                case STATUS_APPROVED:
                    tvWithdrawStatus.setText(R.string.withdrawal_status_approved);
                    break;
                case STATUS_REJECTED:
                    tvWithdrawStatus.setText(R.string.withdrawal_status_rejected);
                    break;
                case STATUS_PENDING:
                default:
                    tvWithdrawStatus.setText(R.string.withdrawal_status_pending);
                    break;
            }
        }

        /**
         * Scans WithdrawType in declaration order and returns the name of the first constant whose
         * code equals type. An unknown code yields an empty string, so the type label stays blank.
         */
        private String getTypeName(int type) {
            for (WithdrawType withdrawType : WithdrawType.values()) {
                if (withdrawType.getWithdrawType() == type) {
                    return withdrawType.getName();
                }
            }
            return "";
        }
    }
}
