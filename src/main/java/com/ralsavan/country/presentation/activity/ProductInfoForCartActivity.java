/*
 * Shows a bottom sheet for one product where the user picks a quantity for each SKU, then either
 * adds the picks to the cart or places a group deal order right away. ProductDetailPresenter loads
 * the product detail, and updataAllView stores it in jsonSum. getAllGoodsInfoList then turns it
 * into one ProductDetailPromoteBeen row per SKU in promotionList, and PromotionPopupWindowAdapter
 * shows and edits those rows. On submit, collectCartInfo turns the chosen quantities into a
 * "skuId:qty:isRush:stock;" string. toAddCart sends that string to the presenter, while toBuyNow
 * parses it back into OrderCartModel entries for the fast order screen. jsonSum, promotionList and
 * the running stock total are shared by these steps, so the detail must be loaded before any row
 * is built or any order is submitted.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.AdpBeen;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.EshopProductSettingBeen;
import com.ralsavan.country.data.bean.model.OrderCartModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.ProductDetailUpdateComparator;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.bean.model.SocialCommentBeen;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageCartCount;
import com.ralsavan.country.data.bean.model.message.MessageCartOpt;
import com.ralsavan.country.framework.ui.base.BaseCompatActivity;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.PromotionPopupWindowAdapter;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;
import com.ralsavan.country.presenter.ProductDetailPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for picking per-SKU quantities of one product and adding them to the cart. It reuses the
 * product detail presenter and contract, so many View callbacks are empty or return null/0/false
 * here; only the cart path and a group deal's buy now are filled in.
 */
public class ProductInfoForCartActivity extends BaseCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {

    /**
     * Keys used both as Intent extras and as saved state Bundle keys, so a restored screen reads
     * the same names it was started with.
     */
    private static final String TAG_GOODS_ID = "TAG_GOODS_ID";
    private static final String TAG_RUSH_BUY_ID = "TAG_RUSH_BUY_ID";
    private static final String TAG_RUSH_SKU_ID = "TAG_RUSH_SKU_ID";
    private static final String TAG_GROUP_ACTIVITY_ID = "TAG_GROUP_ACTIVITY_ID";
    private static final String TAG_GROUP_JOIN_ID = "TAG_GROUP_JOIN_ID";
    /**
     * Each id falls back to -1 when the Intent lacks it and to 0 when a saved Bundle lacks it.
     */
    private Long goodsId;
    private Long rushBuyId;
    private Long skuId;

    /**
     * Carries only the goods id; with no group activity extra the submit button keeps its
     * add-to-cart behaviour.
     */
    public static Intent newStartInent(Context context, Long goodsId){
        Intent intent = new Intent(context, ProductInfoForCartActivity.class);
        intent.putExtra(TAG_GOODS_ID, goodsId);
        return intent;
    }

    /**
     * 团购：发起活动activityId的新团（joinId为0）或参加joinId这个团，所选的SKU和数量直接下团购单
     */
    public static Intent newStartInentForGroupDeal(Context context, Long goodsId, long activityId, long joinId){
        // Builds on newStartInent so the goods id is set too; it is the mere presence of
        // TAG_GROUP_ACTIVITY_ID, not its value, that initView and onViewClicked test to switch to
        // buy now, so even an activityId of 0 switches.
        return newStartInent(context, goodsId).putExtra(TAG_GROUP_ACTIVITY_ID, activityId).putExtra(TAG_GROUP_JOIN_ID, joinId);
    }

    /**
     * The rush buy id and SKU id are kept in fields and carried across saved state together with
     * the goods id.
     */
    public static Intent newStartInentForFlashSale(Context context, Long goodsId, Long rushBuyId, Long skuId){
        Intent intent = new Intent(context, ProductInfoForCartActivity.class);
        intent.putExtra(TAG_GOODS_ID, goodsId);
        intent.putExtra(TAG_RUSH_BUY_ID, rushBuyId);
        intent.putExtra(TAG_RUSH_SKU_ID, skuId);
        return intent;
    }

    @Override
    public int getIsWholeSale() {
        return 0;
    }

    @Override
    public int getTotalNum(int num) {
        return 0;
    }


    @Override
    protected String getLoggerTag() {
        return ProductInfoForCartActivity.class.getSimpleName();
    }


    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_product_info_for_cart;
    }

    @Override
    protected boolean isBaseCustomLayoutCompatActivity() {
        return true;
    }

    @Override
    public TextView inflatTextview() {
        return null;
    }

    @Override
    public LinearLayout inflatePropertyLinearlayout() {
        return null;
    }

    @Override
    public void initWebview() {

    }

    /**
     * Running total of available quantity, added to by setRushDoBeen and setDiscountOrNotGoods for
     * every row they build; only whether it is above zero matters, deciding the sold-out label
     * (rows with stock "0" and "3" give 3, so the label is hidden).
     */
    private double stock=0;


    @Override
    protected void initNavigator(Bundle savedInstanceState) {


    }

    /**
     * get customer rush buy id
     * @return
     */
    @Override
    public JSONObject getRushBuyDto() {
        return null;
    }

    @Override
    public void initPresenter(ProductDetailPresenter presenter) {

    }

    @Override
    protected void initCustomLayout(Bundle savedInstanceState) {
        super.initCustomLayout(savedInstanceState);
        // Sets the layout itself, so the ButterKnife binding in initView finds these views.
        setContentView(getMainContentLayoutId());
    }

    /**
     * judge user is adp or not and is login or not
     */
    @Override
    public ParseSingleUserInfoBean judgeAdpAndLoginStatus() {

        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before tvAddCart is used below and before any presenter callback
        // touches the bound views.
        ButterKnife.bind(this);
        // The presenter is created here with this activity as its view; initPresenter is left
        // empty.
        mPresenter = new ProductDetailPresenter(this,this);

        // A saved Bundle takes priority over the Intent so that recreation keeps the ids.
        if(savedInstanceState != null){
            goodsId = savedInstanceState.getLong(TAG_GOODS_ID);
            rushBuyId = savedInstanceState.getLong(TAG_RUSH_BUY_ID);
            skuId = savedInstanceState.getLong(TAG_RUSH_SKU_ID);
        }else{
            goodsId = getIntent().getLongExtra(TAG_GOODS_ID, -1);
            rushBuyId = getIntent().getLongExtra(TAG_RUSH_BUY_ID, -1);
            skuId = getIntent().getLongExtra(TAG_RUSH_SKU_ID, -1);
        }
        // The mode comes from the Intent, not the Bundle; for a group deal the button label
        // becomes buy now.
        if (getIntent().hasExtra(TAG_GROUP_ACTIVITY_ID)) {
            tvAddCart.setText(R.string.buy_now);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putLong unboxes the Long fields, which initView always assigns before the activity can
        // be saved.
        outState.putLong(TAG_GOODS_ID, goodsId);
        outState.putLong(TAG_RUSH_BUY_ID, rushBuyId);
        outState.putLong(TAG_RUSH_SKU_ID, skuId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The id is sent as a string, "-1" when no goods id was passed; this screen consumes the
        // loaded detail in updataAllView.
        mPresenter.getProductDetailInfo(goodsId+"", screenWidth);
    }

    /**
     * judge goods or has Sale property
     * @param jsonObjectGoodsInfo
     * @return
     */
    @Override
    public boolean isSaleProperty(JSONObject jsonObjectGoodsInfo) {
        // A product has sale attributes only when defaultSkuAttrValueIds is non-empty and not
        // "meanless"; "meanless" is the key of the single entry in saleAttrValueIdsAndSkuMap for
        // products without SKUs, so null, "" and "meanless" all return false.
        if(!TextUtils.isEmpty(jsonObjectGoodsInfo.getString("defaultSkuAttrValueIds"))){
            if(jsonObjectGoodsInfo.getString("defaultSkuAttrValueIds").equals("meanless")){
                return false;
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * judge goods or not have Number
     * @param nun
     * @return
     */
    @Override
    public String judgeGoodsNum(int nun) {
        return null;
    }

    /**
     * commit cart goods
     */
    @Override
    public void clickDoneCart() {

    }

    @Override
    public void editDoneOk(double fee, String destination) {

    }

    @Override
    public Double getTotalPrice(int num) {
        return null;
    }

    @Override
    public void exchangeDes() {

    }

    @Override
    public void exchangeSpecific() {

    }

    @BindView(R.id.ll_amount_info)
    RelativeLayout llAmountInfo;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_amount_tx)
    TextView tvAmountTx;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_loading_page)
    LinearLayout llLoadingPage;


    /**
     * ll_container is bound to this handler but has no case, so a tap on it does nothing.
     */
    @OnClick({R.id.iv_close, R.id.v_empty, R.id.tv_add_cart, R.id.ll_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the empty area or the close icon dismisses the sheet without submitting
            // anything.
            case R.id.v_empty:
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_add_cart:
                // The submit step is wrapped in a Runnable handed to the presenter's flash sale
                // check, so the presenter decides when cart or order submission runs.
                mPresenter.checkForFlashSaleBeforeAddCartOrBuyNow(new Runnable() {
                    @Override
                    public void run() {
                        // Same key-presence test as initView: a group deal orders immediately,
                        // otherwise the picks go to the cart.
                        if (getIntent().hasExtra(TAG_GROUP_ACTIVITY_ID)) {
                            toBuyNow();
                        } else {
                            ProductInfoForCartActivity.this.toAddCart();
                        }
                    }
                });
                break;
        }
    }

    /**
     * buy now：团购的下单，所选的各SKU（collectCartInfo的"skuId:数量:闪购:库存;"）带上团购的活动或所参加的团
     */
    @Override
    public void toBuyNow() {
        // A null result means nothing was picked; collectCartInfo has already shown the toast.
        String cartInfo = collectCartInfo();
        if (cartInfo == null) {
            return;
        }
        // A join id of 0 (also the default) means the user starts a new group rather than joining
        // one.
        long joinId = getIntent().getLongExtra(TAG_GROUP_JOIN_ID, 0);
        List<OrderCartModel> carts = new ArrayList<>();
        // Reverses collectCartInfo: "1001:2:1:15;" splits into "1001", "2", "1", "15"; the
        // trailing empty piece is dropped by split, and the stock field is not used here.
        for (String line : cartInfo.split(";")) {
            String[] item = line.split(":");
            OrderCartModel cart = new OrderCartModel();
            cart.setSkuId(Long.parseLong(item[0]));
            cart.setGoodsQuantity(Integer.parseInt(item[1]));
            // Field 2 is 1 for rush rows (isFlash 0) and 0 otherwise.
            cart.setIsRush(Integer.parseInt(item[2]));
            cart.setActivityId(getIntent().getLongExtra(TAG_GROUP_ACTIVITY_ID, 0));
            // Initiator flag is 1 only when starting a new group (joinId 0).
            cart.setIsInitiator(joinId == 0 ? 1 : 0);
            cart.setJoinId(joinId);
            carts.add(cart);
        }
        OrderFastMakeParamModel paramModel = new OrderFastMakeParamModel();
        paramModel.setCarts(carts);
        // Reads the logged-in user's id, so a user must be set in CommonConstants.
        paramModel.setUserId(CommonConstants.getUserInfoBean().getId());
        // Needs jsonSum, so it only works after updataAllView has stored the product detail.
        paramModel.setSupplierId(jsonSum.getJSONObject("goods").getLongValue("supplierUserId"));
        startActivity(OrderMakeMainV2Activity.newFastOrderMakeIntent(this, paramModel));
        // The sheet closes once the order screen has been started.
        finish();
    }


    /**
     * Created once in inflatePromotionView and kept; it holds the promotionList object itself,
     * which is later cleared and refilled rather than replaced.
     */
    PromotionPopupWindowAdapter promotionPopupWindowAdapter;

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Override
    public void updatePicInfo(JSONObject jsonObject) {
        if(promotionList.size()>0){
            PicassoUtils.setPicture2(this,promotionList.get(0).getThumbUrl(),ivGoodsImage,R.drawable.icon_default_ken,R.drawable.icon_default_ken);
            tvGoodsName.setText(promotionList.get(0).getGoodsName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateQuantityAmount(MessageCartOpt messageCartOpt) {
        int type = messageCartOpt.type;
    }


    /**
     * get goods type and create different viewitem
     * @param jsonObject
     */
    @Override
    public void updateDescriptionInfo(JSONObject jsonObject) {

    }

    @Override
    public void updateAdpView(AdpBeen adpBeen) {

    }

    /**
     * get linearLayout which is different number
     */
    @Override
    public LinearLayout inflateLinearView(ViewGroup vp) {
        return null;
    }


    /**
     * Latest cart item count reported by the server after an add.
     */
    private int shopCartCount;


    /**
     * check goods save cart success
     * @param result
     */
    @Override
    public void updateCommitShopCart(ShopCartSuccessBeen result) {
        // Success path of CommitShopCartInfo: the count is saved under "cartCount" in the
        // presenter's SharedPreferences with a synchronous commit, broadcast as MessageCartCount
        // so other screens can refresh their badge, and then the sheet closes.
        ToastUtils.show(getString(R.string.add_suucess_tx));
        shopCartCount = result.getCartNum();
        SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
        editor.putInt("cartCount", shopCartCount);
        editor.commit();
        // onShopCartClicked has an empty body in this class, so this call changes nothing here.
        onShopCartClicked(null);
        EventBusUtils.getDefaultBus().post(new MessageCartCount(shopCartCount));
        finish();
    }


    /**
     * enter cart page
     * @param view
     */
    @Override
    public void onShopCartClicked(View view) {

    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public void checkFailed(Throwable e) {

    }


    /**
     * get save cart goods info to comput view advert
     */
    @Override
    public void updatePreCommitShopCart(ShopCartSuccessBeen result) {

    }

    @Override
    public void onCollectionClicked(View view) {

    }

    /**
     * get goods shop info
     *
     * @param jsonObject
     */
    @Override
    public void updateSupplierInfo(JSONObject jsonObject) {

    }

    /**
     * get goods info which is formal
     *
     * @param jsonObject
     */
    @Override
    public void updateFormalInfo(JSONObject jsonObject) {

    }

    /**
     * get goods info which is no formal ,Retract
     *
     * @param jsonObject
     */
    @Override
    public void updateNoFormalInfo(JSONObject jsonObject, String key) {

    }


    @Override
    public void updateLogisticFeeInfo(JSONObject jsonObject) {

    }

    /**
     * judge all gooods is same，to create listview
     */
    private boolean isShowAdpLock;
    /**
     * The adapter gets tvQuantity and tvAmount so it can refresh the totals as quantities change,
     * and it gets isShowAdpLock when it is created, so that flag must be computed first.
     */
    private void inflatePromotionView() {
        if(promotionPopupWindowAdapter==null){
            promotionPopupWindowAdapter = new PromotionPopupWindowAdapter(promotionList, this, tvQuantity, tvAmount, isShowAdpLock, 0, null, null);
        }

        // The layout manager and adapter are reattached on every call, while the adapter instance
        // is reused.
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        rvItems.setAdapter(promotionPopupWindowAdapter);
    }




    /**
     * get purchase info which is different
     */
    List<ProductDetailPromoteBeen> promotionList;
    /**
     * Full product detail response; every row builder reads its "goods" and
     * "saleAttrValueIdsAndSkuMap" objects.
     */
    private JSONObject jsonSum;

    {
        // Instance initializer, so the list exists before any callback and getPromotionList never
        // returns null.
        promotionList = new ArrayList<>();
    }

    /**
     * Rebuilds the rows from scratch: a product without sale attributes gets one row, a rush row
     * when goods.rushBuyDto exists and otherwise the "meanless" entry; a product with attributes
     * gets one row per map entry, each a rush row only if that SKU has its own rushBuyDto.
     */
    private void getAllGoodsInfoList(JSONObject jsonObject) {
        promotionList.clear();
        if (!isSaleProperty(jsonObject)) {
            if(jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto")!=null){
                promotionList.add(setRushDoBeen(jsonSum.getJSONObject("goods")));
            }else{
                promotionList.add(setDiscountOrNotGoods(jsonObject, "meanless"));
            }
        } else {
            // The map is converted to a LinkedHashMap only to get its keys; each key is then used
            // to look up the entry in the fastjson object again.
            for (Object keyOb : GsonUtils.fromJsonStringToJsonObject(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").toString(), LinkedHashMap.class).keySet()) {
                if(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject((String)keyOb).getJSONObject("rushBuyDto")!=null){
                    promotionList.add(setRushDoBeen(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject((String)keyOb)));
                }else{
                    // Passes jsonSum where the branch above used jsonObject; updataAllView passes
                    // jsonSum itself, so both refer to the same object.
                    promotionList.add(setDiscountOrNotGoods(jsonSum, (String) keyOb));
                }
            }
        }
        // Final row order is decided by ProductDetailUpdateComparator, whatever the map's key
        // order was.
        Collections.sort(promotionList,new ProductDetailUpdateComparator());

        // The sold-out label is shown only when the summed stock is zero or less.
        if(stock>0){
            sold_out.setVisibility(View.GONE);
        }
        else{
            sold_out.setVisibility(View.VISIBLE);
        }

    }

    @BindView(R.id.sold_out)
    TextView sold_out;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;



    /**
     * jsonObjectPre is either the goods object (single product) or one SKU entry; the goods object
     * has "id" and a SKU entry has "goodsId", hence the fallback. Rows built here get isFlash 0,
     * which collectCartInfo sends as a rush item.
     */
    private ProductDetailPromoteBeen setRushDoBeen(JSONObject jsonObjectPre) {
        JSONObject jsonObject = jsonObjectPre.getJSONObject("rushBuyDto");
        ProductDetailPromoteBeen productDetailPromoteBeen = new ProductDetailPromoteBeen();
        productDetailPromoteBeen.setGoodsId(jsonObjectPre.getLong("id")==null?jsonObjectPre.getLong("goodsId").toString():jsonObjectPre.getLong("id").toString());
        productDetailPromoteBeen.setRushBuyId(jsonObject.getLong("rushBuyId").toString());
        productDetailPromoteBeen.setSelectNumber(0);
        productDetailPromoteBeen.setIsFlash(0);
        productDetailPromoteBeen.setThumbUrl(jsonSum.getJSONObject("goods").getString("thumbUrl"));
        productDetailPromoteBeen.setMeasureUnit(getMeasureUnit());
        productDetailPromoteBeen.setGoodsName(jsonSum.getJSONObject("goods").getString("goodsName"));
        productDetailPromoteBeen.setPromotionPrice(jsonObject.getString("promotionPrice"));
        productDetailPromoteBeen.setMinRushQuantity(jsonObject.getIntValue("minRushQuantity"));
        productDetailPromoteBeen.setMaxRushQuantity(jsonObject.getIntValue("maxRushQuantity"));
        // Rush stock, wholesale rush stock and normal stock all add to the total: rushQuantity 5,
        // wholesaleRushQuantity 2 and skuStock "10" add 17.
        stock+=jsonObject.getDoubleValue("rushQuantity");

        stock+=jsonObject.getDoubleValue("wholesaleRushQuantity");
        productDetailPromoteBeen.setRushQuantity(jsonObject.getIntValue("rushQuantity"));

        productDetailPromoteBeen.setTimeLeft(jsonObject.getString("rushBuyTime"));

        // Tests jsonSum, not jsonObjectPre, so the branch follows the whole product's SKU mode.
        if (isSaleProperty(jsonSum)) {
            productDetailPromoteBeen.setPrice(jsonObjectPre.getString("skuPrice"));
            productDetailPromoteBeen.setSkuStock(jsonObjectPre.getString("skuStock"));
            // skuStock must be present and numeric, since Double.parseDouble throws on null or
            // malformed text.
            stock+=Double.parseDouble(jsonObjectPre.getString("skuStock"));
            productDetailPromoteBeen.setSkuPriceMap(jsonObjectPre.getJSONObject("skuPriceMap"));
            productDetailPromoteBeen.setSkuId(jsonObjectPre.getLong("skuId").toString());
        } else {
            productDetailPromoteBeen.setSkuStock(jsonSum.getJSONObject("goods").getString("goodsStock"));
            productDetailPromoteBeen.setPrice(jsonSum.getJSONObject("goods").getString("goodsPrice"));
            // A single product's SKU id and price map come from the "meanless" entry of the SKU
            // map.
            productDetailPromoteBeen.setSkuId(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject("meanless").getString("skuId"));
            productDetailPromoteBeen.setSkuPriceMap(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject("meanless").getJSONObject("skuPriceMap"));
            stock+=Double.parseDouble(jsonSum.getJSONObject("goods").getString("goodsStock"));
        }

        // The discount is optional and truncated by intValue, so 85.6 is stored as 85.
        if(jsonObject.getDouble("discountPercentage")!=null){
            productDetailPromoteBeen.setDiscountPercentage(jsonObject.getDouble("discountPercentage").intValue());
        }

        return productDetailPromoteBeen;
    }

    /**
     * if every goods is not rushbuy
     *
     * @param jsonObject
     * @param key
     * @return
     */
    private ProductDetailPromoteBeen setDiscountOrNotGoods(JSONObject jsonObject, String key) {

        // Builds a non-rush row from the map entry under key; key is "meanless" for a product
        // without sale attributes.
        ProductDetailPromoteBeen productDetailPromoteBeen = new ProductDetailPromoteBeen();
        productDetailPromoteBeen.setSkuId(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuId"));
        productDetailPromoteBeen.setGoodsId(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("goodsId"));
        // A missing SKU name becomes an empty string.
        productDetailPromoteBeen.setSkuName(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuName") == null ? "" : jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuName"));
        /**
         *  0 - rush buy
         *  1 - promotion
         *  2 - wholesale
         */
        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1) {
            // goods.isDiscount must be present, since intValue is called on it; 1 marks the row as
            // promotion, any other value as wholesale.
            productDetailPromoteBeen.setIsFlash(1);
        } else {
            productDetailPromoteBeen.setIsFlash(2);
        }
        // Stock comes from the SKU entry in SKU mode, else from goodsStock, and either way is
        // added to the running total.
        if (isSaleProperty(jsonSum)) {
            productDetailPromoteBeen.setSkuStock(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuStock"));
            stock+=Double.parseDouble(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuStock"));
        } else {
            productDetailPromoteBeen.setSkuStock(jsonSum.getJSONObject("goods").getString("goodsStock"));
            stock+=Double.parseDouble(jsonSum.getJSONObject("goods").getString("goodsStock"));
        }
        productDetailPromoteBeen.setSelectNumber(0);
        productDetailPromoteBeen.setGoodsName(jsonSum.getJSONObject("goods").getString("goodsName"));
        productDetailPromoteBeen.setThumbUrl(jsonSum.getJSONObject("goods").getString("thumbUrl"));
        productDetailPromoteBeen.setMeasureUnit(getMeasureUnit());
        // The "meanless" row uses the goods price; real SKUs use their own skuPrice.
        if (key.equals("meanless")) {
            productDetailPromoteBeen.setPrice(jsonObject.getJSONObject("goods").getString("goodsPrice"));
        } else {
            productDetailPromoteBeen.setPrice(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuPrice"));
        }
        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jsonObject.getJSONObject("goods").getString("discount") != null) {
            // The discount text is cut at the decimal point before parsing, so "85.0" becomes 85.
            productDetailPromoteBeen.setDiscount(Integer.parseInt(jsonObject.getJSONObject("goods").getString("discount").split("\\.")[0]));
        }
        if (jsonSum.getJSONObject("goods").getString("wholesaleDiscount") != null) {
            // Checks wholesaleDiscount on jsonSum but parses it from jsonObject; the calls shown
            // pass the same object. "90.5" becomes 90.
            productDetailPromoteBeen.setWholesaleDiscount(Integer.parseInt(jsonObject.getJSONObject("goods").getString("wholesaleDiscount").split("\\.")[0]));

        }
        // the discount rows show the SKU's market price (the adapter reads it for every priceType)
        productDetailPromoteBeen.setMarketPrice(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("marketPrice"));
        // The price map is optional and is only set when the entry has one.
        if(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap") !=null){
            productDetailPromoteBeen.setSkuPriceMap(jsonObject.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap"));
        }
        return productDetailPromoteBeen;
    }

    /**
     * get goods unit
     *
     * @return
     */
    private String getMeasureUnit() {
        // Unit text shared by every row, read from the goods object.
        return jsonSum.getJSONObject("goods").getString("measureUnit");
    }

    /**
     * add cart and get save goodsNum
     */
    @Override
    public void toAddCart() {
        // Needs a logged-in user, since getUserInfoBean is read without a null check.
        String user = CommonConstants.getUserInfoBean().getId()+"";
        String cartInfo = collectCartInfo();
        if(cartInfo!=null){
            // Nothing is sent when nothing was picked; on success the presenter's result arrives
            // in updateCommitShopCart.
            mPresenter.CommitShopCartInfo(user, cartInfo);
        }
    }

    /**
     * get goods data
     *
     * @return
     */
    @Override
    public List getSelectGoods() {
        return null;
    }

    /**
     * Encodes each picked row as "skuId:qty:isRush:stock;", cutting decimals off the id and stock.
     * SKU "1001.0" with 2 picked, isFlash 0 and stock "15.0" gives "1001:2:1:15;", and rows with 0
     * picked are left out.
     */
    private String collectCartInfo() {
        StringBuffer sb = new StringBuffer();
        int num = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            if (promotionList.get(i).getSelectNumber() != 0) {
                sb.append(promotionList.get(i).getSkuId().split("\\.")[0] + ":" + promotionList.get(i).getSelectNumber() + ":" + (promotionList.get(i).getIsFlash() == 0 ? 1 : 0)+":"+promotionList.get(i).getSkuStock().split("\\.")[0]+";");
                num += promotionList.get(i).getSelectNumber();
            }
        }
        // When the total picked is zero it shows a toast and returns null, and both callers then
        // stop.
        if (num == 0) {
            ToastUtils.show("The number of Goods must be more than 0!");
            return null;
        }
        LoggerUtils.d(getLoggerTag(), "cart info : " + sb.toString());
        // Logs the whole row list as formatted JSON.
        LoggerUtils.d(getLoggerTag(), "promotionList : " + GsonUtils.fromJsonObjectToJsonString(promotionList, true));
        return sb.toString();
    }

    @Override
    public List<ProductDetailPromoteBeen> getPromotionList() {
        // Returns the live list, so the adapter and presenter see the same rows this activity
        // encodes.
        return promotionList;
    }


    /**
     * get skuid in goods
     * @return
     */
    @Override
    public List getSkuidGoods() {
        return null;
    }

    @Override
    public List getSelectGoodsNum() {
        return null;
    }

    @Override
    public void receiveParameter() {

    }

    @Override
    public void updataAllView(JSONObject jo, int isWholeSale) {
        // Only a response whose code is present and neither "0" nor "0.0" is used. The order
        // matters: jsonSum is set first because every builder reads it, the lock flag is set
        // before the adapter is made, and the rows are built before the adapter and picture are
        // filled.
        if (jo != null && jo.getString("code") != null && (!jo.getString("code").equals("0") && !jo.getString("code").equals("0.0"))) {
            jsonSum = jo;
            // ADP product info is only requested for a logged-in user.
            if(CommonConstants.getUserInfoBean()!=null){
                mPresenter.getAdpProductInfo();
            }
            isShowAdpLock = showAdpLock(jsonSum);
            updateFormalInfo(jsonSum);
            getAllGoodsInfoList(jsonSum);
            inflatePromotionView();
            updatePicInfo(jsonSum);
        }
    }

    @Override
    public void setAdpViewGone() {

    }

    @Override
    public void setAdpViewVision() {

    }

    /**
     * Returns true (locked) for a null response. It returns false when the user is ADP and their
     * category ids contain the product's secondCatId, or when the user's VIP flag reads as true.
     * Example: isADP 1, categories containing "37", secondCatId "37" gives false.
     */
    @Override
    public boolean showAdpLock(JSONObject jo) {
        if(jo==null){
            return true;
        }else{
            String secondCatId = jo.getString("secondCatId");
            UserInfoBean userInfoBean = CommonConstants.getUserInfoBean();
            if(userInfoBean!=null&&userInfoBean.getIsADP()==1&&userInfoBean.getCategoryIds()!=null&&secondCatId!=null && userInfoBean.getCategoryIds().contains(secondCatId)){
                return false;
            }else if(userInfoBean!=null&&Boolean.valueOf(userInfoBean.getIsVip())){
                return false;
            }else{
                return true;
            }
        }

    }

    @Override
    public void updateEshopSettingView(EshopProductSettingBeen eshopProductSettingBeen) {

    }

    @Override
    public void unfollowSucces(BaseResultBean baseResultBean,int pos) {

    }

    @Override
    public void clickDoneBuy() {

    }

    /**
     * A failed flash sale stock check does nothing here, so the sheet stays open with the picks
     * intact.
     */
    @Override
    public void noFlashSaleStockFailed(Throwable error) {

    }


    @Override
    public void updateDeleteCollection(com.ralsavan.country.framework.bean.BaseResultBean bundle) {

    }

    @Override
    public void updateAddCategory(com.ralsavan.country.framework.bean.BaseResultBean countryCategoryBeen) {

    }

    @Override
    public void updateCollection(com.ralsavan.country.framework.bean.BaseResultBean bundle) {

    }

    /**
     * Same for a failed flash sale record check.
     */
    @Override
    public void hasFlashSaleRecordFailed(Throwable error) {

    }

    /**
     * The TextWatcher methods required by the contract do nothing on this screen.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void updateDianZanView(BaseResultBean baseResultBean) {

    }

    @Override
    public void updateCommentView(SocialCommentBeen socialCommentBeen) {

    }

    @Override
    public void onclickZan(int pos) {

    }

    @Override
    public void onclickComment(int pos) {

    }

    @Override
    public void followSucces(BaseResultBean baseResultBean, int pos) {

    }

    @Override
    public void onclickFollow(int pos) {

    }

    @Override
    public void onclickShare(int pos) {
    }

    @Override
    public void onClicked(int x, ProductDetailIntegrationPicBeen mUri) {

    }

    @Override
    public void onShareClicked(View v) {

    }

    @Override
    public void onclickSend(SocialMainBeen.DataListEntity.StoryCommentListEntity categoryBean, EditText editTextStr, String storyId, CommentsView commentsView, SocialMainBeen.DataListEntity dataListEntity) {

    }

    /**
     * Favourite and collection actions belong to the full detail screen and do nothing here.
     */
    @Override
    public void commitCollectionInfo() {

    }

    @Override
    public void deleteCollection() {

    }



}
