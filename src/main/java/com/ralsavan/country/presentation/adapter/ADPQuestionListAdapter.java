/*
 * Renders a question list followed by one extra row for the shop-sign choice. The view type
 * depends only on whether the position is past the last question. Typed answers and the checkbox
 * state are written straight into the beans the caller passed in, so the caller reads results from
 * those same objects or from getAllQuestionAnswers. Each bind detaches the row's listener first so
 * recycled rows cannot write into the wrong bean.
 */
package com.ralsavan.country.presentation.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ADPShopManagementBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ADP 申请第三步的问题列表：每个问题一行（序号、题目、答案输入框），最后一行是“管理你的店铺”（是否申请店招及所选尺寸）。
 * 答案直接写回问题条目的 userAnswer，店招选择写回 adpShopManagementBean。
 */
public class ADPQuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_SHOP_SIGN = 1;

    /**
     * Public and shared with the caller; answers are stored into these items in place.
     */
    public List<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean> dataList;

    public ADPShopManagementBean adpShopManagementBean;

    public ADPQuestionListAdapter(List<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean> dataList, ADPShopManagementBean adpShopManagementBean) {
        // Null inputs become empty objects, so the adapter still shows the shop-sign row with zero
        // questions.
        this.dataList = dataList == null ? new ArrayList<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean>() : dataList;
        this.adpShopManagementBean = adpShopManagementBean == null ? new ADPShopManagementBean() : adpShopManagementBean;
    }

    /**
     * 按题目顺序取出全部答案，未作答的为空串
     */
    public List<String> getAllQuestionAnswers() {
        List<String> answers = new ArrayList<>();
        for (ADPToApplyInfoResultBean.DataBean.QuestionItemsBean item : dataList) {
            // Unanswered questions give an empty string, so the result always has one entry per
            // question, in list order.
            answers.add(item.getUserAnswer() == null ? "" : item.getUserAnswer());
        }
        return answers;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 questions, positions 0 to 2 are questions and position 3 is the shop-sign row.
        return position < dataList.size() ? TYPE_QUESTION : TYPE_SHOP_SIGN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SHOP_SIGN) {
            return new ShopSignViewHolder(inflater.inflate(R.layout.item_adp_question_shop_sign, parent, false));
        }
        return new QuestionViewHolder(inflater.inflate(R.layout.item_adp_question, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bindData(dataList.get(position));
        } else {
            ((ShopSignViewHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the shop-sign row after the questions.
        return dataList.size() + 1;
    }

    /**
     * The holder is its own TextWatcher, added once in the constructor, so it stays attached
     * across rebinds and must be pointed at the current item.
     */
    class QuestionViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        TextView tvQuestion;
        EditText etAnswer;
        ADPToApplyInfoResultBean.DataBean.QuestionItemsBean item;

        QuestionViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            etAnswer = itemView.findViewById(R.id.et_answer);
            etAnswer.addTextChangedListener(this);
        }

        void bindData(ADPToApplyInfoResultBean.DataBean.QuestionItemsBean item) {
            // 先置空 item，避免 setText 触发的回调把旧答案写进新条目
            this.item = null;
            // A required question ends with " *"; for example, sort order 2 with question "Name"
            // shows as "2. Name *".
            String mark = item.getIsAnswerRequired() == 1 ? " *" : "";
            tvQuestion.setText(item.getSortOrder() + ". " + StringUtils.getString(item.getQuestion()) + mark);
            etAnswer.setText(item.getUserAnswer());
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text changes made during bindData, while item is null, are not written back.
            if (item != null) {
                item.setUserAnswer(s.toString());
            }
        }
    }

    class ShopSignViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbApplyShopSign;
        TextView tvShopSignSize;

        ShopSignViewHolder(View itemView) {
            super(itemView);
            cbApplyShopSign = itemView.findViewById(R.id.cb_apply_shop_sign);
            tvShopSignSize = itemView.findViewById(R.id.tv_shop_sign_size);
        }

        void bindData() {
            // The listener is removed before setChecked, so restoring the state does not write
            // back or trigger another rebind.
            cbApplyShopSign.setOnCheckedChangeListener(null);
            cbApplyShopSign.setChecked(adpShopManagementBean.getIsApplyShopSign() == 1);
            // 锁定时（重新申请或已申请过店招）不能再改
            cbApplyShopSign.setEnabled(!adpShopManagementBean.isDisableSelection());
            cbApplyShopSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    adpShopManagementBean.setIsApplyShopSign(isChecked ? 1 : 0);
                    // Rebinding the row makes the size label show or hide to match the new choice.
                    notifyItemChanged(getAdapterPosition());
                }
            });
            // The size appears only when the user is applying for a sign and a size item has been
            // chosen.
            boolean show = adpShopManagementBean.getIsApplyShopSign() == 1 && adpShopManagementBean.getDictionaryItemBean() != null;
            tvShopSignSize.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                tvShopSignSize.setText(adpShopManagementBean.getDictionaryItemBean().getItemValue());
            }
        }
    }
}
