/*
 * Adapter list item wrapping one HomePageAMPMarketResultEntity, same shape as
 * MarketAMPProductsModel but a distinct type.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class MarketAMPSuppliersModel extends BaseAdapterItem {
    public HomePageAMPMarketResultEntity homePageAMPMarketResultEntity;
}
