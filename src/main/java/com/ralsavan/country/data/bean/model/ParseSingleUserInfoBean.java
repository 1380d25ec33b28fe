/*
 * Wraps a single UserInfoBean result from SingleResultBean and adds the user's company bean and
 * official website bean alongside it.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.framework.bean.SingleResultBean;

public class ParseSingleUserInfoBean extends SingleResultBean<UserInfoBean> {

    private UserCompanyInfoBean company;

    private OfficialWebsiteBean officialWebsite;

    /**
     * Both overrides only call the parent, fixing the data type to UserInfoBean.
     */
    @Override
    public UserInfoBean getData() {
        return super.getData();
    }

    @Override
    public void setData(UserInfoBean userInfoBean) {
        super.setData(userInfoBean);
    }

    public UserCompanyInfoBean getCompany() {
        return company;
    }

    public void setCompany(UserCompanyInfoBean company) {
        this.company = company;
    }

    public OfficialWebsiteBean getOfficialWebsite() {
        return officialWebsite;
    }

    public void setOfficialWebsite(OfficialWebsiteBean officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

}
