/*
 * Displays benefit records in rows of description, signed amount and time. The list is held by
 * reference, so the owner refreshes it by changing the list and notifying this adapter. Clicking a
 * row opens the commission detail only when the record has an order commission id.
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
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.activity.AMPCommissionDetailActivity;

import java.util.List;

/**
 * AMP 收益记录（积分或佣金）。列表与 AMPBenefitFragmentPresenter.dataList 是同一个对象；
 * 带订单的佣金记录点击后打开佣金详情。
 */
public class AMPUserBenefitAdapter extends RecyclerView.Adapter<AMPUserBenefitAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Not copied; the adapter reads the caller's list on every bind.
     */
    private List<AMPUserBenefitResultBean.BenefitItemBean> mDataList;

    public AMPUserBenefitAdapter(Context context, List<AMPUserBenefitResultBean.BenefitItemBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_amp_user_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_benefit_desc)
        TextView tvBenefitDesc;
        @BindView(R.id.tv_benefit_amount)
        TextView tvBenefitAmount;
        @BindView(R.id.tv_benefit_time)
        TextView tvBenefitTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(final AMPUserBenefitResultBean.BenefitItemBean item) {
            tvBenefitDesc.setText(StringUtils.getString(item.getDescription()));
            // 正数带加号，例如 12.5 显示为 "+12.5"
            double amount = item.getAmount();
            // Only positive values get "+"; String.valueOf keeps the minus sign on negatives such
            // as -3.0, and 0.0 gets no sign.
            tvBenefitAmount.setText((amount > 0 ? "+" : "") + StringUtils.numberFormat(String.valueOf(amount)));
            tvBenefitTime.setText(StringUtils.getString(item.getCreateTime()));
            // Ids of 0 or below mean no linked order, so the row is not clickable.
            if (item.getOrderCommissionId() > 0) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(AMPCommissionDetailActivity.newInstance(mContext,
                                item.getOrderCommissionId(), item.getCommissionType()));
                    }
                });
            } else {
                // The listener is cleared because a recycled row may still hold one from a record
                // that had an order.
                itemView.setOnClickListener(null);
            }
        }
    }
}
