/*
 * Renders one product card. bindData loads the cover image and chooses between a discounted and a
 * plain price display. It also fills in the shop name and address and makes the shop row open
 * SupplierDetailActivity. Tapping the card reports the bean and its adapter position to
 * OnOptionListener. The cart icon posts an add-to-cart MessageGoods on the default event bus.
 * setContext must be called before the shop row is tapped, because that context starts the
 * activity.
 */
package com.ralsavan.country.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;

import java.math.BigDecimal;

public class ViewHolderNormalProduct extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_product_container)
    protected LinearLayout mLlContainer;

    @BindView(R.id.iv_product_image)
    protected ImageView mIvProduct;

    @BindView(R.id.tv_discount_text)
    protected TextView mTvDiscount;

    @BindView(R.id.tv_discount_price)
    protected TextView mTvDiscountPrice;

    @BindView(R.id.tv_normal_price)
    protected TextView mTvNormalPrice;

    @BindView(R.id.tv_product_name)
    protected TextView mTvProductName;

    @BindView(R.id.item_promotion_tv_eshopname)
    TextView tvEShopName;
    @BindView(R.id.item_promotion_tv_address)
    TextView tvAddress;
    @BindView(R.id.item_promotion_rl_eshopname)
    RelativeLayout rlEshopname;

    private ProductItemBean productsBean;
    private View mView;
    private Context context;
    ViewHolderNormalProduct.OnOptionListener onOptionListener;
    ProductItemBean data;
    int position;
    public interface OnOptionListener{
        void onProductClicked(ProductItemBean item, int position);

    }

    public ViewHolderNormalProduct(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mView = itemView;

    }
    /**
     * The context set here is used only to build and start the supplier-detail intent.
     */
    public void setContext(Context context){
        this.context = context;

    }

    public void bindData(ProductItemBean productsBean, OnOptionListener onOptionListener) {
        this.productsBean = productsBean;
        this.onOptionListener = onOptionListener;
        PicassoUtils.setPicture2(itemView.getContext(),
                productsBean.getCoverUrl(), mIvProduct,
                R.drawable.image_default, R.drawable.icon_default_ken);

        // A value of 1 selects the discounted layout, and any other value shows a single plain
        // price.
        int isDiscount = productsBean.getIsDiscount();
        double discountedPrice = 0;
        mTvNormalPrice.setVisibility(View.VISIBLE);
        if( isDiscount == 1 ){
            mTvDiscount.setVisibility(View.VISIBLE);
            int discount = productsBean.getDiscount();
            mTvDiscount.setText("-"+productsBean.getDiscount()+"%");
            // Here discount is a whole percentage taken off the price. For example, a discount of
            // 20 on a price of "50" gives (80 / 100.0) × 50 = 40.0.
            discountedPrice = ( (100 - productsBean.getDiscount() ) / 100.0  ) * Double.parseDouble(productsBean.getGoodsPrice());
            // A discount of 0 or less, or of 100 or more, is treated as no discount. The badge and
            // the struck-through price are hidden, and the full price is shown in their place.
            if( discount <= 0 || discount >= 100 ){
                mTvDiscount.setVisibility(View.INVISIBLE);
                discountedPrice = Double.parseDouble(productsBean.getGoodsPrice());
                mTvNormalPrice.setVisibility(View.INVISIBLE);
            }
            mTvDiscount.setText("-"+productsBean.getDiscount()+"%");
            mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(discountedPrice)));
            mTvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(productsBean.getGoodsPrice()));
            // Strike-through is set on the view's paint. The plain branch does not clear it but
            // empties the text, so nothing struck through remains visible.
            mTvNormalPrice.getPaint().setStrikeThruText(true);
            mTvProductName.setText(productsBean.getGoodsName());

        }else {
            // Without a discount the badge takes no space, the price is shown once in the
            // discount-price view, and the normal-price text is blanked.
            mTvDiscount.setVisibility(View.GONE);
            mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(productsBean.getGoodsPrice())));
            mTvNormalPrice.setText("");
            mTvProductName.setText(productsBean.getGoodsName());
        }

        tvEShopName.setText(productsBean.getEshopName());
        tvAddress.setText(productsBean.getAddress());
        // 跳转公司页面
        String supplierId = productsBean.getSupplierId() + "";
        // The listener is replaced on each bind, so a recycled holder opens the supplier of the
        // bean it currently shows.
        rlEshopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toSupplierDetaileActivity(supplierId);

            }
        });

    }

    @OnClick(R.id.ll_product_container)
    public void onProductClicked() {
        LoggerUtils.d(ViewHolderNormalProduct.class.getSimpleName(), "onProductClicked():");
        if (onOptionListener != null){
            // The position is read at click time rather than at bind time, so it reflects the
            // adapter's current layout. RecyclerView returns -1 for a holder that is being
            // removed.
            onOptionListener.onProductClicked(productsBean, getAdapterPosition());
        }
    }

    /**
     * Posts on the default bus rather than calling the listener, so any subscriber to MessageGoods
     * handles the cart addition.
     */
    @OnClick(R.id.iv_cart)
    public void onViewClicked() {
        // 11: add-to-cart message type
        EventBusUtils.getDefaultBus().post(new MessageGoods(MessageGoods.GOODS_ADD_TO_CART, productsBean));

    }

    /**
     * The id goes through BigDecimal so that numeric strings in exponent form still parse. For
     * example, "1.2E3" becomes "1200", then 1200.0, then 1200L. A fractional value is truncated,
     * so "12.7" becomes 12. The result is passed on as the string extra "supplierId".
     */
    private void toSupplierDetaileActivity(String supplierId) {
        if (supplierId == null) {
            return;
        }
        BigDecimal bigDecimalT = new BigDecimal(supplierId);

        double v = Double.parseDouble(bigDecimalT.toPlainString());
        long sId = Double.valueOf(v).longValue();
        Intent intent = new Intent(context, SupplierDetailActivity.class);
        intent.putExtra("supplierId", sId + "");
        context.startActivity(intent);
    }

}
