/*
 * Result bean grouping three lists of goods entries from the home page market result: new goods,
 * hot goods and a commission-rate list. Each setter stores the list it is given as is, without
 * copying it, and each list stays null until set.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

public class AMPNewHotDisBean extends BaseResultBean {
    /**
     * All three lists share one element type, so the same entry shape describes new, hot and
     * commission-rate goods.
     */
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> newGoodsList;
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> hotGoodsList;
    private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> commissionRateList;

    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> getNewGoodsList() {
        return newGoodsList;
    }

    public void setNewGoodsList(List<HomePageAMPMarketResultEntity.GoodsDtoListBean> newGoodsList) {
        this.newGoodsList = newGoodsList;
    }

    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<HomePageAMPMarketResultEntity.GoodsDtoListBean> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> getCommissionRateList() {
        return commissionRateList;
    }

    public void setCommissionRateList(List<HomePageAMPMarketResultEntity.GoodsDtoListBean> commissionRateList) {
        this.commissionRateList = commissionRateList;
    }
}
