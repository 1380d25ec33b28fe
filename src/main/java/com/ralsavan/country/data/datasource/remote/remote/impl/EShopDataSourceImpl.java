/*
 * Builds e-shop requests for the B2C API and returns them as RxJava Observables from a Retrofit
 * service. Each method resets a shared RetrofitCore, gives it the URL and path, fills the body
 * fields and has the core build the request body. The service is then called with an absolute URL
 * made by joining the base URL and the slash-prefixed path. Every returned Observable is composed
 * with HttpErrorHandleTransformer.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.datasource.IEShopDataSource;
import com.ralsavan.country.data.service.EshopService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.UrlUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;

public class EShopDataSourceImpl implements IEShopDataSource {

    /**
     * Request builder shared by all methods; it only assembles bodies, while the service performs
     * the calls.
     */
    private RetrofitCore retrofitCore;
    private EshopService service;

    public EShopDataSourceImpl() {
        this.retrofitCore = RetrofitCore.obtainRetrofitClient();
        // The service base URL is made to end in a slash, as Retrofit requires, though each call
        // still passes its own absolute URL.
        this.service = RetrofitCore.createService(EshopService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));
    }

    @Override
    public Observable<BaseResultBean> updateShopLogo(Long id, Long supplierId, String ImagePath) {

        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("/eshop/upload"));

        // id and supplierId are put on the core before the multipart body is built below, so they
        // must be set first.
        retrofitCore.putBody("id", id);
        retrofitCore.putBody("supplierId", supplierId);

        // The image path is wrapped in a one-element list under the form key imageFile.
        Map<String, List<String>> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(ImagePath);
        map.put("imageFile", list);

        MultipartBody body = retrofitCore.buildPostJsonAndFiles(map);

        // The service's target URL is built from the same base constant and path given to the core
        // above.
        String s = InterfaceConstants.TOAFRICA_API_URL_B2C + UrlUtils.startWithSlash("/eshop/upload");
        return service.updateShopLogo(s, body).compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }

    @Override
    public Observable<ToEshopUpdateEntity> toupdateShop(Long supplierId) {

        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("/eshop/toUpdate"));

        // The supplier id is sent under the key userId.
        retrofitCore.putBody("userId", supplierId);
        String s = InterfaceConstants.TOAFRICA_API_URL_B2C + UrlUtils.startWithSlash("/eshop/toUpdate");
        return service.toupdateShop(s, retrofitCore.buildPostObjectData()).compose(new HttpErrorHandleTransformer<ToEshopUpdateEntity>());
    }


    @Override
    public Observable<BaseResultBean> updateShopInfo(ToEshopUpdateEntity.EshopBean eshopBean) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        retrofitCore.setMethod(UrlUtils.startWithSlash("/eshop/update"));
        // Only id, name and description are taken from the bean.
        retrofitCore.putBody("id", eshopBean.getId());
        retrofitCore.putBody("eshopName", eshopBean.getEshopName());
        retrofitCore.putBody("eshopDescription", eshopBean.getEshopDescription());
        String s = InterfaceConstants.TOAFRICA_API_URL_B2C + UrlUtils.startWithSlash("/eshop/update");
        return service.updateShopInfo(s, retrofitCore.buildPostObjectData()).compose(new HttpErrorHandleTransformer<BaseResultBean>());
    }


    @Override
    public Observable<BaseResultBean> updateShopInfo(Map<String, Object> paramMap) {
        // A null or empty map builds no request and returns null instead of an Observable, so
        // callers must check before subscribing.
        if (paramMap != null&&paramMap.size()>0) {
            retrofitCore.reset();
            retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
            retrofitCore.setMethod(UrlUtils.startWithSlash("/eshop/update"));
            Set<String> strings = paramMap.keySet();
            Iterator<String> itrator = strings.iterator();
            // Each map entry becomes one body field with its key and value unchanged, put in the
            // map's iteration order.
            while (itrator.hasNext()) {
                String key = itrator.next();
                retrofitCore.putBody(key, paramMap.get(key));
            }
            String s = InterfaceConstants.TOAFRICA_API_URL_B2C + UrlUtils.startWithSlash("/eshop/update");
            return service.updateShopInfo(s, retrofitCore.buildPostObjectData()).compose(new HttpErrorHandleTransformer<BaseResultBean>());
        } else {
            return null;
        }
    }
}
