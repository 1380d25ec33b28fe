/*
 * Data of an earlier AMP application read back from the server. It has three parts: a company
 * draft, a user with name, mobile and ID photo, and a list of proof photos. Image fields here are
 * single strings, while AMPPostBean holds them as lists of local paths. All getters return fields
 * as they are and there are no setters.
 */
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

    /**
     * Holds the company and applicant details. realName and idNumber sit beside companyName here.
     */
    public static class CompanyDraftBean {
        //营业执照
        private String bizLicense;
        private String realName;
        private String idNumber;
        private String companyName;
        private String mobile;
        private String address;

        public String getRealName() {
            return realName;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getBizLicense() {
            return bizLicense;
        }
    }

    /**
     * Holds the personal details. cardCopy is one string here, while AMPPostBean sends a list.
     */
    public static class UserBean {
        //身份证照片
        private String cardCopy;
        private String firstName;
        private String lastName;
        private String mobile;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCardCopy() {
            return cardCopy;
        }
    }

    /**
     * originalImg and shortOriginalImg are two addresses for the same proof photo.
     */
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
