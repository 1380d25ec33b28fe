/*
 * Builds the wholesale home page as a two-column grid. The grid starts with four fixed rows (ads,
 * function entries, insights, goods header), and paged goods cells are appended after them. A
 * refresh fires three independent loads. The ads and insights loads only update their own row in
 * place. The goods load owns the refresh spinner, the full-screen state pages and the load-more
 * footer of the wrapping RefreshLoadMoreAdapter. Goods pages accumulate in goodsModels, and pageNo
 * advances only after a page succeeds, so every footer retry asks again for pageNo + 1.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.ArticleListResultBean;
import com.ralsavan.country.data.bean.model.HomePageAdsModel;
import com.ralsavan.country.data.bean.model.HomePageFunctionsModel;
import com.ralsavan.country.data.bean.model.InsightsHomeModel;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.WholesaleGoodListResultBean;
import com.ralsavan.country.data.bean.model.WholesalePageGoodsHeaderModel;
import com.ralsavan.country.data.bean.model.WholesalePageGoodsModel;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.domain.repository.impl.GoodlistReposityImpl;
import com.ralsavan.country.domain.repository.impl.HomePageReposity;
import com.ralsavan.country.domain.repository.impl.InsightsReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.BaseHttpSubscriber;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.WholesalePageItemAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部的“批发”标签（ADP 用户可见）：广告轮播、功能入口、资讯，以及分页加载的批发商品网格。
 */
public class WholesaleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLoadMoreAdapter.OnLoadMoreBottomListener {

    /**
     * A page returning fewer than this many goods is taken as the last one, and the footer
     * switches to no-more-data.
     */
    private static final int PAGE_SIZE = 10;
    private static final String ADS_POSITION = "home_page_banner";

    /**
     * showPage swaps this layout and the four state pages below, so only one is visible at a time.
     */
    @BindView(R.id.srl_wholesale)
    SwipeRefreshLayout srlWholesale;
    @BindView(R.id.rv_wholesale)
    RecyclerView rvWholesale;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * This list backs the adapter. It always starts with the four fixed models added in initView,
     * followed by the goods rows.
     */
    private final List<BaseAdapterItem> dataList = new ArrayList<>();
    /**
     * Holds the goods rows for every page loaded since the last page-1 load. It is used to remove
     * and re-append them as one block.
     */
    private final List<WholesalePageGoodsModel> goodsModels = new ArrayList<>();
    /**
     * These four models are single instances kept for the fragment's lifetime. The loaders mutate
     * them and then notify the row found through dataList.indexOf.
     */
    private final HomePageAdsModel adsModel = new HomePageAdsModel();
    private final HomePageFunctionsModel functionsModel = new HomePageFunctionsModel();
    private final InsightsHomeModel insightsHomeModel = new InsightsHomeModel();
    private final WholesalePageGoodsHeaderModel goodsHeaderModel = new WholesalePageGoodsHeaderModel();

    private WholesalePageItemAdapter adapter;
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;
    private HomePageReposity homePageReposity = new HomePageReposity();
    private InsightsReposityImpl insightsReposity = new InsightsReposityImpl();
    private GoodlistReposityImpl goodlistReposity = new GoodlistReposityImpl();
    /**
     * The last goods page that loaded successfully. It stays unchanged after a failure, so a retry
     * asks for the same next page.
     */
    private int pageNo = 1;

    public static WholesaleFragment newInstance() {
        WholesaleFragment fragment = new WholesaleFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_wholesale;
    }

    @Override
    protected String getLoggerTag() {
        return WholesaleFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The refresh spinner starts 46dp above the top edge and settles 30dp below it.
        srlWholesale.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlWholesale.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlWholesale.setOnRefreshListener(this);

        // 固定的几行：广告、功能入口、资讯、商品标题；商品格追加在后面
        dataList.add(adsModel);
        dataList.add(functionsModel);
        dataList.add(insightsHomeModel);
        dataList.add(goodsHeaderModel);

        adapter = new WholesalePageItemAdapter();
        adapter.setItems(dataList);
        // The grid is given the load-more wrapper, not the item adapter directly. The footer and
        // its retry states come from the wrapper, which calls back into this fragment.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), this, new RefreshLoadMoreAdapter.SimpleRefreshStateListener());
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span sizes for the item rows come from the adapter's delegates with a total of 2
                // columns. This lets full-width rows and half-width goods cells coexist.
                return adapter.getDelegatesManager().getSpanSize(adapter.getItems(), position, 2);
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The lookup is passed through the load-more wrapper before it is installed, since the
        // wrapper supplies the positions the grid actually lays out.
        gridLayoutManager.setSpanSizeLookup(refreshLoadMoreAdapter.getCurrnetModeSpanSize(spanSizeLookup, 2));
        rvWholesale.setLayoutManager(gridLayoutManager);
        rvWholesale.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The full-screen loading page appears only here and on retry taps. A swipe refresh keeps
        // the current content visible.
        showPage(pageLoading);
        onRefresh();
    }

    /**
     * A login or logout reloads everything, because the goods request includes the current user
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(MessageLogin messageLogin) {
        onRefresh();
    }

    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The three loads run concurrently and finish in any order. Only loadGoods resets the
        // spinner and picks the visible page, so ads or insights failing alone does not change the
        // screen state.
        loadAds();
        loadInsights();
        loadGoods(1);
    }

    private void loadAds() {
        homePageReposity.getAds(ADS_POSITION, 8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<NewAdsWheelPicsFloorsInfoBean>(getActivity()) {
                    @Override
                    public void onNext(NewAdsWheelPicsFloorsInfoBean bean) {
                        // Only a code-1 response replaces the banner data. Otherwise the previous
                        // banner stays as it is.
                        if (bean != null && bean.getCode() == 1) {
                            adsModel.adsWheelPicsFloorsInfoBean = bean;
                            adapter.notifyItemChanged(dataList.indexOf(adsModel));
                        }
                    }
                });
    }

    private void loadInsights() {
        insightsReposity.loadArticleList(1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpSubscriber<ArticleListResultBean>(getActivity()) {
                    @Override
                    public void onNext(ArticleListResultBean bean) {
                        if (bean != null && bean.getCode() == 1) {
                            insightsHomeModel.articleListBeans = bean.getArticleList();
                            adapter.notifyItemChanged(dataList.indexOf(insightsHomeModel));
                        }
                    }
                });
    }

    private void loadGoods(final int page) {
        // Without a logged-in user the id sent is 0.
        Long userId = CommonConstants.getUserInfoBean() == null ? 0L : CommonConstants.getUserInfoBean().getId();
        goodlistReposity.getWholesaleGoodlistBaseKeyword(null, 0, 0, 0L, userId, page,
                new RequestCallback<WholesaleGoodListResultBean>(new SingleResultParser<WholesaleGoodListResultBean>() {
                    @Override
                    public WholesaleGoodListResultBean parseResult(String resultData) {
                        return GsonUtils.fromJsonStringToJsonObject(resultData, WholesaleGoodListResultBean.class);
                    }
                }) {
                    @Override
                    public void onUISuccess(WholesaleGoodListResultBean result) {
                        // Skips all view work if the response arrives after the fragment has been
                        // removed.
                        if (!isAdded()) {
                            return;
                        }
                        srlWholesale.setRefreshing(false);
                        if (result == null || result.getCode() != 1) {
                            // A failed first page replaces the whole screen with a retry page. A
                            // failed later page only puts the footer into its server-error state
                            // and keeps the goods already shown.
                            if (page == 1) {
                                showPage(pageServerErrorRetry);
                            } else {
                                refreshLoadMoreAdapter.setLoadMoreErrorServer();
                            }
                            return;
                        }
                        // A null list is treated as an empty page, which then sets the footer to
                        // no-more-data.
                        List<WholesaleGoodListResultBean.DataListBean> goods = result.getDataList() == null
                                ? new ArrayList<WholesaleGoodListResultBean.DataListBean>() : result.getDataList();
                        pageNo = page;
                        // A page-1 result replaces all previously loaded goods, so a refresh does
                        // not stack on top of old pages.
                        if (page == 1) {
                            dataList.removeAll(goodsModels);
                            goodsModels.clear();
                        }
                        for (WholesaleGoodListResultBean.DataListBean item : goods) {
                            goodsModels.add(new WholesalePageGoodsModel(item));
                        }
                        // The existing goods rows are removed before the whole accumulated list is
                        // re-appended at the end, so no row appears twice. For example, after page
                        // 2 with 10 items, dataList goes from 4+10 rows to 4 rows, then to 4+20.
                        dataList.removeAll(goodsModels);
                        dataList.addAll(goodsModels);
                        refreshLoadMoreAdapter.notifyDataSetChanged();
                        // The grid is shown even when no goods came back, because the four fixed
                        // rows still have content.
                        showPage(srlWholesale);
                        // For example, 7 items marks the end. Exactly 10 leaves the footer in
                        // to-load, and the next request returning 0 items then marks the end.
                        if (goods.size() < PAGE_SIZE) {
                            refreshLoadMoreAdapter.setLoadMoreNoData();
                        } else {
                            refreshLoadMoreAdapter.setLoadMoreToLoad();
                        }
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        if (!isAdded()) {
                            return;
                        }
                        srlWholesale.setRefreshing(false);
                        // Network failures follow the same split as server errors: a full-screen
                        // retry for page 1, a footer error state for later pages.
                        if (page == 1) {
                            showPage(pageNetErrorRetry);
                        } else {
                            refreshLoadMoreAdapter.setLoadMoreErrorNetwork();
                        }
                    }
                });
    }

    /**
     * Hides all five candidates, then shows only the view passed in.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlWholesale.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMoreRequest() {
        // Each footer callback below requests the page after the last successful one. After a
        // failed page 3, for example, pageNo is still 2 and page 3 is requested again.
        loadGoods(pageNo + 1);
    }

    @Override
    public void onLoadMoreClicked() {
        loadGoods(pageNo + 1);
    }

    @Override
    public void onErrorServerRequest() {
        loadGoods(pageNo + 1);
    }

    @Override
    public void onErrorNetworkRequest() {
        loadGoods(pageNo + 1);
    }

    /**
     * Once the last page is reached, tapping the footer starts no request.
     */
    @Override
    public void onNoDataRequest() {
    }

    @Override
    public void onErrorCustomRequest() {
        loadGoods(pageNo + 1);
    }
}
