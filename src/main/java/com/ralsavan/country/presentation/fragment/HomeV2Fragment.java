/*
 * Runs the home screen: a two-column RecyclerView of sections whose items are the presenter's data
 * list, with pull-to-refresh, a load-more footer switched on after a delay, a collapsing app bar
 * and a publish popup. HomeV2Presenter is created in initView, loads the data and calls back
 * through the HomeV2Contract.View methods, most of which rebind fixed adapter positions or switch
 * between the loading, error, empty and data pages. Clicks inside the sections arrive as EventBus
 * messages and are routed to detail, list, cart and login screens. Actions that need a user first
 * check CommonConstants.getUserInfoBean() and open login if it is null. A scan result returns
 * through onActivityResult and is parsed into a user, product or supplier screen, and the cart
 * badge count is kept in the presenter's SharedPreferences under "cartCount".
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.contract.HomeV2Contract;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.data.bean.model.message.MessageHomePageAds;
import com.ralsavan.country.data.bean.model.message.MessageHomePageShopAds;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.data.bean.model.message.MessageShopBanner;
import com.ralsavan.country.data.bean.model.message.MessageToUpdateOrderCartCount;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.framework.util.gaosi_utils.UtilAnim;
import com.ralsavan.country.framework.util.gaosi_utils.UtilBitmap;
import com.ralsavan.country.framework.util.gaosi_utils.UtilUI;
import com.ralsavan.country.presentation.activity.BrandsActivity;
import com.ralsavan.country.presentation.activity.BuyingPostActivity;
import com.ralsavan.country.presentation.activity.CategorySelectMainActivity;
import com.ralsavan.country.presentation.activity.FlashSaleActivity;
import com.ralsavan.country.presentation.activity.GoodsListActivity;
import com.ralsavan.country.presentation.activity.GroupProductDetailActivity;
import com.ralsavan.country.presentation.activity.HtmlActivity;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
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
import com.ralsavan.country.presentation.adapter.HomePageItemAdapter;
import com.ralsavan.country.presentation.view.AppBarStateChangeListener;
import com.ralsavan.country.presenter.HomeV2Presenter;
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
 * Acts as the presenter's view, as the swipe-refresh listener and as the toolbar menu listener;
 * menu clicks are not handled here and return false.
 */
public class HomeV2Fragment extends BaseFragment<HomeV2Presenter> implements HomeV2Contract.View, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    private static final String TAG_FIRST_LOAD = "isFirstLoad";

    /**
     * Section adapter whose items are the presenter's list object (set in initView), so the notify
     * methods below rely on the presenter changing that same list.
     */
    private HomePageItemAdapter adapter;
    /**
     * Wraps the section adapter to add the load-more rows; footer state is driven by the
     * loadMoreGoodsData* callbacks.
     */
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    private BadgeActionView mBavMessage;
    private BadgeActionView mBavShopCart;

    private MenuItem item;
    /**
     * Looked up with findViewById in initView rather than bound by ButterKnife.
     */
    Toolbar toolBarNew;
    @BindView(R.id.status_bar)
    View statusBar;

    @BindView(R.id.page_loading)
    LinearLayout pageLoading;

    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;

    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.srl_home_container)
    SwipeRefreshLayout srlHomeContainer;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.iv_scan)
    ImageView ivScan;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.rv_items)
    RecyclerView rvItems;

    @BindView(R.id.fl_container)
    LinearLayout flContainer;

    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;

    @BindView(R.id.iv_cart_1)
    ImageView ivCart1;

    @BindView(R.id.iv_message_1)
    ImageView ivMessage1;

    /**
     * Background of the publish popup, showing a blurred screenshot of the activity; assigned only
     * when the popup is first built.
     */
    ImageView ivPopBackgroud;
    private ImageView ivSearchBack;

    @BindView(R.id.iv_black_friday)
    ImageView ivBlackFriday;

    /**
     * Popup content panel, animated in and out together with ivPopBackgroud.
     */
    ConstraintLayout rlPopContent;

    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.fab)
    ImageButton fab;

    /**
     * Cleared by updateAfterFirstLoad.
     */
    private boolean isFirstLoad = true;

    //post pop
    PopupWindow popPublish;

    private BadgeActionView mBavScan;

    // Counts discount/new/hot updates; the shared item is refreshed on every third one
    int updateDiscoutNewHotTime = 0;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static HomeV2Fragment newInstance() {
        Bundle args = new Bundle();
        HomeV2Fragment fragment = new HomeV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLoggerTag() {
        return HomeV2Fragment.class.getSimpleName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2002 is the request code used for the scanner in onClickBar; a null result Intent
        // carries nothing to parse and is skipped.
        if (requestCode == 2002 && data != null) {
            // A logged-out user is sent to login and the scanned content is discarded, not kept
            // for later.
            if (CommonConstants.getUserInfoBean() == null) {
                toLoginActivity();
                return;
            }
            String scanResult = CameraScan.parseScanResult(data);
            Log.d("wjx", getLoggerTag() + "--scanResult--" + scanResult);
            // Only results containing "ralsavan" are acted on; anything else is ignored without
            // feedback.
            if (scanResult != null && scanResult.contains("ralsavan")) {
                if (scanResult.contains("/user/")) {
                    // Takes the first parameter after the last "?" and splits it on "=". For
                    // ".../user/x?parentId=42" the key is "parentId" and the id is "42". Any other
                    // key opens nothing.
                    String[] split = scanResult.split("\\?");
                    // Without a "?" the split returns the whole result, so str is the full string
                    // and the key becomes everything before its first "=".
                    String str = split[split.length - 1];
                    String[] split1 = str.split("&")[0].split("=");
                    String key = split1[0];
                    // If the parameter has no "=", split1 has one element and key and id are the
                    // same string, so nothing opens.
                    String IMUserId = split1[split1.length - 1];
                    if (key.equals("parentId")) {
                        Intent intent = new Intent(getActivity(), RalsavanDetailActivity.class);
                        intent.putExtra("RalsavanUserId", IMUserId);
                        startActivity(intent);
                    }
                } else {
                    // Routing depends on the second-to-last path segment. For
                    // ".../product/a_bc_123.html" the last segment's text after its last "_",
                    // without ".html", gives goods id "123".
                    String[] split = scanResult.split("/");
                    // A result with no "/" gives an empty str, which falls through to the supplier
                    // branch.
                    String str = split.length > 1 ? split[split.length - 2] : "";
                    if (str.equals("product")) {
                        String str1 = split[split.length - 1];
                        // With no "_" in the segment, lastIndexOf returns -1 and the whole segment
                        // is used as the id.
                        String GoodsId2 = str1.substring(str1.lastIndexOf("_") + 1);
                        GoodsId2 = GoodsId2.replace(".html", "");
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        intent.putExtra("goodsId", GoodsId2);
                        startActivity(intent);
                    } else {
                        // For ".../77.html" the text after the last "/" is "77.html", giving
                        // supplier id "77"; with no "/" at all the whole result is taken.
                        int start = scanResult.lastIndexOf("/");
                        String GoodsId2 = scanResult.substring(start + 1);
                        GoodsId2 = GoodsId2.replace(".html", "");
                        Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                        intent.putExtra("supplierId", GoodsId2);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        // Found once in the content view and cached in mToolbar for later calls.
        if (mToolbar == null) {
            mToolbar = (Toolbar) mContentView.findViewById(R.id.tl_tool_bar);
        }
        return mToolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onTitleMenu() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // All existing items are removed before the toolbar is set up again, so repeated menu
        // creation does not stack items.
        menu.clear();
        initToolbar(mContentView, null, mActionBar, getToolbar());

        // Unread messages are fetched only when the message badge exists and a user is logged in.
        if (mBavMessage != null && CommonConstants.getUserInfoBean() != null) {
            mPresenter.getUnreadMessage();
        }
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_home_v2;
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    protected void initToolbar(View rootView, Bundle savedInstanceState, ActionBar actionbar, Toolbar toolbar) {
        super.initToolbar(rootView, savedInstanceState, actionbar, toolbar);
    }

    /**
     * Left empty because the presenter is created directly in initView.
     */
    @Override
    public void initPresenter(HomeV2Presenter mPresenter) {

    }

    @Override
    protected void initNavigator() {

    }

    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The main layout is inflated separately and added into the base frame; setHasOptionsMenu
        // makes the system call onCreateOptionsMenu.
        mFlMainContainer = (FrameLayout) inflater.inflate(R.layout.base_fragment_layout, container, false);
        mContentView = inflater.inflate(getMainContentLayoutId(), container, false);
        mFlMainContainer.addView(mContentView);
        setHasOptionsMenu(true);
        return mFlMainContainer;
    }

    @Override
    protected boolean isCustomLayoutView() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses mPresenter, which is assigned in initView, so initView must have run before this.
        mPresenter.refreshData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter is created before views are bound; later callbacks and onDestroy assume it
        // is non-null.
        mPresenter = new HomeV2Presenter(getActivity(), this);
        mPresenter.onCreate(savedInstanceState);
        mPresenter.updateServerTime();

        ButterKnife.bind(this, view);

        // The refresh spinner starts 46dp above the top edge and comes to rest 30dp below it.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);

        toolBarNew = (Toolbar) view.findViewById(R.id.toolbar_new);

        adapter = new HomePageItemAdapter();

        GridLayoutManager gridLayoutManager = null;
        GridLayoutManager.SpanSizeLookup spanSizeLookup = null;
        // The presenter is passed for both listener parameters of the wrapper.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getContext(), mPresenter, mPresenter);

        // Each position's width in columns comes from the adapter's delegates for a 2-column grid,
        // e.g. 2 for a full-width section and 1 for a half-width card.
        spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getDelegatesManager().getSpanSize(adapter.getItems(),
                        position, 2);
            }
        };
        // The lookup installed is the one the wrapper returns, built from the delegate lookup and
        // the same column count of 2.
        spanSizeLookup = refreshLoadMoreAdapter.getCurrnetModeSpanSize(spanSizeLookup, 2);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);

        rvItems.setLayoutManager(gridLayoutManager);

        adapter.setItems(mPresenter.getDataList());

        // Load more stays disabled for 3000 ms after setup; the Handler posts to the looper of the
        // thread running initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLoadMoreAdapter.enableLoadMore();
            }
        }, 3000);
        rvItems.setAdapter(refreshLoadMoreAdapter);
        // The list is shown straight away; the loading, error and empty pages start hidden.
        showDataPage();

        // Expanded hides the second cart and message icons and the status bar view, collapsed
        // shows them, and any other state leaves them as they were.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    ivCart1.setVisibility(View.GONE);
                    ivMessage1.setVisibility(View.GONE);
                    statusBar.setVisibility(View.GONE);
                } else if(state == State.COLLAPSED){
                    //折叠状态
                    ivCart1.setVisibility(View.VISIBLE);
                    ivMessage1.setVisibility(View.VISIBLE);
                    statusBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public BadgeActionView getBavMessage() {
        return mBavMessage;
    }

    /**
     * The two message icons share one action and so do the two cart icons; the floating button and
     * iv_add both open the publish popup.
     */
    @OnClick({R.id.rl_search, R.id.iv_scan, R.id.iv_message, R.id.iv_message_1, R.id.iv_cart, R.id.iv_cart_1,
            R.id.floatingActionButton1, R.id.iv_add,R.id.iv_black_friday})
    public void onClickBar(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                toSearchActivity();
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("key_title", getString(R.string.code_scanning));
                intent.putExtra("key_continuous_scan", false);
                // Single-shot scan; the result comes back to onActivityResult under the same
                // request code 2002.
                startActivityForResult(intent, 2002);
                break;
            case R.id.iv_message:
            case R.id.iv_message_1:
                toMessengerActivity();
                break;
            case R.id.iv_cart:
            case R.id.iv_cart_1:
                toShopCartActivity();
                break;
            case R.id.floatingActionButton1:
            case R.id.iv_add:
                showPublishPop();
                break;
            case R.id.iv_black_friday:
                // Opens a fixed page in the in-app web screen.
                toHtmlActivity("https://m.shop.example/black-friday-sale-2018.html?type=app");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter teardown runs after the base class has finished its own onDestroy.
        mPresenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A swipe uses the same refresh call as the first load in initData.
        mPresenter.refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is re-read on every resume; a country logo of 0 means no resource is set, so
        // the default drawable is used.
        setShopcart();
        ivLogo.setImageResource(CommonConstants.getCountryLogo() == 0?R.drawable.home_logo_kenya: CommonConstants.getCountryLogo());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same Bundle.
        mPresenter.onSaveInstanceState(outState);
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
    public void refreshGoodsDataSuccess() {
        // A successful refresh rebinds every row, since any section may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshGoodsDataFailed() {
    }

    @Override
    public void refreshGoodsDataNoData() {
    }

    @Override
    public void showLoadingMore() {
    }

    @Override
    public void loadMoreGoodsDataServerFailed() {
        // Server and network failures give different footer states, so the footer can show which
        // error occurred.
        refreshLoadMoreAdapter.setLoadMoreErrorServer();
    }

    @Override
    public void loadMoreGoodsDataNetFailed() {
        refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
    }

    @Override
    public void loadMoreGoodsDataNoData() {
        refreshLoadMoreAdapter.setLoadMoreNoData();
    }

    @Override
    public void loadMoreGoodsDataSuccess() {
        refreshLoadMoreAdapter.setLoadMoreToLoad();
    }

    @Override
    public void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> recommendProductsBeanList, boolean isAppended) {
        // Only adapter position 11 is rebound; the list and the append flag are not used here.
        adapter.notifyItemChanged(11);
    }

    @Override
    public void updateAdsInfo() {
        // Rebinds position 0, then makes the floating image visible in January to November:
        // Calendar.MONTH is zero-based and DECEMBER is 11, so November (10) passes and in December
        // the view is left as it was.
        adapter.notifyItemChanged(0);
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        if (month < Calendar.DECEMBER) {
            ivBlackFriday.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.drawable.balck_friday_float).into(ivBlackFriday);
        }
    }


    @Override
    public void updateViewPageGroupDeal() {
        adapter.notifyItemChanged(4);
    }

    @Override
    public void updateFlashInfo() {
        adapter.notifyItemChanged(3);
    }

    @Override
    public void updateArticleInfo() {
        adapter.notifyItemChanged(2);
    }

    @Override
    public void updatePromotionInfo() {
        // The counter is shared by this method and the next two. Calls one and two only raise it
        // to 1 and 2; the third call sees 2, rebinds position 5 and resets it to 0, whichever of
        // the three methods made each call.
        if (updateDiscoutNewHotTime == 2) {
            adapter.notifyItemChanged(5);
            updateDiscoutNewHotTime = 0;
        } else {
            updateDiscoutNewHotTime += 1;
        }
    }

    @Override
    public void updateGoodsNewInfo() {
        // Same shared count as updatePromotionInfo.
        if (updateDiscoutNewHotTime == 2) {
            adapter.notifyItemChanged(5);
            updateDiscoutNewHotTime = 0;
        } else {
            updateDiscoutNewHotTime += 1;
        }
    }

    @Override
    public void updateGoodsHotInfo() {
        // Same shared count as updatePromotionInfo.
        if (updateDiscoutNewHotTime == 2) {
            adapter.notifyItemChanged(5);
            updateDiscoutNewHotTime = 0;
        } else {
            updateDiscoutNewHotTime += 1;
        }
    }

    @Override
    public void updateAdsWheelPicsFloorsView() {
        adapter.notifyItemChanged(7);
    }

    @Override
    public void updateSelectedProductsView(ArrayList<ProductItemBean> selectedProductsBeanList) {
        // The list passed in is not used; position 6 is rebound from the adapter's items.
        adapter.notifyItemChanged(6);
    }

    @Override
    public void updateBrandsFloors() {
        adapter.notifyItemChanged(8);
    }

    @Override
    public void updateSubscribeStatusInfo() {
        // Two rows are rebound together.
        adapter.notifyItemChanged(13);
        adapter.notifyItemChanged(14);
    }

    @Override
    public void updateAds2() {
        adapter.notifyItemChanged(12);
    }


    @Override
    public void updateShopAdsInfo() {
        // Two rows are rebound together.
        adapter.notifyItemChanged(9);
        adapter.notifyItemChanged(10);
    }

    @Override
    public void updateSubscribeGoodsInfoWithLoginSubscribed() {
        // Subscription changes on login or logout rebind the whole list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateSubscribeGoodsInfoWithLogout() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGoodsHeaderView(int position) {
        // Here the row to rebind is chosen by the presenter.
        adapter.notifyItemChanged(position);
    }

    public void toSearchActivity() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    public void showPublishPop() {
        // Views, listeners and the blurred background are created only once, so later shows reuse
        // the first screenshot.
        if (popPublish == null) {
            View v = getLayoutInflater().inflate(R.layout.pop_home_v2_publish, null);
            // Full width and full screen height.
            popPublish = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenHeight());
            ImageView ivPostBuyingNeeds = v.findViewById(R.id.iv_post_buying_needs);
            ivPostBuyingNeeds.setImageResource(R.drawable.icon_postbuyingleads_big);
            ImageView ivPostStory = v.findViewById(R.id.iv_post_story);
            ImageView ivClose = v.findViewById(R.id.iv_close);
            ivPopBackgroud = v.findViewById(R.id.iv_back);
            rlPopContent = v.findViewById(R.id.rl_pop_window);
            ivPostStory.setImageResource(R.drawable.icon_poststory_big);
            // Each post choice starts its screen, or login, then dismisses the popup without the
            // hide animation.
            ivPostBuyingNeeds.setOnClickListener((v1) -> {
                toPostBuyingNeeds();
                popPublish.dismiss();
            });
            ivPostStory.setOnClickListener((v12) -> {
                toPostStory();
                popPublish.dismiss();
            });
            // Close runs the hide animation on the panel and background before dismissing.
            ivClose.setOnClickListener((v13) -> {
                if (popPublish!=null){
                    UtilAnim.hidePopupWindow(rlPopContent, ivPopBackgroud);
                    popPublish.dismiss();
                }

            });
            // When no screenshot is available, the same overlay colour is used as a plain
            // background.
            Bitmap bitmap = new UtilUI().getDrawing((AppCompatActivity) getActivity());
            if (bitmap != null) {
                ivPopBackgroud.setImageBitmap(bitmap);
                new UtilBitmap().blurImageView(getActivity(), ivPopBackgroud, 25, 0x77000000);
            } else {
                ivPopBackgroud.setBackgroundColor(0x77000000);
            }
        }
        // Anchored below the content view on every call, then the show animation runs.
        popPublish.showAsDropDown(mContentView);
        UtilAnim.showPopupWindow(rlPopContent, ivPopBackgroud);
    }

    private void toPostBuyingNeeds() {
        // Posting requires a logged-in user; otherwise only login opens.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = BuyingPostActivity.newStartIntent(getActivity(), false);
        startActivity(intent);
    }

    private void toPostStory() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(getActivity(), SocialPostStoryActivity.class);
        intent.putExtra("creatorType", 0);
        startActivity(intent);
    }

    @Override
    public void toLogin() {
        Intent intent = LoginActivity.getStartIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void toSubscribe() {
        Intent intent = CategorySelectMainActivity.newCategorySelectIntent(getContext());
        startActivity(intent);
    }

    public void toHtmlActivity(String url) {
        startActivity(HtmlActivity.newInstance(getContext(), url));
    }

    public void toInsightsListActivity() {
        startActivity(InsightsListActivity.newStartIntent(getContext()));
    }

    @Override
    public void toProductDetailActivity(String goodsId) {
        // The Intent is built and started only when the presenter runs the Runnable, so
        // getActivity() is read at that time.
        mPresenter.postExecuteTask(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
    }

    public void toSupplierDetailActivity(String supplierId) {
        // Deferred through the presenter in the same way as toProductDetailActivity.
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
    public void fromAdsToProductPage(MessageHomePageAds messageHomePageAds) {
        // Only ads with carrier type 2 navigate. Link type 0 opens a supplier for target "_app" or
        // the English link in the web screen for "_blank", and nothing for any other target; every
        // other link type opens a product.
        if (messageHomePageAds.adItem.getAdCarrierType() == 2) {
            Log.e(getLoggerTag(), "获得的AdLinkId-->" + messageHomePageAds.adItem.getAdLinkId());
            if (messageHomePageAds.adItem.getAdLinkType() == 0) {
                if ("_app".equals(messageHomePageAds.adItem.getAdTarget())) {
                    toSupplierDetailActivity("" + messageHomePageAds.adItem.getAdLinkId());
                } else if ("_blank".equals(messageHomePageAds.adItem.getAdTarget())) {
                    toHtmlActivity(messageHomePageAds.adItem.getAdLinkEn());
                }
            } else if (messageHomePageAds.adItem.getAdLinkType() == 1) {
                toProductDetailActivity("" + messageHomePageAds.adItem.getAdLinkId());
            } else {
                toProductDetailActivity("" + messageHomePageAds.adItem.getAdLinkId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAdsToProductPage(MessageHomePageShopAds messageHomePageAds) {
        // A message without a shop item is ignored.
        if (messageHomePageAds.shopAdItem != null) {

            Intent intent = StoreDetailIndexActivity.newStartIntent(getContext(), messageHomePageAds.shopAdItem.getId(), messageHomePageAds.shopAdItem.getStoreName());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMessage(MessageGoods goods) {
        switch (goods.type) {
            case MessageGoods.GOODS_ITEM:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goodsId", goods.data.getGoodsId());
                        startActivity(intent);
                    }
                });
                break;
            case MessageGoods.GOODS_MORE_PROMOTION:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ZyDiscountActivity.newStartIntent(getContext());
                        // Started through getContext() rather than the fragment's startActivity.
                        getContext().startActivity(intent);
                    }
                });
                break;
            case MessageGoods.GROUP_DEAL_ITEM:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        // Numeric ids are turned into strings by concatenation, which is the form
                        // the detail screen receives.
                        String goodsId = goods.groupGoodsBean.getGoodsId() + "";
                        String activityId = goods.groupGoodsBean.getActivityId() + "";
                        Intent intent = new Intent(getActivity(), GroupProductDetailActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashSaleMessage(MessageFlashSale flashSale) {
        switch (flashSale.optType) {
            case MessageFlashSale.OPT_MORE:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(FlashSaleActivity.newStartIntent(getActivity(), 0, 0));
                    }
                });

                break;
            case MessageFlashSale.OPT_ITEM_CLICKED:
                if (flashSale.flashSaleItem == null) return;
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem = flashSale.flashSaleItem;
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goodsId", flashSaleItem.getGoodsId() + "");
                        startActivity(intent);
                    }
                });
                break;
            case MessageFlashSale.OPT_ITEM_CART:
                if (flashSale.flashSaleItem == null) return;
                // Goes through postExecuteTask2, as the goods add-to-cart case does, not
                // postExecuteTask.
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ProductInfoForCartActivity.newStartInentForFlashSale(getActivity(), flashSale.flashSaleItem.getGoodsId(),
                                flashSale.flashSaleItem.getRushBuyId(), flashSale.flashSaleItem.getSkuId());
                        startActivity(intent);
                    }
                });

                break;
            case MessageFlashSale.OPT_ADD_NOTICE:
                Log.e("HomeVFragment", "flashsale == null？" + (flashSale.flashSaleItem == null));
                if (flashSale.flashSaleItem == null) return;
                // Adding a notice needs both an item and a logged-in user; the source and callback
                // are passed on to the presenter.
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                mPresenter.addNotice(flashSale.flashSaleItem, flashSale.source, flashSale.callBack);
                break;
            case MessageFlashSale.OPT_CHECK_STATUS:
                // When logged out or without an item, the status check is skipped and the callback
                // is not called.
                if (CommonConstants.getUserInfoBean() != null) {
                    if (flashSale.flashSaleItem != null) {
                        mPresenter.checkNotice(flashSale.flashSaleItem.getId() + "", flashSale.callBack);
                    }
                }
                break;
            case MessageFlashSale.OPT_FLASH_SALE_ITEM_CLICK:
                if (flashSale.flashSaleItem != null) {
                    // Started directly, not deferred through the presenter.
                    startActivity(FlashSaleActivity.newStartIntent(getActivity(), flashSale.flashType, flashSale.flashSaleItem.getId()));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMore(MessageGoods goods) {
        switch (goods.type) {
            case MessageGoods.GOODS_MORE_NEW:
                startActivity(GoodsListActivity.newStartIntent(getContext(), GoodsListType.NEW));
                break;
            case MessageGoods.GOODS_MORE_HOT:
                startActivity(GoodsListActivity.newStartIntent(getContext(), GoodsListType.HOT));
                break;
            case MessageGoods.GOODS_MORE_ALL:
                startActivity(GoodsListActivity.newStartIntent(getContext(), GoodsListType.ALL));
                break;
            case MessageGoods.GOODS_ADD_TO_CART:
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ProductInfoForCartActivity.newStartInent(getActivity(),
                                Long.parseLong(goods.data.getGoodsId()));
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginout(MessageLogin messageLogin) {
        // Login fetches fresh counts; logout stores a cart count of 0. Both rebind positions 1 and
        // 2.
        if (messageLogin.opt == MessageLogin.OPT_LOGIN) {
            Log.i("wjx", getLoggerTag() + "--toUpdateOrderCartCount--");
            mPresenter.getOrderCartCountInfo();
            adapter.notifyItemChanged(1);
            adapter.notifyItemChanged(2);
        } else if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            // apply() writes asynchronously; setShopcart reads the same "cartCount" key.
            mPresenter.getSharedPreferences().edit().putInt("cartCount", 0).apply();
            adapter.notifyItemChanged(1);
            adapter.notifyItemChanged(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerReceive(MessageShopBanner messageShopBanner) {
        // Codes 1030 and 1031 share the login checks of the publish popup's actions; a code not
        // listed does nothing.
        switch (messageShopBanner.msg) {
            case 1030:
                toPostBuyingNeeds();
                break;
            case 1031:
                toPostStory();
                break;
            case 1032:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                // Started from the application context, which has no task of its own, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                Intent intent = ZySubscriptionListActivity.newStartIntent(FrameApplication.getInstance());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                FrameApplication.getInstance().startActivity(intent);
                break;
            case 1033:
                startActivity(new Intent(getActivity(), BrandsActivity.class));
                break;
            case MessageShopBanner.MSG_MORE:
                Intent intentStoreList = new Intent(getContext(), StoreListActivity.class);
                startActivity(intentStoreList);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateOrderCartCount(MessageToUpdateOrderCartCount messageToUpdateOrderCartCount) {
        Log.i("wjx", getLoggerTag() + "--toUpdateOrderCartCount123456--");
        // Any update message just requests the counts again.
        mPresenter.getOrderCartCountInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCartCount(MessageOrderCartCount orderCount) {
        // Stored under "cartCount" with commit(), which writes synchronously, and the badge is
        // updated only if it exists.
        SharedPreferences.Editor operationSP = mPresenter.getSharedPreferences().edit();
        operationSP.putInt("cartCount", orderCount.orderCountResultBean.getOrderCounts().getCartCount());
        operationSP.commit();
        if (mBavShopCart != null) {
            mBavShopCart.show(orderCount.orderCountResultBean.getOrderCounts().getCartCount() + "");
        }
    }

    /**
     * Also hides the list; each show* method calls this first so exactly one of the five views is
     * visible afterwards.
     */
    public void hideAllStatePage() {
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        rvItems.setVisibility(View.GONE);
    }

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


    public void showDataPage() {
        hideAllStatePage();
        rvItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void setShopcart() {
        if (mBavShopCart != null && CommonConstants.getUserInfoBean() != null) {
            mLog.d(mBavShopCart.toString());
            if (mPresenter == null) {
                return;
            }
            int cartCount = mPresenter.getSharedPreferences().getInt("cartCount", 0);
            if (cartCount == 0) {
                mBavShopCart.hide();
                Log.d("print", "首页Cart数据已hide成功");
            } else {
                mBavShopCart.show(cartCount + "");
                Log.d("print", "首页Cart数据已show成功");
            }
        }
        else if (CommonConstants.getUserInfoBean() == null) {
            if (mBavShopCart != null) mBavShopCart.hide();
        }
    }

    @Override
    public boolean updateAfterFirstLoad() {
        // Always returns false after recording that the first load is done.
        isFirstLoad = false;
        return false;
    }

    public void toShopCartActivity() {
        // The cart needs a logged-in user; otherwise login opens instead.
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(getActivity(), ShopCartActivity.class);
        startActivity(intent);
    }

    public void toMessengerActivity() {
        Intent intent = new Intent(getActivity(), MessagerActivity.class);
        startActivity(intent);
    }

    /**
     * Opens login with a plain Intent, while toLogin uses LoginActivity.getStartIntent.
     */
    public void toLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated views to the hierarchy returned by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.recyclerview_api_text, R.id.recyclerview_common_text, R.id.recyclerview_loadmore_text})
    public void onClick(View view) {
        // Clicks on these three ids only read the id and change nothing.
        view.getId();
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Scrolls to the top and hides the button; nothing happens before the adapter is created
        // in initView.
        if (adapter != null) {
            rvItems.scrollToPosition(0);
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * These lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
