/*
 * Shows a home page as a two-column grid of sections in a RecyclerView, wrapped by a
 * RefreshLoadMoreAdapter for paging, with swipe-to-refresh and four status pages (loading, no
 * data, network error, server error) that take the list's place. A HomeAMPV2Presenter created in
 * initView drives it: initData and onRefresh ask it to refresh, and it calls back through the
 * contract methods, each of which redraws one fixed adapter position or the whole list. Toolbar
 * clicks and EventBus messages sent by section items open other screens, many of them only after a
 * login check against CommonConstants.getUserInfoBean(). The cart badge count is kept in the
 * presenter's SharedPreferences under "cartCount": cart count messages and logout write it, and
 * setShopcart reads it. A code scan started with request code 2002 comes back through
 * onActivityResult and is routed by the shape of the scanned text.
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
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.contract.HomeAMPV2Contract;
import com.ralsavan.country.data.bean.model.HomeConfigBean;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.message.MessageAMPMarket;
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
import com.ralsavan.country.presentation.activity.AMPProductsActivity;
import com.ralsavan.country.presentation.activity.AMPSuppliersListActivity;
import com.ralsavan.country.presentation.activity.BrandsActivity;
import com.ralsavan.country.presentation.activity.BuyingPostActivity;
import com.ralsavan.country.presentation.activity.CategorySelectMainActivity;
import com.ralsavan.country.presentation.activity.FlashSaleActivity;
import com.ralsavan.country.presentation.activity.GroupProductDetailActivity;
import com.ralsavan.country.presentation.activity.HtmlActivity;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.presentation.activity.MessagerActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.ralsavan.country.presentation.activity.ShopCartActivity;
import com.ralsavan.country.presentation.activity.SocialPostStoryActivity;
import com.ralsavan.country.presentation.activity.StoreDetailIndexActivity;
import com.ralsavan.country.presentation.activity.StoreListActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.activity.ZyDiscountActivity;
import com.ralsavan.country.presentation.activity.ZySubscriptionListActivity;
import com.ralsavan.country.presentation.adapter.HomeAMPPageItemAdapter;
import com.ralsavan.country.presentation.view.AppBarStateChangeListener;
import com.ralsavan.country.presenter.HomeAMPV2Presenter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.right.oa.im.imactivity.RalsavanDetailActivity;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View side of HomeAMPV2Contract, as the swipe refresh listener, and as the toolbar
 * menu listener; the base class is typed to the presenter that initView creates.
 */
public class HomeAMPFragment extends BaseFragment<HomeAMPV2Presenter> implements HomeAMPV2Contract.View,
        SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    private static final String TAG_FIRST_LOAD = "isFirstLoad";
    /**
     * Looked up by id in initView rather than bound by ButterKnife.
     */
    Toolbar toolBarNew;
    /**
     * Set in onResume from the country logo in CommonConstants.
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Second copies of the cart and message icons; the app bar listener in initView shows them
     * only while the app bar is collapsed.
     */
    @BindView(R.id.iv_cart_1)
    ImageView ivCart1;
    @BindView(R.id.iv_message_1)
    ImageView ivMessage1;
    @BindView(R.id.srl_home_container)
    SwipeRefreshLayout srlHomeContainer;
    /**
     * One of four status pages; hideAllStatePage hides all of them along with rvItems, and each
     * show method then reveals exactly one.
     */
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    /**
     * Wraps adapter and is the adapter actually set on rvItems; it owns the load-more footer whose
     * state the loadMore callbacks set.
     */
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    /**
     * Holds the home sections; the update callbacks address them by fixed positions.
     */
    private HomeAMPPageItemAdapter adapter;
    /**
     * Every use of the badge fields checks them for null first.
     */
    private BadgeActionView mBavShopCart;
    private BadgeActionView mBavMessage;
    private BadgeActionView mBavScan;
    private ImageView ivSearchBack;
    private MenuItem item;
    /**
     * Cleared by updateAfterFirstLoad.
     */
    private boolean isFirstLoad = true;
    /**
     * Scroll-to-top button; onViewClicked scrolls to position 0 and then hides it.
     */
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    @BindView(R.id.fl_container)
    LinearLayout flContainer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_welfare_center)
    ImageView ivWelfareCenter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static HomeAMPFragment newInstance() {
        Bundle args = new Bundle();
        HomeAMPFragment fragment = new HomeAMPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLoggerTag() {
        return HomeAMPFragment.class.getSimpleName();
    }

    /**
     * Request code 2002 belongs to the scanner opened from iv_scan. A null intent, as when the
     * scan is cancelled, ends here, and a signed-out user is sent to login instead of having the
     * result parsed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002) {
            if (data == null) {
                return;
            }
            if (CommonConstants.getUserInfoBean() == null) {
                toLoginActivity();
            } else {
                // A scanned code links to a user, a product or a supplier page
                String result = CameraScan.parseScanResult(data);
                // Only results containing "ralsavan" are handled. Any other scanned text is ignored
                // silently.
                if (result != null && result.contains("ralsavan")) {
                    // User links take the text after the last "?", keep the first "&" parameter,
                    // and split it on "=". For example, "x/user/p?parentId=42&a=b" gives key
                    // "parentId" and value "42"; only that key opens the user detail page. With no
                    // "?", the whole result is parsed the same way.
                    if (result.contains("/user/")) {
                        String[] split = result.split("\\?");
                        String lastParam = split[split.length - 1];
                        String[] split0 = lastParam.split("&")[0].split("=");
                        String key = split0[0];
                        String value = split0[split0.length - 1];
                        if (key.equals("parentId")) {
                            Intent intent = new Intent(getActivity(), RalsavanDetailActivity.class);
                            intent.putExtra("RalsavanUserId",value);
                            startActivity(intent);
                        }
                    } else {
                        // Other links are routed by the second-to-last "/" segment. For
                        // "a/product/item_7.html" that segment is "product"; a result with no "/"
                        // gives "" and goes to the supplier branch.
                        String[] split = result.split("/");
                        String s = split.length > 1 ? split[split.length - 2] : "";

                        if (s.equals("product")) {
                            // The goods id is the last segment's text after its last "_", with
                            // ".html" removed. For example, "my_item_123.html" gives "123".
                            String id = split[split.length - 1].substring(split[split.length - 1].lastIndexOf("_") + 1).replace(".html", "");
                            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                            intent.putExtra("goodsId", id);
                            startActivity(intent);
                        } else {
                            // The supplier id is the text after the last "/" with ".html" removed,
                            // so "a/supplier/88.html" gives "88".
                            String id = result.substring(result.lastIndexOf("/") + 1).replace(".html", "");
                            Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                            intent.putExtra("supplierId", id);
                            startActivity(intent);
                        }

                    }

                }
            }
        }
    }


    /**
     * Finds tl_tool_bar in mContentView on first call and caches it in mToolbar, so later calls
     * skip the lookup.
     */
    @Override
    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = (Toolbar) mContentView.findViewById(R.id.tl_tool_bar);
        }
        return mToolbar;
    }

    @Override
    public void onTitleMenu() {

    }

    /**
     * Clears any inflated items and rebuilds the toolbar each time the menu is created. The unread
     * message request goes out only when the message badge exists and a user is signed in.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        initToolbar(mContentView, null, mActionBar, getToolbar());
        if (mBavMessage != null && CommonConstants.getUserInfoBean() != null) {
            mPresenter.getUnreadMessage();
        }
    }

    @Override
    protected void initToolbar(View cv, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {
        super.initToolbar(cv, savedInstanceState, actionBar, toolbar);
    }

    /**
     * Inflates the shared base container, then inflates the page layout from
     * getMainContentLayoutId and adds it inside. setHasOptionsMenu is needed so that
     * onCreateOptionsMenu is called for this fragment.
     */
    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFlMainContainer = (FrameLayout) inflater.inflate(R.layout.base_fragment_layout, container, false);
        mContentView = inflater.inflate(getMainContentLayoutId(), container, false);
        mFlMainContainer.addView(mContentView);
        setHasOptionsMenu(true);
        return mFlMainContainer;
    }

    /**
     * Left empty because initView builds the presenter itself.
     */
    @Override
    public void initPresenter(HomeAMPV2Presenter presenter) {

    }


    /**
     * Order matters here: the presenter must exist before the adapters, since
     * RefreshLoadMoreAdapter takes it and the section items come from its data list.
     * ButterKnife.bind must run before any bound view such as srlHomeContainer is touched.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mPresenter = new HomeAMPV2Presenter(getActivity(), this);
        mPresenter.onCreate(savedInstanceState);
        mPresenter.updateServerTime();
        ButterKnife.bind(this, view);
        // The refresh spinner starts 46dp above the top edge and comes to rest 30dp below it.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);
        toolBarNew = view.findViewById(R.id.toolbar_new);
        adapter = new HomeAMPPageItemAdapter();
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getContext(), mPresenter, mPresenter);

        // Asks the adapter's delegates manager how many of the 2 columns the item at a position
        // spans, so a section can fill the full width or half of it.
        GridLayoutManager.SpanSizeLookup defaultSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getDelegatesManager().getSpanSize((List) adapter.getItems(), position, 2 /*span count*/);
            }
        };

        // The wrapper builds the lookup actually used, from the default one and the same span
        // count of 2, so that both lookups and the layout manager agree on two columns.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = refreshLoadMoreAdapter.getCurrnetModeSpanSize(defaultSpanSizeLookup,2);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        rvItems.setLayoutManager(layoutManager);

        // The section items come from the presenter's data list; the update callbacks below send
        // only change notifications and never hand the adapter new items.
        adapter.setItems(mPresenter.getDataList());

        // Load-more is turned on 3000 ms after setup through a Handler bound to the calling
        // thread's looper, so paging cannot start while the first page is still coming in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLoadMoreAdapter.enableLoadMore();
            }
        }, 3000);

        rvItems.setAdapter(refreshLoadMoreAdapter);

        // The list is shown at once instead of the loading page.
        showDataPage();

        // Toggles the collapsed-bar icons: EXPANDED hides them and COLLAPSED shows them, while any
        // in-between state leaves them as they were.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    ivCart1.setVisibility(View.GONE);
                    ivMessage1.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ivCart1.setVisibility(View.VISIBLE);
                    ivMessage1.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * The cart and message actions each have two ids, the toolbar icon and its collapsed copy,
     * mapped to the same action. The iv_add and floatingActionButton1 cases cast the host to
     * MainActivity, so this fragment must be hosted there or they throw ClassCastException.
     */
    @OnClick({R.id.iv_add, R.id.iv_cart, R.id.iv_message, R.id.iv_welfare_center, R.id.rl_search, R.id.iv_scan, R.id.iv_cart_1, R.id.iv_message_1, R.id.floatingActionButton1})
    public void onClickBar(View view) {
        switch (view.getId()) {
            case R.id.iv_add: {
                ((MainActivity) getActivity()).showPublishPop();
                break;
            }
            case R.id.iv_cart:
            case R.id.iv_cart_1: {
                toShopCartActivity();
                break;
            }
            case R.id.iv_message:
            case R.id.iv_message_1: {
                toMessengerActivity();
                break;
            }
            case R.id.iv_welfare_center: {
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                } else {
                    // WELFARE_CENTER is a format string that gets the signed-in user's id.
                    toHtmlActivity(String.format(WebConstants.WELFARE_CENTER, CommonConstants.getUserInfoBean().getId()));
                }
                break;
            }
            case R.id.rl_search:
                toSearchActivity();
                break;
            case R.id.floatingActionButton1:
                ((MainActivity) getActivity()).showPublishPop();
                break;
            // Opens the scanner for a single scan with a title; its result returns to
            // onActivityResult under code 2002.
            case R.id.iv_scan: {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("key_title", getString(R.string.code_scanning));
                intent.putExtra("key_continuous_scan", false);
                startActivityForResult(intent, 2002);
            }
            break;
        }
    }


    /**
     * The presenter is torn down after the fragment's own onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    /**
     * A swipe runs the same presenter refresh as initData.
     */
    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }


    /**
     * Each update callback maps to a fixed adapter position: 0 ads, 1 and 2 on login change, 2
     * articles and new goods, 3 news and market, 4 zone ads, 5 flash sale, 6 group deals, 9 story,
     * 10 activity, 11 selected products, 12 wheel pictures, 13 brands, 14 and 15 shop ads, 16
     * recommendations, 17 second ads, 18 and 19 subscriptions. If the order of sections in the
     * presenter's list changes, these numbers must change with it.
     */
    @Override
    public void updateViewPageNews() {
        adapter.notifyItemChanged(3);
    }


    /**
     * Refreshes the cart badge from the stored count on every return to the page. A logo id of 0
     * from CommonConstants falls back to home_logo_kenya.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.setShopcart();
        ivLogo.setImageResource(CommonConstants.getCountryLogo() == 0 ? R.drawable.home_logo_kenya : CommonConstants.getCountryLogo());
    }

    /**
     * The presenter saves its own state into the same Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresenter.onSaveInstanceState(outState);
    }

    /**
     * Makes the first data load when the fragment starts.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.refreshData();
    }

    @Override
    public void updateAdsInfo() {
        adapter.notifyItemChanged(0);
    }

    @Override
    public void updateShopAdsInfo() {

        adapter.notifyItemChanged(14);
        adapter.notifyItemChanged(15);
    }

    /**
     * Only position 16 is redrawn, for either value of isAppended.
     */
    @Override
    public void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> recommendProductsBeanList, boolean isAppended) {
        adapter.notifyItemChanged(16);
    }


    @Override
    public void updateViewPageGroupDeal() {
        adapter.notifyItemChanged(6);
    }

    @Override
    public void updatePromotionInfo() {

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
    public void updateAMPZoneAds() {
        adapter.notifyItemChanged(4);
    }

    @Override
    public void updateSubscribeStatusInfo() {

        adapter.notifyItemChanged(18);
        adapter.notifyItemChanged(19);

    }

    @Override
    public void updateAMPMarket() {
        adapter.notifyItemChanged(3);
    }

    @Override
    public void updateAMPActivity() {
        adapter.notifyItemChanged(10);
    }

    /**
     * Subscription changes on login redraw the whole list rather than one position, as logout does
     * below.
     */
    @Override
    public void updateSubscribeGoodsInfoWithLoginSubscribed() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGoodsHotInfo() {

    }

    @Override
    public void updateGoodsNewInfo() {
        adapter.notifyItemChanged(2);
    }

    @Override
    public void updateSubscribeGoodsInfoWithLogout() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the other update callbacks, the caller chooses the position here.
     */
    @Override
    public void updateGoodsHeaderView(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * A successful refresh redraws every section.
     */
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

    /**
     * Each loadMore callback switches the wrapper's footer to one state: server error, network
     * error, no more data, or ready for the next load.
     */
    @Override
    public void loadMoreGoodsDataServerFailed() {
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

    /**
     * Opens the product list in search mode, passing "Search".
     */
    public void toSearchActivity() {
        startActivity(AMPProductsActivity.newInstanceBySearch(getActivity(), "Search"));
    }

    /**
     * Signed-out users are sent to login; otherwise the buying post page opens with false as its
     * flag.
     */
    private void toPostBuyingNeeds() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
        } else {
            startActivity(BuyingPostActivity.newStartIntent(getActivity(), false));
        }
    }

    private void toPostStory() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
        } else {
            // Story posting is opened with creatorType 0.
            Intent intent = new Intent(getActivity(), SocialPostStoryActivity.class);
            intent.putExtra("creatorType", 0);
            startActivity(intent);
        }
    }


    /**
     * Starts login through LoginActivity.getStartIntent, whereas toLoginActivity builds a plain
     * intent to the same activity.
     */
    @Override
    public void toLogin() {
        startActivity(LoginActivity.getStartIntent(getContext()));
    }

    @Override
    public void updateAMPStory() {
        adapter.notifyItemChanged(9);
    }

    @Override
    public void updateSelectedProductsView(ArrayList<ProductItemBean> selectedProductsBeanList) {
        adapter.notifyItemChanged(11);
    }

    @Override
    public void updateAdsWheelPicsFloorsView() {
        adapter.notifyItemChanged(12);
    }

    @Override
    public void updateBrandsFloors() {
        adapter.notifyItemChanged(13);
    }

    @Override
    public void updateAds2() {
        adapter.notifyItemChanged(17);
    }


    @Override
    public void toSubscribe() {
        startActivity(CategorySelectMainActivity.newCategorySelectIntent(getContext()));
    }

    public void toHtmlActivity(String url) {
        startActivity(HtmlActivity.newInstance(getContext(), url));
    }

    public void toInsightsListActivity() {
        startActivity(InsightsListActivity.newStartIntent(getContext()));
    }


    /**
     * The start is passed to the presenter's postExecuteTask instead of running here, so the
     * presenter decides when it happens.
     */
    @Override
    public void toProductDetailActivity(final String goodsId) {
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

    /**
     * Only ads with carrier type 2 are handled, and the early return above comes before any use of
     * adItem. Link type 0 opens a supplier when the target is "_app" or the adLinkEn web page when
     * it is "_blank", and does nothing for other targets; link type 1 and every other link type
     * open product detail with adLinkId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAdsToProductPage(MessageHomePageAds messageHomePageAds) {
        // AMP 活动 (AMP 中心活动分页发出, 不带 adItem) 由 AMP 中心的社交页打开
        if (messageHomePageAds.type == MessageHomePageAds.TYPE_ACTIVITY_DETAIL) {
            return;
        }
        if (messageHomePageAds.adItem.getAdCarrierType() == 2) {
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

    /**
     * Only the two "more" types open a screen; any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromToAMPProductPage(MessageAMPMarket messageAMPMarket) {
        switch (messageAMPMarket.type) {
            case MessageAMPMarket.TYPE_ACTIVITY_AMP_PRODUCTS_MORE:
                startActivity(AMPProductsActivity.newInstance(getActivity()));
                break;
            case MessageAMPMarket.TYPE_ACTIVITY_AMP_SUPPLIERS_MORE:
                startActivity(new Intent(getActivity(), AMPSuppliersListActivity.class));

        }
    }

    /**
     * Opens the store page with the ad's store id and name; a message without a shop item is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fromAdsToProductPage(MessageHomePageShopAds messageHomePageAds) {
        if (messageHomePageAds.shopAdItem != null) {
            startActivity(StoreDetailIndexActivity.newStartIntent(getContext(), messageHomePageAds.shopAdItem.getId(), messageHomePageAds.shopAdItem.getStoreName()));
        }
    }

    /**
     * This handler and onGoodsMore both subscribe to MessageGoods, so EventBus delivers each
     * message to both; each one switches on its own set of type constants and passes over the
     * rest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMessage(final MessageGoods messageGoods) {

        switch (messageGoods.type) {
            case MessageGoods.GOODS_ITEM: {
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goodsId", messageGoods.data.getGoodsId());
                        startActivity(intent);
                    }
                });
                break;
            }
            case MessageGoods.GOODS_MORE_PROMOTION: {

                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        // Started through the context's startActivity rather than the fragment's.
                        Intent intent = ZyDiscountActivity.newStartIntent(getContext());
                        getContext().startActivity(intent);
                    }
                });
                break;
            }
            case MessageGoods.GROUP_DEAL_ITEM: {

                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        // The numeric ids are turned into strings by concatenating them with "".
                        String goodsId = "" + messageGoods.groupGoodsBean.getGoodsId();
                        String activityId = "" + messageGoods.groupGoodsBean.getActivityId();
                        Intent intent = new Intent(getActivity(), GroupProductDetailActivity.class);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    }
                });
                break;
            }

        }
    }

    /**
     * MORE opens the flash sale list with type 0 and id 0; item clicks open product detail; the
     * cart option goes through postExecuteTask2 to the flash-sale cart page with goods, rush-buy
     * and sku ids; a missing item ends the item options early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashSaleMessage(final MessageFlashSale flashSale) {
        switch (flashSale.optType) {
            case MessageFlashSale.OPT_MORE:
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(FlashSaleActivity.newStartIntent(getActivity(), 0, 0L));
                    }
                });
                break;
            case MessageFlashSale.OPT_ITEM_CLICKED: {
                if (flashSale.flashSaleItem == null) return;
                mPresenter.postExecuteTask(new Runnable() {
                    @Override
                    public void run() {
                        RushBuyHomeResultBean.RushBuyRuleListBean flashSaleItem = flashSale.flashSaleItem;
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goodsId", "" + flashSaleItem.getGoodsId());
                        startActivity(intent);
                    }
                });
                break;
            }
            case MessageFlashSale.OPT_ITEM_CART: {
                if (flashSale.flashSaleItem == null)
                    return;
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = ProductInfoForCartActivity.newStartInentForFlashSale(getActivity(),
                                flashSale.flashSaleItem.getGoodsId(),
                                flashSale.flashSaleItem.getRushBuyId(),
                                flashSale.flashSaleItem.getSkuId());
                        startActivity(intent);
                    }
                });

                break;
            }
            case MessageFlashSale.OPT_ADD_NOTICE: {

                // Logs whether the item is null before the check below uses it.
                Log.e("HomeVFragment", "flashsale == null？" + (flashSale.flashSaleItem == null));
                if (flashSale.flashSaleItem == null) return;

                // Reminders need a signed-in user; anyone else is sent to login and no reminder
                // request is made.
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }


                // The message's source and callback are passed on so the result can be reported to
                // the sender.
                mPresenter.addNotice(flashSale.flashSaleItem, flashSale.source, flashSale.callBack);

                break;
            }
            // Unlike ADD_NOTICE, a signed-out user gets no login redirect here; the status is
            // simply not checked.
            case MessageFlashSale.OPT_CHECK_STATUS: {
                if (CommonConstants.getUserInfoBean() != null) {
                    if (flashSale.flashSaleItem != null)
                        mPresenter.checkNotice("" + flashSale.flashSaleItem.getId(), flashSale.callBack);
                }
                break;
            }
            // Opens the flash sale list at the message's flash type and the item's id.
            case MessageFlashSale.OPT_FLASH_SALE_ITEM_CLICK: {
                if (flashSale.flashSaleItem != null)
                    startActivity(FlashSaleActivity.newStartIntent(getActivity(), flashSale.flashType, flashSale.flashSaleItem.getId()));
                break;

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMore(final MessageGoods messageGoods) {

        // The three "more" types open the product list with the mode strings "new", "hot" and
        // "discount".
        switch (messageGoods.type) {
            case MessageGoods.GOODS_MORE_NEW:
                startActivity(AMPProductsActivity.newInstance(getActivity(), "new"));
                break;
            case MessageGoods.GOODS_MORE_HOT:
                startActivity(AMPProductsActivity.newInstance(getActivity(), "hot"));
                break;
            case MessageGoods.GOODS_MORE_DISCOUNT:
                startActivity(AMPProductsActivity.newInstance(getActivity(), "discount"));
                break;
            case MessageGoods.GOODS_ADD_TO_CART:
                // 供应商页的商品格只带 goodsId, 它的快速购物车由供应商页自己打开
                if (messageGoods.data == null) {
                    break;
                }
                mPresenter.postExecuteTask2(new Runnable() {
                    @Override
                    public void run() {
                        // goodsId must be a decimal number string, since Long.parseLong throws
                        // NumberFormatException otherwise.
                        Intent intent = ProductInfoForCartActivity.newStartInent(getActivity(), Long.parseLong(messageGoods.data.getGoodsId()));
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * On login the cart count is fetched again and positions 1 and 2 are redrawn. On logout the
     * stored count is reset to 0 so that setShopcart hides the badge. commit writes synchronously
     * before the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginout(MessageLogin messageLogin) {
        if (messageLogin.opt == MessageLogin.OPT_LOGIN) {
            Log.i("wjx", getLoggerTag() + "--toUpdateOrderCartCount--");
            mPresenter.getOrderCartCountInfo();
            adapter.notifyItemChanged(1);
            adapter.notifyItemChanged(2);
        } else if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
            editor.putInt("cartCount", 0);
            editor.commit();
            adapter.notifyItemChanged(1);
            adapter.notifyItemChanged(2);
        }

    }

    /**
     * Apart from MSG_MORE, the cases are raw message codes: 1030 opens buying needs, 1031 story
     * posting, 1032 the subscription list after a login check, and 1033 brands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerReceive(MessageShopBanner messageShopBanner) {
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

                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                } else {
                    // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required for startActivity to work from it.
                    Intent intent = ZySubscriptionListActivity.newStartIntent(FrameApplication.getInstance());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FrameApplication.getInstance().startActivity(intent);
                }


                break;
                //品牌
            case 1033:
                startActivity(new Intent(getActivity(), BrandsActivity.class));
                break;

        }
    }

    /**
     * Asks the presenter for the latest cart count; nothing is stored or shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdateOrderCartCount(MessageToUpdateOrderCartCount messageToUpdateOrderCartCount) {
        Log.i("wjx", getLoggerTag() + "--toUpdateOrderCartCount123456--");
        mPresenter.getOrderCartCountInfo();
    }

    /**
     * Saves the cart count first so that setShopcart can read it later, then shows the same number
     * on the badge when the badge exists.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCartCount(MessageOrderCartCount messageOrderCartCount) {
        SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
        editor.putInt("cartCount", messageOrderCartCount.orderCountResultBean.getOrderCounts().getCartCount());
        editor.commit();
        if (mBavShopCart != null)
            mBavShopCart.show(messageOrderCartCount.orderCountResultBean.getOrderCounts().getCartCount() + "");
    }

    /**
     * When the config allows the lucky money entry, Glide loads the animated drawable into the
     * welfare icon; otherwise the icon is hidden.
     */
    @Override
    public void getHomeConfigSuccess(HomeConfigBean homeConfigBean) {

        if (homeConfigBean.isLuckMoneyShow()) {
            Glide.with(this)
                    .load(R.drawable.hongbaogif2)
                    .into(ivWelfareCenter);
        } else {
            ivWelfareCenter.setVisibility(View.GONE);
        }

    }

    /**
     * Every show method calls this first so that only one of the four status pages or the list is
     * visible at a time.
     */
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

    /**
     * For a signed-in user with a badge, a stored count of 3 shows "3" and a count of 0 hides the
     * badge. A signed-out user always gets a hidden badge. The presenter check guards against a
     * call before initView has created it.
     */
    @Override
    public void setShopcart() {
        if (mBavShopCart != null && CommonConstants.getUserInfoBean() != null) {
            mLog.d(mBavShopCart.toString());
            if (mPresenter == null) return;
            int cartCount = mPresenter.getSharedPreferences().getInt("cartCount", 0);
            if (cartCount != 0) {
                mBavShopCart.show(cartCount + "");
                Log.d("print", "首页Cart数据已show成功");
            } else {
                mBavShopCart.hide();
                Log.d("print", "首页Cart数据已hide成功");
            }
        } else if (CommonConstants.getUserInfoBean() == null) {
            if (mBavShopCart != null) {
                mBavShopCart.hide();
            }
        }
    }

    /**
     * Clears the flag and returns it, so the result is always false.
     */
    @Override
    public boolean updateAfterFirstLoad() {
        this.isFirstLoad = false;
        return isFirstLoad;
    }

    /**
     * The cart needs a signed-in user, while the messenger below opens without a login check.
     */
    public void toShopCartActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
        } else {
            startActivity(new Intent(getActivity(), ShopCartActivity.class));
        }
    }

    public void toMessengerActivity() {
        startActivity(new Intent(getActivity(), MessagerActivity.class));
    }

    public void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Returning false leaves menu item clicks unconsumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }


    /**
     * Binds the annotated fields against the view that super returns; initView binds again against
     * the view it receives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.page_server_error_retry, R.id.page_net_error_retry, R.id.page_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.page_server_error_retry:
                break;
            case R.id.page_net_error_retry:
                break;
            case R.id.page_no_data:
                break;
        }
    }

    @Override
    protected boolean isCustomLayoutView() {
        return true;
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    protected void initNavigator() {

    }

    /**
     * The layout that onCreateCustomView inflates into the base container.
     */
    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_home_amp;
    }


    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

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

    /**
     * The adapter check keeps this from scrolling before initView has set up the list.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        if (adapter != null) {
            rvItems.scrollToPosition(0);
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * These getters let the contract's other side reach the badge, the refresh layout, the list
     * and its wrapper adapter.
     */
    @Override
    public BadgeActionView getBavMessage() {
        return mBavMessage;
    }

    @Override
    public SwipeRefreshLayout getSrlHomeContainer() {
        return srlHomeContainer;
    }

    /**
     * Shows the refresh spinner; hideRefreshingView below stops it.
     */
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
    public void showLoadingMore() {

    }
}
