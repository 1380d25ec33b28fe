package com.ralsavan.country.data.bean.model;

import java.util.List;

/**
 * AMP申请资料
 */
public class AMPDataBean {

    private CompanyDraftBean companyDraft;
    private UserBean user;
    //证明照片
    private List<PhotoListBean> photoList;

    public CompanyDraftBean getCompanyDraft() {
        return companyDraft;
    }

    public UserBean getUser() {
        return user;
    }

    public List<PhotoListBean> getPhotoList() {
        return photoList;
    }

    public static class CompanyDraftBean {
        //营业执照
        private String bizLicense;

        public String getBizLicense() {
            return bizLicense;
        }
    }

    public static class UserBean {
        //身份证照片
        private String cardCopy;

        public String getCardCopy() {
            return cardCopy;
        }
    }

    public static class PhotoListBean {
        private String originalImg;
        private String shortOriginalImg;

        public String getOriginalImg() {
            return originalImg;
        }

        public String getShortOriginalImg() {
            return shortOriginalImg;
        }
    }
}
