/*
 * Adapter list item that wraps one HomePageAMPMarketResultEntity in a public field.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class MarketAMPProductsModel extends BaseAdapterItem {

    public HomePageAMPMarketResultEntity homePageAMPMarketResultEntity;

}
