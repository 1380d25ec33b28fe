/*
 * Holds the use cases, data sources and shared state for a product detail screen. Each helper is
 * created along with the presenter. The goods, size and SKU-mapping fields are public, so other
 * code can read or set them.
 */
package com.ralsavan.country.presenter;

import android.content.Context;

import com.ralsavan.country.contract.AMPProductDetailContact;
import com.ralsavan.country.data.bean.entity.CategorySizeEntity;
import com.ralsavan.country.data.bean.model.OrderSaleAttrValueIdsAndSkuMap;
import com.ralsavan.country.data.bean.model.ProductDetailGoodsPartBean;
import com.ralsavan.country.data.datasource.remote.remote.impl.GoodsDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.RushBuyNewDataSourceImpl;
import com.ralsavan.country.domain.SocialMainUseCase;
import com.ralsavan.country.domain.usecase.LoginUseCase;
import com.ralsavan.country.domain.usecase.ProductDetailUseCase;
import com.ralsavan.country.framework.base.BasePresenter;

public class AMPProductDetailPresenter extends BasePresenter<AMPProductDetailContact.View> implements AMPProductDetailContact.Presenter{

    private static final String TAG = "AMPProductDetailPresenter";
    ProductDetailUseCase productDetailUseCase = new ProductDetailUseCase();
    RushBuyNewDataSourceImpl rushBuyDataSource = new RushBuyNewDataSourceImpl();
    GoodsDataSourceImpl goodsDataSource = new GoodsDataSourceImpl();
    SocialMainUseCase socialMainUseCase = new SocialMainUseCase();
    /**
     * Null until it is assigned from outside, since neither the constructor nor start sets it. The
     * same holds for orderSaleAttrValueIdsAndSkuMap.
     */
    public ProductDetailGoodsPartBean goods;
    public CategorySizeEntity categorySizeEntity = new CategorySizeEntity();
    /**
     * getCategorySize and addCategory each get their own LoginUseCase instance.
     */
    public LoginUseCase getCategorySize = new LoginUseCase();
    public LoginUseCase addCategory = new LoginUseCase();
    public OrderSaleAttrValueIdsAndSkuMap orderSaleAttrValueIdsAndSkuMap;

    public AMPProductDetailPresenter(Context context, AMPProductDetailContact.View view) {
        super(context, view);
    }

    /**
     * Empty body, so starting this presenter sends no request.
     */
    @Override
    public void start() {

    }
}
