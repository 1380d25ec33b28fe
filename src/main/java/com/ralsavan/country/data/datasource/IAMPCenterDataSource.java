package com.ralsavan.country.data.datasource;

import com.ralsavan.country.data.bean.model.AMPCommissionDetailBean;
import com.ralsavan.country.data.bean.model.AMPContactAllResultBean;
import com.ralsavan.country.data.bean.model.AMPExclusiveGoodsResultBean;
import com.ralsavan.country.data.bean.model.AMPTrendsResultBean;
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.data.bean.model.AMPUserOrdersResultBean;

import io.reactivex.Observable;

/**
 * Queries for the AMP center. Every method returns an RxJava Observable, so results and failures
 * reach the subscriber. Paging, time range, record type and level filters are all typed as String,
 * so a caller wanting page 2 with size 20 passes "2" and "20". The three benefit queries share
 * AMPUserBenefitResultBean, and the commission query adds byLevel on top of the same seven
 * arguments. The three contact queries share AMPContactAllResultBean and take only userId.
 * getCommissionDetail is the one method that takes numeric ids and an int typeId.
 */
public interface IAMPCenterDataSource {

    /**
     * 查询AMP动态信息列表
     * @param userId
     * @param startTime
     * @param endTime
     * @param pageNum
     * @return
     */
    Observable<AMPTrendsResultBean> getAMPCenterTrends(long userId, String startTime, String endTime, String pageNum);

    /**
     * amp我的中心-合作信息-查询我的合作订单
     * @param userId
     * @param storeId
     * @param pageNum
     * @param pageSize
     * @param orderStatus
     * @return
     */
    Observable<AMPUserOrdersResultBean> getUserOrderList(long userId, long storeId, String pageNum, String pageSize, String orderStatus);

    /**
     * 查询用户自己的信息
     * @param userId
     * @return
     */
    Observable<AMPContactAllResultBean> getAllContacts(long userId);

    /**
     * 查询amp一级联系人列表
     * @param userId
     * @return
     */
    Observable<AMPContactAllResultBean> getFirstLevelContacts(long userId);

    /**
     * 查询Amp2级联系人列表
     * @param userId
     * @return
     */
    Observable<AMPContactAllResultBean> getSecondLevelContacts(long userId);

    /**
     * 查询签到积分记录
     * 记录类型（0：签到，1：额外赠送，2：下级获得，3：推荐人获得）
     * @param userId
     * @param startTime
     * @param endTime
     * @param pageIndex
     * @param pageSize
     * @param recordType
     * @param searchKey
     * @return
     */
    Observable<AMPUserBenefitResultBean> getBenefitRecord(long userId, String startTime, String endTime,
                                                          String pageIndex, String pageSize, String recordType, String searchKey);

    /**
     * 查询佣金记录
     * 记录类型（0：签到，1：额外赠送，2：下级获得，3：推荐人获得）
     * @param userId
     * @param startTime
     * @param endTime
     * @param pageIndex
     * @param pageSize
     * @param recordType
     * @param searchKey
     * @param byLevel
     * 为下拉条件枚举：0表示全部，1表示一级下线佣金记录，2表示二级下级佣金记录
     * @return
     */
    Observable<AMPUserBenefitResultBean> getBenefitCommissionRecord(long userId, String startTime, String endTime,
                                                                    String pageIndex, String pageSize, String recordType, String searchKey, String byLevel);

    /**
     * 查询签到积分记录
     * 记录类型（0：签到，1：额外赠送，2：下级获得，3：推荐人获得）
     * @param userId
     * @param startTime
     * @param endTime
     * @param pageIndex
     * @param pageSize
     * @param recordType
     * @param searchKey
     * @return
     */
    Observable<AMPUserBenefitResultBean> getBenefitPointsRecord(long userId, String startTime, String endTime,
                                                                String pageIndex, String pageSize, String recordType, String searchKey);

    /**
     * amp我的佣金详谛
     * @param userId
     * @param orderFactId
     * @param typeId
     * @return
     */
    Observable<AMPCommissionDetailBean> getCommissionDetail(long userId, long orderFactId, int typeId);

    /**
     * getAMPExclusiveGoods
     * @param pageIndex
     * @param pageSize
     * @return
     */
    Observable<AMPExclusiveGoodsResultBean> getAMPExclusiveGoods(String pageIndex, String pageSize);
}
