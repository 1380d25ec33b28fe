/*
 * Declares address-book and self-pickup operations. The address list is offered both as an
 * Observable and through a listener; every other operation reports only through its own listener,
 * each with a typed success call and an Exception failure call. The list, pickup-point,
 * warehouse-hours and edit-detail calls return dedicated beans, while add, delete, edit and
 * set-default return only a BaseResultBean.
 */
package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.AddressAddPostBean;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.bean.model.AddressToEditResultBean;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;

import io.reactivex.Observable;

/**
 * 收货地址、自提点数据源。每个回调都有一个成功方法onDataLoad和一个失败方法noDataAvailable。
 */
public interface IAddressDataSource {

    interface OnGetAddressListData {
        void onDataLoad(AddressListResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnAddNewAddressData {
        void onDataLoad(BaseResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnGetSelfPickAddress {
        void onDataLoad(PickupAddressListResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnWarehouseTimeSuccess {
        void onDataLoad(WarehouseWorkListResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnDeleteAddress {
        void onDataLoad(BaseResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnEditAddress {
        void onDataLoad(BaseResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnSetAddressDefault {
        void onDataLoad(BaseResultBean resultBean);

        void noDataAvailable(Exception e);
    }

    interface OnToEditAddress {
        void onDataLoad(AddressToEditResultBean addressToEditResultBean);

        void noDataAvailable(Exception e);
    }

    //我的地址列表
    Observable<AddressListResultBean> getAddressList(long userId);

    /**
     * Listener twin of the Observable getAddressList: it runs the same userId query but delivers
     * the result through onDataLoad or noDataAvailable instead of a stream.
     */
    void getAddressList(long userId, OnGetAddressListData onGetAddressListData);

    //新增地址
    void addNewAddressData(AddressAddPostBean postBean, OnAddNewAddressData onAddNewAddressData);

    //全部自提点
    void getSelfPickAddress(OnGetSelfPickAddress onGetSelfPickAddress);

    //某供应商的自提点
    void getSelfPickAddress(long supplierId, OnGetSelfPickAddress onGetSelfPickAddress);

    //仓库（自提点）的提货时间
    void getWarehouseTime(long warehouseId, OnWarehouseTimeSuccess onWarehouseTimeSuccess);

    /**
     * Takes only the address id, while setAddressDefault and toEditAddress also take the owning
     * userId.
     */
    void deleteAddress(long addressId, OnDeleteAddress onDeleteAddress);

    /**
     * Shares AddressAddPostBean with addNewAddressData and, like it, reports only a
     * BaseResultBean.
     */
    void editAddress(AddressAddPostBean postBean, OnEditAddress onEditAddress);

    void setAddressDefault(long addressId, long userId, OnSetAddressDefault onSetAddressDefault);

    //获取要编辑的地址详情
    void toEditAddress(long addressId, long userId, OnToEditAddress onToEditAddress);
}
