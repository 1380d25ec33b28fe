/*
 * Supplies the shared list adapter and click handling for paged product lists. Each page of
 * ProductItemBean items from the PagedListActivity base is shown by a ProductItemAdatper, and
 * tapping an item opens the product detail screen by goods id. onCreditCheck sends a credit-sale
 * tap to the login screen or the credit limit screen, depending on whether CommonConstants holds a
 * user.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.presentation.adapter.ProductItemAdatper;

import java.util.List;

/**
 * 分页显示商品的列表页的共同部分：默认用ProductItemAdatper显示，点商品进入商品详情。
 * 子类给出标题和每一页的读取（读完调用onPageLoaded或onPageFailed）。
 */
public abstract class ProductItemListActivity extends PagedListActivity<ProductItemBean> {

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<ProductItemBean> dataList) {
        // The click lambda ignores the position argument, so only the clicked bean reaches
        // toProductDetail.
        return new ProductItemAdatper(dataList, (productItemBean, position) -> toProductDetail(productItemBean), this);
    }

    protected void toProductDetail(ProductItemBean item) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Only the goods id is passed, under the "goodsId" extra; the bean itself is not sent to
        // the detail screen.
        intent.putExtra("goodsId", item.getGoodsId());
        startActivity(intent);
    }

    /**
     * 商品上"赊销"说明的点击：已登录时打开信用额度页，否则先登录
     */
    public void onCreditCheck() {
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
        } else {
            startActivity(CreditLimitsActivity.newStartIntent(this));
        }
    }
}
