/*
 * Adapter item wrapping a home page market result that is created with the item.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class HomePageAMPMarketModel extends BaseAdapterItem {
    public HomePageAMPMarketResultEntity homePageAMPMarketResultEntity = new HomePageAMPMarketResultEntity();
}
