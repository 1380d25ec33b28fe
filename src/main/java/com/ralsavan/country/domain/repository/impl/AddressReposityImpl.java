/*
 * Forwards each address operation to a remote address data source, passing arguments through
 * unchanged. These cover listing, adding, editing, deleting, setting a default, loading for edit,
 * self-pickup places and warehouse times. Each field holds its own AddressRemoteDataSource made in
 * the constructor, and the field named for an operation is the one that serves it, except that
 * warehouse times go through getPickupPlaceWorkList. Only one getAddressList overload returns an
 * Observable; every other method reports through the callback it is given.
 */
package com.ralsavan.country.domain.repository.impl;

import com.ralsavan.country.data.bean.model.AddressAddPostBean;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.datasource.IAddressDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.AddressRemoteDataSource;
import com.ralsavan.country.domain.repository.IAddressReposity;

import io.reactivex.Observable;

public class AddressReposityImpl implements IAddressReposity{

    /**
     * Eight distinct instances, one per field, all created in the constructor.
     */
    private IAddressDataSource addressList;
    private IAddressDataSource addNewAddressData;
    private IAddressDataSource getPickupPlaceList;
    private IAddressDataSource deleteAddress;
    private IAddressDataSource editAddress;
    private IAddressDataSource setAddressDefault;
    private IAddressDataSource toEditAddress;
    private IAddressDataSource getPickupPlaceWorkList;

    public AddressReposityImpl() {
        addressList = new AddressRemoteDataSource();
        addNewAddressData = new AddressRemoteDataSource();
        getPickupPlaceList = new AddressRemoteDataSource();
        deleteAddress = new AddressRemoteDataSource();
        editAddress = new AddressRemoteDataSource();
        setAddressDefault = new AddressRemoteDataSource();
        toEditAddress = new AddressRemoteDataSource();
        getPickupPlaceWorkList = new AddressRemoteDataSource();
    }

    /**
     * Returns the data source's Observable as is; nothing here subscribes or sets schedulers.
     */
    @Override
    public Observable<AddressListResultBean> getAddressList(long userId) {
        return this.addressList.getAddressList(userId);
    }

    /**
     * Callback overload of the same lookup, served by the same addressList instance.
     */
    @Override
    public void getAddressList(long userId, IAddressDataSource.OnGetAddressListData onGetAddressListData){
        this.addressList.getAddressList(userId,onGetAddressListData);
    }

    @Override
    public void addNewAddressData(AddressAddPostBean postBean, IAddressDataSource.OnAddNewAddressData onAddNewAddressData){
        this.addNewAddressData.addNewAddressData(postBean,onAddNewAddressData);
    }


    /**
     * Both getSelfPickAddress overloads share getPickupPlaceList; this one sends no supplier id.
     */
    @Override
    public void getSelfPickAddress(IAddressDataSource.OnGetSelfPickAddress onGetSelfPickAddress) {
        this.getPickupPlaceList.getSelfPickAddress(onGetSelfPickAddress);
    }

    /**
     * Same source as the overload above, narrowed by the supplier id it forwards.
     */
    @Override
    public void getSelfPickAddress(long supplierId, IAddressDataSource.OnGetSelfPickAddress onGetSelfPickAddress) {
        this.getPickupPlaceList.getSelfPickAddress(supplierId,onGetSelfPickAddress);
    }

    /**
     * Served by getPickupPlaceWorkList, the only use of that field.
     */
    @Override
    public void getWarehouseTime(long warehouseId, IAddressDataSource.OnWarehouseTimeSuccess onWarehouseTimeSuccess) {
        this.getPickupPlaceWorkList.getWarehouseTime(warehouseId,onWarehouseTimeSuccess);
    }

    @Override
    public void deleteAddress(long addressId, IAddressDataSource.OnDeleteAddress onDeleteAddress) {
        this.deleteAddress.deleteAddress(addressId,onDeleteAddress);
    }

    @Override
    public void editAddress(AddressAddPostBean postBean, IAddressDataSource.OnEditAddress onEditAddress) {
        this.editAddress.editAddress(postBean,onEditAddress);
    }

    /**
     * Argument order is address id then user id, matching the data source call; swapping two longs
     * would still compile.
     */
    @Override
    public void setAddressDefault(long addressId, long userId, IAddressDataSource.OnSetAddressDefault onSetAddressDefault) {
        this.setAddressDefault.setAddressDefault(addressId,userId,onSetAddressDefault);
    }

    @Override
    public void toEditAddress(long addressId, long userId, IAddressDataSource.OnToEditAddress onToEditAddress) {
        this.toEditAddress.toEditAddress(addressId,userId,onToEditAddress);
    }
}
