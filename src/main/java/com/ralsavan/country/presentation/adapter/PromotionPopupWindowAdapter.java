/*
 * Shows the promotion options of one product in a RecyclerView. It picks one of three row layouts
 * for each item from its isFlash value and fills the row with prices, discount badges, stock text
 * and wholesale quantity tiers. Each holder's reduce and add buttons edit the quantity field
 * through minusText and addText. The text change then reaches a PromotionTextWatcher, which each
 * holder builds with the adapter's shared totals views, showLock, goodsFromType, flADPTips and
 * categorySizeEntity. bindData must give that watcher the current item through setBeen before it
 * edits the field. getDisountPrice and getOrderResult are shared helpers for discounted prices and
 * for ordering the tier map.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.entity.CategorySizeEntity;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.PromotionTextWatcher;
import com.ralsavan.country.presentation.view.BabyPopWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PromotionPopupWindowAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context ;
    /**
     * Items are read straight from this list by every count, type and bind call, and setToatal
     * walks all of them.
     */
    private List<ProductDetailPromoteBeen> dataList;
    /**
     * View-type codes from getItemViewType: 1 for isFlash 0 (PromotionZeroViewHolder), 2 for
     * isFlash 1 (PromotionOneViewHolder) and 3 for any other value (PromotionTwoViewHolder).
     */
    public static final int TYPE_ITEM_HEADER_1 = 1;
    public static final int TYPE_ITEM_SHOP_INFO_2 = 2;
    public static final int TYPE_ITEM_CREDIT_ESTIMATE = 3;
    /**
     * Selects how extra discounts combine: the zero-type holder adds them for any non-zero value,
     * while the other two holders compound them only when it is 1.
     */
    int goodsFromType=0;
    /**
     * Summary views shared by all rows; the constructor resets them and every holder's watcher
     * receives them.
     */
    TextView valueQuantity,valueTotal;
    /**
     * When true, holders hide the wholesale tier rows, and two of the layouts show txMaxPrivace in
     * their place.
     */
    boolean showLock;
    FrameLayout flADPTips;

    /**
     * Only passed on to each holder's PromotionTextWatcher.
     */
    private final CategorySizeEntity categorySizeEntity;


    public PromotionPopupWindowAdapter(List<ProductDetailPromoteBeen> dataList, Context context, TextView valueQuantity,
                                       TextView valueTotal,boolean showLock,int goodsFromType,FrameLayout flADPTips,CategorySizeEntity categorySizeEntity) {
        this.dataList =dataList;
        this.context = context;
        this.goodsFromType=goodsFromType;
        this.valueQuantity=valueQuantity;
        this.valueTotal=valueTotal;
        // Starts the summary at zero quantity and a zero amount prefixed by the current country's
        // currency unit.
        this.valueQuantity.setText("0");
        this.valueTotal.setText(CommonConstants.updateCurrentCountryUnit()+"0");
        this.showLock=showLock;
        this.flADPTips=flADPTips;
        this.categorySizeEntity=categorySizeEntity;
        // One popup instance is created here and reused for every showPopwindow call.
        babyPopWindow = new BabyPopWindow();
    }

    /**
     * An empty field counts as 0. Other text must parse as an int, or this throws NumberFormatException.
     */
    private void addText(EditText popNum) {
        int count = TextUtils.isEmpty(popNum.getText()) ? 0 : Integer.parseInt(popNum.getText().toString());
        popNum.setText("" + (count + 1));
    }

    /**
     * Decrements the field but stops at 0, so the quantity never goes negative. Like addText, it
     * throws NumberFormatException on non-numeric text, and each setText fires the TextWatcher
     * attached to the field.
     */
    private void minusText(EditText popNum) {
        int count = TextUtils.isEmpty(popNum.getText()) ? 0 : Integer.parseInt(popNum.getText().toString());
        if (count==0){
            return;
        }
        count--;
        popNum.setText("" + count);
    }

    BabyPopWindow babyPopWindow;
    /**
     * Shows the popup built for this item, anchored below the given view.
     */
    private void showPopwindow(View popNum,ProductDetailPromoteBeen productDetailPromoteBeenOnclik) {

        babyPopWindow.returnPopWindow(context,productDetailPromoteBeenOnclik,false).showAsDropDown(popNum);
    }




    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getIsFlash()==0){
            return TYPE_ITEM_HEADER_1;
        }else if (dataList.get(position).getIsFlash()==1){
            return TYPE_ITEM_SHOP_INFO_2;
        }else{
            return TYPE_ITEM_CREDIT_ESTIMATE;
        }

    }

    /**
     * Inflates one layout per view type; any type other than 1 or 2 falls to promotion_type_2 and
     * PromotionTwoViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType==TYPE_ITEM_HEADER_1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_type_0,parent,false);
            return new PromotionZeroViewHolder(view);
        }else if (viewType==TYPE_ITEM_SHOP_INFO_2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_type_1,parent,false);
            return new PromotionOneViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_type_2,parent,false);
            return new PromotionTwoViewHolder(view);
        }

    }


    /**
     * Recomputes totals over every item. Quantity is the sum of selectNumber. The amount adds
     * selectNumber times a unit price: promotionPrice for isFlash 0, the discounted price for
     * isFlash 1 and the plain price otherwise. Example: 2 at promotion price 150 plus 1 at price
     * 300 with discount 20 gives quantity 3 and amount 2*150 + 1*240 = 540. Prices must parse as
     * doubles.
     */
    private void setToatal(){
        double total_all=0;
        int sum_quatity=0;

        for (int i=0;i<dataList.size();i++){
            sum_quatity+=dataList.get(i).getSelectNumber();

            double price=0,count=0;
            if (dataList.get(i).getIsFlash()==0){
                count=dataList.get(i).getSelectNumber();
                price=Double.parseDouble(dataList.get(i).getPromotionPrice());
            }else if (dataList.get(i).getIsFlash()==1){
                count=dataList.get(i).getSelectNumber();
                price=Double.parseDouble(getDisountPrice(
                        dataList.get(i).getPrice(), String.valueOf(dataList.get(i).getDiscount())));
            }else{
                count=dataList.get(i).getSelectNumber();
                price=Double.parseDouble(dataList.get(i).getPrice());
            }
            total_all=total_all+(count * price);

        }

        valueQuantity.setText(sum_quatity+"");
        valueTotal.setText(CommonConstants.updateCurrentCountryUnit()+ StringUtils.numberFormat(total_all+""));

    }

    /**
     * Returns marketPrice reduced by discountPersent percent, rounded half-up to two decimals and
     * then to a whole number. Example: price 123 with discount 10 gives 1.23 * 90 = 110.7, then
     * 110.70, then 111. Both strings must parse as numbers.
     */
    private  String getDisountPrice(String marketPrice,String discountPersent) {
        BigDecimal marketPriceB = new BigDecimal(marketPrice);


        // Built from a double, so a discount of 12.5 yields exactly 87.5 percent remaining.
        BigDecimal discount = new BigDecimal(100.0 - Double.parseDouble(discountPersent));

        // Dividing by 100 always gives a terminating result, so this divide without a scale cannot
        // throw.
        BigDecimal mMarketPrice =marketPriceB.divide(new BigDecimal(100));

        BigDecimal discountPrice = mMarketPrice.multiply(discount);

        // Rounds twice, first to cents and then to whole units, so the returned string is always
        // an integer.
        BigDecimal discountPriceResult = new BigDecimal(discountPrice.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString());

        return discountPriceResult.setScale(0,BigDecimal.ROUND_HALF_UP).toBigInteger().toString();
    }



    /**
     * Orders the tier map: hyphenated range keys such as 1-10 come first, sorted by their numeric
     * encoding, and the key without a hyphen goes last. The array is sized for all keys but one,
     * so the map must hold exactly one key without a hyphen. An empty map gives an empty result.
     */
    private LinkedHashMap<String, String> getOrderResult(JSONObject jsonObject) {
        LinkedHashMap linkHashMap = new LinkedHashMap<>();

        if (!jsonObject.isEmpty()) {
            double[] keyDoubleArr = new double[jsonObject.size() - 1];

            String key1 = null;

            Set set = jsonObject.keySet();

            Iterator iterator = set.iterator();



            int index = 0;
            while (iterator.hasNext()) {
                String currentKey = (String) iterator.next();

                if (currentKey.contains("-")) {
                    // Turns a range key into a sortable number with a trailing 9 so zeros survive.
                    // 10-20 becomes 10.209, whereas 10.20 would print back as 10.2 and lose the
                    // key's last digit.
                    keyDoubleArr[index] = Double.parseDouble(currentKey.replace('-', '.') + "9");
                    index++;
                } else {
                    key1 = currentKey.trim();
                }
            }
            //排序
            Arrays.sort(keyDoubleArr);

            //将Double数字重新转换为订单数字
            for (int i = 0; i < keyDoubleArr.length; i++) {
                // Reverses the encoding: 10.209 prints as 10.209, turns into 10-209, and dropping
                // the final character restores 10-20.
                String key2 = String.valueOf(keyDoubleArr[i]).replace('.', '-');
                String key = key2.substring(0, key2.length() - 1);
                // The rebuilt string must match the original key exactly, or get returns null for
                // it.
                Object value = jsonObject.get(key);
                linkHashMap.put(key, value);
            }

            // The non-range key is put after the sorted ranges, so it is always the last entry in
            // iteration order.
            linkHashMap.put(key1, jsonObject.get(key1));

        }
        return linkHashMap;
    }







    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class; PromotionTwoViewHolder is the fallback, matching the
        // default branch of onCreateViewHolder.
        if (holder instanceof PromotionZeroViewHolder){
            ((PromotionZeroViewHolder) holder).bindData(dataList.get(position));
        }else if (holder instanceof PromotionOneViewHolder){
            ((PromotionOneViewHolder) holder).bindData(dataList.get(position));
        }else{
            ((PromotionTwoViewHolder) holder).bindData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }




    /**
     * Row for isFlash 0 items: retail and wholesale price blocks with order limits, stock lines
     * and tier rows filtered by the wholesale minimum quantity.
     */
    public  class PromotionZeroViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tx_flash_sale)
        TextView txFlashSale;
        @BindView(R.id.tx_flash_price)
        TextView txFlashPrice;
        @BindView(R.id.tx_flash_price_value)
        TextView txFlashPriceValue;
        @BindView(R.id.img_pull_down)
        ImageView imgPullDown;
        @BindView(R.id.tx_sale)
        TextView txSale;
        @BindView(R.id.tx_min_order)
        TextView txMinOrder;
        @BindView(R.id.tx_min_order_value)
        TextView txMinOrderValue;
        @BindView(R.id.tx_max_order)
        TextView txMaxOrder;
        @BindView(R.id.tx_max_order_value)
        TextView txMaxOrderValue;
        @BindView(R.id.tx_whole_flash_price)
        TextView txWholeFlashPrice;
        @BindView(R.id.tx_whole_flash_price_value)
        TextView txWholeFlashPriceValue;
        @BindView(R.id.tx_whole_sale)
        TextView txWholeSale;
        @BindView(R.id.tx_whole_min_order)
        TextView txWholeMinOrder;
        @BindView(R.id.tx_whole_min_order_value)
        TextView txWholeMinOrderValue;
        @BindView(R.id.tx_whole_max_order)
        TextView txWholeMaxOrder;
        @BindView(R.id.tx_whole_max_order_value)
        TextView txWholeMaxOrderValue;
        @BindView(R.id.rl_whole_price)
        RelativeLayout rlWholePrice;
        @BindView(R.id.rl_retail_price)
        RelativeLayout rlRetailPrice;
        @BindView(R.id.pop_reduce)
        TextView popReduce;
        @BindView(R.id.pop_num)
        EditText popNum;
        @BindView(R.id.pop_add)
        TextView popAdd;
        @BindView(R.id.ll_popnum)
        LinearLayout llPopnum;
        @BindView(R.id.tx_stock_sub)
        TextView txStockSub;
        @BindView(R.id.tx_stock_wholesale)
        TextView tx_stock_wholesale;
        @BindView(R.id.ll_wholesale_price)
        LinearLayout ll_wholesale_price;
        @BindView(R.id.tx_subtotal_sum)
        TextView txSubtotalSum;

        /**
         * Created once per holder and pointed at a new item on every bind.
         */
        public PromotionTextWatcher mWatcher;
        ProductDetailPromoteBeen productDetailPromoteBeenOnclik;

        PromotionZeroViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // productDetailPromoteBeenOnclik is still null at this point, so the watcher only gets
            // a real item when bindData calls setBeen.
            mWatcher =new PromotionTextWatcher( popNum, 9,context, productDetailPromoteBeenOnclik,
                    txSubtotalSum,valueQuantity,valueTotal,showLock,goodsFromType,flADPTips,categorySizeEntity);
        }



        @OnClick({R.id.pop_reduce, R.id.pop_add, R.id.img_pull_down})
        public void onClick(View view) {
            // Changes the quantity without a stock check; the field's watcher receives the new
            // text.
            switch (view.getId()) {
                case R.id.pop_reduce:
                   minusText(popNum);

                    break;
                case R.id.pop_add:
                    addText(popNum);


                    break;
                case R.id.img_pull_down:
                    break;
            }
        }


        public void  bindData(final ProductDetailPromoteBeen productDetailPromoteBeen){
            int result = productDetailPromoteBeen.getRushType();
            // setBeen comes first so the text changes below are handled against this item, not the
            // one the recycled holder showed before.
            mWatcher.setBeen(productDetailPromoteBeen);
            productDetailPromoteBeenOnclik=productDetailPromoteBeen;
            // The tag lets code that holds only the EditText find the item behind it.
            popNum.setTag(productDetailPromoteBeen);
            popNum.setText(productDetailPromoteBeen.getSelectNumber()+"");
            // Removing before adding keeps exactly one registration of mWatcher across the many
            // rebinds of one holder.
            popNum.removeTextChangedListener(mWatcher);
            popNum.addTextChangedListener(mWatcher);
            if (!TextUtils.isEmpty(productDetailPromoteBeen.getSkuName())) {
                txFlashSale.setText(productDetailPromoteBeen.getSkuName().replace('&', ','));
                txFlashSale.setVisibility(View.VISIBLE);
            }else{
                txFlashSale.setVisibility(View.GONE);
                // An item without a SKU name forces the quantity to 1, and this edit fires the
                // watcher because it is attached by now.
                popNum.setText("1");
            }

            txStockSub.setText(UIUtils.getString(R.string.retail_stock_tx)+ StringUtils.numberFormat(productDetailPromoteBeen.getSkuStock()));

             //是否允许零售
            switch (result) {
                // rushType picks the price blocks: 0 hides the wholesale block and its stock line.
                // 1 hides the retail block and, unless showLock, swaps the retail stock line for
                // the wholesale one. 2 adds the wholesale stock line unless showLock. Other values
                // change nothing here.
                case 0:
                    tx_stock_wholesale.setVisibility(View.GONE);
                    rlWholePrice.setVisibility(View.GONE);
                    break;
                case 1://只有批发
                    rlRetailPrice.setVisibility(View.GONE);
                    if(!showLock){
                        tx_stock_wholesale.setVisibility(View.VISIBLE);
                        txStockSub.setVisibility(View.GONE);
                        tx_stock_wholesale.setText(UIUtils.getString(R.string.wholesale_stock)+ StringUtils.numberFormat(productDetailPromoteBeen.getWholeSaleSkuStock()));
                    }
                    break;
                case 2:
                    if(!showLock){
                        tx_stock_wholesale.setVisibility(View.VISIBLE);
                        tx_stock_wholesale.setText(UIUtils.getString(R.string.wholesale_stock)+ StringUtils.numberFormat(productDetailPromoteBeen.getWholeSaleSkuStock()));
                    }
                    break;
            }

            //零售    价格
            txFlashPriceValue.setText(CommonConstants.updateCurrentCountryUnit()+StringUtils.numberFormat(productDetailPromoteBeen.getPromotionPrice()));
            ////- 1 单次Min 2 单次Max
            txMinOrderValue.setText(productDetailPromoteBeen.getMinRushQuantity()+productDetailPromoteBeen.getMeasureUnit());
            txMaxOrderValue.setText(productDetailPromoteBeen.getMaxRushQuantity()+productDetailPromoteBeen.getMeasureUnit());

            //批发    价格
            txWholeFlashPriceValue.setText(CommonConstants.updateCurrentCountryUnit()+BigDecimalUtils.getRoundHalf(
                    BigDecimalUtils.getDiscountPrice(productDetailPromoteBeen.getMinWholeSaleOriginalPrice(),
                            goodsFromType==0? productDetailPromoteBeen.getWholesaleDiscountPercentage(): productDetailPromoteBeen.getAmpWholesaleDiscountPercentage())));
            // The wholesale price is computed and set but kept hidden; the tier rows below carry
            // wholesale prices instead.
            txWholeFlashPriceValue.setVisibility(View.GONE);
            txWholeMinOrderValue.setText(productDetailPromoteBeen.getWholesaleMinRushQuantity()+productDetailPromoteBeen.getMeasureUnit());
            txWholeMaxOrderValue.setText(productDetailPromoteBeen.getWholesaleMaxRushQuantity()+productDetailPromoteBeen.getMeasureUnit());


            int discount=productDetailPromoteBeen.getDiscount();
            // The int cast truncates the percentage, so 12.9 displays as 12.
            int wholesaleDiscount=(int)productDetailPromoteBeen.getWholesaleDiscountPercentage();
            int flashAmpDiscount=productDetailPromoteBeen.getAmpDiscountPercentage();
            int wholesaleAmpDiscount=(int)productDetailPromoteBeen.getAmpWholesaleDiscountPercentage();
            // For any non-zero goodsFromType the extra percentages are simply added: retail 10
            // plus 5 shows -15%.
            if(goodsFromType!=0){
                discount=discount+flashAmpDiscount;
                wholesaleDiscount=wholesaleDiscount+wholesaleAmpDiscount;
            }

            if(discount>0){
                txSale.setVisibility(View.VISIBLE);
                txSale.setText("-"+discount+"%");
            }else{
                txSale.setVisibility(View.GONE);
            }

            if(wholesaleDiscount>0){
                txWholeSale.setVisibility(View.VISIBLE);
                txWholeSale.setText("-"+wholesaleDiscount+"%");
            }else{
                txWholeSale.setVisibility(View.GONE);
            }

            // Hides the wholesale block when locked or when the wholesale minimum exceeds
            // wholesale stock, such as minimum 50 against stock 30. Otherwise a positive discount
            // shows the block with its badge, and zero makes it INVISIBLE but keeps its space.
            // This overrides what the rushType switch set.
            if(showLock || productDetailPromoteBeen.getWholesaleMinRushQuantity()>(Double.parseDouble(productDetailPromoteBeen.getWholeSaleSkuStock()))){//批发库存不足
                rlWholePrice.setVisibility(View.GONE);
            }else if (wholesaleDiscount>0){
                txWholeSale.setVisibility(View.VISIBLE);
                txWholeSale.setText("-"+wholesaleDiscount+"%");
                rlWholePrice.setVisibility(View.VISIBLE);
            }else {
                txWholeSale.setVisibility(View.GONE);
                rlWholePrice.setVisibility(View.INVISIBLE);
            }
            //批发区域
            ll_wholesale_price.removeAllViews();
            // Rows are cleared first because holders are recycled, so tiers from earlier binds
            // would otherwise pile up.
            LinkedHashMap<String, String> orderResultMap = getOrderResult(productDetailPromoteBeen.getSkuPriceMap());
            for (Map.Entry<String, String> entry : orderResultMap.entrySet()) {
                String orderKey = entry.getKey().trim();

                // Skips range tiers whose lower bound is below the wholesale minimum: with minimum
                // 10, 1-9 is dropped and 10-49 kept. The key without a hyphen is always kept.
                if(orderKey.split("-").length==2){//满足数量条件的列出，不满足的过滤
                    if(Double.parseDouble(orderKey.split("-")[0])<productDetailPromoteBeen.getWholesaleMinRushQuantity())
                        continue;
                }
                String orderValue = productDetailPromoteBeen.getSkuPriceMap().getString(orderKey);
                View layout = LayoutInflater.from(context).inflate(R.layout.productdetail_wholesale_layout, ll_wholesale_price, false);
                TextView tx_key = (TextView) layout.findViewById(R.id.tx_key);
                // Each row shows the tier price reduced by wholesaleDiscount next to the
                // struck-through original.
                tx_key.setText("QTY " + orderKey + ": " + CommonConstants.updateCurrentCountryUnit()+ getDisountPrice(orderValue, String.valueOf(wholesaleDiscount)));
                TextView tx_value = (TextView) layout.findViewById(R.id.tx_value);
                tx_value.setText(orderValue);
                tx_value.getPaint().setStrikeThruText(true);
                ll_wholesale_price.addView(layout);
                //无折扣时,删除显示
                if (wholesaleDiscount == 0 || wholesaleDiscount == 100) {
                    // A discount of 0 or 100 hides the original price on each row and hides the
                    // badge.
                    tx_value.setVisibility(View.GONE);
                    txWholeSale.setVisibility(View.GONE);
                }
            }

        }

    }


    /**
     * Row for items whose isFlash is neither 0 nor 1; priceType selects a discounted retail price,
     * a list of tier prices, or both.
     */
    public  class PromotionTwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tx_flash_sale)
        TextView txFlashSale;
        @BindView(R.id.tx_min_order)
        TextView txMinOrder;
        @BindView(R.id.tx_discount_value)
        TextView txDiscountValue;
        @BindView(R.id.tx_max_order)
        TextView txMaxOrder;
        @BindView(R.id.ll_whole_price)
        LinearLayout llWholePrice;
        @BindView(R.id.pop_reduce)
        TextView popReduce;
        @BindView(R.id.pop_num)
        EditText popNum;
        @BindView(R.id.pop_add)
        TextView popAdd;
        @BindView(R.id.ll_popnum)
        LinearLayout llPopnum;
        @BindView(R.id.ll_wholesale_price)
        LinearLayout llWholeSalePrice;
        @BindView(R.id.ll_retail_price)
        LinearLayout llRetailPrice;
        @BindView(R.id.tx_stock_sub)
        TextView txStockSub;
        @BindView(R.id.tx_subtotal_sum)
        TextView txSubtotalSum;
        @BindView(R.id.tx_max_privace)
        ImageView txMaxPrivace;

        public PromotionTextWatcher mWatcher;
        ProductDetailPromoteBeen productDetailPromoteBeenOnclik;

        PromotionTwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // As in the other holders, the watcher receives its item later through setBeen in
            // bindData.
            mWatcher =new PromotionTextWatcher( popNum, 9,context, productDetailPromoteBeenOnclik,
                    txSubtotalSum,valueQuantity,valueTotal,showLock,goodsFromType,flADPTips,categorySizeEntity);
        }



        @OnClick({R.id.pop_reduce, R.id.pop_add, })
        public void onClick(View view) {
            // Both buttons refuse to change the quantity when the integer part of skuStock is 0:
            // 0.75 becomes 0 and shows the no-stock toast, while 12.00 becomes 12 and proceeds.
            // Both rely on bindData having set productDetailPromoteBeenOnclik.
            switch (view.getId()) {
                case R.id.pop_reduce:
                    if (Double.parseDouble(productDetailPromoteBeenOnclik.getSkuStock().split("\\.")[0])==0){
                        Toast.makeText(context, UIUtils.getString(R.string.no_stock_already),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    minusText(popNum);

                    break;
                case R.id.pop_add:
                    if (Double.parseDouble(productDetailPromoteBeenOnclik.getSkuStock().split("\\.")[0])==0){
                        Toast.makeText(context, UIUtils.getString(R.string.no_stock_already),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addText(popNum);


                    break;

            }
        }


        public void  bindData(final ProductDetailPromoteBeen productDetailPromoteBeen){
            productDetailPromoteBeenOnclik=productDetailPromoteBeen;
            mWatcher.setBeen(productDetailPromoteBeen);
            // On a rebind this runs while mWatcher is still registered, so the watcher, already
            // pointed at this item, sees the restored quantity.
            popNum.setText(productDetailPromoteBeen.getSelectNumber()+"");
            popNum.removeTextChangedListener(mWatcher);
            popNum.addTextChangedListener(mWatcher);
            if (!TextUtils.isEmpty(productDetailPromoteBeen.getSkuName())) {
                txFlashSale.setText(productDetailPromoteBeen.getSkuName().replace('&', ','));
                txFlashSale.setVisibility(View.VISIBLE);
            }else{
                txFlashSale.setVisibility(View.GONE);
                popNum.setText("1");
            }

            txStockSub.setText(UIUtils.getString(R.string.stock_tx)+ StringUtils.numberFormat(productDetailPromoteBeen.getSkuStock()));

            String discount=String.valueOf(productDetailPromoteBeen.getDiscount());
            // Only goodsFromType 1 compounds the two discounts as 100 - (100-d)(100-amp)/100 to
            // two decimals. With d = 20 and amp = 10, 80 * 90 / 100 = 72.00, so discount becomes
            // 28.00.
            if(goodsFromType==1){
                discount=new BigDecimal(100).subtract(new BigDecimal(100).subtract(new BigDecimal(productDetailPromoteBeen.getDiscount()))
                        .multiply(new BigDecimal(100).subtract(new BigDecimal(productDetailPromoteBeen.getAmpDiscountPercentage())))
                        .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).toString();
            }

            // Both blocks are made visible again first, so a recycled holder does not keep a block
            // hidden by an earlier priceType.
            llWholeSalePrice.setVisibility(View.VISIBLE);
            llRetailPrice.setVisibility(View.VISIBLE);
            // priceType 0 shows only the retail price, 1 only the tiers and 2 both; any other
            // value sets no prices here.
            switch (productDetailPromoteBeen.getPriceType()) {
                case 0://统一折扣
                    llWholeSalePrice.setVisibility(View.GONE);
                    txDiscountValue.setText(CommonConstants.updateCurrentCountryUnit()+StringUtils.numberFormat(getDisountPrice(productDetailPromoteBeen.getPrice(), discount)));
                    break;
                case 1://统一katto
                    llRetailPrice.setVisibility(View.GONE);
                    // When locked the tier list is hidden and txMaxPrivace shown; otherwise the
                    // list is rebuilt from scratch.
                    if(showLock) {
                        llWholePrice.setVisibility(View.GONE);
                        txMaxPrivace.setVisibility(View.VISIBLE);
                    }else {
                        llWholePrice.removeAllViews();
                        LinkedHashMap<String, String> orderResultMap = getOrderResult(productDetailPromoteBeen.getSkuPriceMap());
                        for (Map.Entry<String, String> entry : orderResultMap.entrySet()) {
                            String orderKey = entry.getKey().trim();
                            String orderValue = productDetailPromoteBeen.getSkuPriceMap().getString(orderKey);

                            View layout = LayoutInflater.from(context).inflate(R.layout.productdetail_wholesale_layout, llWholePrice, false);
                            TextView tx_key = (TextView) layout.findViewById(R.id.tx_key);
                            // Tier prices are shown as stored, with no discount applied, so the
                            // original-price view is hidden.
                            tx_key.setText("QTY " + orderKey + ": " + CommonConstants.updateCurrentCountryUnit()+ orderValue);
                            TextView tx_value = (TextView) layout.findViewById(R.id.tx_value);
                            tx_value.setVisibility(View.GONE);
                            llWholePrice.addView(layout);

                        }
                    }
                    break;
                case 2://katto
                    // Shows the discounted retail price, then the same undiscounted tier list as
                    // priceType 1.
                    txDiscountValue.setText(CommonConstants.updateCurrentCountryUnit()+StringUtils.numberFormat(getDisountPrice(productDetailPromoteBeen.getPrice(), discount)));

                    if(showLock) {
                        llWholePrice.setVisibility(View.GONE);
                        txMaxPrivace.setVisibility(View.VISIBLE);
                    }else {
                        llWholePrice.removeAllViews();
                        LinkedHashMap<String, String> orderResultMap = getOrderResult(productDetailPromoteBeen.getSkuPriceMap());
                        for (Map.Entry<String, String> entry : orderResultMap.entrySet()) {
                            String orderKey = entry.getKey().trim();
                            String orderValue = productDetailPromoteBeen.getSkuPriceMap().getString(orderKey);
                            View layout = LayoutInflater.from(context).inflate(R.layout.productdetail_wholesale_layout, llWholePrice, false);
                            TextView tx_key = (TextView) layout.findViewById(R.id.tx_key);
                            tx_key.setText("QTY " + orderKey + ": " + CommonConstants.updateCurrentCountryUnit()+orderValue);
                            TextView tx_value = (TextView) layout.findViewById(R.id.tx_value);
                            tx_value.setVisibility(View.GONE);
                            llWholePrice.addView(layout);

                        }

                    }
                    break;
            }


        }




    }

    /**
     * Row for isFlash 1 items: a struck-through market price with its discounted price, and tier
     * rows discounted by a wholesale percentage.
     */
    public  class PromotionOneViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tx_flash_sale)
        TextView txFlashSale;
        @BindView(R.id.tx_sale)
        TextView txSale;
        @BindView(R.id.tx_stock_sub)
        TextView txStockSub;
        @BindView(R.id.tx_wholesale)
        TextView txWholeSale;
        @BindView(R.id.tx_min_order)
        TextView txMinOrder;
        @BindView(R.id.tx_discount_value)
        TextView txDiscountValue;
        @BindView(R.id.tx_retail_order)
        TextView txRetailOrder;
        @BindView(R.id.tx_max_order)
        TextView txMaxOrder;
        @BindView(R.id.ll_whole_price)
        LinearLayout llWholePrice;
        @BindView(R.id.pop_reduce)
        TextView popReduce;
        @BindView(R.id.pop_num)
        EditText popNum;
        @BindView(R.id.pop_add)
        TextView popAdd;
        @BindView(R.id.ll_popnum)
        LinearLayout llPopnum;
        @BindView(R.id.tx_subtotal_sum)
        TextView txSubtotalSum;
        @BindView(R.id.tx_max_privace)
        ImageView txMaxPrivace;

        public PromotionTextWatcher mWatcher;
        ProductDetailPromoteBeen productDetailPromoteBeenOnclik;
        PromotionOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mWatcher =new PromotionTextWatcher( popNum, 9,context, productDetailPromoteBeenOnclik,
                    txSubtotalSum,valueQuantity,valueTotal,showLock,goodsFromType,flADPTips,categorySizeEntity);
        }


        @OnClick({R.id.pop_reduce, R.id.pop_add, })
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.pop_reduce:
                    // Same stock guard on both buttons: an integer stock part of 0 shows a toast
                    // and leaves the quantity unchanged.
                    if (Double.parseDouble(productDetailPromoteBeenOnclik.getSkuStock().split("\\.")[0])==0){
                        Toast.makeText(context, UIUtils.getString(R.string.no_stock_already),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    minusText(popNum);

                    break;
                case R.id.pop_add:
                    if (Double.parseDouble(productDetailPromoteBeenOnclik.getSkuStock().split("\\.")[0])==0){
                        Toast.makeText(context, UIUtils.getString(R.string.no_stock_already),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addText(popNum);


                    break;

            }
        }


        public void  bindData(final ProductDetailPromoteBeen productDetailPromoteBeen){
            productDetailPromoteBeenOnclik=productDetailPromoteBeen;
            mWatcher.setBeen(productDetailPromoteBeen);
            popNum.setText(productDetailPromoteBeen.getSelectNumber()+"");
            popNum.removeTextChangedListener(mWatcher);
            popNum.addTextChangedListener(mWatcher);

            if (!TextUtils.isEmpty(productDetailPromoteBeen.getSkuName())) {
                txFlashSale.setText(productDetailPromoteBeen.getSkuName().replace('&', ','));
                txFlashSale.setVisibility(View.VISIBLE);
            }else{
                txFlashSale.setVisibility(View.GONE);
                popNum.setText("1");
            }

            String discount=String.valueOf(productDetailPromoteBeen.getDiscount());
            int wholesaleDiscount=(int)productDetailPromoteBeen.getWholesaleDiscountPercentage();
            // With goodsFromType 1 the retail discount is compounded as in the two-type holder,
            // while the wholesale one is a plain truncated sum, so 10 plus 5 gives 15.
            if(goodsFromType==1){
                discount=new BigDecimal(100).subtract(new BigDecimal(100).subtract(new BigDecimal(productDetailPromoteBeen.getDiscount()))
                        .multiply(new BigDecimal(100).subtract(new BigDecimal(productDetailPromoteBeen.getAmpDiscountPercentage())))
                        .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).toString();
                wholesaleDiscount=(int)productDetailPromoteBeen.getAmpWholesaleDiscountPercentage()+productDetailPromoteBeen.getWholesaleDiscount();
            }

            //零售
            txRetailOrder.setText(StringUtils.numberFormat(productDetailPromoteBeen.getMarketPrice()));
            txRetailOrder.getPaint().setStrikeThruText(true);

            txSale.setText("-"+discount+"%");
            // The discounted price is derived from marketPrice, so market 250 with discount 20
            // shows 200.
            txDiscountValue.setText(CommonConstants.updateCurrentCountryUnit()+getDisountPrice(productDetailPromoteBeen.getMarketPrice(), discount ));

            txStockSub.setText(UIUtils.getString(R.string.stock_tx)+ StringUtils.numberFormat(productDetailPromoteBeen.getSkuStock()));




            //批发
            if(showLock) {
                // Locked rows hide the tiers and the wholesale badge and show txMaxPrivace
                // instead.
                llWholePrice.setVisibility(View.GONE);
                txWholeSale.setVisibility(View.GONE);
                txMaxPrivace.setVisibility(View.VISIBLE);
            }else{
                // Rebuilt on every bind so recycled holders do not accumulate tier rows.
                llWholePrice.removeAllViews();
                LinkedHashMap<String, String> orderResultMap = getOrderResult(productDetailPromoteBeen.getSkuPriceMap());
                for (Map.Entry<String, String> entry : orderResultMap.entrySet()) {
                    String orderKey = entry.getKey().trim();
                    String orderValue = productDetailPromoteBeen.getSkuPriceMap().getString(orderKey);
                    View layout = LayoutInflater.from(context).inflate(R.layout.productdetail_wholesale_layout, llWholePrice, false);
                    TextView tx_key = (TextView) layout.findViewById(R.id.tx_key);
                    // Tier price after wholesaleDiscount: tier 500 at 15 percent gives 5.00 * 85 =
                    // 425.
                    tx_key.setText("QTY " + orderKey + ": " + CommonConstants.updateCurrentCountryUnit()+getDisountPrice(orderValue, String.valueOf(wholesaleDiscount) ));
                    TextView tx_value = (TextView) layout.findViewById(R.id.tx_value);
                    tx_value.setText(orderValue);
                    tx_value.getPaint().setStrikeThruText(true);

                    //无折扣时,删除显示
                    if (wholesaleDiscount == 0 || wholesaleDiscount == 100) {
                        tx_value.setVisibility(View.GONE);
                        txWholeSale.setVisibility(View.GONE);
                    }
                    llWholePrice.addView(layout);
                }
                // Fills the badge text whenever the discount is non-zero, and shows the badge
                // unless the discount is 100, which the loop treats as no discount.
                if(wholesaleDiscount!=0){
                    txWholeSale.setText("-"+wholesaleDiscount+"%");
                    txWholeSale.setVisibility(wholesaleDiscount == 100 ? View.GONE : View.VISIBLE);
                }
            }
        }


    }



}
