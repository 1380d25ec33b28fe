/*
 * Drives the market home screen: a fragment showing a two-column RecyclerView of sections fed by
 * MarketAMPPresenter, with swipe-to-refresh, paged load-more, a collapsing app bar and toolbar
 * shortcuts. The presenter owns the item list and calls back through the MarketAMPContract.View
 * methods. Most of those callbacks either refresh one fixed row index of the adapter or switch
 * between the loading, empty, error and data pages. Taps inside the list arrive as EventBus
 * messages on the main thread and become activity launches, several of which first send a
 * logged-out user to login. The cart badge is driven by a "cartCount" SharedPreferences value that
 * is written on cart-count and logout events and read back on resume. initView creates the
 * presenter, so every other method that touches mPresenter depends on initView having run first.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.contract.MarketAMPContract;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageMarket;
import com.ralsavan.country.data.bean.model.message.MessageMarketAMPShopAds;
import com.ralsavan.country.data.bean.model.message.MessageMarketGoods;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.bean.model.message.MessageShopBanner;
import com.ralsavan.country.data.bean.model.message.MessageToUpdateOrderCartCount;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AMPProductDetailActivity;
import com.ralsavan.country.presentation.activity.BrandsActivity;
import com.ralsavan.country.presentation.activity.BuyingPostActivity;
import com.ralsavan.country.presentation.activity.CategorySelectMainActivity;
import com.ralsavan.country.presentation.activity.GoodsListActivity;
import com.ralsavan.country.presentation.activity.GroupProductDetailActivity;
import com.ralsavan.country.presentation.activity.HtmlActivity;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.presentation.activity.MessagerActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.ralsavan.country.presentation.activity.SearchActivity;
import com.ralsavan.country.presentation.activity.ShopCartActivity;
import com.ralsavan.country.presentation.activity.SocialPostStoryActivity;
import com.ralsavan.country.presentation.activity.StoreDetailIndexActivity;
import com.ralsavan.country.presentation.activity.StoreListActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.activity.ZyDiscountActivity;
import com.ralsavan.country.presentation.activity.ZySubscriptionListActivity;
import com.ralsavan.country.presentation.adapter.MarketAMPPageItemAdapter;
import com.ralsavan.country.presentation.view.AppBarStateChangeListener;
import com.ralsavan.country.presenter.MarketAMPPresenter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.right.oa.im.imactivity.RalsavanDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the swipe-refresh listener and as the toolbar menu listener at
 * once, so the presenter can call back into it for state pages, row refreshes and load-more footer
 * states.
 */
public class MarketAMPFragment extends BaseFragment<MarketAMPPresenter> implements MarketAMPContract.View, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.srl_home_container)
    SwipeRefreshLayout srlHomeContainer;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_cart_1)
    ImageView ivCart1;
    @BindView(R.id.iv_message_1)
    ImageView ivMessage1;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_black_friday)
    ImageView ivBlackFriday;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.fl_container)
    LinearLayout flContainer;//回到商城顶部时候使用了属性动画，被挤掉的载体
    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    Toolbar toolBarNew;
    private MenuItem item;
    private ImageView ivSearchBack;
    private MarketAMPPageItemAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    private static final String TAG_FIRST_LOAD = "isFirstLoad";
    private boolean isFirstLoad = true;
    private BadgeActionView mBavShopCart;
    private BadgeActionView mBavMessage;
    private BadgeActionView mBavScan;

    /**
     * Call counter shared by updatePromotionInfo, updateGoodsNewInfo and updateGoodsHotInfo, so
     * that row 7 is redrawn once per three of their calls combined rather than once per call.
     */
    int updateDiscoutNewHotTime = 0;

    /**
     * 获取fragment对象
     */
    public static MarketAMPFragment newInstance() {
        // Attaches an empty Bundle, so the fragment carries no arguments and takes all of its data
        // from the presenter.
        Bundle bundle = new Bundle();
        MarketAMPFragment marketFragment = new MarketAMPFragment();
        marketFragment.setArguments(bundle);
        return marketFragment;
    }

    @Override
    protected String getLoggerTag() {
        return MarketAMPFragment.class.getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002 is the request code the scan button in onClickBar uses. A result without data is
        // ignored, and a logged-out user is sent to login before the scan text is read.
        if (requestCode == 2002 && data != null) {
            if (CommonConstants.getUserInfoBean() == null) {
                toLoginActivity();
                return;
            }
            String scanResult = CameraScan.parseScanResult(data);//判断扫描的结果
            Log.d("dbg", getLoggerTag() + "--scanResult--" + scanResult);
            // Only scan text containing "shop" is acted on; anything else, including a null parse
            // result, is dropped without feedback.
            if (scanResult != null && scanResult.contains("shop")) {
                if (scanResult.contains("/user/")) {
                    // Uses the first parameter after the last '?' and splits it on '='. For example,
                    // "...?parentId=88" gives key "parentId" and userId "88". With no '=' in it,
                    // key and userId are the same whole string.
                    String[] split = scanResult.split("\\?");
                    String s = split[split.length - 1];
                    String[] split1 = s.split("&")[0].split("=");
                    String key = split1[0];
                    String userId = split1[split1.length - 1];
                    // Only a "parentId" key opens the user detail screen. Any other key, or a URL
                    // without parameters, leads nowhere.
                    if (key.equals("parentId")) {
                        Intent intent = new Intent(getActivity(), RalsavanDetailActivity.class);
                        intent.putExtra("RalsavanUserId", userId);
                        startActivity(intent);
                    }


                } else {
                    //商品或供应商的二维码
                    String[] split = scanResult.split("/");
                    // For example, ".../product/a_bc_123.html" gives "product" here, and the next
                    // line turns "a_bc_123.html" into "123", the text after the last '_'.
                    boolean isProuduct = split.length >= 2 && split[split.length - 2].equals("product");
                    if (isProuduct) {
                        String goodId = split[split.length - 1].substring(split[split.length - 1].lastIndexOf("_") + 1).replace(".html", "");
                        Intent intent = new Intent(getActivity(), AMPProductDetailActivity.class);
                        intent.putExtra("goodsId", goodId);
                        startActivity(intent);
                    } else {
                        // Takes the text after the last '/' and strips ".html", so
                        // ".../supplier/456.html" gives supplierId "456". Any shop URL that is not
                        // a product page ends up here.
                        String supplierId = scanResult.substring(scanResult.lastIndexOf("/") + 1).replace(".html", "");
                        Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                        intent.putExtra("supplierId", supplierId);
                        startActivity(intent);
                    }
                }
            }
        }

    }

    @Override
    public Toolbar getToolbar() {
        // Looked up lazily from mContentView, so it works only after onCreateCustomView has
        // inflated the content layout.
        if (mToolbar == null) {
            mToolbar = mContentView.findViewById(R.id.tl_tool_bar);
        }
        return mToolbar;
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items left by super or by an earlier pass, so the toolbar is rebuilt from scratch
        // each time the menu is recreated.
        menu.clear();
        initToolbar(mContentView, null, mActionBar, getToolbar());
        // Unread messages are fetched only when the message badge exists and a user is logged in.
        if (mBavMessage != null && CommonConstants.getUserInfoBean() != null) {
            mPresenter.getUnreadMessage();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    protected boolean isCustomLayoutView() {
        return true;
    }

    @Override
    protected void initToolbar(View fragView, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {
        super.initToolbar(fragView, savedInstanceState, actionBar, toolbar);
    }

    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared base container and adds this screen's layout into it. mContentView
        // is what getToolbar and initView later search for views.
        mFlMainContainer = (FrameLayout) inflater.inflate(
                R.layout.base_fragment_layout, container, false);
        // inflate your layout and attach it to the fragment's inflated container
        mContentView = inflater.inflate(getMainContentLayoutId(), container, false);
        //add contentView to fragment
        mFlMainContainer.addView(mContentView);
        // Without this call the options-menu callbacks never run, and the toolbar setup in
        // onCreateOptionsMenu would not happen.
        setHasOptionsMenu(true);
        return mFlMainContainer;
    }

    /**
     * Left empty because the presenter is built directly in initView.
     */
    @Override
    public void initPresenter(MarketAMPPresenter presenter) {

    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        // The presenter is created and restored from savedInstanceState before anything else,
        // because the adapters and listeners set up below take it as a dependency.
        mPresenter = new MarketAMPPresenter(getActivity(), this);
        mPresenter.onCreate(savedInstanceState);
        mPresenter.updateServerTime();
        // Binding must come before the srlHomeContainer, rvItems and appBarLayout calls below, or
        // those fields would still be null.
        ButterKnife.bind(this, mContentView);
        // dip2px converts the spinner's start offset of -46dp and end offset of 30dp to pixels for
        // the current screen density.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));//offset参数调整加载层的位置
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);
        toolBarNew = (Toolbar) mContentView.findViewById(R.id.toolbar_new);
        adapter = new MarketAMPPageItemAdapter();
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getContext(), mPresenter, mPresenter);
        // Each item's width is asked from the adapter's delegates out of 2 columns. With a
        // GridLayoutManager of span count 2, a return of 2 fills the whole row and 1 takes half of
        // it.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getDelegatesManager().getSpanSize(adapter.getItems(), position, 2);
            }
        };
        // The lookup goes through refreshLoadMoreAdapter, and the lookup it returns is the one set
        // on the grid. The value 2 must stay the same here, in the lookup above and in the
        // GridLayoutManager.
        GridLayoutManager.SpanSizeLookup currnetModeSpanSize = refreshLoadMoreAdapter.getCurrnetModeSpanSize(spanSizeLookup, 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(currnetModeSpanSize);
        rvItems.setLayoutManager(gridLayoutManager);
        // The adapter is given the presenter's data list, and every notifyItemChanged index in
        // this class refers to a position in that list.
        adapter.setItems(mPresenter.getDataList());
        // Load-more stays off until 3000 ms after setup. The no-argument Handler binds to the
        // current thread's looper, so the runnable runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLoadMoreAdapter.enableLoadMore();
            }

        }, 3000);

        rvItems.setAdapter(refreshLoadMoreAdapter);
        showDataPage();

        // The second cart and message icons and the status-bar spacer appear only when the bar is
        // fully collapsed, and hide only when it is fully expanded. Any in-between state keeps
        // whatever was set last.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    ivCart1.setVisibility(View.GONE);
                    ivMessage1.setVisibility(View.GONE);
                    statusBar.setVisibility(View.GONE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    ivCart1.setVisibility(View.VISIBLE);
                    ivMessage1.setVisibility(View.VISIBLE);
                    statusBar.setVisibility(View.VISIBLE);
                    //折叠状态
                }

            }
        });
    }

    public void toSearchActivity() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void toProductDetailActivity(final String goodsId) {
        // The launch is handed to the presenter's postExecuteTask instead of being started
        // directly; the same pattern is used for the supplier and list-item launches below.
        mPresenter.postExecuteTask(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
    }

    public void toSupplierDetailActivity(final String supplierId) {
        mPresenter.postExecuteTask(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                intent.putExtra("supplierId", supplierId);
                startActivity(intent);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAdsToProductPage(final MessageMarket messageMarket) {
        // Only carrier type 2 is handled. Link type 0 goes by target: "_app" opens the supplier
        // page, "_blank" opens the English link in HtmlActivity, and any other target does
        // nothing. Every other link type opens product detail with adLinkId.
        if (messageMarket.adItem.getAdCarrierType() == 2) {
            Log.e(getLoggerTag(), "获得的AdLinkId-->" + messageMarket.adItem.getAdLinkId());
            if (messageMarket.adItem.getAdLinkType() == 0) {
                if ("_app".equals(messageMarket.adItem.getAdTarget())) {
                    toSupplierDetailActivity("" + messageMarket.adItem.getAdLinkId());
                } else if ("_blank".equals(messageMarket.adItem.getAdTarget())) {
                    toHtmlActivity(messageMarket.adItem.getAdLinkEn());
                }
            } else if (messageMarket.adItem.getAdLinkType() == 1) {
                toProductDetailActivity("" + messageMarket.adItem.getAdLinkId());
            } else {
                toProductDetailActivity("" + messageMarket.adItem.getAdLinkId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAdsToProductPage(final MessageMarketAMPShopAds messageMarketAMPShopAds) {
        // A message without a shop item is ignored; otherwise the store page opens with the item's
        // id and name.
        if (messageMarketAMPShopAds.shopAdItem != null) {
            startActivity(StoreDetailIndexActivity.newStartIntent(getContext(),messageMarketAMPShopAds.shopAdItem.getId(), messageMarketAMPShopAds.shopAdItem.getStoreName()));
        }
    }

    /**
     * EventBus delivers each MessageMarketGoods to both this method and onGoodsMore. Each one
     * handles only its own type constants and falls through default for the rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMessage(final MessageMarketGoods messageMarketGoods) {
        switch (messageMarketGoods.type) {
            case MessageMarketGoods.GOODS_ITEM:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), AMPProductDetailActivity.class);
                        intent.putExtra("goodsId", messageMarketGoods.data.getGoodsId());
                        startActivity(intent);
                    }
                });
                break;
            case MessageMarketGoods.GOODS_MORE_PROMOTION:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ZyDiscountActivity.newStartIntent(getContext());
                        getContext().startActivity(intent);
                    }
                });

                break;
            case MessageMarketGoods.GROUP_DEAL_ITEM:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        // The ids are turned into strings by appending "", so the detail screen
                        // receives them as String extras.
                        String goodsId = messageMarketGoods.groupGoodsBean.getGoodsId() + "";
                        String activityId = messageMarketGoods.groupGoodsBean.getActivityId() + "";
                        Intent intent = new Intent(getActivity(), GroupProductDetailActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMore(final MessageMarketGoods messageMarketGoods) {
        switch (messageMarketGoods.type) {
            // The three "more" types open the same list screen and differ only in the
            // GoodsListType they pass.
            case MessageMarketGoods.GOODS_MORE_NEW:
                startActivity(GoodsListActivity.newStartIntent(getContext(), GoodsListType.NEW));
                break;
            case MessageMarketGoods.GOODS_MORE_HOT:
                startActivity(GoodsListActivity.newStartIntent(getContext(), GoodsListType.HOT));
                break;
            case MessageMarketGoods.GOODS_MORE_ALL:
                startActivity(GoodsListActivity.newStartIntent(getContext(), GoodsListType.ALL));
                break;
            case MessageMarketGoods.GOODS_ADD_TO_CART:
                // The cart launch goes through postExecuteTask2 rather than postExecuteTask.
                // Long.parseLong throws NumberFormatException if the goods id is not a plain
                // number.
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ProductInfoForCartActivity.newStartInent(getActivity(),Long.parseLong(messageMarketGoods.data.getGoodsId()));
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginout(MessageLogin messageLogin) {
        // On login the cart count is fetched again. On logout the stored count is reset to 0 so
        // setShopcart hides the badge. In both cases rows 1 and 2 are redrawn.
        if (messageLogin.opt == MessageLogin.OPT_LOGIN) {//登录
            Log.i("dbg", getLoggerTag() + "--toUpdateOrderCartCount--");
            mPresenter.getOrderCartCountInfo();
            adapter.notifyItemChanged(1);
            adapter.notifyItemChanged(2);
        } else if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {//退出
            mPresenter.getSharedPreferences().edit().putInt("cartCount", 0).apply();
            adapter.notifyItemChanged(1);
            adapter.notifyItemChanged(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerReceive(MessageShopBanner messageShopBanner) {
        // Routes banner taps by message code: MSG_MORE opens the store list, and 1030, 1031 and
        // 1033 open buying needs, story posting and brands. 1032 opens subscriptions for a
        // logged-in user and login otherwise.
        switch (messageShopBanner.msg) {
            case MessageShopBanner.MSG_MORE:
                startActivity(new Intent(getContext(), StoreListActivity.class));
                break;
            case 1030:
                toPostBuyingNeeds();
                break;
            case 1031:
                toPostStory();
                break;
            case 1032:
                if (CommonConstants.getUserInfoBean() != null) {
                    Intent intent = ZySubscriptionListActivity.newStartIntent(FrameApplication.getInstance());
                    // The activity is started from the application context rather than an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FrameApplication.getInstance().startActivity(intent);
                } else {
                    toLoginActivity();
                }
                break;
            case 1033:
                startActivity(new Intent(getActivity(), BrandsActivity.class));
                break;
            default:
                break;
        }
    }

    private void toPostBuyingNeeds() {
        // A logged-out user is sent to login instead; toPostStory and toShopCartActivity use the
        // same guard.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(BuyingPostActivity.newStartIntent(getActivity(), false));
    }

    private void toPostStory() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent;
        intent = new Intent(getActivity(), SocialPostStoryActivity.class);
        // creatorType is passed as the int 0, not as a string.
        intent.putExtra("creatorType", 0);
        startActivity(intent);
    }

    @Override
    public void toLogin() {
        startActivity(LoginActivity.getStartIntent(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateOrderCartCount(MessageToUpdateOrderCartCount messageToUpdateOrderCartCount) {
        Log.i("dbg", getLoggerTag() + "--toUpdateOrderCartCount123456--");
        mPresenter.getOrderCartCountInfo();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCartCount(MessageOrderCartCount messageOrderCartCount) {
        // commit writes the count synchronously, so a setShopcart that runs right after reads the
        // new value. The badge is updated only if it has been created.
        SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
        editor.putInt("cartCount", messageOrderCartCount.orderCountResultBean.getOrderCounts().getCartCount());
        editor.commit();
        if (mBavShopCart != null) {
            mBavShopCart.show("" + messageOrderCartCount.orderCountResultBean.getOrderCounts().getCartCount());
        }
    }

    @Override
    public void hideAllStatePage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        rvItems.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        hideAllStatePage();
        pageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        hideAllStatePage();
        pageNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        hideAllStatePage();
        pageNetErrorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        hideAllStatePage();
        pageServerErrorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        hideAllStatePage();
        rvItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void setShopcart() {
        // A logged-in user with a badge sees the stored "cartCount" shown when it is non-zero and
        // hidden at 0. A logged-out user's badge is always hidden, and a missing presenter leaves
        // the badge as it is.
        if (mBavShopCart != null && CommonConstants.getUserInfoBean() != null) {
            mLog.d(mBavShopCart.toString());
            if (mPresenter == null) {//避免空指针异常
                return;
            }
            int cartCount = mPresenter.getSharedPreferences().getInt("cartCount", 0);
            if (cartCount != 0) {
                mBavShopCart.show("" + cartCount);
                Log.d("print", "首页Cart数据已show成功");
            } else {
                mBavShopCart.hide();
                Log.d("print", "首页Cart数据已hide成功");
            }
        } else if (CommonConstants.getUserInfoBean() == null) {
            if (mBavShopCart != null) {
                mBavShopCart.hide();//如果没有登录，不显示数量
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setShopcart();
        // getCountryLogo returning 0 means no logo is set, and the default drawable is used
        // instead.
        ivLogo.setImageResource(CommonConstants.getCountryLogo() == 0 ? R.drawable.home_logo_kenya : CommonConstants.getCountryLogo());
    }


    @Override
    public boolean updateAfterFirstLoad() {
        // Clears the first-load flag and always returns false.
        isFirstLoad = false;
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state is saved in the same bundle that initView later passes to
        // mPresenter.onCreate.
        mPresenter.onSaveInstanceState(outState);
    }


    public void toShopCartActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(getActivity(), ShopCartActivity.class));
    }

    public void toMessengerActivity() {
        startActivity(new Intent(getActivity(), MessagerActivity.class));
    }

    public void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The initial load and the swipe gesture in onRefresh both go through refreshData, so they
        // follow the same path.
        mPresenter.refreshData();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_market_amp;
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void onTitleMenu() {

    }

    @Override
    public void updateAdsInfo() {
        // Row 0 is redrawn first, and then the floating image's visibility is set from the current
        // month.
        adapter.notifyItemChanged(0);
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;//如果是黑色星期五
        // Calendar.MONTH counts from 0, so after the +1 above a value of 11 means November; in
        // every other month the image is hidden.
        if (month == 11) {
            ivBlackFriday.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.drawable.balck_friday_float).into(ivBlackFriday);
        }else {
            ivBlackFriday.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateShopAdsInfo() {
        adapter.notifyItemChanged(15);
        adapter.notifyItemChanged(16);
    }

    @Override
    public void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> recommendProductsBeanList, boolean isAppended) {
        adapter.notifyItemChanged(17);
    }


    @Override
    public void updateViewPageGroupDeal() {
        adapter.notifyItemChanged(6);
    }

    @Override
    public void updateFlashInfo() {
        adapter.notifyItemChanged(5);
    }

    @Override
    public void updateArticleInfo() {
        adapter.notifyItemChanged(2);
    }

    @Override
    public void updatePromotionInfo() {
        // Skips the first two calls and redraws row 7 on the third, then resets. For example, a
        // promotion, a new-goods and a hot-goods update arriving in turn leave the counter at 1,
        // then 2, then redraw row 7 and set it back to 0.
        if (updateDiscoutNewHotTime < 2) {
            updateDiscoutNewHotTime++;
            return;
        }
        adapter.notifyItemChanged(7);
        updateDiscoutNewHotTime = 0;
    }

    @Override
    public void updateSubscribeStatusInfo() {
        adapter.notifyItemChanged(19);
        adapter.notifyItemChanged(20);
    }

    @Override
    public void updateSubscribeGoodsInfoWithLoginSubscribed() {
        // Login and logout change subscription state across many rows, so the whole list is
        // redrawn instead of fixed indices.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGoodsNewInfo() {
        if (updateDiscoutNewHotTime < 2) {
            updateDiscoutNewHotTime++;
            return;
        }
        adapter.notifyItemChanged(7);
        updateDiscoutNewHotTime = 0;
    }

    @Override
    public void updateGoodsHotInfo() {
        if (updateDiscoutNewHotTime < 2) {
            updateDiscoutNewHotTime++;
            return;
        }
        adapter.notifyItemChanged(7);
        updateDiscoutNewHotTime = 0;
    }

    @Override
    public void updateSubscribeGoodsInfoWithLogout() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGoodsHeaderView(int position) {
        // Unlike the other update methods, this one takes its row index from the caller.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void refreshGoodsDataSuccess() {
        adapter.notifyDataSetChanged();

    }

    @Override
    public void refreshGoodsDataFailed() {

    }

    @Override
    public void refreshGoodsDataNoData() {

    }

    @Override
    public void loadMoreGoodsDataNoData() {
        // Each load-more outcome from the presenter maps to one footer state of
        // refreshLoadMoreAdapter: no more data, server error, network error, or ready to load
        // again.
        refreshLoadMoreAdapter.setLoadMoreNoData();
    }

    @Override
    public void loadMoreGoodsDataServerFailed() {
        refreshLoadMoreAdapter.setLoadMoreErrorServer();
    }

    @Override
    public void loadMoreGoodsDataNetFailed() {
        refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
    }

    @Override
    public void loadMoreGoodsDataSuccess() {
        refreshLoadMoreAdapter.setLoadMoreToLoad();
    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public BadgeActionView getBavMessage() {
        // These getters let the presenter reach the badge, the refresh layout, the list and the
        // load-more adapter directly.
        return mBavMessage;
    }

    @Override
    public SwipeRefreshLayout getSrlHomeContainer() {
        return srlHomeContainer;
    }

    @Override
    public void showRefreshingView() {
        srlHomeContainer.setRefreshing(true);
    }

    @Override
    public void hideRefreshingView() {
        srlHomeContainer.setRefreshing(false);
    }

    @Override
    public RecyclerView getRvItems() {
        return rvItems;
    }

    @Override
    public RefreshLoadMoreAdapter getRefreshLoadMoreAdapter() {
        return refreshLoadMoreAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy, which matches its creation in
        // initView.
        mPresenter.onDestroy();
    }

    public void toHtmlActivity(String url) {
        startActivity(HtmlActivity.newInstance(getContext(), url));
    }


    public void toInsightsListActivity() {
        startActivity(InsightsListActivity.newStartIntent(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned view is bound here as well as mContentView in initView, so the annotated
        // fields and click handlers are attached to whichever view was bound last.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.floatingActionButton1, R.id.iv_add, R.id.iv_black_friday, R.id.iv_cart, R.id.iv_cart_1, R.id.iv_message, R.id.iv_message_1, R.id.iv_scan, R.id.rl_search})
    public void onClickBar(View view) {
        // Each of the paired ids, such as the two cart icons and the two message icons, leads to
        // the same action, whether the app bar is collapsed or expanded.
        switch (view.getId()) {
            case R.id.iv_black_friday:
                toHtmlActivity("https://m.shop.example/black-friday-sale-2018.html?type=app");
                break;
            case R.id.floatingActionButton1:
            case R.id.iv_add:
                ((MainActivity) getActivity()).showPublishPop();
                break;
            case R.id.iv_cart_1:
            case R.id.iv_cart:
                toShopCartActivity();
                break;
            case R.id.iv_message_1:
            case R.id.iv_message:
                toMessengerActivity();
                break;
            case R.id.iv_scan:
                // The capture screen runs in single-scan mode with a localized title, and its
                // result comes back in onActivityResult under request code 2002.
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("key_title", getString(R.string.code_scanning));
                intent.putExtra("key_continuous_scan", false);
                startActivityForResult(intent, 2002);
                break;
            case R.id.rl_search:
                toSearchActivity();
                break;
            default:
                break;
        }
    }

    @OnClick({2131298461, 2131298464, 2131298462})
    public void onClick(View view) {
        view.getId();
    }

    //回到列表顶部
    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Jumps to position 0 without animation and hides the button; nothing happens before the
        // adapter exists.
        if (adapter != null) {
            rvItems.scrollToPosition(0);
            fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void updateSelectedProductsView(ArrayList<ProductItemBean> selectedProductsBeanList) {
        // Like the other update methods, these refresh fixed positions in the presenter's list
        // (12, 13, 14, 18, and 8 with 9). A change in section order there shifts which rows get
        // redrawn.
        adapter.notifyItemChanged(12);
    }

    @Override
    public void updateAdsWheelPicsFloorsView() {
        adapter.notifyItemChanged(13);
    }

    @Override
    public void updateBrandsFloors() {
        adapter.notifyItemChanged(14);
    }

    @Override
    public void updateAds2() {
        adapter.notifyItemChanged(18);
    }

    @Override
    public void updateAMPMarket() {
        adapter.notifyItemChanged(8);
        adapter.notifyItemChanged(9);
    }

    @Override
    public void toSubscribe() {
        // Subscribing starts from the category selection screen.
        Intent intent = CategorySelectMainActivity.newCategorySelectIntent(getContext());
        startActivity(intent);
    }
}
