/*
 * Lists a supplier's pickup places and returns the one the user taps. The supplier id comes from
 * newStartIntent, and OrderPickupPlaceAddressListPresenter loads the places and handles the
 * province and city filters. It calls back into showProvinceSelectDialog, showCitySelectDialog and
 * updateAddressFilter. The places list and the ArrayAdapter rows are always rebuilt together, so a
 * clicked row index picks the matching bean. That bean is returned through setResult under
 * KEY_PICKUP_PLACE. A single tvState line shows loading, empty and error states.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.OrderPickupPlaceAddressListContract;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presenter.OrderPickupPlaceAddressListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提点列表：列出供应商的自提点，可按省份、城市筛选（OrderPickupPlaceAddressListPresenter）；点选的自提点作为结果（KEY_PICKUP_PLACE）回传
 */
public class OrderPickupPlaceAddressListActivity extends BaseToolbarCompatActivity<OrderPickupPlaceAddressListPresenter>
        implements OrderPickupPlaceAddressListContract.View {
    private static final String KEY_SUPPLIER_USER_ID = "supplierUserId";
    /**
     * Public so the caller can read the chosen place from the result intent with the same key.
     */
    public static final String KEY_PICKUP_PLACE = "pickupPlace";

    private TextView tvSelectProvince;
    private TextView tvSelectCity;
    private TextView tvState;
    /**
     * Holds the beans in the same order as the adapter's text rows, so a clicked position indexes
     * straight into it.
     */
    private final List<PickupAddressListResultBean.PickupPlaceBean> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static Intent newStartIntent(Context context, long supplierUserId) {
        Intent intent = new Intent(context, OrderPickupPlaceAddressListActivity.class);
        intent.putExtra(KEY_SUPPLIER_USER_ID, supplierUserId);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderPickupPlaceAddressListActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_pickup_place_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.order_pickup_title));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvSelectProvince = (TextView) findViewById(R.id.tv_select_province);
        tvSelectCity = (TextView) findViewById(R.id.tv_select_city);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvSelectProvince.setOnClickListener(v -> mPresenter.selectProvince());
        tvSelectCity.setOnClickListener(v -> mPresenter.selecCity());
        ListView lvPlaces = (ListView) findViewById(R.id.lv_pickup_places);
        // The adapter starts empty and is refilled from places by updateAddressFilter.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvPlaces.setAdapter(adapter);
        lvPlaces.setOnItemClickListener((parent, view, position, id) -> {
            // Returns the bean at the clicked position as RESULT_OK and closes. This relies on
            // places and the adapter rows having the same order.
            setResult(RESULT_OK, new Intent().putExtra(KEY_PICKUP_PLACE, places.get(position)));
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.getDefaultInfo();
    }

    @Override
    public void initPresenter(OrderPickupPlaceAddressListPresenter presenter) {
        mPresenter = new OrderPickupPlaceAddressListPresenter(this, this);
    }

    @Override
    public long getSupplierUserId() {
        // 0 when the intent has no supplier id.
        return getIntent().getLongExtra(KEY_SUPPLIER_USER_ID, 0);
    }

    @Override
    public void onGetPickPlaceAddressListSuccess(PickupAddressListResultBean pickupAddressListResultBean) {
        // The argument is not used; initAddressListData reads the list from the presenter's
        // pickupAddressListResultBean field instead.
        initAddressListData();
    }

    @Override
    public void showProvinceSelectDialog(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        showRegionDialog(parseMultiCountryRegionBean.getDataList());
    }

    @Override
    public void showCitySelectDialog(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        showRegionDialog(parseMultiCountryRegionBean.getDataList());
    }

    /**
     * Province and city dialogs share this builder. The item labels are the English region names,
     * and the tapped index maps back into the same regions list, so the presenter receives the
     * CountryRegionBean itself.
     */
    private void showRegionDialog(final List<CountryRegionBean> regions) {
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = regions.get(i).getRegionNameEn();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> mPresenter.onRegionItemSelected(regions.get(which)))
                .show();
    }

    @Override
    public TextView getTvSelectProvince() {
        return tvSelectProvince;
    }

    @Override
    public TextView getTvSelectCity() {
        return tvSelectCity;
    }

    @Override
    public void initAddressListData() {
        updateAddressFilter(mPresenter.pickupAddressListResultBean.getPickupPlaceList());
    }

    @Override
    public void updateAddressFilter(List<PickupAddressListResultBean.PickupPlaceBean> pickupPlaceList) {
        // A null list clears the screen the same way an empty one does.
        places.clear();
        if (pickupPlaceList != null) {
            places.addAll(pickupPlaceList);
        }
        adapter.clear();
        for (PickupAddressListResultBean.PickupPlaceBean place : places) {
            // Each row shows the place name and its address on two lines.
            adapter.add(place.getPickupPlaceName() + "\n" + place.getAddress());
        }
        // The no-data text is set every time but is only visible when no place remains, so it also
        // covers a filter that matches nothing.
        tvState.setText(R.string.no_data);
        tvState.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideAllStatePage() {
        tvState.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        showState(R.string.loading);
    }

    @Override
    public void showNoDataPage() {
        showState(R.string.no_data);
    }

    @Override
    public void showNetErrorPage() {
        showState(R.string.error_network);
    }

    @Override
    public void showServerErrorPage() {
        showState(R.string.error_server);
    }

    @Override
    public void showDataPage() {
        hideAllStatePage();
    }

    /**
     * Shared by the loading, no-data and error states: set the text, then reveal the line.
     */
    private void showState(int text) {
        tvState.setText(text);
        tvState.setVisibility(View.VISIBLE);
    }
}
