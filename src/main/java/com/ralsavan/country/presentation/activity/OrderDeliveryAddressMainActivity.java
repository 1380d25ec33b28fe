package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.datasource.IAddressDataSource;
import com.ralsavan.country.domain.repository.impl.AddressReposityImpl;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.presentation.adapter.OrderHomeDeliveryAddressListAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * 收货地址管理：经AddressReposityImpl读取当前用户的收货地址，用OrderHomeDeliveryAddressListAdapter列出
 */
public class OrderDeliveryAddressMainActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    private final List<AddressListResultBean.AddressListBean> addresses = new ArrayList<>();
    private OrderHomeDeliveryAddressListAdapter adapter;

    public static Intent newHomeDeliveryManagementStartIntent(Context context) {
        return new Intent(context, OrderDeliveryAddressMainActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return OrderDeliveryAddressMainActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_delivery_address));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderHomeDeliveryAddressListAdapter(addresses);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        new AddressReposityImpl().getAddressList(user.getId(), new IAddressDataSource.OnGetAddressListData() {
            @Override
            public void onDataLoad(AddressListResultBean resultBean) {
                addresses.clear();
                if (resultBean != null && resultBean.getAddressList() != null) {
                    addresses.addAll(resultBean.getAddressList());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setText(R.string.no_data);
                tvEmpty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void noDataAvailable(Exception e) {
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
