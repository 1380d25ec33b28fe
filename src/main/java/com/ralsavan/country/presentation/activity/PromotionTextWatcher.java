/*
 * Keeps a product's purchase-quantity field within the promotion's quantity limits and stock, then
 * reprices the line and the whole order. beforeTextChanged and onTextChanged record the old text,
 * its length and where the edit started. afterTextChanged then clamps or trims the input, and only
 * an accepted value reaches setTotalNum and the subtotal step. The bean's selectNumber holds this
 * product's previous quantity: setTotalNum subtracts that quantity's cost from the displayed order
 * total, stores the new quantity and adds the new cost. Wholesale or retail state is posted on the
 * default event bus through sendGoodsIsWholesale.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.entity.CategorySizeEntity;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageADPOparate;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.ui.view.ADPTipsAlertDialog;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;

/**
 * One instance serves one product's quantity field. Its messageADPOparate field and the tips
 * panel's tag limit the ADP notices to once per instance and once per panel.
 */
public class PromotionTextWatcher implements TextWatcher {

    final String TAG = getClass().getSimpleName();
    private Context context;
    /**
     * Maximum number of characters the field may hold. Longer input has only its newly inserted
     * excess deleted in afterTextChanged.
     */
    private int limit;
    /**
     * The field being corrected. Every clamp below writes the corrected quantity into it with
     * setText and ends the pass.
     */
    private EditText text;

    /**
     * Length of the text before the edit and the start offset of the edit, recorded by the two
     * earlier callbacks. afterTextChanged uses them to find just the characters this edit inserted
     * when the text grows past limit.
     */
    int before_length;
    int cursor = 0;
    /**
     * Shows this product's line subtotal as the subtotal label, the currency unit and a rounded
     * amount.
     */
    TextView textView;
    /**
     * Hold the order-wide quantity and price, not this product's alone. setTotalNum parses them
     * back, so valueTotal must begin with exactly the string returned by
     * CommonConstants.updateCurrentCountryUnit().
     */
    TextView valueQuantity;
    TextView valueTotal;
    /**
     * Set when the ADP event is first posted and never cleared here, so that event goes out at
     * most once per watcher.
     */
    private MessageADPOparate messageADPOparate;

    String sBefore;// 改变前输入框中的内容

    /**
     * True selects the retail path. getWholeSale and getWholeSalePrice then return -1,
     * getDisountPrice uses discount rather than wholeDiscount, and rushType 2 keeps the wholesale
     * bounds at zero.
     */
    boolean showLock = false;

    /**
     * Product data read on every edit. setTotalNum also writes the accepted quantity back into it
     * with setSelectNumber, so it carries this product's quantity from one edit to the next.
     */
    ProductDetailPromoteBeen productDetailPromoteBeen;
    /**
     * Optional panel. A non-null tag marks it as already shown, so it is made visible only once
     * while that tag stays set.
     */
    FrameLayout flADPTips;
    ADPTipsAlertDialog adpTipsAlertDialog;
    private final CategorySizeEntity categorySizeEntity;
    /**
     * A value of 1 makes setBeen compound the ADP percentages into the discounts; any other value
     * takes the bean's own percentages.
     */
    private int goodsFromType = 0;

    /**
     * Percentages used by the price helpers. The retail one is a decimal string and the wholesale
     * one an int. They stay "0" and 0 until setBeen runs, so prices computed before that call are
     * not discounted.
     */
    String discount="0";
    int wholeDiscount=0;

    /**
     * Only stores its arguments. It does not call setBeen, so the discount fields keep their
     * defaults until setBeen is called.
     */
    public PromotionTextWatcher(EditText text, int limit, Context context, ProductDetailPromoteBeen productDetailPromoteBeen, TextView textView, TextView quantity, TextView total, boolean showLock,int goodsFromType,FrameLayout flADPTips,CategorySizeEntity categorySizeEntity) {
        this.limit = limit;
        this.text = text;
        this.context = context;
        this.productDetailPromoteBeen = productDetailPromoteBeen;
        this.textView = textView;
        this.valueQuantity = quantity;
        this.valueTotal = total;
        this.showLock = showLock;
        this.goodsFromType=goodsFromType;
        this.flADPTips=flADPTips;
        this.categorySizeEntity=categorySizeEntity;
    }

    /**
     * Replaces the bean and recomputes both discount percentages from it. Call it before the first
     * edit and whenever the bean changes.
     */
    public void setBeen(ProductDetailPromoteBeen productDetailPromoteBeen) {
        this.productDetailPromoteBeen = productDetailPromoteBeen;
        if (goodsFromType== 1){
            // Compounds the two retail discounts as 100 minus the product of the remaining shares,
            // rounded to 2 places HALF_UP. For example, discount 10 and ADP 20 give 100 − (90 × 80
            // / 100) = 100 − 72.00 = 28.00.
            discount=new BigDecimal(100).subtract(new BigDecimal(100).subtract(new BigDecimal(productDetailPromoteBeen.getDiscount())).multiply(new BigDecimal(100).subtract(new BigDecimal( productDetailPromoteBeen.getAmpDiscountPercentage()))).divide(new BigDecimal(100),2, RoundingMode.HALF_UP)).toString();
            // Unlike the retail case, the wholesale percentage is simply added. An ADP wholesale
            // value of 5.9 is truncated to 5, so with discount 10 the result is 15.
            wholeDiscount=(int)(productDetailPromoteBeen.getAmpWholesaleDiscountPercentage())+productDetailPromoteBeen.getDiscount();
        }else {
            // Without ADP compounding, the bean's discount is used as is. The wholesale percentage
            // is truncated to an int, for example 12.7 becomes 12.
            discount = String.valueOf(productDetailPromoteBeen.getDiscount());
            wholeDiscount= (int) productDetailPromoteBeen.getWholesaleDiscountPercentage();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved before Android applies the edit. sBefore later tells the rushType 2 checks which
        // tier the previous quantity sat in.
        before_length = s.length();
        sBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Start of the changed range. Together with before_length, it lets the length trim delete
        // only what this edit inserted.
        cursor = start;
    }

    // 获取折后价格
    private String getDisountPrice(String price, ProductDetailPromoteBeen productDetailPromoteBeen) {
        // Computes price / 100 × (100 − pct) and rounds to whole units HALF_DOWN. pct is discount
        // when showLock is set, otherwise wholeDiscount if it is positive, else discount. For
        // example, price 250 with pct 10 gives 2.5 × 90 = 225, and price 105 with pct 50 gives
        // 52.50, which rounds down to 52.
        return new BigDecimal(price).divide(new BigDecimal(100)).multiply(new BigDecimal(100).subtract(new BigDecimal(showLock?discount:(wholeDiscount>0?String.valueOf(wholeDiscount):discount)))).setScale(0,RoundingMode.HALF_DOWN).toString();
    }

    //获取单位折后价格
    private String getDisountPriceUnit(String price, ProductDetailPromoteBeen productDetailPromoteBeen) {
        return new BigDecimal(price).divide(new BigDecimal(100)).multiply(new BigDecimal(100).subtract(new BigDecimal(showLock?discount:(wholeDiscount+"")))).setScale(0,RoundingMode.HALF_DOWN).toBigInteger().toString();
    }

    // 获取折后价格
    private String getDisountPrice(String price, String promotePrice) {
        // Same formula, with the percentage passed in explicitly, so neither showLock nor
        // wholeDiscount affects it.
        return new BigDecimal(price).divide(new BigDecimal(100)).multiply(new BigDecimal(100).subtract(new BigDecimal(promotePrice))).setScale(0,RoundingMode.HALF_DOWN).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i("wjx", getClass().getSimpleName() + "--s--" + s.toString());

        // Measured before a leading zero is removed below, so this length still counts that zero
        // in the later limit check.
        int len = s.length();
        // 初始  输入数据为空时 直接赋值小计为0
        if (TextUtils.isEmpty(s.toString())) {
            // An empty field resets only the subtotal label. The order quantity, the order total
            // and the bean's selectNumber keep their previous values.
            textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + "0");
            return;
        }

        // 首位为0时去掉
        if (len > 1 && s.toString().startsWith("0")) {
            // Removes one leading zero in place, so "05" becomes "5" and the parsing below sees
            // "5". Only one character is removed per pass, so "007" becomes "07".
            Editable edit = s.delete(0, 1);
            text.setText(edit.toString());
            text.setSelection(0);
        }

        // 获取商品的限量规则，零售商品|批发商品
        int priceType = productDetailPromoteBeen.getPriceType();
        int rushType = productDetailPromoteBeen.getRushType();
        String price = productDetailPromoteBeen.getPrice();

        int retailMinRushQuantity = 0;
        int retailMaxRushQuantity = 0;
        int wholesaleMinRushQuantity = 0;
        int wholesaleMaxRushQuantity = 0;

        // Picks the quantity bounds and the price that is later passed to setTotalNum as
        // retailPrice. For any rushType not listed, all bounds stay 0 and price stays getPrice().
        switch (rushType) {
            case 0:// 无限购活动
                retailMinRushQuantity = productDetailPromoteBeen.getMinRushQuantity();
                retailMaxRushQuantity = productDetailPromoteBeen.getMaxRushQuantity();
                price = productDetailPromoteBeen.getMarketPrice();
                break;
            case 1:// 零售限购活动
                retailMinRushQuantity = productDetailPromoteBeen.getMinRushQuantity();
                retailMaxRushQuantity = productDetailPromoteBeen.getMaxRushQuantity();
                price = productDetailPromoteBeen.getPrice();
                break;
            case 2:// 批发和零售限购活动
                // When not locked to retail, both retail and wholesale bounds are loaded. The
                // price depends on whether a wholesale discount exists.
                if (!showLock) {
                    if (wholeDiscount > 0) {
                        // 批发购买
                        retailMinRushQuantity = productDetailPromoteBeen.getMinRushQuantity();
                        retailMaxRushQuantity = productDetailPromoteBeen.getMaxRushQuantity();

                        wholesaleMinRushQuantity = productDetailPromoteBeen.getWholesaleMinRushQuantity();
                        wholesaleMaxRushQuantity = productDetailPromoteBeen.getWholesaleMaxRushQuantity();
                        // price comes from BigDecimalUtils.getDiscountPrice applied to the bean
                        // price and wholeDiscount.
                        price = BigDecimalUtils.getDiscountPrice(productDetailPromoteBeen.getPrice(), wholeDiscount);
                    } else {
                        // 零售购买
                        retailMinRushQuantity = productDetailPromoteBeen.getMinRushQuantity();
                        retailMaxRushQuantity = productDetailPromoteBeen.getMaxRushQuantity();
                        wholesaleMinRushQuantity = productDetailPromoteBeen.getWholesaleMinRushQuantity();
                        wholesaleMaxRushQuantity = productDetailPromoteBeen.getWholesaleMaxRushQuantity();
                        price = productDetailPromoteBeen.getPromotionPrice();
                    }
                } else {
                    // 零售购买
                    retailMinRushQuantity = productDetailPromoteBeen.getMinRushQuantity();
                    retailMaxRushQuantity = productDetailPromoteBeen.getMaxRushQuantity();
                    price = productDetailPromoteBeen.getPromotionPrice();
                }
                break;
        }

        // Only NumberFormatException is caught. A parse failure skips the remaining checks but
        // still continues to the length and total steps.
        try {
            if (productDetailPromoteBeen.getIsFlash() == 0) {

                // -1 means no stock has been chosen yet. rushType 0 fills it from the SKU stock,
                // and rushType 1 fills it later from the wholesale stock.
                int surplusSkuStock = -1;
                switch (rushType) {
                    case 0:// 无限购活动
                        // The stock string may hold decimals and is truncated, so "12.8" allows at
                        // most 12.
                        surplusSkuStock = (int)Double.parseDouble(productDetailPromoteBeen.getSkuStock());
                        break;
                    case 1:// 零售限购活动
                        break;
                    case 2:// 批发和零售限购活动 按零售与批发的数量区间及库存校正输入
                    {
                        // For example, with retail 1–9 and wholesale 10–100, typing 0 is raised to
                        // 1 and typing 150 is lowered to 100 with a toast.
                        if (Integer.parseInt(s.toString()) < Math.min(retailMinRushQuantity, wholesaleMinRushQuantity)) {
                            text.setText(Math.min(retailMinRushQuantity, wholesaleMinRushQuantity) + "");
                            return;
                        }
                        if (Integer.parseInt(s.toString()) > Math.max(retailMaxRushQuantity, wholesaleMaxRushQuantity)) {
                            Toast.makeText(context, "exceeded order limit", Toast.LENGTH_SHORT).show();
                            text.setText(Math.max(retailMaxRushQuantity, wholesaleMaxRushQuantity) + "");
                            Double maxRetailTotal = retailMaxRushQuantity * Double.parseDouble(price);
                            return;
                        }
                        int inputNum = Integer.parseInt(s.toString());
                        // The quantity before the edit, with an empty previous text read as 0.
                        int beforeNum = Integer.parseInt(StringUtils.isEmpty(sBefore) ? "0" : sBefore);
                        // A retail-range quantity above the retail stock is moved to the wholesale
                        // minimum instead of being capped.
                        if (inputNum >= retailMinRushQuantity && inputNum <= retailMaxRushQuantity
                                && inputNum > Double.parseDouble(productDetailPromoteBeen.getSkuStock())) {
                            Toast.makeText(context, "exceed the number of retail flash stock!", Toast.LENGTH_SHORT).show();
                            text.setText(wholesaleMinRushQuantity + "");
                            return;
                        }
                        // Moving up out of the retail range snaps to the start of the wholesale
                        // range. With retail 1–9 and wholesale 10–100, going from 9 to 92 sets 10.
                        if (beforeNum >= retailMinRushQuantity && beforeNum <= retailMaxRushQuantity && inputNum > retailMaxRushQuantity) {
                            text.setText(wholesaleMinRushQuantity + "");
                            return;
                        }
                        // If the wholesale stock is below the wholesale minimum, no wholesale
                        // quantity is possible, so any quantity at or above that minimum falls
                        // back to retailMax.
                        if (inputNum >= wholesaleMinRushQuantity
                                && wholesaleMinRushQuantity > Double.parseDouble(productDetailPromoteBeen.getWholeSaleSkuStock())) {
                            Toast.makeText(context, "exceed the number of wholesale flash stock!", Toast.LENGTH_SHORT).show();
                            text.setText(retailMaxRushQuantity + "");
                            return;
                        }
                        if (inputNum == wholesaleMinRushQuantity
                                && inputNum > Double.parseDouble(productDetailPromoteBeen.getWholeSaleSkuStock())) {
                            Toast.makeText(context, "exceed the number of wholesale flash stock!", Toast.LENGTH_SHORT).show();
                            text.setText(retailMaxRushQuantity + "");
                            return;
                        }
                        if (inputNum >= wholesaleMinRushQuantity && inputNum <= wholesaleMaxRushQuantity
                                && inputNum > Double.parseDouble(productDetailPromoteBeen.getWholeSaleSkuStock())) {
                            Toast.makeText(context, "exceed the number of wholesale flash stock!", Toast.LENGTH_SHORT).show();
                            // The wholesale stock string is written as is, including any decimal
                            // part it carries.
                            text.setText(productDetailPromoteBeen.getWholeSaleSkuStock() + "");
                            return;
                        }
                        // Moving down out of the wholesale range snaps to the top of the retail
                        // range. With the example bounds, deleting from 10 to 1 sets 9.
                        if (beforeNum >= wholesaleMinRushQuantity && beforeNum <= wholesaleMaxRushQuantity && inputNum < wholesaleMinRushQuantity) {
                            text.setText(retailMaxRushQuantity + "");
                            return;
                        }
                    }
                        break;
                }
                if (rushType == 0 || rushType == 1) {
                    // For rushType 1, no stock was read earlier, so the wholesale stock field
                    // supplies the cap.
                    if (surplusSkuStock == -1) {
                        surplusSkuStock = (int) Double.parseDouble(productDetailPromoteBeen.getWholeSaleSkuStock());
                    }
                    // Clamped to the retail bounds first, and only then checked against stock.
                    if (Integer.parseInt(s.toString()) < retailMinRushQuantity) {
                        text.setText(retailMinRushQuantity + "");
                        return;
                    }
                    if (Integer.parseInt(s.toString()) > retailMaxRushQuantity) {
                        Toast.makeText(context, "exceeded order limit", Toast.LENGTH_SHORT).show();
                        text.setText(retailMaxRushQuantity + "");
                         return;
                    }
                    // For rushType 0 or 1, the input is capped at the chosen stock, and the field
                    // is reset to that stock.
                    if (Integer.parseInt(s.toString())>surplusSkuStock){
                        Toast.makeText(context, "exceed the number of stock!", Toast.LENGTH_SHORT).show();
                        text.setText(surplusSkuStock+"");
                        return;
                    }
                }
            } else {
                // For flash items, priceType 1 only raises a quantity that is below the retail
                // minimum. Other price types are only capped at stock.
                if (priceType == 1) {
                    if (Integer.parseInt(s.toString()) < retailMinRushQuantity) {
                        text.setText(retailMinRushQuantity + "");
                        return;
                    }
                } else {
                    // A stock value in exponent form is expanded first, so "1.5E3" becomes "1500"
                    // and the cap is 1500.
                    if (productDetailPromoteBeen.getSkuStock().contains("E") || productDetailPromoteBeen.getSkuStock().contains("e")) {
                        BigDecimal bs = new BigDecimal(productDetailPromoteBeen.getSkuStock());
                        String stock = bs.toPlainString();
                        String[] split = stock.split("\\.");
                        if (Integer.parseInt(s.toString()) > Double.parseDouble(split[0])) {
                            Toast.makeText(context, "exceed the number of stock!", Toast.LENGTH_SHORT).show();
                            text.setText(split[0] + "");
                            return;
                        }
                    } else {
                        // Only the integer part of the stock counts, so "120.75" caps input at 120
                        // and writes "120" back.
                        String[] newSkuStock = productDetailPromoteBeen.getSkuStock().split("\\.");
                        if (Integer.parseInt(s.toString()) > Double.parseDouble(newSkuStock[0])) {
                            Toast.makeText(context, "exceed the number of stock!", Toast.LENGTH_SHORT).show();
                            text.setText(newSkuStock[0] + "");
                            return;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e(TAG, "数字format错误，请输入正确的数字");
        }

        if (len > limit) {
            // 删去超出长度限制的新输入部分
            int delEnd = cursor + (len - before_length);
            int delStart = cursor + (len - before_length) - (len - limit);
            Editable edit = s.delete(delStart, delEnd);
            text.setText(edit.toString());
            text.setSelection(delStart);

            // After trimming, the totals are not recomputed in this pass.
            Toast.makeText(context, "exceed max", Toast.LENGTH_SHORT).show();
        } else {
            // An empty wholesale stock counts as 0, so the gate below then depends on the SKU
            // stock alone.
            String wholeSaleSkuStock = "0";
            if (!StringUtils.isEmpty(productDetailPromoteBeen.getWholeSaleSkuStock()))
                wholeSaleSkuStock = productDetailPromoteBeen.getWholeSaleSkuStock();

            // Totals are updated only when the quantity does not exceed the larger of the two
            // stocks. For example, with SKU stock 50 and wholesale stock 200, 150 passes.
            // Otherwise every display keeps its previous value.
            if (!(Integer.parseInt(s.toString()) > Math.max(Double.parseDouble(productDetailPromoteBeen.getSkuStock()), Double.parseDouble(wholeSaleSkuStock)))) {
                try {
                    DecimalFormat dFormat = new DecimalFormat();
                    // 除去当前商品后的数量
                    int singleNums = dFormat.parse(valueQuantity.getText().toString()).intValue() - productDetailPromoteBeen.getSelectNumber();
                    MultiDouble multiDouble = new MultiDouble(0);
                    double selectNumber = productDetailPromoteBeen.getSelectNumber();
                    // 调用设置总数量
                    setTotalNum(s.toString(), multiDouble, singleNums, price, productDetailPromoteBeen);

                    // 小计
                    switch (priceType) {
                        case 0:
                            if (productDetailPromoteBeen.getIsFlash() == 0) {
                                // Both isFlash branches compute the same value: the discounted
                                // market price times the quantity. For example, market 200 at
                                // discount 10 is 180 per unit, and 3 units give 540.
                                String market_price = getDisountPrice(productDetailPromoteBeen.getMarketPrice(), productDetailPromoteBeen);
                                double subtotal = Double.parseDouble(market_price) * Integer.parseInt(s.toString());
                                textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal + "")));
                            } else {
                                String market_price = getDisountPrice(productDetailPromoteBeen.getMarketPrice(), productDetailPromoteBeen);
                                double subtotal = Double.parseDouble(market_price) * Integer.parseInt(s.toString());
                                textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal + "")));
                            }
                            break;
                        case 1:
                        case 2:
                            if (productDetailPromoteBeen.getIsFlash() == 0) {
                                switch (rushType) {
                                    case 0:// 无限购活动
                                        // Without a rush activity, the undiscounted market price
                                        // is used and the line is flagged as retail.
                                        String market_price = productDetailPromoteBeen.getMarketPrice();
                                        double subtotal = Double.parseDouble(market_price) * Integer.parseInt(s.toString());
                                        textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal + "")));
                                        sendGoodsIsWholesale(false);
                                        break;
                                    case 1:// 零售限购活动
                                    case 2:// 批发和零售限购活动
                                        if (showLock) {
                                            String showLockPrice = getDisountPrice(productDetailPromoteBeen.getPrice(), productDetailPromoteBeen);
                                            double subtotal1 = Double.parseDouble(showLockPrice) * Integer.parseInt(s.toString());
                                            textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal1 + "")));
                                            sendGoodsIsWholesale(false);
                                        } else {
                                            // getWholeSalePrice returns a unit price for the
                                            // stored quantity and posts the wholesale flag itself,
                                            // so no flag is posted here.
                                            String wholeSalePrice = getWholeSalePrice(productDetailPromoteBeen.getSelectNumber()) + "";
                                            double subtotal1 = Double.parseDouble(wholeSalePrice) * Integer.parseInt(s.toString());
                                            textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal1 + "")));
                                        }
                                        break;
                                }
                            } else {
                                if (showLock) {
                                    sendGoodsIsWholesale(false);
                                    String showLockPrice = getDisountPrice(productDetailPromoteBeen.getMarketPrice(), productDetailPromoteBeen);
                                    double subtotal = Double.parseDouble(showLockPrice) * Integer.parseInt(s.toString());
                                    textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal + "")));
                                } else {
                                    if (!showLock) {
                                        // Unlike getWholeSalePrice, this returns the whole line's
                                        // price, already multiplied by the quantity. That is why
                                        // the else branch does not multiply again, and -1 means no
                                        // tier matched.
                                        double wholeSalePrice = getWholeSale(productDetailPromoteBeen.getSelectNumber());
                                        if (wholeSalePrice == -1) {
                                            // No tier matched, so the market price is discounted
                                            // by the retail discount and multiplied by the
                                            // quantity.
                                            double subtotal = Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getMarketPrice(), discount)) * Integer.parseInt(s.toString());
                                            textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal + "")));
                                        } else {
                                            double subtotal = wholeSalePrice;
                                            textView.setText(context.getString(R.string.tx_subtotal) + CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(deelRoundHalfUp(subtotal + "")));
                                        }
                                    }
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "价格计算错误详情如下：\n");
                    e.printStackTrace();
                }
            }
        }
    }

    private String deelRoundHalfUp(String data) {
        // 先保留2位小数，再取整（均为五舍六入）
        BigDecimal bigData = new BigDecimal(new BigDecimal(data).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        return bigData.setScale(0, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * Mutable holder for a double. setTotalNum writes the reduced order total into it only in its
     * priceType 0 branch.
     */
    class MultiDouble {
        double value;

        public MultiDouble(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    /**
     * 设置总价格与总数量的
     *
     * @param inputQuantity 输入的数量
     * @param multiDouble   接收减去该商品原金额后的总价
     * @param singleNums    除去选择商品后剩余的数量值
     * @param retailPrice   传入的价格，在不同的情况下做不同的处理
     */
    private void setTotalNum(String inputQuantity, MultiDouble multiDouble, int singleNums, String retailPrice, ProductDetailPromoteBeen productDetailPromoteBeen) {
        // The order total is updated in three steps. First this product's old cost is taken off
        // the displayed total. Then the quantity is stored and the order quantity set. Finally the
        // new cost is added back and the total is displayed.
        int priceType = productDetailPromoteBeen.getPriceType();

        // Holds the running order total. For non-flash priceType 1 or 2 with a rushType other than
        // 0 to 2, it stays 0 through both steps.
        double multiLocalTmp = 0;
        try {
            // 总价格：先减去该商品原来的金额
            switch (priceType) {
                case 0:
                    if (productDetailPromoteBeen.getIsFlash() == 0) {
                        // The currency prefix is stripped by its length before parsing. For
                        // example, a total of "1,000" with selectNumber 2 and promotion price 100
                        // leaves 800.
                        multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(productDetailPromoteBeen.getPromotionPrice());
                    } else {
                        multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getMarketPrice(), productDetailPromoteBeen));
                    }
                    multiDouble.setValue(multiLocalTmp);
                    break;
                case 1:
                case 2:
                    if (productDetailPromoteBeen.getIsFlash() == 0) {
                        switch (productDetailPromoteBeen.getRushType()) {
                            case 0:// 无限购活动
                                multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(productDetailPromoteBeen.getPromotionPrice());
                                sendGoodsIsWholesale(false);
                                break;
                            case 1:// 零售限购活动
                            case 2:// 批发和零售限购活动
                                if (showLock){
                                    multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(productDetailPromoteBeen.getPromotionPrice());
                                    sendGoodsIsWholesale(false);
                                }else{
                                    // The old cost of this product is priced at the tier unit
                                    // price for its previous quantity.
                                    String wholeSalePrice = getWholeSalePrice(productDetailPromoteBeen.getSelectNumber()) + "";
                                    if (!StringUtils.isEmpty(retailPrice)) {
                                        // This check passes only when retailPrice is the literal
                                        // "0" and the tier price is not zero. The old cost is then
                                        // taken at 0.
                                        if ("0".equals(retailPrice) && Double.parseDouble(retailPrice) != Double.parseDouble(wholeSalePrice)) {
                                            wholeSalePrice = retailPrice;
                                        }
                                    }
                                    multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(wholeSalePrice);
                                }
                                break;
                        }
                    } else {
                        if (showLock) {
                            // Flash items locked to retail subtract the discounted bean price
                            // times the old quantity.
                            multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getPrice(), productDetailPromoteBeen));
                            sendGoodsIsWholesale(false);

                            // 达到批发数量时，非ADP用户显示提示，ADP用户发送通知
                            double wholeSalePrice = getWholeSaleJugeADPTips(productDetailPromoteBeen.getSelectNumber());
                            UserInfoBean userInfoBean = CommonConstants.getUserInfoBean();
                            // A user whose ADP flag is 0 sees the tips panel. Tagging it keeps it
                            // from being shown again.
                            if(wholeSalePrice!=-1&&userInfoBean.getIsADP()==0){
                                if (flADPTips!=null&&flADPTips.getTag()==null) {
                                    flADPTips.setVisibility(View.VISIBLE);
                                    flADPTips.setTag(new MessageGoods(1,1));
                                }
                            }
                            else if(wholeSalePrice!=-1&&CommonConstants.getUserInfoBean().getIsADP()!=0&&messageADPOparate==null ){
                                messageADPOparate=new MessageADPOparate(1,null);
                                EventBusUtils.getDefaultBus().post(messageADPOparate);
                            }

                        } else {
                            if (!showLock) {
                                double wholeSalePrice = getWholeSale(productDetailPromoteBeen.getSelectNumber());

                                if (wholeSalePrice != -1) {
                                    // getWholeSale already returns the total for the old quantity,
                                    // so it is subtracted without multiplying.
                                    multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - wholeSalePrice;
                                    sendGoodsIsWholesale(true);
                                } else {
                                    multiLocalTmp = new DecimalFormat().parse(valueTotal.getText().toString().substring(CommonConstants.updateCurrentCountryUnit().length())).doubleValue() - productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getMarketPrice(), discount));
                                    sendGoodsIsWholesale(false);
                                }
                            }
                        }
                    }
                    break;
                default:
                    // Any other price type returns before the quantity, selectNumber or the order
                    // total are touched.
                    return;
            }
            // 给绑定的品设置一个数量值
            productDetailPromoteBeen.setSelectNumber(Integer.parseInt(inputQuantity));

            // 计算总数量
            int totalNum = Integer.valueOf(singleNums) + Integer.parseInt(inputQuantity);
            valueQuantity.setText(StringUtils.numberFormat("" + (long) totalNum));

            // 加上该商品新的金额
            switch (priceType) {
                case 0:
                    if (productDetailPromoteBeen.getIsFlash() == 0) {
                        multiLocalTmp = multiLocalTmp + productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(productDetailPromoteBeen.getPromotionPrice());
                    } else {
                        multiLocalTmp = multiLocalTmp + productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getMarketPrice(), productDetailPromoteBeen));
                    }
                    break;
                case 1:
                case 2:

                    if (productDetailPromoteBeen.getIsFlash() == 0) {
                        switch (productDetailPromoteBeen.getRushType()) {
                            case 0:// 无限购活动
                                multiLocalTmp = multiLocalTmp + productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(productDetailPromoteBeen.getPromotionPrice());
                                sendGoodsIsWholesale(false);
                                break;
                            case 1:// 零售限购活动
                            case 2:// 批发和零售限购活动
                                if (showLock) {
                                    multiLocalTmp = multiLocalTmp + productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getPrice(), productDetailPromoteBeen));
                                    sendGoodsIsWholesale(false);
                                }else{
                                    String wholeSalePrice = getWholeSalePrice(productDetailPromoteBeen.getSelectNumber()) + "";
                                    multiLocalTmp += productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(wholeSalePrice);
                                }
                                break;
                        }
                    } else {
                        if (showLock) {
                            multiLocalTmp = multiLocalTmp + productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getPrice(), productDetailPromoteBeen));
                            sendGoodsIsWholesale(false);
                        } else {
                            if (!showLock) {
                                double wholeSalePrice = getWholeSale(productDetailPromoteBeen.getSelectNumber());
                                if (wholeSalePrice!=-1){
                                    multiLocalTmp += wholeSalePrice;
                                    sendGoodsIsWholesale(true);
                                }else{
                                    multiLocalTmp += productDetailPromoteBeen.getSelectNumber() * Double.parseDouble(getDisountPrice(productDetailPromoteBeen.getMarketPrice(), discount));
                                    sendGoodsIsWholesale(false);
                                }
                            }
                        }
                    }
                    break;
            }
            double totalPrice = new BigDecimal(new BigDecimal(multiLocalTmp).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString()).setScale(0, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            // The total is shown rounded by deelRoundHalfUp and prefixed with the currency unit.
            // setTotalNum parses that same format on the next edit.
            valueTotal.setText(CommonConstants.updateCurrentCountryUnit() + deelRoundHalfUp(multiLocalTmp + ""));
            if (priceType == 0) {
                // priceType 0 items are always reported as retail.
                sendGoodsIsWholesale(false);
            }

        } catch (Exception exception) {
            // Any failure is only logged. Steps that already ran stay applied, such as
            // setSelectNumber and the order quantity.
            Log.e(TAG, "价格计算有错误," + exception.getMessage());
            exception.printStackTrace();
        }
    }

    // 获取该数量所在区间的折后批发总价，不在任何区间时返回-1
    private double getWholeSale(int num) {
        if (showLock) {
            return -1;
        }
        // Tier keys come in two forms. "low-high" is an inclusive range. A key of two
        // space-separated tokens is open-ended, with the second token as its lower bound. The
        // first entry that matches wins.
        Iterator<Map.Entry<String, Object>> iterator = productDetailPromoteBeen.getSkuPriceMap().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();

            String[] split = next.getKey().split("-");
            if (split.length == 2) {
                //00-00
                int low_num = Integer.parseInt(split[0]);
                int height_num = Integer.parseInt(split[1]);
                if (num >= low_num && num <= height_num) {
                    String price = next.getValue().toString();
                    // The tier price is discounted through getDisountPrice, passed through
                    // BigDecimalUtils.getRoundHalf and multiplied by num. For example, tier
                    // "10-49" at 100 with wholeDiscount 20 gives 80 per unit before getRoundHalf,
                    // and 12 units give 960 if that rounding leaves 80 unchanged.
                    return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(price, productDetailPromoteBeen))) * num;
                }
            } else {
                String[] splits = next.getKey().split(" ");
                if (splits.length == 2) {
                    if (num >= Integer.parseInt(splits[1])) {
                        String price = next.getValue().toString();
                        return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(price, productDetailPromoteBeen))) * num;
                    }
                } else return -1;
            }
        }

        return -1;
    }

    // 获取该数量所在区间的折后批发总价（不受showLock限制），不在任何区间时返回-1
    private double getWholeSaleJugeADPTips(int num) {

        // The same tier search as getWholeSale, but without the showLock check. Its only caller
        // runs with showLock set, so getDisountPrice applies the retail discount here.
        Iterator<Map.Entry<String, Object>> iterator = productDetailPromoteBeen.getSkuPriceMap().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();

            String[] split = next.getKey().split("-");
            if (split.length == 2) {
                //00-00
                int low_num = Integer.parseInt(split[0]);
                int height_num = Integer.parseInt(split[1]);
                if (num >= low_num && num <= height_num) {
                    String price = next.getValue().toString();
                    return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(price, productDetailPromoteBeen))) * num;
                }
            } else {
                String[] splits = next.getKey().split(" ");
                if (splits.length == 2) {
                    if (num >= Integer.parseInt(splits[1])) {
                        String price = next.getValue().toString();
                        return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(price, productDetailPromoteBeen))) * num;
                    }
                } else return -1;
            }
        }

        return -1;
    }

    // 获取该数量对应的折后批发单价，并标记是否批发
    private double getWholeSalePrice(int num) {
        if (showLock) {
            return -1;
        }
        // The wholesale flag is posted before the search. If no tier matches, a retail flag
        // follows, so subscribers receive both events in that order.
        sendGoodsIsWholesale(true);
        Iterator<Map.Entry<String, Object>> iterator = productDetailPromoteBeen.getSkuPriceMap().entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();

            String[] split = next.getKey().split("-");
            if (split.length == 2) {
                //00-00
                int low_num = Integer.parseInt(split[0]);
                int height_num = Integer.parseInt(split[1]);
                if (num >= low_num && num <= height_num) {
                    // Returns a unit price, not a line total. wholeDiscount is applied directly
                    // even when it is 0.
                    return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(next.getValue().toString(), wholeDiscount+"")));
                }
            } else {
                String[] splits = next.getKey().split(" ");
                if (splits.length == 2) {
                    if (num >= Integer.parseInt(splits[1])) {
                        return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(next.getValue().toString(), wholeDiscount+"")));
                    }
                } else return -1;
            }
        }
        // No tier matched, so the line is flagged as retail before the fallback below.
        sendGoodsIsWholesale(false);
        // 获取临界值
        Map.Entry<String, Object> firstPrice = productDetailPromoteBeen.getSkuPriceMap().entrySet().iterator().next();
        String[] firstPriceSplit = firstPrice.getKey().split("-");
        if (firstPriceSplit.length == 2) {
            int low_num = Integer.parseInt(firstPriceSplit[0]);
            int height_num = Integer.parseInt(firstPriceSplit[1]);
            if (num < low_num) {
                return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(productDetailPromoteBeen.getPrice(), productDetailPromoteBeen.getDiscountPercentage() + "")));
            }
        } else {
            String[] splits = firstPrice.getKey().split(" ");
            if (splits.length == 2) {
                if (num < Integer.parseInt(splits[1])) {
                    return Double.parseDouble(BigDecimalUtils.getRoundHalf(getDisountPrice(productDetailPromoteBeen.getPrice(), productDetailPromoteBeen.getDiscountPercentage() + "")));
                }

            }
        }

        // Reached when num is at or above the first entry's lower bound yet falls in no tier. The
        // retail flag has already been posted.
        return -1;
    }

    /**
     * 标记商品是否批发
     *
     * @param wholesale 是否批发
     */
    public void sendGoodsIsWholesale(boolean wholesale) {
        // The message carries 1 for wholesale and 0 for retail. One edit may post several of these
        // in a row from different branches.
        MessageGoods messageGoods = new MessageGoods(MessageGoods.JUDGE_IS_WHOLESALE, wholesale ? 1 : 0);
        EventBusUtils.getDefaultBus().post(messageGoods);
    }

}
