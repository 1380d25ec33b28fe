/*
 * Binds ProductItemBean entries to product rows, showing name, cover, a regular or discounted
 * price, model, stock, shop, address and a credit-pay hint. onBindViewHolder resets every
 * conditional view on each call, so rows can be recycled safely. Three click paths start from a
 * bound row: the whole row, the cart icon and the shop-name block. All of them start activities
 * from the context given to the constructor. GoodlistViewHolder is bound through ButterKnife, and
 * its fields are filled by the matching _ViewBinding class.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品列表适配器，行布局 item_goodlist_layout。行点击交给 OnItemClickLitener（未设置时直接打开商品详情），
 * 购物车图标先检查库存与登录再打开加购页。
 */
public class GoodlistAdapter extends RecyclerView.Adapter<GoodlistAdapter.GoodlistViewHolder> {

    /**
     * Used both to inflate rows and as the context for every startActivity call made from the
     * click handlers.
     */
    private Context mContext;
    /**
     * Kept as the caller's list, not copied; getItemCount accepts null, but onBindViewHolder needs
     * a non-null list whenever the count is above zero.
     */
    private List<ProductItemBean> mDataList;
    /**
     * Optional; while it is null, a row click opens the product detail screen directly.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public GoodlistAdapter(Context context, List<ProductItemBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public GoodlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies the layout params, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new GoodlistViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goodlist_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodlistViewHolder holder, int position) {
        final ProductItemBean item = mDataList.get(position);
        holder.tvProductName.setText(item.getGoodsName());
        PicassoUtils.setPicture2(mContext, item.getCoverUrl(), holder.ivProductImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

        // 只有真正打折（标记为 1 且折扣不是 0 或 100）时才显示划线原价和折扣角标
        boolean discounted = item.getIsDiscount() == 1 && item.getDiscount() != 0 && item.getDiscount() != 100;
        if (discounted) {
            holder.tvNormalPrice.setVisibility(View.VISIBLE);
            // The regular price is shown with the country unit and struck through, next to the
            // reduced price.
            holder.tvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(item.getGoodsPrice()));
            // The strike-through flag stays set on a recycled view; the else branch hides this
            // view rather than clearing the flag.
            holder.tvNormalPrice.getPaint().setStrikeThruText(true);
            holder.tvDiscountText.setVisibility(View.VISIBLE);
            holder.tvDiscountText.setText("-" + item.getDiscount() + "%");
            // Reduced price is price × (100 − discount) / 100; for example, 200 with a discount of
            // 15 gives 200 × 85 / 100 = 170. Dividing by 100 always has an exact decimal result,
            // so divide without a scale never throws here, and toPlainString keeps the result out
            // of exponent form.
            BigDecimal price = new BigDecimal(item.getGoodsPrice())
                    .multiply(new BigDecimal(100 - item.getDiscount()))
                    .divide(new BigDecimal(100));
            holder.tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(price.toPlainString()));
        } else {
            // Both discount views are hidden in this branch so a recycled row does not keep the
            // previous item's discount.
            holder.tvNormalPrice.setVisibility(View.GONE);
            holder.tvDiscountText.setVisibility(View.GONE);
            holder.tvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(item.getGoodsPrice()));
        }

        holder.tvModel.setText(StringUtils.getString(item.getGoodsModel()));
        // Hidden only when the model is null; an empty model string still leaves an empty, visible
        // view.
        holder.tvModel.setVisibility(item.getGoodsModel() == null ? View.GONE : View.VISIBLE);
        // The stock label is the stock_tx text followed directly by the raw count.
        holder.tv_stock.setText(mContext.getString(R.string.stock_tx) + item.getGoodsStock());

        holder.tvEShopName.setText(item.getEshopName());
        // Each optional block is shown or hidden on every bind, so a recycled row never keeps the
        // previous item's block.
        holder.rlEshopname.setVisibility(StringUtils.isEmpty(item.getEshopName()) ? View.GONE : View.VISIBLE);
        holder.tvAddress.setText(item.getAddress());
        holder.rlAddress.setVisibility(StringUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
        // The location block is shown on every row, whatever the data.
        holder.ll_location.setVisibility(View.VISIBLE);
        // The credit-pay hint appears only when the item's flag is exactly 1.
        holder.ll_help_credit_pay.setVisibility(item.getIsSellOnCredit() == 1 ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after inserts or removals. NO_POSITION means the row no longer
                // maps to the data, and the click is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the position is passed, so the listener must look up the item itself.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(adapterPosition);
                } else {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    // The detail screen receives the id under the extra key goodsId.
                    intent.putExtra("goodsId", mDataList.get(adapterPosition).getGoodsId());
                    mContext.startActivity(intent);
                }
            }
        });

        // The icon colour uses the same stock > 0 test that the click handler below applies.
        holder.ivAddToCart.setImageResource(item.getGoodsStock() > 0 ? R.drawable.icon_addcart_red : R.drawable.icon_addcart_gray);
        // Unlike the row click, this handler and the shop handler use the item captured at bind
        // time.
        holder.ivAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero or negative stock shows a toast and stops there.
                if (item.getGoodsStock() <= 0) {
                    ToastUtils.show(R.string.stock_not_enough);
                    return;
                }
                // With no user info stored, the login screen opens instead of the cart page.
                if (CommonConstants.getUserInfoBean() == null) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                mContext.startActivity(ProductInfoForCartActivity.newStartInent(mContext, Long.valueOf(item.getGoodsId())));
            }
        });

        holder.rlEshopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SupplierDetailActivity.class);
                // The supplier id is turned into a String by concatenation, so the receiving
                // screen gets a String extra, not a number.
                intent.putExtra("supplierId", "" + item.getSupplierId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 商品行的控件。ProductItemAdatper 也直接使用这个 holder，所以它是静态的、构造方法公开。
     */
    public static class GoodlistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_image)
        public ImageView ivProductImage;
        @BindView(R.id.tv_discount_text)
        public TextView tvDiscountText;
        @BindView(R.id.tv_product_name)
        public TextView tvProductName;
        @BindView(R.id.tv_discount_price)
        public TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        public TextView tvNormalPrice;
        @BindView(R.id.tv_model)
        public TextView tvModel;
        @BindView(R.id.layout_goodlist_iv_cart)
        public ImageView ivAddToCart;
        @BindView(R.id.item_goodlist_tv_eshopname)
        public TextView tvEShopName;
        @BindView(R.id.item_goodlist_rl_eshopname)
        public RelativeLayout rlEshopname;
        @BindView(R.id.item_goodlist_tv_address)
        public TextView tvAddress;
        @BindView(R.id.item_goodlist_rl_address)
        public RelativeLayout rlAddress;
        @BindView(R.id.tv_stock)
        public TextView tv_stock;
        @BindView(R.id.ll_location)
        public LinearLayout ll_location;
        @BindView(R.id.ll_help_credit_pay)
        public LinearLayout ll_help_credit_pay;

        /**
         * Public so other adapters can build this holder around the same row layout.
         */
        public GoodlistViewHolder(View itemView) {
            super(itemView);
            // Fills the BindView fields from itemView; a missing or mistyped view fails here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row-click callback; it receives the adapter position, not the item.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
