/*
 * Supplies the home page's grid of shortcut images to a RecyclerView adapter built on
 * AbsListItemAdapterDelegate. It claims every HomePageFunctionsModel item, inflates
 * item_amp_favorite_page_functions for it, stores the model in the holder and asks for a span size
 * of 2. Clicks come from the binding class into ViewHolder.onClick. For each image, onClick either
 * starts an Activity from that image's context or posts a message on the default event bus for a
 * subscriber elsewhere to act on. The stored model is not read while a click is handled.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageFunctionsModel;
import com.ralsavan.country.data.bean.model.message.MessageEshopShare;
import com.ralsavan.country.data.bean.model.message.MessageShopBanner;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.activity.AMPExclusiveActivity;
import com.ralsavan.country.presentation.activity.AMPOrdersActivity;
import com.ralsavan.country.presentation.activity.BenefitsActivity;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.ralsavan.country.presentation.activity.StoreProductMainActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageAMPFunctionModelsDelegate extends AbsListItemAdapterDelegate<HomePageFunctionsModel, BaseAdapterItem, HomePageAMPFunctionModelsDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int i) {
        // The choice depends only on the item's runtime type; the list and the position are
        // ignored.
        return item instanceof HomePageFunctionsModel;
    }

    @NonNull
    @Override
    protected HomePageAMPFunctionModelsDelegate.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // With attachToRoot false, the view takes its layout params from the parent but is not
        // added to it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_amp_favorite_page_functions, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageFunctionsModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> list) {
        // The payload list is ignored, so every bind, partial or not, just replaces the stored
        // model.
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // The value is 2 whatever spanCount is passed.
        return 2;
    }

    /**
     * The class is an inner (non-static) class, so each holder can only be created through a
     * delegate instance, as onCreateViewHolder does.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_categories)
        ImageView ivCategories;

        @BindView(R.id.iv_coupons)
        ImageView ivCoupons;

        @BindView(R.id.iv_earn_money)
        ImageView ivEarnMoney;

        @BindView(R.id.iv_nearby)
        ImageView ivNearby;

        @BindView(R.id.iv_insights_pic)
        ImageView ivInsightsPic;

        public ViewHolder(View itemView) {
            super(itemView);

            // ButterKnife.bind runs the matching ViewBinding constructor, which fills the five
            // ImageView fields and wires all eleven click listeners.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The model from the last bindData. onClick does not use it.
         */
        public HomePageFunctionsModel item;

        public void bindData(HomePageFunctionsModel data) {
            this.item = data;
        }

        @OnClick({R.id.iv_categories, R.id.iv_coupons, R.id.iv_earn_money, R.id.iv_nearby, R.id.iv_insights_pic,R.id.iv_group_deal_pic,R.id.iv_post_rfq,R.id.iv_post_story,R.id.iv_subscription,R.id.iv_recommend,R.id.iv_share})
        public void onClick(View view) {
            // The id comes from the clicked view. Only ids listed in @OnClick get a listener, so
            // only those reach this switch.
            switch (view.getId()) {
                case R.id.iv_categories:

                    // The Activity is started from the image's own context, which is the context
                    // the item view was inflated with.
                    Intent i = new Intent(ivCategories.getContext(), AMPExclusiveActivity.class);
                    ivCategories.getContext().startActivity(i);

                    break;
                case R.id.iv_coupons:
                    Intent intent = new Intent(ivCoupons.getContext(), AMPOrdersActivity.class);
                    ivCoupons.getContext().startActivity(intent);
                    break;

                case R.id.iv_earn_money:
                    // The coupons image's context is used here for the earn-money image. Both
                    // views belong to the same inflated item, so they share one context.
                    ivCoupons.getContext().startActivity(new Intent(ivCoupons.getContext(),StoreProductMainActivity.class));
                    break;

                case R.id.iv_nearby:
                    // Instead of navigating, this case and the bus cases below post a message and
                    // leave it to a subscriber to react; the holder needs no reference to that
                    // subscriber.
                    EventBusUtils.getDefaultBus().post(MessageShopBanner.newMsgMore());
                    break;

                case R.id.iv_insights_pic:
                    Intent intent2 = InsightsListActivity.newStartIntent( ivInsightsPic.getContext());
                    ivInsightsPic.getContext().startActivity(intent2);
                    break;

                case R.id.iv_group_deal_pic:
                    Intent intent6 = new Intent(ivInsightsPic.getContext(), BenefitsActivity.class);
                    // BenefitsActivity receives benefitType as the String "1", not as an int.
                    intent6.putExtra("benefitType","1");
                    ivInsightsPic.getContext().startActivity(intent6);
                    break;

                case R.id.iv_post_rfq:
                    // These four cases post the same message type, MessageShopBanner, each with a
                    // different number passed to its constructor.
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1030));
                    break;

                case R.id.iv_post_story:
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1031));
                    break;

                case R.id.iv_subscription:
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1032));
                    break;

                case R.id.iv_recommend:

                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1033));
                    break;

                case R.id.iv_share:
                    // The shared bean is read from CommonConstants at click time, so the message
                    // carries whatever bean is current at that moment.
                    EventBusUtils.getDefaultBus().post(new MessageEshopShare(CommonConstants.getEshopBean()));

                    break;
                default:
                    break;
            }

        }
    }
}
