/*
 * Renders one supplier's storefront from a supplier id passed in the launching intent. The
 * presenter returns the supplier detail and the wholesale list separately; the two are merged into
 * the shared supplierDetailBeen, which drives the header, the verified badge, up to three coupon
 * chips, the flash-sale panels and a two-column product grid filtered by tab. Flash-sale
 * countdowns go over the default EventBus: inflateFlashSaleView posts the starting values and
 * updateCountDown redraws the digits from incoming MessageCountdown events. Favourite state lives
 * in a comma-separated "company" string in the presenter's SharedPreferences, which isFavorite
 * reads and saveCollectionIds edits only after the server confirms a change.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.FlashCountDownType;
import com.ralsavan.country.contract.SupplierDetailContact;
import com.ralsavan.country.data.bean.entity.CouponEntity;
import com.ralsavan.country.data.bean.model.RushBuyHomeModel;
import com.ralsavan.country.data.bean.model.RushBuyHomeResultBean;
import com.ralsavan.country.data.bean.model.SupplierDetailBeen;
import com.ralsavan.country.data.bean.model.WholesaleGoodListResultBean;
import com.ralsavan.country.data.bean.model.message.MessageCountdown;
import com.ralsavan.country.data.bean.model.message.MessageCountdownData;
import com.ralsavan.country.data.bean.model.message.MessageCouponsOpt;
import com.ralsavan.country.data.bean.model.message.MessageFlashSale;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.FlashSaleVersionNAdapter;
import com.ralsavan.country.presentation.adapter.SupplierDetailAdapter;
import com.ralsavan.country.presentation.view.BabyPopWindow;
import com.ralsavan.country.presenter.SupplierDetailPresenter;
import com.google.gson.Gson;
import com.right.oa.im.imactivity.ChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the MVP view for SupplierDetailPresenter and the click listener handed to the
 * flash-sale adapters, so presenter callbacks and adapter callbacks all land on this instance.
 */
public class SupplierDetailActivity extends BaseToolbarCompatActivity<SupplierDetailPresenter> implements SupplierDetailContact.View, FlashSaleVersionNAdapter.OnFlashSaleProductClickListener {

    @BindView(R.id.rl_chat)
    LinearLayout rlChat;
    @BindView(R.id.rl_mail)
    LinearLayout rlMail;
    @BindView(R.id.all)
    RelativeLayout all;
    @BindView(R.id.iv_picture_supp)
    ImageView ivPictureSupp;
    @BindView(R.id.tv_supply_name)
    TextView tvSupplyName;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.rl_about)
    LinearLayout rlAbout;
    @BindView(R.id.rela_head)
    RelativeLayout relaHead;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.tx_about)
    TextView txAbout;
    @BindView(R.id.tx_chat)
    TextView txChat;
    @BindView(R.id.tx_favorite)
    TextView txFavorite;
    @BindView(R.id.tx_mail)
    TextView txMail;
    @BindView(R.id.iv_supply_verified)
    ImageView ivSupplyVerified;
    @BindView(R.id.tv_supply_verified)
    TextView tvSupplyVerified;
    @BindView(R.id.iv_supply_country)
    ImageView ivSupplyCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.cv_flash_sale_container)
    LinearLayout flashSaleContainer;
    @BindView(R.id.tab_ongoing)
    RadioButton tabOngoing;
    @BindView(R.id.tab_upcoming)
    RadioButton tabUpcoming;
    @BindView(R.id.tab_rg)
    RadioGroup tabRg;
    @BindView(R.id.iv_flash_sale_more_ongoing)
    TextView ivFlashSaleMoreOngoing;
    @BindView(R.id.iv_flash_sale_more_upcoming)
    TextView ivFlashSaleMoreUpcoming;
    @BindView(R.id.rv_flash_sale_ongoing)
    RecyclerView rvFlashSaleOngoing;
    @BindView(R.id.ll_flash_sale_ongoing)
    LinearLayout llFlashSaleOngoing;
    @BindView(R.id.ll_content_ongoing)
    LinearLayout llFlashContent;
    @BindView(R.id.tv_flash_sale_title)
    TextView tvFlashSaleTitle;
    @BindView(R.id.tv_time_left_title)
    TextView tvTimeLeftTitle;
    @BindView(R.id.ll_time_d)
    LinearLayout llTimeD;
    @BindView(R.id.tv_time_day)
    TextView tvTimeDay;
    @BindView(R.id.tv_time_hour)
    TextView tvTimeHour;
    @BindView(R.id.tv_time_min)
    TextView tvTimeMin;
    @BindView(R.id.tv_time_second)
    TextView tvTimeSecond;
    @BindView(R.id.ll_time_d_s)
    LinearLayout llTimeDS;
    @BindView(R.id.tv_time_day_s)
    TextView tvTimeDayS;
    @BindView(R.id.tv_time_hour_s)
    TextView tvTimeHourS;
    @BindView(R.id.tv_time_min_s)
    TextView tvTimeMinS;
    @BindView(R.id.tv_time_second_s)
    TextView tvTimeSecondS;
    @BindView(R.id.rl_flash_sale_more)
    RelativeLayout rlFlashSaleMore;
    @BindView(R.id.ll_flash_sale_upcoming)
    LinearLayout llFlashSaleUpcoming;
    @BindView(R.id.ll_upgoing_header)
    ConstraintLayout llUpgoingHeader;
    @BindView(R.id.tv_start_time_left_title)
    TextView tvStartTimeLeftTitle;
    @BindView(R.id.rl_flash_sale_more_upcoming)
    RelativeLayout rlFlashSaleMoreUpcoming;
    @BindView(R.id.rv_flash_sale_upcoming)
    RecyclerView rvFlashSaleUpcoming;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.tx_all_supplier_product)
    TextView tx_all_supplier_product;
    /**
     * Set from the company audit type in updateView and passed on to AboutSupplierActivity; it
     * stays false until the detail has arrived.
     */
    private boolean isVerfied;
    @BindView(R.id.dotDay)
    TextView dotDayStart;
    @BindView(R.id.dot_day)
    TextView dotDay;
    @BindView(R.id.img_favorite_supplier)
    ImageView img_favorite_supplier;
    /**
     * Created empty in initView and fed the bean later through setBeen, so the grid draws nothing
     * until updateView runs.
     */
    private SupplierDetailAdapter supplierDetailAdapter;
    private SupplierDetailBeen supplierDetailBeen;
    private String supplierId;
    /**
     * Kept so updateCountDown can write the remaining time back into the same bean whose panel is
     * on screen; both stay null when the supplier has no matching rush-buy rules.
     */
    private RushBuyHomeResultBean.FirstRushBuyBean onGoing;
    private RushBuyHomeResultBean.FirstRushBuyBean upComing;
    public RushBuyHomeModel itemModel;
    //coupons;
    @BindView(R.id.ll_coupons_dynamic)
    LinearLayout llCouponsDynamic;
    @BindView(R.id.fl_coupons_dynamic)
    FrameLayout flCouponsDynamic;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    /**
     * Built lazily on the first coupon-chip tap and reused afterwards; onGetCoupon also checks it
     * to tell whether a coupon event came from this page's popup.
     */
    BabyPopWindow babyPopWindowCoupons;
    @BindView(R.id.imformation_viewpager_line)
    View imformationViewpagerLine;
    @BindView(R.id.ll_bottom_select)
    LinearLayout llBottomSelect;
    @BindView(R.id.tx_all_)
    TextView txAll;//全部
    @BindView(R.id.view_all_)
    View viewAll;
    @BindView(R.id.tx_new)
    TextView txNew;//上新
    @BindView(R.id.view_new)
    View viewNew;
    @BindView(R.id.tx_hot)
    TextView txHot;
    @BindView(R.id.view_hot)
    View viewHot;
    @BindView(R.id.tx_wholesale)
    TextView txWholesale;//批发
    @BindView(R.id.view_wholesale)
    View viewWholesale;
    /**
     * Holds the wholesale rows when they arrive before the detail, so updateView can merge them in
     * later.
     */
    private List<WholesaleGoodListResultBean.DataListBean> wholesaleDataList;

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // The title is blanked and the search box is shown; tapping it opens SearchActivity tagged
        // with this page as its source.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.title_back);
        toolbar.findViewById(R.id.rl_search).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.iv_supply_search).setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.rl_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchActivity();
            }
        });
    }


    /**
     * The "source" extra tells SearchActivity which screen opened it.
     */
    public void toSearchActivity() {

        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("source", "SupplierDetailActivity");
        startActivity(intent);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.supplier_detail_activity;
    }

    public boolean timeDayisShow = true;//控制时间天数是否显示
    public boolean timeDayisShowS = true;//控制时间天数是否显示

    @Override
    protected String getLoggerTag() {
        return SupplierDetailActivity.class.getSimpleName();
    }


    @Override
    protected void initNavigator(Bundle savedInstanceState) {
    }

    /**
     * Unfavourites this supplier on the server; updateDeleteCollection handles the reply and edits
     * the local list. Without a logged-in user it opens login and sends nothing.
     */
    @Override
    public void deleteCollection() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        mPresenter.deleteProductFavoriteInfo(CommonConstants.getUserInfoBean().getId() + "", supplierId, "eshop");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Clearing after super drops any items the base class inflated, so only the supplier
        // menu's items remain.
        menu.clear();
        getMenuInflater().inflate(R.menu.supplier_detail_menu, menu);
        return true;
    }

    /**
     * Opens the chat screen for this supplier, passing supplierId under the "msgOwn" key; it
     * requires a logged-in user.
     */
    public void toChatActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(this, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("msgOwn", supplierId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The grid uses two columns, and the adapter reports product taps back through
     * onItemGoodsClick.
     */
    private void initRecyclerView() {
        supplierDetailAdapter = new SupplierDetailAdapter(this, supplierDetailBeen);
        supplierDetailAdapter.setOnItemClickLitener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvItems.setLayoutManager(manager);
        rvItems.setAdapter(supplierDetailAdapter);
    }

    /**
     * A product tap in the grid opens ProductDetailActivity for that goods id.
     */
    @Override
    public void onItemGoodsClick(String goodsId) {
        toProductDetailActivity(goodsId);
    }

    public void toProductDetailActivity(String goodsId) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    /**
     * Sends the favourite request with the user's id and name; updateCollection receives the
     * result. It needs a logged-in user.
     */
    @Override
    public void commitCollectionInfo() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        mPresenter.commitProductSupplierFavoriteInfo(CommonConstants.getUserInfoBean().getId() + "", CommonConstants.getUserInfoBean().getUserName(), supplierId, "eshop");
    }

    @Override
    public void receiveParameter() {
        supplierId = getIntent().getStringExtra("supplierId");
        // Only non-empty, all-digit ids are accepted; anything else shows a toast and finishes the
        // page, and initData then skips loading.
        if (!TextUtils.isEmpty(supplierId) && TextUtils.isDigitsOnly(supplierId)) {
            // Normalises the id through a double, so leading zeros are dropped: "00123" parses to
            // 123.0 and becomes "123".
            supplierId = String.valueOf((long) Double.parseDouble(supplierId));
        } else {
            ToastUtils.show("不支持的二维码，请重新扫描");
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because initRecyclerView uses rvItems.
        ButterKnife.bind(this);
        receiveParameter();
        initRecyclerView();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail request and the wholesale request run independently and may answer in either
        // order. updateView and updateWholesaleList each cope with the other one arriving first.
        // A supplierId that receiveParameter refused has already finished the page: nothing to load.
        if (isFinishing()) return;
        mPresenter.getSupplierDetailInfo(supplierId);
        mPresenter.getWholesaleList(supplierId);
    }

    @Override
    public void initPresenter(SupplierDetailPresenter presenter) {
        // The presenter argument is ignored; a new presenter is built with this activity as both
        // its context and its view.
        this.mPresenter = new SupplierDetailPresenter(this, this);
    }

    @Override
    public void updateView(SupplierDetailBeen supplierDetailBeen) {
        this.supplierDetailBeen = supplierDetailBeen;
        // Covers the case where the wholesale list arrived first: its stored rows are converted
        // and attached to the fresh bean.
        if (wholesaleDataList != null) {
            supplierDetailBeen.setWholesaleProducts(map(wholesaleDataList));
        }
        if (isFavorite()) {
            img_favorite_supplier.setImageResource(R.drawable.toolbar_icon_favorite_pre);
        } else {
            img_favorite_supplier.setImageResource(R.drawable.navigationbar_icon_favorite_nor);
        }
        if (supplierDetailBeen.getEshop() != null) {
            PicassoUtils.setPicture2(this, supplierDetailBeen.getEshop().getEshopLogo(), ivPictureSupp, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
            tvSupplyName.setText(StringUtils.getString(supplierDetailBeen.getEshop().getEshopName()));
        }
        // The supplier counts as verified only when a company record exists and its audit type is
        // 1, 8 or 9; a missing company falls into the unverified branch.
        if ((supplierDetailBeen.getCompany() != null && supplierDetailBeen.getCompany().getAuditType() == 1) || (supplierDetailBeen.getCompany() != null && supplierDetailBeen.getCompany().getAuditType() == 8) || supplierDetailBeen.getCompany() != null && supplierDetailBeen.getCompany().getAuditType() == 9) {
            ivSupplyVerified.setBackgroundResource(R.drawable.quotation_certificate_true);
            tvSupplyVerified.setText(getString(R.string.verified_supplier_already));
            isVerfied = true;
        } else {
            ivSupplyVerified.setBackgroundResource(R.drawable.quotation_certificate_false);
            tvSupplyVerified.setText(getString(R.string.verified_supplier_un));
            isVerfied = false;
        }

        supplierDetailAdapter.setBeen(supplierDetailBeen);
        supplierDetailAdapter.notifyDataSetChanged();
        // Coupon chips are appended to llCouponsDynamic and never removed here, so each call adds
        // its chips after any already shown.
        inflateCouponsView(llCouponsDynamic, supplierDetailBeen);
        inflateFlashSaleView(supplierDetailBeen);
    }


    @Override
    public void updateWholesaleList(List<WholesaleGoodListResultBean.DataListBean> dataListBeans) {
        wholesaleDataList = dataListBeans;
        // If the detail is not back yet, the list is only stored and updateView merges it later;
        // otherwise it is converted now and the grid redrawn.
        if (supplierDetailBeen == null) return;
        supplierDetailBeen.setWholesaleProducts(map(dataListBeans));
        supplierDetailAdapter.notifyDataSetChanged();
    }

    private void inflateFlashSaleView(final SupplierDetailBeen supplierDetailBeen) {
        // With neither an ongoing nor an upcoming rush buy, the whole flash-sale block is hidden
        // and no countdown events are posted.
        if (supplierDetailBeen.getFirstOngoingRushBuy() == null && supplierDetailBeen.getFirstUpcomingRushBuy() == null) {
            flashSaleContainer.setVisibility(View.GONE);
            return;
        }
        RushBuyHomeResultBean.FirstRushBuyBean upcoming = supplierDetailBeen.getFirstUpcomingRushBuy();
        RushBuyHomeResultBean.FirstRushBuyBean ongoing = supplierDetailBeen.getFirstOngoingRushBuy();

        // The third argument is 1 (buy mode) for the adapter shown in the ongoing list and 0
        // (remind mode) for the one shown in the upcoming list.
        FlashSaleVersionNAdapter adapter = new FlashSaleVersionNAdapter(new ArrayList<>(), this, 1);
        // Both adapters are created on every call, but each is attached to its RecyclerView only
        // when its list has at least one rule.
        FlashSaleVersionNAdapter adapterUpcoming = new FlashSaleVersionNAdapter(new ArrayList<>(), this, 0);

        // A rush buy whose rule list is null or empty counts as absent, so the block shows only
        // when at least one side has goods.
        if ((ongoing != null && ongoing.getRushBuyRuleList() != null && ongoing.getRushBuyRuleList().size() > 0)
                || (upcoming != null && upcoming.getRushBuyRuleList() != null && upcoming.getRushBuyRuleList().size() > 0)) {

            flashSaleContainer.setVisibility(View.VISIBLE);

            // Upcoming is handled before ongoing. When both exist, showUpcoming(true) shows the
            // upcoming list first, then showOngoing(true) hides it again, so the ongoing tab ends
            // up selected.
            if (upcoming != null && upcoming.getRushBuyRuleList() != null && upcoming.getRushBuyRuleList().size() > 0) {
                showUpcoming(true);
                isHasUpcoming = true;
                upComing = upcoming;
                rvFlashSaleUpcoming.setLayoutManager(new LinearLayoutManager(FrameApplication.getInstance().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                final List<RushBuyHomeResultBean.RushBuyRuleListBean> goods = upcoming.getRushBuyRuleList();
                if (goods != null && goods.size() > 0) {
                    adapterUpcoming.setDatas(goods);
                }
                rvFlashSaleUpcoming.setAdapter(adapterUpcoming);
            } else {
                showUpcoming(false);
            }

            if (ongoing != null && ongoing.getRushBuyRuleList() != null && ongoing.getRushBuyRuleList().size() > 0) {
                showOngoing(true);
                isHasOngoing = true;
                onGoing = ongoing;
                rvFlashSaleOngoing.setLayoutManager(new LinearLayoutManager(FrameApplication.getInstance().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                final List<RushBuyHomeResultBean.RushBuyRuleListBean> goods = ongoing.getRushBuyRuleList();
                if (goods != null && goods.size() > 0) {
                    adapter.setDatas(goods);
                }
                rvFlashSaleOngoing.setAdapter(adapter);
            } else {
                showOngoing(false);
            }
            // Both tab buttons are made visible only when both lists exist; showOngoing(false) or
            // showUpcoming(false) hides the tab of the missing side.
            if (isHasOngoing && isHasUpcoming) {
                tabUpcoming.setVisibility(View.VISIBLE);
                tabOngoing.setVisibility(View.VISIBLE);
            }
            //计算时间
            if (isHasOngoing) {
                // isStartCounting marks a bean whose countdown has already been posted, so calling
                // this again for the same bean does not restart the countdown or redraw it from
                // scratch.
                if (!onGoing.isStartCounting()) {
                    long currentTimestamp = System.currentTimeMillis();
                    long startTimestamp = DateUtils.getString2long(onGoing.getStartDate(), DateUtils.DATE_FORMAT_DEFAULT);
                    long endTimestamp = DateUtils.getString2long(onGoing.getEndDate(), DateUtils.DATE_FORMAT_DEFAULT);
                    // getTimeLeft is treated as milliseconds: it is divided by 1000 before
                    // timeTranform and posted as the starting value for the ongoing countdown.
                    long ms = onGoing.getTimeLeft();
                    onGoing.setCurrentTimeLeft(ms);
                    onGoing.setStartCounting(true);
                    // A positive time starts the ongoing countdown. Zero or a negative value posts
                    // a cancel with -1 and clamps the stored time to 0, so the digits show all
                    // zeros.
                    if (onGoing.getCurrentTimeLeft() > 0) {
                        MessageCountdownData message = MessageCountdownData.newInstance(FlashCountDownType.TYPE_ONGOING, onGoing.getCurrentTimeLeft());
                        EventBusUtils.getDefaultBus().post(message);

                    } else {
                        MessageCountdownData message = MessageCountdownData.newInstance(FlashCountDownType.TYPE_ONGOING_CANCEL, -1);
                        EventBusUtils.getDefaultBus().post(message);
                        onGoing.setCurrentTimeLeft(0);
                    }

                    // For example, 90061000 ms becomes 90061 seconds before it is split into the
                    // day, hour, minute and second entries of the map.
                    Map<String, Integer> timeTranform = DateUtils.timeTranform(onGoing.getCurrentTimeLeft() / 1000);
                    String timeString = String.format("%d day, %d hour, %d min, %d sec", timeTranform.get("KEY_DAY"), timeTranform.get("KEY_HOUR"), timeTranform.get("KEY_MIN"), timeTranform.get("KEY_SECOND"));
                    // Each part is zero-padded to two digits, so 5 shows as "05"; values of 100 or
                    // more are printed in full.
                    tvTimeDay.setText(String.format("%02d", timeTranform.get("KEY_DAY")) + "");
                    tvTimeHour.setText(String.format("%02d", timeTranform.get("KEY_HOUR")) + "");
                    tvTimeMin.setText(String.format("%02d", timeTranform.get("KEY_MIN")) + "");
                    tvTimeSecond.setText(String.format("%02d", timeTranform.get("KEY_SECOND")) + "");
                    // The day group and its separator dot are hidden when the day part is 0 and
                    // shown otherwise.
                    if (timeTranform.get("KEY_DAY") == 0) {
                        timeDayisShow = true;
                        llTimeD.setVisibility(View.GONE);
                        dotDay.setVisibility(View.GONE);
                    } else {
                        timeDayisShow = false;
                        llTimeD.setVisibility(View.VISIBLE);
                        dotDay.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no ongoing list, a cancel message is posted so that no ongoing countdown
                // keeps running for this page.
                MessageCountdownData message = MessageCountdownData.newInstance(FlashCountDownType.TYPE_ONGOING_CANCEL, -1);
                EventBusUtils.getDefaultBus().post(message);
            }

            if (isHasUpcoming) {
                // The upcoming branch mirrors the ongoing one, but its time is shown in the "S"
                // views and it posts the upcoming message types.
                if (!upComing.isStartCounting()) {
                    long currentTimestamp = System.currentTimeMillis();
                    long startTimestamp = DateUtils.getString2long(upComing.getStartDate(), DateUtils.DATE_FORMAT_DEFAULT);
                    long endTimestamp = DateUtils.getString2long(upComing.getEndDate(), DateUtils.DATE_FORMAT_DEFAULT);
                    long ms = upComing.getTimeLeft();
                    upComing.setCurrentTimeLeft(ms);
                    upComing.setStartCounting(true);
                    if (upComing.getCurrentTimeLeft() > 0) {
                        MessageCountdownData message = MessageCountdownData.newInstance(FlashCountDownType.TYPE_UPCOMING, upComing.getCurrentTimeLeft());
                        EventBusUtils.getDefaultBus().post(message);

                    } else {
                        MessageCountdownData message = MessageCountdownData.newInstance(FlashCountDownType.TYPE_UPCOMING_CANCEL, -1);
                        EventBusUtils.getDefaultBus().post(message);
                        upComing.setCurrentTimeLeft(0);
                    }

                    Map<String, Integer> timeTranform = DateUtils.timeTranform(upComing.getCurrentTimeLeft() / 1000);
                    String timeString = String.format("%d day, %d hour, %d min, %d sec", timeTranform.get("KEY_DAY"), timeTranform.get("KEY_HOUR"), timeTranform.get("KEY_MIN"), timeTranform.get("KEY_SECOND"));
                    tvTimeDayS.setText(String.format("%02d", timeTranform.get("KEY_DAY")) + "");
                    tvTimeHourS.setText(String.format("%02d", timeTranform.get("KEY_HOUR")) + "");
                    tvTimeMinS.setText(String.format("%02d", timeTranform.get("KEY_MIN")) + "");
                    tvTimeSecondS.setText(String.format("%02d", timeTranform.get("KEY_SECOND")) + "");
                    if (timeTranform.get("KEY_DAY") == 0) {
                        timeDayisShowS = true;
                        llTimeDS.setVisibility(View.GONE);
                        dotDayStart.setVisibility(View.GONE);
                    } else {
                        timeDayisShowS = false;
                        llTimeDS.setVisibility(View.VISIBLE);
                        dotDayStart.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no upcoming list, a cancel message is posted for the upcoming countdown, as
                // in the ongoing case.
                MessageCountdownData message = MessageCountdownData.newInstance(FlashCountDownType.TYPE_UPCOMING_CANCEL, -1);
                EventBusUtils.getDefaultBus().post(message);
            }

        } else {
            flashSaleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * These are only ever set to true, once inflateFlashSaleView finds a non-empty list for that
     * side; they decide which countdowns are started or cancelled.
     */
    private boolean isHasOngoing = false;
    private boolean isHasUpcoming = false;

    @Override
    public void onFlashSaleListener(View view, List<RushBuyHomeResultBean.RushBuyRuleListBean> datas, int position) {
    }

    /**
     * Hiding the ongoing list also checks the upcoming tab and hides the ongoing tab button.
     * Showing it hides the upcoming list and checks the ongoing tab.
     */
    private void showOngoing(boolean visible) {
        if (!visible) {
            llFlashSaleOngoing.setVisibility(View.GONE);
            tabOngoing.setChecked(false);
            tabUpcoming.setChecked(true);
            tabOngoing.setVisibility(View.GONE);

        } else {
            // Returns early when the list is already visible, so a repeated call or tab tap
            // changes nothing.
            if (llFlashSaleOngoing.getVisibility() == View.VISIBLE) return;
            llFlashSaleOngoing.setVisibility(View.VISIBLE);
            tabUpcoming.setChecked(false);
            tabOngoing.setChecked(true);
            llFlashSaleUpcoming.setVisibility(View.GONE);
        }
    }

    /**
     * This is the mirror of showOngoing. Showing the upcoming list hides the ongoing one, so at
     * most one list is visible after any call.
     */
    private void showUpcoming(boolean visible) {
        if (!visible) {
            llFlashSaleUpcoming.setVisibility(View.GONE);
            tabUpcoming.setChecked(false);
            tabOngoing.setChecked(true);
            tabUpcoming.setVisibility(View.GONE);
        } else {
            // The early return makes a second tap on an already selected upcoming tab a no-op.
            if (llFlashSaleUpcoming.getVisibility() == View.VISIBLE) return;
            llFlashSaleUpcoming.setVisibility(View.VISIBLE);
            tabUpcoming.setChecked(true);
            tabOngoing.setChecked(false);
            llFlashSaleOngoing.setVisibility(View.GONE);
        }
    }

    /**
     * Every menu click reports itself as handled, including unknown ids. The messages entry sends
     * a logged-out user to login instead.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_to_message:
                if (CommonConstants.getUserInfoBean() == null) {
                    toLoginActivity();
                    return true;
                }
                startActivity(new Intent(this, MessagerActivity.class));
                break;
            case R.id.action_to_shopping_cart:
                toShopCartActivity();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Runs on the main thread so the TextViews can be updated directly. Each message is applied
     * only to the panel whose type it carries, and only if that panel has goods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCountDown(MessageCountdown messageCountdown) {
        if (onGoing != null && onGoing.getRushBuyRuleList() != null && onGoing.getRushBuyRuleList().size() > 0) {
            if (messageCountdown.type == FlashCountDownType.TYPE_ONGOING) {
                // A time left of zero or below is stored as 0, so the digits stop at 00 and never
                // show negative values.
                if (messageCountdown.currentTimeLeft <= 0) {
                    onGoing.setCurrentTimeLeft(0);
                } else {
                    onGoing.setCurrentTimeLeft(messageCountdown.currentTimeLeft);
                }
                // The conversion and padding match inflateFlashSaleView, so a tick draws the same
                // digits the first draw would for that time.
                Map<String, Integer> timeTranform = DateUtils.timeTranform(onGoing.getCurrentTimeLeft() / 1000);
                String timeString = String.format("%d day, %d hour, %d min, %d sec", timeTranform.get("KEY_DAY"), timeTranform.get("KEY_HOUR"), timeTranform.get("KEY_MIN"), timeTranform.get("KEY_SECOND"));
                tvTimeDay.setText(String.format("%02d", timeTranform.get("KEY_DAY")) + "");
                tvTimeHour.setText(String.format("%02d", timeTranform.get("KEY_HOUR")) + "");
                tvTimeMin.setText(String.format("%02d", timeTranform.get("KEY_MIN")) + "");
                tvTimeSecond.setText(String.format("%02d", timeTranform.get("KEY_SECOND")) + "");
                // Unlike the initial draw, ticks only toggle the day group's visibility and leave
                // the timeDayisShow flags unchanged.
                if (timeTranform.get("KEY_DAY") == 0) {
                    llTimeD.setVisibility(View.GONE);
                    dotDay.setVisibility(View.GONE);
                } else {
                    llTimeD.setVisibility(View.VISIBLE);
                    dotDay.setVisibility(View.VISIBLE);
                }

            }
        }
        // The upcoming update works the same way but writes to the "S" views, so one message never
        // changes both panels.
        if (upComing != null && upComing.getRushBuyRuleList() != null && upComing.getRushBuyRuleList().size() > 0) {
            if (messageCountdown.type == FlashCountDownType.TYPE_UPCOMING) {
                if (messageCountdown.currentTimeLeft <= 0) {
                    upComing.setCurrentTimeLeft(0);
                } else {
                    upComing.setCurrentTimeLeft(messageCountdown.currentTimeLeft);
                }
                Map<String, Integer> timeTranform = DateUtils.timeTranform(upComing.getCurrentTimeLeft() / 1000);
                String timeString = String.format("%d day, %d hour, %d min, %d sec", timeTranform.get("KEY_DAY"), timeTranform.get("KEY_HOUR"), timeTranform.get("KEY_MIN"), timeTranform.get("KEY_SECOND"));
                tvTimeDayS.setText(String.format("%02d", timeTranform.get("KEY_DAY")) + "");
                tvTimeHourS.setText(String.format("%02d", timeTranform.get("KEY_HOUR")) + "");
                tvTimeMinS.setText(String.format("%02d", timeTranform.get("KEY_MIN")) + "");
                tvTimeSecondS.setText(String.format("%02d", timeTranform.get("KEY_SECOND")) + "");
                if (timeTranform.get("KEY_DAY") == 0) {
                    llTimeDS.setVisibility(View.GONE);
                    dotDayStart.setVisibility(View.GONE);
                } else {
                    llTimeDS.setVisibility(View.VISIBLE);
                    dotDayStart.setVisibility(View.VISIBLE);
                }


            }


        }

    }

    /**
     * Both "more" buttons post the same MessageFlashSale "more" event, whichever panel was tapped.
     */
    @OnClick({R.id.rl_flash_sale_more, R.id.rl_flash_sale_more_upcoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_flash_sale_more:
                EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceMore());
                break;
            case R.id.rl_flash_sale_more_upcoming:
                EventBusUtils.getDefaultBus().post(MessageFlashSale.newInstanceMore());
                break;
        }
    }


    /**
     * Tab taps go through showOngoing or showUpcoming with true, so they only switch the visible
     * list and never hide a tab.
     */
    @OnClick({R.id.tab_ongoing, R.id.tab_upcoming})
    public void onRadioGroupClick(View view) {
        switch (view.getId()) {
            case R.id.tab_ongoing:
                showOngoing(true);
                break;
            case R.id.tab_upcoming:
                showUpcoming(true);
                break;
        }
    }

    /**
     * Builds at most three chips from the coupon list, one inflated row per coupon; an empty or
     * missing list hides the coupon frame instead.
     */
    private void inflateCouponsView(LinearLayout parent, SupplierDetailBeen bean) {
        List<CouponEntity> dataList = bean.getCouponList();
        if (dataList == null || dataList.size() == 0) {
            flCouponsDynamic.setVisibility(View.GONE);
            return;
        }
        int count = 0;
        for (CouponEntity data : dataList) {
            // Stops after three chips. Any further coupons are reachable only through the popup
            // from showCouponsPop.
            if (count == 3) break;
            // Inflated with the parent but not attached, so layout params come from the parent and
            // addView places the chip explicitly.
            View view = getLayoutInflater().inflate(R.layout.layout_coupon_dynamic, parent, false);
            TextView tvCouponDescribe = view.findViewById(R.id.tv_coupon_describe);
            tvCouponDescribe.setText(data.getCouponDescribe());
            parent.addView(view);
            count++;
        }
    }

    /**
     * Menu taps go to onMenuItemClick, and the navigation icon closes the page.
     */
    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Flag values for the adapter tabs are 0 for all, 1 for new, 2 for hot and 3 for wholesale.
     * The selected tab's text and underline get the highlight colour and the rest turn black
     * before the grid is redrawn.
     */
    @OnClick({R.id.rela_head, R.id.rl_favorite, R.id.tx_all_supplier_product, R.id.ll_category, R.id.rl_chat, R.id.rl_mail, R.id.rl_about, R.id.rl_new, R.id.rl_hot, R.id.all, R.id.fl_coupons_dynamic, R.id.img_category_supplier, R.id.rl_wholesale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_head:
                toAboutSupplierActivity();
                break;
            case R.id.tx_all_supplier_product:
                toAllSupplierItems();
                break;
            case R.id.rl_favorite:
                dealCollection();
                break;
            case R.id.img_category_supplier:
                toCategoryActivity();
                break;
            case R.id.rl_chat:
                toChatActivity();
                break;
            case R.id.rl_mail:
                toMailActivity();
                break;
            case R.id.rl_about:
                toAboutSupplierActivity();
                break;
            // Switching the flag only changes what the adapter shows; the data is not reloaded, so
            // the wholesale tab shows whatever map produced earlier.
            case R.id.rl_new:
                supplierDetailAdapter.setFlag(1);
                txAll.setTextColor(Color.parseColor("#000000"));
                viewAll.setBackgroundColor(Color.parseColor("#000000"));
                txNew.setTextColor(Color.parseColor("#ff9b00"));
                viewNew.setBackgroundColor(Color.parseColor("#ff9b00"));
                txHot.setTextColor(Color.parseColor("#000000"));
                viewHot.setBackgroundColor(Color.parseColor("#000000"));
                txWholesale.setTextColor(Color.parseColor("#000000"));
                viewWholesale.setBackgroundColor(Color.parseColor("#000000"));
                supplierDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_hot:
                supplierDetailAdapter.setFlag(2);
                txAll.setTextColor(Color.parseColor("#000000"));
                viewAll.setBackgroundColor(Color.parseColor("#000000"));
                txNew.setTextColor(Color.parseColor("#000000"));
                viewNew.setBackgroundColor(Color.parseColor("#000000"));
                txHot.setTextColor(Color.parseColor("#ff9b00"));
                viewHot.setBackgroundColor(Color.parseColor("#ff9b00"));
                txWholesale.setTextColor(Color.parseColor("#000000"));
                viewWholesale.setBackgroundColor(Color.parseColor("#000000"));
                supplierDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.all:
                supplierDetailAdapter.setFlag(0);
                txAll.setTextColor(Color.parseColor("#ff9b00"));
                viewAll.setBackgroundColor(Color.parseColor("#ff9b00"));
                txNew.setTextColor(Color.parseColor("#000000"));
                viewNew.setBackgroundColor(Color.parseColor("#000000"));
                txHot.setTextColor(Color.parseColor("#000000"));
                viewHot.setBackgroundColor(Color.parseColor("#000000"));
                txWholesale.setTextColor(Color.parseColor("#000000"));
                viewWholesale.setBackgroundColor(Color.parseColor("#000000"));
                supplierDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.fl_coupons_dynamic:
                showCouponsPop();
                break;
            // The wholesale tab shows the rows that map converted from the wholesale list, which
            // may still be empty if that request has not answered.
            case R.id.rl_wholesale:
                supplierDetailAdapter.setFlag(3);
                txAll.setTextColor(Color.parseColor("#000000"));
                viewAll.setBackgroundColor(Color.parseColor("#000000"));
                txNew.setTextColor(Color.parseColor("#000000"));
                viewNew.setBackgroundColor(Color.parseColor("#000000"));
                txHot.setTextColor(Color.parseColor("#000000"));
                viewHot.setBackgroundColor(Color.parseColor("#000000"));
                txWholesale.setTextColor(Color.parseColor("#ff9b00"));
                viewWholesale.setBackgroundColor(Color.parseColor("#ff9b00"));
                supplierDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The popup gets its data once, when it is first built; later taps reuse the same window. The
     * background is dimmed to half opacity before the popup is shown beside the root view.
     */
    private void showCouponsPop() {
        if (babyPopWindowCoupons == null) {
            // The coupon list is serialised with Gson and re-parsed into a fastjson JSONArray, the
            // form BabyPopWindow takes.
            JSONArray jsonArray = JSONArray.parseArray(new Gson().toJson(supplierDetailBeen.getCouponList()));
            babyPopWindowCoupons = new BabyPopWindow(this, getLayoutInflater(), mRootView, jsonArray);
        }
        changeWindowAlpha(0.5f);
        babyPopWindowCoupons.showAsRight(mRootView);
    }

    /**
     * Opens the supplier's category screen with the same normalised supplierId.
     */
    private void toCategoryActivity() {
        Intent intent = new Intent(this, SupplierCategoryActivity.class);
        intent.putExtra("supplierId", supplierId);
        startActivity(intent);
    }

    /**
     * The local favourite list decides whether a tap adds or removes the favourite; the server
     * answer then updates both the icon and that list.
     */
    public void dealCollection() {
        if (!isFavorite()) {
            commitCollectionInfo();
        } else {
            deleteCollection();
        }
    }

    /**
     * Returns false whenever no user is logged in. Otherwise it returns true when the stored
     * "company" string lists supplierId as one of its comma-separated entries.
     */
    @Override
    public boolean isFavorite() {
        if (CommonConstants.getUserInfoBean() == null) return false;
        // Wrapping both sides in commas matches whole entries only: with "12,345" stored,
        // supplierId "34" looks for ",34," in ",12,345," and finds nothing.
        if (("," + mPresenter.getSharedPreferences().getString("company", "") + ",").contains("," + supplierId + ",")) {
            return true;
        }
        return false;
    }

    /**
     * GoodlistTag 5 with GoodlistTagId set to the supplier id opens the full goods list for this
     * supplier.
     */
    public void toAllSupplierItems() {
        Intent intent = new Intent(this, GoodlistActivity.class);
        intent.putExtra("GoodlistTag", 5);
        intent.putExtra("GoodlistTagId", supplierId + "");
        // Flag 0 maps to "ALL" and 1 to "NEW"; any other flag, including 3 for wholesale, maps to
        // "HOT".
        intent.putExtra("SupplierTagName",
                supplierDetailAdapter.getFlag() == 0 ? "ALL"
                        : (supplierDetailAdapter.getFlag() == 1 ? "NEW" : "HOT"));
        startActivity(intent);
    }

    /**
     * Passes the verified flag that updateView computed, which is still false if the detail has
     * not loaded.
     */
    public void toAboutSupplierActivity() {
        Intent intent = new Intent(this, AboutSupplierActivity.class);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("isVerfied", isVerfied);
        startActivity(intent);
    }

    /**
     * Opens the contact form for this supplier, sending supplierId as both the user name and the
     * id with an empty company name; it requires a logged-in user.
     */
    public void toMailActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        Intent intent = new Intent(this, SimpleContactSupplierActivity.class);
        intent.putExtra("supplierUserName", supplierId);
        intent.putExtra("companyName", "");
        intent.putExtra("supplierId", "" + supplierId);
        startActivity(intent);
    }

    /**
     * Shared by every login-gated action. It starts LoginActivity and leaves this page open
     * underneath.
     */
    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Only code 1 updates the icon and stores the id locally. Code 0 with the message "Record
     * existed." only shows a toast, and any other result is silently ignored.
     */
    @Override
    public void updateCollection(BaseResultBean resultBean) {
        if (resultBean != null) {
            if (resultBean.getCode() == 1) {
                ToastUtils.show(getString(R.string.collect_success));
                img_favorite_supplier.setImageResource(R.drawable.toolbar_icon_favorite_pre);
                saveCollectionIds(supplierId, 0);
            } else if (resultBean.getCode() == 0 && resultBean.getMessage().equals("Record existed.")) {
                ToastUtils.show("There is record before.");
            }
        }
    }

    /**
     * flag 0 appends eshopId to the stored list and any other flag removes it. Each change is
     * written synchronously with commit.
     */
    public void saveCollectionIds(String eshopId, int flag) {
        SharedPreferences sp = mPresenter.getSharedPreferences();
        SharedPreferences.Editor edit = sp.edit();
        String goods = sp.getString("company", "");
        if (flag == 0) {
            // The first id is stored without a comma, so the list never starts with a separator.
            if (TextUtils.isEmpty(goods)) {
                edit.putString("company", eshopId);
                edit.commit();
            } else {
                edit.putString("company", goods + "," + eshopId);
                edit.commit();
            }
        } else {
            // Removal is skipped unless the id appears as a whole entry, using the same comma
            // padding as isFavorite.
            if (!TextUtils.isEmpty(goods) && ("," + goods + ",").contains("," + eshopId + ",")) {
                // Because the padded string has one extra leading comma, b is also the index where
                // the id starts in the unpadded goods string.
                int b = ("," + goods + ",").indexOf("," + eshopId + ",");
                // This branch covers an id that is the last entry: only the text before it is
                // kept.
                if (eshopId.length() + b >= goods.length()) {
                    edit.putString("company", goods.substring(0, b));
                    edit.commit();
                } else {
                    // Drops the id and its trailing comma: "12,34,56" with id "34" gives b = 3,
                    // which keeps "12," and joins it to "56" taken from index 6, giving "12,56".
                    edit.putString("company", goods.substring(0, b) + goods.substring(b + eshopId.length() + 1, goods.length()));
                    edit.commit();
                }
            }
        }
    }

    /**
     * A null result shows the failure toast. Code 1 resets the icon and removes the id locally,
     * and any other code is ignored.
     */
    @Override
    public void updateDeleteCollection(BaseResultBean resultBean) {

        if (resultBean != null) {
            if (resultBean.getCode() == 1) {
                ToastUtils.show(getString(R.string.goods_delete_sucsecc));
                img_favorite_supplier.setImageResource(R.drawable.navigationbar_icon_favorite_nor);
                saveCollectionIds(supplierId, 1);
            }
        } else
            ToastUtils.show(getString(R.string.discover_fragment_toast_uninstall_failure));

    }

    /**
     * The cart is available only to logged-in users; otherwise login opens instead.
     */
    public void toShopCartActivity() {
        if (CommonConstants.getUserInfoBean() == null) {
            toLoginActivity();
            return;
        }
        startActivity(new Intent(this, ShopCartActivity.class));

    }

    /**
     * Handles the add-to-cart event from the goods lists by opening the cart-entry screen for that
     * product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsMore(final MessageGoods messageGoods) {

        if (messageGoods.type == MessageGoods.GOODS_ADD_TO_CART) {//商品更多商品
            // Long.parseLong throws NumberFormatException if goodsId is not a plain integer
            // string.
            startActivity(ProductInfoForCartActivity.newStartInent(this, Long.parseLong(messageGoods.goodsId)));
        }

    }


    /**
     * 本页优惠券弹窗的 Get (type 1)：未登录先去登录，否则领取；其他页面弹窗的 Get 不理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCoupon(MessageCouponsOpt msgOpt) {
        // The coupon is claimed only if the event is type 1 and this page's popup is currently
        // showing; events sent while it is closed are ignored.
        if (msgOpt.type == 1 && babyPopWindowCoupons != null && babyPopWindowCoupons.isShowing()) {
            if (CommonConstants.getUserInfoBean() == null) {
                toLoginActivity();
                return;
            }
            mPresenter.getCoupon(msgOpt.couponId);
        }
    }

    /**
     * Converts each wholesale row into the grid's product entity, keeping the order. The wholesale
     * price becomes the goods price and stockNum becomes the stock.
     */
    public List<SupplierDetailBeen.ProductListEntity> map(List<WholesaleGoodListResultBean.DataListBean> wholesaleDataList) {
        List<SupplierDetailBeen.ProductListEntity> productList = new ArrayList<>();
        for (int i = 0; i < wholesaleDataList.size(); i++) {
            SupplierDetailBeen.ProductListEntity emptyProduct = new SupplierDetailBeen.ProductListEntity();
            WholesaleGoodListResultBean.DataListBean wholesaleProduct = wholesaleDataList.get(i);
            emptyProduct.setGoodsName(wholesaleProduct.getGoodsName());
            emptyProduct.setCoverUrl(wholesaleProduct.getCoverUrl());
            emptyProduct.setIsDiscount(wholesaleProduct.getIsDiscount());
            emptyProduct.setGoodsPrice(String.valueOf(wholesaleProduct.getWholesalePrice()));
            // An empty wholesale discount becomes 0. A non-numeric value would make
            // Integer.parseInt throw. The same number fills both the discount and
            // wholesaleDiscount fields.
            emptyProduct.setDiscount(Integer.parseInt(StringUtils.isEmpty(wholesaleProduct.getWholesaleDiscount()) ? "0" : wholesaleProduct.getWholesaleDiscount()));
            emptyProduct.setWholesaleDiscount(Integer.parseInt(StringUtils.isEmpty(wholesaleProduct.getWholesaleDiscount()) ? "0" : wholesaleProduct.getWholesaleDiscount()));
            // The goods id is turned into a string because the grid's product entity stores ids as
            // strings, matching what onItemGoodsClick passes on.
            emptyProduct.setGoodsId(String.valueOf(wholesaleProduct.getGoodsId()));
            emptyProduct.setGoodsStock(wholesaleProduct.getStockNum());
            productList.add(emptyProduct);
        }
        return productList;
    }
}
