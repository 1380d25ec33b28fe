/*
 * Fills a product list row from ProductItemBean data: price, discount label, struck-through base
 * price, stock, shop name, address and a credit-sale help link. Taps are routed to product detail,
 * add-to-cart, supplier detail or a help popup. Rows use GoodlistAdapter.GoodlistViewHolder, while
 * the nested ViewHolder is bound through ButterKnife and reports clicks to an OnOptionListener or
 * the event bus. The inflater is set in onCreateViewHolder and reused by the image loader and the
 * popup, so both need a holder to have been created first. Prices show as a currency prefix from
 * shared preferences plus a grouped whole number.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.ProductCategoryActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.ralsavan.country.presentation.activity.RecommendProductListActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.activity.ZyDiscountActivity;
import com.ralsavan.country.presentation.activity.ZySubscriptionListActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ProductItemAdatper  extends RecyclerView.Adapter<GoodlistAdapter.GoodlistViewHolder> {
    public List<ProductItemBean> dataList;
    private OnOptionListener optionListener;
    Context mContext;
    LayoutInflater mInflater ;

    /**
     * Passes a tap on the popup link to onCreditCheck of whichever of the four host activity types
     * the adapter's context is; with any other context the tap does nothing.
     */
    private View.OnClickListener helpClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mContext instanceof ProductCategoryActivity) {
                ((ProductCategoryActivity) mContext).onCreditCheck();
            } else if (mContext instanceof ZySubscriptionListActivity) {
                ((ZySubscriptionListActivity) mContext).onCreditCheck();
            } else if(mContext instanceof RecommendProductListActivity) {
                ((RecommendProductListActivity) mContext).onCreditCheck();
            } else if (mContext instanceof ZyDiscountActivity) {
                ((ZyDiscountActivity) mContext).onCreditCheck();
            }
        }
    };

    public ProductItemAdatper(List<ProductItemBean> dataList, OnOptionListener optionListener, Context context){
        this.dataList = dataList;
        this.optionListener = optionListener;
        this.mContext = context;
    }


    @Override
    public GoodlistAdapter.GoodlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set on each holder creation; onBindViewHolder and showHelpForCreditPay read it, so they
        // depend on this having run.
        mInflater = LayoutInflater.from(mContext);
        return new GoodlistAdapter.GoodlistViewHolder(mInflater.inflate(R.layout.item_goodlist_layout, parent, false));
    }
    @Override
    public void onBindViewHolder(final GoodlistAdapter.GoodlistViewHolder holder, final int position) {

        final ProductItemBean categoryBean = dataList.get(position);
        holder.tvProductName.setText(categoryBean.getGoodsName());
        PicassoUtils.setPicture2(mInflater.getContext(), categoryBean.getCoverUrl(), holder.ivProductImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        // These are the same three cases in which getDiscountPrice returns the base price
        // unchanged, so no original price or percentage is shown then.
        if(categoryBean.getIsDiscount() == 0 || categoryBean.getDiscount() == 0 || categoryBean.getDiscount() == 100) {
            holder.tvNormalPrice.setVisibility(View.GONE);
            holder.tvDiscountText.setVisibility(View.GONE);
        } else {
            holder.tvNormalPrice.setVisibility(View.VISIBLE);
            holder.tvNormalPrice.setText(getCurrenyUnit() +formatNum(new BigDecimal(categoryBean.getGoodsPrice())));
            holder.tvNormalPrice.getPaint().setStrikeThruText(true); //中间划线
            holder.tvDiscountText.setVisibility(View.VISIBLE);
            holder.tvDiscountText.setText("-" + categoryBean.getDiscount() + "%");
        }

        // Example: price "1234" with discount 15 gives "1048.9", which formatNum rounds to
        // "1,049", shown as "KSH 1,049" under the default unit.
        holder.tvDiscountPrice.setText(getCurrenyUnit() +formatNum(new BigDecimal(getDiscountPrice(categoryBean))));
        holder.tvModel.setText("" + categoryBean.getGoodsModel());
        // Hidden when the model is null, so the "null" text produced by the concatenation above
        // never shows.
        holder.tvModel.setVisibility(categoryBean.getGoodsModel() == null ? View.GONE : View.VISIBLE);
        final String goodsId = categoryBean.getGoodsId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again at click time, using the position captured when the row
                // was bound rather than the bean captured above.
                int postion1 = position;
                String goodsId = dataList.get(postion1).getGoodsId();
                toProductDetailActivity(goodsId);
            }
        });

        holder.ivAddToCart.setImageResource(categoryBean.getGoodsStock() > 0 ? R.drawable.icon_addcart_red : R.drawable.icon_addcart_gray);
        holder.ivAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked before login, so an out-of-stock tap only shows the toast, even
                // for a logged-out user.
                if(categoryBean.getGoodsStock() <= 0) {
                    ToastUtils.show(R.string.stock_not_enough);
                    return;
                }
                if (CommonConstants.getUserInfoBean() == null ) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Long.valueOf throws NumberFormatException if the goods id is not a plain integer
                // string.
                Intent intent = ProductInfoForCartActivity.newStartInent(mContext, Long.valueOf(goodsId));
                mContext.startActivity(intent);
            }
        });

        holder.tvEShopName.setText(categoryBean.getEshopName());
        holder.tvAddress.setText(categoryBean.getAddress());
        final String  supplierId = ""+categoryBean.getSupplierId();
        holder.rlEshopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSupplierDetaileActivity(supplierId);
            }
        });

        holder.ll_location.setVisibility(View.VISIBLE);
        // Shows the localized stock prefix followed by the raw stock count.
        holder.tv_stock.setText(holder.tv_stock.getResources().getString(R.string.stock_tx) + categoryBean.getGoodsStock());

        if (StringUtils.isEmpty(categoryBean.getEshopName())) {
            holder.rlEshopname.setVisibility(View.GONE);
        } else {
            holder.rlEshopname.setVisibility(View.VISIBLE);

        }

        if (StringUtils.isEmpty(categoryBean.getAddress())) {
            holder.rlAddress.setVisibility(View.GONE);
        } else {
            holder.rlAddress.setVisibility(View.VISIBLE);

        }

        // Only an isSellOnCredit value of exactly 1 shows the help entry; any other value hides
        // it.
        if (categoryBean.getIsSellOnCredit() == 1) {
            holder.ll_help_credit_pay.setVisibility(View.VISIBLE);
        } else {
            holder.ll_help_credit_pay.setVisibility(View.GONE);
        }

        holder.ll_help_credit_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpForCreditPay(v);
            }
        });
    }

    private String formatNum(BigDecimal decimal) {
        // The pattern groups thousands and drops the fraction, rounding half-even: 1048.9 gives
        // "1,049" and 2500.5 gives "2,500".
        DecimalFormat decimalFormat=new DecimalFormat("#,##0");
        String p=decimalFormat.format(decimal);
        return p;
    }

    private String getCurrenyUnit() {
        // Read on every call. It falls back to "KSH " when the preference has never been stored,
        // and the trailing space separates the unit from the number.
        SharedPreferences sp =  UIUtils.getApplicationContext().getSharedPreferences("TOAFRICA_KEN", Context.MODE_PRIVATE);
        String  value=sp.getString("currencyUnit", "KSH ");
        return value;
    }

    /**
     * Span that forwards taps on its text range to a plain click listener.
     */
    class Clickable extends ClickableSpan {
        private final  View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the text colour and skips the superclass, so the link is drawn without an
            // underline.
            ds.setColor(Color.parseColor("#0D47A1"));
        }
    }

    public void showHelpForCreditPay(View parentView) {
        // A new popup and content view are created on every call. The content view is inflated
        // without a parent, so the popup's size comes from the PopupWindow constructor.
        View  contentView = mInflater.inflate(R.layout.pw_ralsavan_credit_question
                , null);
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvQuestion = contentView.findViewById(R.id.tv_question_tx);

        SpannableString spannableString = new SpannableString (ResourceUtils.getString(R.string.help_for_credit_pay));
        // The clickable range is fixed at characters 45 to 86 of the localized help text; setSpan
        // throws if that string is shorter than 86 characters.
        spannableString.setSpan(new Clickable(helpClickListener),45,86, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvQuestion.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the span.
        tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());

        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        if (window.isShowing()) {
            window.dismiss();
        } else {
            // Anchors the popup just below the tapped help entry.
            window.showAsDropDown(parentView);
        }
    }

    /**
     * Returns the price string to display. It gives the base price when there is no effective
     * discount, the reduced price when isDiscount is 1, and "-1" for any other isDiscount value.
     */
    private String  getDiscountPrice(ProductItemBean categoryBean) {

        if( categoryBean.getIsDiscount() == 0 || categoryBean.getDiscount() == 100 || categoryBean.getDiscount() == 0) {
            return categoryBean.getGoodsPrice();
        }
        String price = "-1";
        if(categoryBean.getIsDiscount() == 1) {
            // The factor (100 - discount) / 100 is exact in BigDecimal, because an exact value
            // divided by 100 always terminates. For example, price "1000" with discount 20 gives
            // 1000 × 0.8 = 800.
            BigDecimal discountPrice = new BigDecimal(categoryBean.getGoodsPrice())
                    .multiply(new BigDecimal(100 -  categoryBean.getDiscount())
                            .divide(new BigDecimal(100)));
            // The value passes through double, so 800 becomes "800.0"; formatNum later rounds it
            // to a whole number.
            price = ""+discountPrice.doubleValue();
            return price;
        }
        return price;
    }

    private void toSupplierDetaileActivity(String supplierId){
        if(supplierId == null){
            return;
        }
        // Parsing through BigDecimal and double accepts forms like "57.0" or "5.7E1" and truncates
        // any fraction, so either becomes the extra "57".
        BigDecimal bigDecimal = new BigDecimal(supplierId);
        long l =   Double.valueOf(Double.parseDouble(bigDecimal.toPlainString())).longValue();
        Intent intent = new Intent(mContext, SupplierDetailActivity.class);
        intent.putExtra("supplierId", ""+l);
        mContext.startActivity(intent);
    }

    public void toProductDetailActivity(String goodsId){
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("goodsId",goodsId);
        mContext.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    public interface OnOptionListener{
        /**
         * Receives the bean and position of a tapped row of the nested ViewHolder.
         */
        void onItemClicked(ProductItemBean productItemBean, int position);
    }

    /**
     * Row holder whose views are bound by ButterKnife. bindData fills them and records the bean,
     * position and listener that its click handlers use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ProductItemBean productItemBean;
        private OnOptionListener onOptionListener;
        public int position;

        private View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires the @OnClick methods below; the layout must
            // contain every bound id.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }

        public void bindData(ProductItemBean productItemBean, int position, OnOptionListener onOptionListener) {
            this.productItemBean = productItemBean;
            this.onOptionListener = onOptionListener;
            this.position = position;

            PicassoUtils.setPicture2(itemView.getContext(), productItemBean.getCoverUrl()
                    , mIvProduct , R.drawable.image_default, R.drawable.icon_default_ken);

            // Only isDiscount 1 shows a discount here, so unlike the adapter's own rows, a
            // discount of 0 or 100 still shows the label.
            if(productItemBean.getIsDiscount() == 1){
                mTvDiscount.setVisibility(View.VISIBLE);
                mTvDiscount.setText("-"+productItemBean.getDiscount() + "%");

                // Example: price "200" with discount 25 gives 200 × 0.75 = 150.0, which is passed
                // to StringUtils.numberFormat as "150.0".
                double d =  Double.parseDouble(productItemBean.getGoodsPrice()) * ((100-productItemBean.getDiscount())/100.0);
                mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(d)));
                mTvNormalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(productItemBean.getGoodsPrice()));
                mTvNormalPrice.getPaint().setStrikeThruText(true); //中间划线
                mTvProductName.setText(productItemBean.getGoodsName());

            }else{
                mTvDiscount.setVisibility(View.GONE);
                mTvDiscountPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(productItemBean.getGoodsPrice()));
                // Clears any original price left from an earlier discounted binding of this
                // recycled holder.
                mTvNormalPrice.setText("");
                mTvProductName.setText(productItemBean.getGoodsName());
            }
        }

        @OnClick(R.id.ll_product_container)
        public void onItemClicked() {
            // Taps before bindData has run are ignored, because the listener is still null.
            if(onOptionListener != null){
                onOptionListener.onItemClicked(productItemBean, position);
            }
        }

        @OnClick(R.id.iv_cart)
        public void onViewClicked() {
            // Posts the bound bean to the default event bus instead of calling a listener; the
            // bean is null if bindData has not run.
            EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(11, productItemBean));
        }
    }
}
