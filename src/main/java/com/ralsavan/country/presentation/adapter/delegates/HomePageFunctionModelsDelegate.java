/*
 * Renders the home page's row of function shortcuts in a list built from adapter delegates.
 * isForViewType claims only HomePageFunctionsModel items, onCreateViewHolder inflates the shortcut
 * layout, and onBindViewHolder hands the item to the holder. The holder reacts to ten tappable
 * images: five open another screen directly, and one of those first checks whether a user is
 * signed in. The other five post a MessageShopBanner on the default event bus. ButterKnife.bind
 * fills the holder's view fields in its constructor, so clicks rely on that binding having run.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageFunctionsModel;
import com.ralsavan.country.data.bean.model.message.MessageShopBanner;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.activity.AMPCenterActivity;
import com.ralsavan.country.presentation.activity.CategoryActivity;
import com.ralsavan.country.presentation.activity.CouponListActivity;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class HomePageFunctionModelsDelegate extends AbsListItemAdapterDelegate<HomePageFunctionsModel, BaseAdapterItem, HomePageFunctionModelsDelegate.ViewHolder> {
    @Override
    protected boolean isForViewType(BaseAdapterItem item, List<BaseAdapterItem> items, int position) {
        return item instanceof HomePageFunctionsModel;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the layout params of the row's root are still applied.
        View view = layoutInflater.inflate(R.layout.item_favorite_page_functions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(HomePageFunctionsModel item, ViewHolder viewHolder, List<Object> payloads) {
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        return 2;
    }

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

        /**
         * Most recently bound model; bindData replaces it on each bind, since holders are reused
         * across positions.
         */
        public HomePageFunctionsModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any click arrives, because onClick reads the bound image fields to
            // get a Context.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageFunctionsModel item) {
            this.item = item;
        }

        @OnClick({R.id.iv_categories,
                R.id.iv_coupons,
                R.id.iv_earn_money,
                R.id.iv_group_deal_pic,
                R.id.iv_insights_pic,
                R.id.iv_post_rfq,
                R.id.iv_post_story,
                R.id.iv_subscription,
                R.id.iv_recommend,
                R.id.iv_nearby})
        public void onClick(View view) {
            // Each branch takes its Context from one of the bound images. All of them were
            // inflated with the parent's Context, so any of them can start an activity. An id
            // without a case does nothing.
            switch (view.getId()){
                case R.id.iv_categories://分类
                    Intent intent1 = CategoryActivity.newIntent(ivCategories.getContext());
                    ivCategories.getContext().startActivity(intent1);
                    break;
                case R.id.iv_coupons:
                    Intent intent2 = new Intent(ivCoupons.getContext() , CouponListActivity.class);
                    ivCoupons.getContext().startActivity(intent2);
                    break;
                case R.id.iv_earn_money://赚钱
                    // A null user info bean counts as signed out: the user goes to the login
                    // screen instead of AMPCenterActivity, and this code does not resume the
                    // original target after login.
                    if(CommonConstants.getUserInfoBean() == null){
                        Intent startIntent = LoginActivity.getStartIntent(ivEarnMoney.getContext());
                        ivEarnMoney.getContext().startActivity(startIntent);
                    }else {
                        Intent intent = AMPCenterActivity.newStartInstance(ivEarnMoney.getContext());
                        ivEarnMoney.getContext().startActivity(intent);
                    }
                    break;

                case R.id.iv_group_deal_pic://团购
                    // Uses the insights image's Context, which is the same row Context; the two
                    // extras give the goods list its tag and its keyword text.
                    Intent intent4 = new Intent(ivInsightsPic.getContext() , GoodlistActivity.class);
                    intent4.putExtra("GoodlistTag",10);
                    intent4.putExtra("GoodlistTagKeyword","Group Deals");
                    ivInsightsPic.getContext().startActivity(intent4);
                    break;

                case R.id.iv_insights_pic://洞见
                    Intent intent5 = InsightsListActivity.newStartIntent(ivInsightsPic.getContext());
                    ivInsightsPic.getContext().startActivity(intent5);
                    break;

                case R.id.iv_post_rfq: //发布RFQ
                    // These four branches do not navigate themselves; they post a
                    // MessageShopBanner carrying a code number, so what the tap does depends
                    // entirely on whatever subscribes to that message.
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1030));
                    break;
                case R.id.iv_post_story: //发布故事
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1031));
                    break;
                case R.id.iv_subscription: //订阅
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1032));
                    break;
                case R.id.iv_recommend: //推荐
                    EventBusUtils.getDefaultBus().post(new MessageShopBanner(1033));
                    break;
                case R.id.iv_nearby: //附近
                    // Builds the message with its own factory rather than a numeric code, unlike
                    // the four branches above.
                    EventBusUtils.getDefaultBus().post(MessageShopBanner.newMsgMore());
                    break;
            }
        }
    }
}
