/*
 * Event object carrying the chosen region, a mode and the id of the requesting control in public,
 * mutable fields.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 选择国家（区号）后在RxBus上发送的结果
 */
public class CountrySelectedResultBean {

    public CountryRegionBean countryRegionBean;
    //1表示选择区号
    public int mode;
    //发起选择的控件id
    public int requestCode;

    /**
     * Filter helper for the event stream: true only for instances of this class, false for null or
     * any other event type.
     */
    public static boolean isCurrentTypeBean(Object o) {
        return o instanceof CountrySelectedResultBean;
    }
}
