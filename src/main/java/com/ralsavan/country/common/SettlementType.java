/*
 * Has the single constant NONE and carries no value for the API.
 */
package com.ralsavan.country.common;

/**
 * 下单时的结算方式
 */
public enum SettlementType {
    NONE
}
