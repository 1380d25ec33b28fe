/*
 * Shows team members in a RecyclerView. Each row displays the avatar, display name, order count,
 * registration time, and a badge when the member is flagged as AMP. Tapping a row opens
 * AMPUserInfoActivity with that member. The list can be replaced or appended to, and either change
 * refreshes every row.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AMPUserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class AMPTeamFirstItemAdapter extends RecyclerView.Adapter< AMPTeamFirstItemAdapter.ViewHolder>
{
    /**
     * Public and held by reference: the constructor and setDataList replace it with the caller's
     * list, and addDatas appends into that same list object.
     */
    public List<AMPContactAllResultBean.UsersBean> dataList = new ArrayList<>();

    Context mContext;
    /**
     * A null list is accepted here and shows as zero rows.
     */
    public AMPTeamFirstItemAdapter(Context context, ArrayList<AMPContactAllResultBean.UsersBean> dataBeanList) {

        this.mContext = context;
        this.dataList = dataBeanList;
    }

    public void setDataList(List<AMPContactAllResultBean.UsersBean> dataBeanList) {

        this.dataList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * Appends into the current list in place, so a list the caller passed earlier grows as well; a
     * full refresh follows rather than a range insert.
     */
    public void addDatas(List<AMPContactAllResultBean.UsersBean> dataBeanList) {
        this.dataList.addAll(dataBeanList);
        notifyDataSetChanged();
    }

    @Override
    public AMPTeamFirstItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_amp_team_all_first, parent, false);
        return new AMPTeamFirstItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AMPTeamFirstItemAdapter.ViewHolder holder, int position) {
        // Passes the position along so the holder records it together with the bean.
        holder.bindData(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_first_header)
        CircleImageView ivFirstHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.amp_orders_num)
        TextView ampOrdersNum;
        @BindView(R.id.registration_time)
        TextView registrationTime;

        @BindView(R.id.isAMP)
        TextView isAMP;

        private int position;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position,final AMPContactAllResultBean.UsersBean itemBean) {
            this.position = position;

            // The resource label is prefixed directly to each value; no separator is added here.
            ampOrdersNum.setText(ResourceUtils.getString(R.string.amp_orders_num) + itemBean.getOrderCount());
            registrationTime.setText(ResourceUtils.getString(R.string.amp_registration_time) + itemBean.getCreateTime());
            // The username is used only when both name parts are empty; otherwise the two parts,
            // each passed through replaceEmpty, are joined by the %s%s format with no space
            // between them.
            if (StringUtils.isEmpty(itemBean.getFirstName())&&StringUtils.isEmpty(itemBean.getLastName())) {
                tvName.setText(StringUtils.getString(itemBean.getUserName()));
            } else {
                tvName.setText(StringUtils.getString(String.format("%s%s", StringUtils.replaceEmpty(itemBean.getFirstName()),
                        StringUtils.replaceEmpty(itemBean.getLastName()))));
            }
            // 50 dp is converted to pixels for both the width and the height of the avatar.
            PicassoUtils.setPicture(mContext, itemBean.getLogoUrl(), ivFirstHeader, UIUtils.dip2px(50.0F), UIUtils.dip2px(50.0F));

            // Only a value of 1 shows the badge, and both branches set visibility so a recycled
            // row does not keep the previous member's state.
            if(itemBean.getIsAmp()==1){
                isAMP.setVisibility(View.VISIBLE);
            }else {
                isAMP.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and replaces the last one, so a tap always opens
            // the member bound now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext, AMPUserInfoActivity.class);
                    // The bean goes into the Intent under the key userBean, which requires it to
                    // be Serializable or Parcelable.
                    intent.putExtra("userBean",itemBean);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
