/*
 * Lists the shops the signed-in user has marked as favorites. initView connects a RecyclerView to
 * an adapter that shares the favorites list. initData posts userId and type "eshop" through
 * OkHttpCore, parses "dataList" from the reply and refills that same list in the UI callback. A
 * user who is not signed in is sent to login, and this screen closes. One TextView serves as both
 * the empty message and the error message.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.FavoriteSupplierBeen;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.adapter.SupplierFavoriteShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


/**
 * 我收藏的供应商：读取当前用户收藏的店铺（favorite/myFavorites，类型eshop），用SupplierFavoriteShowAdapter显示
 */
public class FavoriteMendActivity extends BaseToolbarCompatActivity {
    private RecyclerView rvList;
    private TextView tvEmpty;
    /**
     * The adapter is given this same list, so it is changed in place and never replaced; a new
     * list would leave the adapter showing the old one.
     */
    private final List<FavoriteSupplierBeen> favorites = new ArrayList<>();
    private SupplierFavoriteShowAdapter adapter;


    @Override
    protected String getLoggerTag() {
        return FavoriteMendActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_goods_recycler_list;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_favorites));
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
        adapter = new SupplierFavoriteShowAdapter(this, favorites);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no user, login opens and this screen finishes, so it never shows without a user;
        // the return keeps the request from being built.
        UserInfoBean user = CommonConstants.getUserInfoBean();
        if (user == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        // The request is set up in a fixed order before doPost: reset, then the full URL, the
        // method name and two body fields.
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames.FAVORITE_LISTALL);
        httpCore.putBody("userId", user.getId());
        httpCore.putBody("type", "eshop");
        httpCore.doPost(new RequestCallback<List<FavoriteSupplierBeen>>(new SingleResultParser<List<FavoriteSupplierBeen>>() {
            @Override
            public List<FavoriteSupplierBeen> parseResult(String resultData) throws Exception {
                // 收藏列表在"dataList"中
                List<FavoriteSupplierBeen> list = new ArrayList<>();
                // A null root, a missing "dataList" or a non-array value all give an empty list
                // rather than an error; for example, {"dataList":{}} yields no items.
                JsonObject root = GsonUtils.fromJsonStringToJsonObject(resultData, JsonObject.class);
                if (root != null && root.has("dataList") && root.get("dataList").isJsonArray()) {
                    for (JsonElement element : root.getAsJsonArray("dataList")) {
                        // Each array element is turned back into a JSON string and parsed again as
                        // a FavoriteSupplierBeen.
                        list.add(GsonUtils.fromJsonStringToJsonObject(element.toString(), FavoriteSupplierBeen.class));
                    }
                }
                return list;
            }
        }) {
            @Override
            public void onUISuccess(List<FavoriteSupplierBeen> result) {
                // Cleared first so that a reload replaces the rows instead of adding to them; a
                // null result leaves the list empty.
                favorites.clear();
                if (result != null) {
                    favorites.addAll(result);
                }
                adapter.notifyDataSetChanged();
                // The text is set to no_data on every success because a failure may have left the
                // error text there; it shows only when the list is empty.
                tvEmpty.setText(R.string.no_data);
                tvEmpty.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // On failure the list keeps whatever it held before, and the error text shows
                // above it. On the first load that list is still empty.
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }
}
