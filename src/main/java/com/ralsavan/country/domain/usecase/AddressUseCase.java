/*
 * Handles address operations: listing, adding, loading an address for editing, editing, deleting,
 * setting a default, listing self pickup stations and querying a station's work time.
 * executeUsecase switches on the request option and calls one method. That method forwards fields
 * of RequestValue to the shared repository and wraps the asynchronous result in a ResponseValue
 * for the use case callback. Results that carry only a status are stored through
 * setBaseResultBean, while lists and edit details go into their own response fields. Only adding
 * an address checks the returned code; the other operations report any delivered result as
 * success, and repository failures go straight to onError.
 */
package com.ralsavan.country.domain.usecase;

import com.ralsavan.country.data.bean.model.AddressAddPostBean;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.bean.model.AddressToEditResultBean;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.datasource.IAddressDataSource;
import com.ralsavan.country.domain.repository.IAddressReposity;
import com.ralsavan.country.domain.repository.impl.AddressReposityImpl;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.usecase.UseCase;

/**
 * UseCase of address module.
 */

public class AddressUseCase extends UseCase<AddressUseCase.RequestValue, AddressUseCase.ResponseValue> {
    /**
     * Address module use case options
     */
    public static final int OPTION_ADDRESS_LIST = 1;//Get address list.
    public static final int OPTION_ADDRESS_ADD = 2;//Add address.
    public static final int OPTION_ADDRESS_TO_EDIT = 3;//Get detail info for editing.
    public static final int OPTION_ADDRESS_EDIT = 4;//Submit edition.
    public static final int OPTION_ADDRESS_DELETE = 5;//Delete an address.
    public static final int OPTION_ADDRESS_SET_DEFAULT = 6;//Set as default address.
    public static final int OPTION_ADDRESS_SELF_PICK = 10;// Self pick up station info.
    public static final int OPTION_PICKUP_STATION_PICKUP_TIME = 11;// Self Warehouse Work Time Query


    /**
     * One repository is shared by every operation of this use case.
     */
    private IAddressReposity addressReposity = new AddressReposityImpl();

    @Override
    protected void executeUsecase(final RequestValue requestValue) {
        // There is no default branch. An option outside the listed constants, such as the
        // unassigned values 7 to 9, runs nothing and leaves the callback uncalled.
        switch (requestValue.option) {
            case OPTION_ADDRESS_LIST:
                getAddressList(requestValue.userId);
                break;
            case OPTION_ADDRESS_ADD:
                addNewAddressData(requestValue.addressAddPostBean);
                break;
            case OPTION_ADDRESS_TO_EDIT:
                toEditAddress(requestValue);
                break;
            case OPTION_ADDRESS_EDIT:
                editAddress(requestValue);
                break;
            case OPTION_ADDRESS_DELETE:
                deleteAddress(requestValue);
                break;
            case OPTION_ADDRESS_SET_DEFAULT:
                setDefaultAddress(requestValue);
                break;
            // A supplierUserId above zero selects the filtered overload. A value of 0 (the default
            // when the field is never set) or any negative value fetches every station. Both
            // overloads deliver into pickupAddressListResultBean.
            case OPTION_ADDRESS_SELF_PICK:
                //all self pickup station.
                if (requestValue.supplierUserId > 0) {
                    //filter self pick station by supplier user id.
                    getSelfPickAddress(requestValue.supplierUserId);
                } else {
                    getSelfPickAddress();
                }
                break;
            case OPTION_PICKUP_STATION_PICKUP_TIME:
                getSelfWarehouseWorkTime(requestValue);
                break;
        }
    }

    /**
     * Set an address as default address.
     */
    public void setDefaultAddress(RequestValue requestValue) {
        // Sends both the address id and the owning userId. The returned status is reported as
        // success whatever its code, so callers inspect the base result themselves.
        addressReposity.setAddressDefault(requestValue.id, requestValue.userId, new IAddressDataSource.OnSetAddressDefault() {
            @Override
            public void onDataLoad(BaseResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResultBean(resultBean);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Delete an address by his ID.
     */
    public void deleteAddress(RequestValue requestValue) {
        // Sends only the address id; the request's userId is not read here.
        addressReposity.deleteAddress(requestValue.id, new IAddressDataSource.OnDeleteAddress() {
            @Override
            public void onDataLoad(BaseResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResultBean(resultBean);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Edit an address.
     */
    public void editAddress(RequestValue rv) {
        // Reuses addressAddPostBean, the same post bean that adding uses, to carry the edited
        // data.
        addressReposity.editAddress(rv.addressAddPostBean, new IAddressDataSource.OnEditAddress() {
            @Override
            public void onDataLoad(BaseResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResultBean(resultBean);
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Loads one address by id plus userId so an edit form can be filled; the result lands in
     * addressToEditResultBean.
     */
    public void toEditAddress(RequestValue requestValue) {
        addressReposity.toEditAddress(requestValue.id, requestValue.userId, new IAddressDataSource.OnToEditAddress() {
            @Override
            public void onDataLoad(AddressToEditResultBean addressToEditResultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.addressToEditResultBean = addressToEditResultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Returns the unfiltered station list, used when no positive supplierUserId is given.
     */
    public void getSelfPickAddress() {
        addressReposity.getSelfPickAddress(new IAddressDataSource.OnGetSelfPickAddress() {
            @Override
            public void onDataLoad(PickupAddressListResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.pickupAddressListResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Looks up the work time of the station whose id is in requestValue.id, and the result goes to
     * warehouseWorkListResultBean.
     */
    public void getSelfWarehouseWorkTime(RequestValue requestValue) {
        addressReposity.getWarehouseTime(requestValue.id, new IAddressDataSource.OnWarehouseTimeSuccess() {
            @Override
            public void onDataLoad(final WarehouseWorkListResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.warehouseWorkListResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Filtered variant. It uses the same listener type and response field as the no-argument
     * overload, so the response alone does not show which one ran.
     */
    public void getSelfPickAddress(long supplierUserId) {
        addressReposity.getSelfPickAddress(supplierUserId, new IAddressDataSource.OnGetSelfPickAddress() {
            @Override
            public void onDataLoad(PickupAddressListResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.pickupAddressListResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Get address list data.
     */
    public void getAddressList(long userId) {
        // Passes userId as given; a 0 from an unset request is not checked here.
        addressReposity.getAddressList(userId, new IAddressDataSource.OnGetAddressListData() {
            @Override
            public void onDataLoad(final AddressListResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.addressListResultBean = resultBean;
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Add new address data.
     */
    public void addNewAddressData(AddressAddPostBean addressAddPostBean) {
        addressReposity.addNewAddressData(addressAddPostBean, new IAddressDataSource.OnAddNewAddressData() {
            @Override
            public void onDataLoad(final BaseResultBean resultBean) {
                ResponseValue responseValue = new ResponseValue();
                responseValue.setBaseResultBean(resultBean);
                // A code of 1 counts as success. Any other code becomes a generic Exception sent
                // to onError, and the response built just above is dropped. For example, a result
                // with code 0 reaches the caller only as the message below.
                if (resultBean.getCode() == 1) {
                    getUseCaseCallback().onSuccess(responseValue);
                } else {
                    getUseCaseCallback().onError(new Exception("Add new address data failed."));
                }
            }

            @Override
            public void noDataAvailable(Exception e) {
                getUseCaseCallback().onError(e);
            }
        });
    }

    /**
     * Shared input for all options. id holds the address id for set-default, delete and to-edit,
     * and holds a station id for the work-time query; editing and adding take their data from
     * addressAddPostBean.
     */
    public static class RequestValue extends UseCase.RequestValue {
        public AddressAddPostBean addressAddPostBean;
        public long id;
        public long userId;
        public long supplierUserId;
    }

    /**
     * Besides the status result set through setBaseResultBean, one of these four fields is filled
     * depending on the option, and the rest stay null.
     */
    public static class ResponseValue extends UseCase.ResponseValue {
        public AddressListResultBean addressListResultBean;
        public AddressToEditResultBean addressToEditResultBean;
        public PickupAddressListResultBean pickupAddressListResultBean;
        public WarehouseWorkListResultBean warehouseWorkListResultBean;
    }
}
