/*
 * Adapter item wrapping a new/hot/commission bean that is created with the item, so the field is
 * non-null after construction.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class AMPNewHotDisModle extends BaseAdapterItem {
    public AMPNewHotDisBean ampNewHotDisBean = new AMPNewHotDisBean();
}
