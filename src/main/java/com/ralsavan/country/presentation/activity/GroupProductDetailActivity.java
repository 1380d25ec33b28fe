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
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageGroupDealCountdown;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodlistDataSourceImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.GroupDealUserAdapter;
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
 * 团购商品详情：按"goodsId"和"activityId"经GoodlistDataSourceImpl读取团购详情，显示成团人数和正在拼团的用户（GroupDealUserAdapter）；
 * 发起拼团前先检查能否发起，单独购买和店铺/站内信/聊天入口进入普通商品详情页。视图由GroupProductDetailActivity_ViewBinding绑定
 */
public class GroupProductDetailActivity extends BaseToolbarCompatActivity {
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
                if (detail == null || detail.getCode() != 1) {
                    pageNoStorys.setVisibility(View.VISIBLE);
                    return;
                }
                if (detail.getActivityGoodsInfo() != null) {
                    tvPeopleGroup.setText(getString(R.string.screens_group_people, detail.getActivityGoodsInfo().getPeopleMinNum()));
                }
                users.clear();
                if (detail.getUserList() != null) {
                    users.addAll(detail.getUserList());
                }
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
        if (msg.oType == 0) {
            groupDealUserArray.put(msg.getKey(), msg.getCurrentTimeLeft());
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private long getGoodsId() {
        String goodsId = getIntent().getStringExtra("goodsId");
        return TextUtils.isEmpty(goodsId) ? 0 : (long) Double.parseDouble(goodsId);
    }

    private int getActivityId() {
        String activityId = getIntent().getStringExtra("activityId");
        return TextUtils.isEmpty(activityId) ? 0 : (int) Double.parseDouble(activityId);
    }

    public void onClickGroupDeal(View view) {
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
        dataSource.checkCreateEnable(getGoodsId(), getActivityId(), user.getId(), new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                if (result != null && result.getCode() == 1) {
                    startActivity(ProductInfoForCartActivity.newStartInent(GroupProductDetailActivity.this, getGoodsId()));
                } else {
                    ToastUtils.show(result == null || result.getMessage() == null ? getString(R.string.screens_group_deal_unavailable) : result.getMessage());
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                ToastUtils.show(getString(R.string.error_network));
            }
        });
    }
}
