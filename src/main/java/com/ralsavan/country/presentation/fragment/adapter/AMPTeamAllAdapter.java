/*
 * Shows a two-level team list in an ExpandableListView: each group row is a user from parentList,
 * and its children are the users stored in dataset under that group user's id. Group and child
 * rows inflate different layouts but share one ButterKnife view holder and the same binding steps:
 * order count, avatar, registration time, display name and AMP badge. Tapping any row opens
 * AMPUserInfoActivity with that row's user bean as the "userBean" extra. Both collections are kept
 * by reference, so after the caller changes them the list only redraws once notifyDataSetChanged
 * is called.
 */
package com.ralsavan.country.presentation.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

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

import java.util.List;
import java.util.Map;

public class AMPTeamAllAdapter extends BaseExpandableListAdapter {

    Context mContext;
    /**
     * Maps a group user's id to its child users; a group whose id has no entry counts as having no
     * children in getChildrenCount.
     */
    private Map<Long, List<AMPContactAllResultBean.UsersBean>> dataset;
    /**
     * Sets both the number and the order of groups; each element's getId is the key into dataset.
     */
    private List<AMPContactAllResultBean.UsersBean> parentList;

    public AMPTeamAllAdapter(Context mContext, Map<Long, List<AMPContactAllResultBean.UsersBean>> dataset, List<AMPContactAllResultBean.UsersBean> parentList) {

        this.mContext = mContext;
        this.dataset = dataset;
        this.parentList = parentList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the group's id has a list in dataset; unlike getChildrenCount there is no null
        // check, so a missing entry throws NullPointerException.
        return dataset.get(parentList.get(groupPosition).getId()).get(childPosition);
    }


    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An id absent from dataset, or mapped to null, gives 0, so the group shows no children
        // and the list never asks getChild or getChildView for them.
        return dataset.get(parentList.get(groupPosition).getId()) == null ? 0 : dataset.get(parentList.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's child list from dataset, not the parent UsersBean, and null for an
        // id with no entry.
        return dataset.get(parentList.get(groupPosition).getId());
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not rely on
        // them to keep rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // Declared final so the click listener created below can capture it.
        final AMPContactAllResultBean.UsersBean itemBean = parentList.get(groupPosition);

        final GroupViewHolder viewHolder;
        // A recycled row carries the holder stored in its tag when it was first inflated, so
        // binding is done only once per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.layout_amp_team_all_first, parent, false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // bind data
        viewHolder.ampOrdersNum.setText(ResourceUtils.getString(R.string.amp_orders_num) + itemBean.getOrderCount());

        // The avatar is requested as a 50 dp square, converted to pixels for the device density.
        PicassoUtils.setPicture(mContext, itemBean.getLogoUrl(), viewHolder.ivFirstHeader, UIUtils.dip2px(50), UIUtils.dip2px(50));

        // The create time is appended to the resource prefix as it comes from the bean, with no
        // date formatting here.
        viewHolder.registrationTime.setText(ResourceUtils.getString(R.string.amp_registration_time) + itemBean.getCreateTime());

        // Falls back to the user name only when both name parts are empty; otherwise the format
        // joins first and last name with no separator between them.
        if (StringUtils.isEmpty(itemBean.getFirstName()) && StringUtils.isEmpty(itemBean.getLastName())) {
            viewHolder.tvName.setText(StringUtils.getString(itemBean.getUserName()));
        } else {
            viewHolder.tvName.setText(StringUtils.getString(String.format("%s%s", StringUtils.replaceEmpty(itemBean.getFirstName()),
                    StringUtils.replaceEmpty(itemBean.getLastName()))));
        }

        // Both branches set visibility because a recycled row may still show the badge from a
        // previous user; only an isAmp value of exactly 1 shows it.
        if (itemBean.getIsAmp() == 1) {
            viewHolder.isAMP.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isAMP.setVisibility(View.GONE);
        }

        // 设置点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a recycled row opens the user it now
                // shows; putExtra needs the bean to be Serializable or Parcelable.
                Intent intent = new Intent(mContext, AMPUserInfoActivity.class);
                intent.putExtra("userBean", itemBean);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same lookup as getChild: a group id missing from dataset throws here rather than
        // yielding an empty row.
        final AMPContactAllResultBean.UsersBean itemBean = dataset.get(parentList.get(groupPosition).getId()).get(childPosition);

        final GroupViewHolder viewHolder;
        // Child rows inflate layout_amp_team_all_second but still use GroupViewHolder, so that
        // layout must contain all five bound ids, since ButterKnife fails binding when a required
        // view is missing.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.layout_amp_team_all_second, parent, false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // bind data
        viewHolder.ampOrdersNum.setText(ResourceUtils.getString(R.string.amp_orders_num) + itemBean.getOrderCount());

        PicassoUtils.setPicture(mContext, itemBean.getLogoUrl(), viewHolder.ivFirstHeader, UIUtils.dip2px(50), UIUtils.dip2px(50));

        viewHolder.registrationTime.setText(ResourceUtils.getString(R.string.amp_registration_time) + itemBean.getCreateTime());

        if (StringUtils.isEmpty(itemBean.getFirstName()) && StringUtils.isEmpty(itemBean.getLastName())) {
            viewHolder.tvName.setText(StringUtils.getString(itemBean.getUserName()));
        } else {
            viewHolder.tvName.setText(StringUtils.getString(String.format("%s%s", StringUtils.replaceEmpty(itemBean.getFirstName()),
                    StringUtils.replaceEmpty(itemBean.getLastName()))));
        }

        if (itemBean.getIsAmp() == 1) {
            viewHolder.isAMP.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isAMP.setVisibility(View.GONE);
        }

        // 设置点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AMPUserInfoActivity.class);
                intent.putExtra("userBean", itemBean);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves selectable, which lets the list deliver clicks on child rows.
        return true;
    }

    /**
     * Holder shared by both row layouts; ButterKnife fills the five fields from the view passed
     * in, once per inflated row.
     */
    static class GroupViewHolder {

        @BindView(R.id.iv_first_header)
        CircleImageView ivFirstHeader;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.isAMP)
        TextView isAMP;

        @BindView(R.id.amp_orders_num)
        TextView ampOrdersNum;

        @BindView(R.id.registration_time)
        TextView registrationTime;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
