package com.ralsavan.country.common;

/**
 * 下单时的提货方式
 */
public enum PickupType {
    NONE
}
