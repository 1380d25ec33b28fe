/*
 * One row of the industry floor, holding the industries shown side by side.
 */
package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * 行业楼层一行显示的行业列表
 */
public class HomePageIndustryFloorItemBean {

    private List<AdsWheelPicsFloorsInfoBean.IndustryFloorsBean> industryFloorsBeenList;

    public HomePageIndustryFloorItemBean(List<AdsWheelPicsFloorsInfoBean.IndustryFloorsBean> industryFloorsBeenList) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.industryFloorsBeenList = industryFloorsBeenList;
    }

    public List<AdsWheelPicsFloorsInfoBean.IndustryFloorsBean> getIndustryFloorsBeenList() {
        return industryFloorsBeenList;
    }
}
