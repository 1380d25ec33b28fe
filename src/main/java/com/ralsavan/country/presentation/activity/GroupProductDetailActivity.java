/*
 * Shows one group-deal product and its open groups. initData fetches the detail once and fills the
 * goods section, one scrolling text row per open group and a GroupDealUserAdapter list. It also
 * starts a one-second timer. The adapter reports each row's starting time over EventBus (oType 0),
 * which onGroupDealCountdown stores in groupDealUserArray. The timer counts those times down and
 * posts the new values (oType 1). Starting or joining a group needs a logged-in user and a server
 * check through openWhenAllowed before the SKU and quantity picker opens. The other buttons lead
 * to the ordinary product detail page.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.GroupDealDetailBean;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageGroupDealCountdown;
import com.ralsavan.country.data.bean.model.message.MessageGroupDealDetail;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.GroupDealUserAdapter;
import com.ralsavan.country.presentation.adapter.ProductDetailKannerAdapter;
import com.ralsavan.country.presentation.view.DrawableCenterTextView;
import com.ralsavan.country.presentation.view.TouchyWebView;
import com.ralsavan.country.presentation.view.UPMarqueeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 团购商品详情：按"goodsId"和"activityId"经GoodlistDataSourceImpl读取团购详情，显示商品、成团人数和正在拼团的用户（GroupDealUserAdapter）；
 * 发起拼团或立即参团前先检查能否发起/参加，再选SKU和数量下团购单（ProductInfoForCartActivity）；单独购买和店铺/站内信/聊天入口进入普通商品详情页。视图由GroupProductDetailActivity_ViewBinding绑定
 */
public class GroupProductDetailActivity extends BaseToolbarCompatActivity {
    /**
     * These views are assigned by ButterKnife.bind in initView and stay null before it.
     */
    Kanner2 kKannerProduct;
    TextView txGoodsname;
    TextView txRetailPriceFlag;
    TextView tvPromotionPrice;
    TextView txOriginalPrice;
    LinearLayout llRetailPrice;
    TextView txRetailGroupAndSold;
    RelativeLayout rlRetaVi;
    LinearLayout llPropertyAll;
    TextView txProperty;
    TextView clickAdp;
    LinearLayout allAdp;
    TextView tvPeopleGroup;
    TextView groupListMore;
    LinearLayout llPromotionSum;
    LinearLayout llPromotionDynamic;
    UPMarqueeView upviewJoinList;
    TextView mTvLoadingMore;
    ImageView activityProductDetailUpdateArrow;
    RelativeLayout propertyOnclickReturnPolicy;
    TextView idExpandCollapse;
    View viewDivideSupplier;
    LinearLayout llTxVisitShop;
    ImageView imgSuppier;
    TextView txSupplierName;
    DrawableCenterTextView txMail;
    DrawableCenterTextView txChat;
    TextView txVisitShop;
    LinearLayout llMcv;
    ProgressBar productDetailPbLoadingmore;
    RelativeLayout productDetailRlLoadingmore;
    LinearLayout productDetailItemPart;
    ScrollView productDetailScrollview;
    TextView txDes;
    View viewDes;
    RelativeLayout rlDescription;
    TextView txSpec;
    View viewSpeci;
    RelativeLayout rlSpecific;
    TouchyWebView wvGoodsDetail;
    LinearLayout productDetailDescriptionPartLlRoot;
    ImageView pbLoading;
    LinearLayout pageNoStorys;
    RecyclerView rvStoryList;
    LinearLayout llStoryContainer;
    TextView activityProductdetailTvBuyNow;
    RelativeLayout rlBuyNormal;
    TextView activityProductdetailInitiateAGroupDeal;
    RelativeLayout rlInitiateAGroupDeal;
    RelativeLayout rlPreBuyNow;
    LinearLayout unSoldOut;
    TextView soldOut;
    FrameLayout llMultiplyTag;
    RelativeLayout viewgroupContainer;
    TextView sepcificTx;
    LinearLayout llSpecificAddDynical;

    /**
     * Holds the open groups of the current detail. The same list object is given to
     * GroupDealUserAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private final List<GroupDealDetailBean.UserListBean> users = new ArrayList<>();
    private final GoodlistDataSourceImpl dataSource = new GoodlistDataSourceImpl();
    /** 各拼团用户行 (按 GroupDealUserAdapter 的键) 的剩余毫秒数 */
    private final SparseArray<Long> groupDealUserArray = new SparseArray<>();


    @Override
    protected String getLoggerTag() {
        return GroupProductDetailActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_group_product_detail;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_group_deal));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        activityProductdetailTvBuyNow.setText(R.string.screens_buy_alone);
        activityProductdetailInitiateAGroupDeal.setText(R.string.screens_initiate_group_deal);
        txVisitShop.setText(R.string.screens_product_detail);
        txMail.setText(R.string.screens_hint_message);
        txChat.setText(R.string.screens_title_chat);
        rvStoryList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataSource.getGroupDealView(getGoodsId(), getActivityId(), new RequestCallback<GroupDealDetailBean>(new SingleResultParser<GroupDealDetailBean>() {
            @Override
            public GroupDealDetailBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GroupDealDetailBean.class);
            }
        }) {
            @Override
            public void onUISuccess(GroupDealDetailBean detail) {
                // Only code 1 counts as success. Any other code, a null body or a network failure
                // shows the no-groups placeholder and leaves the rest unfilled.
                if (detail == null || detail.getCode() != 1) {
                    pageNoStorys.setVisibility(View.VISIBLE);
                    return;
                }
                if (detail.getActivityGoodsInfo() != null) {
                    tvPeopleGroup.setText(getString(R.string.screens_group_people, detail.getActivityGoodsInfo().getPeopleMinNum()));
                    showGoods(detail.getActivityGoodsInfo());
                }
                users.clear();
                if (detail.getUserList() != null) {
                    users.addAll(detail.getUserList());
                }
                // 参团滚动列表: 每个团一行
                upviewJoinList.removeAllViews();
                for (GroupDealDetailBean.UserListBean user : users) {
                    TextView row = new TextView(GroupProductDetailActivity.this);
                    row.setText(getString(R.string.screens_group_deal_joined, user.getUserName(), user.getJoinNum()));
                    upviewJoinList.addView(row);
                }
                // Cleared before the new adapter is set, so times from an earlier list are not
                // counted down; the adapter's oType 0 messages then refill it.
                groupDealUserArray.clear();
                rvStoryList.setAdapter(new GroupDealUserAdapter(GroupProductDetailActivity.this, users, detail));
                pageNoStorys.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                pageNoStorys.setVisibility(View.VISIBLE);
            }
        });
        // 拼团倒数计时: 每秒减去一秒并发给各行, 同 OrderMGFragmentPresenter
        mSubscriptions.add(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            for (int i = 0; i < groupDealUserArray.size(); i++) {
                Long residueTime = groupDealUserArray.valueAt(i);
                if (residueTime > 1000L) {
                    groupDealUserArray.setValueAt(i, residueTime - 1000L);
                    EventBusUtils.getDefaultBus().post(new MessageGroupDealCountdown(groupDealUserArray.keyAt(i), residueTime - 1000L, 1));
                }
            }
        }));
    }

    /** GroupDealUserAdapter 发出的各行初始剩余时间 (oType 0) */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDealCountdown(MessageGroupDealCountdown msg) {
        // The timer's own oType 1 posts also arrive here and are ignored, so they never overwrite
        // the stored times.
        if (msg.oType == 0) {
            groupDealUserArray.put(msg.getKey(), msg.getCurrentTimeLeft());
        }
    }

    /** 商品图片轮播, 名称, 团购价与原价, 供应商的网店 */
    private void showGoods(GroupDealDetailBean.ActivityGoodsInfoBean info) {
        List<ProductDetailIntegrationPicBeen> pics = new ArrayList<>();
        // Each image URL serves as both the thumbnail and the large image.
        for (String url : info.getImages()) {
            ProductDetailIntegrationPicBeen pic = new ProductDetailIntegrationPicBeen();
            pic.setImgUrl(url);
            pic.setBigImgUrl(url);
            pics.add(pic);
        }
        kKannerProduct.setAdapter(new ProductDetailKannerAdapter(pics, null));
        txGoodsname.setText(info.getGoodsName());
        // Both prices carry the currency unit prefix; the original price is struck through to set
        // it apart from the group price.
        tvPromotionPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(info.getActivityPrice())));
        txOriginalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(info.getOriginalPrice())));
        txOriginalPrice.getPaint().setStrikeThruText(true);
        PicassoUtils.setPicture2(this, info.getEshopLogo(), imgSuppier, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        txSupplierName.setText(info.getEshopName());
    }

    /** GroupDealUserAdapter 的立即参团 (type 1): 游客先登录; 否则检查能否参加该团, 再选SKU和数量下单到该团 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDealDetail(MessageGroupDealDetail msg) {
        // Only type 1, join now, is handled here.
        if (msg.type != 1) {
            return;
        }
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            return;
        }
        // The picker is built with this group's join id. initiateGroupDeal builds the same picker
        // with 0 for a new group.
        long joinId = msg.userListBean.getJoinId();
        dataSource.checkJoinEnable(joinId, user.getId(), openWhenAllowed(ProductInfoForCartActivity.newStartInentForGroupDeal(this, getGoodsId(), getActivityId(), joinId)));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private long getGoodsId() {
        String goodsId = getIntent().getStringExtra("goodsId");
        // Parsed through double, so "1234.0" becomes 1234. A missing or empty extra gives 0, and a
        // non-numeric string throws NumberFormatException.
        return TextUtils.isEmpty(goodsId) ? 0 : (long) Double.parseDouble(goodsId);
    }

    private int getActivityId() {
        String activityId = getIntent().getStringExtra("activityId");
        // Same parsing as getGoodsId, narrowed to int.
        return TextUtils.isEmpty(activityId) ? 0 : (int) Double.parseDouble(activityId);
    }

    public void onClickGroupDeal(View view) {
        // Buy alone, the shop entry, mail and chat all open the normal product detail page,
        // passing the goods id back as a string.
        switch (view.getId()) {
            case R.id.rl_initiate_a_group_deal:
                initiateGroupDeal();
                break;
            case R.id.rl_buy_normal:
            case R.id.ll_tx_visit_shop:
            case R.id.tx_mail:
            case R.id.tx_chat:
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("goodsId", String.valueOf(getGoodsId()));
                startActivity(intent);
                break;
        }
    }

    private void initiateGroupDeal() {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            return;
        }
        // The picker Intent is built up front but opens only when the checkCreateEnable answer has
        // code 1.
        dataSource.checkCreateEnable(getGoodsId(), getActivityId(), user.getId(), openWhenAllowed(ProductInfoForCartActivity.newStartInentForGroupDeal(this, getGoodsId(), getActivityId(), 0)));
    }

    /** 后台允许 (发起或参团) 时打开选SKU和数量的页面, 否则显示原因 */
    private RequestCallback<BaseResultBean> openWhenAllowed(final Intent picker) {
        return new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                // Code 1 means allowed. Otherwise the server's message is shown, or a generic
                // unavailable text when there is no message.
                if (result != null && result.getCode() == 1) {
                    startActivity(picker);
                } else {
                    ToastUtils.show(result == null || result.getMessage() == null ? getString(R.string.screens_group_deal_unavailable) : result.getMessage());
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // A network failure only shows a toast; no page opens.
                ToastUtils.show(getString(R.string.error_network));
            }
        };
    }
}
