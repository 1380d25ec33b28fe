package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsavan.country.R;
import com.ralsavan.country.common.FlashSaleType;
import com.ralsavan.country.data.bean.model.RushBuyBean;
import com.ralsavan.country.data.bean.model.RushBuyProductListResultBean;
import com.ralsavan.country.domain.repository.impl.GoodsListReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.adapter.ZyFlashSaleAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


/**
 * 限时抢购：上方页签是各场抢购（GoodsListReposityImpl.getFlashSales，类型1即"立即购买"列表时只读进行中的场次，否则读全部场次），
 * 下方用ZyFlashSaleAdapter列出所选场次的商品；传入的抢购条目id所在场次默认选中（找不到时选第一场）
 */
public class FlashSaleActivity extends BaseToolbarCompatActivity {
    private static final String KEY_FLASH_TYPE = "flashType";
    private static final String KEY_FLASH_SALE_ID = "flashSaleId";

    private TabLayout tlSessions;
    private RecyclerView rvList;
    private TextView tvEmpty;
    private ZyFlashSaleAdapter adapter;
    private final GoodsListReposityImpl reposity = new GoodsListReposityImpl();

    public static Intent newStartIntent(Context context, int flashType, long flashSaleId) {
        Intent intent = new Intent(context, FlashSaleActivity.class);
        intent.putExtra(KEY_FLASH_TYPE, flashType);
        intent.putExtra(KEY_FLASH_SALE_ID, flashSaleId);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return FlashSaleActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_flash_sale));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tlSessions = (TabLayout) findViewById(R.id.tl_sessions);
        tlSessions.setTabMode(TabLayout.MODE_SCROLLABLE);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZyFlashSaleAdapter((view, datas, position) -> {
            if (position >= 0 && position < datas.size()) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("goodsId", "" + datas.get(position).getGoodsId());
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);
        tlSessions.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadSessionGoods((Long) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int flashType = getIntent().getIntExtra(KEY_FLASH_TYPE, 0);
        mSubscriptions.add(reposity.getFlashSales(1, 20, flashType == 1 ? FlashSaleType.ONGOING.toString() : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showSessions(result == null ? null : result.getRushBuys()), error -> showMessage(R.string.error_network)));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showSessions(List<RushBuyBean> sessions) {
        if (sessions == null || sessions.isEmpty()) {
            showMessage(R.string.no_data);
            return;
        }
        long flashSaleId = getIntent().getLongExtra(KEY_FLASH_SALE_ID, 0);
        int selected = 0;
        for (int i = 0; i < sessions.size(); i++) {
            if (sessions.get(i).getId() != null && sessions.get(i).getId() == flashSaleId) {
                selected = i;
            }
        }
        for (int i = 0; i < sessions.size(); i++) {
            tlSessions.addTab(tlSessions.newTab().setText(StringUtils.getString(sessions.get(i).getActivityName()))
                    .setTag(sessions.get(i).getId()), i == selected);
        }
    }

    private void loadSessionGoods(Long rushBuyId) {
        adapter.setDatas(new ArrayList<RushBuyProductListResultBean.RushBuyRulesBean>());
        adapter.notifyDataSetChanged();
        mSubscriptions.add(reposity.getFlashSalesList(rushBuyId, 1, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<RushBuyProductListResultBean.RushBuyRulesBean> goods = result == null || result.getRushBuyRules() == null
                            ? new ArrayList<RushBuyProductListResultBean.RushBuyRulesBean>() : result.getRushBuyRules();
                    adapter.setDatas(goods);
                    adapter.notifyDataSetChanged();
                    tvEmpty.setText(R.string.no_data);
                    tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> showMessage(R.string.error_network)));
    }

    private void showMessage(int resId) {
        tvEmpty.setText(resId);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
