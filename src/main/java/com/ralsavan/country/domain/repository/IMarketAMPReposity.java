/*
 * Declares an empty repository interface; implementers take on no methods.
 */
package com.ralsavan.country.domain.repository;

public interface IMarketAMPReposity {
}
