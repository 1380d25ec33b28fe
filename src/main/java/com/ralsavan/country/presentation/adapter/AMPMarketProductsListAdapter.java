/*
 * Displays market products in a RecyclerView; each row shows the cover picture, name, discounted
 * and original prices, commission rate, stock, shop name, address and a copy/share button. The
 * caller supplies the list through setmRecyclerListEshop, and getItemCount treats a null list as
 * empty. While a holder is attached to the window it is registered on the default event bus.
 * Copy-result and delete-result events then restyle the button of the row whose item id matches
 * and update that item's agency status. The button posts a copy or a share event depending on that
 * status, and a tap on the row opens AMPProductsDetailHtmlActivity for the item.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.data.bean.model.message.MessageGoodsShare;
import com.ralsavan.country.data.bean.model.message.MessageProductsCopy;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AMPProductsDetailHtmlActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMPMarketProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context; // 上下文
    private LayoutInflater mInflater;
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mRecyclerListEshop; // 数据源
    private OnItemClickLitener mOnItemClickLitener;
    private int index = -1;

    public AMPMarketProductsListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setPosition(int position) {
        this.index = position ;
    }

    public interface OnItemClickLitener {
        /**
         * item的点击事件
         */
        void onItemClick(int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> getmRecyclerListEshop() {
        return mRecyclerListEshop;
    }

    /**
     * Only the reference is stored and nothing here notifies the RecyclerView, so the caller must
     * request a refresh after setting or changing the list.
     */
    public void setmRecyclerListEshop(List<HomePageAMPMarketResultEntity.GoodsDtoListBean> mRecyclerListEshop) {
        this.mRecyclerListEshop = mRecyclerListEshop;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用inflater获取view对象
        return new AMPMarketProductsListAdapter.ViewHolder(mInflater
                .inflate(R.layout.item_market_item_products, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof ViewHolder) {
            // Marks only the final row, which bindData uses to hide the gap divider; e.g. with 3
            // items, position 2 is last. A null list gives a count of 0, so this line is not
            // reached with no data.
            boolean isLast = ((position == mRecyclerListEshop.size() - 1) ? true : false);
            ((ViewHolder) holder).bindData(mRecyclerListEshop.get(position), mOnItemClickLitener, isLast);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ViewHolder) {
            //注册eventbus
            EventBusUtils.getDefaultBus().register(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {
            //反注册eventbus
            EventBusUtils.getDefaultBus().unregister(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (mRecyclerListEshop != null)
            return mRecyclerListEshop.size();
        return 0;
    }

    /**
     * 内部类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        Context context; // 上下文
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;
        @BindView(R.id.tv_commission)
        TextView tvCommission;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.ll_product_container)
        RelativeLayout llProductContainer;
        @BindView(R.id.v_gap)
        View mGap;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_stock)
        TextView tvStock;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_eshop_name)
        TextView tvEshopName;
        /**
         * The item from the latest bindData; onClick and both event handlers read it, and the
         * handlers change its agency status on that same object, so a later rebind of the row
         * shows the new state.
         */
        HomePageAMPMarketResultEntity.GoodsDtoListBean itemBean;
        OnItemClickLitener mOnItemClickLitener;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Fills the @BindView fields and hooks the container's click to onClick; it must run
            // before bindData touches any view.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageAMPMarketResultEntity.GoodsDtoListBean item, OnItemClickLitener onItemClickLitener, boolean isLast) {
            this.itemBean = item;
            mOnItemClickLitener = onItemClickLitener;

            PicassoUtils.setPicture2(context, item.getCoverUrl(), ivProductImage, R.drawable.icon_default_ken
                    , R.drawable.icon_default_ken);
            tvProductName.setText(item.getGoodsName());

            // Both the strikethrough original price and the no-discount main price use this text:
            // the current country unit, then the default price after BigDecimalUtils.getRoundHalf
            // and number formatting.
            String priceOrg = String.format("%s %s", SharedPreferencesUtils.getCurrentCountryUnit(),
                    StringUtils.numberFormat(BigDecimalUtils.getRoundHalf(item.getDefaultPrice() + "")));
            tvNormalPrice.setText(priceOrg);
            // Discounted price = rounded default price × (100 − discount) / 100; e.g. 200 with
            // discount 15 gives 200 × 0.85 = 170.0, which is then formatted for display.
            double discountPriceD = Double.parseDouble(BigDecimalUtils.getRoundHalf(item.getDefaultPrice() + ""))
                    * (((double) (100 - item.getDiscount())) / 100.0D);

            // The badge text is set on every bind even when it will be hidden; e.g. discount 15
            // shows "-15%".
            tvDiscountText.setText(String.format("-%s%%", item.getDiscount()));

            // Only a discount strictly between 0 and 100 counts. With 0, 100 or any value outside
            // that range, the original price is shown as the main price, and the badge and
            // struck-through price are hidden.
            if(item.getDiscount()>0&&item.getDiscount()<100){
                tvDiscountPrice.setText(String.format("%s %s", SharedPreferencesUtils.getCurrentCountryUnit(),
                        StringUtils.numberFormat(String.valueOf(discountPriceD))));// 折后价
                tvDiscountText.setVisibility(View.VISIBLE);
                tvNormalPrice.setVisibility(View.VISIBLE);// 原价
            }else{
                // 无折扣
                tvDiscountPrice.setText(priceOrg);// 折后价
                tvDiscountText.setVisibility(View.GONE);
                tvNormalPrice.setVisibility(View.GONE);// 原价
            }

            tvNormalPrice.getPaint().setStrikeThruText(true); // 中划线
            // 设置佣金
            if (item.getAmpSetting() != null) {

                // The text "Up to <rate>%" is inserted into the commission_s string, and the
                // result is parsed as HTML, so markup in that resource is rendered.
                tvCommission.setText(Html.fromHtml(UIUtils.getApplicationContext().getString(R.string.commission_s, "Up to "
                        + item.getAmpSetting().getSaleRetailCommissionRate() + "%")));
            } else {
                // Cleared explicitly because holders are recycled and would otherwise keep the
                // previous row's commission.
                tvCommission.setText("");
            }
            // An empty or null stock value is shown as "0" after the stock label.
            tvStock.setText(String.format("%s%s", context.getString(R.string.stock_tx),
                    TextUtils.isEmpty(item.getStock())?"0":item.getStock()));
            tvEshopName.setText(StringUtils.getString(item.getEshopName()));
            tvAddress.setText(StringUtils.getString(item.getAddress()));
            // The listener is replaced on each bind. It reads the agency status at tap time from
            // the same object the event handlers update, so after a copy result a tap posts a
            // share event.
            tvCopy.setOnClickListener(v->{
                // 复制或者分享
                if(item.getAgencyStatus()==0){
                    EventBusUtils.getDefaultBus().post(new MessageProductsCopy(item.getId()));
                }else{
                    EventBusUtils.getDefaultBus().post(new MessageGoodsShare(itemBean.getId(),itemBean.getGoodsName()
                            ,itemBean.getCoverUrl()));
                }
            });

            // Only status 1 gets the share style; every other value gets the copy style.
            if (item.getAgencyStatus() == 1) {
                // 可以分享
                tvCopy.setTextColor(context.getResources().getColor(R.color.color_white));
                tvCopy.setText(context.getResources().getText(R.string.share_tx));
                tvCopy.setBackgroundResource(R.drawable.bg_primary_bolder);
            } else {
                // 可以复制
                tvCopy.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvCopy.setText(context.getResources().getText(R.string.copy_tx));
                tvCopy.setBackgroundResource(R.drawable.btn_bg_primary2);
            }

            // The gap view separates rows, so it is hidden only on the last row.
            if (isLast) {
                mGap.setVisibility(View.GONE);
            } else {
                mGap.setVisibility(View.VISIBLE);
            }

        }

        @OnClick(R.id.ll_product_container)
        public void onClick() {
            // Depends on bindData having set itemBean; the detail screen gets the item's id, name,
            // cover URL and current agency status.
            Intent intent = AMPProductsDetailHtmlActivity.newInstance(context,itemBean.getId()
                    , itemBean.getGoodsName(), itemBean.getCoverUrl(),itemBean.getAgencyStatus());
            context.startActivity(intent);
        }


        /**
         * Runs on the main thread because it changes views. The copy request posted from tvCopy
         * uses this same event class, so only events whose type is the result constant change the
         * button.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCopyResult(MessageProductsCopy event) {
            if (event.type == MessageProductsCopy.PRODUCTS_COPY_RESULT) {

                if (event.goodsId == itemBean.getId()) {
                    // 可以分享
                    tvCopy.setTextColor(context.getResources().getColor(R.color.color_white));
                    tvCopy.setText(context.getResources().getText(R.string.share_tx));
                    tvCopy.setBackgroundResource(R.drawable.bg_primary_bolder);
                    // Recording status 1 on the bean makes later taps on tvCopy post a share event
                    // and keeps the share style when the row is rebound.
                    itemBean.setAgencyStatus(1);
                }
            }
        }

        // 删除商品
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void deleteAmpProduct(MessageDeleteProduct event) {
            if (event.type == MessageDeleteProduct.PRODUCTS_DELETE_RESULT) {
                if(itemBean.getId()==event.goodsId){
                        // 可以复制
                        tvCopy.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        tvCopy.setText(context.getResources().getText(R.string.copy_tx));
                        tvCopy.setBackgroundResource(R.drawable.btn_bg_primary2);
                        itemBean.setAgencyStatus(0);
                }
            }

        }
    }
}
