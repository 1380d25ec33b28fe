/*
 * Shows flash-sale products in a RecyclerView, in reminder mode (type 0) or buy mode (type 1),
 * fixed when the adapter is built. onBindViewHolder sorts each item by which retail and wholesale
 * discount data it carries. It passes that class to ViewHolder.bindData for the button and
 * discount badge, then writes the two price texts itself. Row and button taps notify an optional
 * listener and post MessageFlashSale events. In reminder mode, callbacks carried inside those
 * events later set the button's look. The inner holder reads the adapter's datas, type and
 * listener directly.
 */
package com.ralsavan.country.presentation.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FlashSaleVersionNAdapter extends RecyclerView.Adapter<FlashSaleVersionNAdapter.ViewHolder> {
    /**
     * This backing list starts empty and is read by position in onBindViewHolder and in the
     * holder's click handlers.
     */
    private List<RushBuyHomeResultBean.RushBuyRuleListBean> datas = new ArrayList<>();
    private OnFlashSaleProductClickListener onFlashSaleProductClickListener;

    private int type = 0; // 0: 提醒模式（Remind me），1: 购买模式（Buy now）
    /**
     * The list starts empty whatever datas is passed, and content arrives through setDatas or
     * addDatas. type stays fixed for the adapter's lifetime.
     */
    public FlashSaleVersionNAdapter(List<RushBuyHomeResultBean.RushBuyRuleListBean> datas, OnFlashSaleProductClickListener onFlashSaleProductClickListener,int type) {
        this.datas = new ArrayList<>();
        this.type = type;
        this.onFlashSaleProductClickListener = onFlashSaleProductClickListener;
    }

    /**
     * The caller's list itself is kept rather than a copy, so later addDatas and clearDatas change
     * that same list. The full refresh redraws every row.
     */
    public void setDatas(List<RushBuyHomeResultBean.RushBuyRuleListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * New items go after the existing rows; a null datas would throw from addAll.
     */
    public void addDatas(List<RushBuyHomeResultBean.RushBuyRuleListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_flash_sale_product_layout,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        RushBuyHomeResultBean.RushBuyRuleListBean bean = datas.get(i);
        // Reminder mode shows the remind style at once. bindData then re-applies it, and the
        // notice check's answer may replace it. Buy mode is styled only in bindData.
        if (type == 0){
            viewHolder.tvBuyNow.setBackgroundResource(R.drawable.shape_textview_green);
            viewHolder.tvBuyNow.setText(viewHolder.itemView.getResources().getText(R.string.remind_me));
            viewHolder.tvBuyNow.setTextColor(Color.parseColor("#18c792"));
        }
        // Retail counts as present only when getMinRushQuantity is non-null and the retail
        // discount is nonzero. Wholesale is judged the same way from getWholesaleRushQuantity and
        // its own discount.
        Integer maxRetailPrice = bean.getMinRushQuantity();
        double retailDiscountPrice = bean.getDiscountPercentage();
        boolean isHasRetailPrice = maxRetailPrice!=null && retailDiscountPrice!=0; //是否有零售价

        Integer maxWholesalePrice = bean.getWholesaleRushQuantity();
        double wholesaleDiscountPrice = bean.getWholesaleDiscountPercentage();
        boolean isHasWholesalePrice= maxWholesalePrice!=null && wholesaleDiscountPrice!=0; //是否有批发价
        int rushType=0;//0:无批发价，1:无零售价，2:零售价和批发价都有
        // Example: retail quantity 3 with discount 20 and a null wholesale quantity gives rushType
        // 0. A retail discount of 0 gives 1 whatever the wholesale data, so an item with neither
        // also lands in 1. Both present gives 2.
        if (isHasRetailPrice && isHasWholesalePrice){
            rushType = 2;
        }else if (!isHasRetailPrice){
            rushType = 1;
        }
        viewHolder.bindData(bean,rushType);
        PicassoUtils.setPicture2(UIUtils.getApplicationContext(), bean.getGoodsImgUrl(), viewHolder.ivProductImage,
                R.drawable.image_default, R.drawable.icon_default_ken);

        double promotionPrice =  bean.getPromotionPrice();
        double originalPrice =  bean.getOriginalPrice();
        double minOriginalWholesalePrice =  bean.getMinOriginalWholesalePrice();

        // The struck-through figure is the original price and the other one is the sale price.
        // rushType 0, and case 2 with isAdp 0 or no user, use the retail fields; the rest use wholesale. The
        // wholesale sale price is computed from minOriginalWholesalePrice and the wholesale
        // discount percentage, not read from the bean.
        switch (rushType){
            case 0: //零售价
                viewHolder.tvNormalPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(originalPrice)));
                // The strike flag is set on the TextView's paint and persists on recycled holders.
                // Every branch below sets it, so no row is left without it.
                viewHolder.tvNormalPrice.getPaint().setStrikeThruText(true);
                viewHolder.tvDiscountPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(promotionPrice)));
                break;
            case 1: //无零售价，只有批发价 仅批发价
                viewHolder.tvNormalPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(minOriginalWholesalePrice)));
                viewHolder.tvNormalPrice.getPaint().setStrikeThruText(true);
                viewHolder.tvDiscountPrice.setText(CommonConstants.updateCurrentCountryUnit() + BigDecimalUtils.getRoundHalf(
                        BigDecimalUtils.getDiscountPrice(""+minOriginalWholesalePrice,bean.getWholesaleDiscountPercentage())));
                break;
            case 2: //零售价+批发价
                // Like bindData, the wholesale price needs both userInfoBean and a nonzero
                // isAdp.
                if (viewHolder.userInfoBean == null || bean.getIsAdp() == 0){ //零售价
                    viewHolder.tvNormalPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(originalPrice)));
                    viewHolder.tvNormalPrice.getPaint().setStrikeThruText(true);
                    viewHolder.tvDiscountPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(promotionPrice)));
                }else { //批发价
                    viewHolder.tvNormalPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(String.valueOf(minOriginalWholesalePrice)));
                    viewHolder.tvNormalPrice.getPaint().setStrikeThruText(true);
                    viewHolder.tvDiscountPrice.setText(CommonConstants.updateCurrentCountryUnit() +
                            BigDecimalUtils.getRoundHalf(BigDecimalUtils.getDiscountPrice("" + minOriginalWholesalePrice,bean.getWholesaleDiscountPercentage())));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * As an inner class, each holder reads the adapter's datas, type and listener, and takes
     * positions from getAdapterPosition at the moment of use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_wholesale_discount_text)
        TextView tvWholesaleDiscountText;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;
        @BindView(R.id.tv_wholesale_discount_price)
        TextView tvWholesaleDiscountPrice;
        @BindView(R.id.tv_wholesale_normal_price)
        TextView tvWholesaleNormalPrice;
        @BindView(R.id.tv_buy_now)
        TextView tvBuyNow;
        @BindView(R.id.ll_wholesale)
        LinearLayout ll_wholesale;
        @BindView(R.id.ll_product_container)
        LinearLayout llProductContainer;
        private View mView;
        /**
         * This is a snapshot of the signed-in user; when it is null, items with both prices show
         * the retail tier.
         */
        UserInfoBean userInfoBean;
        /**
         * This holds the item from the latest bindData. Async callbacks compare against it to
         * ignore answers for an item the holder no longer shows.
         */
        RushBuyHomeResultBean.RushBuyRuleListBean rushBuyRulesBean;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
            // Read when the holder is created and read again on every bind.
            userInfoBean = CommonConstants.getUserInfoBean();
        }


        /**
         * In reminder mode, every bind posts a notice check on the event bus. The callback
         * restyles tvBuyNow only while the holder is still bound to the same item.
         */
        public void bindData(RushBuyHomeResultBean.RushBuyRuleListBean rushBuyRulesBean, int rushType) {
            this.rushBuyRulesBean = rushBuyRulesBean;
            userInfoBean = CommonConstants.getUserInfoBean();
            if (type == 0){
                // The posted item is taken from datas at getAdapterPosition, while the
                // stale-answer checks below compare against the rushBuyRulesBean parameter.
                MessageFlashSale sale = MessageFlashSale.newInstanceCheckNotice(datas.get(getAdapterPosition()),new MessageFlashSale.MessageCallBack(){

                    @Override
                    public void onSuccess(int result) {
                        // A recycled holder may be rebound before the answer arrives; the bean
                        // then differs and the stale result is dropped. A result of 0 restores the
                        // remind style, and any other value shows the cancel style.
                        if (ViewHolder.this.rushBuyRulesBean != rushBuyRulesBean) return;
                        if (result == 0){
                            tvBuyNow.setText(tvBuyNow.getResources().getText(R.string.remind_me));
                            tvBuyNow.setTextColor(Color.parseColor("#18c792"));
                            tvBuyNow.setBackgroundResource(R.drawable.shape_textview_green);
                        }else {
                            tvBuyNow.setText(tvBuyNow.getResources().getText(R.string.cancel_notice));
                            tvBuyNow.setTextColor(Color.parseColor("#ff333333"));
                            tvBuyNow.setBackgroundResource(R.drawable.shape_rectangle_bg_stroke_gray_corner_narrow);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // On failure the button falls back to the remind style, the same as for
                        // result 0.
                        if (ViewHolder.this.rushBuyRulesBean != rushBuyRulesBean) return;
                        //万一失败了
                        tvBuyNow.setText(tvBuyNow.getResources().getText(R.string.remind_me));
                        tvBuyNow.setTextColor(Color.parseColor("#18c792"));
                        tvBuyNow.setBackgroundResource(R.drawable.shape_textview_green);
                    }
                });
                // Nothing waits for the answer here, so the button keeps the remind style until a
                // callback runs.
                EventBus.getDefault().post(sale);
            } else {
                tvBuyNow.setBackgroundResource(R.drawable.shape_red_bg_cornor_buy_now);
                tvBuyNow.setText(itemView.getResources().getText(R.string.buy_now));
                tvBuyNow.setTextColor(Color.parseColor("#e51c23"));
            }

            // Only badge visibility and text change here; the adapter writes the prices
            // afterwards.
            switch (rushType) {
                case 0: //零售价
                    showRetailPrice();
                    double retailDiscountPrice = rushBuyRulesBean.getDiscountPercentage();
                    if (retailDiscountPrice > 0) {
                        tvDiscountText.setVisibility(View.VISIBLE);
                        // The percentage is truncated, so 15.7 becomes -15% | R. Zero or a
                        // negative value hides the badge.
                        tvDiscountText.setText("-" + (int) retailDiscountPrice + "% | R");
                    } else {
                        tvDiscountText.setVisibility(View.GONE);
                    }
                    break;
                case 1: //无零售价，只有批发价
                    showWholesalePrice();
                    // The value is cast before the test, so a wholesale discount of 0.6 truncates
                    // to 0 and hides the W badge.
                    int wholesaleDiscount = (int) rushBuyRulesBean.getWholesaleDiscountPercentage();
                    if (wholesaleDiscount > 0) {
                        tvWholesaleDiscountText.setVisibility(View.VISIBLE);
                        tvWholesaleDiscountText.setText("-" + wholesaleDiscount + "% | W");
                    } else {
                        tvWholesaleDiscountText.setVisibility(View.GONE);
                    }
                    break;
                case 2: //零售价+批发价
                    // This test must match the case 2 price branch in onBindViewHolder, or the
                    // badge and the price would describe different tiers.
                    if (userInfoBean != null && rushBuyRulesBean.getIsAdp() != 0) {//显示批发价
                        showWholesalePrice();

                        wholesaleDiscount = (int) rushBuyRulesBean.getWholesaleDiscountPercentage();
                        if (wholesaleDiscount > 0) {
                            tvWholesaleDiscountText.setVisibility(View.VISIBLE);
                            tvWholesaleDiscountText.setText("-" + wholesaleDiscount + "% | W");
                        } else {
                            tvWholesaleDiscountText.setVisibility(View.GONE);
                        }
                    } else {//显示零售价
                        showRetailPrice();
                        retailDiscountPrice = rushBuyRulesBean.getDiscountPercentage();
                        if (retailDiscountPrice > 0) {
                            tvDiscountText.setVisibility(View.VISIBLE);
                            tvDiscountText.setText("-" + (int) retailDiscountPrice + "% | R");
                        } else {
                            tvDiscountText.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }

        /**
         * Both helpers toggle only the two badge views, always as a pair. The bind cases may then
         * hide the chosen badge when its discount is not positive.
         */
        public void showRetailPrice() {
            tvWholesaleDiscountText.setVisibility(View.GONE);
            tvDiscountText.setVisibility(View.VISIBLE);
        }

        public void showWholesalePrice() {
            tvWholesaleDiscountText.setVisibility(View.VISIBLE);
            tvDiscountText.setVisibility(View.GONE);
        }

        @OnClick(R.id.ll_product_container)
        public void onClick() {
            // A tap can arrive after the item is removed or before layout settles, and NO_POSITION
            // would make datas.get throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (onFlashSaleProductClickListener != null){
                onFlashSaleProductClickListener.onFlashSaleListener(mView,datas,getAdapterPosition());
            }

            // This event is posted after the listener call and carries the item and the adapter's
            // mode.
            EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceFlashSaleItem(datas.get(getAdapterPosition()),type));
        }

        @OnClick(R.id.tv_buy_now)
        public void onViewClicked(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (onFlashSaleProductClickListener != null){
                onFlashSaleProductClickListener.onFlashSaleListener(mView,datas,getAdapterPosition());
            }
            if (type == 1){ // 购买模式直接打开商品，否则切换提醒
                EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceItem(datas.get(getAdapterPosition())));
            }else {
                // The toggle result uses the same codes as the check. 0 means no reminder is set,
                // so the remind style returns and a cancellation toast shows; any other value
                // shows the cancel style. On failure only a toast appears and the button keeps its
                // look.
                EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceAddNotice(datas.get(getAdapterPosition()),"SOURCE_HOME",new MessageFlashSale.MessageCallBack(){
                    @Override
                    public void onSuccess(int result) {
                        if (result == 0){
                            tvBuyNow.setText(tvBuyNow.getResources().getText(R.string.remind_me));
                            tvBuyNow.setTextColor(Color.parseColor("#18c792"));
                            tvBuyNow.setBackgroundResource(R.drawable.shape_textview_green);
                            ToastUtils.show(tvBuyNow.getResources().getText(R.string.remind_me_cancel).toString());
                        }else {
                            tvBuyNow.setText(tvBuyNow.getResources().getText(R.string.cancel_notice));
                            tvBuyNow.setTextColor(Color.parseColor("#ff333333"));
                            tvBuyNow.setBackgroundResource(R.drawable.shape_rectangle_bg_stroke_gray_corner_narrow);
                        }
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils.show(tvBuyNow.getResources().getText(R.string.fail_submit).toString());
                    }
                }));
            }

        }
    }

    /**
     * The listener is told about both row and button taps and receives the holder's root view, the
     * whole list and the tapped position.
     */
    public interface OnFlashSaleProductClickListener {
        void onFlashSaleListener(View view, List<RushBuyHomeResultBean.RushBuyRuleListBean> data, int position);
    }
}
