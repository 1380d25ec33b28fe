package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.EshopProductSettingBeen;
import com.ralsavan.country.data.bean.model.OrderCartModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeDataBean;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.message.MessageADPOparate;
import com.ralsavan.country.data.bean.model.message.MessageCouponsOpt;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.data.bean.model.message.MessageOrderPaymentResultOption;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.ADPTipsAlertDialog;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presentation.view.TouchyWebView;
import com.ralsavan.country.presenter.ProductDetailPresenter;
import com.right.oa.im.imactivity.ChatActivity;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product detail screen. It shows the supplier, the description web view and the pictures, builds
 * cart and fast-order requests from the selected SKUs, and keeps the locally stored favorite ids
 * in sync.
 */
public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {
    private static final String TAG;

    BabyPopWindow babyPopWindow1;

    @BindView(R.id.tx_supplier_name)
    TextView txSupplierName;
    @BindView(R.id.img_suppier)
    ImageView imgSuppier;
    @BindView(R.id.product_detail_pic_part_iv_collection)
    ImageView mIvCollection;

    private JSONObject jsonSum;
    private String goodsId;
    private String secondCat;
    private String secondCatId;


    private BadgeActionView mBavShopCart;
    private int shopCartCount;

    ArrayList<ProductDetailIntegrationPicBeen> picBeenList = new ArrayList<>();

    ArrayList<String> largeImageList;
    ArrayList<String> imageList;

    List skuidGoods_popup = new ArrayList();
    List skuidGoods_popup_air = new ArrayList();
    List selectGoods = new ArrayList();
    List selectGoodsNum = new ArrayList();
    List selectGoodsPrice = new ArrayList();
    List selectGoodsNum_popup = new ArrayList();
    List selectGoodsNum_popup_air = new ArrayList();
    StringBuffer sb_property_value = new StringBuffer(); //用来存储当前选择的货品的value，即要显示的属性
    List<ProductDetailPromoteBeen> promotionList = new ArrayList<>();

    public int goodsFromType = 0;//商品来源(GoogsFromType)
    public int isWholesale = 0;//是否是批发商品，默认非批发商品

    StringBuilder sbDeleteCategorys = new StringBuilder();


    @BindView(R.id.wv_goods_detail)
    TouchyWebView wvGoodsDetail;


    @Override
    public void updateSupplierInfo(JSONObject jsonObject) {
        String supplierName = jsonObject.getString("eshopName");
        String logo = jsonObject.getString("eshopLogo");
        PicassoUtils.setPicture2(this, logo, imgSuppier, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        txSupplierName.setText(supplierName);
    }

    @Override
    public void updateDescriptionInfo(JSONObject jsonObject) {
        String description = jsonObject.getJSONObject("goods").getString("description");
        // The description is shown as inline HTML decoded as UTF-8.
        wvGoodsDetail.loadData(description, "text/html; charset=UTF-8", "UTF-8");
    }

    @Override
    public void initPresenter(ProductDetailPresenter presenter) {
        mPresenter = new ProductDetailPresenter(this, this);
    }

    @Override
    public void onShopCartClicked(View view) {
        Log.v("onCreateOptionsMenu", "onShopCartClicked");
        mBavShopCart.show("" + shopCartCount);
    }

    @Override
    public LinearLayout inflateLinearView(ViewGroup rooView) {
        // attachToRoot is false, so the caller must add the view itself. The parent only supplies
        // the layout params.
        return (LinearLayout) getLayoutInflater().inflate(R.layout.productdetail_expand_collapse, rooView, false);
    }

    @Override
    public void onClicked(int position, ProductDetailIntegrationPicBeen mItem) {
        // The viewer gets one less than the clicked position, so position 1 opens the first
        // picture.
        toShowBigPicture(position - 1);
    }

    @Override
    public void receiveParameter() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goodsId");
        // goodsFromType falls back to 0 when the extra is missing.
        goodsFromType = intent.getIntExtra("goodsFromType", 0);
    }


    public void toRelatedActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(this, RelatedProductActivity.class);
        startActivity(intent);
    }

    public void toMailActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        if (jsonSum == null) {
            return;
        }
        String supplierUserId = jsonSum.getJSONObject("goods").getString("supplierUserId");
        if (supplierUserId != null) {
            // The id may come as a decimal or exponent string. toPlainString and the conversion to
            // long truncate it, so "1.23E+2" becomes 123. A non-numeric id makes BigDecimal throw
            // NumberFormatException.
            BigDecimal bigDecimal = new BigDecimal(supplierUserId);
            long supplier_user_id = Double.valueOf(Double.parseDouble(bigDecimal.toPlainString())).longValue();
            Intent intent = new Intent(this, SimpleContactSupplierActivity.class);
            intent.putExtra("supplierUserName", jsonSum.getJSONObject("goods").getString("supplierUserName"));
            intent.putExtra("companyName", "");
            intent.putExtra("supplierId", supplier_user_id + "");
            startActivity(intent);
        }
    }

    public void toChatActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        String supplierUserId = jsonSum.getJSONObject("goods").getString("supplierUserId");
        if (supplierUserId != null) {
            BigDecimal bigDecimal = new BigDecimal(supplierUserId);
            long supplier_user_id = Double.valueOf(Double.parseDouble(bigDecimal.toPlainString())).longValue();
            // The chat opens only for a non-zero supplier id and a logged-in user.
            if (supplier_user_id != 0 && CommonConstants.getUserInfoBean() != null) {
                Intent intent = new Intent(this, ChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("msgOwn", "" + supplier_user_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    public void toSupplierDetaileActivity() {
        String supplierUserId = jsonSum.getJSONObject("goods").getString("supplierUserId");
        if (supplierUserId == null)
            return;
        BigDecimal bigDecimal = new BigDecimal(supplierUserId);
        long supplier_user_id = Double.valueOf(Double.parseDouble(bigDecimal.toPlainString())).longValue();
        Intent intent = new Intent(this, SupplierDetailActivity.class);
        intent.putExtra("supplierId", supplier_user_id + "");
        startActivity(intent);
    }

    public void toShopCartActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        } else {
            Intent intent = new Intent(this, ShopCartActivity.class);
            startActivity(intent);
        }
    }

    public void toAdpActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(this, ADPMainActivity.class);
        startActivity(intent);
    }

    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void toAddCart() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        String userId = CommonConstants.getUserInfoBean().getId() + "";

        /**
         * skuid:数量:非抢购为1否则为0:库存
         * 多个用;分割
         */
        String cartInfo = collectCartInfo();
        if (cartInfo != null) {
            mPresenter.CommitShopCartInfo(userId, cartInfo);
        }
    }


    @Override
    public void toBuyNow() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }

        mPresenter.postExecuteTask2(new Runnable() {

            @Override
            public void run() {

                // The presenter's parsed data is filled from jsonSum only when it is still null,
                // so jsonSum must already be set before buying.
                if (mPresenter.orderSaleAttrValueIdsAndSkuMap == null) {
                    mPresenter.parseOrderSaleAttrValueIdsAndSkuMap(jsonSum.toJSONString());
                }

                if (mPresenter.goods == null) {
                    mPresenter.parseProductDetailGoods(jsonSum.getJSONObject("goods").toJSONString());
                }

                OrderFastMakeDataBean bean = mPresenter.buildOrderFastMakeDataIntegrateBean(promotionList, goodsFromType);


                // A null bean means no goods were chosen. The order screen opens only with a bean.
                if (bean == null) {
                    ToastUtils.show("Please select goods.");
                    return;
                }

                OrderFastMakeParamModel paramModel = new OrderFastMakeParamModel();

                List<OrderCartModel> cartModels = new ArrayList<>();

                // Only the skuId, the rush flag and the quantity of each cart entry reach the
                // order parameters.
                for (OrderFastMakeDataBean.CartsBean cartsBean : bean.getCarts()) {
                    OrderCartModel orderCartModel = new OrderCartModel();
                    orderCartModel.setSkuId(cartsBean.getSkuId());
                    orderCartModel.setIsRush(cartsBean.getIsRush());
                    orderCartModel.setGoodsQuantity(cartsBean.getGoodsQuantity());

                    cartModels.add(orderCartModel);
                }

                paramModel.setCarts(cartModels);
                paramModel.setSupplierId(bean.getSupplierId());
                paramModel.setUserId(bean.getUserId());
                paramModel.setGoodsFromType(bean.getGoodsFromType());

                Intent intent = OrderMakeMainV2Activity.newFastOrderMakeIntent(ProductDetailActivity.this, paramModel);
                startActivity(intent);
            }
        });
    }

    /**
     * 提交预购物车信息
     */
    public void toPreAddCart() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // At least one sku must be picked in either popup list before anything is sent.
        if (skuidGoods_popup.size() == 0 && skuidGoods_popup_air.size() == 0) {
            ToastUtils.show("The number of Goods must be more than 0!");
            return;
        } else {
            String userId = CommonConstants.getUserInfoBean().getId() + "";
            mPresenter.CommitPreShopCartInfo(userId, collectPreOrderCartInfo());
        }
    }

    @Override
    public List<ProductDetailPromoteBeen> getPromotionList() {
        return promotionList;
    }

    /**
     * skuid:数量:非抢购为1否则为0:库存
     * 多个用;分割
     */

    private String collectCartInfo() {
        StringBuffer sb_cartInfo = new StringBuffer();
        int selectNum = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            if (promotionList.get(i).getSelectNumber() == 0)
                continue;
            selectNum = selectNum + promotionList.get(i).getSelectNumber();
            int isFlash = promotionList.get(i).getIsFlash() == 0 ? 1 : 0;
            // The segment is skuId:quantity:flag:stock, ending in ';'. The flag is 1 when
            // getIsFlash() is 0 and 0 otherwise. Any decimal part of the id and stock is cut off,
            // so sku "1024.0", quantity 2, isFlash 0 and stock "50.0" give "1024:2:1:50;".
            sb_cartInfo.append(promotionList.get(i).getSkuId().split("\\.")[0]).append(":")
                    .append(promotionList.get(i).getSelectNumber()).append(":")
                    .append(isFlash).append(":")
                    .append(promotionList.get(i).getSkuStock().split("\\.")[0]).append(";");
        }
        // A null result tells toAddCart not to commit. It happens when every promotion has a
        // selected quantity of 0, including an empty promotion list.
        if (selectNum == 0) {
            ToastUtils.show("The number of Goods must be more than 0!");
            return null;
        }

        LoggerUtils.d(TAG, "cart info : " + sb_cartInfo.toString());
        LoggerUtils.d(TAG, "promotionList : " + GsonUtils.fromJsonObjectToJsonString(promotionList, true));

        return sb_cartInfo.toString();
    }


    /**
     * 拼接预购物车信息：skuid:数量:0或1:1，多个用;分割
     */
    private String collectPreOrderCartInfo() {
        StringBuffer sb_cartInfo = new StringBuffer();
        for (int i = 0; i < skuidGoods_popup.size(); i++) {
            // The two popup list pairs must stay index-aligned, each sku with its quantity.
            // Entries from the plain lists get flag 0 and those from the "_air" lists flag 1. The
            // last field is always 1.
            sb_cartInfo.append(skuidGoods_popup.get(i) + ":" + selectGoodsNum_popup.get(i) + ":0:1;");
        }
        for (int i = 0; i < skuidGoods_popup_air.size(); i++) {
            sb_cartInfo.append(skuidGoods_popup_air.get(i) + ":" + selectGoodsNum_popup_air.get(i) + ":1:1;");
        }

        return sb_cartInfo.toString();
    }

    @Override
    public void initWebview() {
        wvGoodsDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvGoodsDetail.getSettings().setJavaScriptEnabled(true);
        wvGoodsDetail.getSettings().setAllowFileAccess(false);
        wvGoodsDetail.getSettings().setAllowFileAccessFromFileURLs(false);
        wvGoodsDetail.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvGoodsDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        wvGoodsDetail.getSettings().setUseWideViewPort(true);
        wvGoodsDetail.getSettings().setBuiltInZoomControls(true);
        wvGoodsDetail.getSettings().setSupportZoom(true);

        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        // Only 120 dpi gets CLOSE and 160 gets MEDIUM. Every other density, higher ones included,
        // gets FAR, so the MEDIUM set above is always replaced.
        if (mDensity == 120) {
            zoomDensity = WebSettings.ZoomDensity.CLOSE;
        } else if (mDensity == 160) {
            zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        } else {
            zoomDensity = WebSettings.ZoomDensity.FAR;
        }
        wvGoodsDetail.getSettings().setDefaultZoom(zoomDensity);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    @Override
    public void changeWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.gravity = Gravity.BOTTOM;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dim flag is cleared only when the alpha is exactly 1, which returns the window to
        // full opacity. Any other value keeps the background dimmed.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public LinearLayout inflatePropertyLinearlayout() {
        // With no parent, the root layout params from the XML are not applied.
        return (LinearLayout) getLayoutInflater().inflate(R.layout.product_detail_property, null);
    }

    @Override
    protected void initRxBus(Bundle savedInstanceState) {
        super.initRxBus(savedInstanceState);

        FrameApplication.getInstance().getAppRxBus().toObserverable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) {
                Log.e("ProductDetail", "收到消息类型-->" + (MessageOrderPaymentResultOption.isCurrentType(event)));
                if (MessageOrderPaymentResultOption.isCurrentType(event)) {
                    MessageOrderPaymentResultOption messagePaymentResult = MessageOrderPaymentResultOption.transformToCurrentType(event);

                    int paymentResultOption = messagePaymentResult.paymentResultOption;
                    // Only options 0 and 1 close this screen. Other payment results leave it open.
                    if (paymentResultOption == 0 || paymentResultOption == 1) {
                        //退出支付结果界面，结束产品详情界面
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public int getTotalNum(int isRush) {
        int num = 0;
        String property = sb_property_value.toString();//当前选择属性的值

        int select = selectGoods.indexOf(property);

        for (int i = 0; i < selectGoodsNum.size(); i++) {
            // When isRush is non-zero, the entry whose key equals the current property text is
            // left out of the total. When the text matches no entry, every entry is counted.
            if (select != -1 && (i == select && isRush != 0))
                continue;
            else {
                num = num + (int) selectGoodsNum.get(i);
            }
        }
        return num;
    }

    @Override
    public Double getTotalPrice(int isRush) {
        double price = 0.0;

        String property = sb_property_value.toString();//当前选择属性的值

        int select = selectGoods.indexOf(property);

        for (int i = 0; i < selectGoodsNum.size(); i++) {
            if (select != -1 && (i == select && isRush != 0))
                continue;

            // The raw lists are cast by index, so selectGoodsPrice must hold Doubles and
            // selectGoodsNum Integers, and the price list must be at least as long as the quantity
            // list. A different element type throws ClassCastException.
            BigDecimal bigDecimal = new BigDecimal((double) selectGoodsPrice.get(i));
            price = price + bigDecimal.doubleValue() * ((int) selectGoodsNum.get(i));
        }
        // The sum goes through its decimal string so BigDecimal sees the printed value, not the
        // binary expansion of the double. It is rounded half-up to 2 places and then to 0, so
        // 12.345 becomes 12.35 and then 12, while 12.495 becomes 12.50 and then 13.
        BigDecimal bigDecimal = new BigDecimal(price + "");
        BigDecimal b = new BigDecimal(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        return Double.parseDouble(b.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Override
    public ParseSingleUserInfoBean judgeAdpAndLoginStatus() {
        boolean isReturn = mPresenter.checkUserLogin(new Runnable() {
            @Override
            public void run() {

            }
        });

        // Returns the user's ADP info when logged in and null otherwise.
        if (isReturn) {
            //登录成功
            return mPresenter.getUserAdpInfo();

        } else {
            // 用户未登录
            return null;
        }
    }


    public void toShowBigPicture(int p) {
        if (imageList == null) {
            imageList = new ArrayList<String>();
        }
        if (largeImageList == null) {
            largeImageList = new ArrayList<String>();
        }
        // Both lists are rebuilt from picBeenList on every call, so the thumbnail and large-image
        // lists line up with the position passed in.
        imageList.clear();
        largeImageList.clear();

        for (ProductDetailIntegrationPicBeen been : picBeenList) {
            imageList.add(been.getImgUrl());
            largeImageList.add(been.getBigImgUrl());
        }
        Intent intent = new Intent(this, ShowBigImageActivity.class);
        intent.putStringArrayListExtra("largeimagelist",
                largeImageList);

        intent.putExtra("position", p);
        intent.putStringArrayListExtra("imagelist",
                imageList);

        startActivity(intent);
    }

    /**
     * 收藏商品
     */
    @Override
    public void updateCollection(BaseResultBean baseResultBean) {
        // Code 1 marks the goods as favorited and stores its id. Code 0 with exactly "Record
        // existed." only shows a toast, and any other result changes nothing.
        if (baseResultBean != null) {
            if (baseResultBean.getCode() == 1) {
                ToastUtils.show(getString(R.string.collect_success));
                mIvCollection.setImageResource(R.drawable.toolbar_icon_favorite_pre);
                saveCollectionIds(goodsId, 0);
            } else if (baseResultBean.getCode() == 0 && baseResultBean.getMessage().equals("Record existed.")) {
                ToastUtils.show("There is record before.");
            }
        }
    }

    @Override
    public void updateEshopSettingView(EshopProductSettingBeen before) {
        BabyPopWindow bs;
        if (before != null && before.getEshopSetting() != null) {
            // The minimum home-delivery amount is passed as text. Without a shop setting the popup
            // gets an empty string. The window is dimmed to half alpha before the popup shows.
            bs = new BabyPopWindow(this, before.getEshopSetting().getMinOrderAmountForHomeDelivery() + "");
        } else {
            bs = new BabyPopWindow(this, "");
        }

        changeWindowAlpha(0.5f);
        bs.showAsDropDown(mRootView);
    }

    /**
     * 取消收藏
     */
    @Override
    public void updateDeleteCollection(BaseResultBean baseResultBean) {
        // A null result shows the failure toast. A non-null result with a code other than 1
        // changes nothing.
        if (baseResultBean != null) {
            if (baseResultBean.getCode() == 1) {
                ToastUtils.show(getString(R.string.goods_delete_sucsecc));
                mIvCollection.setImageResource(R.drawable.navigationbar_icon_favorite_nor);
                saveCollectionIds(goodsId, 1);
            }
        } else {
            ToastUtils.show(getString(R.string.discover_fragment_toast_uninstall_failure));
        }
    }

    /**
     * 保存(favorite为0)或移除已收藏商品的id
     */
    public void saveCollectionIds(String id, int favorite) {
        SharedPreferences sp = mPresenter.getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        String goods = sp.getString("goods", "");
        if (favorite == 0) {
            if (TextUtils.isEmpty(goods)) {
                editor.putString("goods", id);
                editor.commit();
            } else {
                editor.putString("goods", goods + "," + id);
                editor.commit();
            }
        } else if (!TextUtils.isEmpty(goods) && goods.contains(id)) {
            // The stored value is a comma-joined id list. Removing a middle id also drops the
            // comma after it: removing "34" from "12,34,56" gives index 3, 3 + 2 = 5 < 8, so the
            // result is "12," + "56" = "12,56". When the id reaches the end, only the text before
            // its start is kept.
            int lenth = id.length();
            int index = goods.indexOf(id);
            if (lenth + index >= goods.length()) {
                editor.putString("goods", goods.substring(0, index));
            } else {
                editor.putString("goods", goods.substring(0, index) + goods.substring(index + lenth + 1, goods.length()));
            }

            editor.commit();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetCoupon(MessageCouponsOpt msgOpt) {
        // Type 1 fetches the coupon only for a logged-in user. Type 4 always opens login.
        switch (msgOpt.type) {
            case 1:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                } else {
                    mPresenter.getCoupon(msgOpt.couponId);
                }

                break;
            case 4:
                toLoginActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnGetIsWholesale(MessageGoods goods) {
        switch (goods.type) {
            // Only type 17 messages change the wholesale flag. Every other type is ignored.
            case 17:
                isWholesale = goods.isWholesale;
                break;
            default:

                break;
        }
    }


    /**
     * 添加ADP
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageADP(MessageADPOparate event) {
        Log.e(TAG, "收到消息---》" + event.type);
        switch (event.type) {
            case 1:
                // Without category size data the ADP dialog is not shown at all.
                if (mPresenter.categorySizeEntity.getData() == null) {
                    return;
                }
                ADPTipsAlertDialog titleMenu = new ADPTipsAlertDialog(this);
                titleMenu.setMessage(StringUtils.getResourceString(R.string.sorry_adp_contain, secondCat));
                titleMenu.setBean(mPresenter.categorySizeEntity);
                titleMenu.setActionListener(new ADPTipsAlertDialog.OnActionListener() {
                    @Override
                    public void onActionYes(ADPTipsAlertDialog basicAlertDialog) {
                        // Each type 0 event appends "id,", so the trailing comma is stripped here:
                        // "5,9," is sent as "5,9". An empty builder is sent as null.
                        String deleteCategoryIds = StringUtils.isEmpty(sbDeleteCategorys.toString()) ? null : sbDeleteCategorys.toString().substring(0, sbDeleteCategorys.toString().length() - 1);
                        mPresenter.addAdpCategorys(secondCatId, deleteCategoryIds);
                        basicAlertDialog.dismiss();
                        babyPopWindow1.dissmiss();
                    }

                    @Override
                    public void onActionNo(ADPTipsAlertDialog basicAlertDialog) {
                        basicAlertDialog.dismiss();
                    }
                });
                titleMenu.show();
                break;
            case 0:
                sbDeleteCategorys.append(event.deleteCategoryListBean.getId()).append(",");
                break;
        }
    }

}
