/*
 * Bottom and side popups for product and shop pages, with one constructor per popup. The first
 * lists promotions with per-row quantity entry, a quantity and total summary, and Add to Cart /
 * Buy Now buttons. The second lists shipping fees grouped by destination, the third lists coupons
 * in a panel on the right, and the fourth shows a shop's home-delivery minimum. Each constructor
 * that builds its own window goes through init or commonSettings, which register this popup as its
 * own dismiss listener. onDismiss then restores the hosting Activity window's alpha and clears its
 * dim flag. Results go back by casting the Context to the FeeDone interfaces, or by posting an
 * event on the bus. returnPopWindow builds a separate small PopupWindow for one promotion.
 */
package com.ralsavan.country.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.entity.CategorySizeEntity;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.data.bean.model.LogisticFeeProductBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.message.MessageCouponsOpt;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.adapter.PromotionPopupWindowAdapter;

import java.util.List;
import java.util.Map;

/**
 * 商品详情/店铺页的底部弹窗，按构造方法分为：
 * 选择促销商品数量并加入购物车/立即购买、运费明细（选择目的地）、优惠券列表（右侧弹出）、
 * 店铺送货设置提示，以及单个促销的详情小弹窗（returnPopWindow）。
 * 弹窗关闭时恢复所在Activity窗口的透明度。
 */
public class BabyPopWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * 在运费弹窗中选定了目的地
     */
    public interface FeeDoneOk {
        /**
         * Receives the fee of the tapped row and a label of the group name, plus the fee's own
         * destination when present.
         */
        void editDoneOk(double fee, String destination);
    }

    /**
     * 在促销弹窗中点击了“立即购买”
     */
    public interface FeeDoneToBuyNow {
        void clickDoneBuy();
    }

    /**
     * 在促销弹窗中点击了“加入购物车”
     */
    public interface FeeDoneToAddCart {
        void clickDoneCart();
    }

    /**
     * Read by dp() and onDismiss. Every constructor, and returnPopWindow, sets it before any dp()
     * call; the no-arg constructor leaves it null.
     */
    private Context mContext;
    /**
     * Set only by the promotion constructor; setInitTocartSuccess checks it to detect that
     * constructor.
     */
    private PromotionPopupWindowAdapter mPromotionAdapter;
    /**
     * These three views are handed to the promotion adapter, and setInitTocartSuccess resets them
     * directly.
     */
    private TextView mTvQuantity;
    private TextView mTvTotal;
    private FrameLayout mFlADPTips;

    /**
     * 只用于returnPopWindow
     */
    public BabyPopWindow() {
        super();
    }

    /**
     * 促销商品选择弹窗：每个促销一行（数量输入），底部汇总数量和金额，以及加入购物车、立即购买
     */
    public BabyPopWindow(final Context context, List<ProductDetailPromoteBeen> promotionList, boolean isShowAdpLock,
                         int goodsFromType, CategorySizeEntity categorySizeEntity) {
        super(context);
        // Uses full width and 70% of the screen height; for example, a 2000 px tall display gives
        // a 1400 px popup.
        init(context, 0.7f);
        LinearLayout root = vertical(context);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A height of 0 with weight 1 lets the list take whatever height the tips, summary and
        // buttons leave.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mFlADPTips = new FrameLayout(context);
        TextView tvTips = text(context, "Become an ADP to enjoy the wholesale price.", 13, Color.parseColor("#E8380D"));
        mFlADPTips.addView(tvTips);
        // Starts hidden. The adapter receives the view, and setInitTocartSuccess hides it again
        // and clears its tag.
        mFlADPTips.setVisibility(View.GONE);
        root.addView(mFlADPTips);

        LinearLayout summary = new LinearLayout(context);
        summary.setPadding(dp(16), dp(8), dp(16), dp(8));
        summary.addView(text(context, "Quantity: ", 14, Color.parseColor("#666666")));
        mTvQuantity = text(context, "0", 14, Color.parseColor("#333333"));
        summary.addView(mTvQuantity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        summary.addView(text(context, "Total: ", 14, Color.parseColor("#666666")));
        mTvTotal = text(context, "", 14, Color.parseColor("#E8380D"));
        summary.addView(mTvTotal);
        root.addView(summary);

        LinearLayout actions = new LinearLayout(context);
        TextView tvAddCart = button(context, "Add to Cart", Color.parseColor("#FF9B00"));
        TextView tvBuyNow = button(context, "Buy Now", Color.parseColor("#E8380D"));
        actions.addView(tvAddCart, new LinearLayout.LayoutParams(0, dp(48), 1));
        actions.addView(tvBuyNow, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(actions);

        mPromotionAdapter = new PromotionPopupWindowAdapter(promotionList, context, mTvQuantity, mTvTotal,
                isShowAdpLock, goodsFromType, mFlADPTips, categorySizeEntity);
        recyclerView.setAdapter(mPromotionAdapter);

        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. The callback runs only if the hosting Context implements
                // FeeDoneToAddCart; otherwise the tap just closes it.
                dismiss();
                if (context instanceof FeeDoneToAddCart) {
                    ((FeeDoneToAddCart) context).clickDoneCart();
                }
            }
        });
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context instanceof FeeDoneToBuyNow) {
                    ((FeeDoneToBuyNow) context).clickDoneBuy();
                }
            }
        });
        setContentView(root);
    }

    /**
     * 运费弹窗：按目的地分组列出运费，点击一项回调FeeDoneOk.editDoneOk(运费, 目的地)
     */
    public BabyPopWindow(final Context context, int type, final List<String> groupFirst,
                         final List<List<LogisticFeeProductBeen>> groupSecond, JSONObject jsonSum, View rootView) {
        super(context);
        // Uses 60% of the screen height.
        init(context, 0.6f);
        LinearLayout root = vertical(context);
        TextView tvTitle = text(context, "Shipping fee", 16, Color.parseColor("#333333"));
        tvTitle.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(tvTitle);
        // A null jsonSum, or one without "cityName", omits the "Ship from" row.
        String from = jsonSum == null ? null : jsonSum.getString("cityName");
        if (from != null) {
            TextView tvFrom = text(context, "Ship from: " + from, 13, Color.parseColor("#999999"));
            tvFrom.setPadding(dp(16), 0, dp(16), dp(8));
            root.addView(tvFrom);
        }
        // A null or empty group list shows a placeholder and no list, so the child-click handler
        // below is never installed.
        if (groupFirst == null || groupFirst.isEmpty()) {
            TextView tvEmpty = text(context, "No shipping fee details.", 14, Color.parseColor("#666666"));
            tvEmpty.setPadding(dp(16), dp(16), dp(16), dp(16));
            root.addView(tvEmpty);
        } else {
            final ExpandableListView listView = new ExpandableListView(context);
            listView.setAdapter(new FeeListAdapter(groupFirst, groupSecond));
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Indexes groupSecond directly. Only rows the adapter actually shows can be
                    // tapped, and those are bounded by getChildrenCount.
                    LogisticFeeProductBeen fee = groupSecond.get(groupPosition).get(childPosition);
                    if (context instanceof FeeDoneOk) {
                        // For example, group "North" with fee destination "Zone A" gives "North
                        // Zone A"; with no fee destination, just "North".
                        String destination = groupFirst.get(groupPosition)
                                + (fee.getDestination() == null ? "" : " " + fee.getDestination());
                        ((FeeDoneOk) context).editDoneOk(fee.getFee(), destination);
                    }
                    // The popup closes whether or not the Context implements FeeDoneOk. Returning
                    // true marks the click as handled.
                    dismiss();
                    return true;
                }
            });
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
    }

    /**
     * 优惠券弹窗（从右侧弹出）：每张优惠券一行，点“Get”发送领取消息
     */
    public BabyPopWindow(Context context, LayoutInflater inflater, View rootView, JSONArray couponList) {
        super(context);
        mContext = context;
        // The panel is four fifths of the screen width, with the product computed before the
        // division; for example, 1080 px gives 864.
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        commonSettings();
        LinearLayout root = vertical(context);
        TextView tvTitle = text(context, "Coupons", 16, Color.parseColor("#333333"));
        tvTitle.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(tvTitle);
        LinearLayout list = vertical(context);
        if (couponList != null) {
            // Each element must be a fastjson JSON value, or the cast throws. A null array leaves
            // the list empty.
            for (Object obj : couponList) {
                final CouponEntity coupon = JSON.toJavaObject((JSON) obj, CouponEntity.class);
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(10), dp(16), dp(10));
                row.addView(text(context, coupon.getCouponDescribe(), 14, Color.parseColor("#333333")),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView tvGet = button(context, "Get", Color.parseColor("#E8380D"));
                tvGet.setPadding(dp(14), dp(6), dp(14), dp(6));
                tvGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts MessageCouponsOpt with the first argument 1 and the coupon id
                        // narrowed from long to int. The popup stays open after the post.
                        EventBusUtils.getDefaultBus().post(new MessageCouponsOpt(1, (int) coupon.getId()));
                    }
                });
                row.addView(tvGet);
                list.addView(row);
            }
        }
        // The ScrollView gets the remaining height under the title, so a long coupon list scrolls
        // inside the panel.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * 店铺送货设置：送货上门的最低订单金额
     */
    public BabyPopWindow(Context context, String minOrderAmountForHomeDelivery) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        commonSettings();
        LinearLayout root = vertical(context);
        TextView tvTitle = text(context, "Delivery", 16, Color.parseColor("#333333"));
        tvTitle.setPadding(dp(16), dp(12), dp(16), dp(12));
        root.addView(tvTitle);
        // The literal string "null" is treated like an empty amount, giving the message without a
        // minimum.
        String message = StringUtils.isEmpty(minOrderAmountForHomeDelivery) || "null".equals(minOrderAmountForHomeDelivery)
                ? "Home delivery is available for this shop."
                : "Home delivery is available for orders of at least " + CommonConstants.updateCurrentCountryUnit()
                + StringUtils.numberFormat(minOrderAmountForHomeDelivery) + ".";
        TextView tvMessage = text(context, message, 14, Color.parseColor("#666666"));
        tvMessage.setPadding(dp(16), 0, dp(16), dp(24));
        root.addView(tvMessage);
        setContentView(root);
    }

    /**
     * 单个促销的详情小弹窗：商品名、价格、库存，以及（未锁定批发价时）各批发数量区间的价格
     */
    public PopupWindow returnPopWindow(Context context, ProductDetailPromoteBeen bean, boolean showLock) {
        // Sets mContext so dp() works even when this instance came from the no-arg constructor.
        mContext = context;
        LinearLayout root = vertical(context);
        root.setPadding(dp(12), dp(8), dp(12), dp(8));
        String unit = CommonConstants.updateCurrentCountryUnit();
        root.addView(text(context, bean.getGoodsName(), 14, Color.parseColor("#333333")));
        // The promotion price takes precedence; the market price is used only when no promotion
        // price exists, and no price line appears when both are empty.
        if (!StringUtils.isEmpty(bean.getPromotionPrice())) {
            root.addView(text(context, "Price: " + unit + StringUtils.numberFormat(bean.getPromotionPrice()), 13, Color.parseColor("#E8380D")));
        } else if (!StringUtils.isEmpty(bean.getMarketPrice())) {
            root.addView(text(context, "Price: " + unit + StringUtils.numberFormat(bean.getMarketPrice()), 13, Color.parseColor("#E8380D")));
        }
        if (!StringUtils.isEmpty(bean.getSkuStock())) {
            root.addView(text(context, "Stock: " + bean.getSkuStock(), 13, Color.parseColor("#666666")));
        }
        JSONObject tiers = bean.getSkuPriceMap();
        // Tier lines appear only when showLock is false; they follow the iteration order of the
        // JSONObject's entries.
        if (!showLock && tiers != null) {
            for (Map.Entry<String, Object> tier : tiers.entrySet()) {
                root.addView(text(context, "QTY " + tier.getKey() + ": " + unit + tier.getValue(), 13, Color.parseColor("#666666")));
            }
        }
        // The returned window is a new PopupWindow, not this one, so onDismiss here is never
        // called for it. The true argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return popupWindow;
    }

    /**
     * 以底部弹窗显示
     */
    @Override
    public void showAsDropDown(View anchor) {
        // The anchor only provides the window token; the popup is always placed at the bottom of
        // the screen, not under the anchor.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    //从右侧弹出
    public void showAsRight(View anchor) {
        // Pins the popup to the top end edge, matching the right-side coupon panel's full height.
        showAtLocation(anchor, Gravity.END | Gravity.TOP, 0, 0);
    }

    public void dissmiss() {
        dismiss();
    }

    /**
     * 加入购物车成功后清空已选数量和汇总
     */
    public void setInitTocartSuccess() {
        if (mPromotionAdapter == null) {
            return;
        }
        // Resets the summary to zero in the current currency unit, then rebinds every row through
        // the adapter.
        mTvQuantity.setText("0");
        mTvTotal.setText(CommonConstants.updateCurrentCountryUnit() + "0");
        mFlADPTips.setVisibility(View.GONE);
        mFlADPTips.setTag(null);
        mPromotionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        // Restores full opacity and removes the dim flag on the hosting Activity's window. Nothing
        // happens for a non-Activity Context.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(lp);
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private void init(Context context, float heightRatio) {
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is a fraction of the screen height in pixels, truncated to int.
        setHeight((int) (context.getResources().getDisplayMetrics().heightPixels * heightRatio));
        commonSettings();
    }

    private void commonSettings() {
        // Being focusable lets the popup receive key and soft-keyboard input, which the quantity
        // rows need. With a background set, outside touches dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // ADJUST_RESIZE shrinks the popup when the soft keyboard opens, instead of letting the
        // keyboard cover it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Routes every dismissal, whether by button, row tap or outside touch, through onDismiss.
        setOnDismissListener(this);
    }

    private LinearLayout vertical(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        return layout;
    }

    private TextView text(Context context, String text, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    private TextView button(Context context, String text, int background) {
        TextView textView = text(context, text, 15, Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(background);
        return textView;
    }

    /**
     * Converts dp to pixels with mContext's density, truncating; for example, 16 dp at density
     * 2.75 gives 44 px. mContext must be set before this is called.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 运费列表：组为目的地，子项为该目的地下的运费
     */
    private class FeeListAdapter extends BaseExpandableListAdapter {

        private final List<String> groups;
        private final List<List<LogisticFeeProductBeen>> children;

        FeeListAdapter(List<String> groups, List<List<LogisticFeeProductBeen>> children) {
            this.groups = groups;
            this.children = children;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Groups with no matching child list, or a null one, report zero children instead of
            // throwing.
            return groupPosition < children.size() && children.get(groupPosition) != null ? children.get(groupPosition).size() : 0;
        }

        @Override
        public String getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public LogisticFeeProductBeen getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are plain positions, so they are not stable across data changes.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the recycled view when it is a TextView, and otherwise creates one.
            TextView tv = convertView instanceof TextView ? (TextView) convertView
                    : text(parent.getContext(), "", 15, Color.parseColor("#333333"));
            tv.setPadding(dp(40), dp(12), dp(16), dp(12));
            tv.setText(getGroup(groupPosition));
            return tv;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView
                    : text(parent.getContext(), "", 14, Color.parseColor("#666666"));
            tv.setPadding(dp(56), dp(10), dp(16), dp(10));
            LogisticFeeProductBeen fee = getChild(groupPosition, childPosition);
            // The label is the optional destination, two spaces, the currency unit, then the fee
            // passed through StringUtils.numberFormat as a string.
            tv.setText((fee.getDestination() == null ? "" : fee.getDestination() + "  ")
                    + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(fee.getFee())));
            return tv;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
