/*
 * Lists the users in a group deal, with an avatar, a name, how many more people are needed, and a
 * live countdown per row. The constructor stores each user's remaining time in milliseconds, keyed
 * by the bean's hashCode, and posts one MessageGroupDealCountdown per user. Holders subscribe to
 * the default event bus only while attached to the window. An attached holder rewrites its
 * countdown text whenever a message with oType 1 carries a key equal to its bean's hashCode.
 * Tapping join posts a MessageGroupDealDetail with that row's bean.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.GroupDealDetailBean;
import com.ralsavan.country.data.bean.model.message.MessageGroupDealCountdown;
import com.ralsavan.country.data.bean.model.message.MessageGroupDealDetail;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDealUserAdapter extends RecyclerView.Adapter<GroupDealUserAdapter.ViewHolderGroupDealItem> {
    private static final String TAG = "GroupDealUserAdapter";

    /**
     * setData only swaps this reference; it neither rebuilds mDataMap nor posts countdown messages
     * nor notifies the RecyclerView.
     */
    private List<GroupDealDetailBean.UserListBean> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private GroupDealDetailBean groupDealDetailBean;
    /**
     * Maps a bean's hashCode to its remaining milliseconds and is filled only in the constructor.
     * If two beans share a hashCode, the later put replaces the earlier one.
     */
    private SparseArray<Long> mDataMap = new SparseArray<>();

    public GroupDealUserAdapter(Context context, List<GroupDealDetailBean.UserListBean> data, GroupDealDetailBean groupDealDetailBean) {
        mContext = context;
        this.groupDealDetailBean = groupDealDetailBean;
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);

        mDataMap.clear();
        // data must be non-null here, even though getItemCount tolerates a null mData.
        for(int i = 0; i < data.size(); i++) {
            // The residue time is treated as seconds and scaled to milliseconds, for example 90
            // becomes 90000.
            Long time = Long.valueOf(data.get(i).getResidueTime());
            mDataMap.put(data.get(i).hashCode(), time * 1000);
            MessageGroupDealCountdown msg = new MessageGroupDealCountdown(data.get(i).hashCode(), (time * 1000), 0);
            // Posted during construction, before any holder exists or is registered, so only later
            // messages can reach a holder.
            EventBusUtils.getDefaultBus().post(msg);
        }
    }

    public List<GroupDealDetailBean.UserListBean> getData() {
        return mData;
    }

    public void setData(List<GroupDealDetailBean.UserListBean> data) {
        mData = data;
    }

    @Override
    public ViewHolderGroupDealItem onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but without attaching lets the root's layout params resolve
        // while leaving attachment to the RecyclerView.
        View v = mLayoutInflater.inflate(R.layout.layout_group_deal_user_item, parent, false);
        ViewHolderGroupDealItem holderGroupDealItem = new ViewHolderGroupDealItem(v);
        return holderGroupDealItem;
    }

    @Override
    public void onBindViewHolder(ViewHolderGroupDealItem holder, int position) {

        holder.bindData(mData.get(position), groupDealDetailBean);
    }

    @Override
    public int getItemCount() {

        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolderGroupDealItem holder) {

        super.onViewAttachedToWindow(holder);
        // Registration follows attachment, so only visible rows receive countdown events on the
        // main thread.
        EventBusUtils.getDefaultBus().register(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolderGroupDealItem holder) {

        super.onViewDetachedFromWindow(holder);
        // Unregistering on detach stops off-screen holders from updating and keeps the bus from
        // holding them. Attach and detach come in pairs, so a holder is never registered twice.
        EventBusUtils.getDefaultBus().unregister(holder);
    }

    public static class ViewHolderGroupDealItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_join_now)
        TextView tvJoinNow;
        @BindView(R.id.tv_remaining_people)
        TextView tvRemainingPeople;
        @BindView(R.id.tv_remaining_time)
        TextView tvRemainingTime;

        /**
         * Set by bindData; the countdown and click handlers dereference it, which relies on a bind
         * happening before attachment.
         */
        private GroupDealDetailBean.UserListBean itemBean;

        public ViewHolderGroupDealItem(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GroupDealDetailBean.UserListBean b, GroupDealDetailBean groupDealDetailBean) {

            itemBean = b;
            tvName.setText(b.getUserName());

            PicassoUtils.setPicture(ivHeader.getContext(), itemBean.getLogoUrl(), ivHeader,
                    UIUtils.dip2px(60), UIUtils.dip2px(60));

            // Users still needed is the deal's minimum minus this user's join count, for example 5
            // minus 2 gives 3. The result is not clamped, so it can be zero or negative.
            int peopleNum = groupDealDetailBean.getActivityGoodsInfo().getPeopleMinNum() - itemBean.getJoinNum();
            String s = ivHeader.getResources().getString(R.string.remaining_d_people_to_join, peopleNum);
            // The string resource is passed through Html.fromHtml, so markup in it is rendered as
            // styling.
            tvRemainingPeople.setText(Html.fromHtml(s));

            // The raw residue value is shown until the first matching countdown message replaces
            // it.
            tvRemainingTime.setText(itemBean.getResidueTime());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onReceiveCountDown(MessageGroupDealCountdown msg) {

            //匹配
            if(msg.oType == 1) {
                // Matching on the bound bean's hashCode means a recycled holder follows its new
                // bean's countdown.
                if(itemBean.hashCode() == msg.getKey()) {
                    // Milliseconds are truncated to whole seconds before DateUtils splits them
                    // into hour, minute and second entries.
                    Map<String,Integer> dataMap = DateUtils.timeTranform(msg.getCurrentTimeLeft() / 1000);
                    Integer hour = dataMap.get("KEY_HOUR");
                    Integer min =  dataMap.get("KEY_MIN");
                    Integer s =  dataMap.get("KEY_SECOND");
                    // Fields are not zero-padded, so hour 1, minute 2 and second 5 print as
                    // "1:2:5".
                    String remainingTxt = String.format("%d:%d:%d", hour, min, s);
                    String str = ivHeader.getResources().getString(R.string.remaining_join_time, remainingTxt);
                    tvRemainingTime.setText(Html.fromHtml(str));
                }
            }

        }

        @OnClick(R.id.tv_join_now)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_join_now:
                    // Posts the detail message with 1 as its first argument and this row's bean.
                    MessageGroupDealDetail msg = new MessageGroupDealDetail(1, itemBean);
                    EventBusUtils.getDefaultBus().post(msg);
                    break;
            }
        }

        /**
         * Delegates to Object, so each holder keeps its identity hash.
         */
        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
