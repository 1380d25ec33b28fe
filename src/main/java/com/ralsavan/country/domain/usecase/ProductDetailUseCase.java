/*
 * Use case whose executeUsecase body is empty, so executing it sends no request and invokes no
 * callback.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.framework.usecase.UseCase;

/**
 * 商品详情用例。AMP商品详情页的presenter持有它，但目前不执行任何请求，所以没有可选的option。
 */
public class ProductDetailUseCase extends UseCase<UseCase.RequestValue, UseCase.ResponseValue> {

    @Override
    protected void executeUsecase(RequestValue requestValue) {
    }
}
