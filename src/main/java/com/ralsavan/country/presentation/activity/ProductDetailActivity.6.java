package com.ralsavan.country.presentation.activity;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.ProductDetailPropertyIntegrationBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.presenter.ProductDetailPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View{



    private View viewPopupwindow;

   private JSONObject jsonSum;
   private boolean isPreOrder;
    private int sellStyle=0 ;//0: retail, 1: wholesale, 2: retail and wholesale, -1: neither

    private int transportStyle=0;//0:sea,1:air,2: both, -1(else)
    private boolean preDiscount = true;
    /**
     * true = Sea chosen, false = Air chosen.
     */
    private Boolean transportSelected = true;
    private String airlineSubtractionAmount;
    private String   shippingSubtractionAmount;
    private String airlineDiscountPercent;
    private String shippingDiscountPercent;

    private LinearLayout ll_property_tans;



    public void dealPreOrderData(){
        if(jsonSum!=null && jsonSum.getJSONObject("goodsPreorder")!=null){
            isPreOrder = true;
            // Support flags are compared as text, in the double form "1.0"/"0.0" that fastjson
            // gives for numeric values. Any other pair falls through to -1.
            if(jsonSum.getJSONObject("goodsPreorder").getString("isRetailSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isWholesaleSupported").equals("0.0")){
                sellStyle = 0;
            }else if(jsonSum.getJSONObject("goodsPreorder").getString("isWholesaleSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isRetailSupported").equals("0.0")){
                sellStyle = 1;
            }else if(jsonSum.getJSONObject("goodsPreorder").getString("isWholesaleSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isRetailSupported").equals("1.0")){
                sellStyle = 2;
            }else{
                sellStyle = -1;
            }
            if(jsonSum.getJSONObject("goodsPreorder").getString("isShippingSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isAirlineSupported").equals("0.0")){
                transportStyle = 0;
                preDiscount = true;
                // A percent discount wins over a fixed subtraction amount, and at most one of the
                // two fields is set per mode.
                if(jsonSum.getJSONObject("goodsPreorder").getString("shippingDiscountPercent")!=null){
                    shippingDiscountPercent = jsonSum.getJSONObject("goodsPreorder").getString("shippingDiscountPercent");
                }else if(jsonSum.getJSONObject("goodsPreorder").getString("shippingSubtractionAmount")!=null){
                    shippingSubtractionAmount = jsonSum.getJSONObject("goodsPreorder").getString("shippingSubtractionAmount");
                }
            }else if(jsonSum.getJSONObject("goodsPreorder").getString("isShippingSupported").equals("0.0") && jsonSum.getJSONObject("goodsPreorder").getString("isAirlineSupported").equals("1.0")){
                transportStyle = 1;
                preDiscount = true;
                if(jsonSum.getJSONObject("goodsPreorder").getString("airlineDiscountPercent")!=null){
                    airlineDiscountPercent = jsonSum.getJSONObject("goodsPreorder").getString("airlineDiscountPercent");
                }else if(jsonSum.getJSONObject("goodsPreorder").getString("airlineSubtractionAmount")!=null){
                    airlineSubtractionAmount = jsonSum.getJSONObject("goodsPreorder").getString("airlineSubtractionAmount");
                }
            }else if(jsonSum.getJSONObject("goodsPreorder").getString("isShippingSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isAirlineSupported").equals("1.0")){
                transportStyle = 2;
                preDiscount = true;
                if(jsonSum.getJSONObject("goodsPreorder").getString("airlineDiscountPercent")!=null){
                    airlineDiscountPercent = jsonSum.getJSONObject("goodsPreorder").getString("airlineDiscountPercent");
                }else if(jsonSum.getJSONObject("goodsPreorder").getString("airlineSubtractionAmount")!=null){
                    airlineSubtractionAmount = jsonSum.getJSONObject("goodsPreorder").getString("airlineSubtractionAmount");
                }
                if(jsonSum.getJSONObject("goodsPreorder").getString("shippingDiscountPercent")!=null){
                    shippingDiscountPercent = jsonSum.getJSONObject("goodsPreorder").getString("shippingDiscountPercent");
                }else if(jsonSum.getJSONObject("goodsPreorder").getString("shippingSubtractionAmount")!=null){
                    shippingSubtractionAmount = jsonSum.getJSONObject("goodsPreorder").getString("shippingSubtractionAmount");
                }
            }else{
                transportStyle = -1;
                preDiscount = false;
            }


        }else{
            isPreOrder = false;
        }

    }

    /**
     * Rebuilds all property rows. The transport row always comes first, and one row per sale
     * attribute follows when the product has any.
     */
    public void applyProperty(LinearLayout ll_property_all) {
        ll_property_all.removeAllViews();
        LinearLayout linearLayout_transportStyle = inflatePropertyLinearlayout();
        TextView tx_property_transportStyle = (TextView) linearLayout_transportStyle.findViewById(R.id.tx_property);
        tx_property_transportStyle.setText(getString(R.string.transport_way));
        // Kept in a field so that applyPopupProperty can restyle the Sea/Air views.
        ll_property_tans = (LinearLayout) linearLayout_transportStyle.findViewById(R.id.ll_property);
        switch (transportStyle) {
            case 0:
                TextView textview = inflatTextview();
                textview.setText("Sea");
                textview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        transportSelected = true;
                        applyPopupProperty(viewPopupwindow);
                    }
                });
                ll_property_tans.addView(textview);
                break;
            case 1:
                TextView textview1 = inflatTextview();
                textview1.setText("Air");
                textview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        transportSelected = false;
                        applyPopupProperty(viewPopupwindow);
                    }
                });
                ll_property_tans.addView(textview1);
                break;
            case 2:
                for (int i = 0; i < 2; i++) {//sea/air
                    TextView textview3 = inflatTextview();
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(20, 20, 20, 20);
                    textview3.setLayoutParams(param);
                    if (i == 0) {
                        textview3.setText("Sea");
                        textview3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                transportSelected = true;
                                applyPopupProperty(viewPopupwindow);
                            }
                        });
                    } else {
                        textview3.setText("Air");
                        textview3.setTextColor(getResources().getColor(R.color.black));
                        textview3.setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
                        textview3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                transportSelected = false;
                                applyPopupProperty(viewPopupwindow);
                            }
                        });


                    }
                    ll_property_tans.addView(textview3);

                }


                break;
            default:break;

        }
        ll_property_all.addView(linearLayout_transportStyle);
        if(!isSaleProperty(jsonSum))// no sale properties: only the transport row is shown
            return ;
        int index= 0;
        for (Object key : linkedHashMap.keySet()) {
            LinearLayout linearLayout_each_property_item = inflatePropertyLinearlayout();
            TextView tx_property = (TextView) linearLayout_each_property_item.findViewById(R.id.tx_property);
            tx_property.setText((String) key);
            LinearLayout ll_property = (LinearLayout) linearLayout_each_property_item.findViewById(R.id.ll_property);

            // The parsed map only supplies the key order. Values are read from the JSONObject
            // below.
            LinkedHashMap map = GsonUtils.fromJsonStringToJsonObject(jsonSum.getJSONObject("saleAttrNameAndValueMap").getJSONObject((String) key).toJSONString(), LinkedHashMap.class);

            JSONObject jsonObject = jsonSum.getJSONObject("saleAttrNameAndValueMap").getJSONObject((String) key);
            int i = 0;
            for (Object key_map : map.keySet()) {
                i++;
                String value = jsonObject.getString((String) key_map);

                TextView textview = inflatTextview();
                textview.setOnClickListener(new onItemPopupWindowClick());
                textview.setText(value);

                ProductDetailPropertyIntegrationBeen productDetailPropertyIntegrationBeen = new ProductDetailPropertyIntegrationBeen();
                // index is the position of the attribute row, shared by all value views in that
                // row.
                productDetailPropertyIntegrationBeen.setIndex(index);
                productDetailPropertyIntegrationBeen.setKey_id((String) key_map);
                productDetailPropertyIntegrationBeen.setKey_value(value);
                // The first value of each attribute starts selected and the others start
                // unselected.
                if (i != 1) {//default select first one!
                    productDetailPropertyIntegrationBeen.setSelect(false);
                    textview.setTextColor(getResources().getColor(R.color.black));
                    textview.setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
                } else {
                    productDetailPropertyIntegrationBeen.setSelect(true);
                }
                // Each value view is linked to its bean, so a click can find the attribute row and
                // value id.
                hashMap_popup.put(textview, productDetailPropertyIntegrationBeen);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(20, 20, 20, 20);
                textview.setLayoutParams(param);
                ll_property.addView(textview);

            }
            index++;
            ll_property_all.addView(linearLayout_each_property_item);
        }


    }

    public void applyPopupProperty(View viewPopupwindow) {
        // transportSelected true means Sea. Child 0 is the Sea view and child 1 is the Air view,
        // as added in applyProperty.
        if (transportSelected) {
            ((TextView) ll_property_tans.getChildAt(1)).setTextColor(getResources().getColor(R.color.black));
            ((TextView) ll_property_tans.getChildAt(1)).setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
            ((TextView) ll_property_tans.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) ll_property_tans.getChildAt(0)).setBackgroundResource(R.drawable.zhijiao_size_color_select);

        } else {
            ((TextView) ll_property_tans.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            ((TextView) ll_property_tans.getChildAt(0)).setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
            ((TextView) ll_property_tans.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) ll_property_tans.getChildAt(1)).setBackgroundResource(R.drawable.zhijiao_size_color_select);
        }
        // A positive count stores the current attribute combination with its count, price and sku
        // id, then resets the count. A count of 0 removes the combination for the current
        // transport.
        if(Integer.valueOf(popNumTextView.getText().toString()).intValue()>0) {
            //cache skuid:

            if(selectedSkuid_popup==null) return;
            String skuid = jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId");
            // The sku id may arrive in double form, e.g. "1024.0", so it is parsed as a double and
            // then truncated to a long.
            Double skuidt = Double.parseDouble(skuid);
            //air selected:
            if(selectGoods_popup.contains(sb_property_value.toString())&&!transportSelected){
                int index = selectGoods_popup.indexOf(sb_property_value.toString());
                // An existing combination is updated in place, so one entry per combination is
                // kept.
                selectGoodsNum_popup.set(index,Integer.parseInt(popNumTextView.getText().toString()));
                selectGoodsPrice_popup.set(index,retailPrice);
                skuidGoods_popup.set(index,skuidt.longValue());

            }else{
                if(!transportSelected){
                    selectGoods_popup.add(sb_property_value.toString());
                    selectGoodsNum_popup.add(Integer.parseInt(popNumTextView.getText().toString()));
                    selectGoodsPrice_popup.add(retailPrice);
                    skuidGoods_popup.add(skuidt.longValue());
                }

            }
            //sea selected:
            if(selectGoods_popup_air.contains(sb_property_value.toString())&&transportSelected){
                int index_air = selectGoods_popup_air.indexOf(sb_property_value.toString());
                selectGoodsNum_popup_air.set(index_air,Integer.parseInt(popNumTextView.getText().toString()));
                selectGoodsPrice_popup_air.set(index_air,retailPrice);
                skuidGoods_popup_air.set(index_air,skuidt.longValue());
            }else{
                if(transportSelected){
                    selectGoods_popup_air.add(sb_property_value.toString());
                    selectGoodsNum_popup_air.add(Integer.parseInt(popNumTextView.getText().toString()));
                    selectGoodsPrice_popup_air.add(retailPrice);
                    skuidGoods_popup_air.add(skuidt.longValue());
                }

            }

            // The count returns to 0 after caching, so the next combination starts fresh.
            popNumTextView.setText("0");


        }else if(Integer.valueOf(popNumTextView.getText().toString()).intValue()==0){
            //air selected:
            if(selectGoods_popup.contains(sb_property_value.toString())&&!transportSelected){
                int index = selectGoods_popup.indexOf(sb_property_value.toString());
                selectGoods_popup.remove(index);
                selectGoodsNum_popup.remove(index);
                selectGoodsPrice_popup.remove(index);
            }
            //sea selected:
            if(selectGoods_popup_air.contains(sb_property_value.toString())&&transportSelected){
                int index_air = selectGoods_popup_air.indexOf(sb_property_value.toString());
                selectGoods_popup_air.remove(index_air);
                selectGoodsNum_popup_air.remove(index_air);
                selectGoodsPrice_popup_air.remove(index_air);

            }
        }
        // The list and price views are redrawn after the lists change, so they always reflect the
        // cached selections.
        inflatePopwindowSelectedShopGoods();
        applyWholePrice(viewPopupwindow);
        applyRetailPrice((LinearLayout) viewPopupwindow.findViewById(R.id.ll_pre_order));//reinit



    }

    public void applyWholePrice(View  viewPopupwindow) {

        LinearLayout linearlayout_whole_price = (LinearLayout) viewPopupwindow.findViewById(R.id.ll_whole_price);
        // Retail-only (0) and neither (-1) show no tiers, so the old tier rows are not cleared
        // here.
        if (sellStyle == 0 || sellStyle == -1) {//no wholesale
            viewPopupwindow.findViewById(R.id.imageView_wholesale).setVisibility(View.GONE);
            ((TextView) viewPopupwindow.findViewById(R.id.tx_adp_wholesale)).setText("Not Supported");

        }else {//wholesale supported
            linearlayout_whole_price.removeAllViews();
            // sb holds comma-separated quantity keys, each used as a key into wholesalePrice.
            String[] str_arr = sb.toString().split(",");
            for (int i = 0; i < str_arr.length; i++) {
                String key = str_arr[i];
                LinearLayout  linearLayout_whole_price = inflateLinearView(null);
                ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_wholesale)).setText("Quantity " + key);
                ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_retail)).setText(
                        mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")+wholesalePrice.getString(key));
                if(!preDiscount){
                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setVisibility(View.GONE);
                }
                else{
                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//strikethrough
                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_retail)).setVisibility(View.VISIBLE);

                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_retail)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    if (transportSelected) {
                        // A percent discount scales the price, e.g. 200 with 15% ->
                        // 200/100*(100-15) = 170.
                        if(shippingDiscountPercent!=null){
                            ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setText(
                                    mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")+
                                            formatNum(new BigDecimal(Double.parseDouble(wholesalePrice.getString(key))/100 * (100 - Double.parseDouble(shippingDiscountPercent)))));
                            // reumeDiscount holds either a bare percent or "#" plus an amount. The
                            // "#" prefix tells the two apart.
                            reumeDiscount = shippingDiscountPercent;//percent
                        }else{
                            ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setText(
                                            mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")+
                                            formatNum(new BigDecimal(Double.parseDouble(wholesalePrice.getString(key))
                                            -Double.parseDouble(shippingSubtractionAmount))));
                            reumeDiscount = "#"+shippingSubtractionAmount;//number
                        }

                    } else {
                        if(airlineDiscountPercent!=null) {
                            ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setText(
                                    mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")
                                    +formatNum(new BigDecimal(Double.parseDouble(wholesalePrice.getString(key))/100 * (100 - Double.parseDouble(airlineDiscountPercent)))));
                            reumeDiscount = airlineDiscountPercent;//string percent
                        }else{
                            ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setText(
                                    mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")
                                            +formatNum(new BigDecimal(Double.parseDouble(wholesalePrice.getString(key))
                                            -Double.parseDouble(airlineSubtractionAmount))));
                            reumeDiscount = "#"+airlineSubtractionAmount;//string number
                        }

                    }
                }
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(20, 20, 20, 20);
                linearLayout_whole_price.setLayoutParams(param);
                linearlayout_whole_price.addView(linearLayout_whole_price);

            }
        }
    }

    private LinkedHashMap<String, String> getOrderResult(JSONObject jsonObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // One slot per ranged key; exactly one key is expected to have no "-", and that key is
        // placed last.
        int num = jsonObject.size() - 1;
        double[] arr = new double[num];
        String key_last = null;
        int j = 0;
        for (String key : jsonObject.keySet()) {
            if (key.contains("-")) {
                String key_f = key.replace('-', '.');
                // Appending "9" keeps trailing zeros through the double round trip: "10-20"
                // becomes 10.209, prints as "10.209", and trimming the last char gives back
                // "10-20" (without it, 10.20 would print as "10.2").
                arr[j] = Double.parseDouble(key_f + "9");
                j++;
            } else {
                key_last = key.trim();
            }
        }
        // Ranges end up in ascending numeric order of their full "low-high" value, e.g. "10-19",
        // "1-9" -> "1-9", "10-19".
        Arrays.sort(arr);
        for (int i = 0; i < num; i++) {
            // Turns the sorted double back into the original key, e.g. 1.99 -> "1-99" -> "1-9".
            String key_temp = String.valueOf(arr[i]).replace('.', '-');
            key_temp = key_temp.substring(0, key_temp.length() - 1);
            linkedHashMap.put(key_temp, jsonObject.get(key_temp));

        }
        linkedHashMap.put(key_last, jsonObject.get(key_last));
        return linkedHashMap;


    }

    /**
     * Orders range keys ("low-high") by their integer lower bound and puts the single key without
     * "-" last, e.g. "20", "10-19", "1-9" -> "1-9", "10-19", "20".
     */
    private LinkedHashMap<String, String> getOrderMap(JSONObject jsonObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String key_last = null;
        for (String key : jsonObject.keySet()) {
            if (!key.contains("-")) {
                key_last = key;
                continue;
            } else {
                String mat = key.substring(0, key.indexOf("-"));
                // Picks the smallest lower bound among range keys not yet placed. An already
                // placed key is skipped because its map value is non-null.
                for (String key_other : jsonObject.keySet()) {
                    if (linkedHashMap.get(key_other) == null) {
                        if (key_other.contains("-")) {
                            String mat_other = key_other.substring(0, key_other.indexOf("-"));
                            // Lower bounds compare as integers, so "9" sorts before "10".
                            if (Integer.parseInt(mat) > Integer.parseInt(mat_other)) {
                                mat = mat_other;
                                key = key_other;
                            }
                        }
                    }
                }
                linkedHashMap.put(key, jsonObject.get(key));

            }
        }
        if (key_last != null) {
            linkedHashMap.put(key_last, jsonObject.get(key_last));
        }

        return linkedHashMap;
    }


    /**
     * Maps a selected id path such as "7_3" to the key stored under saleAttrValueIdsAndSkuMap. The
     * exact key is tried first, then every ordering of its ids, so the result does not depend on
     * the order in which the attributes were picked.
     */
    private String getRightKey(String key_from) {
        String[] sourceStrArray = key_from.split("_");
        // Must be set before sort(), because the recursion stops when a permutation reaches this
        // length.
        num = sourceStrArray.length;
        sort(Arrays.asList(sourceStrArray), new ArrayList<String>());
        JSONObject jsonObject = jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap");
        if (jsonObject.getJSONObject(key_from) != null) {//exact key first, then any permutation of its ids
            return key_from;
        } else {
            for (int j = 0; j < collectList.size(); j++) {
                String key = collectList.get(j).toString();
                // Drops the trailing "_" that sort() appends after each id, e.g. "3_7_" -> "3_7".
                key = key.substring(0, key.length() - 1);
                if (jsonObject.getJSONObject(key) != null) {
                    return key;
                }
            }
            return null;
        }

    }
    private String getRightKeyPopup(String key_from_popup) {
        String[] sourceStrArray = key_from_popup.split("_");
        // Same contract as getRightKey, but it uses the popup's own counter and result list.
        num_popup = sourceStrArray.length;
        sort_popup(Arrays.asList(sourceStrArray), new ArrayList<String>());
        JSONObject jsonObject = jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap");
        if (jsonObject.getJSONObject(key_from_popup) != null) {//exact key first, then any permutation of its ids
            return key_from_popup;
        } else {
            for (int j = 0; j < collectList_popup.size(); j++) {
                String key = collectList_popup.get(j).toString();
                key = key.substring(0, key.length() - 1);
                if (jsonObject.getJSONObject(key) != null) {
                    return key;
                }
            }
            return null;
        }

    }
    private int num;
    List collectList = new ArrayList();

    /**
     * n ids give n! keys, e.g. [3, 7] -> "3_7_", "7_3_". Results are appended to collectList.
     */
    private void sort(List list, List temp) {//collects every permutation of list as an underscore-joined key
        if (temp.size() == num) {//recursion finish
            StringBuffer result_sub = new StringBuffer();
            for (Object i : temp) {
                result_sub.append(i + "_");
            }
            collectList.add(result_sub);
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Both lists are copied, so sibling branches of the recursion do not see each
                // other's picks.
                List list1 = new ArrayList<>(list);
                List list2 = new ArrayList<>(temp);
                list2.add(list1.get(i));
                list1.remove(i);
                sort(list1, list2);
            }
        }
    }
    LinkedHashMap linkedHashMap;
    JSONObject wholesalePrice;

    private String reumeDiscount;

    String selectedSkuid_popup;

    private int num_popup;

    List collectList_popup = new ArrayList();
    private void sort_popup(List list, List temp) {//collects every permutation of list as an underscore-joined key
        if (temp.size() == num_popup) {//recursion finish
            StringBuffer result_sub = new StringBuffer();
            for (Object i : temp) {
                result_sub.append(i + "_");
            }
            collectList_popup.add(result_sub);
        } else {
            for (int i = 0; i < list.size(); i++) {
                List list1 = new ArrayList<>(list);
                List list2 = new ArrayList<>(temp);
                list2.add(list1.get(i));
                list1.remove(i);
                sort_popup(list1, list2);
            }
        }
    }

    /**
     * Declared as HashMap but built as LinkedHashMap, so iteration follows the order in which
     * views were added.
     */
    private HashMap<TextView,ProductDetailPropertyIntegrationBeen> hashMap_popup= new LinkedHashMap<>();
    private TextView popNumTextView;
    List skuidGoods_popup = new ArrayList();
    List skuidGoods_popup_air = new ArrayList();


    List selectGoods_popup = new ArrayList();//selected property values
    List selectGoodsNum_popup = new ArrayList();
    List selectGoodsPrice_popup = new ArrayList();



    List selectGoods_popup_air = new ArrayList();
    List selectGoodsNum_popup_air = new ArrayList();
    List selectGoodsPrice_popup_air = new ArrayList();


    /**
     * Current attribute combination, used as the key that matches entries in the selected-goods
     * lists.
     */
    StringBuffer sb_property_value = new StringBuffer();//detailed attribute value for get skuid..
    Double retailPrice = 0.00;
    StringBuffer sb = new StringBuffer();




}
