/*
 * BaseAdapterItem subclass wrapping one HomePageNewsResultEntity in a public mutable field.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class HomePageNewsModle extends BaseAdapterItem {
    public HomePageNewsResultEntity resultEntity;
}
