/*
 * Lists, by goods name, the flash-sale goods the user set reminders for, and opens product detail
 * for a tapped row. The presenter is built in initPresenter, started and refreshed in initData,
 * and destroyed in onDestroy; it reports back through the FlashNoticeContact.View methods. Rows
 * come from two parallel lists: items holds the data and the ArrayAdapter holds one name per item
 * in the same order. A click position therefore indexes both lists. One TextView shows the
 * loading, empty and error states.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.FlashNoticeContact;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.datasource.local.local.impl.FlashNoticeDaoImpl;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presenter.FlashNoticeActivityPresenter;

import java.util.ArrayList;
import java.util.List;


/**
 * 已设提醒的限时抢购：FlashNoticeActivityPresenter从本地提醒表读出当前用户设过提醒的抢购商品，点一行进入商品详情
 */
public class FlashNoticeActivity extends BaseToolbarCompatActivity<FlashNoticeActivityPresenter> implements FlashNoticeContact.View {
    private ListView lvNotice;
    private TextView tvEmpty;
    /**
     * This list must keep the same length and order as the adapter's strings, because clicks look
     * items up by adapter position.
     */
    private final List<BaseAdapterItem> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;


    @Override
    protected String getLoggerTag() {
        return FlashNoticeActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_flash_notice));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvNotice = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        // The adapter starts empty; notifyList fills it from items.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvNotice.setAdapter(adapter);
        lvNotice.setOnItemClickListener((parent, view, position, id) -> {
            BaseAdapterItem item = items.get(position);
            // A row that is not a FlashNoticeItem, or has no rushBuyRule, does nothing when
            // tapped.
            if (item instanceof FlashNoticeDaoImpl.FlashNoticeItem && ((FlashNoticeDaoImpl.FlashNoticeItem) item).rushBuyRule != null) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                // goodsId goes out as a String built by concatenation; for example, goods id 42
                // becomes "42".
                intent.putExtra("goodsId", "" + ((FlashNoticeDaoImpl.FlashNoticeItem) item).rushBuyRule.getGoodsId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onCreate is called before onRefresh. Both rely on initPresenter having set mPresenter
        // before this runs.
        mPresenter.onCreate();
        mPresenter.onRefresh();
    }

    @Override
    public void initPresenter(FlashNoticeActivityPresenter presenter) {
        // The presenter passed in is ignored; a new one is built, with this activity given as both
        // arguments.
        mPresenter = new FlashNoticeActivityPresenter(this, this);
    }

    @Override
    public void refreshOrderListSuccess(List<BaseAdapterItem> datas) {
        // Replaces the contents instead of adding to them; a null list leaves no rows.
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        notifyList();
    }

    @Override
    public void notifyList() {
        adapter.clear();
        for (BaseAdapterItem item : items) {
            // An item without a rule still gets a row, with an empty name, so that adapter
            // positions stay aligned with items.
            String name = "";
            if (item instanceof FlashNoticeDaoImpl.FlashNoticeItem && ((FlashNoticeDaoImpl.FlashNoticeItem) item).rushBuyRule != null) {
                name = StringUtils.getString(((FlashNoticeDaoImpl.FlashNoticeItem) item).rushBuyRule.getGoodsName());
            }
            adapter.add(name);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the base class tears down the activity.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void hideAllStatePage() {
        // hideAllStatePage and showDataPage do the same thing here: both just hide the message
        // view.
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        tvEmpty.setText(R.string.loading);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        tvEmpty.setText(R.string.error_network);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        tvEmpty.setText(R.string.error_server);
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        tvEmpty.setVisibility(View.GONE);
    }
}
