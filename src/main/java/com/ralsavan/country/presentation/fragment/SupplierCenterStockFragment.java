/*
 * Shows the signed-in supplier's stock list and lets the user adjust it. A swipe refresh, or a tap
 * on one of the state pages, posts the user id to the stock-list endpoint and refills the shared
 * list that backs the adapter. The adapter calls back into onStockIn, which opens the stock-in
 * screen and reloads the list when that screen returns RESULT_OK. It also calls onStockOut, which
 * asks for a quantity and posts a negative adjustment. The list request and the adjust request
 * both go through one OkHttpCore instance, and a successful adjustment triggers a fresh list load.
 */
package com.ralsavan.country.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.StockListItemModel;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UrlUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.StockInActivity;
import com.ralsavan.country.presentation.adapter.StockListAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 供应商中心的“库存”页：列出当前供应商各仓库的商品库存；入库打开入库页，出库对某条库存做减少调整。
 */
public class SupplierCenterStockFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        StockListAdapter.OnOptionListener {

    /**
     * This layout and the four state pages below are swapped by showPage, so only one of them is
     * visible at a time.
     */
    @BindView(R.id.srl_stock)
    SwipeRefreshLayout srlStock;
    @BindView(R.id.rv_stock)
    RecyclerView rvStock;
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;

    /**
     * onActivityResult checks this code, so only results from the stock-in screen can trigger a
     * reload.
     */
    private static final int REQUEST_CODE_STOCK_IN = 1;

    /**
     * The adapter is handed this exact list and it is never reassigned. Every reload clears it and
     * refills it in place, then notifies the adapter.
     */
    private final List<StockListItemModel> dataList = new ArrayList<>();
    private StockListAdapter adapter;
    /**
     * The same instance builds both the list request and the adjust request. Each request
     * therefore calls reset and sets its URL, method and body again before posting.
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    public static SupplierCenterStockFragment newInstance() {
        SupplierCenterStockFragment fragment = new SupplierCenterStockFragment();
        // Attaches an empty arguments bundle, so getArguments() returns non-null even though
        // nothing is read from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_supplier_center_stock;
    }

    @Override
    protected String getLoggerTag() {
        return SupplierCenterStockFragment.class.getSimpleName();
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
        // The bound view fields are null until this runs, and every statement after it uses them.
        ButterKnife.bind(this, view);
        srlStock.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        srlStock.setOnRefreshListener(this);
        // Passing this fragment as the option listener routes the adapter's per-row stock-in and
        // stock-out actions to onStockIn and onStockOut.
        adapter = new StockListAdapter(dataList, this);
        rvStock.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStock.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the full-screen loading page only for the first load. Later swipe refreshes keep
        // the list on screen while the spinner runs.
        showPage(pageLoading);
        onRefresh();
    }

    /**
     * All three state pages act as retry buttons. A tap returns to the loading page and reloads
     * from scratch.
     */
    @OnClick({R.id.page_no_data, R.id.page_net_error_retry, R.id.page_server_error_retry})
    public void onClick(View view) {
        showPage(pageLoading);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Without a logged-in user there is no id to send, so no request is made. The list is
        // emptied and the no-data page is shown instead.
        if (CommonConstants.getUserInfoBean() == null) {
            srlStock.setRefreshing(false);
            dataList.clear();
            adapter.notifyDataSetChanged();
            showPage(pageNoData);
            return;
        }
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.STOCK_LIST_ALL));
        httpCore.putBody("userId", CommonConstants.getUserInfoBean().getId());
        httpCore.doPost(new RequestCallback<StockListResult>(new SingleResultParser<StockListResult>() {
            @Override
            public StockListResult parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, StockListResult.class);
            }
        }) {
            @Override
            public void onUISuccess(StockListResult result) {
                // The response can arrive after the fragment has been removed. Touching views or
                // showPage then is skipped.
                if (!isAdded()) {
                    return;
                }
                srlStock.setRefreshing(false);
                // Only code 1 counts as success. A null parse result or any other code shows the
                // server-error retry page, and the previous list stays in dataList.
                if (result == null || result.getCode() != 1) {
                    showPage(pageServerErrorRetry);
                    return;
                }
                dataList.clear();
                // A missing dataList in the JSON is treated as an empty result rather than an
                // error.
                if (result.dataList != null) {
                    dataList.addAll(result.dataList);
                }
                adapter.notifyDataSetChanged();
                // For example, zero rows shows the no-data page and three rows shows the list.
                showPage(dataList.isEmpty() ? pageNoData : srlStock);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                if (!isAdded()) {
                    return;
                }
                srlStock.setRefreshing(false);
                // A transport failure shows the network-error page, which retries through onClick.
                showPage(pageNetErrorRetry);
            }
        });
    }

    /**
     * Hides all five candidates first, then reveals the one passed in. Callers pass one of these
     * five views.
     */
    private void showPage(View page) {
        pageLoading.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        srlStock.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
    }

    //入库页按发货单入库, 回来后刷新库存
    @Override
    public void onStockIn(int position, StockListItemModel itemModel) {
        // The tapped row is not passed on; the stock-in screen is opened without any item data.
        startActivityForResult(StockInActivity.newStartIntent(getActivity()), REQUEST_CODE_STOCK_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled stock-in (any result other than RESULT_OK) leaves the list as it is.
        if (requestCode == REQUEST_CODE_STOCK_IN && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onStockOut(int position, StockListItemModel itemModel) {
        // Stock-out never sends a request directly. It always goes through the quantity dialog
        // first.
        showAdjustDialog(itemModel);
    }

    /**
     * 输入出库数量后提交调整（负数）；出库不能超过现有库存
     */
    private void showAdjustDialog(final StockListItemModel itemModel) {
        final EditText etNum = new EditText(getActivity());
        // Restricting input to digits keeps the minus sign out, so the typed value is a positive
        // count.
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setHint(R.string.supplier_center_stock_num_hint);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.supplier_center_stock_out)
                .setView(etNum)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Blank input, text that overflows int (for example "99999999999"), and zero
                    // all return silently. The dialog simply closes with no request sent.
                    String text = etNum.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    int num;
                    try {
                        num = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (num <= 0) {
                        return;
                    }
                    // For example, with a stock of 5, typing 7 shows the not-enough toast, while
                    // typing 3 calls adjustStock with -3.
                    if (num > itemModel.getStockNum()) {
                        ToastUtils.show(R.string.stock_not_enough);
                        return;
                    }
                    adjustStock(itemModel, -num);
                })
                .show();
    }

    /**
     * Posts the stock id and a signed delta to the adjust endpoint. Stock-out always sends a
     * negative delta from the dialog.
     */
    private void adjustStock(StockListItemModel itemModel, int adjustNum) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(UrlUtils.startWithSlash(InterfaceConstants.ToAfricaApiNames_B2C.STOCK_ADJUST));
        httpCore.putBody("stockId", itemModel.getId());
        httpCore.putBody("adjustNum", adjustNum);
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                // On success the whole list is reloaded through onRefresh instead of patching the
                // single row, so the shown count comes from the server.
                if (result != null && result.getCode() == 1) {
                    onRefresh();
                } else {
                    // A null parse result shows a fixed "Failed." text. Otherwise the server's
                    // message is shown.
                    ToastUtils.show(result == null ? "Failed." : StringUtils.getString(result.getMessage()));
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Unlike the list callbacks, these handlers do not check isAdded, and they only
                // show a toast.
                ToastUtils.show(R.string.error_network);
            }
        });
    }

    /**
     * warehouseStock/listAll 的返回
     */
    static class StockListResult extends BaseResultBean {
        /**
         * Gson fills this from the "dataList" field of the response, beside the code and message
         * inherited from BaseResultBean.
         */
        List<StockListItemModel> dataList;
    }
}
