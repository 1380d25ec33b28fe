/*
 * Shows one category of flash sales, ongoing or upcoming, as a horizontal strip of sessions above
 * a paged, pull-to-refresh list of the selected session's goods. The fragment is the View side of
 * RushBuysContract. initView builds both lists and initData asks the presenter for the sessions.
 * showRushBuys then filters the sessions by category, picks one and, through selectRushBuy, resets
 * paging and starts a goods refresh, whose pages come back through refreshRushGoodsSuccess and
 * loadMoreRushGoodsSuccess. The presenter reads the selected session id, page number and category
 * back through getters. The goodsList and rushBuys fields are the data the two adapters draw from.
 * Four state pages and the swipe container are switched so each show method leaves only its own
 * view visible.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.RushBuysContract;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.RushBuyBean;
import com.ralsavan.country.data.bean.model.RushBuyGoodsListResultBean;
import com.ralsavan.country.data.bean.model.RushBuysListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.LoginActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;
import com.ralsavan.country.presentation.activity.ProductInfoForCartActivity;
import com.ralsavan.country.presentation.adapter.FlashSaleAdapter;
import com.ralsavan.country.presenter.FlashSaleListPresenter;

import java.util.ArrayList;
import java.util.List;

import loadrefresh.joeywong.ralsavan.com.loadrefreshadatper.RefreshLoadMoreAdapter;

/**
 * 闪购列表页（进行中或即将开始）：上方是该类的闪购场次及其倒计时（FlashSaleAdapter），下方分页列出所选场次的商品。
 * 进行中的商品可直接抢购，即将开始的可设置开抢提醒。数据由 FlashSaleListPresenter 取得。
 */
public class FlashSaleListFragment extends BaseFragment<FlashSaleListPresenter> implements RushBuysContract.View {

    /**
     * Argument values for newInstance. initView compares only against TYPE_UPCOMING, so this
     * constant, like any other string, maps to the ongoing category, type 0.
     */
    public static final String TYPE_ONGOING = "ongoingType";
    public static final String TYPE_UPCOMING = "upComingType";

    /**
     * Bundle key under which newInstance stores the category string that initView reads back.
     */
    private static final String TAG_TYPE = "TAG_TYPE";

    @BindView(R.id.rv_rush_buys)
    RecyclerView rvRushBuys;
    @BindView(R.id.srl_flash_sale)
    SwipeRefreshLayout srlFlashSale;
    @BindView(R.id.rv_flash_sale)
    RecyclerView rvFlashSale;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * 0 进行中，1 即将开始
     */
    private int type;
    /**
     * Data read by FlashGoodsAdapter. A refresh replaces its contents and a load more appends to
     * them. Every element must be a RushBuyGoodsListResultBean.GoodsListBean, because
     * onBindViewHolder casts to that type.
     */
    private final List<BaseAdapterItem> goodsList = new ArrayList<>();
    /**
     * Sessions of this fragment's category. The list is handed to FlashSaleAdapter in initView and
     * refilled in place by showRushBuys.
     */
    private final List<RushBuyBean> rushBuys = new ArrayList<>();
    /**
     * Id of the selected session, kept as a string. It is set by selectRushBuy before the refresh
     * starts and parsed back to a long when buying.
     */
    private String currentRushBuyId;
    /**
     * Number of goods pages held for the current session. It is 1 after a refresh or a reset and
     * rises by one per successful load more, so after two load-mores it is 3.
     */
    private int pageNo = 1;
    private FlashGoodsAdapter adapter;
    /**
     * Wraps adapter with refresh and load-more rows. The presenter reaches it through
     * getRefreshLoadmoreAdapter.
     */
    private RefreshLoadMoreAdapter refreshLoadMoreAdapter;

    /**
     * Puts the category into the fragment arguments, so it survives re-creation and initView can
     * read it back.
     */
    public static FlashSaleListFragment newInstance(String type) {
        FlashSaleListFragment fragment = new FlashSaleListFragment();
        Bundle args = new Bundle();
        args.putString(TAG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_flash_sale_list;
    }

    @Override
    protected String getLoggerTag() {
        return FlashSaleListFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(FlashSaleListPresenter presenter) {
        mPresenter = new FlashSaleListPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Views must be bound first, since every later step in initView touches them.
        ButterKnife.bind(this, view);
        // Turns the category string into the int compared with each session's getType():
        // TYPE_UPCOMING gives 1, anything else gives 0.
        type = TYPE_UPCOMING.equals(getArguments().getString(TAG_TYPE)) ? 1 : 0;
        // Swipe refresh and the goods list both register mPresenter as a listener, so the
        // presenter has to exist before initView runs.
        initSwipToRefresh(view, savedInstanceState);
        initRecyclerView();
        rvRushBuys.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Tapping a session in the strip reloads the goods list for that session through
        // selectRushBuy.
        rvRushBuys.setAdapter(new FlashSaleAdapter(rushBuys, new FlashSaleAdapter.OnFlashSaleClickListener() {
            @Override
            public void onSelectedClicked(View v, RushBuyBean bean) {
                selectRushBuy(bean);
            }

            @Override
            public void onMoreFlashSaleClicked() {
            }
        }));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The session request drives the rest of the page: its result reaches showRushBuys, which
        // selects a session and starts the goods refresh.
        mPresenter.onCreate();
        mPresenter.queryRushBuys();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        ((FlashSaleAdapter) rvRushBuys.getAdapter()).stopCountdowns();
        super.onDestroy();
    }

    /**
     * A tap on any of the three state pages reloads the session list rather than just the goods,
     * so a session is picked again too.
     */
    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        mPresenter.queryRushBuys();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public RecyclerView getRvList() {
        return rvFlashSale;
    }

    @Override
    public RefreshLoadMoreAdapter getRefreshLoadmoreAdapter() {
        return refreshLoadMoreAdapter;
    }

    @Override
    public void initRecyclerView() {
        adapter = new FlashGoodsAdapter();
        // The presenter is passed for both listener parameters of the wrapper. rvFlashSale shows
        // the wrapper, not FlashGoodsAdapter directly.
        refreshLoadMoreAdapter = new RefreshLoadMoreAdapter(adapter, getActivity(), mPresenter, mPresenter);
        rvFlashSale.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFlashSale.setAdapter(refreshLoadMoreAdapter);
    }

    @Override
    public void initSwipToRefresh(View view, Bundle savedInstanceState) {
        // The spinner starts 46 dp above the top edge and settles 30 dp below it; both values are
        // converted from dp to pixels.
        srlFlashSale.setProgressViewOffset(false, -UIUtils.dip2px(46), UIUtils.dip2px(30));
        srlFlashSale.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // A pull gesture calls the presenter's onRefresh, the same entry point that selectRushBuy
        // uses.
        srlFlashSale.setOnRefreshListener(mPresenter);
    }

    /**
     * 只列出本页这一类（进行中或即将开始）的场次，选中打开页面时传入的场次（"flashSaleId"），没有时选第一场
     */
    @Override
    public void showRushBuys(List<RushBuysListResultBean.RushBuysBean> rushBuysBeans) {
        rushBuys.clear();
        RushBuyBean selected = null;
        // The session to preselect comes from the host activity's intent.
        long flashSaleId = getActivity().getIntent().getLongExtra("flashSaleId", 0);
        if (rushBuysBeans != null) {
            for (RushBuysListResultBean.RushBuysBean rushBuy : rushBuysBeans) {
                // Only sessions of this fragment's category are listed.
                if (rushBuy.getType() == type) {
                    rushBuys.add(rushBuy);
                    // The first matching session is taken, then replaced by one whose id equals
                    // the extra. With ids 5, 7 and 9 and an extra of 7, session 5 is taken first,
                    // then 7. Session 9 is skipped because selected is already set and its id
                    // differs.
                    if (selected == null || rushBuy.getId() == flashSaleId) {
                        selected = rushBuy;
                    }
                }
            }
        }
        // The strip is notified even when nothing matched, so sessions from an earlier load
        // disappear.
        rvRushBuys.getAdapter().notifyDataSetChanged();
        // A null input or no session of this category shows the empty page, and no goods request
        // is made.
        if (selected == null) {
            showNoDataPage();
            return;
        }
        selectRushBuy(selected);
    }

    private void selectRushBuy(RushBuyBean rushBuy) {
        // The id is stored before the refresh, so the presenter reads the new session through
        // getCurrentRushBuyId.
        currentRushBuyId = String.valueOf(rushBuy.getId());
        // Paging is reset before refreshing, so the new session's goods start from page 1.
        mPresenter.resetRefreshState();
        mPresenter.onRefresh();
    }

    @Override
    public String getCurrentRushBuyId() {
        return currentRushBuyId;
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void showRefreshing() {
        srlFlashSale.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        srlFlashSale.setRefreshing(false);
    }

    @Override
    public void refreshRushGoodsSuccess(List<BaseAdapterItem> goodsList) {
        // A refresh restarts paging at 1 and replaces the whole list, whatever was loaded before.
        pageNo = 1;
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        // 刷新模式下适配器只有一行"加载中"，有了数据转为列表加底部加载更多
        refreshLoadMoreAdapter.enableLoadMore();
        if (this.goodsList.isEmpty()) {
            showNoDataPage();
        } else {
            showDataPage();
        }
    }

    @Override
    public void loadMoreRushGoodsSuccess(List<BaseAdapterItem> goodsList) {
        // The counter rises only after a page has arrived, so a failed load more leaves it
        // unchanged.
        pageNo++;
        this.goodsList.addAll(goodsList);
        refreshLoadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetRefreshState() {
        pageNo = 1;
        srlFlashSale.setRefreshing(false);
        refreshLoadMoreAdapter.setLoadMoreToLoad();
    }

    @Override
    public void hideAllStatePage() {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlFlashSale.setVisibility(View.GONE);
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
        srlFlashSale.setVisibility(View.VISIBLE);
    }

    /**
     * Reads goodsList directly, so its count and contents always follow that shared list.
     */
    class FlashGoodsAdapter extends RecyclerView.Adapter<FlashGoodsViewHolder> {

        @Override
        public FlashGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FlashGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flash_sale_list_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(FlashGoodsViewHolder holder, int position) {
            // Throws ClassCastException if any item in goodsList is not a GoodsListBean.
            holder.bindData((RushBuyGoodsListResultBean.GoodsListBean) goodsList.get(position));
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    /**
     * Holds the views of one goods row, looked up once per holder and rebound for every item shown
     * in it.
     */
    class FlashGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvPromotionPrice;
        TextView tvOriginalPrice;
        TextView tvAction;

        FlashGoodsViewHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods_image);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvPromotionPrice = itemView.findViewById(R.id.tv_promotion_price);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvAction = itemView.findViewById(R.id.tv_action);
        }

        void bindData(final RushBuyGoodsListResultBean.GoodsListBean goods) {
            PicassoUtils.setPicture2(itemView.getContext(), goods.getCoverUrl(), ivGoods, R.drawable.image_default, R.drawable.image_default);
            tvGoodsName.setText(StringUtils.getString(goods.getGoodsName()));
            // Both prices show the country currency unit followed by the formatted number.
            tvPromotionPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(goods.getPromotionPrice())));
            tvOriginalPrice.setText(CommonConstants.countryUnit + StringUtils.numberFormat(String.valueOf(goods.getOriginalPrice())));
            // setFlags replaces the paint flags, so the original price ends up with only
            // strike-through and anti-aliasing.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Listeners are set again on every bind, so a recycled row opens the goods it now
            // shows. The detail page receives the goods id as a string.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("goodsId", "" + goods.getGoodsId());
                    startActivity(intent);
                }
            });

            // The action button depends on the category: type 0 buys at once, and type 1 manages a
            // start reminder.
            if (type == 0) {
                tvAction.setText(R.string.flash_sale_buy_now);
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without stored user info the tap opens login instead of the purchase
                        // screen.
                        if (CommonConstants.getUserInfoBean() == null) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            return;
                        }
                        // The purchase screen gets the goods id, the selected session id parsed to
                        // a long, and the sku id.
                        startActivity(ProductInfoForCartActivity.newStartInentForFlashSale(getActivity(),
                                goods.getGoodsId(), Long.valueOf(currentRushBuyId), goods.getSkuId()));
                    }
                });
            } else {
                // 先查本地是否已设提醒，再决定按钮文字
                tvAction.setText(R.string.flash_sale_remind_me);
                // Reminders are keyed by getId(), not getGoodsId(). Status 1 shows the cancel
                // label and any other status the remind label. A failure keeps the remind label
                // set just above, which also covers a recycled row that last showed another item.
                mPresenter.checkNotice(String.valueOf(goods.getId()), new MessageFlashSale.MessageCallBack() {
                    @Override
                    public void onSuccess(int status) {
                        tvAction.setText(status == 1 ? R.string.flash_sale_cancel_remind : R.string.flash_sale_remind_me);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status returned by addNotice, not the label before the tap, decides
                        // both the new label and the toast. Status 1 means a reminder now exists.
                        mPresenter.addNotice(goods, new MessageFlashSale.MessageCallBack() {
                            @Override
                            public void onSuccess(int status) {
                                tvAction.setText(status == 1 ? R.string.flash_sale_cancel_remind : R.string.flash_sale_remind_me);
                                ToastUtils.show(status == 1 ? R.string.flash_sale_remind_set : R.string.flash_sale_remind_cancelled);
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }
                });
            }
        }
    }
}
