/*
 * Declares a user's address operations: listing, adding, editing, deleting and setting a default,
 * plus self-pickup addresses and warehouse times. Results come through IAddressDataSource
 * callbacks, except for one getAddressList overload that returns an Observable.
 */
package com.ralsavan.country.domain.repository;

import com.ralsavan.country.data.bean.model.AddressAddPostBean;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.datasource.IAddressDataSource;

import io.reactivex.Observable;

/**
 * 地址仓库
 */
public interface IAddressReposity {

    /**
     * The same list lookup as the callback overload below, exposed as an Observable.
     */
    Observable<AddressListResultBean> getAddressList(long userId);

    void getAddressList(long userId, IAddressDataSource.OnGetAddressListData onGetAddressListData);

    void addNewAddressData(AddressAddPostBean postBean, IAddressDataSource.OnAddNewAddressData onAddNewAddressData);

    void getSelfPickAddress(IAddressDataSource.OnGetSelfPickAddress onGetSelfPickAddress);

    /**
     * An overload of the self-pickup query narrowed to one supplier id.
     */
    void getSelfPickAddress(long supplierId, IAddressDataSource.OnGetSelfPickAddress onGetSelfPickAddress);

    void getWarehouseTime(long warehouseId, IAddressDataSource.OnWarehouseTimeSuccess onWarehouseTimeSuccess);

    void deleteAddress(long addressId, IAddressDataSource.OnDeleteAddress onDeleteAddress);

    void editAddress(AddressAddPostBean postBean, IAddressDataSource.OnEditAddress onEditAddress);

    void setAddressDefault(long addressId, long userId, IAddressDataSource.OnSetAddressDefault onSetAddressDefault);

    void toEditAddress(long addressId, long userId, IAddressDataSource.OnToEditAddress onToEditAddress);
}
