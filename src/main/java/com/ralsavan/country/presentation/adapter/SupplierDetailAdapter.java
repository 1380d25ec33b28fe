/*
 * Shows a supplier's products in a RecyclerView, choosing by flag one of four lists from the same
 * SupplierDetailBeen. getItemCount and onBindViewHolder both read the list that flag selects, so
 * the count and the bound rows come from the same source. Each bind fills in the name, cover
 * image, discount badge, full price, computed discounted price and cart icon. It also wires two
 * clicks: a row tap hands the goods id to the registered listener, and a cart tap posts an
 * add-to-cart MessageGoods on the default event bus.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.SupplierDetailBeen;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SupplierDetailAdapter extends RecyclerView.Adapter<SupplierDetailAdapter.SupplierViewHolder> {
    private LayoutInflater mInflater;
    private SupplierDetailBeen supplierDetailBeen;
    OnItemGoodsClickLitener onItemClickLitener;
    private int flag = 0;//0:product list 1:new 2:hot sale 3:wholesale
    /**
     * Created on the first bind and then reused. The pattern groups thousands and drops decimals,
     * so 1234.6 prints as "1,235".
     */
    DecimalFormat d1 = null;

    public void setBeen(SupplierDetailBeen been) {
        this.supplierDetailBeen = been;
    }

    public void setOnItemClickLitener(OnItemGoodsClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public SupplierDetailAdapter(Context context, SupplierDetailBeen been) {
        mInflater = LayoutInflater.from(context);
        this.supplierDetailBeen = been;
    }

    @NonNull
    @Override
    public SupplierViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SupplierViewHolder vh = new SupplierViewHolder(mInflater.inflate(R.layout.item_supplier_layout, parent, false));
        return vh;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Reads the preference on every call, and each bind calls it twice. The default "KSH " ends
     * with a space so the amount that follows stays separated.
     */
    private String getCurrenyUnit() {
        SharedPreferences sp = UIUtils.getApplicationContext().getSharedPreferences("TOAFRICA_KEN", Context.MODE_PRIVATE);
        return sp.getString("currencyUnit", "KSH ");
    }


    @Override
    public void onBindViewHolder(final SupplierViewHolder holder, int position) {
        // With no bean there is nothing to bind; getItemCount also returns 0 in this case.
        if (supplierDetailBeen == null)
            return;
        if (d1 == null)
            d1 = new DecimalFormat("#,##0");

        final SupplierDetailBeen.ProductListEntity categoryBean;
        // The flag values match the list getters used here and in getItemCount. A flag outside 0
        // to 3 gives a count of 0, so rows are not bound for it.
        if (flag == 0) {
            categoryBean = supplierDetailBeen.getProductList().get(position);
        } else if (flag == 1) {
            categoryBean = supplierDetailBeen.getNewProducts().get(position);
        } else if (flag == 2) {
            categoryBean = supplierDetailBeen.getHotSaleProducts().get(position);
        } else if (flag == 3) {
            categoryBean = supplierDetailBeen.getWholesaleProducts().get(position);
        } else {
            categoryBean = null;
        }

        holder.tvProductName.setText(categoryBean.getGoodsName());
        PicassoUtils.setPicture2(mInflater.getContext(), categoryBean.getCoverUrl(), holder.ivProductImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

        // The badge hides when the discount is off, 0 or 100. A discount of 25 shows "-25%".
        if (categoryBean.getIsDiscount() == 0 || categoryBean.getDiscount() == 0 || categoryBean.getDiscount() == 100) {
            holder.tvDiscountText.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDiscountText.setVisibility(View.VISIBLE);
            holder.tvDiscountText.setText("-" + categoryBean.getDiscount() + "%");
        }
        holder.tvNormalPrice.setText(getCurrenyUnit() + d1.format(new BigDecimal(categoryBean.getGoodsPrice())));

        // Strike-through is added to the other paint flags. It is set on each bind
        // because holders are recycled.
        holder.tvDiscountPrice.getPaint().setStrikeThruText(true);
        // A product with isDiscount 1, price 1500 and discount 20 shows "KSH 1,200" here. Any
        // other isDiscount value hides this view.
        if (getDiscountPrice(categoryBean) == null) {
            holder.tvDiscountPrice.setVisibility(View.INVISIBLE);
        } else {
            BigDecimal decimal = new BigDecimal(getDiscountPrice(categoryBean));
            holder.tvDiscountPrice.setText(getCurrenyUnit() + d1.format(decimal));
            holder.tvDiscountPrice.setVisibility(View.VISIBLE);
        }

        final String goodsId = categoryBean.getGoodsId();

        // Both branches set the image and the enabled state, because a recycled holder may still
        // carry the other state.
        if (categoryBean.getGoodsStock() == 0) {
            holder.ivAddToCart.setImageResource(R.drawable.icon_addcart_gray);
            holder.ivAddToCart.setClickable(false);
            holder.ivAddToCart.setEnabled(false);
        } else {
            holder.ivAddToCart.setImageResource(R.drawable.icon_addcart_red);
            holder.ivAddToCart.setClickable(true);
            holder.ivAddToCart.setEnabled(true);
        }

        // The row listener is attached only if one was registered before this bind.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickLitener.onItemGoodsClick(goodsId);
                }
            });
        }

        // The cart tap captures this row's goodsId, so a recycled holder posts the id from its
        // latest bind.
        holder.ivAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageGoods goods = new MessageGoods(MessageGoods.GOODS_ADD_TO_CART, goodsId);
                EventBusUtils.getDefaultBus().post(goods);
            }
        });

    }

    /**
     * Returns the discounted price as text, or null when isDiscount is neither 1 nor any nonzero
     * flag. It keeps (100 − discount)/100 of the price: discount 20 and price 1500 gives 0.80 ×
     * 1500 = 1200.0. The division by 100 always terminates, so BigDecimal.divide needs no scale
     * here.
     */
    private String getDiscountPrice(SupplierDetailBeen.ProductListEntity categoryBean) {
        if (categoryBean.getIsDiscount() == 0) {
            return null;
        } else if (categoryBean.getIsDiscount() == 1) {
            BigDecimal b = new BigDecimal(100 - categoryBean.getDiscount())
                    .divide(new BigDecimal(100));
            BigDecimal c = new BigDecimal(categoryBean.getGoodsPrice()).multiply(b);
            // Returns the double's string form, such as "1200.0", which the caller parses back
            // into a BigDecimal.
            return c.doubleValue() + "";
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items only for the flag that picks it.
        if (supplierDetailBeen == null)
            return 0;
        if (flag == 0 && supplierDetailBeen.getProductList() != null)
            return supplierDetailBeen.getProductList().size();
        if (flag == 1 && supplierDetailBeen.getNewProducts() != null)
            return supplierDetailBeen.getNewProducts().size();
        if (flag == 2 && supplierDetailBeen.getHotSaleProducts() != null)
            return supplierDetailBeen.getHotSaleProducts().size();
        if (flag == 3 && supplierDetailBeen.getWholesaleProducts() != null)
            return supplierDetailBeen.getWholesaleProducts().size();
        return 0;
    }


    /**
     * The seven fields are filled through ButterKnife.bind in the constructor, and the adapter
     * reads them in onBindViewHolder.
     */
    public class SupplierViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_discount_price)
        TextView tvDiscountPrice;
        @BindView(R.id.tv_normal_price)
        TextView tvNormalPrice;
        @BindView(R.id.ll_product_container)
        LinearLayout llProductContainer;
        @BindView(R.id.layout_supplierdetail_iv_cart)
        ImageView ivAddToCart;

        SupplierViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the goods id of the tapped row.
     */
    public interface OnItemGoodsClickLitener {
        void onItemGoodsClick(String goodsId);
    }
}
