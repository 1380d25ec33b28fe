/*
 * Adapter item holding one activity list result bean, which starts out null.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class AMPActivityResultModle extends BaseAdapterItem {

    public AMPActivityListResultBean activityListResultBean;
}
