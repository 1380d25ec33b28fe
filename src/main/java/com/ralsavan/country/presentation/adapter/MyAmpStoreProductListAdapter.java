/*
 * Shows a store's products in a RecyclerView, one row per goods entry, and turns taps on a row
 * into navigation or event-bus messages. The caller supplies the list with setmGoodsList.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder passes the entry and its
 * position to the holder's bindData. bindData fills in the image, name, stock, tag labels, and the
 * retail and/or wholesale price blocks chosen by the price type. Sharing, status changes and
 * deletion are not done here: the holder posts message objects on the default event bus for a
 * subscriber to act on. A tap on the row itself starts the product detail activity directly.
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

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.data.bean.model.message.MessageGoodsShare;
import com.ralsavan.country.data.bean.model.message.MessageUpdateProductStatus;
import com.ralsavan.country.framework.ui.view.BasicAlertDialog;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AMPProductsDetailHtmlActivity;

import java.util.List;

public class MyAmpStoreProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference. setmGoodsList does not notify the RecyclerView, so a replaced list shows
     * only once the adapter is told its data changed.
     */
    private List<MyStoreAMPProductResultEntity.GoodsList> mGoodsList;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private int index = -1;
    Context context;

    public MyAmpStoreProductListAdapter(Context context){
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setPosition(int position) {
        this.index = position;
    }

    public interface OnItemClickLitener
    {
        void onItemClick(int position);
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public List<MyStoreAMPProductResultEntity.GoodsList> getmGoodsList() {
        return mGoodsList;
    }

    public void setmGoodsList(List<MyStoreAMPProductResultEntity.GoodsList> mGoodsList) {
        this.mGoodsList = mGoodsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the layout's size parameters be resolved.
        return new ViewHolder(mInflater.inflate(R.layout.item_my_store_products, parent, false), context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only the nested ViewHolder type is bound. mGoodsList is indexed directly, so it must
        // hold the item at position.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mGoodsList.get(position), mOnItemClickLitener, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound before setmGoodsList is called.
        return mGoodsList != null ? mGoodsList.size() : 0;
    }

    /**
     * Implements the dialog action listener so the delete confirmation can call back into the same
     * holder and the item it last bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements BasicAlertDialog.OnActionListener{
        Context context;
        @BindView(R.id.cl_retail)
        ConstraintLayout clRetail;
        @BindView(R.id.cl_wholesale)
        ConstraintLayout clWholesale;
        @BindView(R.id.tv_discount_text)
        TextView tvDiscountText;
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
        @BindView(R.id.tv_wholesale_discount_text)
        TextView tvWholesaleDiscountText;
        @BindView(R.id.tv_wholesale_discount_price)
        TextView tvWholesaleDiscountPrice;
        @BindView(R.id.tv_normal_wholesale_price)
        TextView tvNormalWholesalePrice;
        @BindView(R.id.tv_wholesale_commission)
        TextView tvWholesaleCommission;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.ll_product_container)
        RelativeLayout llProductContainer;
        @BindView(R.id.label_new)
        TextView labelNew;
        @BindView(R.id.label_hot)
        TextView labelHot;
        @BindView(R.id.label_recommended)
        TextView labelRecommended;
        @BindView(R.id.iv_edit_status)
        ImageView ivEditStatus;
        @BindView(R.id.tv_goods_stock)
        TextView tvGoodsStock;

        /**
         * These three fields are overwritten on each bindData, because RecyclerView reuses
         * holders. The click handlers read them, so they refer to the row that was last bound.
         */
        MyStoreAMPProductResultEntity.GoodsList itemBean;
        OnItemClickLitener mOnItemClickLitener;
        int position;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            // Fills the annotated fields and wires onClick through the binding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, view);
        }

        public void bindData(MyStoreAMPProductResultEntity.GoodsList item, OnItemClickLitener onClickListener, int position) {
            this.itemBean = item;
            this.position = position;
            this.mOnItemClickLitener = onClickListener;
            PicassoUtils.setPicture2(context, item.getCoverUrl(), ivProductImage, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvProductName.setText(item.getGoodsName());
            // The stock text is the localized label directly followed by the count, with no
            // separator added. For example, a label of "Stock: " and a stock of 25 give "Stock:
            // 25".
            tvGoodsStock.setText(String.format("%s%s", StringUtils.getResourceString(R.string.stock_tx), item.getGoodsStock()));

            // Each label is set to VISIBLE or GONE explicitly, so a reused row does not keep a
            // label from a previous item. Only the value 1 shows a label.
            if (itemBean.getIsNew() == 1){
                labelNew.setVisibility(View.VISIBLE);
            }else{
                labelNew.setVisibility(View.GONE);
            }
            if (itemBean.getIsHot() == 1){
                labelHot.setVisibility(View.VISIBLE);
            }else{
                labelHot.setVisibility(View.GONE);
            }
            if (itemBean.getIsRecommended() == 1){
                labelRecommended.setVisibility(View.VISIBLE);
            }else{
                labelRecommended.setVisibility(View.GONE);
            }

            // 0: retail only, 1: wholesale only, 2: both
            switch (item.getPriceType()){
                case 0:
                    // The block's texts are filled before it is shown. The other block is set to
                    // GONE, so it takes no space.
                    retail();
                    clWholesale.setVisibility(View.GONE);
                    clRetail.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    wholesale();
                    clRetail.setVisibility(View.GONE);
                    clWholesale.setVisibility(View.VISIBLE);
                    break;
                // Case 2 fills and shows both blocks. Any other price type matches no case, so
                // neither block's text or visibility changes, and a reused row keeps what it
                // showed for its previous item.
                case 2:
                    retail();
                    wholesale();
                    clRetail.setVisibility(View.VISIBLE);
                    clWholesale.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Shows either a discount badge, a discounted price and a struck-through normal price, or
         * the normal price alone. An empty or null discount string counts as 0, and a non-numeric
         * one makes Double.valueOf throw NumberFormatException.
         */
        private void retail(){
            Double minPrice = TextUtils.isEmpty(itemBean.getDiscount()) ? 0 : Double.valueOf(itemBean.getDiscount());
            String normalPriceStr = String.format("%s %s", SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(itemBean.getGoodsPrice()));
            // The discounted layout is used only when the item is flagged as discounted and the
            // percentage is strictly between 0 and 100. For example, isDiscount 1 with discount
            // "15" shows "-15%", while "0" or "100" fall back to the plain price.
            if (itemBean.getIsDiscount() == 1 && minPrice > 0 && minPrice < 100){
                tvDiscountText.setVisibility(View.VISIBLE);
                tvNormalPrice.setVisibility(View.VISIBLE);
                tvDiscountText.setText(String.format("-%s%%", itemBean.getDiscount()));

                tvDiscountPrice.setText(String.format("%s %s", SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(itemBean.getDiscountPrice())));

                tvNormalPrice.setText(normalPriceStr);
                // The else branch hides this view rather than clearing the strike-through flag, so
                // a reused row with no discount shows no leftover strike-through.
                tvNormalPrice.getPaint().setStrikeThruText(true);
            }else{
                tvDiscountText.setVisibility(View.GONE);
                tvNormalPrice.setVisibility(View.GONE);
                // Without a valid discount, the normal price goes into the discount-price view,
                // because that view stays visible in both branches.
                tvDiscountPrice.setText(normalPriceStr);
            }

            // Html.fromHtml lets the commission string resource contain markup. The rate is
            // inserted as "Up to N%", so a rate of 12 gives "Up to 12%".
            tvCommission.setText(Html.fromHtml(UIUtils.getApplicationContext().getString(R.string.commission_s, "Up to " + itemBean.getMaxRetailCommissionRate() + "%")));

        }

        /**
         * Follows the same rules as retail, but uses the wholesale discount percentage together
         * with the shared isDiscount flag. Prices are shown as a range with the currency unit
         * before each end, so min 10 and max 20 give unit, formatted 10, "~", unit, formatted 20.
         */
        private void wholesale(){
            Double minPrice = TextUtils.isEmpty(itemBean.getWholesaleDiscount()) ? 0 : Double.valueOf(itemBean.getWholesaleDiscount());
            String normalPriceStr = String.format("%s %s ~ %s %s", SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(itemBean.getMinWholesalePrice())
                    , SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(itemBean.getMaxWholesalePrice()));
            if (itemBean.getIsDiscount() == 1 && minPrice > 0 && minPrice < 100){
                tvWholesaleDiscountText.setVisibility(View.VISIBLE);
                tvNormalWholesalePrice.setVisibility(View.VISIBLE);
                tvWholesaleDiscountText.setText(String.format("-%s%%", itemBean.getWholesaleDiscount()));

                tvWholesaleDiscountPrice.setText(String.format("%s %s ~ %s %s", SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(itemBean.getMinDiscountWholesalePrice())
                        , SharedPreferencesUtils.getCurrentCountryUnit(), StringUtils.numberFormat(itemBean.getMaxDiscountWholesalePrice())));

                tvNormalWholesalePrice.setText(normalPriceStr);
                tvNormalWholesalePrice.getPaint().setStrikeThruText(true);
            }else{
                tvWholesaleDiscountText.setVisibility(View.GONE);
                tvNormalWholesalePrice.setVisibility(View.GONE);
                tvWholesaleDiscountPrice.setText(normalPriceStr);
            }
            tvWholesaleCommission.setText(Html.fromHtml(UIUtils.getApplicationContext().getString(R.string.commission_s, "Up to " + itemBean.getMaxWholesaleCommissionRate() + "%")));

        }

        @OnClick({R.id.iv_edit_status, R.id.ll_product_container, R.id.tv_share})
        public void onClick(View view) {
            // Branches on the clicked view's id. The three ids match the views that the binding
            // class gave listeners.
            int i = view.getId();
            if (i == R.id.tv_share) {
                // Sharing is handed off as a message carrying the id, name and cover URL. The
                // subscriber decides how to share.
                MessageGoodsShare messageGoodsShare = new MessageGoodsShare(itemBean.getGoodsId(), itemBean.getGoodsName(), itemBean.getCoverUrl());
                EventBusUtils.getDefaultBus().post(messageGoodsShare);
            } else if (i == R.id.ll_product_container) {
                // Opens the detail screen directly, with no event-bus message and no use of
                // mOnItemClickLitener.
                Intent intent = AMPProductsDetailHtmlActivity.newInstance(context, itemBean.getGoodsId(), itemBean.getGoodsName(), itemBean.getCoverUrl(), 1);
                context.startActivity(intent);
            } else if (i == R.id.iv_edit_status) {
                // Order matters: the dialog reports the chosen row index, and indexes 0 to 2
                // become status types 1 to 3 through which + 1.
                String[] statusList = {"Set New", "Set Hot", "Set Recommended", "Remove"};
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // The first three entries toggle a flag; the status type is the entry index + 1
                builder.setItems(statusList, (dialog, which) -> {
                    // Each flag option toggles: a current value of 1 sends 0, and anything else
                    // sends 1. For example, choosing "Set Hot" on a hot item sends type 2 with
                    // value 0. itemBean is not changed here, so the labels stay as they are until
                    // the row is bound again.
                    switch (which){
                        case 0:
                            if (itemBean.getIsNew() == 1){
                                setProductStatus(which + 1, 0);
                            }else{
                                setProductStatus(which + 1, 1);
                            }
                            break;
                        case 1:
                            if (itemBean.getIsHot() == 1){
                                setProductStatus(which + 1, 0);
                            }else{
                                setProductStatus(which + 1, 1);
                            }
                            break;
                        case 2:
                            if (itemBean.getIsRecommended() == 1){
                                setProductStatus(which + 1, 0);
                            }else{
                                setProductStatus(which + 1, 1);
                            }
                            break;
                        case 3:
                            // Removal asks for confirmation first. This holder is the listener, so
                            // the dialog's answer reaches onActionYes or onActionNo.
                            BasicAlertDialog dialog1 = new BasicAlertDialog(context);
                            dialog1.setMessage("Delete the Goods?");
                            dialog1.setActionListener(this);
                            dialog1.show();
                            break;
                    }
                });
                builder.show();
            }
        }

        private void setProductStatus(int characterType, int characterValue) {
            // Besides the goods and activity ids, the message carries the adapter position
            // captured in bindData, so a subscriber can locate the row.
            MessageUpdateProductStatus messageUpdateProductStatus = new MessageUpdateProductStatus(position, itemBean.getGoodsId(), itemBean.getActivityId(), characterType, characterValue);
            EventBusUtils.getDefaultBus().post(messageUpdateProductStatus);
        }

        @Override
        public void onActionYes(BasicAlertDialog basicAlertDialog) {
            // Confirming posts a delete request tagged PRODUCTS_DELETE with only the goods id.
            // Unlike onActionNo, this method does not dismiss the dialog.
            MessageDeleteProduct messageDeleteProduct = new MessageDeleteProduct(MessageDeleteProduct.PRODUCTS_DELETE, itemBean.getGoodsId());
            EventBusUtils.getDefaultBus().post(messageDeleteProduct);
        }

        @Override
        public void onActionNo(BasicAlertDialog basicAlertDialog) {
            // Declining only closes the dialog, and nothing is posted.
            basicAlertDialog.dismiss();
        }
    }
}
