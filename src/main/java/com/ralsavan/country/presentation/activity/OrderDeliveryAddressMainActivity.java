/*
 * Manages the signed-in user's delivery addresses and doubles as an address picker. initData loads
 * the list through AddressReposityImpl into the addresses list the adapter shows, and every change
 * reruns it. Set-default and confirmed delete go through changeAddress and submit. Add and edit
 * open OrderDeliveryAddressEditActivity for a result and reload on RESULT_OK. Tapping an address
 * returns it as JSON under KEY_ADDRESS with RESULT_OK and closes the screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.datasource.IAddressDataSource;
import com.ralsavan.country.domain.repository.impl.AddressReposityImpl;
import com.ralsavan.country.domain.usecase.AddressUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ResourceUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.OrderHomeDeliveryAddressListAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * 收货地址管理：经AddressReposityImpl读取当前用户的收货地址，用OrderHomeDeliveryAddressListAdapter列出；
 * 设为默认、删除（确认后）经AddressUseCase提交后重新读取，新增、修改在OrderDeliveryAddressEditActivity中，保存后重新读取；
 * 点选一个地址时以JSON（KEY_ADDRESS）回传给打开它的页面
 */
public class OrderDeliveryAddressMainActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * Shared with the adapter by reference, so it is refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<AddressListResultBean.AddressListBean> addresses = new ArrayList<>();
    private OrderHomeDeliveryAddressListAdapter adapter;
    /**
     * Public so callers can read the picked address from the result intent.
     */
    public static final String KEY_ADDRESS = "address";
    /**
     * Used for both add and edit. onActivityResult does not need to tell them apart, because both
     * end in a reload.
     */
    private static final int REQUEST_EDIT = 1;

    public static Intent newHomeDeliveryManagementStartIntent(Context context) {
        return new Intent(context, OrderDeliveryAddressMainActivity.class);
    }

    @Override
    protected String getLoggerTag() {
        return OrderDeliveryAddressMainActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_delivery_address;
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
        // Passing null opens the editor in add mode.
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivityForResult(OrderDeliveryAddressEditActivity.newStartIntent(this, null), REQUEST_EDIT));
        adapter.setOptionListener(new OrderHomeDeliveryAddressListAdapter.OnOptionListener() {
            @Override
            public void onItemSetDefault(AddressListResultBean.AddressListBean addressBean, int position) {
                changeAddress(AddressUseCase.OPTION_ADDRESS_SET_DEFAULT, addressBean);
            }

            @Override
            public void onItemClicked(AddressListResultBean.AddressListBean addressBean, int position) {
                // The result is the whole address as JSON for the caller to decode, and the screen
                // closes right after.
                setResult(RESULT_OK, new Intent().putExtra(KEY_ADDRESS, GsonUtils.fromJsonObjectToJsonString(addressBean)));
                finish();
            }

            @Override
            public void onItemEdit(AddressListResultBean.AddressListBean addressBean, int position) {
                startActivityForResult(OrderDeliveryAddressEditActivity.newStartIntent(OrderDeliveryAddressMainActivity.this, addressBean), REQUEST_EDIT);
            }

            @Override
            public void onItemDelete(AddressListResultBean.AddressListBean addressBean, int position) {
                // Deletion needs confirmation. Cancel does nothing, and OK runs the delete
                // followed by a reload.
                new AlertDialog.Builder(OrderDeliveryAddressMainActivity.this)
                        .setMessage(R.string.order_address_confirm_delete)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> changeAddress(AddressUseCase.OPTION_ADDRESS_DELETE, addressBean))
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save reloads; a cancelled edit leaves the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // initData ignores its Bundle, so null is passed just to rerun the load.
            initData(null);
        }
    }

    /**
     * 设为默认或删除，成功后重新读取列表
     */
    private void changeAddress(int option, AddressListResultBean.AddressListBean addressBean) {
        AddressUseCase.RequestValue requestValue = new AddressUseCase.RequestValue();
        requestValue.option = option;
        // Set-default and delete need only the address id and the user id; the other RequestValue
        // fields stay unset.
        requestValue.id = addressBean.getId();
        requestValue.userId = CommonConstants.getUserInfoBean().getId();
        submit(requestValue, R.string.error_network, () -> initData(null));
    }

    /**
     * 经AddressUseCase提交地址的修改（设为默认、删除、新增、编辑），成功后执行onDone；服务端拒绝时提示其原因，出错时提示errorId
     */
    static void submit(AddressUseCase.RequestValue requestValue, int errorId, Runnable onDone) {
        // Package-visible so the edit screen can share it. Runs AddressUseCase through the shared
        // UseCaseHandler, and the pre and post hooks do nothing.
        UseCaseHandler.getInstance().execute(new AddressUseCase(), requestValue, new UseCase.UseCaseCallback<AddressUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(AddressUseCase.ResponseValue response) {
                BaseResultBean result = response.getBaseResultBean();
                // Code 1 means accepted; any other code, or a missing result body, counts as
                // refused. For example, a reply with code 0 and message "x" shows the toast "x"
                // and skips onDone. A null message falls back to error_server.
                if (result != null && result.getCode() == 1) {
                    onDone.run();
                } else {
                    ToastUtils.show(result == null || result.getMessage() == null ? ResourceUtils.getString(R.string.error_server) : result.getMessage());
                }
            }

            @Override
            public void onError(Exception error) {
                // Errors show the caller's message id: error_network for list changes and
                // screens_save_failed for the editor.
                ToastUtils.show(errorId);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing user sends the screen to login and closes it, so no request is made without a
        // user id.
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        new AddressReposityImpl().getAddressList(user.getId(), new IAddressDataSource.OnGetAddressListData() {
            @Override
            public void onDataLoad(AddressListResultBean resultBean) {
                // Clearing first makes a reload replace the rows rather than append to them. A
                // null result or list leaves the list empty and shows no_data.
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
                // On failure, the previously loaded rows are kept and the label switches to the
                // network error.
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
