package com.ralsavan.country.presentation.activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.ProductDetailUpdateComparator;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.fragment.SocialSubFragmentClass;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presentation.view.CustomDigitalClock;
import com.ralsavan.country.presenter.ProductDetailPresenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ProductDetailActivity extends
        BaseToolbarCompatActivity<ProductDetailPresenter>
        implements
        ProductDetailContact.View {

    @BindView(R.id.ll_coupons_dynamic)
    LinearLayout llCouponsDynamic;
    @BindView(R.id.fl_coupons_dynamic)
    FrameLayout flCouponsDynamic;
    @BindView(R.id.ll_promotion_sum)
    LinearLayout llPromotionSum;
    @BindView(R.id.ll_promotion_dynamic)
    LinearLayout llPromotionDynamic;
    @BindView(R.id.ll_property_all_add)
    LinearLayout llPropertyAllAdd;
    @BindView(R.id.all_adp)
    LinearLayout allAdp;
    @BindView(R.id.product_detail_pic_part_iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.activity_productdetail_tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.activity_productdetail_tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.rl_add_cart)
    RelativeLayout rlAddCart;
    @BindView(R.id.sold_out)
    TextView sold_out;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoStorys;
    @BindView(R.id.rv_items)
    RecyclerView rvStoryList;
    private List<SocialMainBeen.DataListEntity> datas;
    SocialMainAdapter storyAdapter;
    private double stock = 0;

    BabyPopWindow babyPopWindow1;
    BabyPopWindow babyPopWindowCoupons;

    List<ProductDetailPromoteBeen> promotionList = new ArrayList<>();
    private JSONObject jsonSum;
    private JSONObject rushBuyDto;
    private long supplierUserId;
    private int shopCartCount;
    BabyPopWindow smallPop;
    private BadgeActionView mBavShopCart;
    public int goodsFromType = 0;
    private long currentTimeFirst;
    private boolean isHasRetailPrice = true;
    boolean isShowAdpLock;


    /**
     * Clears and refills the same promotionList instance, so every holder of that list sees the
     * new content. Goods without sale properties give one entry. Goods with sale properties give
     * one entry per key, in the key order kept by the LinkedHashMap, before sorting.
     */
    public List<ProductDetailPromoteBeen> getAllGoodsInfoList(JSONObject jsonObject) {
        promotionList.clear();
        if (!isSaleProperty(jsonObject)) {
            if(jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto") != null){
                ProductDetailPromoteBeen businessDoBeen = setRushDoBeen(jsonSum.getJSONObject("goods"));
                promotionList.add(businessDoBeen);
            }else {
                ProductDetailPromoteBeen businessDoBeen = setDiscountOrNotGoods(jsonObject,"meanless");
                promotionList.add(businessDoBeen);
            }
        } else {
            // The map is used only for its keys; each key's object is read again from the fastjson
            // tree.
            LinkedHashMap map = GsonUtils.fromJsonStringToJsonObject(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").toString(),LinkedHashMap.class);
            Set<String> keySet = map.keySet();
            for (String s :keySet) {
                JSONObject jsonObjectPre = jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(s);
                if (jsonObjectPre.getJSONObject("rushBuyDto") != null){
                    ProductDetailPromoteBeen businessDoBeen = setRushDoBeen(jsonObjectPre);
                    promotionList.add(businessDoBeen);
                }else {
                    ProductDetailPromoteBeen businessDoBeen = setDiscountOrNotGoods(jsonSum,s);
                    promotionList.add(businessDoBeen);
                }
            }

        }
        // The sort decides display order, and inflatePromotionView stops at the first entry whose
        // isFlash is neither 0 nor 1. Entries sorted after such an entry are never shown.
        Collections.sort(promotionList,new ProductDetailUpdateComparator());

        if (stock > 0) {
            sold_out.setVisibility(View.GONE);
        } else {
            sold_out.setVisibility(View.VISIBLE);
        }
        // The (int) cast truncates, so a stock of 12.7 shows as 12.
        tv_stock.setText(getResources().getString(R.string.stock_tx) + (int) stock);

        return promotionList;
    }

    /**
     * Shows at most three coupons, each element cast to a fastjson object. A null or empty list
     * hides the whole coupon frame. Rows are appended without clearing the layout first.
     */
    private void inflateCouponsView(LinearLayout linearLayout) {
        JSONArray jsonArray = jsonSum.getJSONArray("couponList");
        if (null == jsonArray || jsonArray.size() == 0) {
            flCouponsDynamic.setVisibility(View.GONE);
            return;
        }

        // show at most three coupons
        int i = 0;
        for (Object obj : jsonArray) {
            if (i == 3) {
                break;
            }
            CouponEntity entity = JSON.toJavaObject((JSON) obj, CouponEntity.class);
            View view = getLayoutInflater().inflate(R.layout.layout_coupon_dynamic, linearLayout, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_coupon_describe);
            textView.setText(entity.getCouponDescribe());
            linearLayout.addView(view);
            i++;
        }
    }

    /**
     * Rebuilds the promotion rows from promotionList, so getAllGoodsInfoList must run first.
     * isFlash 0 gives a rush-buy row, 1 gives a discount row, and any other value ends the loop.
     * If no row is added, the whole promotion section is hidden.
     */
    private void inflatePromotionView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        int count = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            if (promotionList.get(i).getIsFlash() == 0) {
                // Any rush-buy row hides the add-to-cart bar.
                rlAddCart.setVisibility(View.GONE);
                count++;
                RelativeLayout item = (RelativeLayout) getLayoutInflater().inflate(R.layout.productdetail_promotion, null);
                final ProductDetailPromoteBeen businessDoBeen = promotionList.get(i);
                LinearLayout llWholePrice = (LinearLayout) item.findViewById(R.id.ll_whole_price);
                LinearLayout llPriceRetail = (LinearLayout) item.findViewById(R.id.ll_price_retail);
                TextView tvDiscount = (TextView) item.findViewById(R.id.tv_discount_text);
                TextView tvWholesaleDiscount = (TextView) item.findViewById(R.id.tv_wholesale_discount_text);
                TextView tvPromotionPrice = (TextView) item.findViewById(R.id.tv_promotion_price);
                TextView tvOriginalPrice = (TextView) item.findViewById(R.id.tv_original_price);
                TextView tvWholePromotionPrice = (TextView) item.findViewById(R.id.tv_whole_promotion_price);
                TextView tvWholeOriginalPrice = (TextView) item.findViewById(R.id.tv_whole_original_price);
                int discount = businessDoBeen.getDiscount();
                int wholesaleDiscountPercentage = (int) businessDoBeen.getWholesaleDiscountPercentage();
                // For goodsFromType 1, both badges add the entry's getDiscount() to the amp
                // percentage. For example, amp 10 plus discount 5 shows "-15%".
                if (goodsFromType == 1){
                    discount = businessDoBeen.getAmpDiscountPercentage() + businessDoBeen.getDiscount();
                    wholesaleDiscountPercentage = (int) businessDoBeen.getAmpWholesaleDiscountPercentage() + businessDoBeen.getDiscount();
                }
                ((TextView) item.findViewById(R.id.tx_property)).setText(businessDoBeen.getSkuName());//PropertyName
                ((TextView) item.findViewById(R.id.tx_flash_price_value)).setText(getCurrentUnit() + businessDoBeen.getPromotionPrice() + "(-" + discount + "%)");

                // The ADP lock hides the wholesale row whatever its percentage.
                if (isShowAdpLock) {
                    llWholePrice.setVisibility(View.GONE);
                } else {
                    if (wholesaleDiscountPercentage > 0) {
                        llWholePrice.setVisibility(View.VISIBLE);
                    } else {
                        llWholePrice.setVisibility(View.GONE);
                    }
                }

                if (discount > 0){
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("-" + discount + "%");
                }else {
                    tvDiscount.setVisibility(View.GONE);
                }
                if (wholesaleDiscountPercentage > 0){
                    tvWholesaleDiscount.setVisibility(View.VISIBLE);
                    tvWholesaleDiscount.setText("-" + wholesaleDiscountPercentage + "%");
                }else {
                    tvWholesaleDiscount.setVisibility(View.GONE);
                }

                String promotionPrice = businessDoBeen.getPromotionPrice();
                String price = businessDoBeen.getPrice();
                String minWholeSaleOriginalPrice = businessDoBeen.getMinWholeSaleOriginalPrice();
                tvOriginalPrice.setText(StringUtils.numberFormat(String.valueOf(price)));
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPromotionPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(promotionPrice));
                tvWholeOriginalPrice.setText(StringUtils.numberFormat(String.valueOf(minWholeSaleOriginalPrice)));
                tvWholeOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The wholesale promotion price uses getWholesaleDiscountPercentage() directly,
                // not the amp-adjusted figure shown in the badge above.
                tvWholePromotionPrice.setText(CommonConstants.updateCurrentCountryUnit() + BigDecimalUtils.getRoundHalf(BigDecimalUtils.getDiscountPrice("" + minWholeSaleOriginalPrice, businessDoBeen.getWholesaleDiscountPercentage())));

                // For rushType 0 and 2, the count left is rushQuantity - rushedQuantity; for
                // example, 50 - 12 shows "38" plus the measure unit. For type 1 it is
                // wholesaleRushQuantity as given. Any other type leaves pcs_left unchanged.
                switch (businessDoBeen.getRushType()) {
                    case 0:
                        ((TextView) item.findViewById(R.id.pcs_left)).setText(businessDoBeen.getRushQuantity() - businessDoBeen.getRushedQuantity() + getMeasureUnit());
                        break;
                    case 1:
                        ((TextView) item.findViewById(R.id.pcs_left)).setText(businessDoBeen.getWholesaleRushQuantity() + getMeasureUnit());
                        break;
                    case 2:
                        ((TextView) item.findViewById(R.id.pcs_left)).setText(businessDoBeen.getRushQuantity() - businessDoBeen.getRushedQuantity() + getMeasureUnit());
                        break;
                }
                ((TextView) item.findViewById(R.id.unit_left)).setText(" left");
                ((CustomDigitalClock) item.findViewById(R.id.tx_time_left_value)).setEndTime(getRemainTime(businessDoBeen.getTimeLeft()));

                // Type 0 is retail only, so the wholesale row is hidden. Type 1 is wholesale only,
                // so the retail row is hidden. Type 2 keeps both, unless the ADP lock hid
                // wholesale earlier.
                switch (businessDoBeen.getRushType()) {
                    case 0:
                        llWholePrice.setVisibility(View.GONE);
                        break;
                    case 1:
                        llPriceRetail.setVisibility(View.GONE);
                        break;
                    case 2:
                        break;
                }
                linearLayout.addView(item);
            } else if (promotionList.get(i).getIsFlash() == 1) {
                count++;
                RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.productdetail_promotion_discount, null);
                ProductDetailPromoteBeen rushesDoBean = promotionList.get(i);
                ((TextView) relativeLayout.findViewById(R.id.tx_property)).setText(rushesDoBean.getSkuName());//PropertyName
                TextView discount = (TextView) relativeLayout.findViewById(R.id.tv_discount_text);
                int discountValue = rushesDoBean.getDiscount();
                int discountAmpValue = 0;
                if (goodsFromType == 1){
                    relativeLayout.findViewById(R.id.rlAmp).setVisibility(View.VISIBLE);
                    discountAmpValue = rushesDoBean.getAmpDiscountPercentage();
                }
                int discountShow = 100 - jsonSum.getJSONObject("goods").getIntValue("discount");
                jsonSum.getJSONObject("goods").getIntValue("ampDiscount");

                // The price shown is marketPrice / 100 * (100 - goods discount), rounded twice:
                // first to two decimals, then to a whole number, both half-up. For example,
                // marketPrice 1234.5 with discount 20 gives 987.600, then 987.60, then 988.
                // Because of the double rounding, 2.495 ends as 3, not 2. Dividing by 100 always
                // ends in a finite decimal, so divide() without a scale cannot throw here.
                BigDecimal bigdecimal1 = new BigDecimal(rushesDoBean.getMarketPrice()).divide(new BigDecimal(100)).multiply(new BigDecimal(discountShow));
                ((TextView) relativeLayout.findViewById(R.id.tx_discount_price_value)).setText(getCurrentUnit() + new BigDecimal(bigdecimal1.setScale(2,  BigDecimal.ROUND_HALF_UP).toString()).setScale(0,   BigDecimal.ROUND_HALF_UP).toBigInteger().toString());
                ((TextView) relativeLayout.findViewById(R.id.tx_original_price_value)).setText(getCurrentUnit() + StringUtils.numberFormat(rushesDoBean.getMarketPrice()));
                ((TextView) relativeLayout.findViewById(R.id.tx_original_price_value)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                if (discountValue > 0){
                    discount.setVisibility(View.VISIBLE);
                    discount.setText("-" + discountValue + "%");
                }else {
                    // Zero width as well as INVISIBLE, so an empty badge takes no room.
                    discount.setVisibility(View.INVISIBLE);
                    discount.setWidth(0);
                    discount.setMinWidth(0);
                }

                if (goodsFromType == 1){
                    ((TextView) relativeLayout.findViewById(R.id.tx_amp_discount_price_value)).setText(getCurrentUnit() +  getDisountPrice(rushesDoBean.getMarketPrice(),false));
                    ((TextView) relativeLayout.findViewById(R.id.tx_amp_original_price_value)).setText(getCurrentUnit() + new BigDecimal(bigdecimal1.setScale(2,  BigDecimal.ROUND_HALF_UP).toString()).setScale(0,   BigDecimal.ROUND_HALF_UP).toBigInteger().toString());
                    ((TextView) relativeLayout.findViewById(R.id.tx_amp_original_price_value)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    TextView discountAmp = (TextView) relativeLayout.findViewById(R.id.tv_amp_discount_text);
                    if (discountAmpValue > 0){
                        discountAmp.setVisibility(View.VISIBLE);
                        discountAmp.setText("-" + discountAmpValue + "%");
                    }else {
                        discountAmp.setVisibility(View.INVISIBLE);
                        discountAmp.setWidth(0);
                        discountAmp.setMinWidth(0);
                    }
                }

                if (discountValue > 0){
                    discount.setVisibility(View.VISIBLE);
                    discount.setText("-" + discountValue + "%");
                }else {
                    discount.setVisibility(View.INVISIBLE);
                    discount.setWidth(0);
                    discount.setMinWidth(0);
                }

                // Tapping the left area opens the full promotion popup, which has its own purchase
                // guards.
                relativeLayout.findViewById(R.id.rl_onclick_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromotionPopup();
                    }
                });
                linearLayout.addView(relativeLayout);
            } else {
                break;
            }
        }
        if (count == 0) {
            llPromotionSum.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order: no stock, buyer owns the goods, non-ADP user without a retail
     * price, then ADP user under the lock. Guests (no user info) pass the last three. A blocked
     * purchase greys out both buttons.
     */
    private void showPromotionPopup() {
        // Only a stock of exactly zero blocks the popup.
        if (stock == 0){
            return;
        }
        if(CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getId() == supplierUserId){
            ToastUtils.show(getString(R.string.can_not_buy_own_good));
            return;
        }
        if (!isHasRetailPrice && CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getIsADP() == 0){
            ToastUtils.show("Please join ADP first\uff01");
            mTvAddCart.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvAddCart.setTextColor(Color.parseColor("#333333"));
            mTvBuyNow.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvBuyNow.setTextColor(Color.parseColor("#333333"));
            return;
        }
        if (!isHasRetailPrice && CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getIsADP() == 1 && isShowAdpLock){
            ToastUtils.show("Your ADP industries don't contain this one. Please alter them to view wholesale price of this product.");
            mTvAddCart.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvAddCart.setTextColor(Color.parseColor("#333333"));
            mTvBuyNow.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvBuyNow.setTextColor(Color.parseColor("#333333"));
            return;
        }

        // The popup is built once, so it keeps the isShowAdpLock, goodsFromType and list reference
        // from the first call.
        if (babyPopWindow1 == null) {
            babyPopWindow1 = new BabyPopWindow(this, promotionList, isShowAdpLock, goodsFromType,mPresenter.categorySizeEntity);
            Log.i("wjx", getLoggerTag() + "--promotionList--" + promotionList.toString());
        }
        // Dims the window to half alpha while the popup is up.
        changeWindowAlpha(0.5f);
        babyPopWindow1.showAsDropDown(mRootView);
    }

    /**
     * Built once, with the coupon list present on the first call.
     */
    private void showCouponsPop(){
        if (babyPopWindowCoupons == null) {
            babyPopWindowCoupons = new BabyPopWindow(this, getLayoutInflater(), mRootView,jsonSum.getJSONArray("couponList"));
        }
        changeWindowAlpha(0.5f);
        babyPopWindowCoupons.showAsRight(mRootView);
    }

    /**
     * One popup instance is reused, and its content is rebuilt from the given entry on every call.
     */
    private void showSmallPromotionPopup(View v, ProductDetailPromoteBeen businessDoBeen,Boolean isShowAdpLock) {
        if (smallPop == null) {
            smallPop = new BabyPopWindow();
        }
        smallPop.returnPopWindow(this, businessDoBeen,isShowAdpLock)
                .showAsDropDown(v);
    }

    /**
     * Accepts the response only if "code" is present and is neither "0" nor "0.0". Otherwise the
     * previous jsonSum stays and nothing is redrawn. The "0.0" check covers a code that arrives as
     * a number.
     */
    @Override
    public void updataAllView(JSONObject jsonSum, int num) {
        if (null != jsonSum && null != jsonSum.getString("code") && !jsonSum.getString("code").equals("0") && !jsonSum.getString("code").equals("0.0")) {
            this.jsonSum = jsonSum;
        } else {
            return;
        }
            if (CommonConstants.getUserInfoBean() != null){
                mPresenter.getAdpProductInfo();
            }
            // A num of -1 means use the cart count cached in shared preferences, which defaults to
            // 0.
            if (num != -1) {
                this.showShopCart(num);
            } else {
                int cartCount = mPresenter.getSharedPreferences().getInt("cartCount", 0);
                showShopCart(cartCount);
            }
            if (isFavorite()) {
                mIvCollection.setImageResource(R.drawable.toolbar_icon_favorite_pre);
            } else {
                mIvCollection.setImageResource(R.drawable.navigationbar_icon_favorite_nor);
            }
            // Order matters: the row builders read this.jsonSum, and inflatePromotionView reads
            // the promotionList filled by getAllGoodsInfoList just before it.
            updatePicInfo(this.jsonSum);
            updateFormalInfo(this.jsonSum);
            getAllGoodsInfoList(this.jsonSum);
            inflateCouponsView(llCouponsDynamic);
            inflatePromotionView(llPromotionDynamic);
            listAllProperty(this.jsonSum, llPropertyAllAdd);
            updateSupplierInfo(this.jsonSum);
            updateDescriptionInfo(this.jsonSum);
            updateSpecific(this.jsonSum);
            updateLogisticFeeInfo(this.jsonSum);

    }

    /**
     * A null or empty story list shows the no-data page. Otherwise a new adapter is built on each
     * call, shown in a one-column grid.
     */
    private void inflateStoryView(JSONObject jsonObject){
        JSONArray jsonArray = jsonObject.getJSONArray("storyList");
        if (null == jsonArray || jsonArray.size() == 0) {
            pageNoStorys.setVisibility(View.VISIBLE);
            return;
        }

        pageNoStorys.setVisibility(View.GONE);
        datas = new ArrayList<>();
        for (Object obj : jsonArray) {
            datas.add(JSON.toJavaObject((JSON) obj, SocialMainBeen.DataListEntity.class));
        }

        storyAdapter = new SocialMainAdapter(this, datas, SocialSubFragmentClass.ALL);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rvStoryList.setLayoutManager(mLayoutManager);
        rvStoryList.setAdapter(storyAdapter);
    }

    /**
     * The count is stored and shown only for a logged-in user with a positive count. Otherwise the
     * badge hides and shopCartCount keeps its last value.
     */
    public void showShopCart(int num) {
        Log.v("onCreateOptionsMenu", "showShopCart");
        if (CommonConstants.getUserInfoBean() != null && num > 0) {
            shopCartCount = num;
            mBavShopCart.show(num + "");
        } else {
            mBavShopCart.hide();
        }
    }

    /**
     * The ADP banner shows the goods' categoryPath and links to the ADP screen; otherwise it is
     * hidden.
     */
    private void updateAdpView() {
        if (showAdpLock(jsonSum)) {
            allAdp.setVisibility(View.VISIBLE);
            TextView tv = (TextView) allAdp.findViewById(R.id.tx_property);
            TextView clicktext = (TextView) allAdp.findViewById(R.id.click_adp);
            tv.setText(jsonSum.getJSONObject("goods").getString("categoryPath"));
            clicktext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAdpActivity();
                }
            });
        } else {
            allAdp.setVisibility(View.GONE);
        }
    }

    @Override
    public TextView inflatTextview() {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.textview_product_detail, null);
        return textView;
    }

    private String getMeasureUnit() {
        return jsonSum.getJSONObject("goods").getString("measureUnit");
    }

    /**
     * isDiscount must be present and numeric; it is parsed as a double so "1.0" is accepted, and
     * intValue() truncates, so "0.5" counts as 0. There is no discount only when that flag is 0
     * and there is no rushBuyDto.
     */
    private boolean noDiscount() {
        Double discountVal = Double.parseDouble(jsonSum.getJSONObject("goods").getString("isDiscount"));
        Double.valueOf(Double.parseDouble(jsonSum.getJSONObject("goods").getString("isDiscount")));
        return discountVal.intValue() == 0 && rushBuyDto == null;
    }

    /**
     * Returns a percentage as a string, "0" when none applies. A rush-buy discountPercentage wins.
     * A rushBuyDto without one falls through to the goods discount. Membership selects the
     * wholesale discount.
     */
    private String getDiscountValue(boolean isMembership) {
        String discountValue = "0";
        if (!noDiscount()) {
            if (rushBuyDto != null && rushBuyDto.getString("discountPercentage") != null) {
                if (rushBuyDto.getString("discountPercentage") != null) {
                    discountValue = rushBuyDto.getString("discountPercentage");
                }
            } else {
                if (Double.parseDouble(jsonSum.getJSONObject("goods").getString("isDiscount")) != 0) {
                    if (isMembership) {
                        if (goodsFromType == 1) {
                            discountValue = jsonSum.getJSONObject("goods").getString("ampWholesaleDiscount");
                        } else {
                            discountValue = jsonSum.getJSONObject("goods").getString("wholesaleDiscount");
                        }
                    } else {
                        if (goodsFromType == 1) {
                            int discountPri = 100 - jsonSum.getJSONObject("goods").getIntValue("discount");
                            int discountVal = 100 - jsonSum.getJSONObject("goods").getIntValue("ampDiscount");
                            // The goods and amp discounts compound rather than add: 100 - (100 -
                            // discount) * (100 - ampDiscount) / 100. For example, 20 and 10 give
                            // 80 * 90 / 100 = 72.00, so the result is "28.00", not 30.
                            BigDecimal result = new BigDecimal(100).subtract(new BigDecimal(discountPri).multiply(new BigDecimal(discountVal)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
                            discountValue = result.toString();
                        } else {
                            discountValue = jsonSum.getJSONObject("goods").getString("discount");
                        }
                    }
                    // a missing or full (100) discount counts as no discount
                    if (discountValue == null || 100 == Double.parseDouble(discountValue)) {
                        discountValue = "0";
                    }
                }
            }
        }
        return discountValue;
    }

    /**
     * 获取剩余时间
     */
    private long getRemainTime(String remaninTime) {
        // The end time is currentTimeFirst plus the remaining time. longValue() drops any
        // fraction.
        Double remainTime1 = Double.parseDouble(convertScienceToLong(remaninTime));
        return currentTimeFirst + remainTime1.longValue();
    }

    /**
     * 科学计数法转Long的方法
     *
     * @param highPrisePriceStr
     * @return
     */
    private String convertScienceToLong(String highPrisePriceStr) {
        // BigDecimal accepts exponent form, and toPlainString expands it: "1.2E5" becomes
        // "120000". Text that is not a number throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(highPrisePriceStr);
        return bigDecimal.toPlainString();
    }

    /**
     * "#,##0" groups thousands and drops decimals using DecimalFormat's default half-even
     * rounding: 1234567.5 gives "1,234,568" and 2.5 gives "2". Separators follow the default
     * locale.
     */
    private String formatNum(BigDecimal money) {
        DecimalFormat df = new DecimalFormat("#,##0");
        String newStr = df.format(money);
        return newStr;
    }

}
