/*
 * Shows recommended products page by page. For each page the PagedListActivity base asks for, it
 * calls GetProductUseCase with the recommend option. The outcome is reported back through
 * onPageLoaded or onPageFailed, and the base class handles displaying it.
 */
package com.ralsavan.country.presentation.activity;

import com.ralsavan.country.R;
import com.ralsavan.country.domain.usecase.GetProductUseCase;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;

/**
 * 推荐商品列表：经GetProductUseCase（OPTION_RECOMMEND_PRODUCTS，index为页码）分页读取，用ProductItemAdatper显示
 */
public class RecommendProductListActivity extends ProductItemListActivity {

    @Override
    protected String getListTitle() {
        return getString(R.string.screens_title_recommend);
    }

    @Override
    protected void requestPage(final int page) {
        GetProductUseCase.RequestValue requestValue = new GetProductUseCase.RequestValue();
        requestValue.option = GetProductUseCase.OPTION_RECOMMEND_PRODUCTS;
        // The page number is placed in index unchanged; the use case decides how it maps to the
        // server's paging.
        requestValue.index = page;
        UseCaseHandler.getInstance().execute(new GetProductUseCase(), requestValue, new UseCase.UseCaseCallback<GetProductUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(GetProductUseCase.ResponseValue response) {
                // The page number is echoed back with the items. A missing result bean is passed
                // on as a null list rather than causing an exception here.
                onPageLoaded(page, response.recommendProductsResultBean == null ? null : response.recommendProductsResultBean.getRecommendProducts());
            }

            @Override
            public void onError(Exception error) {
                // The error detail is dropped; the base class is told only that this page failed.
                onPageFailed();
            }
        });
    }
}
