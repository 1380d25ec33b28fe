/*
 * Renders exclusive-goods cards from a list of DataListBean: name, cover image, stock, price and a
 * help row for credit purchases. onBindViewHolder chooses between list and discounted price from
 * the item's discount and ampDiscount percentages, with getDiscountPrice computing the compounded
 * price. Each price gets a currency unit read from shared preferences on every call. Taps on a
 * card post a MessageGoods detail event carrying the goods id on the default EventBus. Tapping the
 * credit help row opens a popup whose clickable span calls onCreditCheck, which requires the
 * adapter's context to be an AMPExclusiveActivity.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AMPExclusiveActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class AMPExclusiveGoodsAdapter extends RecyclerView.Adapter<AMPExclusiveGoodsAdapter.GoodlistViewHolder> {

    /**
     * Held by reference from the constructor; getItemCount calls size on it, so it must not be
     * null.
     */
    public List<AMPExclusiveGoodsResultBean.DataListBean> listData;

    Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private int index = -1;
    /**
     * Casts the context to AMPExclusiveActivity when clicked, so a ClassCastException follows if
     * the adapter was built with any other context.
     */
    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            ((AMPExclusiveActivity) context).onCreditCheck();
        }
    };

    public AMPExclusiveGoodsAdapter(Context context, List<AMPExclusiveGoodsResultBean.DataListBean> datas) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listData = datas;
    }

    public void setPosition(int position) {
        this.index = position;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public GoodlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View goodView = mInflater.inflate(R.layout.item_goodlist_layout, parent, false);
        return new GoodlistViewHolder(goodView);
    }

    /**
     * Groups thousands and drops decimals, with DecimalFormat's default half-even rounding:
     * 1234567 gives "1,234,567" and 2.5 gives "2"; separators follow the default locale.
     */
    private String formatNum(BigDecimal bd) {
        DecimalFormat df = new DecimalFormat("#,##0");
        return df.format(bd);
    }

    /**
     * Looked up on each call from the private TOAFRICA_KEN preferences; the default carries a
     * trailing space so it can be joined directly to the number.
     */
    private String getCurrenyUnit() {
        SharedPreferences sharedPreferences = UIUtils.getApplicationContext().getSharedPreferences("TOAFRICA_KEN", Context.MODE_PRIVATE);

        String key = "currencyUnit";
        String defValue = "KSH ";

        String currenyUnit = sharedPreferences.getString(key, defValue);
        return currenyUnit;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(final GoodlistViewHolder holder, int position) {
        AMPExclusiveGoodsResultBean.DataListBean categoryBean = listData.get(position);

        holder.tvProductName.setText(categoryBean.getGoodsName());

        PicassoUtils.setPicture2(mInflater.getContext(), categoryBean.getCoverUrl(),
                holder.ivProductImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);

        // The struck-through list price and badge appear only when the amp discount is neither 0
        // nor 100. The badge shows both discounts compounded as the price applies them, so 20 and 10
        // give "-28%".
        if (categoryBean.getAmpDiscount() != 0 && categoryBean.getAmpDiscount() != 100) {
            holder.tvNormalPrice.setVisibility(View.VISIBLE);
            holder.tvNormalPrice.setText(getCurrenyUnit() + formatNum(new BigDecimal(categoryBean.getGoodsPrice())));
            holder.tvNormalPrice.getPaint().setStrikeThruText(true);
            holder.tvDiscountText.setVisibility(View.VISIBLE);
            // Integer division truncates the compounded figure: 15 and 15 give 85 * 85 = 7225,
            // then 72, so the badge reads "-28%" though the exact rate is 27.75%.
            holder.tvDiscountText.setText("-" + (100 - (100 - categoryBean.getDiscount()) * (100 - categoryBean.getAmpDiscount()) / 100) + "%");
        } else {
            holder.tvNormalPrice.setVisibility(View.GONE);
            holder.tvDiscountText.setVisibility(View.GONE);
        }

        // The discounted price is shown only when discount plus ampDiscount is strictly between 0
        // and 100; a sum of 0 or of 100 and above falls back to the list price.
        if ((categoryBean.getAmpDiscount() + categoryBean.getDiscount()) < 100 && (categoryBean.getAmpDiscount() + categoryBean.getDiscount()) > 0) {
            holder.tvDiscountPrice.setText(getCurrenyUnit() + formatNum(new BigDecimal(getDiscountPrice(categoryBean))));
        } else {
            holder.tvDiscountPrice.setText(getCurrenyUnit() + formatNum(new BigDecimal(categoryBean.getGoodsPrice())));
        }
        // The id is captured in this bind's listener, so the posted id is the one for the row
        // bound here.
        final String goodsId = categoryBean.getId() + "";
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MessageGoods messageGoods = new MessageGoods(MessageGoods.GOODLIST_GOODS_DETAIL, goodsId);
                EventBusUtils.getDefaultBus().post(messageGoods);
            }
        });
        // INVISIBLE hides the cart icon but keeps its space in the layout, unlike the GONE rows
        // below.
        holder.ivAddToCart.setVisibility(View.INVISIBLE);
        holder.ivAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.rlEshopname.setVisibility(View.GONE);
        holder.ll_location.setVisibility(View.GONE);

        // The stock label is the stock_tx string with the raw stock value appended, with no
        // separator added here.
        holder.tv_stock.setText(holder.tv_stock.getResources().getString(R.string.stock_tx) + categoryBean.getGoodsStock());

        // Only items with isSellOnCredit equal to 1 show the credit help row; the click listener
        // is attached either way.
        if (categoryBean.getIsSellOnCredit() == 1) {

            holder.ll_help_credit_pay.setVisibility(View.VISIBLE);
        } else {

            holder.ll_help_credit_pay.setVisibility(View.GONE);
        }

        holder.ll_help_credit_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showHelpForCreditPay(view);
            }
        });
    }

    /**
     * Turns the id string into a whole number before passing it as the supplierId extra: "12.0" or
     * "1.2E1" both give "12", a fractional part is truncated toward zero, and a null id returns
     * without starting anything. A non-numeric string makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private void toSupplierDetaileActivity(String supplierid) {

        if (supplierid == null) {

            return;
        }

        BigDecimal bigDecimalprice = new BigDecimal(supplierid);
        String pricePlainString = bigDecimalprice.toPlainString();

        double priceD = Double.parseDouble(pricePlainString);
        long priceL = Double.valueOf(priceD).longValue();
        String priceStr = priceL + "";

        Intent intent = new Intent();
        intent.setClass(context, SupplierDetailActivity.class);
        intent.putExtra("supplierId", priceStr);
        context.startActivity(intent);
    }

    /**
     * Returns the price as a string in whole units: the list price when isDiscount is 0, the
     * compounded discount price when it is 1, and "-1" for any other flag value.
     */
    private String getDiscountPrice(AMPExclusiveGoodsResultBean.DataListBean categoryBean) {

        if (categoryBean.getIsDiscount() == 0) {

            return categoryBean.getGoodsPrice() + "";
        } else if (categoryBean.getIsDiscount() == 1) {

            int discountRemain = 100 - categoryBean.getDiscount();
            int ampDiscountRemain = 100 - categoryBean.getAmpDiscount();

            BigDecimal discount1 = new BigDecimal(100);
            BigDecimal discount2 = new BigDecimal(discountRemain).multiply(new BigDecimal(ampDiscountRemain));
            // Remaining percentage at two decimals; the two subtractions that follow give back
            // this same value, so result3 equals result1.
            BigDecimal result1 = discount2.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal result2 = discount1.subtract(result1);
            BigDecimal result3 = discount1.subtract(result2);

            // Worked example: price 1000, discount 20, ampDiscount 10 gives 80 * 90 / 100 = 72.00,
            // then 1000 / 100 * 72.00 = 720.00, returned as "720". Dividing by 100 always
            // terminates, so the unscaled divide does not throw.
            BigDecimal resultPrice = new BigDecimal(categoryBean.getGoodsPrice()).divide(new BigDecimal(100)).multiply(result3);
            BigDecimal resultPrice2 = new BigDecimal(resultPrice.setScale(2, RoundingMode.HALF_UP).toString());

            // Rounds half up to whole units after the two-decimal rounding, so 719.50 becomes
            // "720".
            return resultPrice2.setScale(0, RoundingMode.HALF_UP).toBigInteger().toString();
        } else {

            return "-1";
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever its row moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 主ViewHolder
     */
    public class GoodlistViewHolder extends RecyclerView.ViewHolder {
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
        RelativeLayout llProductContainer;

        @BindView(R.id.layout_goodlist_iv_cart)
        ImageView ivAddToCart;

        @BindView(R.id.item_goodlist_tv_eshopname)
        TextView tvEShopName;

        @BindView(R.id.item_goodlist_tv_address)
        TextView tvAddress;

        @BindView(R.id.tv_stock)
        TextView tv_stock;

        @BindView(R.id.item_goodlist_rl_eshopname)
        RelativeLayout rlEshopname;

        @BindView(R.id.ll_location)
        LinearLayout ll_location;

        @BindView(R.id.ll_help_credit_pay)
        LinearLayout ll_help_credit_pay;

        GoodlistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * Inflates a new popup and PopupWindow on each call, full width and wrapped height, and drops
     * it below the tapped view.
     */
    public void showHelpForCreditPay(View parentView) {

        View view = LayoutInflater.from(context).inflate(R.layout.pw_ralsavan_credit_question, null);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvQuestion = view.findViewById(R.id.tv_question_tx);

        String questionStr = ResourceUtils.getString(R.string.help_for_credit_pay);
        SpannableString showExpressFeeTx = new SpannableString(questionStr);
        Clickable clickableShowExpressFee = new Clickable(helpClickListener);
        // Only characters 45 to 86 of help_for_credit_pay are clickable, so the string must be at
        // least 86 characters long or setSpan throws IndexOutOfBoundsException.
        showExpressFeeTx.setSpan(clickableShowExpressFee, 45, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvQuestion.setText(showExpressFeeTx);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan.
        tvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(parentView);
        }
    }

    /**
     * implement ClickableSpan
     */
    class Clickable extends ClickableSpan {
        /**
         * Must be non-null, because onClick calls it without a check.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            this.mListener = listener;
        }

        /**
         * implement click event
         *
         * @param v
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        //change the color of the clickable text
        @Override
        public void updateDrawState(TextPaint ds) {
            // super.updateDrawState is not called, so the default link color and underline are
            // skipped and the span draws in this fixed color with no underline.
            ds.setColor(Color.parseColor("#0D47A1"));
        }
    }
}
