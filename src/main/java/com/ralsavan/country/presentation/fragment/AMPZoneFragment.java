/*
 * Shows the home feed as a two-column grid of section rows, with pull-to-refresh, paged load-more,
 * full-page loading, empty and error states, a code scanner and a publish popup. initView builds
 * an AMPZonePresenter and passes this fragment to it as its view. Its list becomes the adapter's
 * items, and the contract callbacks implemented here each redraw a fixed adapter position, set the
 * load-more footer or switch the visible state page. Toolbar buttons open the cart, messages,
 * search or the scanner, whose result returns to onActivityResult and is turned into a user,
 * product or supplier screen. The cart, posting and scanned links need a logged-in user and
 * otherwise open the login screen.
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
import com.ralsavan.country.contract.AMPZoneContract;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageOrderCartCount;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.BadgeActionView;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.framework.util.gaosi_utils.UtilAnim;
import com.ralsavan.country.framework.util.gaosi_utils.UtilBitmap;
import com.ralsavan.country.framework.util.gaosi_utils.UtilUI;
import com.ralsavan.country.presentation.activity.BuyingPostActivity;
import com.ralsavan.country.presentation.activity.CategorySelectMainActivity;
import com.ralsavan.country.presentation.activity.HtmlActivity;
import com.ralsavan.country.presentation.activity.InsightsListActivity;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.MainActivity;
import com.ralsavan.country.presentation.activity.MessagerActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.SearchActivity;
import com.ralsavan.country.presentation.activity.ShopCartActivity;
import com.ralsavan.country.presentation.activity.SocialPostStoryActivity;
import com.ralsavan.country.presentation.activity.SupplierDetailActivity;
import com.ralsavan.country.presentation.adapter.AMPZoneItemAdapter;
import com.ralsavan.country.presentation.view.AppBarStateChangeListener;
import com.ralsavan.country.presenter.AMPZonePresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.right.oa.im.imactivity.RalsavanDetailActivity;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMPZoneFragment extends BaseFragment<AMPZonePresenter>
        implements AMPZoneContract.View, SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    @Override
    protected String getLoggerTag() {
        return AMPZoneFragment.class.getSimpleName();
    }

    private static final String TAG_FIRST_LOAD = "isFirstLoad";
    @BindView(R.id.fl_container)
    LinearLayout flContainer;
    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_cart_1)
    ImageView ivCart1;
    @BindView(R.id.iv_message_1)
    ImageView ivMessage1;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.srl_home_container)
    SwipeRefreshLayout srlHomeContainer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;
    PopupWindow popPublish;
    Toolbar toolBarNew;
    ConstraintLayout rlPopContent;
    ImageView ivPopBackgroud;
    private MenuItem item;
    private ImageView ivSearchBack;
    private boolean isFirstLoad = true;
    private AMPZoneItemAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    /**
     * Counts promotion, new and hot updates together, so position 5 is redrawn only on every third
     * such call, whichever of the three methods makes it.
     */
    int updateDiscoutNewHotTime = 0;

    /**
     * The arguments bundle is empty; it is set so the fragment always has non-null arguments.
     */
    public static AMPZoneFragment newInstance() {
        Bundle args = new Bundle();
        AMPZoneFragment fragment = new AMPZoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002 is the request code that onClickBar passes when it starts the scanner, so only
        // scanner results are handled here. A null data intent, as when the scan is cancelled,
        // does nothing.
        if (requestCode == 2002) {
            if (data != null) {
                // Login is checked before parsing, so a logged-out user is sent to the login
                // screen and the scan result is dropped.
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return;
                }
                String scanResult = CameraScan.parseScanResult(data);
                Log.d("scanner", getLoggerTag() + "--scanResult--" + scanResult);
                // Results without this text are only logged. A result containing "/user/" takes
                // the user branch, even if it also has a product path.
                if (scanResult != null && scanResult.contains("ralsavan")) {
                    if (scanResult.contains("/user/")) {
                        // The id comes from the first pair after the last "?". For example,
                        // "…/user/x?parentId=123" gives the key "parentId" and the value "123".
                        // Any other key opens nothing.
                        String[] params = scanResult.split("\\?");
                        // Only the first pair after the last "?" is read. A pair with no "="
                        // yields a one-element array, so the key and the value are the same whole
                        // text.
                        String[] keyValue = params[params.length - 1].split("&")[0].split("=");
                        String key = keyValue[0];
                        String value = keyValue[keyValue.length - 1];
                        if (key.equals("parentId")) {
                            Intent intent = new Intent(getActivity(), RalsavanDetailActivity.class);
                            intent.putExtra("RalsavanUserId", value);
                            startActivity(intent);
                        }
                    } else {
                        String[] strings = scanResult.split("/");
                        // The segment before the last one decides the case. For example,
                        // ".../product/a_b_456.html" splits with "product" second to last and
                        // opens the product screen. Anything else is treated as a supplier link.
                        if (strings.length >= 2 && strings[strings.length - 2].equals("product")) {
                            String url = strings[strings.length - 1];
                            // The id is the part after the last underscore, minus ".html". For
                            // example, "a_b_456.html" and "456.html" give "456".
                            String goodsId = url.substring(url.lastIndexOf("_") + 1).replace(".html", "");
                            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                            intent.putExtra("goodsId", goodsId);
                            startActivity(intent);
                        } else {
                            // The supplier id is everything after the last "/", with ".html"
                            // removed. For example, a result ending in "/789.html" gives "789".
                            String supplierId = scanResult.substring(scanResult.lastIndexOf("/") + 1).replace(".html", "");
                            Intent intent = new Intent(getActivity(), SupplierDetailActivity.class);
                            intent.putExtra("supplierId", supplierId);
                            startActivity(intent);
                        }
                    }

                }
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        // The toolbar is looked up once in the inflated content view and cached in mToolbar. Later
        // calls return the same instance.
        if (mToolbar == null) {
            mToolbar = mContentView.findViewById(R.id.tl_tool_bar);
        }
        return mToolbar;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared and the toolbar set up again each time the options menu is built.
        // initToolbar gets a null savedInstanceState here.
        menu.clear();
        initToolbar(mContentView, null, mActionBar, getToolbar());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    protected void initToolbar(View rootView, Bundle savedInstanceState, ActionBar mActionBar, Toolbar mToolbar) {
        super.initToolbar(rootView, savedInstanceState, mActionBar, mToolbar);
    }

    @Override
    protected View onCreateCustomView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content layout from getMainContentLayoutId is inflated separately and nested inside
        // the base frame. mFlMainContainer is the root that is returned, and mContentView is kept
        // for view lookups and as the popup anchor.
        mFlMainContainer = (FrameLayout) inflater.inflate(R.layout.base_fragment_layout, container, false);
        mContentView = inflater.inflate(getMainContentLayoutId(), container, false);
        mFlMainContainer.addView(mContentView);
        // Without this call the fragment would not receive onCreateOptionsMenu, and the toolbar
        // setup there would not run.
        setHasOptionsMenu(true);

        return mFlMainContainer;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The presenter is created before any views are bound, because the adapters and the item
        // list set up below come from it. It receives the saved state that onSaveInstanceState
        // stored through it.
        mPresenter = new AMPZonePresenter(getActivity(), this);
        mPresenter.onCreate(savedInstanceState);
        mPresenter.updateServerTime();
        ButterKnife.bind(this, view);
        // The spinner starts 46dp above the top and stops 30dp below it.
        srlHomeContainer.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlHomeContainer.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlHomeContainer.setOnRefreshListener(this);
        toolBarNew = view.findViewById(R.id.toolbar_new);
        adapter = new AMPZoneItemAdapter();

        // The presenter is passed twice, taking both listener roles of the wrapper.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getContext(), mPresenter, mPresenter);
        GridLayoutManager.SpanSizeLookup sizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each row's span out of the grid's 2 columns comes from the item delegate that
                // handles it. For example, a row whose delegate returns 2 spans the full width.
                return adapter.getDelegatesManager()
                        .getSpanSize(adapter.getItems(), position, 2);
            }
        };
        // The grid uses the lookup returned by the wrapper, not sizeLookup directly, so positions
        // are resolved in the wrapper's current mode.
        GridLayoutManager.SpanSizeLookup currnetModeSpanSize = refreshLoadMoreAdapter.getCurrnetModeSpanSize(sizeLookup, 2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(currnetModeSpanSize);
        rvItems.setLayoutManager(gridLayoutManager);
        // The adapter shows the presenter's own list, so the update callbacks below only need to
        // signal which positions changed.
        adapter.setItems(mPresenter.getDataList());
        // Load-more is switched on only 3000 ms after setup, so scrolling to the bottom during the
        // first load does not ask for another page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLoadMoreAdapter.enableLoadMore();
            }
        }, 3000);
        rvItems.setAdapter(refreshLoadMoreAdapter);
        // The list is made visible at once; state pages appear only when the show methods below
        // are called.
        showDataPage();

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                Log.d("STATE", state.name());

                // Only the expanded and collapsed states change anything. In other states the
                // second cart and message icons keep their last visibility.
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

    @OnClick({R.id.floatingActionButton1, R.id.iv_add, R.id.iv_cart, R.id.iv_message, R.id.iv_message_1, R.id.iv_cart_1, R.id.iv_scan, R.id.rl_search})
    public void onClickBar(View v) {
        switch (v.getId()) {
            case R.id.floatingActionButton1:
            case R.id.iv_add:
                ((MainActivity) getActivity()).showPublishPop();
                break;
            case R.id.iv_cart:
            case R.id.iv_cart_1:
                toShopCartActivity();
                break;
            case R.id.iv_message:
            case R.id.iv_message_1:
                toMessengerActivity();
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);

                intent.putExtra("key_title", getString(R.string.code_scanning));
                // Continuous scan is off, so the scanner returns after one code with request code
                // 2002.
                intent.putExtra("key_continuous_scan", false);
                startActivityForResult(intent, 2002);

                break;
            case R.id.rl_search:
                toSearchActivity();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the fragment's own onDestroy.
        mPresenter.onDestroy();
    }

    @Override
    public void refreshGoodsDataNoData() {

    }

    @Override
    public void refreshGoodsDataFailed() {

    }

    @Override
    public void onRefresh() {
        // A swipe reloads through the same presenter call that initData uses for the first load.
        mPresenter.refreshData();
    }

    @Override
    public SwipeRefreshLayout getSrlHomeContainer() {
        return srlHomeContainer;
    }

    @Override
    public void showLoadingMore() {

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
    public void onResume() {
        super.onResume();
        setShopcart();
        // A country logo of 0 means none is set, and the Kenya home logo is shown instead.
        ivLogo.setImageResource(CommonConstants.getCountryLogo() == 0 ? R.drawable.home_logo_kenya : CommonConstants.getCountryLogo());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Whatever the presenter stores here comes back through mPresenter.onCreate in initView
        // when the fragment is recreated.
        mPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isShowToolBar() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.refreshData();
    }


    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    public void onTitleMenu() {
    }

    @Override
    public void updateAdsInfo() {
        // The row positions used by these update methods are fixed indexes into the presenter's
        // list: 0 ads, 2 articles, 3 flash, 4 group deal and zone ads, 5 promotion/new/hot, 6 to
        // 12 further sections, and 13 and 14 subscriptions. Changing the row order there means
        // changing these numbers.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void updateShopAdsInfo() {
        // Shop ads take two rows, so both positions are redrawn.
        adapter.notifyItemChanged(9);
        adapter.notifyItemChanged(10);
    }

    @Override
    public void updateMainRecyclerRecommendProductViewData(List<ProductItemBean> recommendProductsBeanList, boolean isAppended) {
        // Neither the list nor the append flag is read; only position 11 is redrawn.
        adapter.notifyItemChanged(11);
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
        // The counter goes 0 to 1 to 2 on the first two calls, and the third call redraws position
        // 5 and resets it to 0. updateGoodsNewInfo and updateGoodsHotInfo share it.
        if (updateDiscoutNewHotTime < 2) {
            updateDiscoutNewHotTime++;
        } else {
            adapter.notifyItemChanged(5);
            updateDiscoutNewHotTime = 0;
        }

    }

    @Override
    public void updateSubscribeStatusInfo() {
        adapter.notifyItemChanged(13);
        adapter.notifyItemChanged(14);

    }

    @Override
    public void updateSubscribeGoodsInfoWithLoginSubscribed() {
        // Subscription changes after login can affect any row, so the whole list is redrawn. The
        // logout case below does the same.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGoodsNewInfo() {
        if (updateDiscoutNewHotTime < 2) {
            updateDiscoutNewHotTime++;
        } else {
            adapter.notifyItemChanged(5);
            updateDiscoutNewHotTime = 0;
        }
    }

    @Override
    public void updateGoodsHotInfo() {
        if (updateDiscoutNewHotTime < 2) {
            updateDiscoutNewHotTime++;
        } else {
            adapter.notifyItemChanged(5);
            updateDiscoutNewHotTime = 0;
        }
    }

    @Override
    public void updateSubscribeGoodsInfoWithLogout() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGoodsHeaderView(int adapterPosition) {
        // Unlike the other update methods, the caller supplies the position here.
        adapter.notifyItemChanged(adapterPosition);
    }

    @Override
    public void refreshGoodsDataSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreGoodsDataServerFailed() {
        // The four load-more callbacks only set the wrapper's footer state: server error, network
        // error, no more data, or ready to load the next page.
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
    public boolean updateAfterFirstLoad() {
        // The flag is cleared, and the method always returns false.
        isFirstLoad = false;
        return false;
    }


    @Override
    public void toLogin() {
        startActivity(LoginActivity.getStartIntent(getContext()));
    }

    @Override
    public void updateSelectedProductsView(ArrayList<ProductItemBean> selectedProductsBeanList) {
        adapter.notifyItemChanged(6);
    }

    @Override
    public void updateAdsWheelPicsFloorsView() {
        adapter.notifyItemChanged(7);
    }

    @Override
    public void updateBrandsFloors() {
        adapter.notifyItemChanged(8);
    }

    @Override
    public void updateAds2() {
        adapter.notifyItemChanged(12);
    }

    public void toSearchActivity() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }


    public void showPublishPop() {

        if (popPublish == null) {
            View v = getLayoutInflater().inflate(R.layout.pop_home_v2_publish, null);
            // The popup covers the full width and the whole screen height.
            popPublish = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreenHeight());
            ImageView ivPostBuyingNeeds = v.findViewById(R.id.iv_post_buying_needs);
            ivPostBuyingNeeds.setImageResource(R.drawable.icon_postbuyingleads_big);
            ImageView ivPostStory = v.findViewById(R.id.iv_post_story);
            ImageView ivClose = v.findViewById(R.id.iv_close);
            ivPopBackgroud = v.findViewById(R.id.iv_back);
            rlPopContent = v.findViewById(R.id.rl_pop_window);
            ivPostStory.setImageResource(R.drawable.icon_poststory_big);
            // Both post buttons dismiss the popup without the hide animation; only the close
            // button plays it.
            ivPostBuyingNeeds.setOnClickListener(v1 -> {
                toPostBuyingNeeds();
                popPublish.dismiss();
            });
            ivPostStory.setOnClickListener(v1 -> {
                toPostStory();
                popPublish.dismiss();
            });
            ivClose.setOnClickListener(view -> {
                if (popPublish != null) {
                    UtilAnim.hidePopupWindow(rlPopContent, ivPopBackgroud);
                    popPublish.dismiss();

                }
            });
            // The popup is built once, so this snapshot of the activity, blurred with radius 25,
            // is taken only on the first showing and reused later. If no bitmap is returned, the
            // plain color is used instead.
            Bitmap background = new UtilUI().getDrawing((AppCompatActivity) requireActivity());
            if (background != null) {
                ivPopBackgroud.setImageBitmap(background);
                new UtilBitmap().blurImageView(getActivity(), ivPopBackgroud, 25f, 0x77000000);

            } else {
                ivPopBackgroud.setBackgroundColor(0x77000000);
            }
        }


        // The popup is anchored to the content view, and its content and background are animated
        // in on every showing, including reuse.
        popPublish.showAsDropDown(mContentView);
        UtilAnim.showPopupWindow(rlPopContent, ivPopBackgroud);
    }

    private void toPostBuyingNeeds() {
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
        Intent intent = new Intent(getActivity(), SocialPostStoryActivity.class);
        // Passes creatorType 0 to the story screen.
        intent.putExtra("creatorType", 0);
        startActivity(intent);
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

    @Override
    public void toProductDetailActivity(final String goodsId) {
        // The start is handed to the presenter's postExecuteTask instead of running at once.
        // goodsId is final so the Runnable can capture it. toSupplierDetailActivity works the same
        // way.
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
     * Runs on the main thread. The count is read through orderCountResultBean and its order
     * counts, and both must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onOrderCartCount(MessageOrderCartCount messageOrderCartCount) {
        SharedPreferences.Editor editor = mPresenter.getSharedPreferences().edit();
        editor.putInt("cartCount", messageOrderCartCount.orderCountResultBean.getOrderCounts().getCartCount());
        // commit writes synchronously, so the saved cartCount is in place when this returns.
        editor.commit();
    }

    @Override
    public void setShopcart() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base class is bound, so the @BindView fields are set before
        // initView runs.
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    protected boolean isCustomLayoutView() {
        return true;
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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public BadgeActionView getBavMessage() {
        // Callers get null; this fragment has no message badge view.
        return null;
    }

    @Override
    public int getMainContentLayoutId() {
        // The layout inflated into mContentView by onCreateCustomView.
        return R.layout.fragment_home_v2;
    }

    @Override
    public void initPresenter(AMPZonePresenter mPresenter) {

    }

    @Override
    public void updateAMPZoneAds() {
        adapter.notifyItemChanged(4);
    }

    @Override
    public void hideAllStatePage() {
        // All four state pages and the list are hidden. Each show method below calls this first,
        // so exactly one of them is visible afterwards.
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

    public void toShopCartActivity() {
        // The cart needs a logged-in user; the messenger screen below opens without this check.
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

    @OnClick({2131298461, 2131298464, 2131298462})
    public void onClick(View view) {
        view.getId();
    }

    @OnClick({R.id.fab})
    public void onViewClicked() {
        if (adapter != null) {
            // Jumps to the first row without smooth scrolling and hides the button. The null check
            // keeps clicks that come before initView from touching the list.
            rvItems.scrollToPosition(0);
            fab.setVisibility(View.GONE);
        }
    }
}
