/*
 * Renders one goods entry in a RecyclerView built from adapter delegates. The delegate claims each
 * GoodsListItemModel, inflates the row layout and passes the model to its ViewHolder. The holder
 * fills in the image, name, model, prices, shop, address, stock and the credit-sale badge. Taps on
 * the row or the cart icon post MessageGoods events on the default event bus, and a tap on the
 * shop bar opens the supplier detail screen. The badge and question icon open a popup whose text
 * has a tappable span. The Context captured at holder creation is shared by all holders for
 * starting activities and building the popup.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.GoodsListItemModel;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.GoodsListActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.math.BigDecimal;
import java.util.List;

public class GoodsListItemDelegate extends AbsListItemAdapterDelegate<GoodsListItemModel, BaseAdapterItem, GoodsListItemDelegate.ViewHolder> {

    /**
     * Context of the last parent passed to onCreateViewHolder. Every holder's click handlers and
     * popup read this shared field.
     */
    Context context;

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Other BaseAdapterItem types are left to the adapter's other delegates.
        return item instanceof GoodsListItemModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Overwritten on each holder creation, so all holders use the newest parent's context.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull GoodsListItemModel item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update redraws the whole row.
        viewHolder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // A goods row takes one span, half the width of the two-span AMP section.
        return 1;
    }


    /**
     * Holds the row views that ButterKnife binds in the constructor, plus the model last bound,
     * which the click handlers read.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_model)
        TextView tvGoodsModel;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_price_discount)
        TextView tvGoodsPriceDiscount;
        @BindView(R.id.iv_cart)
        ImageView ivCart;
        @BindView(R.id.credit_question)
        ImageView credit_question;
        @BindView(R.id.iv_ralsavan)
        ImageView iv_ralsavan;
        @BindView(R.id.rl_goods_item)
        RelativeLayout rlGoodsItem;
        @BindView(R.id.item_goodslist_tv_eshopname)
        TextView tvEShopName;
        @BindView(R.id.item_goodslist_tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_stock)
        TextView tv_stock;
        @BindView(R.id.item_goodslist_rl_eshopname)
        RelativeLayout rlrlEshopname;

        /**
         * Replaced on every bindData call. onViewClicked reads the goods data from it.
         */
        public GoodsListItemModel item;
        /**
         * Handles taps on the span in the credit help popup. It casts the shared context to
         * GoodsListActivity, so the list must be hosted by that activity.
         */
        private View.OnClickListener helpClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GoodsListActivity)context).onCreditCheck();
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires onViewClicked. The view fields stay null until
            // this call.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GoodsListItemModel item) {
            this.item = item;

            // The cover is requested at 100 dp square, converted to pixels for the screen density.
            int width = UIUtils.dip2px(100f);
            int height = UIUtils.dip2px(100f);
            PicassoUtils.setPicture(FrameApplication.getInstance(), item.goodsItem.getCoverUrl(),
                    ivGoodsImage, width, height, R.drawable.image_default, R.drawable.icon_default_ken);
            tvGoodsName.setText(item.goodsItem.getGoodsName());
            tvGoodsModel.setText("Model : " + item.goodsItem.getGoodsModel());

            String priceString;
            // An original price exists when the text is neither empty nor exactly "0". For
            // example, "0.00" still counts as a price.
            boolean hasOriginalPrice = !"0".equals(item.goodsItem.getGoodsPrice())
                    && !StringUtils.isEmpty(item.goodsItem.getGoodsPrice());
            if(item.goodsItem.getIsDiscount() == 1){ //有折扣  折后价 = 原价 * (100 - 折扣) / 100
                if(hasOriginalPrice) {
                    // Example: price "200" and discount 25 give 200 * (75 / 100d) = 150.0, shown
                    // as the main price. The 100d divisor keeps the division in floating point.
                    priceString = CommonConstants.countryUnit + " "
                            + StringUtils.numberFormat(
                                    String.valueOf(Double.parseDouble(item.goodsItem.getGoodsPrice()) * ((100 -item.goodsItem.getDiscount()) /100d))
                            );
                }else {
                    // Without an original price, the minimum price is shown as is, with no
                    // discount applied.
                    priceString = CommonConstants.countryUnit + " " + StringUtils.numberFormat(item.goodsItem.getMinPrice());
                }

                tvGoodsPrice.setText(priceString);
                // Without an original price the view keeps its old text, but it is hidden below.
                if (hasOriginalPrice) {
                    tvGoodsPriceDiscount.setText(CommonConstants.countryUnit
                            + " " + StringUtils.numberFormat(item.goodsItem.getGoodsPrice()));
                }

                // Replaces all paint flags with strike-through plus anti-aliasing, so the original
                // price shows crossed out.
                tvGoodsPriceDiscount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvGoodsPriceDiscount.setVisibility(hasOriginalPrice ? View.VISIBLE : View.GONE);
            }else{  //没有折扣
                if(hasOriginalPrice) {
                    priceString = CommonConstants.countryUnit
                            + " " + StringUtils.numberFormat(item.goodsItem.getGoodsPrice());
                }else {
                    priceString = CommonConstants.countryUnit + " " + StringUtils.numberFormat(item.goodsItem.getMinPrice());
                }

                tvGoodsPrice.setText(priceString);
                // Holders are recycled, so a struck-through price left from a discounted item must
                // be hidden here.
                tvGoodsPriceDiscount.setVisibility(View.GONE);
            }

            tvEShopName.setText(item.goodsItem.getEshopName());
            tvAddress.setText(item.goodsItem.getAddress());
            // The stock label is the stock_tx string resource followed by the raw stock value.
            tv_stock.setText(tv_stock.getResources().getString(R.string.stock_tx) + this.item.goodsItem.getGoodsStock());

            // The badge and question icon appear together only when the credit-sale flag is 1.
            // Both are reset on every bind, so recycled rows do not keep a stale state.
            if (item.goodsItem.getIsSellOnCredit() == 1) {
                iv_ralsavan.setVisibility(View.VISIBLE);
                credit_question.setVisibility(View.VISIBLE);
            } else {
                iv_ralsavan.setVisibility(View.GONE);
                credit_question.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.rl_goods_item, R.id.iv_cart, R.id.iv_ralsavan, R.id.credit_question, R.id.item_goodslist_rl_eshopname})
        public void onViewClicked(View view) {
            // Dispatches on the tapped view's id. The model last bound to this row supplies the
            // goods data.
            switch (view.getId()) {
                case R.id.rl_goods_item:
                    // Row taps and cart taps only post events with different type constants.
                    // Subscribers on the default bus decide what happens next.
                    EventBusUtils.getDefaultBus().post(new MessageGoods(MessageGoods.GOODS_ITEM, item.goodsItem));
                    break;

                case R.id.item_goodslist_rl_eshopname: //根据供应商Id跳转'商店模块'
                    // Appending an empty string turns the supplier id into text, whatever type
                    // getSupplierId returns.
                    toSupplierDetaileActivity(item.goodsItem.getSupplierId() + "");
                    break;

                case R.id.iv_cart:
                    EventBusUtils.getDefaultBus().post(new MessageGoods(MessageGoods.GOODS_ADD_TO_CART, item.goodsItem));
                    break;

                // No break: a badge tap falls through to the question icon's case, so both open
                // the same help popup.
                case R.id.iv_ralsavan:

                case R.id.credit_question:
                    showHelpForCreditPay();
                    break;

                default:
                    break;
            }
        }

        /**
         * 跳转 '商城详细' 页面
         *传递参数supplierId
         */
        private void toSupplierDetaileActivity(String supplierId) {
            if (supplierId == null) {
                return;
            }
            // The id is normalised through BigDecimal, double and long. "1.2E+3" becomes "1200",
            // then 1200.0, then 1200, and "12.7" is truncated to 12. A non-numeric id makes the
            // BigDecimal constructor throw.
            BigDecimal supplierIdObj = new BigDecimal(supplierId);
            String supplierIdString = supplierIdObj.toPlainString();
            double supplierIdDouble = Double.parseDouble(supplierIdString);
            long supplierIdLong = Double.valueOf(supplierIdDouble).longValue();
            Intent intent = new Intent(context, SupplierDetailActivity.class);
            // SupplierDetailActivity receives the id as a string extra under the key "supplierId".
            intent.putExtra("supplierId", "" + supplierIdLong);
            context.startActivity(intent);
        }

        public void showHelpForCreditPay() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent. The PopupWindow gives it full width and the height of its
            // content.
            final View popview = inflater.inflate(R.layout.pw_ralsavan_credit_question, null);
            final android.widget.PopupWindow popupWindow
                    = new android.widget.PopupWindow(popview,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_question_tx = (TextView) popview.findViewById(R.id.tv_question_tx);
            String answer = ResourceUtils.getString(R.string.help_for_credit_pay);
            SpannableString ss = new SpannableString(answer);
            // Characters 45 to 86 of the help text become clickable and tinted. The string
            // resource must be at least 86 characters long, or setSpan throws.
            ss.setSpan(new Clickable(helpClickListener), 45, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置部分文字点击事件
            tv_question_tx.setText(ss);
            // LinkMovementMethod routes taps on the TextView to the ClickableSpan. Without it the
            // span would not react.
            tv_question_tx.setMovementMethod(LinkMovementMethod.getInstance());

            // Touches outside the popup dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });
            //顯示PopupWindow
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Anchored below the question icon, even when the badge was the view tapped.
                popupWindow.showAsDropDown(credit_question);
            }
        }
    }

    /**
     * Span that forwards clicks to a plain OnClickListener and draws its text in a fixed dark
     * blue.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set, so the underline that ClickableSpan's own drawing adds is
            // not applied.
            ds.setColor(Color.parseColor("#0D47A1"));
        }
    }
}
