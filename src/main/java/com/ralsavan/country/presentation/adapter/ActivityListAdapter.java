/*
 * Lists activities in a RecyclerView from a list and a listener given to the constructor. Each row
 * shows the creation date, the English name, the enrollment and activity time ranges and the
 * English address. Taps on the sign-up view and on the whole row go to the listener along with the
 * row's bean.
 */
package com.ralsavan.country.presentation.adapter;

import android.text.TextUtils;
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
import com.ralsavan.country.data.bean.model.ActivityListResultBean;

import java.util.ArrayList;

public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

    /**
     * The empty list from the initializer is replaced by whatever the constructor receives, which
     * may be null; getItemCount treats null as zero rows.
     */
    public ArrayList<ActivityListResultBean.ActivitysBean> dataList = new ArrayList<>();

    private OnOptionListener optionListener;


    public ActivityListAdapter(ArrayList<ActivityListResultBean.ActivitysBean> dataList, OnOptionListener optionListener) {
        // Only the reference is stored, so the caller's later changes to the list show up once the
        // adapter is notified.
        this.dataList = dataList;
        this.optionListener = optionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_info,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is below getItemCount, so get stays in range whenever the list is non-null.
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return (dataList == null ? 0 : dataList.size());
    }

    /**
     * An inner (non-static) class, so the click handlers can reach the adapter's optionListener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_acticity_date)
        TextView tvActicityDate;
        @BindView(R.id.tv_acticity_name)
        TextView tvActicityName;
        @BindView(R.id.tv_application_time)
        TextView tvApplicationTime;
        @BindView(R.id.tv_activity_time)
        TextView tvActivityTime;
        @BindView(R.id.tv_activity_location)
        TextView tvActivityLocation;
        @BindView(R.id.tv_signup)
        TextView tvSignup;
        @BindView(R.id.ll_activity_item_container)
        LinearLayout llActivityItemContainer;

        ActivityListResultBean.ActivitysBean itemBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ActivityListResultBean.ActivitysBean itemBean) {
            this.itemBean = itemBean;

            String createTime = itemBean.getCreateTime();
            if (!TextUtils.isEmpty(createTime)) {
                try {
                    // Keeps the text before the first space, so "A B" shows "A"; without a space
                    // indexOf returns -1, substring(0, -1) throws, and the catch below blanks the
                    // date.
                    createTime = createTime.substring(0, createTime.indexOf(" "));
                    tvActicityDate.setText(createTime);
                } catch (Exception e) {
                    tvActicityDate.setText("");
                    e.printStackTrace();
                }
            } else {
                tvActicityDate.setText("");
            }

            tvActicityName.setText(itemBean.getActivityNameEn());

            // Only the value 1 shows the fixed long-term text in both time fields; any other value
            // shows the ranges below.
            if (itemBean.getIsAlwaysValid() == 1) {
                String text = "Activity has long term effective";
                tvApplicationTime.setText(text);
                tvActivityTime.setText(text);
            } else {
                // When a non-empty enroll time contains a space, only the part before it is shown.
                String enrollStartDate = !TextUtils.isEmpty(itemBean.getEnrollStartTime()) ? itemBean.getEnrollStartTime().split(" ", 2)[0] : "";
                // split with limit 2 never throws: a value without a space is kept whole, unlike
                // the creation-date path above.
                String enrollEndDate = !TextUtils.isEmpty(itemBean.getEnrollEndTime()) ? itemBean.getEnrollEndTime().split(" ", 2)[0] : "";
                // Activity times are shown in full, not cut at the first space as the enrollment
                // times are.
                String activityStartTime = !TextUtils.isEmpty(itemBean.getActivityStartTime()) ? itemBean.getActivityStartTime() : "";
                String activityEndTime = !TextUtils.isEmpty(itemBean.getActivityEndTime()) ? itemBean.getActivityEndTime() : "";

                // Missing parts become empty strings, so with no enrollment times the field reads
                // " - ".
                String applicationTime = enrollStartDate + " - " + enrollEndDate;
                String activityTime = activityStartTime + " - " + activityEndTime;

                tvApplicationTime.setText(applicationTime);
                tvActivityTime.setText(activityTime);
            }
            tvActivityLocation.setText(itemBean.getAddressEn());
        }

        @OnClick(R.id.tv_signup)
        public void onClick2() {
            // The listener may be null, in which case the tap does nothing.
            if (optionListener != null) {
                optionListener.onActivitySignUpClicked(itemBean);
            }
        }

        @OnClick(R.id.ll_activity_item_container)
        public void onClick() {
            if (optionListener != null) {
                optionListener.onActivityItemClicked(itemBean);
            }
        }
    }


    /**
     * The adapter calls each method with the bean of the row that was tapped.
     */
    public interface OnOptionListener {
        void onActivityItemClicked(ActivityListResultBean.ActivitysBean data);
        void onActivitySignUpClicked(ActivityListResultBean.ActivitysBean data);
    }
}
