/*
 * Loads the signed-in user's cart each time the screen comes to the foreground, by posting the
 * user id to the cart list method and parsing the reply into GoodsListResultModel2. showCart
 * copies the returned JSON rows into cartLines, rebuilds the string adapter from them and sums
 * quantity times price into the total line. cartLines is the state the handlers share: a row click
 * reads goodsId by list position, and the settle button joins every cartId, so it must stay in
 * step with the adapter rows. Missing or null JSON fields are read as an empty string or zero by
 * the two static helpers.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.GoodsListResultModel2;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 购物车：读取当前用户的购物车（cart/list），逐行显示商品名、数量和单价，并显示合计；点一行进入该商品详情，结算时进入下单确认
 */
public class ShopCartActivity extends BaseToolbarCompatActivity {
    private ListView lvCart;
    private TextView tvEmpty;
    private TextView tvTotal;
    /**
     * Raw cart rows as returned by the server. Index i matches adapter row i because showCart
     * fills both in the same loop.
     */
    private final List<JsonObject> cartLines = new ArrayList<>();
    /**
     * Holds only the formatted display strings. It is created empty in initView and refilled by
     * each showCart call.
     */
    private ArrayAdapter<String> adapter;


    @Override
    protected String getLoggerTag() {
        return ShopCartActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_shop_cart));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvCart = (ListView) findViewById(R.id.lv_list);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCart.setAdapter(adapter);
        // position indexes cartLines directly, which is valid because the adapter has exactly one
        // row per cart line. A row with no goodsId opens nothing.
        lvCart.setOnItemClickListener((parent, view, position, id) -> {
            String goodsId = jsonString(cartLines.get(position), "goodsId");
            if (!goodsId.isEmpty()) {
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
            }
        });
        // 结算购物车中的各行
        findViewById(R.id.btn_settle).setOnClickListener(v -> {
            // Every line contributes its cartId, and a line without one contributes an empty
            // string. For example, lines with cartId 5 and 9 are passed to the order screen as
            // "5,9". With an empty cart the button does nothing.
            List<String> cartIds = new ArrayList<>();
            for (JsonObject line : cartLines) {
                cartIds.add(jsonString(line, "cartId"));
            }
            if (!cartIds.isEmpty()) {
                startActivity(OrderMakeMainV2Activity.newCartOrderMakeIntent(this, TextUtils.join(",", cartIds)));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData refreshes the cart whenever the screen
        // returns to the foreground.
        loadCart();
    }

    private void loadCart() {
        UserInfoBean user = CommonConstants.getUserInfoBean();
        // With no logged-in user there is no id to send, so the screen opens login and closes
        // itself instead of making the request.
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.CART_LIST);
        httpCore.putBody("userId", user.getId());
        httpCore.doPost(new RequestCallback<GoodsListResultModel2>(new SingleResultParser<GoodsListResultModel2>() {
            @Override
            public GoodsListResultModel2 parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, GoodsListResultModel2.class);
            }
        }) {
            @Override
            public void onUISuccess(GoodsListResultModel2 result) {
                // A null result is passed on as a null list, which showCart treats as an empty
                // cart.
                showCart(result == null ? null : result.getDataList());
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // On failure only the network error text is shown; the current rows and total are
                // left as they were.
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showCart(List<JsonObject> lines) {
        // Clearing first makes a reload replace the rows instead of appending to them.
        cartLines.clear();
        if (lines != null) {
            cartLines.addAll(lines);
        }
        adapter.clear();
        double total = 0;
        for (JsonObject line : cartLines) {
            // Quantity is truncated to int before multiplying. For example, quantity 2 and price
            // 3.5 add 7.0 to the total, and a quantity of 2.9 counts as 2.
            int quantity = (int) jsonNumber(line, "goodsQuantity");
            double price = jsonNumber(line, "goodsPrice");
            total += quantity * price;
            adapter.add(getString(R.string.screens_cart_line, jsonString(line, "goodsName"), quantity,
                    StringUtils.numberFormat(String.valueOf(price))));
        }
        adapter.notifyDataSetChanged();
        // The text is reset to no_data on every load because an earlier failure may have left the
        // network error text in place.
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setVisibility(cartLines.isEmpty() ? View.VISIBLE : View.GONE);
        // When getCurrentUnit returns null, the total is shown with an empty unit prefix.
        tvTotal.setText(getString(R.string.screens_cart_total, getCurrentUnit() == null ? "" : getCurrentUnit(),
                StringUtils.numberFormat(String.valueOf(total))));
    }

    /**
     * A missing key or a JSON null both give "", which callers test with isEmpty.
     */
    private static String jsonString(JsonObject line, String key) {
        JsonElement element = line.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * A missing key, a JSON null or a non-numeric string all give 0, so a line with an unreadable
     * price adds nothing to the total.
     */
    private static double jsonNumber(JsonObject line, String key) {
        JsonElement element = line.get(key);
        try {
            return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
