package com.ralsavan.country.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.contract.ProductDetailContact;
import com.ralsavan.country.data.bean.model.LogisticFeeProductBeen;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPromoteBeen;
import com.ralsavan.country.data.bean.model.ProductDetailPropertyIntegrationBeen;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.presentation.adapter.ProductDetailKannerAdapter;
import com.ralsavan.country.presentation.adapter.SocialMainAdapter;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presentation.view.DrawableCenterTextView;
import com.ralsavan.country.presentation.view.SpringBackScrollView;
import com.ralsavan.country.presentation.view.TagListView;
import com.ralsavan.country.presentation.view.TouchyWebView;
import com.ralsavan.country.presentation.view.commentsview.CommentsView;
import com.ralsavan.country.presenter.ProductDetailPresenter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {

    private static final String TAG = ProductDetailActivity.class.getSimpleName();

    private String shippingDiscountPercent, shippingSubtractionAmount, reumeDiscount, airlineDiscountPercent, airlineSubtractionAmount;
    int positionCurrentClick;

    MenuItem item_collection, item_share;
    ArrayList<ProductDetailIntegrationPicBeen> picBeenList = new ArrayList<>();
    @BindView(R.id.rl_add_cart)
    RelativeLayout rlAddCart;
    @BindView(R.id.rl_buy_now)
    RelativeLayout rlBuyNow;
    @BindView(R.id.product_detail_pic_part_iv_collection)
    ImageView mIvCollection;
    @BindView(R.id.product_detail_pic_part_rl_collection)
    RelativeLayout mRlCollection;

    @BindView(R.id.page_no_data)
    LinearLayout pageNoStorys;
    @BindView(R.id.activity_productdetail_tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.id_img_back)
    ImageView hidImgBack;

    @BindView(R.id.activity_productdetail_tv_buy_now)
    TextView mTvBuyNow;

    @BindView(R.id.product_detail_rl_loadingmore)
    RelativeLayout mRlLoadingMore;
    @BindView(R.id.product_detail_tv_loadingmore)
    TextView mTvLoadingMore;
    @BindView(R.id.property_onclick_return_policy)
    RelativeLayout mRlReturnPolicy;

    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.img_transaction)
    ImageView imgTransaction;

    @BindView(R.id.transaction_tx_re)
    RelativeLayout transactionTxRe;

    @BindView(R.id.img_go)
    ImageView imgGo;

    @BindView(R.id.img_suppier)
    ImageView imgSuppier;

    @BindView(R.id.fd_tx)
    TextView fdTx;

    @BindView(R.id.tx_des_)
    TextView txDes;
    private TextView tx_pcs_;
    BabyPopWindow smallPop;

    @BindView(R.id.view_des_)
    View viewDes;
    @BindView(R.id.wv_goods_detail)
    TouchyWebView wvGoodsDetail;
    @BindView(R.id.all_adp)
    LinearLayout allAdp;
    @BindView(R.id.tx_adp)
    TextView txAdp;
    @BindView(R.id.click_adp)
    TextView clickAdp;
    boolean isShowAdpLock;

    private TextView tx_ksh_;

    BabyPopWindow babyPopWindow1, babyPopWindow2, babyPopWindowCoupons;

    ProductDetailKannerAdapter productDetailKannerAdapter;

    @BindView(R.id.property_onclick_mutil)
    LinearLayout propertyOnclickMutil;
    @BindView(R.id.id_property_img)
    ImageView idPropertyImg;

    @BindView(R.id.tx_visit_shop)
    TextView txVisitShop;
    @BindView(R.id.ll_tx_visit_shop)
    LinearLayout llTxVisitShop;

    @BindView(R.id.tx_goodsname)
    TextView txGoodsname;
    @BindView(R.id.tx_advantage)
    TextView txAdvantage;
    @BindView(R.id.tx_property)
    TextView txProperty;
    @BindView(R.id.tx_mail)
    DrawableCenterTextView txMail;
    @BindView(R.id.tx_chat)
    DrawableCenterTextView txChat;
    @BindView(R.id.ll_mcv)
    LinearLayout llMcv;
    @BindView(R.id.tx_retail_price_flag)
    TextView txRetailPriceFlag;
    @BindView(R.id.tx_retail_price_value)
    TextView txRetailPriceValue;
    @BindView(R.id.tx_retail_price_unit)
    TextView txRetailPriceUnit;
    @BindView(R.id.ll_retail_price)
    LinearLayout llRetailPrice;
    @BindView(R.id.tx_original_price_value)
    TextView txOriginalPriceValue;
    @BindView(R.id.tx_whole_price_flag)
    TextView txWholePriceFlag;
    @BindView(R.id.tx_whole_price_value)
    TextView txWholePriceValue;
    @BindView(R.id.tx_whole_price_privace_ll)
    LinearLayout txWholePricePrivaceLl;
    @BindView(R.id.tx_whole_price_fee_value)
    TextView txWholePriceFeeValue;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.ll_whole_price)
    LinearLayout llWholePrice;
    @BindView(R.id.tx_whole_price_privace)
    ImageView txWholePricePrivace;
    @BindView(R.id.rl_reta_vi)
    RelativeLayout rlRetaVi;
    @BindView(R.id.rl_reta_vi_zero)
    RelativeLayout rlRetaViZero;
    @BindView(R.id.ll_eshop_type)
    LinearLayout llEShopType;
    @BindView(R.id.view_divide_supplier)
    View viewDivideSupplier;
    @BindView(R.id.tx_supplier_name)
    TextView txSupplierName;
    @BindView(R.id.iv_shop_type)
    ImageView ivShopType;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.rl_specific)
    RelativeLayout rlSpecific;
    @BindView(R.id.tx_spec)
    TextView txSpec;
    @BindView(R.id.view_speci)
    View viewSpeci;
    @BindView(R.id.sepcific_tx)
    TextView sepcificTx;
    @BindView(R.id.ll_specific_add_dynical)
    LinearLayout llSpecificAddDynical;
    @BindView(R.id.ll_property_all)
    LinearLayout llPropertyAll;
    @BindView(R.id.ll_property_all_add)
    LinearLayout llPropertyAllAdd;
    @BindView(R.id.ll_help_credit_pay)
    LinearLayout ll_help_credit_pay;
    @BindView(R.id.k_kanner_product)
    Kanner2 kKannerProduct;
    @BindView(R.id.sold_out)
    TextView sold_out;

    @BindView(R.id.id_tx_from)
    TextView idTxFrom;
    @BindView(R.id.id_tx_from_value)
    TextView idTxFromValue;
    @BindView(R.id.id_tx_to)
    TextView idTxTo;
    @BindView(R.id.id_tx_to_value)
    TextView idTxToValue;
    @BindView(R.id.id_tx_destination)
    TextView idTxDestination;
    @BindView(R.id.id_expand_collapse)
    TextView idExpandCollapse;

    @BindView(R.id.product_detail_formal_fee_1_part)
    LinearLayout productDetailFormalFee1Part;
    @BindView(R.id.product_detail_formal_fee_2_part)
    LinearLayout productDetailFormalFee2Part;

    private LinearLayout ll_property_tans;


    @BindView(R.id.tagview)
    TagListView tagview;
    @BindView(R.id.lf_tx_flag)
    TextView lfTxFlag;

    @BindView(R.id.ll_promotion_sum)
    LinearLayout llPromotionSum;
    @BindView(R.id.ll_promotion_dynamic)
    LinearLayout llPromotionDynamic;
    @BindView(R.id.ll_coupons_dynamic)
    LinearLayout llCouponsDynamic;
    @BindView(R.id.fl_coupons_dynamic)
    FrameLayout flCouponsDynamic;
    PopupWindow popupWindow, popupWindow_preorder;
    @BindView(R.id.rl_pre_buy_now)
    RelativeLayout rlPreBuyNow;
    @BindView(R.id.ll_multiply_tag)
    FrameLayout llMultiplyTag;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;


    private LinearLayout mLlItemPart, mLlStoryContainer;
    private ProgressBar mPbLoadingMore;
    private TextView mTvTitleDetails, mTvTitleItem, mTvTitleStorys;
    SocialMainAdapter storyAdapter;
    @BindView(R.id.rv_items)
    RecyclerView rvStoryList;
    private List<SocialMainBeen.DataListEntity> datas;
    private View mViewdescription;
    private RelativeLayout decorView;
    private int shopCartCount;
    private BadgeActionView mBavShopCart;
    private BadgeActionView mBavShare;

    private EditText editTextReply;// 回复输入框
    private CommentsView recyclerViewReply;
    private TextView popNumTextView;
    private LinearLayout popNumLinearLayout; // 评论布局

    private SocialMainBeen.DataListEntity dataListEntity; // 用来缓存点击item item事件用来标识操作赞数据

    LinkedHashMap linkedHashMap;
    public int priceType;
    private HashMap<TextView, ProductDetailPropertyIntegrationBeen> hashMap = new HashMap<>();
    /**
     * LinkedHashMap keeps the popup property views in the order they were added, while hashMap
     * keeps no order.
     */
    private HashMap<TextView, ProductDetailPropertyIntegrationBeen> hashMap_popup = new LinkedHashMap<>();

    private SpringBackScrollView mScrollView;
    private Handler mHandler;

    ArrayList<String> imageList, largeImageList;
    private View viewPopupwindow;
    List skuidGoods = new ArrayList<>(), skuidGoods_popup = new ArrayList<>(), skuidGoods_popup_air = new ArrayList<>();
    List collectList = new ArrayList<>(), collectList_popup = new ArrayList<>();//商品  属性集合
    List selectGoods = new ArrayList<>(), selectGoodsNum = new ArrayList<>(), selectGoodsPrice = new ArrayList<>();
    List selectGoods_popup = new ArrayList<>(), selectGoodsNum_popup = new ArrayList<>(), selectGoodsPrice_popup = new ArrayList<>();
    List selectGoods_popup_air = new ArrayList<>(), selectGoodsNum_popup_air = new ArrayList<>(), selectGoodsPrice_popup_air = new ArrayList<>();
    StringBuffer sb_property_name = new StringBuffer(), sb_property_value = new StringBuffer();
    String selectedSkuid, selectedSkuid_popup;
    String maxCount, minCount;
    JSONObject wholesalePrice;
    long temp_stock_long;
    String temp_stock;
    /**
     * Boxed Double that starts at 0.00 rather than null.
     */
    Double retailPrice = 0.00;//零售价格
    /**
     * ArrayList keys hash by their contents. A list changed after being used as a key can no
     * longer find its entry.
     */
    private LinkedHashMap<ArrayList<Integer>, String> priceMap = new LinkedHashMap<>();
    private int num_popup;//记录弹窗点击次数
    private JSONObject jsonSum;
    private JSONObject rushBuyDto;
    private int num;//记录点击次数
    StringBuffer sb = new StringBuffer();
    private String goodsId;
    private boolean isPreOrder;
    private int sellStyle = 0;
    private int transportStyle = 0;
    private boolean preDiscount = true;
    private Boolean transportSelected = true;
    String[] mPermissionList = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
    };
    private boolean timeIsOver = false;// 限时抢购的时间是否结束
    private boolean isAreadyNumber = false;// 商品数量是否已经存在
    private long supplierUserId;

    private double stock = 0;
    private String secondCat, secondCatId;
    private List<String> groupFirst = new ArrayList<>();
    private List<List<LogisticFeeProductBeen>> groupSecond = new ArrayList<>();

    List<ProductDetailPromoteBeen> promotionList = new ArrayList<>();
    /**
     * 来源显示用，0外部来源，1app内部来源，默认0
     */
    public int goodsFromType = 0;
    /**
     * Stays at -1 until a position is stored.
     */
    private int dianZanIdPos = -1;

    private boolean isHasRetailPrice = true;

    public int isWholesale = 0; // 0非批发，1是批发

    StringBuilder sbDeleteCategorys = new StringBuilder();

    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The help link hands off to the presenter's assetPasswordView.
            mPresenter.assetPasswordView();
        }
    };

    boolean dianzan = true;

    private long currentTimeFirst;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // The Handler is created here, so it exists only after the toolbar has been set up.
        mHandler = new Handler();
        // An empty title keeps the toolbar from showing the activity label.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.title_back);
    }


    @Override
    protected String getLoggerTag() {
        return ProductDetailActivity.class.getSimpleName();
    }

    private void showSharePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_twitter_facebook_layout, null);
        if (popupWindow == null) {
            // The popup is created once, 150 px tall and full width, and reused on later calls.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        }
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setFocusable(true);
        // A non-null background lets the focusable popup close on an outside touch or the back key
        // on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View facebook = contentView.findViewById(R.id.facebook_img);
        View twitter = contentView.findViewById(R.id.twitter_img);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealShareFunc();
                popupWindow.dismiss();
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dealShareFunc();
                popupWindow.dismiss();
            }
        });
        // rlAddCart only supplies the window token. The popup sits at the bottom of the window,
        // not relative to that view.
        popupWindow.showAtLocation(rlAddCart,
                Gravity.BOTTOM, 0, 0);

    }

    /**
     * 显示预约采购提示。
     *
     * @param v 预约采购popwindow布局。
     */
    public void showPreOrderAdp(View v) {
        // When isShowAdpLock is true, the lock hint replaces the wholesale price row in the
        // pre-order popup. When it is false, the price row shows and the hint is hidden.
        if (isShowAdpLock) {
            v.findViewById(R.id.imageView_wholesale).setVisibility(View.VISIBLE);
            v.findViewById(R.id.tx_adp_wholesale).setVisibility(View.VISIBLE);
            v.findViewById(R.id.ll_whole_price).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.imageView_wholesale).setVisibility(View.GONE);
            v.findViewById(R.id.tx_adp_wholesale).setVisibility(View.GONE);
            v.findViewById(R.id.ll_whole_price).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
        // Records when the screen was opened, in milliseconds since the epoch.
        currentTimeFirst = System.currentTimeMillis();
    }


    @Override
    public void commitCollectionInfo() {
        // Without a logged-in user, no favourite request is sent and the login screen opens
        // instead.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }

        // The goods id is parsed through Double so that a numeric id sent as text like "12345.0"
        // still becomes 12345. This needs jsonSum to already hold a "goods" object with a numeric
        // "id", which means it only works once the product detail has loaded. A non-numeric id
        // throws NumberFormatException.
        String indentityId = "" + Double.valueOf(jsonSum.getJSONObject("goods").getString("id")).longValue();

        mPresenter.commitProductFavoriteInfo("" + CommonConstants.getUserInfoBean().getId(), CommonConstants.getUserInfoBean().getUserName(), indentityId, "goods");

    }


    /**
     * 取消收藏
     */
    @Override
    public void deleteCollection() {
        // Unlike commitCollectionInfo, removing a favourite with no logged-in user just returns,
        // without a login prompt.
        if (CommonConstants.getUserInfoBean() == null) {
            return;
        }

        // The id is parsed the same way as in commitCollectionInfo, so adding and removing a
        // favourite send the same identityId for one product.
        String indentityId = "" + Double.valueOf(jsonSum.getJSONObject("goods").getString("id")).longValue();

        mPresenter.deleteProductFavoriteInfo("" + CommonConstants.getUserInfoBean().getId(), indentityId, "goods");
    }


    @Override
    public boolean isSaleProperty(JSONObject jsonObject) {
        // Only a non-empty value other than the literal marker "meanless" counts as a sale
        // property. A null or empty value gives false.
        if (!TextUtils.isEmpty(jsonObject.getString("defaultSkuAttrValueIds"))) {
            return !jsonObject.getString("defaultSkuAttrValueIds").equals("meanless");
        }
        return false;
    }

    /**
     * Empties the given container, then adds one line per sale attribute name, such as
     * {"Color":{"1":"Red","2":"Blue"}} becoming "Color:Red,Blue". LinkedHashMap keeps the server's
     * order. When there is no sale property, propertyOnclickMutil is hidden rather than the passed
     * container.
     */
    private void listAllProperty(JSONObject result, LinearLayout linearLayout) {
        linearLayout.removeAllViews();


        if (isSaleProperty(result)) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            StringBuffer stringBuffer = new StringBuffer();

            // This local map hides the linkedHashMap field, so the field is left unchanged here.
            LinkedHashMap linkedHashMap = GsonUtils.fromJsonStringToJsonObject(result.getJSONObject("saleAttrNameAndValueMap").toString(), LinkedHashMap.class);

            for (Object key_0 : linkedHashMap.keySet()) {
                TextView textView = new TextView(this);
                // The buffer is reused for every attribute name, so it is reset before each line.
                stringBuffer.setLength(0);
                stringBuffer.append(key_0 + ":");

                LinkedHashMap linkedHashMap_name = GsonUtils.fromJsonStringToJsonObject(result.getJSONObject("saleAttrNameAndValueMap").getJSONObject((String) key_0).toJSONString(), LinkedHashMap.class);

                for (Object key_1 : linkedHashMap_name.keySet()) {
                    stringBuffer.append(linkedHashMap_name.get(key_1) + ",");
                }

                // One LayoutParams object is shared by every added TextView, so all of them get
                // the same 8 px top and bottom margins.
                layoutParams.setMargins(0, 8, 0, 8);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setCompoundDrawablePadding(5);
                // Drops the last character, which is the trailing comma. If an attribute has no
                // values, the colon is dropped instead, so "Size:" shows as "Size".
                textView.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                textView.setLayoutParams(layoutParams);
                linearLayout.addView(textView);

            }
        } else {
            propertyOnclickMutil.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both bottom buttons get their default labels back on every resume, whatever text they
        // held before.
        mTvAddCart.setText(getString(R.string.add_to_cart));
        mTvBuyNow.setText(getString(R.string.buy_now));
        Log.v("onCreateOptionsMenu", "onResume");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run before any @BindView field is touched, including rlAddCart below.
        ButterKnife.bind(this);
        receiveParameter();

        initWebview();

        // The root container is kept as a RelativeLayout, so the layout's viewgroup_container must
        // be one or the cast fails.
        decorView = (RelativeLayout) findViewById(R.id.viewgroup_container);


        // A value of 1 marks an in-app source, and then add-to-cart is hidden. The default 0 keeps
        // it visible.
        if (goodsFromType == 1) {
            rlAddCart.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail request sends the screen width along with the goods id.
        mPresenter.getProductDetailInfo(goodsId, screenWidth);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        Log.v("onCreateOptionsMenu", "onCreateOptionsMenu");
        // Clearing first means a repeated call, or items added by the superclass, cannot leave
        // duplicate entries.
        menu.clear();
        getMenuInflater().inflate(R.menu.toolbar_product_detail_menu, menu);
        item_collection = menu.findItem(R.id.action_collection);
        item_share = menu.findItem(R.id.action_share);

        // The cart entry uses a custom action view, so its click listener is set on the view
        // instead of going through onOptionsItemSelected.
        mBavShopCart = (BadgeActionView) MenuItemCompat.getActionView(menu.findItem(R.id.action_shop_cart));

        mBavShopCart.setOnClickListener(new BadgeActionView.OnClickListener() {
            @Override
            public void onClick(View view) {
                toShopCartActivity();
            }
        });

        // Returning true makes the menu show.
        return true;

    }

    private void showShare() {
        // The id is read with getLong here, while the favourite calls parse it through Double.
        String productNumber = "" + jsonSum.getJSONObject("goods").getLong("id");
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, jsonSum.getJSONObject("goods").getString("goodsName"));
        // String.replace swaps every "api" in the root URL for "www", then adds the product page
        // path. For example, id 123 ends in "/eshop/product/123.html".
        intent.putExtra(Intent.EXTRA_TEXT, InterfaceConstants.COMMON_URL_ROOT.replace("api", "www")
                + "/eshop/product/" + productNumber + ".html"
        );
        // The send intent carries NEW_TASK, and the chooser is started from this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Share"));


    }


}
