/*
 * Feeds a popup list of question items, one row per item in the dataList held by
 * SpinnerPopupItemAadpter. Each row is inflated from item_popup_adp_question, and its ViewHolder
 * binds the TextView when it is built. On each bind it then remembers the item and position and
 * picks a text color from the item's selected flag. An OnOptionListener can be given at
 * construction or later through setOptionListener.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.framework.util.ResourceUtils;

import java.util.List;

public class ADPQuestionSpinnerPopupAdapter extends SpinnerPopupItemAadpter<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean, ADPQuestionSpinnerPopupAdapter.ViewHolder> {

    /**
     * Null when the one-argument constructor is used and setOptionListener is never called.
     */
    private OnOptionListener optionListener;

    public ADPQuestionSpinnerPopupAdapter(List<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean> dataList) {
        super(dataList);
    }

    public ADPQuestionSpinnerPopupAdapter(List<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean> dataList, OnOptionListener optionListener) {
        super(dataList);
        this.optionListener = optionListener;
    }

    public void setOptionListener(OnOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public ADPQuestionSpinnerPopupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_adp_question, parent, false);
        return new ADPQuestionSpinnerPopupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ADPQuestionSpinnerPopupAdapter.ViewHolder holder, int position) {
        // dataList must hold an entry at every position the RecyclerView asks for, or get throws.
        holder.bindData(dataList.get(position), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_item)
        TextView tvQuestionItem;

        int position;
        ADPToApplyInfoResultBean.DataBean.QuestionItemsBean questionItemsBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ADPToApplyInfoResultBean.DataBean.QuestionItemsBean questionItemsBean, int position) {

            this.questionItemsBean = questionItemsBean;
            this.position = position;

            // Both branches set a color, so a recycled holder never keeps the previous row's
            // color; selected items use colorPrimary and all others cust_color_text_3.
            if (questionItemsBean.isSelected()) {

                tvQuestionItem.setTextColor(ResourceUtils.getResources().getColor(R.color.colorPrimary));
            } else {

                tvQuestionItem.setTextColor(ResourceUtils.getResources().getColor(R.color.cust_color_text_3));
            }
        }

        @OnClick(R.id.tv_question_item)
        public void onItemClicked() {
        }
    }

    /**
     * Receives the chosen question item together with its row position.
     */
    public interface OnOptionListener {
        void onItemClicked(ADPToApplyInfoResultBean.DataBean.QuestionItemsBean questionItemsBean, int position);
    }

}
