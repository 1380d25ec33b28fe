/*
 * Three pickup choices, NONE next to delivery and pickup; the enum carries no API value.
 */
package com.ralsavan.country.common;

/**
 * 下单时的提货方式：送货上门或到店自提
 */
public enum PickupType {
    NONE,
    DELIVERY,
    PICKUP
}
