/*
 * Adapter list item carrying no fields beyond those inherited from BaseAdapterItem.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class MarketAMPSupHeaderModel extends BaseAdapterItem {
    public MarketAMPSupHeaderModel(){
    }
}
