/*
 * Shows the status row at the top of the home page subscription section and turns its button into
 * a request on the event bus. bindData picks one of three states from the model: a login prompt, a
 * subscribe prompt or a hidden row. onAction posts a MessageSubscribe whose kind depends on the
 * same model's login flag. The delegate matches HomePageSubscribeStatusModel items and spans the
 * full row.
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
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageSubscribeStatusModel;
import com.ralsavan.country.data.bean.model.message.MessageSubscribe;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

/**
 * 订阅板块的状态行：未登录时提示登录，已登录但没有订阅时提示去订阅，已有订阅时收起（下面直接是订阅到的商品）。
 * 按钮发出 MessageSubscribe，由页面的 presenter 处理。
 */
public class HomePageSubscribeStatusDelegate extends AbsListItemAdapterDelegate<HomePageSubscribeStatusModel, BaseAdapterItem, HomePageSubscribeStatusDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageSubscribeStatusModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_subscribe_status_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageSubscribeStatusModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        return spanCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_subscribe_status)
        LinearLayout llSubscribeStatus;
        @BindView(R.id.tv_subscribe_tips)
        TextView tvSubscribeTips;
        @BindView(R.id.tv_subscribe_action)
        TextView tvSubscribeAction;

        /**
         * The model from the latest bind; onAction reads its isLogin flag to choose which message
         * to post.
         */
        private HomePageSubscribeStatusModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageSubscribeStatusModel item) {
            this.item = item;
            // The login check comes first, so a signed-out user sees the login prompt whatever the
            // subscription check result holds.
            if (!item.isLogin) {
                llSubscribeStatus.setVisibility(View.VISIBLE);
                tvSubscribeTips.setText(R.string.home_subscribe_tips_login);
                tvSubscribeAction.setText(R.string.home_subscribe_action_login);
            } else if (!HomePageSubscribeStatusModel.isShouldGetSubscribedGoods(item.isLogin, item.subscribeCkeckResultBean)) {
                llSubscribeStatus.setVisibility(View.VISIBLE);
                tvSubscribeTips.setText(R.string.home_subscribe_tips_subscribe);
                tvSubscribeAction.setText(R.string.home_subscribe_action_subscribe);
            } else {
                // In the remaining case the row is hidden, so no action button is visible to tap.
                llSubscribeStatus.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tv_subscribe_action)
        public void onAction() {
            if (item == null) {
                return;
            }
            // isLogin true posts the subscribe message and false posts the login message, matching
            // the two visible prompts. For example, a signed-out user who taps the login text
            // sends newMsgLogin().
            EventBusUtils.getDefaultBus().post(item.isLogin ? MessageSubscribe.newMsgSubscribe() : MessageSubscribe.newMsgLogin());
        }
    }
}
