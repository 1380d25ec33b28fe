/*
 * Issues the AMP center requests. Each method first calls begin to reset the shared RetrofitCore
 * and point it at the B2C endpoint. It then puts its parameters into the body, passes
 * buildPostObjectData() to the matching AMPCenterService call, and wraps the returned Observable
 * in HttpErrorHandleTransformer. The body is assembled while the method runs, so each request
 * object is complete before anything subscribes. Benefit and points records share putRecordQuery
 * and send the same seven field names.
 */
package com.ralsavan.country.data.datasource.remote.remote.impl;

import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.AMPCommissionDetailBean;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.AMPTrendsResultBean;
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.data.bean.model.AMPUserOrdersResultBean;
import com.ralsavan.country.data.datasource.IAMPCenterDataSource;
import com.ralsavan.country.data.service.AMPCenterService;
import com.ralsavan.country.framework.http.RetrofitCore;
import com.ralsavan.country.framework.rx.HttpErrorHandleTransformer;
import com.ralsavan.country.framework.util.UrlUtils;

import io.reactivex.Observable;

/**
 * AMP中心（动态、合作订单、联系人、收益、佣金、专属商品）的远程数据源，经AMPCenterService请求
 */
public class AMPCenterDataSourceImpl implements IAMPCenterDataSource {

    /**
     * One builder reused by every method; its contents belong to a single request from begin until
     * the buildPostObjectData call that follows.
     */
    private RetrofitCore retrofitCore = RetrofitCore.obtainRetrofitClient();
    /**
     * Created once against the B2C address, which is forced to end with a slash for use as a base
     * URL.
     */
    private AMPCenterService service = RetrofitCore.createService(AMPCenterService.class, UrlUtils.endWithSlash(InterfaceConstants.TOAFRICA_API_URL_B2C));

    /**
     * Must run first in every request method; reset discards what the previous request put in, so
     * fields from one call do not carry into the next.
     */
    private void begin(String method) {
        retrofitCore.reset();
        retrofitCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        // Method constants are normalised to start with a slash before they are set.
        retrofitCore.setMethod(UrlUtils.startWithSlash(method));
    }

    @Override
    public Observable<AMPTrendsResultBean> getAMPCenterTrends(long userId, String startTime, String endTime, String pageNum) {
        // Example: userId 7 with pageNum "2" sends userId 7, startTime, endTime and pageNum "2";
        // the string values go in as given.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_TRENDS);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("startTime", startTime);
        retrofitCore.putBody("endTime", endTime);
        retrofitCore.putBody("pageNum", pageNum);
        // buildPostObjectData() is evaluated here, at call time, and the transformer adds the
        // shared HTTP error handling to the stream.
        return service.getAMPCenterTrends(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPTrendsResultBean>());
    }

    @Override
    public Observable<AMPUserOrdersResultBean> getUserOrderList(long userId, long storeId, String pageNum, String pageSize, String orderStatus) {
        // This endpoint pages with pageNum and pageSize, while the record endpoints use pageIndex
        // and the commission endpoint uses pageNo; each name is the body field that endpoint
        // expects.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_USER_ORDER_LIST);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("storeId", storeId);
        retrofitCore.putBody("pageNum", pageNum);
        retrofitCore.putBody("pageSize", pageSize);
        retrofitCore.putBody("orderStatus", orderStatus);
        return service.getUserOrderList(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPUserOrdersResultBean>());
    }

    @Override
    public Observable<AMPContactAllResultBean> getAllContacts(long userId) {
        // The three contact queries each send only userId and share AMPContactAllResultBean; they
        // differ only in method constant and service call.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_ALL_CONTACT);
        retrofitCore.putBody("userId", userId);
        return service.getAllContacts(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPContactAllResultBean>());
    }

    @Override
    public Observable<AMPContactAllResultBean> getFirstLevelContacts(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_FIRST_LEVEL_CONTACT);
        retrofitCore.putBody("userId", userId);
        return service.getFirstLevelContacts(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPContactAllResultBean>());
    }

    @Override
    public Observable<AMPContactAllResultBean> getSecondLevelContacts(long userId) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_SECOND_LEVEL_CONTACT);
        retrofitCore.putBody("userId", userId);
        return service.getSecondLevelContacts(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPContactAllResultBean>());
    }

    @Override
    public Observable<AMPUserBenefitResultBean> getBenefitRecord(long userId, String startTime, String endTime, String pageIndex, String pageSize, String recordType, String searchKey) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_USER_BENEFIT_RECORD);
        // Benefit and points records send an identical body built by putRecordQuery; only the
        // method constant and service call differ.
        putRecordQuery(userId, startTime, endTime, pageIndex, pageSize, recordType, searchKey);
        return service.getBenefitRecord(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPUserBenefitResultBean>());
    }

    /**
     * 参数按调用方（收益页）实际传入的顺序命名：结束时间、开始时间、收益类型、AMP收益类型、收益编码、页码、每页条数
     */
    @Override
    public Observable<AMPUserBenefitResultBean> getBenefitCommissionRecord(long userId, String createTimeEnd, String createTimeStart,
                                                                           String benefitType, String ampBenefitType, String benefitCode, String pageNo, String pageSize) {
        // Body keys are filled by meaning, not by parameter position: createTimeStart gets the
        // third argument and createTimeEnd the second. Example: a call (7, "end", "start", ...)
        // sends createTimeStart "start" and createTimeEnd "end".
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_USER_COMMISSIONS_BENEFIT);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("createTimeStart", createTimeStart);
        retrofitCore.putBody("createTimeEnd", createTimeEnd);
        retrofitCore.putBody("benefitType", benefitType);
        retrofitCore.putBody("ampBenefitType", ampBenefitType);
        retrofitCore.putBody("benefitCode", benefitCode);
        retrofitCore.putBody("pageNo", pageNo);
        retrofitCore.putBody("pageSize", pageSize);
        return service.getBenefitCommissionRecord(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPUserBenefitResultBean>());
    }

    @Override
    public Observable<AMPUserBenefitResultBean> getBenefitPointsRecord(long userId, String startTime, String endTime, String pageIndex, String pageSize, String recordType, String searchKey) {
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_USER_POINTS_BENEFIT);
        putRecordQuery(userId, startTime, endTime, pageIndex, pageSize, recordType, searchKey);
        return service.getBenefitPointsRecord(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPUserBenefitResultBean>());
    }

    /**
     * Writes the seven record query fields into the shared body. It does not call begin, so
     * callers must call begin first.
     */
    private void putRecordQuery(long userId, String startTime, String endTime, String pageIndex, String pageSize, String recordType, String searchKey) {
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("startTime", startTime);
        retrofitCore.putBody("endTime", endTime);
        retrofitCore.putBody("pageIndex", pageIndex);
        retrofitCore.putBody("pageSize", pageSize);
        retrofitCore.putBody("recordType", recordType);
        retrofitCore.putBody("searchKey", searchKey);
    }

    @Override
    public Observable<AMPCommissionDetailBean> getCommissionDetail(long userId, long orderFactId, int typeId) {
        // orderFactId and userId go in as longs and typeId as an int.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_COMMISSION_DETAIL);
        retrofitCore.putBody("userId", userId);
        retrofitCore.putBody("orderFactId", orderFactId);
        retrofitCore.putBody("typeId", typeId);
        return service.getCommissionDetail(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPCommissionDetailBean>());
    }

    @Override
    public Observable<AMPExclusiveGoodsResultBean> getAMPExclusiveGoods(String pageIndex, String pageSize) {
        // The only request here with no userId in the body; it pages with pageIndex and pageSize.
        begin(InterfaceConstants.ToAfricaApiNames_B2C.AMP_GET_EXCLUSIVE_PRODUCT);
        retrofitCore.putBody("pageIndex", pageIndex);
        retrofitCore.putBody("pageSize", pageSize);
        return service.getAMPExclusiveGoods(retrofitCore.buildPostObjectData())
                .compose(new HttpErrorHandleTransformer<AMPExclusiveGoodsResultBean>());
    }
}
