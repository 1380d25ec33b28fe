/*
 * Declares e-shop calls as RxJava Observables: loading shop data for update, updating shop info,
 * and updating the logo.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;

import io.reactivex.Observable;

import java.util.Map;

public interface IEShopDataSource {

    Observable<BaseResultBean> updateShopInfo(ToEshopUpdateEntity.EshopBean eshopBean);

    Observable<ToEshopUpdateEntity> toupdateShop(Long userId);

    /**
     * Overload of updateShopInfo that takes loose parameters as a map instead of an EshopBean.
     */
    Observable<BaseResultBean> updateShopInfo(Map<String, Object> params);

    Observable<BaseResultBean> updateShopLogo(Long userId, Long storeId, String logoUrl);
}
