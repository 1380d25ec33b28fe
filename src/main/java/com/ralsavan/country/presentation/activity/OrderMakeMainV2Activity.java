package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.common.OrderStatusType;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.OrderFastMakeParamModel;
import com.ralsavan.country.domain.repository.impl.OrderReposity;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;


/**
 * 立即购买的下单确认：先按newFastOrderMakeIntent传入的参数读取下单信息（OrderReposity），确认后以同样的参数提交订单（order/addOrder），
 * 成功后进入待付款订单列表
 */
public class OrderMakeMainV2Activity extends BaseToolbarCompatActivity {
    private static final String KEY_PARAM_MODEL = "paramModel";

    private TextView tvInfo;
    private Button btnPlaceOrder;

    public static Intent newFastOrderMakeIntent(Context context, OrderFastMakeParamModel paramModel) {
        Intent intent = new Intent(context, OrderMakeMainV2Activity.class);
        intent.putExtra(KEY_PARAM_MODEL, paramModel);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderMakeMainV2Activity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_simple_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_confirm_order));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvInfo = (TextView) findViewById(R.id.tv_info);
        btnPlaceOrder = (Button) findViewById(R.id.btn_action);
        btnPlaceOrder.setText(R.string.screens_place_order);
        btnPlaceOrder.setOnClickListener(v -> placeOrder());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        OrderFastMakeParamModel paramModel = getIntent().getParcelableExtra(KEY_PARAM_MODEL);
        if (paramModel == null) {
            finish();
            return;
        }
        tvInfo.setText(R.string.loading);
        mSubscriptions.add(new OrderReposity().getOrderFastMakeInfo(paramModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getCode() == 1) {
                        tvInfo.setText(R.string.screens_confirm_order_info);
                        btnPlaceOrder.setVisibility(View.VISIBLE);
                    } else {
                        tvInfo.setText(result == null || result.getMessage() == null ? getString(R.string.error_server) : result.getMessage());
                    }
                }, error -> tvInfo.setText(R.string.error_network)));
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void placeOrder() {
        OrderFastMakeParamModel paramModel = getIntent().getParcelableExtra(KEY_PARAM_MODEL);
        btnPlaceOrder.setEnabled(false);
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ORDER_MAKE_ORDER);
        // 提交与读取下单信息相同的参数
        JsonObject params = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(paramModel), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                if (result != null && result.getCode() == 1) {
                    startActivity(OrderMGActivity.newStartIntentOrderStatus(OrderMakeMainV2Activity.this, OrderStatusType.PENDING_PAYMENT));
                    finish();
                } else {
                    btnPlaceOrder.setEnabled(true);
                    ToastUtils.show(result == null || result.getMessage() == null ? getString(R.string.screens_place_order_failed) : result.getMessage());
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                btnPlaceOrder.setEnabled(true);
                ToastUtils.show(getString(R.string.screens_place_order_failed));
            }
        });
    }
}
