/*
 * Shows the home page's selected products together with a count and a price total. initView binds
 * the views with ButterKnife and sets up a SelectedProductAdapter over the products list. initData
 * then fetches the products through GetProductUseCase with the selected option, replaces the list
 * and calls showSummary. showSummary toggles the no-data view and adds up each product's minimum
 * price, or its goods price when that is empty, into the amount label with the current unit.
 * onClick sends a cart tap to login or the shopping cart, and a done tap closes the page.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.domain.usecase.GetProductUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;

import java.util.ArrayList;
import java.util.List;


/**
 * 精选商品：经GetProductUseCase（OPTION_SELECTED_PRODUCTS）读取首页精选商品，用SelectedProductAdapter显示（商品和购物车点击由它经EventBus发给首页处理）；
 * 底部显示商品数和最低价合计，可去购物车或关闭。视图由SelectedProductsActivity_ViewBinding绑定
 */
public class SelectedProductsActivity extends BaseToolbarCompatActivity {
    /**
     * These package-private fields are filled by ButterKnife.bind in initView and stay null until
     * then.
     */
    RecyclerView rvProductsSelected;
    TextView ivGoodsNumber;
    TextView ivGoodsAmount;
    LinearLayout pageNoData;
    TextView tvSelectAdd;
    TextView tvDone;

    /**
     * The same list instance is given to the adapter and refilled in place, so the adapter and
     * showSummary always read the same items.
     */
    private final List<ProductItemBean> products = new ArrayList<>();
    private SelectedProductAdapter adapter;


    @Override
    protected String getLoggerTag() {
        return SelectedProductsActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_selected_products;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_selected_products));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        rvProductsSelected.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedProductAdapter(products, null);
        rvProductsSelected.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        GetProductUseCase.RequestValue requestValue = new GetProductUseCase.RequestValue();
        requestValue.option = GetProductUseCase.OPTION_SELECTED_PRODUCTS;
        UseCaseHandler.getInstance().execute(new GetProductUseCase(), requestValue, new UseCase.UseCaseCallback<GetProductUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(GetProductUseCase.ResponseValue response) {
                products.clear();
                if (response.selectProductsResultBean != null && response.selectProductsResultBean.getSelectedProducts() != null) {
                    products.addAll(response.selectProductsResultBean.getSelectedProducts());
                }
                // The list is passed to the adapter again after refilling, even though it is the
                // same instance given at construction.
                adapter.setSelectedProductsBeanList(products);
                adapter.notifyDataSetChanged();
                showSummary();
            }

            @Override
            public void onError(Exception error) {
                // On error the list and the summary labels keep their previous state; only the
                // no-data view is shown.
                pageNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showSummary() {
        // An empty list shows the no-data view, and the labels below still update, to 0 items and
        // a 0 amount.
        pageNoData.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        double amount = 0;
        for (ProductItemBean product : products) {
            // The minimum price takes priority. For example, minPrice "" and goodsPrice "12.5"
            // adds 12.5, and when both are empty the product adds 0.
            String price = TextUtils.isEmpty(product.getMinPrice()) ? product.getGoodsPrice() : product.getMinPrice();
            try {
                // A price that cannot be parsed is logged and skipped, so the total covers only
                // numeric prices. For example, prices "abc" and "3" give 3.0.
                amount += TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
            } catch (NumberFormatException e) {
                mLog.d("price not a number : " + price);
            }
        }
        ivGoodsNumber.setText(getString(R.string.screens_goods_number, products.size()));
        // A null unit is shown as an empty string. The amount goes through String.valueOf before
        // numberFormat, so 15.5 arrives as "15.5".
        ivGoodsAmount.setText(getString(R.string.screens_goods_amount, getCurrentUnit() == null ? "" : getCurrentUnit(),
                StringUtils.numberFormat(String.valueOf(amount))));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_add:
                // The cart needs a signed-in user. Without one, the login screen opens and this
                // page stays open.
                if (CommonConstants.getUserInfoBean() == null) {
                    startActivity(LoginActivity.getStartIntent(this));
                } else {
                    startActivity(new Intent(this, ShopCartActivity.class));
                }
                break;
            case R.id.tv_done:
                // Done only closes the page; no result is returned.
                finish();
                break;
        }
    }
}
