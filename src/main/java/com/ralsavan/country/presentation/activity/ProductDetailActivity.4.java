package com.ralsavan.country.presentation.activity;
import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presenter.ProductDetailPresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Product detail screen. Selections are kept in two parallel groups of lists: the plain ones are
 * used while transportSelected is true, and the _air ones while it is false. Within a group,
 * entries at the same index belong together.
 */
public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {

    /**
     * A percent, when non-null, takes precedence over the matching subtraction amount in
     * inflatePopwindowSelectedShopGoods.
     */
    private String airlineDiscountPercent;
    private String airlineSubtractionAmount;
    private String shippingDiscountPercent;
    private String shippingSubtractionAmount;

    private LinearLayout popNumLinearLayout;
    private TextView popNumTextView;

    /**
     * Gets one skuId appended each time a new entry is added to selectGoods_popup, so the two
     * lists stay index-aligned. Updating an existing entry leaves it untouched.
     */
    List skuidGoods_popup = new ArrayList<>();

    List skuidGoods_popup_air = new ArrayList<>();
    List selectGoods_popup = new ArrayList<>();
    List selectGoodsNum_popup = new ArrayList<>();
    List selectGoodsPrice_popup = new ArrayList<>();

    List selectGoods_popup_air =new ArrayList<>();
    List selectGoodsNum_popup_air =new ArrayList<>();
    List selectGoodsPrice_popup_air =new ArrayList<>();

    private TextView tx_ksh_;
    private TextView tx_pcs_;
    StringBuffer sb_property_value = new StringBuffer();

    String selectedSkuid_popup;

    private JSONObject jsonSum;

    Double retailPrice=0.0;

    /**
     * true routes addPreToSumOnclickPopup to the plain lists, false to the _air lists.
     */
    private Boolean transportSelected = true;

    @SuppressLint("SetTextI18n")
    public void inflatePopwindowSelectedShopGoods(){
        //记录总计信息
        double totalnum = 0.00D;
        double totalprice = 0.00D;
        popNumLinearLayout.removeAllViews();
        TextView tv;
        for (int i = 0; i <selectGoodsNum_popup.size() ; i++) {
            totalnum = totalnum + (int) selectGoodsNum_popup.get(i);
            // The casts require the quantity lists to hold Integer and the price lists to hold
            // Double, which is what addPreToSumOnclickPopup stores.
            totalprice = totalprice + (double) selectGoodsPrice_popup.get(i)*(int) selectGoodsNum_popup.get(i);
            tv = inflatTextview();
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setBackgroundColor(getResources().getColor(R.color.white));

            if (selectGoods_popup.size()==0){
                String temp = selectGoods_popup.get(i).toString().substring(0,selectGoods_popup.get(i).toString().length()-1);
                String[]  split = temp.split("_");
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < split.length; j++) {
                    String [] split1 = split[j].split("=");
                    sb.append(split1[1]+",");
                }
                tv.setText(sb.toString()+ selectGoodsNum_popup.get(i) + getMeasureUnit());
            }else {
                tv.setText(selectGoodsNum_popup.get(i) + getMeasureUnit());
            }

            // The group discount is applied once, after the last row, to the running total. With 2
            // × 50 = 100 and percent "10" the total becomes 90; with no percent and subtraction
            // "5" it becomes 95. An empty list gets no discount.
            if (i == selectGoodsNum_popup.size() - 1) {
                if (this.shippingDiscountPercent != null) {
                    totalprice = totalprice * (100 - new Double(shippingDiscountPercent)) / 100;
                } else {
                    totalprice = totalprice - Double.valueOf(shippingSubtractionAmount);
                }
            }
            popNumLinearLayout.addView(tv);
        }


        for (int i = 0; i <selectGoodsNum_popup_air.size() ; i++) {
            totalnum = totalnum + (int) selectGoodsNum_popup_air.get(i);
            totalprice = totalprice + (double) selectGoodsPrice_popup_air.get(i)*(int) selectGoodsNum_popup_air.get(i);
            tv = inflatTextview();
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setBackgroundColor(getResources().getColor(R.color.white));

            if (selectGoods_popup_air.size()==0){
                String temp = selectGoods_popup_air.get(i).toString().substring(0,selectGoods_popup_air.get(i).toString().length()-1);
                String[]  split = temp.split("_");
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < split.length; j++) {
                    String [] split1 = split[j].split("=");
                    sb.append(split1[1]+",");
                }
                tv.setText(sb.toString()+ selectGoodsNum_popup_air.get(i)+getMeasureUnit());
            }else {
                tv.setText(selectGoodsNum_popup_air.get(i)+getMeasureUnit());
            }

            // This runs on the running total, which already includes the shipping group after its
            // discount. Shipping 90 plus air lines of 100 gives 190, and an air percent of "10"
            // makes it 171.
            if (i == selectGoodsNum_popup_air.size() - 1) {
                if (this.airlineDiscountPercent != null) {
                    totalprice = totalprice * (100.00d - new Double(airlineDiscountPercent)) / 100;
                } else {
                    totalprice = totalprice - Double.valueOf(airlineSubtractionAmount);
                }
            }
            popNumLinearLayout.addView(tv);
        }

        // Concatenating with "" passes the double's shortest decimal text to BigDecimal instead of
        // its exact binary value. The result is then rounded HALF_UP to 2 places.
        BigDecimal b1 = new BigDecimal(totalprice + "");
        BigDecimal b2 = new BigDecimal(totalnum + "");
        DecimalFormat df0 = new DecimalFormat("#,##0");
        String dataDeal_s = b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String dataDeal_s0 = b2.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        tx_pcs_.setText(dataDeal_s0+"PCS,");
        // "#,##0" drops the fraction again for display, so 1234.56 is shown as "1,235". The
        // currency prefix comes from preferences and falls back to "KSH ".
        tx_ksh_.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ")+","+ df0.format(new BigDecimal(dataDeal_s)));
    }

    /**
     * Formats a double as plain digits and passes the result to formatNum.
     */
    private String dataDeal(Double d){
        java.text.NumberFormat number = java.text.NumberFormat.getInstance();
        //设置BigDecimal以完整的格式展示double，不设置的话会以科学记数法的形式展示
        number.setGroupingUsed(false);
        //获取double类型的字符串
        String res = number.format(d);
        return formatNum(new BigDecimal(res));
    }

    /**
     * Adds or updates the current selection in the group chosen by transportSelected. The key is
     * sb_property_value and the quantity is parsed from popNumTextView, so that text must be an
     * integer.
     */
    private void addPreToSumOnclickPopup() {
        //阻断数量为0的订单添加到列表中
        if (Integer.valueOf(popNumTextView.getText().toString()) > 0) {
            // For an existing key, only quantity and price are replaced in place.
            if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected==true) {
                //如果存在于列表，那么修改列表中的值
                int index = selectGoods_popup.indexOf(sb_property_value.toString());
                selectGoodsNum_popup.set(index, Integer.parseInt(popNumTextView.getText().toString()));
                selectGoodsPrice_popup.set(index, retailPrice);
            } else {
                //如果不存在列表，那么就添加到列表
                if (transportSelected==true){
                    // A new entry is added only when a sku key is known, which keeps the name,
                    // quantity, price and skuId lists the same length.
                    if (selectedSkuid_popup == null){
                        return;
                    }
                    selectGoods_popup.add(sb_property_value.toString());
                    selectGoodsNum_popup.add(Integer.parseInt(popNumTextView.getText().toString()));
                    selectGoodsPrice_popup.add(retailPrice);

                    // skuId is parsed through Double so decimal text is accepted, and longValue
                    // then truncates it.
                    Double skuid_temp = Double.parseDouble(jsonSum
                            .getJSONObject("saleAttrValueIdsAndSkuMap")
                            .getJSONObject(selectedSkuid_popup)
                            .getString("skuId"));
                    skuidGoods_popup.add(skuid_temp.longValue());
                }
            }

            if (selectGoods_popup_air.contains(sb_property_value.toString()) && transportSelected==false) {
                //如果存在于列表，那么修改列表中的值
                int index = selectGoods_popup_air.indexOf(sb_property_value.toString());
                selectGoodsNum_popup_air.set(index, Integer.parseInt(popNumTextView.getText().toString()));
                selectGoodsPrice_popup_air.set(index, retailPrice);
            } else {
                //如果不存在列表，那么就添加到列表
                if (transportSelected==false){
                    if (selectedSkuid_popup == null){
                        return;
                    }
                    selectGoods_popup_air.add(sb_property_value.toString());
                    selectGoodsNum_popup_air.add(Integer.parseInt(popNumTextView.getText().toString()));
                    selectGoodsPrice_popup_air.add(retailPrice);

                    Double skuid_temp = Double.parseDouble(jsonSum
                            .getJSONObject("saleAttrValueIdsAndSkuMap")
                            .getJSONObject(selectedSkuid_popup)
                            .getString("skuId"));
                    skuidGoods_popup_air.add(skuid_temp.longValue());
                }
            }

        }
    }

    /**
     * Reorders the "_"-separated parts of temp. Part i is placed at the position given by the i-th
     * "_"-separated number in index_temp. Example: temp "a_b_c" with index_temp "2_0_1" gives
     * "b_c_a". A position no index points to comes out as "null". An index at or beyond the part
     * count throws.
     */
    private String getPropertyId(String temp,String index_temp){
        StringBuffer result_au = new StringBuffer();
        String[] selecst_temp = temp.split("_");
        String[] indexs = index_temp.split("_");
        String[] property_value = new String[selecst_temp.length];
        for (int i = 0; i < indexs.length; i++) {
            property_value[Integer.parseInt(indexs[i])] =selecst_temp[i];
        }
        for (int i = 0; i <property_value.length ; i++) {
            result_au.append("_"+property_value[i]);
        }
        return result_au.toString().substring(1);
    }

    /**
     * Accumulated by every call to setRushDoBeen and setDiscountOrNotGoods. Nothing here resets
     * it.
     */
    private double stock = 0;

    /**
     * Builds the bean for a rush-buy item from objTemp.rushBuyDto and the shared jsonSum. The
     * goods id falls back to "goodsId" when "id" is absent.
     */
    private ProductDetailPromoteBeen setRushDoBeen(JSONObject objTemp){
        JSONObject obj = objTemp.getJSONObject("rushBuyDto");
        ProductDetailPromoteBeen promoteBeen = new ProductDetailPromoteBeen();
        Long id = objTemp.getLong("id");
        if (id == null){
            id = objTemp.getLong("goodsId");
        }

        promoteBeen.setGoodsId(id.toString());
        promoteBeen.setRushBuyId(obj.getLong("rushBuyId").toString());
        promoteBeen.setIsFlash(0);
        promoteBeen.setThumbUrl(jsonSum.getJSONObject("goods").getString("thumbUrl"));
        promoteBeen.setMeasureUnit(getMeasureUnit());
        promoteBeen.setGoodsName(jsonSum.getJSONObject("goods").getString("goodsName"));
        promoteBeen.setPromotionPrice(obj.getString("promotionPrice"));

        promoteBeen.setPriceType(jsonSum.getJSONObject("goods").getIntValue("priceType"));
        promoteBeen.setSecondeCat(jsonSum.getString("secondCat"));
        promoteBeen.setGoodsStock(jsonSum.getJSONObject("goods").getString("goodsStock"));

        promoteBeen.setRushQuantity(obj.getIntValue("rushQuantity"));
        promoteBeen.setRushedQuantity(obj.getIntValue("rushedQuantity"));

        promoteBeen.setMinRushQuantity(obj.getIntValue("minRushQuantity"));
        promoteBeen.setMaxRushQuantity(obj.getIntValue("maxRushQuantity"));

        promoteBeen.setMinWholeSaleOriginalPrice(jsonSum.getString("minWholesalePrice"));
        promoteBeen.setWholesaleDiscountPercentage(obj.getDoubleValue("wholesaleDiscountPercentage"));
        // The cast truncates, so 85.5 becomes 85.
        promoteBeen.setWholesaleDiscount((int) obj.getDoubleValue("wholesaleDiscountPercentage"));
        promoteBeen.setAmpDiscountPercentage(obj.getIntValue("ampDiscount"));
        promoteBeen.setAmpWholesaleDiscountPercentage(obj.getDoubleValue("ampWholesaleDiscount"));
        promoteBeen.setWholesaleMaxRushQuantity(obj.getIntValue("wholesaleMaxRushQuantity"));
        promoteBeen.setWholesaleMinRushQuantity(obj.getIntValue("wholesaleMinRushQuantity"));
        promoteBeen.setWholesaleRushQuantity(obj.getIntValue("wholesaleRushQuantity"));
        promoteBeen.setWholesaleRushedQuantity(obj.getIntValue("wholesaleRushedQuantity"));


        // stock counts retail plus wholesale rush quantities, then adds sku or goods stock further
        // down.
        stock = stock+obj.getIntValue("rushQuantity");
        stock = stock+obj.getIntValue("wholesaleRushQuantity");

        promoteBeen.setTimeLeft(obj.getString("rushBuyTime"));
        Integer minRushQuantity = obj.getInteger("minRushQuantity");
        // A missing percentage counts as 0. Fractions are truncated.
        int discountPercentage = obj.getDouble("discountPercentage") == null ? 0 : obj.getDouble("discountPercentage").intValue();
        // A retail rush needs both a minimum quantity and a non-zero discount. The wholesale flag
        // below follows the same rule.
        boolean isOfRetail = (minRushQuantity != null && discountPercentage != 0);
        Integer wholesaleRushQuantity = obj.getInteger("wholesaleRushQuantity");
        int wholesaleDiscountPercentage = obj.getDouble("wholesaleDiscountPercentage") == null ? 0 : obj.getDouble("wholesaleDiscountPercentage").intValue();
        boolean isOfWholesale = (wholesaleRushQuantity != null && wholesaleDiscountPercentage != 0);

        // 2 means both retail and wholesale, and 0 means retail only. 1, wholesale only, is also
        // the result when neither flag holds.
        if (isOfRetail && isOfWholesale){
            promoteBeen.setRushType(2);
        }else if (isOfRetail){
            promoteBeen.setRushType(0);/*展示零售*/
        }else {
            promoteBeen.setRushType(1);/*展示批发*/
        }

        // Replaces the limits set above with the ones for the chosen rush type. Type 2 keeps the
        // retail limits.
        switch (promoteBeen.getRushType()){
            case 0:
                promoteBeen.setMinRushQuantity(obj.getIntValue("minRushQuantity"));
                promoteBeen.setMaxRushQuantity(obj.getIntValue("maxRushQuantity"));
                break;
            case 1:
                promoteBeen.setMinRushQuantity(obj.getIntValue("wholesaleMinRushQuantity"));
                promoteBeen.setMaxRushQuantity(obj.getIntValue("wholesaleMaxRushQuantity"));
                break;
            case 2:
                break;
        }

        if (isSaleProperty(jsonSum)) {
            promoteBeen.setPrice(objTemp.getString("skuPrice"));// 零售秒杀价格
            // Remaining retail rush stock, for example 100 − 30 gives "70".
            promoteBeen.setSkuStock(""+(obj.getIntValue("rushQuantity")-obj.getIntValue("rushedQuantity")));
            promoteBeen.setWholeSaleSkuStock(""+obj.getIntValue("wholesaleRushQuantity"));
            stock = stock+Double.parseDouble(objTemp.getString("skuStock"));

            promoteBeen.setSkuPriceMap(objTemp.getJSONObject("skuPriceMap"));
            //获取skuId
            promoteBeen.setSkuId(objTemp.getLong("skuId").toString());
        } else {
            promoteBeen.setSkuStock(""+(obj.getIntValue("rushQuantity")-obj.getIntValue("rushedQuantity")));
            promoteBeen.setWholeSaleSkuStock(""+obj.getIntValue("wholesaleRushQuantity"));
            promoteBeen.setPrice(jsonSum.getJSONObject("goods").getString("goodsPrice"));

            //获取skuId
            promoteBeen.setSkuId(jsonSum
                    .getJSONObject("saleAttrValueIdsAndSkuMap")
                    .getJSONObject("meanless")
                    .getString("skuId"));

            promoteBeen.setSkuPriceMap(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject("meanless").getJSONObject("skuPriceMap"));

            stock = stock+Double.parseDouble(jsonSum.getJSONObject("goods").getString("goodsStock"));
        }

        // The discount fields are left at the bean's defaults when the percentage is absent.
        if (obj.getDouble("discountPercentage") != null) {
            promoteBeen.setDiscountPercentage(obj.getDouble("discountPercentage") == null ? 0 : obj.getDouble("discountPercentage").intValue());
            promoteBeen.setDiscount(obj.getDouble("discountPercentage") != null ? obj.getDouble("discountPercentage").intValue() : 0);
        }

        return promoteBeen;

    }

    /**
     *
     * @param jObjForTagFlashShow 聚合了goods下的discount字段,聚合了saleAttrValueIdsAndSkuMap下所有skuInfo
     * @param key saleAttrValueIdsAndSkuMap 中的键
     * @return
     */
    @SuppressLint("NewApi")
    private ProductDetailPromoteBeen setDiscountOrNotGoods(JSONObject jObjForTagFlashShow,String key) {
        int priceType = jsonSum.getJSONObject("goods").getIntValue("priceType");
        ProductDetailPromoteBeen promoteBeen = new ProductDetailPromoteBeen();
        promoteBeen.setSkuId(jObjForTagFlashShow
                .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuId"));
        promoteBeen.setGoodsId(jObjForTagFlashShow
                .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("goodsId"));


        promoteBeen.setSkuName(jObjForTagFlashShow
                .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuName") == null ? ""
                : jObjForTagFlashShow
                .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuName"));

        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jsonSum.getJSONObject("goods").getString("discount") != null && !"100".equals(jsonSum.getJSONObject("goods").getString("discount"))) {
            promoteBeen.setIsFlash(1);
        } else {
            promoteBeen.setIsFlash(2);
        }

        if (isSaleProperty(jsonSum)) {
            promoteBeen.setSkuStock(jObjForTagFlashShow
                    .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuStock"));
            // The stock read here is also added into the shared stock total.
            stock = stock+Double.parseDouble(jObjForTagFlashShow
                    .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuStock"));
        } else {
            promoteBeen.setSkuStock(jsonSum.getJSONObject("goods").getString("goodsStock"));
            stock = stock+Double.parseDouble(jsonSum.getJSONObject("goods").getString("goodsStock"));
        }
        promoteBeen.setGoodsName(jsonSum.getJSONObject("goods").getString("goodsName"));
        promoteBeen.setPriceType(jsonSum.getJSONObject("goods").getIntValue("priceType"));
        promoteBeen.setSecondeCat(jsonSum.getString("secondCat"));
        promoteBeen.setThumbUrl(jsonSum.getJSONObject("goods").getString("thumbUrl"));
        promoteBeen.setGoodsStock(jsonSum.getJSONObject("goods").getString("goodsStock"));
        promoteBeen.setMeasureUnit(getMeasureUnit());
        if (key.equals("meanless")) {
            promoteBeen.setPrice(jObjForTagFlashShow.getJSONObject("goods").getString("goodsPrice"));
        } else {
            // Without skuPrice, the value of the first entry returned by the skuPriceMap iterator
            // is used as the price.
            String priceTemp = jObjForTagFlashShow
                    .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuPrice");
            if (priceTemp != null){
                promoteBeen.setPrice(priceTemp);
            }else {
                String startPrice = jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap").entrySet().iterator().next().getKey();
                promoteBeen.setPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap").getString(startPrice));
            }

        }

        // priceType 0 uses 0 as the minimum and goods stock as the maximum. 1 is tiered and 2 is a
        // fixed price. Other values set no limits.
        switch (priceType) {
            case 0:
                promoteBeen.setMinRushQuantity(0);
                promoteBeen.setMaxRushQuantity(jsonSum.getJSONObject("goods").getIntValue("goodsStock"));
                promoteBeen.setMarketPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("marketPrice"));
                break;
            case 1:// 阶梯价
                //起订量取自skuPriceMap第一个键
                String topPrice = jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap").entrySet().iterator().next().getKey();
                int minRushQuantity;
                // A key such as "10-49" gives a minimum of 10. Otherwise a key with exactly one
                // space, such as ">= 50", gives 50, and any other key gives 0.
                String [] str = topPrice.split("-");
                if (str.length == 2) {
                    minRushQuantity = Integer.parseInt(str[0]);
                } else {
                    str = topPrice.split(" ");//取最后一个值，以空格区分，切割得到2个值的数组。
                    minRushQuantity = str.length == 2 ? Integer.parseInt(str[1]) : 0;
                }
                promoteBeen.setMinRushQuantity(minRushQuantity);
                promoteBeen.setMaxRushQuantity(jsonSum.getJSONObject("goods").getIntValue("goodsStock"));

                break;
            case 2:// 一口价
                //取得市场价
                promoteBeen.setMarketPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("marketPrice"));
                break;
        }

        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jObjForTagFlashShow.getJSONObject("goods").getString("discount") != null) {
            // Only the part before "." is kept, so "85.00" gives 85. A value of 100 is stored as
            // 0, meaning no discount.
            int discount = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("discount").split("\\.")[0]);
            promoteBeen.setDiscount(discount == 100 ? 0 : discount);
        }

        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jObjForTagFlashShow.getJSONObject("goods").getString("ampDiscount") != null) {
            int ampDiscountPercentage = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("ampDiscount").split("\\.")[0]);
            promoteBeen.setAmpDiscountPercentage(ampDiscountPercentage == 100 ? 0 : ampDiscountPercentage);
        }
        // The presence check uses jsonSum, but the value is parsed from jObjForTagFlashShow.
        if (jsonSum.getJSONObject("goods").getString("wholesaleDiscount") != null) {
            int wholesaleDiscountPercentage = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("wholesaleDiscount").split("\\.")[0]);
            promoteBeen.setWholesaleDiscount(wholesaleDiscountPercentage == 100 ? 0 : wholesaleDiscountPercentage);
            promoteBeen.setWholesaleDiscountPercentage(wholesaleDiscountPercentage == 100 ? 0 : wholesaleDiscountPercentage);
        }
        if (jsonSum.getJSONObject("goods").getString("ampWholesaleDiscount") != null) {
            int ampWholesaleDiscountPercentage = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("ampWholesaleDiscount").split("\\.")[0]);
            promoteBeen.setAmpWholesaleDiscountPercentage(ampWholesaleDiscountPercentage == 100 ? 0 : ampWholesaleDiscountPercentage);
        }
        if (jObjForTagFlashShow.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap") != null) {
            promoteBeen.setSkuPriceMap(jObjForTagFlashShow.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap"));
        }

        return promoteBeen;
    }

    /**
     *
     * @param jsonOrginArray 商品详情数据，使用goods字段和saleAttrValueIdsAndSkuMap下的meanless
     * @return
     */
    @SuppressLint("NewApi")
    private ProductDetailPromoteBeen setOrdinaryGoods(JSONObject jsonOrginArray) {
        ProductDetailPromoteBeen promoteBeen = new ProductDetailPromoteBeen();
        promoteBeen.setSkuId(jsonOrginArray.getJSONObject("saleAttrValueIdsAndSkuMap")
                .getJSONObject("meanless").getString("skuId"));
        promoteBeen.setGoodsId(jsonOrginArray.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject("meanless")
                .getString("goodsId"));
        promoteBeen.setSkuName(jsonOrginArray
                .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject("meanless").getString("skuName") == null ? ""
                : jsonOrginArray
                .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject("meanless").getString("skuName"));

        promoteBeen.setIsFlash(2);

        promoteBeen.setSkuStock(jsonOrginArray.getJSONObject("saleAttrValueIdsAndSkuMap")
                .getJSONObject("meanless").getString("skuStock"));
        promoteBeen.setPrice(jsonOrginArray.getJSONObject("goods").getString("goodsPrice"));
        if (jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap")
                .getJSONObject("meanless").getJSONObject("skuPriceMap") != null) {
            promoteBeen.setSkuPriceMap(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap")
                    .getJSONObject("meanless").getJSONObject("skuPriceMap"));
        }
        return promoteBeen;
    }


}
