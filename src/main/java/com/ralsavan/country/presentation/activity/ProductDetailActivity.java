/*
 * Shows one product's detail page and runs its buy, cart, pre-order, favorite and story actions,
 * all from a single JSON reply kept in jsonSum. initData asks the presenter for the detail.
 * updataAllView accepts the reply and passes it, in a fixed order, to the carousel, advantage
 * tags, price block, promotion list (which also totals stock), coupons, properties, supplier,
 * description, specifications and logistic fees. Most later handlers read jsonSum again, so they
 * need that reply to have arrived. Cart and buy-now use per-SKU selected counts held on the
 * promotionList beans, while the pre-order path keeps two groups of parallel lists (property
 * string, quantity, price, SKU id), one per transport choice. Favorites, likes, follows and
 * comments go through the presenter, and its callbacks update the views, the cached story data or
 * shared preferences.
 */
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
import com.alibaba.fastjson.JSONArray;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.view.Tag;
import com.ralsavan.country.utils.ShareUtil;
import java.math.BigDecimal;
import java.util.Map;
import android.util.TypedValue;
import butterknife.OnClick;
import com.ralsavan.country.framework.util.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import android.annotation.SuppressLint;
import java.text.DecimalFormat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.alibaba.fastjson.JSON;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.data.bean.model.ProductDetailUpdateComparator;
import com.ralsavan.country.framework.util.BigDecimalUtils;
import com.ralsavan.country.presentation.fragment.SocialSubFragmentClass;
import com.ralsavan.country.presentation.view.CustomDigitalClock;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Set;
import java.util.Arrays;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;
import com.ralsavan.country.data.bean.model.EshopProductSettingBeen;
import com.ralsavan.country.data.bean.model.OrderCartModel;
import com.ralsavan.country.data.bean.model.OrderFastMakeDataBean;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageADPOparate;
import com.ralsavan.country.data.bean.model.message.MessageCouponsOpt;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.data.bean.model.message.MessageOrderPaymentResultOption;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.ui.view.ADPTipsAlertDialog;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.right.oa.im.imactivity.ChatActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.inputmethod.InputMethodManager;
import com.ralsavan.country.data.bean.model.AdpBeen;
import com.ralsavan.country.data.bean.model.ShopCartSuccessBeen;
import com.ralsavan.country.data.bean.model.SocialCommentBeen;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.right.oa.util.ToastUtil;
import java.util.Iterator;
public class ProductDetailActivity extends BaseToolbarCompatActivity<ProductDetailPresenter> implements ProductDetailContact.View {

    private static final String TAG = ProductDetailActivity.class.getSimpleName();

    /**
     * Pre-order discount settings copied from goodsPreorder by dealPreOrderData. For each
     * transport mode the percent is taken when present, and the subtraction amount only when the
     * percent is absent. reumeDiscount records which one applyWholePrice last used: a bare percent
     * string, or the amount prefixed with '#'.
     */
    private String shippingDiscountPercent, shippingSubtractionAmount, reumeDiscount, airlineDiscountPercent, airlineSubtractionAmount;
    /**
     * Index into datas of the story whose like button was tapped last. updateDianZanView reads it
     * when the presenter answers, so the reply is applied to whichever story was tapped most
     * recently.
     */
    int positionCurrentClick;

    MenuItem item_collection, item_share;
    /**
     * Carousel images in display order: the goods cover first, then one entry per skuImageList
     * item. updatePicInfo clears and refills this same list, and toShowBigPicture reads it, so the
     * adapter and the big-image screen see the same order.
     */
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

    /**
     * Popups built on first use and then reused: babyPopWindow1 is the purchase popup over
     * promotionList, babyPopWindow2 the fee breakdown, babyPopWindowCoupons the coupon list.
     * Because each is constructed once, the arguments passed at the first show are the ones it
     * keeps.
     */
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
    /**
     * editTextReply, recyclerViewReply and dataListEntity are captured by onclickSend, so that
     * updateCommentView can clear that input and append the new comment to the same story when the
     * presenter answers.
     */
    private CommentsView recyclerViewReply;
    private TextView popNumTextView;
    private LinearLayout popNumLinearLayout; // 评论布局

    private SocialMainBeen.DataListEntity dataListEntity; // 用来缓存点击item item事件用来标识操作赞数据

    /**
     * Sale attribute name mapped to its value map, rebuilt by applyProperty from
     * saleAttrNameAndValueMap. Its key order fixes the order of the rows and the row index stored
     * in each chip's bean.
     */
    LinkedHashMap linkedHashMap;
    public int priceType;
    /**
     * Maps each property chip on the page to its bean (row index, value id, label, selected flag).
     * backView fills it.
     */
    private HashMap<TextView, ProductDetailPropertyIntegrationBeen> hashMap = new HashMap<>();
    /**
     * The same mapping for the pre-order popup, filled by applyProperty. As a LinkedHashMap it
     * keeps insertion order, so onItemPopupWindowClick visits chips row by row and collects the
     * selected ids in row order.
     */
    private HashMap<TextView, ProductDetailPropertyIntegrationBeen> hashMap_popup = new LinkedHashMap<>();

    private SpringBackScrollView mScrollView;
    private Handler mHandler;

    ArrayList<String> imageList, largeImageList;
    private View viewPopupwindow;
    /**
     * Parallel lists for the pre-order popup: the plain group and the _air group each hold the
     * property string, quantity, unit price and SKU id at the same index. Every add, set and
     * remove must touch all four lists of a group at that index, or collectPreOrderCartInfo pairs
     * SKU ids with the wrong quantities.
     */
    List skuidGoods = new ArrayList<>(), skuidGoods_popup = new ArrayList<>(), skuidGoods_popup_air = new ArrayList<>();
    /**
     * Permutation keys built by sort and sort_popup, each ending in '_'. getRightKey and
     * getRightKeyPopup strip the last character and try each key against
     * saleAttrValueIdsAndSkuMap.
     */
    List collectList = new ArrayList<>(), collectList_popup = new ArrayList<>();//商品  属性集合
    List selectGoods = new ArrayList<>(), selectGoodsNum = new ArrayList<>(), selectGoodsPrice = new ArrayList<>();
    List selectGoods_popup = new ArrayList<>(), selectGoodsNum_popup = new ArrayList<>(), selectGoodsPrice_popup = new ArrayList<>();
    List selectGoods_popup_air = new ArrayList<>(), selectGoodsNum_popup_air = new ArrayList<>(), selectGoodsPrice_popup_air = new ArrayList<>();
    /**
     * Current selection as 'valueId=label_' pieces, one per attribute row in row order, ending in
     * '_'. It is the identity key in the selectGoods lists, and onItemPopupWindowClick replaces
     * the piece for row N when a chip in row N is picked.
     */
    StringBuffer sb_property_name = new StringBuffer(), sb_property_value = new StringBuffer();
    /**
     * Key into saleAttrValueIdsAndSkuMap for the popup's current selection, or null when no
     * permutation matched. The pre-order list updates return early or skip their work while it is
     * null.
     */
    String selectedSkuid, selectedSkuid_popup;
    String maxCount, minCount;
    JSONObject wholesalePrice;
    long temp_stock_long;
    String temp_stock;
    /**
     * Stored as the unit price with each pre-order entry, and returned as text by judgeGoodsNum
     * when no quantity tier matches.
     */
    Double retailPrice = 0.00;//零售价格
    /**
     * Quantity tiers mapped to a price. A two-element key is an inclusive [min, max] range and a
     * one-element key means 'min and above'. judgeGoodsNum scans the keys in insertion order and
     * the first match wins.
     */
    private LinkedHashMap<ArrayList<Integer>, String> priceMap = new LinkedHashMap<>();
    /**
     * Despite their comments, num_popup and num hold the number of ids being permuted; sort_popup
     * and sort stop recursing when a partial key reaches that length.
     */
    private int num_popup;//记录弹窗点击次数
    /**
     * The latest accepted product-detail reply. Only updataAllView assigns it, and nearly every
     * handler below reads it, so those handlers need a reply to have been accepted first.
     */
    private JSONObject jsonSum;
    /**
     * Goods-level flash sale object from the reply. Null means no flash sale; noDiscount and
     * getDiscountValue branch on it.
     */
    private JSONObject rushBuyDto;
    private int num;//记录点击次数
    /**
     * Comma-separated wholesale quantity keys. applyWholePrice splits it on ',' and looks each key
     * up in wholesalePrice to build one row per key.
     */
    StringBuffer sb = new StringBuffer();
    private String goodsId;
    private boolean isPreOrder;
    /**
     * sellStyle is 0 for retail only, 1 for wholesale only, 2 for both and -1 for neither;
     * transportStyle is 0 for sea only, 1 for air only, 2 for both and -1 for neither, which also
     * turns preDiscount off. transportSelected is true while the Sea chip is picked in the popup.
     */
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

    /**
     * Total stock rebuilt by getAllGoodsInfoList: it is reset to 0, then each bean builder adds to
     * it. A total of 0 shows the sold-out label and makes showPromotionPopup return without
     * opening.
     */
    private double stock = 0;
    private String secondCat, secondCatId;
    private List<String> groupFirst = new ArrayList<>();
    /**
     * Fee groups for BabyPopWindow: group names in groupFirst and their fee rows in groupSecond,
     * filled together by dealLogisticFee.
     */
    private List<List<LogisticFeeProductBeen>> groupSecond = new ArrayList<>();

    /**
     * One bean per SKU, or a single bean for a product without sale properties, sorted by
     * ProductDetailUpdateComparator. isFlash 0 marks a flash sale, 1 a discount and 2 a plain
     * item. Selected counts live on these beans, and collectCartInfo and recoveryStatus read and
     * reset them.
     */
    List<ProductDetailPromoteBeen> promotionList = new ArrayList<>();
    /**
     * 来源显示用，0外部来源，1app内部来源，默认0
     */
    public int goodsFromType = 0;
    /**
     * Position, in the story's like list, of the current user's active like. dealZanData finds it
     * and setAddZanList flips that entry once the unlike is confirmed.
     */
    private int dianZanIdPos = -1;

    /**
     * Cleared when priceType is 1, meaning there is no retail price. showPromotionPopup then only
     * opens for an ADP member whose categories do not lock the product.
     */
    private boolean isHasRetailPrice = true;

    public int isWholesale = 0; // 0非批发，1是批发

    /**
     * Category ids to drop, each followed by a comma, gathered from type 0 ADP events. The type 1
     * dialog sends them without the last comma.
     */
    StringBuilder sbDeleteCategorys = new StringBuilder();

    /**
     * Attached to the clickable span in the credit-pay help popup; it opens the asset password
     * view through the presenter.
     */
    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mPresenter.assetPasswordView();
        }
    };

    /**
     * Whether the pending like request adds (true) or removes (false) a like. dealZanData sets it
     * before calling the presenter, and updateDianZanView reads it when the reply arrives.
     */
    boolean dianzan = true;

    /**
     * Base time for flash sale countdowns. getRemainTime adds the remaining milliseconds from the
     * reply to it, so the countdowns run from page creation rather than from when the reply
     * arrived.
     */
    private long currentTimeFirst;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // Created on the main thread; the spring-back and load-more handlers post their delayed
        // tab switches to it.
        mHandler = new Handler();
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.title_back);
    }


    @Override
    protected String getLoggerTag() {
        return ProductDetailActivity.class.getSimpleName();
    }

    /**
     * Shows a bottom popup with two share buttons. Both run the same text share through
     * dealShareFunc and then close the popup.
     */
    private void showSharePopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_twitter_facebook_layout, null);
        // The window is created on the first call, with full width and a fixed height of 150
        // pixels, and reused on later calls.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 150);
        }
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        popupWindow.setFocusable(true);
        // A non-null background lets the focusable popup close on an outside touch or the back
        // key.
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
        popupWindow.showAtLocation(rlAddCart,
                Gravity.BOTTOM, 0, 0);

    }

    /**
     * 显示预约采购提示。
     *
     * @param v 预约采购popwindow布局。
     */
    public void showPreOrderAdp(View v) {
        // When the ADP lock is on, the wholesale price rows are hidden and the lock image and tip
        // are shown instead; otherwise the reverse.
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
        // Recorded before the detail request, so all countdowns on the page share one base time.
        currentTimeFirst = System.currentTimeMillis();
    }


    @Override
    public void commitCollectionInfo() {
        // Favoriting needs a signed-in user; otherwise the login screen opens and no request is
        // sent.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }

        // The id arrives as a number string such as '123.0'. Parsing it through Double and taking
        // longValue gives '123'.
        String indentityId = "" + Double.valueOf(jsonSum.getJSONObject("goods").getString("id")).longValue();

        mPresenter.commitProductFavoriteInfo("" + CommonConstants.getUserInfoBean().getId(), CommonConstants.getUserInfoBean().getUserName(), indentityId, "goods");

    }


    /**
     * 取消收藏
     */
    @Override
    public void deleteCollection() {
        // Without a signed-in user this does nothing, and unlike commitCollectionInfo it opens no
        // login screen.
        if (CommonConstants.getUserInfoBean() == null) {
            return;
        }

        String indentityId = "" + Double.valueOf(jsonSum.getJSONObject("goods").getString("id")).longValue();

        mPresenter.deleteProductFavoriteInfo("" + CommonConstants.getUserInfoBean().getId(), indentityId, "goods");
    }


    @Override
    public boolean isSaleProperty(JSONObject jsonObject) {
        // A product has sale properties when defaultSkuAttrValueIds is present and is not the
        // 'meanless' marker. Products without them keep their only SKU under the 'meanless' key of
        // saleAttrValueIdsAndSkuMap, which other methods read directly.
        if (!TextUtils.isEmpty(jsonObject.getString("defaultSkuAttrValueIds"))) {
            return !jsonObject.getString("defaultSkuAttrValueIds").equals("meanless");
        }
        return false;
    }

    /**
     * Writes one line per sale attribute, as 'Name:value1,value2', into the given layout. Without
     * sale properties it hides the property row instead, and the layout stays empty.
     */
    private void listAllProperty(JSONObject result, LinearLayout linearLayout) {
        linearLayout.removeAllViews();


        if (isSaleProperty(result)) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            StringBuffer stringBuffer = new StringBuffer();

            // Parsed into a LinkedHashMap so the attributes appear in the reply's order.
            LinkedHashMap linkedHashMap = GsonUtils.fromJsonStringToJsonObject(result.getJSONObject("saleAttrNameAndValueMap").toString(), LinkedHashMap.class);

            for (Object key_0 : linkedHashMap.keySet()) {
                TextView textView = new TextView(this);
                stringBuffer.setLength(0);
                stringBuffer.append(key_0 + ":");

                LinkedHashMap linkedHashMap_name = GsonUtils.fromJsonStringToJsonObject(result.getJSONObject("saleAttrNameAndValueMap").getJSONObject((String) key_0).toJSONString(), LinkedHashMap.class);

                for (Object key_1 : linkedHashMap_name.keySet()) {
                    stringBuffer.append(linkedHashMap_name.get(key_1) + ",");
                }

                layoutParams.setMargins(0, 8, 0, 8);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setCompoundDrawablePadding(5);
                // Drops the trailing comma: for Color with red and blue the buffer is
                // 'Color:red,blue,' and the shown text is 'Color:red,blue'.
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
        // Resets both action labels each time the page comes back to the front.
        mTvAddCart.setText(getString(R.string.add_to_cart));
        mTvBuyNow.setText(getString(R.string.buy_now));
        Log.v("onCreateOptionsMenu", "onResume");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before receiveParameter, initWebview and the goodsFromType check
        // below touch them.
        ButterKnife.bind(this);
        receiveParameter();

        initWebview();

        decorView = (RelativeLayout) findViewById(R.id.viewgroup_container);


        // goodsFromType 1 marks an in-app source; for it the add-to-cart button is hidden and only
        // buy-now remains.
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
        // The detail request sends the screen width along with the goods id. As on a device, the reply
        // comes after the window's first frame has made the menu whose cart badge it updates.
        getWindow().getDecorView().post(() -> mPresenter.getProductDetailInfo(goodsId, screenWidth));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        Log.v("onCreateOptionsMenu", "onCreateOptionsMenu");
        // Clearing first keeps repeated calls from adding the menu items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.toolbar_product_detail_menu, menu);
        item_collection = menu.findItem(R.id.action_collection);
        item_share = menu.findItem(R.id.action_share);

        // The cart item uses a badge action view; showShopCart writes the count into it, and a tap
        // opens the cart or the login screen.
        mBavShopCart = (BadgeActionView) MenuItemCompat.getActionView(menu.findItem(R.id.action_shop_cart));

        mBavShopCart.setOnClickListener(new BadgeActionView.OnClickListener() {
            @Override
            public void onClick(View view) {
                toShopCartActivity();
            }
        });

        return true;

    }

    private void showShare() {
        // The shared link is built from the API root with 'api' swapped for 'www', then the
        // product id read as a long.
        String productNumber = "" + jsonSum.getJSONObject("goods").getLong("id");
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, jsonSum.getJSONObject("goods").getString("goodsName"));
        intent.putExtra(Intent.EXTRA_TEXT, InterfaceConstants.COMMON_URL_ROOT.replace("api", "www")
                + "/eshop/product/" + productNumber + ".html"
        );
        // NEW_TASK is set on the inner intent before it is wrapped by the chooser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Share"));


    }

    @Override
    protected void initToolbarEvent(Toolbar mToolbar) {
        super.initToolbarEvent(mToolbar);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.findViewById(R.id.base_activity_toolbar_rl_title).setVisibility(View.VISIBLE);
        mTvTitleItem = (TextView) mToolbar.findViewById(R.id.base_activity_toolbar_tv_left);
        mTvTitleDetails = (TextView) mToolbar.findViewById(R.id.base_activity_toolbar_tv_right);
        mTvTitleStorys= (TextView) mToolbar.findViewById(R.id.base_activity_toolbar_tv_center);
        mViewdescription = findViewById(R.id.product_detail_description_part_ll_root);
        mLlItemPart=(LinearLayout)findViewById(R.id.product_detail_item_part);
        mLlStoryContainer=(LinearLayout) findViewById(R.id.ll_story_container);

        mTvTitleItem.setClickable(true);
        mTvTitleDetails.setClickable(true);
        mTvTitleStorys.setClickable(true);

        // Each tab listener acts only when its tab is not already selected, so a repeated tap does
        // nothing.
        mTvTitleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvTitleItem.isSelected()){
                    mTvTitleItem.setSelected(true);
                    mTvTitleDetails.setSelected(false);
                    mTvTitleStorys.setSelected(false);
                    mLlItemPart.setVisibility(View.VISIBLE);
                    mViewdescription.setVisibility(View.GONE);
                    mLlStoryContainer.setVisibility(View.GONE);
                }
            }
        });
        mTvTitleDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvTitleDetails.isSelected()){
                    mTvTitleStorys.setSelected(false);
                    mTvTitleItem.setSelected(false);
                    mTvTitleDetails.setSelected(true);
                    mLlItemPart.setVisibility(View.GONE);
                    mLlStoryContainer.setVisibility(View.GONE);
                    mViewdescription.setVisibility(View.VISIBLE);
                }
            }
        });
        mTvTitleStorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mTvTitleStorys.isSelected()){
                    mTvTitleStorys.setSelected(true);
                    mTvTitleItem.setSelected(false);
                    mTvTitleDetails.setSelected(false);
                    mLlItemPart.setVisibility(View.GONE);
                    mLlStoryContainer.setVisibility(View.VISIBLE);
                    mViewdescription.setVisibility(View.GONE);
                    // Stories are built on the first visit. storyAdapter stays null when
                    // inflateStoryView finds no stories, so an empty list is checked again on
                    // every later visit.
                    if (storyAdapter == null){
                        inflateStoryView(jsonSum);
                    }
                }
            }
        });

        // The item tab is the starting state, with the details and stories sections hidden.
        mTvTitleItem.setSelected(true);
        mTvTitleDetails.setSelected(false);
        mTvTitleStorys.setSelected(false);
        mViewdescription.setVisibility(View.GONE);
        mLlStoryContainer.setVisibility(View.GONE);

        mScrollView = (SpringBackScrollView) findViewById(R.id.product_detail_scrollview);
        mPbLoadingMore = (ProgressBar) findViewById(R.id.product_detail_pb_loadingmore);
        mPbLoadingMore.setVisibility(View.INVISIBLE);

        mScrollView.setOnSpringBackListener(new SpringBackScrollView.OnSpringBackListener() {
            @Override
            public void onSpringBack() {

                if (mTvTitleItem.isSelected()) {
                    // Acts only on the item tab and only at the bottom of the content, when the
                    // child's height is at most the scroll offset plus the viewport height.
                    if (mScrollView.getChildAt(0).getMeasuredHeight() <= mScrollView
                            .getScrollY() + mScrollView.getHeight()) {
                        mTvLoadingMore.setVisibility(View.INVISIBLE);
                        mPbLoadingMore.setVisibility(View.VISIBLE);

                        // After 500 ms the spinner is hidden and the page switches to the details
                        // tab.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mPbLoadingMore.setVisibility(View.INVISIBLE);
                                mTvLoadingMore.setVisibility(View.VISIBLE);
                                mTvTitleItem.setSelected(false);
                                mTvTitleDetails.setSelected(true);
                                mLlItemPart.setVisibility(View.GONE);
                                mLlStoryContainer.setVisibility(View.GONE);
                                mViewdescription.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onPullDownChangeStatus() {

            }
        });
    }

    /**
     * 点击右上菜单（分享、收藏）
     *
     * @param item
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // The menu's share and favorite actions; other items are consumed and do nothing.
        switch (item.getItemId()) {
            case R.id.action_share:
                showShare();
                break;
            case R.id.action_collection:

                // The favorite state comes from the locally stored id list, not from the server.
                if (!isFavorite()) {
                    commitCollectionInfo();
                } else {
                    deleteCollection();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void dealShareFunc(){

        // Shares as plain text through ShareUtil; nothing happens when the reply has no goods
        // object.
        if ( jsonSum.getJSONObject("goods") != null){
            String goodsName = jsonSum.getJSONObject("goods").getString("goodsName");

            // The name becomes a URL slug: empty parts and then special characters are replaced
            // with '_'.
            String goodName_new = StringUtils.replaceEmpty(goodsName);

            goodName_new = StringUtils.replaceAllSpecialChars1(goodName_new, "_");

            String goodsId = jsonSum.getJSONObject("goods").getString("id");

            // The id is appended after an underscore, as in 'Blue_Shirt_123', before the link is
            // built.
            goodName_new = goodName_new + "_" + goodsId;

            String str_http = "https://m.store.example/eshop/product/" + goodName_new + ".html";

            String text = "Product : " + goodsName + "\n" + str_http;

            ShareUtil.getInstance().share(ProductDetailActivity.this, text);
        }

    }

    /**
     * 物流信息
     *
     * @param jsonSum
     */
    @Override
    public void updateLogisticFeeInfo(JSONObject jsonSum) {

        // Ignores a null reply; otherwise the fee layout is chosen from the goods carriageSetting.
        if (jsonSum == null) return;


        dealLogisticFee(jsonSum);

    }

    private void dealLogisticFee(final JSONObject jsonSum) {
        // carriageSetting picks the layout: 0 shows the per-destination fee table, 1 the first
        // fixed-fee part, 2 the second. A null value returns early, and other values leave the
        // layout unchanged.
        Integer test = jsonSum.getJSONObject("goods").getInteger("carriageSetting");

        if (test == null) return;

        switch (test) {
            case 0:
                JSONObject tCarriageItemMap = jsonSum.getJSONObject("carriageItemMap");

                // Without carriageItemMap, setting 0 shows nothing and keeps the old fee groups.
                if (tCarriageItemMap == null) return;

                setFeeVisible(0);

                // priceType is read from the top level of the reply here, while other methods read
                // it from goods.
                priceType = jsonSum.getIntValue("priceType");

                groupFirst.clear();
                groupSecond.clear();
                for (Map.Entry<String, Object> entry : tCarriageItemMap.entrySet()) {

                    String key = entry.getKey();

                    // groupFirst and groupSecond stay index-aligned: the fee list at position i
                    // belongs to the key at position i. Both are cleared above and then
                    // appended here.
                    groupFirst.add(key);
                    // Each value is a JSON array of fee rows, re-parsed into
                    // LogisticFeeProductBeen objects for the popup.
                    JSONArray jsonArray = tCarriageItemMap.getJSONArray(key);
                    String string = jsonArray.toString();
                    List<LogisticFeeProductBeen> logisticFeeProductBeens = JSONObject.parseArray(string, LogisticFeeProductBeen.class);

                    groupSecond.add(logisticFeeProductBeens);

                }


                // The origin city is shown next to the 'from' label.
                String cityName = jsonSum.getString("cityName");
                idTxFromValue.setText(cityName);


                // Tapping the fee row opens the fee popup of type 0 with the groups filled above.
                rlRetaViZero.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFeePopup(0,jsonSum);
                    }
                });

                break;
            case 1:
                setFeeVisible(1);
                break;
            case 2:
                setFeeVisible(2);
                break;

            default:
                break;
        }

    }

    private void setFeeVisible(int type) {

        // Shows exactly one of the three fee parts for types 0, 1 and 2; other types change
        // nothing.
        switch (type) {
            case 0:
                productDetailFormalFee2Part.setVisibility(View.GONE);
                rlRetaViZero.setVisibility(View.VISIBLE);
                productDetailFormalFee1Part.setVisibility(View.GONE);

                break;
            case 1:
                productDetailFormalFee2Part.setVisibility(View.GONE);
                rlRetaViZero.setVisibility(View.GONE);
                // For type 1 the fee text also opens the fee popup. Because babyPopWindow2 is
                // built once, the type used at its first show sets its contents.
                fdTx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //弹出费用明细
                        showFeePopup(1,jsonSum);
                    }
                });
                productDetailFormalFee1Part.setVisibility(View.VISIBLE);

                break;
            case 2:
                productDetailFormalFee2Part.setVisibility(View.VISIBLE);
                rlRetaViZero.setVisibility(View.GONE);
                productDetailFormalFee1Part.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    private void showFeePopup(int type, JSONObject jsonSum) {
        // Built once with the current groups and reply, then reused on later taps.
        if (babyPopWindow2 == null)
            babyPopWindow2 = new BabyPopWindow(this,type,groupFirst,groupSecond,jsonSum,mRootView);

        // Dims the page to half opacity while the popup is up.
        changeWindowAlpha(0.5f);

        babyPopWindow2.showAsDropDown(mRootView);
    }

    /**
     * A null or empty array hides both the label and the tag list.
     */
    private void updateAdavantageView(String[] productAdvantages) {

        if (productAdvantages == null ){
            txAdvantage.setVisibility(View.GONE);
            tagview.setVisibility(View.GONE);
            return;

        }

        if(productAdvantages.length == 0){
            txAdvantage.setVisibility(View.GONE);
            tagview.setVisibility(View.GONE);
        }else {
            txAdvantage.setVisibility(View.VISIBLE);
            tagview.setVisibility(View.VISIBLE);

            List<Tag> tagList = new ArrayList<>();
            for (int i = 0; i < productAdvantages.length; i++) {

                Tag tag = new Tag();
                tag.setId(i);
                tag.setChecked(true);

                // Each entry shows the text after its first '_': '2_Fast shipping' shows 'Fast
                // shipping'. Without '_', indexOf gives -1 and the whole entry is shown.
                int t_id_index = productAdvantages[i].indexOf("_");
                String substring = productAdvantages[i].substring(t_id_index+1);

                tag.setTitle(substring);

                tagList.add(tag);
            }

            tagview.setTags(tagList);


        }


    }

    /**
     * 图片
     *
     * @param jsonSum
     */
    @Override
    public void updatePicInfo(JSONObject jsonSum) {


        // Ignores a null reply. Otherwise it rebuilds the carousel list, then sets the product
        // name and keeps the supplier id.
        if (jsonSum == null) return;

        picBeenList.clear();

        ProductDetailIntegrationPicBeen productDetailIntegrationPicBeen = new ProductDetailIntegrationPicBeen();


        // The cover is added only when the goods object exists, so it is the first picture.
        if (jsonSum.getJSONObject("goods") != null) {
            String coverUrl = jsonSum.getJSONObject("goods").getString("coverUrl");
            String originalUrl = jsonSum.getJSONObject("goods").getString("originalUrl");
            productDetailIntegrationPicBeen.setImgUrl(coverUrl);
            productDetailIntegrationPicBeen.setBigImgUrl(originalUrl);

            picBeenList.add(productDetailIntegrationPicBeen);
        }

        // One picture per skuImageList entry, with a thumbnail and a full-size URL.
        JSONArray array = jsonSum.getJSONArray("skuImageList");

        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                ProductDetailIntegrationPicBeen productDetailIntegrationPicBeenChild = new ProductDetailIntegrationPicBeen();
                String imageUrl = jsonSum.getJSONArray("skuImageList").getJSONObject(i).getString("imageUrl");
                String originalUrl = jsonSum.getJSONArray("skuImageList").getJSONObject(i).getString("originalUrl");
                productDetailIntegrationPicBeenChild.setImgUrl(imageUrl);
                productDetailIntegrationPicBeenChild.setBigImgUrl(originalUrl);
                picBeenList.add(productDetailIntegrationPicBeenChild);
            }

        }


        // The adapter is made once around picBeenList; later calls refill that same list and
        // notify it. If construction throws, the message is logged and the carousel is given a
        // null adapter.
        if (productDetailKannerAdapter == null) {
            try {
                productDetailKannerAdapter = new ProductDetailKannerAdapter(picBeenList, ProductDetailActivity.this);

            }catch (Exception e){
                mLog.e("productDetailKannerAdapter:" + e.getMessage());
            }

        } else {
            productDetailKannerAdapter.notifyDataSetChanged();
        }

        kKannerProduct.setAdapter(productDetailKannerAdapter);

        txGoodsname.setText(jsonSum.getJSONObject("goods").getString("goodsName"));

        // Kept so showPromotionPopup can stop users from buying their own product.
        supplierUserId = jsonSum.getJSONObject("goods").getLong("supplierUserId");

    }


    /**
     * Applies the percentage from getDiscountValue and rounds to a whole number. Price '1999' with
     * '15' gives 1999/100 × 85 = 1699.15, rounded to two places and then to zero places, giving
     * '1699'. A discount of '0' returns the price rounded.
     */
    private String getDisountPrice(String price, boolean isADP) {

        String discountValue = getDiscountValue(isADP);

        // Dividing by 100 always ends in a finite decimal, so the divide without a scale does not
        // throw.
        BigDecimal mb = new BigDecimal(price).divide(new BigDecimal(100)).multiply(new BigDecimal((100 - Double.parseDouble(discountValue))));
        // Rounding goes through two places before zero places, both HALF_UP.
        String resultDiscount = new BigDecimal(mb.setScale(2, BigDecimal.ROUND_HALF_UP).toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toBigInteger().toString();

        return resultDiscount;

    }

    public class onItemClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Lays out one attribute's value chips in horizontal rows. Each chip adds 1 to group_level,
     * plus 1 more for labels of 4 to 7 characters and 2 more for 8 or more. When the level reaches
     * 5, the pending chips become one row. Labels 'S', 'M', 'L', 'XL', 'XXL' reach 5 at the fifth
     * chip, giving a single row of five.
     */
    private void backView(LinkedHashMap<String, Object> groups, LinearLayout linearLayout, int index, int property_model, JSONObject jsonObject) {
        LinearLayout.LayoutParams membersLLParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        membersLLParams.setMargins(10, 3, 10, 3);

        int group_level = 0;
        int key_id_index = index;

        ArrayList<TextView> arrayList = new ArrayList<>();  //每行个数 <= 5个

        for (String key : groups.keySet()) {

            // key_id_index starts at index and grows by one per value, so only the value where it
            // equals 1 is preselected. With index 0 the first value is chosen; with any other
            // index none is.
            key_id_index++;  //为了选择第一个

            group_level += 1;
            String key_value = jsonObject.getString(key);

            LinearLayout.LayoutParams byIdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            int key_value_length = key_value.length();

            // Width is 0 with weight 1, 2 or 3, so chips in a row share its width by label length.
            if (key_value_length < 4) {
                byIdParams.weight = 1;
                group_level = group_level + 0;
            } else if (key_value_length < 8) {
                byIdParams.weight = 2;
                group_level += 1;
            } else {
                byIdParams.weight = 3;
                group_level += 2;
            }

            byIdParams.width = 0;
            byIdParams.setMargins(5, 5, 5, 5);

            TextView textView = inflatTextview();

            textView.setText(key_value);
            textView.setOnClickListener(new onItemClick());
            textView.setLayoutParams(byIdParams);

            arrayList.add(textView);

            ProductDetailPropertyIntegrationBeen productDetailPropertyIntegrationBeen = new ProductDetailPropertyIntegrationBeen();

            productDetailPropertyIntegrationBeen.setIndex(property_model);
            productDetailPropertyIntegrationBeen.setKey_id(key);
            productDetailPropertyIntegrationBeen.setKey_value(key_value);

            if (key_id_index != 1) {
                productDetailPropertyIntegrationBeen.setSelect(false);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
            } else {
                productDetailPropertyIntegrationBeen.setSelect(true);

                // The preselected value is appended to sb_property_value as 'id=label_'.
                sb_property_value.append(key + "=" + key_value + "_");
            }

            hashMap.put(textView, productDetailPropertyIntegrationBeen);
            // A full row is flushed and the counter reset, so the next chip starts a new row.
            if (group_level >= 5) {

                LinearLayout linearLayout_menbers = new LinearLayout(ProductDetailActivity.this);
                linearLayout_menbers.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout_menbers.setLayoutParams(membersLLParams);
                for (TextView text : arrayList) {

                    linearLayout_menbers.addView(text);

                }

                linearLayout.addView(linearLayout_menbers);

                arrayList.clear();
                group_level = 0;
            }
        }

        // Chips left over after the last full row form a final, shorter row.
        if (!arrayList.isEmpty()) {
            LinearLayout linearLayout_menbers = new LinearLayout(ProductDetailActivity.this);
            linearLayout_menbers.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout_menbers.setLayoutParams(membersLLParams);
            for (TextView text : arrayList) {

                linearLayout_menbers.addView(text);

            }

            linearLayout.addView(linearLayout_menbers);

            arrayList.clear();
        }

    }

    /**
     *
     * 商品优势
     * @param jsonSum
     */
    private String[] getAdvantageProduct(JSONObject jsonSum) {
        // Advantages are '|'-separated, so '1_Fast|2_Cheap' gives two entries. A missing or empty
        // value gives null, which hides the section.
        String productAdvantages = jsonSum.getJSONObject("goods").getString("productAdvantages");
        if (productAdvantages != null && !productAdvantages.isEmpty()) {

            // The bar is escaped because split takes a regular expression.
            String[] advantages_arr = productAdvantages.split("\\|");

            return advantages_arr;
        } else {

            return null;
        }

    }

    @Override
    public void updateFormalInfo(JSONObject jsonObject) {
       // priceType and unit come from jsonSum's goods rather than the parameter; the parameter
       // supplies the SKU price ranges.
       int priceType = jsonSum.getJSONObject("goods").getIntValue("priceType");
        String measureUnit = jsonSum.getJSONObject("goods").getString("measureUnit");
        // The price range comes from the SKU minimum and maximum when sale properties exist,
        // otherwise from goodsPrice.
        String minPrice;
        String maxPrice;
        //主要SKU可能返回空或者为0值
        if (isSaleProperty(jsonObject)) {
            minPrice = jsonObject.getString("minRetailPrice");
            maxPrice = jsonObject.getString("maxRetailPrice");
        } else {
            minPrice = jsonSum.getJSONObject("goods").getString("goodsPrice");
            maxPrice = minPrice;
        }
        // A missing or '0' minimum falls back to goodsPrice for both ends, so the single-price
        // branches below are taken.
        if (StringUtils.isEmpty(minPrice) || "0".equals(minPrice)) {
            minPrice = jsonSum.getJSONObject("goods").getString("goodsPrice");
            maxPrice = minPrice;
        }
        //ADP锁定判断
        isShowAdpLock = showAdpLock(jsonSum);

        // Wholesale rows start invisible but still take their space in the layout.
        llWholePrice.setVisibility(View.INVISIBLE);
        // priceType 0 shows retail only, 1 wholesale only with the retail block hidden, and 2
        // both.
        switch (priceType) {
            case 0:
                // Different ends show a discounted range. Equal ends show one discounted price, or
                // the flash sale promotion price when rushBuyDto exists.
                if (Double.parseDouble(minPrice) != Double.parseDouble(maxPrice)) {
                    txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false)) + " -  " +
                            mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + getDisountPrice( maxPrice, false)
                    );
                } else {
                    // With a flash sale the promotion price is shown without the goods discount.
                    if (jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto") == null) {
                        txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false))
                        );
                    } else {
                        txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto").getString("promotionPrice"))
                        );
                    }
                }
                // The struck-through original price is the undiscounted minimum.
                txOriginalPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(minPrice));
                txOriginalPriceValue.getPaint()
                        .setStrikeThruText(true); //中划线
                txRetailPriceUnit.setText("/" + measureUnit);
                break;
            case 1:
                // INVISIBLE keeps the retail row's space in the layout.
                llRetailPrice.setVisibility(View.INVISIBLE);
                isHasRetailPrice = false;
                //#################ADP
                if (isShowAdpLock){
                    // With the ADP lock the prices are hidden and the lock prompt is shown.
                    txWholePriceValue.setVisibility(View.GONE);
                    txWholePricePrivaceLl.setVisibility(View.VISIBLE);
                }else {
                    txWholePriceValue.setVisibility(View.VISIBLE);
                    txWholePricePrivaceLl.setVisibility(View.GONE);
                    // Wholesale prices use getDiscountValue(true), the membership discount.
                    String minWholesalePrice = jsonObject.getString("minWholesalePrice");
                    String maxWholesalePrice = jsonObject.getString("maxWholesalePrice");
                    // Different wholesale ends show a range with the unit; equal ends show one
                    // price.
                    if (Double.parseDouble(minWholesalePrice) != Double.parseDouble(maxWholesalePrice)) {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minWholesalePrice, true)) + " -  " +
                                mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    } else {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    }
                }
                break;
            case 2://混合
                if (Double.parseDouble(minPrice) != Double.parseDouble(maxPrice)) {
                    txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice(minPrice, false)) + " -  " +
                            mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + getDisountPrice( maxPrice, false)
                    );
                } else {
                    if (jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto") == null) {
                        txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false))
                        );
                    } else {
                        String promotionPrice = jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto").getString("promotionPrice");
                        // A flash sale whose promotion price is empty or '0' falls back to the
                        // discounted minimum.
                        if (StringUtils.isEmpty(promotionPrice) || "0".equals(promotionPrice)) {
                            txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minPrice, false))
                            );
                        } else {
                            txRetailPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(promotionPrice)
                            );
                        }
                    }
                }
                txOriginalPriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(minPrice));
                txOriginalPriceValue.getPaint()
                        .setStrikeThruText(true); //中划线
                txRetailPriceUnit.setText("/" + measureUnit);
                //####################ADP
                if (isShowAdpLock) {
                    txWholePriceValue.setVisibility(View.GONE);
                    txWholePricePrivaceLl.setVisibility(View.VISIBLE);
                } else {
                    txWholePriceValue.setVisibility(View.VISIBLE);
                    txWholePricePrivaceLl.setVisibility(View.GONE);

                    String minWholesalePrice = jsonObject.getString("minWholesalePrice");
                    String maxWholesalePrice = jsonObject.getString("maxWholesalePrice");
                    if (Double.parseDouble(minWholesalePrice) != Double.parseDouble(maxWholesalePrice)) {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( minWholesalePrice, true)) + " -  " +
                                mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    } else {
                        txWholePriceValue.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ") + StringUtils.numberFormat(getDisountPrice( maxWholesalePrice, true)) + "/" + measureUnit);
                    }
                }
                break;
        }
        // The category path is shown on the property row.
        txProperty.setText(jsonSum.getJSONObject("goods").getString("categoryPath"));

        // isSellOnCredit 1 shows the credit-payment help row; any other value hides it.
        if(jsonSum.getJSONObject("goods").getInteger("isSellOnCredit") == 1){
            ll_help_credit_pay.setVisibility(View.VISIBLE);
        }else{
            ll_help_credit_pay.setVisibility(View.GONE);
        }

        // Shop type and address come from the top level of the reply.
        int eshopType = jsonSum.getIntValue("eshopType");
        String location = jsonSum.getString("address");
        // The shop type is delivered on the main thread through a one-item Observable; a null type
        // hides the row. Types 0, 1 and 2 pick the local, global and FBA icon and label.
        Observable.just(eshopType).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer s) throws Exception {
                        if (s == null) {
                            llEShopType.setVisibility(View.GONE);
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer s) {
                        switch (s) {
                            case 0://本地卖家
                                ivShopType.setImageResource(R.drawable.icon_local_orange);
                                tvShopLocation.setText("Local seller");
                                break;
                            case 1://全球卖家
                                ivShopType.setImageResource(R.drawable.icon_global_blue);
                                tvShopLocation.setText("Global seller");
                                break;
                            case 2://FBA卖家
                                ivShopType.setImageResource(R.drawable.icon_fba_yellow);
                                tvShopLocation.setText("FBA seller");
                                break;
                        }
                        //有地址时显示地址
                        if (!StringUtils.isEmpty(location)) {
                            // A non-empty address replaces the type label set just above.
                            tvShopLocation.setText(location);
                        }
                    }
                });
    }


    private String getHasSalePropertyDefault(StringBuffer stringBuffer) {
        // Turns 'id1=Red_id2=XL_' into 'id1_id2': the trailing character is dropped, the rest is
        // split on '_', and the part before '=' of each piece is kept.
        String[] split = stringBuffer.substring(0, stringBuffer.length() - 1).split("_");

        StringBuffer result = new StringBuffer();
        for (int i = 0; i < split.length; i++) {
            String title = split[i].split("=")[0];
            result.append(title + "_");
        }
        return result.substring(0, result.length() - 1); //去掉最后的_
    }

    private void updateSpecific(JSONObject jsonObject) {
        // A 'Model' row comes first, then up to five common attributes. At the sixth attribute the
        // expand control appears and the loop stops.
        JSONArray goodsCommonAttr = jsonObject.getJSONArray("goodsCommonAttr");
        JSONObject mainGoods = jsonObject.getJSONObject("goods");
        // An empty attribute array hides the whole section, including the Model row.
        if (goodsCommonAttr.size() == 0) {
            sepcificTx.setVisibility(View.GONE);
            llSpecificAddDynical.setVisibility(View.GONE);
            return;
        } else {
            sepcificTx.setVisibility(View.VISIBLE);
            llSpecificAddDynical.setVisibility(View.VISIBLE);
        }
        llSpecificAddDynical.removeAllViews();

        //先添加Model栏
        String goodsModel = mainGoods.getString("goodsModel");
        // Each row is inflated without being attached, then added after its texts are set.
        LinearLayout testView = inflateLinearView(llSpecificAddDynical);
        ((TextView) testView.findViewById(R.id.tx_key)).setText("Model");
        ((TextView) testView.findViewById(R.id.tx_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        ((TextView) testView.findViewById(R.id.tx_key)).setTextColor(Color.parseColor("#333333"));
        ((TextView) testView.findViewById(R.id.tx_value)).setText(goodsModel);
        ((TextView) testView.findViewById(R.id.tx_value)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        ((TextView) testView.findViewById(R.id.tx_value)).setTextColor(Color.parseColor("#999999"));
        llSpecificAddDynical.addView(testView);
        for (int i = 0; i < goodsCommonAttr.size(); i++) {
            // Attributes after the fifth are not shown here; the expand control is the only sign
            // of them.
            if (i == 5) {
                idExpandCollapse.setVisibility(View.VISIBLE);
                break;
            }
            String attrName = goodsCommonAttr.getJSONObject(i).getString("attrName");
            String attrValue = goodsCommonAttr.getJSONObject(i).getString("attrValue");
            testView = inflateLinearView(llSpecificAddDynical);
            ((TextView) testView.findViewById(R.id.tx_key)).setText(attrName);
            ((TextView) testView.findViewById(R.id.tx_key)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            ((TextView) testView.findViewById(R.id.tx_key)).setTextColor(Color.parseColor("#333333"));
            ((TextView) testView.findViewById(R.id.tx_value)).setText(attrValue);
            ((TextView) testView.findViewById(R.id.tx_value)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            ((TextView) testView.findViewById(R.id.tx_value)).setTextColor(Color.parseColor("#999999"));
            llSpecificAddDynical.addView(testView);
        }

    }

    /**
     * Failure callbacks from the presenter's checks show the error's message as a toast.
     */
    @Override
    public void hasFlashSaleRecordFailed(Throwable t) {
        ToastUtils.show(t.getMessage());
    }

    @Override
    public void noFlashSaleStockFailed(Throwable t) {
        ToastUtils.show(t.getMessage());
    }

    @Override
    public void checkFailed(Throwable t) {
        ToastUtils.show(t.getMessage());
    }


    /**
     * ButterKnife binds this handler to the listed view ids; dispatch happens on the view id
     * below, and ids with no case do nothing.
     */
    @OnClick({2131298577, 2131298057, 2131298557, 2131297522, 2131299457, 2131298576, 2131300567, 2131297417,
            2131298264, 2131300504, 2131300543, 2131298709, 2131298739, 2131300622, 2131298558, 2131297302})
    public void onClick(View view) {
        // Several cases open screens that need a signed-in user; their targets check for login
        // themselves.
        switch (view.getId()) {
            case R.id.ll_help_credit_pay:
                showHelpForCreditPay();
                break;
            case R.id.property_onclick_return_policy:
                Intent intentS = new Intent();
                intentS.setClass(ProductDetailActivity.this, ReturnPolicyActivity.class);
                startActivity(intentS);

                break;
            case R.id.product_detail_rl_loadingmore:
                // Acts only while the load-more text is visible, so a second tap during the
                // one-second wait is ignored.
                if (mTvLoadingMore.getVisibility() == View.VISIBLE) {
                    mTvLoadingMore.setVisibility(View.INVISIBLE);
                    mPbLoadingMore.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPbLoadingMore.setVisibility(View.INVISIBLE);
                            mTvLoadingMore.setVisibility(View.VISIBLE);
                            mTvTitleItem.setSelected(false);
                            mTvTitleDetails.setSelected(true);
                            mLlItemPart.setVisibility(View.GONE);
                            mViewdescription.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                }
                break;

            case R.id.tx_chat:
                toChatActivity();
                break;
            case R.id.transaction_tx_re:
            case R.id.img_transaction:
                // The transaction entry needs a signed-in user, because the request is made for
                // that user's id.
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                // The presenter's reply arrives in updateEshopSettingView, which shows the shop's
                // minimum order amount.
                mPresenter.getEshopProduct(CommonConstants.getUserInfoBean().getId() + "");
                break;

            case R.id.product_detail_pic_part_rl_rim:
            case R.id.tx_mail: {
                toMailActivity();
            }
            break;
            case R.id.product_detail_pic_part_rl_collection:
                if (!isFavorite()) {
                    commitCollectionInfo();
                } else {
                    deleteCollection();
                }
                break;
            case R.id.ll_tx_visit_shop:
                toSupplierDetaileActivity();
                break;

            // The property row, add-to-cart and buy-now all open the same purchase popup.
            case R.id.property_onclick_mutil:
            case R.id.rl_add_cart:
                showPromotionPopup();
                break;
            case R.id.rl_buy_now:
                showPromotionPopup();
                break;

            case R.id.tx_whole_price_privace_ll:
                toAdpActivity();
                break;

            // Opens the full coupon list, while the inline strip shows at most three.
            case R.id.fl_coupons_dynamic:
                showCouponsPop();
                break;

        }
    }

    /**
     * Needs a signed-in user. The presenter's flash sale check runs first and adds to the cart
     * only through the callback passed in; failures come back through the callbacks above.
     */
    @Override
    public void clickDoneCart() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // The same check guards buy-now in clickDoneBuy.
        mPresenter.checkForFlashSaleBeforeAddCartOrBuyNow(new Runnable() {
            @Override
            public void run() {
                toAddCart();
            }
        });
    }

    @Override
    public void clickDoneBuy() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        mPresenter.checkForFlashSaleBeforeAddCartOrBuyNow(new Runnable() {
            @Override
            public void run() {
                toBuyNow();
            }
        });
    }

    /**
     * Reads the signed-in user's id without checking, so the caller must ensure a user exists. A
     * null categoryBean posts a top-level comment; otherwise the comment replies to that comment's
     * id.
     */
    @Override
    public void onclickSend(SocialMainBeen.DataListEntity.StoryCommentListEntity categoryBean, EditText editTextStr,
            String storyId, CommentsView recyclerView3, SocialMainBeen.DataListEntity dataListEntity) {
        editTextReply = editTextStr;
        recyclerViewReply = recyclerView3;
        this.dataListEntity = dataListEntity;
        // The entered text is sent as-is, and the input is cleared only when updateCommentView
        // reports success.
        mPresenter.comment(categoryBean == null ? null : "" + categoryBean.getId(), storyId,
                editTextReply.getText().toString(), "" + CommonConstants.getUserInfoBean().getId());
    }

    @Override
    public void onclickZan(int pos) {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        positionCurrentClick = pos;
        dealZanData(pos);
    }

    // 当前用户已点赞（本地新增或服务端已有且未取消）时取消点赞，否则点赞
    private void dealZanData(int pos) {
        dianzan = true;
        long userId = CommonConstants.getUserInfoBean().getId();
        // The matching position goes into dianZanIdPos, so setAddZanList can flip that entry once
        // the unlike succeeds.
        if (datas.get(pos) != null && datas.get(pos).getStoryLikeList() != null) {
            for (int i = 0; i < datas.get(pos).getStoryLikeList().size(); i++) {
                SocialMainBeen.DataListEntity.StoryLikeListEntity likeEntity = datas.get(pos).getStoryLikeList().get(i);
                if (likeEntity.getLikeUserId() == userId && likeEntity.isHaveUpdated() && likeEntity.isAdd()
                        || likeEntity.getLikeUserId() == userId && !likeEntity.isHaveUpdated() && !likeEntity.isAdd()) {
                    dianzan = false;
                    dianZanIdPos = i;
                    break;
                }
            }
        }
        // Exactly one request goes out per tap; the local like data changes only when the
        // presenter reports success.
        if (dianzan) {
            mPresenter.dianZan("" + datas.get(pos).getId(), "" + userId);
        } else {
            mPresenter.cancelZan("" + datas.get(pos).getId(), "" + userId);
        }
    }

    @Override
    public void onclickFollow(int pos) {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // A follow status of 1 means already following, so the tap unfollows; any other status
        // follows.
        if (datas.get(pos).getFollowStatus() == 1) {
            mPresenter.commitAddUnFollow("" + CommonConstants.getUserInfoBean().getId(),
                    "" + datas.get(pos).getUserId(), pos);
        } else {
            mPresenter.commitAddFollow("" + CommonConstants.getUserInfoBean().getId(),
                    "" + datas.get(pos).getUserId(), pos);
        }
    }

    /**
     * Mirrors a confirmed like locally. Adding appends an entry flagged both haveUpdated and add,
     * creating the list if it is null. Removing flags the recorded entry haveUpdated without add,
     * which dealZanData then treats as inactive.
     */
    private void setAddZanList(boolean dianzan, SocialMainBeen.DataListEntity dataListEntity) {
        if (dianzan) {
            List<SocialMainBeen.DataListEntity.StoryLikeListEntity> likeList;
            if (dataListEntity.getStoryLikeList() == null) {
                likeList = new ArrayList<>();
                dataListEntity.setStoryLikeList(likeList);
            } else {
                likeList = dataListEntity.getStoryLikeList();
            }
            SocialMainBeen.DataListEntity.StoryLikeListEntity likeEntity = new SocialMainBeen.DataListEntity.StoryLikeListEntity();
            likeEntity.setHaveUpdated(true);
            likeEntity.setAdd(true);
            likeEntity.setLikeUserId(CommonConstants.getUserInfoBean().getId());
            likeEntity.setLikeUserName(CommonConstants.getUserInfoBean().getUserName());
            likeList.add(likeEntity);
            dataListEntity.setStoryLikeList(likeList);
        } else {
            List<SocialMainBeen.DataListEntity.StoryLikeListEntity> storyLikeList = dataListEntity.getStoryLikeList();
            // dianZanIdPos must still point at the entry that dealZanData found for this story.
            storyLikeList.get(dianZanIdPos).setHaveUpdated(true);
            storyLikeList.get(dianZanIdPos).setAdd(false);
        }
    }

    /**
     * Rebuilds the pre-order summary lines and totals from both list groups. Each line shows the
     * selected labels, the quantity and the unit.
     */
    @SuppressLint("SetTextI18n")
    public void inflatePopwindowSelectedShopGoods(){
        //记录总计信息
        double totalnum = 0.00D;
        // totalprice runs across both groups, so the second group's discount also applies to the
        // first group's total.
        double totalprice = 0.00D;
        popNumLinearLayout.removeAllViews();
        TextView tv;
        for (int i = 0; i <selectGoodsNum_popup.size() ; i++) {
            // Quantities are Integers and prices Doubles inside the raw lists, so the casts depend
            // on that.
            totalnum = totalnum + (int) selectGoodsNum_popup.get(i);
            totalprice = totalprice + (double) selectGoodsPrice_popup.get(i)*(int) selectGoodsNum_popup.get(i);
            tv = inflatTextview();
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setBackgroundColor(getResources().getColor(R.color.white));

            // With sale properties, each stored key such as 'id1=Red_id2=XL_' becomes 'Red,XL,'
            // before the quantity.
            if (selectGoods_popup.size()!=0){
                // The trailing '_' is removed before splitting into 'id=label' pieces.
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

            // After the group's last entry, its percent off (or, when no percent is set, its
            // amount off) is applied once. Two units at 100 with a percent of 10 give 200 × 90 /
            // 100 = 180.
            if (i == selectGoodsNum_popup.size() - 1) {
                if (this.shippingDiscountPercent != null) {
                    totalprice = totalprice * (100 - new Double(shippingDiscountPercent)) / 100;
                } else {
                    totalprice = totalprice - Double.valueOf(shippingSubtractionAmount);
                }
            }
            popNumLinearLayout.addView(tv);
        }


        // The second list group is handled the same way with the airline discount settings.
        for (int i = 0; i <selectGoodsNum_popup_air.size() ; i++) {
            totalnum = totalnum + (int) selectGoodsNum_popup_air.get(i);
            totalprice = totalprice + (double) selectGoodsPrice_popup_air.get(i)*(int) selectGoodsNum_popup_air.get(i);
            tv = inflatTextview();
            tv.setTextColor(getResources().getColor(R.color.black));
            tv.setBackgroundColor(getResources().getColor(R.color.white));

            if (selectGoods_popup_air.size()!=0){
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

            // The airline percent wins; the subtraction amount is used only when the percent is
            // null.
            if (i == selectGoodsNum_popup_air.size() - 1) {
                if (this.airlineDiscountPercent != null) {
                    totalprice = totalprice * (100.00d - new Double(airlineDiscountPercent)) / 100;
                } else {
                    totalprice = totalprice - Double.valueOf(airlineSubtractionAmount);
                }
            }
            popNumLinearLayout.addView(tv);
        }

        // Totals go through string BigDecimals for rounding. The count is rounded to whole and
        // shown with 'PCS,'.
        BigDecimal b1 = new BigDecimal(totalprice + "");
        BigDecimal b2 = new BigDecimal(totalnum + "");
        // The price is rounded to two places, then grouped with no decimals: 12345.678 becomes
        // 12345.68 and is shown as '12,346'.
        DecimalFormat df0 = new DecimalFormat("#,##0");
        String dataDeal_s = b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        String dataDeal_s0 = b2.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        tx_pcs_.setText(dataDeal_s0+"PCS,");
        tx_ksh_.setText(mPresenter.getSharedPreferences().getString("currencyUnit", "KSH ")+","+ df0.format(new BigDecimal(dataDeal_s)));
    }

    /**
     * Prints the double without grouping or an exponent, then groups it: 1234567.0 becomes
     * '1,234,567'.
     */
    private String dataDeal(Double d){
        java.text.NumberFormat number = java.text.NumberFormat.getInstance();
        //设置BigDecimal以完整的格式展示double，不设置的话会以科学记数法的形式展示
        number.setGroupingUsed(false);
        //获取double类型的字符串
        String res = number.format(d);
        // The plain string is parsed back into BigDecimal so formatNum receives an exact value.
        return formatNum(new BigDecimal(res));
    }

    /**
     * Records the current selection and quantity in the list group chosen by transportSelected. An
     * existing key gets its quantity and price replaced. A new key is added only once
     * selectedSkuid_popup is set.
     */
    private void addPreToSumOnclickPopup() {
        //阻断数量为0的订单添加到列表中
        if (Integer.valueOf(popNumTextView.getText().toString()) > 0) {
            // Matching is by the whole selection string, so each property combination holds at
            // most one entry per group.
            if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected==true) {
                //如果存在于列表，那么修改列表中的值
                int index = selectGoods_popup.indexOf(sb_property_value.toString());
                selectGoodsNum_popup.set(index, Integer.parseInt(popNumTextView.getText().toString()));
                selectGoodsPrice_popup.set(index, retailPrice);
            } else {
                //如果不存在列表，那么就添加到列表
                if (transportSelected==true){
                    // Without a resolved SKU the method returns, so the other group is not updated
                    // either.
                    if (selectedSkuid_popup == null){
                        return;
                    }
                    selectGoods_popup.add(sb_property_value.toString());
                    selectGoodsNum_popup.add(Integer.parseInt(popNumTextView.getText().toString()));
                    selectGoodsPrice_popup.add(retailPrice);

                    // The SKU id comes as a number string, parsed through Double and stored as a
                    // long.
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
     * Reorders ids by row index: ids '7_3' with indexes '1_0' give '3_7'. Both strings must have
     * the same count; an index at or past that count throws ArrayIndexOutOfBoundsException.
     */
    private String getPropertyId(String temp,String index_temp){
        StringBuffer result_au = new StringBuffer();
        String[] selecst_temp = temp.split("_");
        String[] indexs = index_temp.split("_");
        String[] property_value = new String[selecst_temp.length];
        for (int i = 0; i < indexs.length; i++) {
            // Each id is placed at the slot named by its row index.
            property_value[Integer.parseInt(indexs[i])] =selecst_temp[i];
        }
        for (int i = 0; i <property_value.length ; i++) {
            result_au.append("_"+property_value[i]);
        }
        return result_au.toString().substring(1);
    }

    /**
     * Builds a flash sale bean (isFlash 0) from an object holding rushBuyDto, either goods or one
     * SKU entry. Rush type 2 means both retail and wholesale flash discounts exist, 0 retail only,
     * and 1 anything else.
     */
    private ProductDetailPromoteBeen setRushDoBeen(JSONObject objTemp){
        JSONObject obj = objTemp.getJSONObject("rushBuyDto");
        ProductDetailPromoteBeen promoteBeen = new ProductDetailPromoteBeen();
        // The goods object carries 'id' while a SKU entry carries 'goodsId', so the second is used
        // when the first is missing.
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
        promoteBeen.setWholesaleDiscount((int) obj.getDoubleValue("wholesaleDiscountPercentage"));
        promoteBeen.setAmpDiscountPercentage(obj.getIntValue("ampDiscount"));
        promoteBeen.setAmpWholesaleDiscountPercentage(obj.getDoubleValue("ampWholesaleDiscount"));
        promoteBeen.setWholesaleMaxRushQuantity(obj.getIntValue("wholesaleMaxRushQuantity"));
        promoteBeen.setWholesaleMinRushQuantity(obj.getIntValue("wholesaleMinRushQuantity"));
        promoteBeen.setWholesaleRushQuantity(obj.getIntValue("wholesaleRushQuantity"));
        promoteBeen.setWholesaleRushedQuantity(obj.getIntValue("wholesaleRushedQuantity"));


        // Stock adds both flash quotas here and the normal SKU or goods stock below, so each flash
        // bean adds three amounts.
        stock = stock+obj.getIntValue("rushQuantity");
        stock = stock+obj.getIntValue("wholesaleRushQuantity");

        promoteBeen.setTimeLeft(obj.getString("rushBuyTime"));
        Integer minRushQuantity = obj.getInteger("minRushQuantity");
        // A missing discountPercentage counts as 0, which makes the retail side count as absent.
        int discountPercentage = obj.getDouble("discountPercentage") == null ? 0 : obj.getDouble("discountPercentage").intValue();
        boolean isOfRetail = (minRushQuantity != null && discountPercentage != 0);
        Integer wholesaleRushQuantity = obj.getInteger("wholesaleRushQuantity");
        int wholesaleDiscountPercentage = obj.getDouble("wholesaleDiscountPercentage") == null ? 0 : obj.getDouble("wholesaleDiscountPercentage").intValue();
        boolean isOfWholesale = (wholesaleRushQuantity != null && wholesaleDiscountPercentage != 0);

        // Example: retail discount 10 with minRushQuantity set and wholesale discount 0 gives type
        // 0.
        if (isOfRetail && isOfWholesale){
            promoteBeen.setRushType(2);
        }else if (isOfRetail){
            promoteBeen.setRushType(0);/*展示零售*/
        }else {
            promoteBeen.setRushType(1);/*展示批发*/
        }

        // Type 1 copies the wholesale limits into the retail quantity fields, which the popup
        // reads.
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

        // With sale properties, price, stock, price map and SKU id come from the SKU entry;
        // otherwise they come from goods and the 'meanless' SKU.
        if (isSaleProperty(jsonSum)) {
            promoteBeen.setPrice(objTemp.getString("skuPrice"));// 零售秒杀价格
            // Remaining retail flash stock is the quota minus the amount sold; the wholesale side
            // uses its full quota.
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

        // Both discount fields get the integer part of discountPercentage when it is present.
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
        // Builds a discount bean (isFlash 1) when isDiscount is 1 and the goods discount is
        // present and not '100', and a plain bean (isFlash 2) otherwise.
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

        // A discount of '100' counts as no discount.
        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jsonSum.getJSONObject("goods").getString("discount") != null && !"100".equals(jsonSum.getJSONObject("goods").getString("discount"))) {
            promoteBeen.setIsFlash(1);
        } else {
            promoteBeen.setIsFlash(2);
        }

        if (isSaleProperty(jsonSum)) {
            promoteBeen.setSkuStock(jObjForTagFlashShow
                    .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuStock"));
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
        // 'meanless' takes goodsPrice. Other keys take skuPrice, or when that is missing the price
        // of the first tier in skuPriceMap.
        if (key.equals("meanless")) {
            promoteBeen.setPrice(jObjForTagFlashShow.getJSONObject("goods").getString("goodsPrice"));
        } else {
            String priceTemp = jObjForTagFlashShow
                    .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("skuPrice");
            // The first tier comes from the map's iteration order.
            if (priceTemp != null){
                promoteBeen.setPrice(priceTemp);
            }else {
                String startPrice = jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap").entrySet().iterator().next().getKey();
                promoteBeen.setPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap").getString(startPrice));
            }

        }

        // Quantity limits and market price depend on priceType; type 2 sets only the market price.
        switch (priceType) {
            case 0:
                promoteBeen.setMinRushQuantity(0);
                promoteBeen.setMaxRushQuantity(jsonSum.getJSONObject("goods").getIntValue("goodsStock"));
                promoteBeen.setMarketPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("marketPrice"));
                break;
            // For tiered pricing the minimum order comes from the first tier key.
            case 1:// 阶梯价
                //起订量取自skuPriceMap第一个键
                String topPrice = jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getJSONObject("skuPriceMap").entrySet().iterator().next().getKey();
                int minRushQuantity;
                String [] str = topPrice.split("-");
                // A key of two '-'-separated numbers gives the first: '10-49' gives 10.
                if (str.length == 2) {
                    minRushQuantity = Integer.parseInt(str[0]);
                } else {
                    // Otherwise a key of two space-separated parts gives the second part as a
                    // number, and any other key gives 0.
                    str = topPrice.split(" ");//取最后一个值，以空格区分，切割得到2个值的数组。
                    minRushQuantity = str.length == 2 ? Integer.parseInt(str[1]) : 0;
                }
                promoteBeen.setMinRushQuantity(minRushQuantity);
                promoteBeen.setMaxRushQuantity(jsonSum.getJSONObject("goods").getIntValue("goodsStock"));
                promoteBeen.setMarketPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("marketPrice"));

                break;
            case 2:// 一口价
                //取得市场价
                promoteBeen.setMarketPrice(jObjForTagFlashShow
                        .getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(key).getString("marketPrice"));
                break;
        }

        // Discounts are cut at the decimal point and 100 becomes 0: '85.0' gives 85, and '100.0'
        // gives 0.
        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jObjForTagFlashShow.getJSONObject("goods").getString("discount") != null) {
            int discount = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("discount").split("\\.")[0]);
            promoteBeen.setDiscount(discount == 100 ? 0 : discount);
        }

        if (jsonSum.getJSONObject("goods").getDouble("isDiscount").intValue() == 1 && jObjForTagFlashShow.getJSONObject("goods").getString("ampDiscount") != null) {
            int ampDiscountPercentage = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("ampDiscount").split("\\.")[0]);
            promoteBeen.setAmpDiscountPercentage(ampDiscountPercentage == 100 ? 0 : ampDiscountPercentage);
        }
        // Wholesale and AMP wholesale discounts are set whenever they are present, without
        // checking isDiscount.
        if (jsonSum.getJSONObject("goods").getString("wholesaleDiscount") != null) {
            int wholesaleDiscountPercentage = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("wholesaleDiscount").split("\\.")[0]);
            promoteBeen.setWholesaleDiscount(wholesaleDiscountPercentage == 100 ? 0 : wholesaleDiscountPercentage);
            promoteBeen.setWholesaleDiscountPercentage(wholesaleDiscountPercentage == 100 ? 0 : wholesaleDiscountPercentage);
        }
        if (jsonSum.getJSONObject("goods").getString("ampWholesaleDiscount") != null) {
            int ampWholesaleDiscountPercentage = Integer.parseInt(jObjForTagFlashShow.getJSONObject("goods").getString("ampWholesaleDiscount").split("\\.")[0]);
            promoteBeen.setAmpWholesaleDiscountPercentage(ampWholesaleDiscountPercentage == 100 ? 0 : ampWholesaleDiscountPercentage);
        }
        // The price map is copied only when the SKU entry has one.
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
        // Builds a plain bean (isFlash 2) for the 'meanless' SKU of a product without sale
        // properties.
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


    /**
     * Rebuilds promotionList and stock from scratch and updates the sold-out and stock labels. The
     * list is cleared in place, so popups holding it see the new beans.
     */
    public List<ProductDetailPromoteBeen> getAllGoodsInfoList(JSONObject jsonObject) {
        // stock is reset here because the bean builders only ever add to it.
        promotionList.clear();
        stock = 0;
        // Without sale properties there is one bean: a flash bean when goods has rushBuyDto,
        // otherwise a discount or plain bean for 'meanless'.
        if (!isSaleProperty(jsonObject)) {
            if(jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto") != null){
                ProductDetailPromoteBeen businessDoBeen = setRushDoBeen(jsonSum.getJSONObject("goods"));
                promotionList.add(businessDoBeen);
            }else {
                ProductDetailPromoteBeen businessDoBeen = setDiscountOrNotGoods(jsonObject,"meanless");
                promotionList.add(businessDoBeen);
            }
        } else {
            // Parsed into a LinkedHashMap only to walk the SKU keys in reply order; each SKU gets
            // a flash bean or a discount or plain bean.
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
        // Sorted before display; inflatePromotionView stops at the first plain bean, so the sort
        // decides which cards appear.
        Collections.sort(promotionList,new ProductDetailUpdateComparator());

        // A total of 0 or less shows the sold-out label; the stock label shows the integer part.
        if (stock > 0) {
            sold_out.setVisibility(View.GONE);
        } else {
            sold_out.setVisibility(View.VISIBLE);
        }
        tv_stock.setText(getResources().getString(R.string.stock_tx) + (int) stock);

        return promotionList;
    }

    private void inflateCouponsView(LinearLayout linearLayout) {
        JSONArray jsonArray = jsonSum.getJSONArray("couponList");
        // With no coupons the strip is hidden and nothing is added.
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
            // Each coupon JSON is converted to CouponEntity and only its description is shown.
            CouponEntity entity = JSON.toJavaObject((JSON) obj, CouponEntity.class);
            View view = getLayoutInflater().inflate(R.layout.layout_coupon_dynamic, linearLayout, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_coupon_describe);
            textView.setText(entity.getCouponDescribe());
            linearLayout.addView(view);
            i++;
        }
    }

    /**
     * Adds a card per flash sale bean (isFlash 0) or discount bean (1) and stops at the first
     * plain bean, so any card sorted after a plain bean is not shown. If no card was added, the
     * whole promotion block is hidden.
     */
    private void inflatePromotionView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        int count = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            // A flash sale card shows the promotion price, the discounts, the remaining quantity
            // and a countdown.
            if (promotionList.get(i).getIsFlash() == 0) {
                // A flash sale hides add-to-cart, leaving buy-now.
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
                // For in-app sources the AMP percentage is added to both figures: a discount of 10
                // with AMP 5 shows -15%. The wholesale figure is the AMP wholesale value plus the
                // retail discount.
                if (goodsFromType == 1){
                    discount = businessDoBeen.getAmpDiscountPercentage() + businessDoBeen.getDiscount();
                    wholesaleDiscountPercentage = (int) businessDoBeen.getAmpWholesaleDiscountPercentage() + businessDoBeen.getDiscount();
                }
                ((TextView) item.findViewById(R.id.tx_property)).setText(businessDoBeen.getSkuName());//PropertyName
                ((TextView) item.findViewById(R.id.tx_flash_price_value)).setText(getCurrentUnit() + businessDoBeen.getPromotionPrice() + "(-" + discount + "%)");

                // The ADP lock hides the wholesale row whatever its discount.
                if (isShowAdpLock) {
                    llWholePrice.setVisibility(View.GONE);
                } else {
                    if (wholesaleDiscountPercentage > 0) {
                        llWholePrice.setVisibility(View.VISIBLE);
                    } else {
                        llWholePrice.setVisibility(View.GONE);
                    }
                }

                // A zero or negative discount hides the badge.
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

                // Prices come from the bean as strings and are grouped by numberFormat before
                // display.
                String promotionPrice = businessDoBeen.getPromotionPrice();
                String price = businessDoBeen.getPrice();
                String minWholeSaleOriginalPrice = businessDoBeen.getMinWholeSaleOriginalPrice();
                tvOriginalPrice.setText(StringUtils.numberFormat(String.valueOf(price)));
                tvOriginalPrice.getPaint().setStrikeThruText(true);
                tvPromotionPrice.setText(CommonConstants.updateCurrentCountryUnit() + StringUtils.numberFormat(promotionPrice));
                tvWholeOriginalPrice.setText(StringUtils.numberFormat(String.valueOf(minWholeSaleOriginalPrice)));
                tvWholeOriginalPrice.getPaint().setStrikeThruText(true);
                // The wholesale promotion price is the wholesale original price discounted by the
                // bean's wholesale percentage.
                tvWholePromotionPrice.setText(CommonConstants.updateCurrentCountryUnit() + BigDecimalUtils.getRoundHalf(BigDecimalUtils.getDiscountPrice("" + minWholeSaleOriginalPrice, businessDoBeen.getWholesaleDiscountPercentage())));

                // Remaining count: retail quota minus sold for types 0 and 2, the full wholesale
                // quota for type 1.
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

                // Type 0 hides the wholesale row and type 1 the retail row; type 2 shows both.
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
                // The shown price is the market price times (100 minus the goods discount) / 100,
                // rounded to whole: 2500 with a discount of 20 gives 2000.
                int discountShow = 100 - jsonSum.getJSONObject("goods").getIntValue("discount");
                jsonSum.getJSONObject("goods").getIntValue("ampDiscount");

                BigDecimal bigdecimal1 = new BigDecimal(rushesDoBean.getMarketPrice()).divide(new BigDecimal(100)).multiply(new BigDecimal(discountShow));
                ((TextView) relativeLayout.findViewById(R.id.tx_discount_price_value)).setText(getCurrentUnit() + new BigDecimal(bigdecimal1.setScale(2,  BigDecimal.ROUND_HALF_UP).toString()).setScale(0,   BigDecimal.ROUND_HALF_UP).toBigInteger().toString());
                ((TextView) relativeLayout.findViewById(R.id.tx_original_price_value)).setText(getCurrentUnit() + StringUtils.numberFormat(rushesDoBean.getMarketPrice()));
                ((TextView) relativeLayout.findViewById(R.id.tx_original_price_value)).getPaint().setStrikeThruText(true);

                if (discountValue > 0){
                    discount.setVisibility(View.VISIBLE);
                    discount.setText("-" + discountValue + "%");
                }else {
                    // INVISIBLE with zero width keeps the view but lets it take no horizontal
                    // space.
                    discount.setVisibility(View.INVISIBLE);
                    discount.setWidth(0);
                    discount.setMinWidth(0);
                }

                // The AMP row shows the combined discount from getDisountPrice, with the
                // single-discount price struck through beside it.
                if (goodsFromType == 1){
                    ((TextView) relativeLayout.findViewById(R.id.tx_amp_discount_price_value)).setText(getCurrentUnit() +  getDisountPrice(rushesDoBean.getMarketPrice(),false));
                    ((TextView) relativeLayout.findViewById(R.id.tx_amp_original_price_value)).setText(getCurrentUnit() + new BigDecimal(bigdecimal1.setScale(2,  BigDecimal.ROUND_HALF_UP).toString()).setScale(0,   BigDecimal.ROUND_HALF_UP).toBigInteger().toString());
                    ((TextView) relativeLayout.findViewById(R.id.tx_amp_original_price_value)).getPaint().setStrikeThruText(true);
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

                // Tapping the left part of a discount card opens the purchase popup.
                relativeLayout.findViewById(R.id.rl_onclick_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromotionPopup();
                    }
                });
                linearLayout.addView(relativeLayout);
            } else {
                // Stops at the first plain bean.
                break;
            }
        }
        // count stays 0 when the first bean is plain or the list is empty.
        if (count == 0) {
            llPromotionSum.setVisibility(View.GONE);
        }
    }

    /**
     * Guards run in order: no stock; the user's own product; wholesale-only for a non-ADP user;
     * wholesale-only for an ADP user whose categories lock it. The last two grey out both buttons.
     */
    private void showPromotionPopup() {
        // stock is the total from getAllGoodsInfoList; 0 means sold out.
        if (stock == 0){
            return;
        }
        // The signed-in user cannot buy a product whose supplier id is their own.
        if(CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getId() == supplierUserId){
            ToastUtils.show(getString(R.string.can_not_buy_own_good));
            return;
        }
        // isHasRetailPrice is false only for priceType 1, so these checks affect wholesale-only
        // products.
        if (!isHasRetailPrice && CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getIsADP() == 0){
            ToastUtils.show("Please join ADP first\uff01");
            mTvAddCart.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvAddCart.setTextColor(Color.parseColor("#333333"));
            mTvBuyNow.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvBuyNow.setTextColor(Color.parseColor("#333333"));
            return;
        }
        // The ADP lock comes from showAdpLock, evaluated in updateFormalInfo and updateAdpView.
        if (!isHasRetailPrice && CommonConstants.getUserInfoBean() != null && CommonConstants.getUserInfoBean().getIsADP() == 1 && isShowAdpLock){
            ToastUtils.show("Your ADP industries don't contain this one. Please alter them to view wholesale price of this product.");
            mTvAddCart.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvAddCart.setTextColor(Color.parseColor("#333333"));
            mTvBuyNow.setBackgroundColor(Color.parseColor("#f4f5f6"));
            mTvBuyNow.setTextColor(Color.parseColor("#333333"));
            return;
        }

        // Built once with the promotionList instance, which getAllGoodsInfoList refills in place
        // rather than replacing.
        if (babyPopWindow1 == null) {
            babyPopWindow1 = new BabyPopWindow(this, promotionList, isShowAdpLock, goodsFromType,mPresenter.categorySizeEntity);
            Log.i("wjx", getLoggerTag() + "--promotionList--" + promotionList.toString());
        }
        // Dims the page to half opacity behind the popup.
        changeWindowAlpha(0.5f);
        babyPopWindow1.showAsDropDown(mRootView);
    }

    private void showCouponsPop(){
        // Built once with the coupon array of the reply current at that moment.
        if (babyPopWindowCoupons == null) {
            babyPopWindowCoupons = new BabyPopWindow(this, getLayoutInflater(), mRootView,jsonSum.getJSONArray("couponList"));
        }
        changeWindowAlpha(0.5f);
        babyPopWindowCoupons.showAsRight(mRootView);
    }

    private void showSmallPromotionPopup(View v, ProductDetailPromoteBeen businessDoBeen,Boolean isShowAdpLock) {
        // The small popup holder is made once; returnPopWindow prepares it for each bean before
        // showing.
        if (smallPop == null) {
            smallPop = new BabyPopWindow();
        }
        smallPop.returnPopWindow(this, businessDoBeen,isShowAdpLock)
                .showAsDropDown(v);
    }

    @Override
    public void updataAllView(JSONObject jsonSum, int num) {
        // Accepts the reply only when it has a code other than '0' or '0.0'; otherwise the page
        // stays as it was and jsonSum keeps its old value.
        if (null != jsonSum && null != jsonSum.getString("code") && !jsonSum.getString("code").equals("0") && !jsonSum.getString("code").equals("0.0")) {
            this.jsonSum = jsonSum;
        } else {
            return;
        }
            // The flash sale object and the category name and id are cached before the views are
            // built, because getDiscountValue and the ADP dialog read them.
            rushBuyDto = jsonSum.getJSONObject("goods").getJSONObject("rushBuyDto");
            secondCat = jsonSum.getString("secondCat");
            secondCatId = jsonSum.getString("secondCatId");
            // ADP details are fetched only for a signed-in user and come back through
            // updateAdpView.
            if (CommonConstants.getUserInfoBean() != null){
                mPresenter.getAdpProductInfo();
            }
            // num -1 means the reply had no cart count, so the count last stored in preferences is
            // shown instead.
            if (num != -1) {
                this.showShopCart(num);
            } else {
                int cartCount = mPresenter.getSharedPreferences().getInt("cartCount", 0);
                showShopCart(cartCount);
            }
            // The favorite icon reflects the locally stored id list.
            if (isFavorite()) {
                mIvCollection.setImageResource(R.drawable.toolbar_icon_favorite_pre);
            } else {
                mIvCollection.setImageResource(R.drawable.navigationbar_icon_favorite_nor);
            }
            // Order matters: updateFormalInfo sets isShowAdpLock before inflatePromotionView reads
            // it, and getAllGoodsInfoList fills promotionList and stock before the promotion cards
            // are built.
            updatePicInfo(this.jsonSum);
            updateAdavantageView(getAdvantageProduct(this.jsonSum));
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

    private void inflateStoryView(JSONObject jsonObject){
        // With no stories the empty-state view is shown and storyAdapter stays null.
        JSONArray jsonArray = jsonObject.getJSONArray("storyList");
        if (null == jsonArray || jsonArray.size() == 0) {
            pageNoStorys.setVisibility(View.VISIBLE);
            return;
        }

        pageNoStorys.setVisibility(View.GONE);
        // datas is a new list each time, and the story callbacks index into it by adapter
        // position.
        datas = new ArrayList<>();
        for (Object obj : jsonArray) {
            datas.add(JSON.toJavaObject((JSON) obj, SocialMainBeen.DataListEntity.class));
        }

        storyAdapter = new SocialMainAdapter(this, datas, SocialSubFragmentClass.ALL);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rvStoryList.setLayoutManager(mLayoutManager);
        rvStoryList.setAdapter(storyAdapter);
    }

    public void showShopCart(int num) {
        Log.v("onCreateOptionsMenu", "showShopCart");
        // The badge shows only for a signed-in user with a positive count; shopCartCount keeps the
        // last count shown.
        if (CommonConstants.getUserInfoBean() != null && num > 0) {
            shopCartCount = num;
            mBavShopCart.show(num + "");
        } else {
            mBavShopCart.hide();
        }
    }

    private void updateAdpView() {
        // The ADP row shows the category path and a link to the ADP screen while the lock is on;
        // otherwise it is hidden.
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

    /**
     * Each call inflates a new chip with no parent, so callers set its layout params and add it
     * themselves.
     */
    @Override
    public TextView inflatTextview() {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.textview_product_detail, null);
        return textView;
    }

    private String getMeasureUnit() {
        return jsonSum.getJSONObject("goods").getString("measureUnit");
    }

    /**
     * isDiscount arrives as a number string such as '0.0'. No discount means it is 0 and there is
     * no flash sale.
     */
    private boolean noDiscount() {
        Double discountVal = Double.parseDouble(jsonSum.getJSONObject("goods").getString("isDiscount"));
        Double.valueOf(Double.parseDouble(jsonSum.getJSONObject("goods").getString("isDiscount")));
        return discountVal.intValue() == 0 && rushBuyDto == null;
    }

    /**
     * Returns a percentage off as a string, '0' when there is none. A flash sale's
     * discountPercentage wins. Otherwise, with isDiscount set, membership pricing uses the
     * wholesale or AMP wholesale discount, and retail pricing uses the goods discount or, for
     * in-app sources, the goods and AMP discounts combined.
     */
    private String getDiscountValue(boolean isMembership) {
        String discountValue = "0";
        if (!noDiscount()) {
            // A flash sale without discountPercentage falls through to the goods discounts.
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
                            // The two discounts combine multiplicatively: discount 20 and AMP 10
                            // keep 80 and 90 percent, 80 × 90 / 100 = 72.00, giving 28.00 off.
                            int discountPri = 100 - jsonSum.getJSONObject("goods").getIntValue("discount");
                            int discountVal = 100 - jsonSum.getJSONObject("goods").getIntValue("ampDiscount");
                            // The divide has an explicit scale of 2, so it cannot throw on a
                            // non-terminating result.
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
        // Converts an exponent form to plain digits: '8.64E7' gives '86400000'.
        BigDecimal bigDecimal = new BigDecimal(highPrisePriceStr);
        return bigDecimal.toPlainString();
    }

    private String formatNum(BigDecimal money) {
        // '#,##0' drops decimals with DecimalFormat's default half-even rounding: 1234.5 gives
        // '1,234' and 1235.5 gives '1,236'.
        DecimalFormat df = new DecimalFormat("#,##0");
        String newStr = df.format(money);
        return newStr;
    }



    /**
     * Reads goodsPreorder into sellStyle, transportStyle, preDiscount and the discount fields;
     * without it isPreOrder is false and the other fields keep their values.
     */
    public void dealPreOrderData(){
        if(jsonSum!=null && jsonSum.getJSONObject("goodsPreorder")!=null){
            isPreOrder = true;
            // The supported flags arrive as number strings, so only exact '1.0' and '0.0' match;
            // any other form gives -1.
            if(jsonSum.getJSONObject("goodsPreorder").getString("isRetailSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isWholesaleSupported").equals("0.0")){
                sellStyle = 0;
            }else if(jsonSum.getJSONObject("goodsPreorder").getString("isWholesaleSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isRetailSupported").equals("0.0")){
                sellStyle = 1;
            }else if(jsonSum.getJSONObject("goodsPreorder").getString("isWholesaleSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isRetailSupported").equals("1.0")){
                sellStyle = 2;
            }else{
                sellStyle = -1;
            }
            // For each transport mode, the percent is taken when present and the subtraction
            // amount only when the percent is null.
            if(jsonSum.getJSONObject("goodsPreorder").getString("isShippingSupported").equals("1.0") && jsonSum.getJSONObject("goodsPreorder").getString("isAirlineSupported").equals("0.0")){
                transportStyle = 0;
                preDiscount = true;
                // Sea only sets just the shipping discount fields.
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
                // Neither transport mode turns off the discounted price column in applyWholePrice.
                transportStyle = -1;
                preDiscount = false;
            }


        }else{
            isPreOrder = false;
        }

    }

    /**
     * Builds the pre-order popup's property area: first a transport row whose chips depend on
     * transportStyle, then, with sale properties, one row per attribute with its first value
     * preselected.
     */
    public void applyProperty(LinearLayout ll_property_all) {
        ll_property_all.removeAllViews();
        LinearLayout linearLayout_transportStyle = inflatePropertyLinearlayout();
        TextView tx_property_transportStyle = (TextView) linearLayout_transportStyle.findViewById(R.id.tx_property);
        tx_property_transportStyle.setText(getString(R.string.transport_way));
        ll_property_tans = (LinearLayout) linearLayout_transportStyle.findViewById(R.id.ll_property);
        // Each transport chip sets transportSelected and reapplies the popup, which saves the
        // current quantity and redraws prices.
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
                // For both modes, Sea is child 0 and Air is child 1, drawn unselected;
                // applyPopupProperty restyles them by those positions.
                for (int i = 0; i < 2; i++) {//sea/air
                    TextView textview3 = inflatTextview();
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.setMargins(20, 20, 20, 20);
                    textview3.setLayoutParams(param);
                    // i == 0 is the Sea chip, the second pass the Air chip.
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
        // Parsed into a LinkedHashMap so the rows keep the reply's attribute order.
        linkedHashMap = GsonUtils.fromJsonStringToJsonObject(jsonSum.getJSONObject("saleAttrNameAndValueMap").toString(), LinkedHashMap.class);
        for (Object key : linkedHashMap.keySet()) {
            LinearLayout linearLayout_each_property_item = inflatePropertyLinearlayout();
            TextView tx_property = (TextView) linearLayout_each_property_item.findViewById(R.id.tx_property);
            tx_property.setText((String) key);
            LinearLayout ll_property = (LinearLayout) linearLayout_each_property_item.findViewById(R.id.ll_property);

            LinkedHashMap map = GsonUtils.fromJsonStringToJsonObject(jsonSum.getJSONObject("saleAttrNameAndValueMap").getJSONObject((String) key).toJSONString(), LinkedHashMap.class);

            JSONObject jsonObject = jsonSum.getJSONObject("saleAttrNameAndValueMap").getJSONObject((String) key);
            // i counts the values in the row, so i == 1 marks the first, preselected value.
            int i = 0;
            for (Object key_map : map.keySet()) {
                i++;
                String value = jsonObject.getString((String) key_map);

                TextView textview = inflatTextview();
                textview.setOnClickListener(new onItemPopupWindowClick());
                textview.setText(value);

                ProductDetailPropertyIntegrationBeen productDetailPropertyIntegrationBeen = new ProductDetailPropertyIntegrationBeen();
                productDetailPropertyIntegrationBeen.setIndex(index);
                productDetailPropertyIntegrationBeen.setKey_id((String) key_map);
                productDetailPropertyIntegrationBeen.setKey_value(value);
                if (i != 1) {//default select first one!
                    productDetailPropertyIntegrationBeen.setSelect(false);
                    textview.setTextColor(getResources().getColor(R.color.black));
                    textview.setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
                } else {
                    productDetailPropertyIntegrationBeen.setSelect(true);
                }
                // Registers the chip so onItemPopupWindowClick can find its row and selection
                // state.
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
        // Restyles the transport chips by position, 0 for Sea and 1 for Air, so it expects both
        // chips in the row.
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
        // A positive quantity needs a resolved SKU; it is saved into the list group matching the
        // transport choice, and the count is then reset to 0.
        if(Integer.valueOf(popNumTextView.getText().toString()).intValue()>0) {
            //cache skuid:

            if(selectedSkuid_popup==null) return;
            // The SKU id arrives as a number string and is stored as a long through Double.
            String skuid = jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId");
            Double skuidt = Double.parseDouble(skuid);
            //air selected:
            if(selectGoods_popup.contains(sb_property_value.toString())&&!transportSelected){
                // An existing entry for the same selection string gets its quantity, price and SKU
                // id replaced.
                int index = selectGoods_popup.indexOf(sb_property_value.toString());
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

            // Reset so the next selection starts from zero.
            popNumTextView.setText("0");


        }else if(Integer.valueOf(popNumTextView.getText().toString()).intValue()==0){
            //air selected:
            if(selectGoods_popup.contains(sb_property_value.toString())&&!transportSelected){
                // A zero quantity removes the matching entry from all four lists of its group at
                // one index.
                int index = selectGoods_popup.indexOf(sb_property_value.toString());
                selectGoods_popup.remove(index);
                selectGoodsNum_popup.remove(index);
                selectGoodsPrice_popup.remove(index);
                skuidGoods_popup.remove(index);
            }
            //sea selected:
            if(selectGoods_popup_air.contains(sb_property_value.toString())&&transportSelected){
                int index_air = selectGoods_popup_air.indexOf(sb_property_value.toString());
                selectGoods_popup_air.remove(index_air);
                selectGoodsNum_popup_air.remove(index_air);
                selectGoodsPrice_popup_air.remove(index_air);
                skuidGoods_popup_air.remove(index_air);

            }
        }
        inflatePopwindowSelectedShopGoods();
        applyWholePrice(viewPopupwindow);
        applyRetailPrice((LinearLayout) viewPopupwindow.findViewById(R.id.ll_pre_order));//reinit



    }

    /**
     * Shows 'Not Supported' when wholesale is not sold. Otherwise it builds one row per quantity
     * key in sb: the key, its price from wholesalePrice, and with preDiscount the price after the
     * selected transport's discount.
     */
    public void applyWholePrice(View  viewPopupwindow) {

        LinearLayout linearlayout_whole_price = (LinearLayout) viewPopupwindow.findViewById(R.id.ll_whole_price);
        // sellStyle 0 is retail only and -1 neither, so both have no wholesale prices.
        if (sellStyle == 0 || sellStyle == -1) {//no wholesale
            viewPopupwindow.findViewById(R.id.imageView_wholesale).setVisibility(View.GONE);
            ((TextView) viewPopupwindow.findViewById(R.id.tx_adp_wholesale)).setText("Not Supported");

        }else {//wholesale supported
            linearlayout_whole_price.removeAllViews();
            // Each key in sb must exist in wholesalePrice, whose price string is parsed for the
            // discounted figure.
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
                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).getPaint().setStrikeThruText(true);//strikethrough
                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_retail)).setVisibility(View.VISIBLE);

                    ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_retail)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    // Sea uses the shipping settings and air the airline settings.
                    if (transportSelected) {
                        if(shippingDiscountPercent!=null){
                            ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setText(
                                    mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")+
                                            formatNum(new BigDecimal(Double.parseDouble(wholesalePrice.getString(key))/100 * (100 - Double.parseDouble(shippingDiscountPercent)))));
                            // A price of 1000 with a percent of 10 shows 1000/100 × 90 = 900.
                            reumeDiscount = shippingDiscountPercent;//percent
                        }else{
                            ((TextView) linearLayout_whole_price.findViewById(R.id.tx_quantity_discount)).setText(
                                            mPresenter.getSharedPreferences().getString("currencyUnit","KSH ")+
                                            formatNum(new BigDecimal(Double.parseDouble(wholesalePrice.getString(key))
                                            -Double.parseDouble(shippingSubtractionAmount))));
                            // With an amount of 50 the same price shows 950; the '#' prefix marks
                            // an amount rather than a percent.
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

    /**
     * Sorts range keys such as '1-9' and '10-49' by number and places the one key without '-'
     * last. The array holds size − 1 entries, so the object must have exactly one such key.
     */
    private LinkedHashMap<String, String> getOrderResult(JSONObject jsonObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int num = jsonObject.size() - 1;
        double[] arr = new double[num];
        String key_last = null;
        int j = 0;
        for (String key : jsonObject.keySet()) {
            // '-' becomes '.' and '9' is appended, so '1-10' becomes 1.109 instead of 1.1, keeping
            // the trailing zero through the double.
            if (key.contains("-")) {
                String key_f = key.replace('-', '.');
                arr[j] = Double.parseDouble(key_f + "9");
                j++;
            } else {
                key_last = key.trim();
            }
        }
        // Sorting the doubles orders keys mainly by their lower bound.
        Arrays.sort(arr);
        for (int i = 0; i < num; i++) {
            // Reverses the encoding: 10.499 prints '10.499', becomes '10-499', and dropping the
            // last character gives '10-49'.
            String key_temp = String.valueOf(arr[i]).replace('.', '-');
            key_temp = key_temp.substring(0, key_temp.length() - 1);
            linkedHashMap.put(key_temp, jsonObject.get(key_temp));

        }
        // The open-ended key is added after all ranges.
        linkedHashMap.put(key_last, jsonObject.get(key_last));
        return linkedHashMap;


    }

    /**
     * For each range key, scans keys not yet placed for a smaller lower bound and places the
     * smallest found; the key without '-' is appended at the end.
     */
    private LinkedHashMap<String, String> getOrderMap(JSONObject jsonObject) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String key_last = null;
        for (String key : jsonObject.keySet()) {
            // A key without '-' is remembered and placed last.
            if (!key.contains("-")) {
                key_last = key;
                continue;
            } else {
                String mat = key.substring(0, key.indexOf("-"));
                // Only keys not yet in the result compete, compared by the number before '-'.
                for (String key_other : jsonObject.keySet()) {
                    if (linkedHashMap.get(key_other) == null) {
                        if (key_other.contains("-")) {
                            String mat_other = key_other.substring(0, key_other.indexOf("-"));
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
        // Without an open-ended key only the ranges are returned.
        if (key_last != null) {
            linkedHashMap.put(key_last, jsonObject.get(key_last));
        }

        return linkedHashMap;
    }


    /**
     * Finds the SKU key for ids joined by '_': the exact string first, then each permutation built
     * by sort. It returns null when none exists in saleAttrValueIdsAndSkuMap.
     */
    private String getRightKey(String key_from) {
        String[] sourceStrArray = key_from.split("_");
        // num tells sort how many ids make a complete key.
        num = sourceStrArray.length;
        sort(Arrays.asList(sourceStrArray), new ArrayList<String>());
        JSONObject jsonObject = jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap");
        // Two ids give up to 2! = 2 candidates, such as '5_2' and '2_5'.
        if (jsonObject.getJSONObject(key_from) != null) {//exact key first, then any permutation of its ids
            return key_from;
        } else {
            // Each candidate ends in '_', which is removed before the lookup.
            for (int j = 0; j < collectList.size(); j++) {
                String key = collectList.get(j).toString();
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

    /**
     * Appends every ordering of list as an underscore-joined key. Three ids give 3! = 6 keys such
     * as 'a_b_c_', each ending in '_'.
     */
    private void sort(List list, List temp) {//collects every permutation of list as an underscore-joined key
        // A key is complete when it holds num ids.
        if (temp.size() == num) {//recursion finish
            StringBuffer result_sub = new StringBuffer();
            for (Object i : temp) {
                result_sub.append(i + "_");
            }
            collectList.add(result_sub);
        } else {
            // Each branch picks one remaining id and recurses on copies, so the caller's lists
            // stay unchanged.
            for (int i = 0; i < list.size(); i++) {
                List list1 = new ArrayList<>(list);
                List list2 = new ArrayList<>(temp);
                list2.add(list1.get(i));
                list1.remove(i);
                sort(list1, list2);
            }
        }
    }
    /**
     * The popup copy of sort, filling collectList_popup and stopping at num_popup.
     */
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


    @Override
    public void updateSupplierInfo(JSONObject jsonObject) {
        // Shows the shop name and logo, with a default image while loading and on error.
        String supplierName = jsonObject.getString("eshopName");
        String logo = jsonObject.getString("eshopLogo");
        PicassoUtils.setPicture2(this, logo, imgSuppier, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        txSupplierName.setText(supplierName);
    }

    @Override
    public void updateDescriptionInfo(JSONObject jsonObject) {
        String description = jsonObject.getJSONObject("goods").getString("description");
        // The description HTML is loaded as a data string into the web view set up by initWebview.
        wvGoodsDetail.loadData(description, "text/html; charset=UTF-8", "UTF-8");
    }

    @Override
    public void initPresenter(ProductDetailPresenter presenter) {
        // The presenter gets this activity both as context and as its view.
        mPresenter = new ProductDetailPresenter(this, this);
    }

    @Override
    public void onShopCartClicked(View view) {
        Log.v("onCreateOptionsMenu", "onShopCartClicked");
        mBavShopCart.show("" + shopCartCount);
    }

    @Override
    public LinearLayout inflateLinearView(ViewGroup rooView) {
        return (LinearLayout) getLayoutInflater().inflate(R.layout.productdetail_expand_collapse, rooView, false);
    }

    @Override
    public void onClicked(int position, ProductDetailIntegrationPicBeen mItem) {
        // The carousel's position is shifted down by one before it is used as the big-image index.
        toShowBigPicture(position - 1);
    }

    @Override
    public void receiveParameter() {
        Intent intent = getIntent();
        // goodsId feeds the detail request; goodsFromType defaults to 0 when the extra is missing.
        goodsId = intent.getStringExtra("goodsId");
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
        // The supplier id may be in exponent form, so it goes through BigDecimal's plain string:
        // '1.23E5' gives 123000.
        String supplierUserId = jsonSum.getJSONObject("goods").getString("supplierUserId");
        if (supplierUserId != null) {
            // A missing supplier id opens nothing.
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
            // Chat opens only for a nonzero supplier id and a signed-in user.
            if (supplier_user_id != 0 && CommonConstants.getUserInfoBean() != null) {
                Intent intent = new Intent(this, ChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("msgOwn", "" + supplier_user_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the supplier page; a missing supplier id does nothing.
     */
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

    /**
     * Adds the selected promotion beans to the cart for the signed-in user.
     */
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
        // collectCartInfo returns null after warning when nothing is selected, so no request goes
        // out.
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

        // The order is built inside a task run through the presenter, which then opens the fast
        // order screen.
        mPresenter.postExecuteTask2(new Runnable() {

            @Override
            public void run() {

                // The SKU map and goods are parsed from jsonSum only when the presenter does not
                // already hold them.
                if (mPresenter.orderSaleAttrValueIdsAndSkuMap == null) {
                    mPresenter.parseOrderSaleAttrValueIdsAndSkuMap(jsonSum.toJSONString());
                }

                if (mPresenter.goods == null) {
                    mPresenter.parseProductDetailGoods(jsonSum.getJSONObject("goods").toJSONString());
                }

                // The bean comes from the selected counts in promotionList and the source type.
                OrderFastMakeDataBean bean = mPresenter.buildOrderFastMakeDataIntegrateBean(promotionList, goodsFromType);


                // A null bean means nothing was selected.
                if (bean == null) {
                    ToastUtils.show("Please select goods.");
                    return;
                }

                OrderFastMakeParamModel paramModel = new OrderFastMakeParamModel();

                List<OrderCartModel> cartModels = new ArrayList<>();

                // Only the SKU id, rush flag and quantity are carried into each cart row.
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

                // The order screen receives the supplier, user and source along with the rows.
                Intent intent = OrderMakeMainV2Activity.newFastOrderMakeIntent(ProductDetailActivity.this, paramModel);
                startActivity(intent);
            }
        });
    }

    /**
     * 提交预购物车信息
     */
    public void toPreAddCart() {
        // Needs a signed-in user and at least one pre-order entry in either group.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        // Entries exist only after a positive quantity was saved for a resolved SKU.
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
        // Returns the list itself, so the popup writes selected counts onto the same beans that
        // collectCartInfo reads.
        return promotionList;
    }

    /**
     * skuid:数量:非抢购为1否则为0:库存
     * 多个用;分割
     */

    private String collectCartInfo() {
        // Builds 'skuId:count:flag:stock;' for each bean with a nonzero count; flag 1 marks a
        // flash sale bean. SKU '101.0' with 3 selected in a flash sale and stock '50.0' gives
        // '101:3:1:50;'.
        StringBuffer sb_cartInfo = new StringBuffer();
        int selectNum = 0;
        for (int i = 0; i < promotionList.size(); i++) {
            if (promotionList.get(i).getSelectNumber() == 0)
                continue;
            selectNum = selectNum + promotionList.get(i).getSelectNumber();
            // isFlash 0 (a flash sale) maps to 1, and every other bean maps to 0.
            int isFlash = promotionList.get(i).getIsFlash() == 0 ? 1 : 0;
            sb_cartInfo.append(promotionList.get(i).getSkuId().split("\\.")[0]).append(":")
                    .append(promotionList.get(i).getSelectNumber()).append(":")
                    .append(isFlash).append(":")
                    .append(promotionList.get(i).getSkuStock().split("\\.")[0]).append(";");
        }
        // A total of 0 selected warns the user and returns null.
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
        // Builds 'skuId:count:mode:1;' for each pre-order entry, mode 0 for the plain group and 1
        // for the _air group: SKU 101 with 4 gives '101:4:0:1;'.
        StringBuffer sb_cartInfo = new StringBuffer();
        for (int i = 0; i < skuidGoods_popup.size(); i++) {
            // The index i pairs each SKU id with the quantity at the same position, so the
            // parallel lists must stay aligned.
            sb_cartInfo.append(skuidGoods_popup.get(i) + ":" + selectGoodsNum_popup.get(i) + ":0:1;");
        }
        for (int i = 0; i < skuidGoods_popup_air.size(); i++) {
            sb_cartInfo.append(skuidGoods_popup_air.get(i) + ":" + selectGoodsNum_popup_air.get(i) + ":1:1;");
        }

        return sb_cartInfo.toString();
    }

    @Override
    public void initWebview() {
        // JavaScript is enabled for the description, while file access from pages is turned off.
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
        // Zoom follows screen density: 120 dpi uses CLOSE, 160 MEDIUM, and any other density FAR.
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
        // Sets the window alpha and dims the page behind popups.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.gravity = Gravity.BOTTOM;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Alpha 1 clears the dim flag again; any other value leaves it set.
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public LinearLayout inflatePropertyLinearlayout() {
        return (LinearLayout) getLayoutInflater().inflate(R.layout.product_detail_property, null);
    }

    @Override
    protected void initRxBus(Bundle savedInstanceState) {
        super.initRxBus(savedInstanceState);

        // The subscription is added to mSubscriptions, so the base class can release it with the
        // page.
        mSubscriptions.add(FrameApplication.getInstance().getAppRxBus().toObserverable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) {
                Log.e("ProductDetail", "收到消息类型-->" + (MessageOrderPaymentResultOption.isCurrentType(event)));
                if (MessageOrderPaymentResultOption.isCurrentType(event)) {
                    MessageOrderPaymentResultOption messagePaymentResult = MessageOrderPaymentResultOption.transformToCurrentType(event);

                    int paymentResultOption = messagePaymentResult.paymentResultOption;
                    // Payment result options 0 and 1 close this page; other options leave it open.
                    if (paymentResultOption == 0 || paymentResultOption == 1) {
                        //退出支付结果界面，结束产品详情界面
                        finish();
                    }
                }
            }
        }));
    }

    @Override
    public int getTotalNum(int isRush) {
        // Sums quantities in selectGoodsNum; with a nonzero isRush, the entry matching the current
        // selection is left out. Quantities [2, 5] with the current selection at index 1 and
        // isRush 1 give 2.
        int num = 0;
        String property = sb_property_value.toString();//当前选择属性的值

        int select = selectGoods.indexOf(property);

        for (int i = 0; i < selectGoodsNum.size(); i++) {
            // select is -1 when the current selection has no entry, and then every entry counts.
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
        // Sums price × quantity over the same entries as getTotalNum and rounds to whole.
        double price = 0.0;

        String property = sb_property_value.toString();//当前选择属性的值

        int select = selectGoods.indexOf(property);

        for (int i = 0; i < selectGoodsNum.size(); i++) {
            if (select != -1 && (i == select && isRush != 0))
                continue;

            // Prices are Doubles in the raw list, so the cast depends on that.
            BigDecimal bigDecimal = new BigDecimal((double) selectGoodsPrice.get(i));
            price = price + bigDecimal.doubleValue() * ((int) selectGoodsNum.get(i));
        }
        // Rounded through two places before zero places: 3 × 33.33 = 99.99 gives 100.
        BigDecimal bigDecimal = new BigDecimal(price + "");
        BigDecimal b = new BigDecimal(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        return Double.parseDouble(b.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Override
    public ParseSingleUserInfoBean judgeAdpAndLoginStatus() {
        // Returns the user's ADP info when signed in, otherwise null.
        boolean isReturn = mPresenter.checkUserLogin(new Runnable() {
            @Override
            public void run() {

            }
        });

        // The login check is given an empty callback, so nothing runs after a later sign-in.
        if (isReturn) {
            //登录成功
            return mPresenter.getUserAdpInfo();

        } else {
            // 用户未登录
            return null;
        }
    }


    public void toShowBigPicture(int p) {
        // Rebuilds both URL lists from picBeenList on each call, so they match the carousel order.
        if (imageList == null) {
            imageList = new ArrayList<String>();
        }
        if (largeImageList == null) {
            largeImageList = new ArrayList<String>();
        }
        imageList.clear();
        largeImageList.clear();

        // Thumbnail and full-size lists share the same index for each picture.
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
        // Code 1 means favorited: a toast is shown, the icon updated and goodsId stored locally.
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
        // Shows the shop's minimum order amount for home delivery, or an empty value when no
        // setting came back.
        if (before != null && before.getEshopSetting() != null) {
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
        // Code 1 removes goodsId from the stored list; a null result shows a failure toast.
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
        // Keeps favorite ids as one comma-joined string under 'goods'. Adding appends without
        // checking for duplicates.
        SharedPreferences sp = mPresenter.getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        String goods = sp.getString("goods", "");
        // favorite 0 adds the id; any other value removes it when it is present.
        if (favorite == 0) {
            if (TextUtils.isEmpty(goods)) {
                editor.putString("goods", id);
                editor.commit();
            } else {
                editor.putString("goods", goods + "," + id);
                editor.commit();
            }
        } else if (!TextUtils.isEmpty(goods) && ("," + goods + ",").contains("," + id + ",")) {
            // Removal searches for ',id,' inside ',list,': with '7,12,9' and id '12' the index is
            // 2, and the result joins '7,' with '9', giving '7,9'.
            int lenth = id.length();
            int index = ("," + goods + ",").indexOf("," + id + ",");
            // This branch handles an id at the end of the list.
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
        // Type 1 fetches the coupon only for a logged-in user, and only from this page's own
        // coupon popup. Type 4 always opens login.
        switch (msgOpt.type) {
            case 1:
                // The coupon popup must be showing for a type 1 event to be handled.
                if (babyPopWindowCoupons == null || !babyPopWindowCoupons.isShowing()) {
                    return;
                } else if (CommonConstants.getUserInfoBean() == null) {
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
        // Only JUDGE_IS_WHOLESALE events update the stored wholesale flag; other types are
        // ignored.
        switch (goods.type) {
            case MessageGoods.JUDGE_IS_WHOLESALE:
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
        // Type 0 collects a category to drop. Type 1 opens a dialog whose Yes adds this product's
        // second-level category, drops the collected ones, and closes both the dialog and the
        // purchase popup.
        switch (event.type) {
            case 1:
                // Without category data no dialog is shown.
                if (mPresenter.categorySizeEntity.getData() == null) {
                    return;
                }
                ADPTipsAlertDialog titleMenu = new ADPTipsAlertDialog(this);
                titleMenu.setMessage(StringUtils.getResourceString(R.string.sorry_adp_contain, secondCat));
                titleMenu.setBean(mPresenter.categorySizeEntity);
                titleMenu.setActionListener(new ADPTipsAlertDialog.OnActionListener() {
                    @Override
                    public void onActionYes(ADPTipsAlertDialog basicAlertDialog) {
                        // The trailing comma is removed; an empty list sends null.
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
                // Each id is followed by a comma.
                sbDeleteCategorys.append(event.deleteCategoryListBean.getId()).append(",");
                break;
        }
    }

    @Override
    public void updateAddCategory(BaseResultBean resultBean) {
        // Success re-requests the detail through initData, so prices reflect the new ADP
        // categories.
        if (resultBean !=null && resultBean.getCode() == 1) {
            initData(null);
        } else {
            ToastUtils.show("Apply failed,please contact the customer service personnel");
        }
    }

    @Override
    public void updateCommitShopCart(ShopCartSuccessBeen result) {
        ToastUtils.show(getString(R.string.submit_success));
        // The new cart count is stored in preferences so later pages and replies without a count
        // can show it.
        shopCartCount = result.getCartNum();
        SharedPreferences.Editor edit = mPresenter.getSharedPreferences().edit();
        edit.putInt("cartCount", shopCartCount);
        edit.commit();
        recoveryStatus();
        onShopCartClicked(null);
    }

    @Override
    public void updatePreCommitShopCart(ShopCartSuccessBeen result) {
        ToastUtil.showSuccessToast(this);
        // The pre-order popup is dismissed only when one was created.
        if (popupWindow_preorder != null) {
            popupWindow_preorder.dismiss();
        }
    }

    @Override
    public int getIsWholeSale() {
        return isWholesale;
    }

    private void recoveryStatus() {
        // Clears the selected counts on all beans and tells the purchase popup the add succeeded.
        // babyPopWindow1 must exist, as it does once the purchase popup has been shown.
        for (int i = 0; i < promotionList.size(); i++) {
            promotionList.get(i).setSelectNumber(0);
        }
        // The popup resets its own display after the beans are cleared.
        babyPopWindow1.setInitTocartSuccess();
    }

    @Override
    public List getSkuidGoods() {
        return skuidGoods;
    }

    @Override
    public List getSelectGoods() {
        return selectGoods;
    }

    @Override
    public List getSelectGoodsNum() {
        return selectGoodsNum;
    }

    @Override
    public JSONObject getRushBuyDto() {
        return rushBuyDto;
    }

    @Override
    public String judgeGoodsNum(int nun) {
        // Returns the discounted tier price for a quantity: in tier [10, 49] with price 200 and
        // discount 15, 25 units give 200/100 × 85 = 170.00.
        for (List key : priceMap.keySet()) {
            // Two-element keys are inclusive ranges; one-element keys mean 'from this quantity
            // up'.
            if (key.size() == 2) {
                if (nun >= (Integer) key.get(0) && nun <= (Integer) key.get(1)) {
                    // Membership discounts apply while the ADP lock is off.
                    return new BigDecimal(  Double.parseDouble(priceMap.get(key)) / 100 * (100 - Double.parseDouble(getDiscountValue(!isShowAdpLock)))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            } else if (key.size() == 1) {
                if (nun >= (Integer) key.get(0)) {
                    return new BigDecimal( Double.parseDouble(priceMap.get(key)) / 100 * (100 - Double.parseDouble(getDiscountValue(!isShowAdpLock)))).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                }
            }
        }
        // With no matching tier, the retail price is returned unrounded.
        return "" + retailPrice;
    }

    @Override
    public void updateAdpView(AdpBeen adpBeen) {
        // Copies the ADP categories and membership flags into the cached signed-in user, then
        // re-evaluates the lock.
        UserInfoBean userInfoBean = CommonConstants.getUserInfoBean();
        userInfoBean.setCategoryIds(adpBeen.getCategoryIds());
        userInfoBean.setIsADP(adpBeen.getIsADP());
        userInfoBean.setIsVip(adpBeen.getIsVip());
        // The lock is recomputed from the current reply.
        isShowAdpLock = showAdpLock(jsonSum);
        if (isShowAdpLock) {
            setAdpViewGone();
        } else {
            setAdpViewVision();
        }
    }

    @Override
    public void editDoneOk(double fee, String destination) {
        // The fee is shown as an int, so 349.8 becomes 349.
        txWholePriceFeeValue.setText(getCurrentUnit() + (int)fee);
        idTxDestination.setText(destination);
    }

    /**
     * Returns false when no user is signed in or the product has no goods object. The id goes
     * through Double, so "123.0" becomes 123, and is then looked up as a whole entry in the stored
     * comma-joined "goods" string.
     */
    @Override
    public boolean isFavorite() {
        if (CommonConstants.getUserInfoBean() == null) {
            return false;
        }
        if (jsonSum.getJSONObject("goods") == null) {
            return false;
        }
        long goodId = Double.valueOf(jsonSum.getJSONObject("goods").getString("id")).longValue();
        if (("," + mPresenter.getSharedPreferences().getString("goods", "") + ",").contains("," + goodId + ",")) {
            return true;
        }
        return false;
    }

    public void showHelpForCreditPay() {
        // Each tap inflates a new popup.
        View view = LayoutInflater.from(this).inflate(R.layout.pw_ralsavan_credit_question, null);
        PopupWindow window = new PopupWindow(view, -1, -2);
        TextView questionText = (TextView) view.findViewById(R.id.tv_question_tx);
        SpannableString string = new SpannableString(ResourceUtils.getString(R.string.help_for_credit_pay));
        // A fixed character range of the help text becomes a link that runs helpClickListener.
        string.setSpan(new Clickable(helpClickListener), 45, 86, 33);
        questionText.setText(string);
        questionText.setMovementMethod(LinkMovementMethod.getInstance());
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The window was just created and not shown, so the showAsDropDown branch runs.
        if (window.isShowing()) {
            window.dismiss();
        } else {
            window.showAsDropDown(ll_help_credit_pay);
        }
    }

    @Override
    public void followSucces(com.ralsavan.country.data.bean.model.BaseResultBean baseResultBean, int pos) {
        // Only code 1 updates the cached story and refreshes its row.
        if (baseResultBean != null && baseResultBean.getCode() == 1) {
            datas.get(pos).setFollowStatus(1);
            storyAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void unfollowSucces(com.ralsavan.country.data.bean.model.BaseResultBean baseResultBean, int pos) {
        if (baseResultBean != null && baseResultBean.getCode() == 1) {
            datas.get(pos).setFollowStatus(0);
            storyAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void updateCommentView(SocialCommentBeen socialCommentBeen) {
        // On code 1 the comment is appended to the story captured by onclickSend, the input is
        // cleared, the comment view refreshed and the keyboard toggled.
        if (socialCommentBeen != null && socialCommentBeen.getCode() == 1) {
            SocialMainBeen.DataListEntity.StoryCommentListEntity storyComment = socialCommentBeen.getStoryComment();
            editTextReply.setText("");
            // The new comment goes into the story's existing comment list.
            List<SocialMainBeen.DataListEntity.StoryCommentListEntity> commentList = dataListEntity.getStoryCommentList() == null
                    ? new ArrayList<>() : dataListEntity.getStoryCommentList();
            commentList.add(storyComment);
            recyclerViewReply.notifyDataSetChanged();
            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
        }
    }

    @Override
    public void updateDianZanView(com.ralsavan.country.data.bean.model.BaseResultBean baseResultBean) {
        // Only code 1 changes local data.
        if (baseResultBean.getCode() == 1) {
            // The like count moves by one in the direction dianzan chose, and the like list is
            // updated to match.
            int likeCount = datas.get(positionCurrentClick).getLikeCount();
            if (dianzan) {
                likeCount++;
                setAddZanList(true, datas.get(positionCurrentClick));
            } else {
                likeCount--;
                setAddZanList(false, datas.get(positionCurrentClick));
            }
            datas.get(positionCurrentClick).setLikeCount(likeCount);
            storyAdapter.notifyItemChanged(positionCurrentClick);
        }
    }

    private void addToSumOnclickPopup() {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void applyRetailPrice(LinearLayout llretail) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void exchangeDes() {
    }

    @Override
    public void exchangeSpecific() {
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.product_detail_update_activity;
    }

    @Override
    public void onCollectionClicked(View view) {
    }

    @Override
    public void onShareClicked(View view) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onclickComment(int pos) {
    }

    @Override
    public void onclickShare(int pos) {
    }

    @Override
    public void setAdpViewGone() {
    }

    @Override
    public void setAdpViewVision() {
    }

    @Override
    public boolean showAdpLock(JSONObject jsonObject) {
        return false;
    }

    @Override
    public void updateNoFormalInfo(JSONObject jsonObject, String platfromAccount) {

    }

    public class onItemPopupWindowClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tapping a chip that is already selected does nothing.
            if (hashMap_popup.get(v).isSelect()) {
                return;
            } else {
                TextView textView1 = (TextView) v;
                // The tapped chip is drawn as selected.
                textView1.setTextColor(getResources().getColor(R.color.white));
                textView1.setBackgroundResource(R.drawable.zhijiao_size_color_select);

                //把相同index的取消
                int i = hashMap_popup.get(v).getIndex();
                // Walks all chips to clear the old choice in the same row and to collect the
                // selected ids in row order.
                Iterator<Map.Entry<TextView, ProductDetailPropertyIntegrationBeen>> iterator = hashMap_popup.entrySet().iterator();
                StringBuffer attributeids = new StringBuffer();
                StringBuffer indexs = new StringBuffer();
                // Marked selected before the walk, so the tapped chip's id is collected too.
                hashMap_popup.get(v).setSelect(true);
                while (iterator.hasNext()) {

                    Map.Entry<TextView, ProductDetailPropertyIntegrationBeen> entry = iterator.next();
                    // Matches the previously selected chip in the tapped chip's row.
                    boolean notPropertyName = entry.getKey() != v;
                    boolean isSelect = entry.getValue().isSelect();
                    boolean isTheSameIndex = i == entry.getValue().getIndex();
                    // Before the old selection is lost, its quantity is saved, or removed when
                    // zero, using the selection string as it was.
                    if (notPropertyName && isSelect && isTheSameIndex) {
                        entry.getKey().setTextColor(getResources().getColor(R.color.black));
                        entry.getKey().setBackgroundResource(R.drawable.zhijiao_size_color_unselect);
                        hashMap_popup.get(entry.getKey()).setSelect(false);

                        // Saving needs a resolved SKU and a positive count; the entry goes to the
                        // group matching transportSelected.
                        if (selectedSkuid_popup != null && Integer.valueOf(popNumTextView.getText().toString()) > 0) {
                            //先判断是否包含
                            if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected) {
                                int ss = selectGoods_popup.indexOf(sb_property_value.toString());
                                selectGoodsNum_popup.set(ss, Integer.parseInt(popNumTextView.getText().toString()));  //产品的数量
                                selectGoodsPrice_popup.set(ss, retailPrice);    //产品的金额
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup.set(ss, skuId.longValue());
                            } else
                            if(transportSelected){
                                selectGoods_popup.add(sb_property_value.toString());    //拼接SB  用来判断是否包含
                                selectGoodsNum_popup.add(Integer.parseInt(popNumTextView.getText().toString()));
                                selectGoodsPrice_popup.add(retailPrice);
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup.add(skuId.longValue());
                            }

                            if(selectGoods_popup_air.contains(sb_property_value.toString()) && !transportSelected){
                                int ss = selectGoods_popup_air.indexOf(sb_property_value.toString());
                                selectGoodsNum_popup_air.set(ss, Integer.parseInt(popNumTextView.getText().toString()));  //产品的数量
                                selectGoodsPrice_popup_air.set(ss, retailPrice);    //产品的金额
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup_air.set(ss, skuId.longValue());
                            } else if(!transportSelected){
                                selectGoods_popup_air.add(sb_property_value.toString());    //拼接SB  用来判断是否包含
                                selectGoodsNum_popup_air.add(Integer.parseInt(popNumTextView.getText().toString()));
                                selectGoodsPrice_popup_air.add(retailPrice);
                                Double skuId = Double.parseDouble(jsonSum.getJSONObject("saleAttrValueIdsAndSkuMap").getJSONObject(selectedSkuid_popup).getString("skuId"));
                                skuidGoods_popup_air.add(skuId.longValue());
                            }

                            // Reset so the new selection starts from zero unless it already has a
                            // saved entry.
                            popNumTextView.setText("0");
                        } else {
                            // A zero count removes the old selection's entry from the group
                            // matching the transport choice.
                            if (Integer.valueOf(popNumTextView.getText().toString()) == 0) {
                                //先判断是否包含->包含的时候取消选择
                                if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected) {
                                    int ss = selectGoods_popup.indexOf(sb_property_value.toString());
                                    selectGoods_popup.remove(ss);
                                    selectGoodsNum_popup.remove(ss);
                                    selectGoodsPrice_popup.remove(ss);
                                    skuidGoods_popup.remove(ss);
                                }
                                if (selectGoods_popup_air.contains(sb_property_value.toString()) && !transportSelected) {
                                    int ss = selectGoods_popup_air.indexOf(sb_property_value.toString());
                                    selectGoods_popup_air.remove(ss);
                                    selectGoodsNum_popup_air.remove(ss);
                                    selectGoodsPrice_popup_air.remove(ss);
                                    skuidGoods_popup_air.remove(ss);
                                }
                            }
                        }
                        // The summary is redrawn after each save or removal.
                        inflatePopwindowSelectedShopGoods(); //每次选择的时候刷新一次商品
                    }

                    // Collects the id and row index of every selected chip, including the tapped
                    // one.
                    if (hashMap_popup.get(entry.getKey()).isSelect()) {
                        attributeids.append("_" + hashMap_popup.get(entry.getKey()).getKey_id());
                        indexs.append("_" + hashMap_popup.get(entry.getKey()).getIndex());
                    }
                }

                //添加一个StringBuff累加select
                int viewIndex = hashMap_popup.get(v).getIndex();
                // Replaces the piece for the tapped chip's row: '3=Red_8=XL_' with row 1 set to
                // '9=XXL' becomes '3=Red_9=XXL_'.
                String[] split = sb_property_value.toString().split("_");
                // The row index must be below the number of pieces, so sb_property_value needs one
                // piece per row.
                split[viewIndex] = hashMap_popup.get(v).getKey_id() + "=" + hashMap_popup.get(v).getKey_value();
                sb_property_value.delete(0, sb_property_value.length());
                for (int j = 0; j < split.length; j++) {
                    sb_property_value.append(split[j] + "_");
                }
                //判断是否包含该goods的key如果包含
                if (selectGoods_popup.contains(sb_property_value.toString()) && transportSelected) {
                    //获取他的num
                    int ss = selectGoods_popup.indexOf(sb_property_value.toString());
                    // A saved entry for the new combination restores its quantity in the counter.
                    int num = (Integer) selectGoodsNum_popup.get(ss);
                    popNumTextView.setText(num + "");
                }

                if (selectGoods_popup_air.contains(sb_property_value.toString()) && !transportSelected) {
                    //获取他的num
                    int ss = selectGoods_popup_air.indexOf(sb_property_value.toString());
                    int num = (Integer) selectGoodsNum_popup_air.get(ss);
                    popNumTextView.setText(num + "");
                }

                // Both strings start with '_', which substring(1) removes; getPropertyId then
                // orders the ids by row.
                String attributeid = getPropertyId(attributeids.toString().substring(1), indexs.toString().substring(1));
                // Cleared so getRightKeyPopup tries only this selection's permutations.
                collectList_popup.clear();

                // Null when no permutation exists as a SKU key, which blocks saving until a valid
                // combination is chosen.
                selectedSkuid_popup = getRightKeyPopup(attributeid);
            }
        }
    }
}
