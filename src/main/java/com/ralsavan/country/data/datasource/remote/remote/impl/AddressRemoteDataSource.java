/*
 * Sends address and self-pickup requests over OkHttpCore and returns Gson-parsed results. The
 * listener methods share one httpCore: each resets it, sets the B2C URL and a method constant, and
 * fills the body. It then posts with a RequestCallback that forwards onUISuccess to the listener's
 * success method and the IOException from onUIFailure to its failure method. The Observable
 * getAddressList builds a separate request for each subscription and emits one result or an error.
 * putBean spreads a post bean into body fields, and parser turns the response text into the
 * requested class.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AddressAddPostBean;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.data.bean.model.AddressToEditResultBean;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.data.bean.model.WarehouseWorkListResultBean;
import com.ralsavan.country.data.datasource.IAddressDataSource;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 地址远程数据源：收货地址的增删改查、自提点及其提货时间
 */
public class AddressRemoteDataSource implements IAddressDataSource {

    /**
     * 每个方法先reset再设置URL、方法和body
     */
    private OkHttpCore httpCore = OkHttpCore.obtainHttpCore();

    /**
     * Emits exactly one AddressListResultBean and then completes, or fails. A null parse result
     * becomes an IOException, because RxJava 2 streams cannot carry null.
     */
    @Override
    public Observable<AddressListResultBean> getAddressList(final long userId) {
        // 订阅时才发请求，使用自己的OkHttpCore，与回调方式的请求互不影响
        return Observable.create(new ObservableOnSubscribe<AddressListResultBean>() {
            @Override
            public void subscribe(final ObservableEmitter<AddressListResultBean> emitter) {
                // Prepared inside subscribe, so each subscription sends a new request with the
                // same userId.
                OkHttpCore core = OkHttpCore.obtainHttpCore();
                core.reset();
                core.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
                core.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_LIST);
                core.putBody("userId", userId);
                core.doPost(new RequestCallback<AddressListResultBean>(parser(AddressListResultBean.class)) {
                    @Override
                    public void onUISuccess(AddressListResultBean resultBean) {
                        if (resultBean == null) {
                            // tryOnError is used instead of onError so that, if the subscriber has
                            // already disposed, the error is dropped rather than sent to the
                            // global RxJava error handler.
                            emitter.tryOnError(new IOException("empty response"));
                            return;
                        }
                        // A one-shot request: a single onNext followed by onComplete.
                        emitter.onNext(resultBean);
                        emitter.onComplete();
                    }

                    @Override
                    public void onUIFailure(String error, IOException e) {
                        // The error text is ignored; only the IOException is forwarded.
                        emitter.tryOnError(e);
                    }
                });
            }
        });
    }

    /**
     * Unlike the Observable variant, this passes the parse result to onDataLoad unchanged, even
     * when it is null.
     */
    @Override
    public void getAddressList(long userId, final OnGetAddressListData onGetAddressListData) {
        // Reset first so body fields from the previous request on the shared httpCore are not sent
        // again.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_LIST);
        httpCore.putBody("userId", userId);
        // parser(AddressListResultBean.class) fixes the type that onUISuccess receives.
        httpCore.doPost(new RequestCallback<AddressListResultBean>(parser(AddressListResultBean.class)) {
            @Override
            public void onUISuccess(AddressListResultBean resultBean) {
                onGetAddressListData.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onGetAddressListData.noDataAvailable(e);
            }
        });
    }

    @Override
    public void addNewAddressData(AddressAddPostBean postBean, final OnAddNewAddressData onAddNewAddressData) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_ADD_NEW);
        // Each top-level JSON property of the bean becomes its own body field through putBean.
        putBean(postBean);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                onAddNewAddressData.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onAddNewAddressData.noDataAvailable(e);
            }
        });
    }

    /**
     * 不带supplierId，查询全部自提点
     */
    @Override
    public void getSelfPickAddress(OnGetSelfPickAddress onGetSelfPickAddress) {
        // No supplierId is put in the body; the overload below adds one.
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_SELF_PICK_LIST);
        // postSelfPick only posts, so it relies on the caller having just reset httpCore and set
        // the URL and method.
        postSelfPick(onGetSelfPickAddress);
    }

    @Override
    public void getSelfPickAddress(long supplierId, OnGetSelfPickAddress onGetSelfPickAddress) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_SELF_PICK_LIST);
        // Example: supplierId 15 adds the body field supplierId=15 to an otherwise identical
        // request.
        httpCore.putBody("supplierId", supplierId);
        postSelfPick(onGetSelfPickAddress);
    }

    /**
     * The shared tail of both getSelfPickAddress overloads; it sends whatever httpCore holds at
     * that moment.
     */
    private void postSelfPick(final OnGetSelfPickAddress onGetSelfPickAddress) {
        httpCore.doPost(new RequestCallback<PickupAddressListResultBean>(parser(PickupAddressListResultBean.class)) {
            @Override
            public void onUISuccess(PickupAddressListResultBean resultBean) {
                onGetSelfPickAddress.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onGetSelfPickAddress.noDataAvailable(e);
            }
        });
    }

    @Override
    public void getWarehouseTime(long warehouseId, final OnWarehouseTimeSuccess onWarehouseTimeSuccess) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_SELF_PICK_WORK_TIME);
        httpCore.putBody("warehouseId", warehouseId);
        httpCore.doPost(new RequestCallback<WarehouseWorkListResultBean>(parser(WarehouseWorkListResultBean.class)) {
            @Override
            public void onUISuccess(WarehouseWorkListResultBean resultBean) {
                onWarehouseTimeSuccess.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onWarehouseTimeSuccess.noDataAvailable(e);
            }
        });
    }

    @Override
    public void deleteAddress(long addressId, final OnDeleteAddress onDeleteAddress) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_DELETE);
        // The address goes under the key id, and no userId is sent with a delete.
        httpCore.putBody("id", addressId);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                onDeleteAddress.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onDeleteAddress.noDataAvailable(e);
            }
        });
    }

    @Override
    public void editAddress(AddressAddPostBean postBean, final OnEditAddress onEditAddress) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // Same bean-based body as addNewAddressData; only the method constant differs.
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_EDIT);
        putBean(postBean);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                onEditAddress.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onEditAddress.noDataAvailable(e);
            }
        });
    }

    @Override
    public void setAddressDefault(long addressId, long userId, final OnSetAddressDefault onSetAddressDefault) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_SET_DEFAULT);
        // Same id key as deleteAddress, plus userId.
        httpCore.putBody("id", addressId);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new RequestCallback<BaseResultBean>(parser(BaseResultBean.class)) {
            @Override
            public void onUISuccess(BaseResultBean resultBean) {
                onSetAddressDefault.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onSetAddressDefault.noDataAvailable(e);
            }
        });
    }

    @Override
    public void toEditAddress(long addressId, long userId, final OnToEditAddress onToEditAddress) {
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // Same id and userId body as setAddressDefault; the result is an AddressToEditResultBean
        // rather than a BaseResultBean.
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.ADDRESS_TO_EDIT);
        httpCore.putBody("id", addressId);
        httpCore.putBody("userId", userId);
        httpCore.doPost(new RequestCallback<AddressToEditResultBean>(parser(AddressToEditResultBean.class)) {
            @Override
            public void onUISuccess(AddressToEditResultBean resultBean) {
                onToEditAddress.onDataLoad(resultBean);
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                onToEditAddress.noDataAvailable(e);
            }
        });
    }

    /**
     * 地址bean的每个字段作为body的一项
     */
    private void putBean(AddressAddPostBean postBean) {
        // Passes the bean through JSON to get a JsonObject, so the body keys are the bean's JSON
        // property names. Example: a bean that serialises to {"a":3,"b":"x"} produces body fields
        // a=3 and b="x".
        JsonObject json = GsonUtils.fromJsonStringToJsonObject(GsonUtils.fromJsonObjectToJsonString(postBean), JsonObject.class);
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Values are put as parsed JsonElements, so a nested object or array goes in as one
            // element and is not flattened.
            httpCore.putBody(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Builds a parser that maps the whole result text onto clazz with Gson; every request in this
     * class gets its parser from here.
     */
    private static <T> SingleResultParser<T> parser(final Class<T> clazz) {
        return new SingleResultParser<T>() {
            @Override
            public T parseResult(String resultData) {
                return GsonUtils.fromJsonStringToJsonObject(resultData, clazz);
            }
        };
    }
}
