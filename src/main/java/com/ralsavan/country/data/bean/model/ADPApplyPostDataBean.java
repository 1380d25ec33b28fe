/*
 * Collects everything an ADP application submits: company details, purchase ability, shop sign
 * size, asset password, question answers, credit and revenue records, and five upload groups. Each
 * upload group keeps two lists, files to send and files marked for removal, except the business
 * licence, whose removals are a single string. The object travels between screens as a Parcel
 * carrying its JSON form, and toString gives that same JSON. Flags record whether this is a
 * reapplication and whether the business licence came from, or should be deleted from, the server.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.data.bean.ShopSignBean;
import com.ralsavan.country.framework.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ADP申请提交的数据：三步表单（店铺信息、经营能力、问题）共用同一个实例
 */
public class ADPApplyPostDataBean implements Parcelable {

    /**
     * 清空表单字段时使用的空值
     */
    public static final String NONE_STRING = "";

    /**
     * Both start null until their setters are called.
     */
    private CompanyDraftBean companyDraft;
    private CompanyPurchaseAbilityBean companyPurchaseAbility;
    /**
     * Has a setter but no getter, so its value is seen only in the JSON produced by toString and
     * writeToParcel.
     */
    private ShopSignBean companyShopSign;
    private AssetPasswordParamBean assetPassword;
    /**
     * Answers likewise have a setter and no getter.
     */
    private List<String> answers;
    private List<CreditIncomeInfoItemBean> creditRevenueList;

    //营业执照
    private List<String> biz = new ArrayList<>();
    /**
     * Unlike the other groups, licence removals are one string rather than a list, and start null.
     */
    private String bizDeleted;
    //店铺照片
    private List<String> shopPhotos = new ArrayList<>();
    /**
     * Each of the four Deleted lists starts empty and has no setter, so callers add to the list
     * its getter returns.
     */
    private List<String> shopPhotosDeleted = new ArrayList<>();
    //货品照片
    private List<String> productPhotos = new ArrayList<>();
    private List<String> productPhotosDeleted = new ArrayList<>();
    //仓库照片
    private List<String> warehousePhotos = new ArrayList<>();
    private List<String> warehousePhotosDeleted = new ArrayList<>();
    //进货记录
    private List<String> purchaseRecordsFiles = new ArrayList<>();
    private List<String> purchaseRecordsDeleted = new ArrayList<>();

    //是否重新申请
    private boolean reApply;
    /**
     * Has a getter and no setter, so its value arrives with the deserialised object.
     */
    private boolean bizLicenseFromServer;
    /**
     * Has a setter and no getter.
     */
    private boolean deleteBizLicenseFromServer;

    public CompanyDraftBean getCompanyDraft() {
        return companyDraft;
    }

    public void setCompanyDraft(CompanyDraftBean companyDraft) {
        this.companyDraft = companyDraft;
    }

    public CompanyPurchaseAbilityBean getCompanyPurchaseAbility() {
        return companyPurchaseAbility;
    }

    public void setCompanyPurchaseAbility(CompanyPurchaseAbilityBean companyPurchaseAbility) {
        this.companyPurchaseAbility = companyPurchaseAbility;
    }

    public void setCompanyShopSign(ShopSignBean companyShopSign) {
        this.companyShopSign = companyShopSign;
    }

    public AssetPasswordParamBean getAssetPassword() {
        return assetPassword;
    }

    public void setAssetPassword(AssetPasswordParamBean assetPassword) {
        this.assetPassword = assetPassword;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public List<CreditIncomeInfoItemBean> getCreditRevenueList() {
        return creditRevenueList;
    }

    public void setCreditRevenueList(List<CreditIncomeInfoItemBean> creditRevenueList) {
        this.creditRevenueList = creditRevenueList;
    }

    /**
     * Getters return the live lists, not copies, so edits through them change this bean.
     */
    public List<String> getBiz() {
        return biz;
    }

    /**
     * Replaces the licence list outright; passing null makes getBiz return null.
     */
    public void setBiz(List<String> biz) {
        this.biz = biz;
    }

    public String getBizDeleted() {
        return bizDeleted;
    }

    public void setBizDeleted(String bizDeleted) {
        this.bizDeleted = bizDeleted;
    }

    public List<String> getShopPhotos() {
        return shopPhotos;
    }

    public List<String> getShopPhotosDeleted() {
        return shopPhotosDeleted;
    }

    public List<String> getProductPhotos() {
        return productPhotos;
    }

    public List<String> getProductPhotosDeleted() {
        return productPhotosDeleted;
    }

    public List<String> getWarehousePhotos() {
        return warehousePhotos;
    }

    /**
     * Warehouse photos and purchase records can be replaced whole; shop and product photos change
     * only through the lists their getters return.
     */
    public void setWarehousePhotos(List<String> warehousePhotos) {
        this.warehousePhotos = warehousePhotos;
    }

    public List<String> getWarehousePhotosDeleted() {
        return warehousePhotosDeleted;
    }

    public List<String> getPurchaseRecordsFiles() {
        return purchaseRecordsFiles;
    }

    public void setPurchaseRecordsFiles(List<String> purchaseRecordsFiles) {
        this.purchaseRecordsFiles = purchaseRecordsFiles;
    }

    public List<String> getPurchaseRecordsDeleted() {
        return purchaseRecordsDeleted;
    }

    public boolean isReApply() {
        return reApply;
    }

    public void setReApply(boolean reApply) {
        this.reApply = reApply;
    }

    public boolean isBizLicenseFromServer() {
        return bizLicenseFromServer;
    }

    public void setDeleteBizLicenseFromServer(boolean deleteBizLicenseFromServer) {
        this.deleteBizLicenseFromServer = deleteBizLicenseFromServer;
    }

    @Override
    public String toString() {
        // Returns the same JSON that writeToParcel writes.
        return GsonUtils.fromJsonObjectToJsonString(this);
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one JSON string, so the parcel and the JSON form stay in step
        // as fields change.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADPApplyPostDataBean> CREATOR = new Creator<ADPApplyPostDataBean>() {
        @Override
        public ADPApplyPostDataBean createFromParcel(Parcel source) {
            // Parses the single string written by writeToParcel into a new ADPApplyPostDataBean.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), ADPApplyPostDataBean.class);
        }

        @Override
        public ADPApplyPostDataBean[] newArray(int size) {
            return new ADPApplyPostDataBean[size];
        }
    };

    /**
     * 公司（店铺）资料
     */
    public static class CompanyDraftBean {
        /**
         * Every field in this bean has a setter and none has a getter, so the values leave only
         * through serialisation of the enclosing bean.
         */
        private long userId;
        private String userName;
        private String companyName;
        /**
         * Category ids are sent as one string, not a list.
         */
        private String categoryIds;
        /**
         * Location is kept both as ids and as display names.
         */
        private long countryId;
        private long provinceId;
        private long cityId;
        private String countryName;
        private String provinceName;
        private String cityName;
        private String companyAddress;
        private String bizContactor;
        /**
         * The phone number is split into a prefix and the number itself.
         */
        private String mobilePrefix;
        private String companyMobile;
        private int employeesCount;
        private int shopsCount;
        private int isApplyShopSign;
        private double wholesalePercent;
        private double retailPercent;
        /**
         * Shop and warehouse photos here are single strings, unlike the List fields on the outer
         * bean.
         */
        private String shopPhotos;
        private int warehouseCount;
        private double warehouseArea;
        private String warehousePhotos;
        private int annualTurnover;
        private int rigisterCash;
        private String profile;
        /**
         * The established date is kept as a string in whatever format the form supplies.
         */
        private String establishedDate;

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
        }

        public void setCountryId(long countryId) {
            this.countryId = countryId;
        }

        public void setProvinceId(long provinceId) {
            this.provinceId = provinceId;
        }

        public void setCityId(long cityId) {
            this.cityId = cityId;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setBizContactor(String bizContactor) {
            this.bizContactor = bizContactor;
        }

        public void setMobilePrefix(String mobilePrefix) {
            this.mobilePrefix = mobilePrefix;
        }

        public void setCompanyMobile(String companyMobile) {
            this.companyMobile = companyMobile;
        }

        public void setEmployeesCount(int employeesCount) {
            this.employeesCount = employeesCount;
        }

        public void setShopsCount(int shopsCount) {
            this.shopsCount = shopsCount;
        }

        public void setIsApplyShopSign(int isApplyShopSign) {
            this.isApplyShopSign = isApplyShopSign;
        }

        public void setWholesalePercent(double wholesalePercent) {
            this.wholesalePercent = wholesalePercent;
        }

        public void setRetailPercent(double retailPercent) {
            this.retailPercent = retailPercent;
        }

        public void setShopPhotos(String shopPhotos) {
            this.shopPhotos = shopPhotos;
        }

        public void setWarehouseCount(int warehouseCount) {
            this.warehouseCount = warehouseCount;
        }

        public void setWarehouseArea(double warehouseArea) {
            this.warehouseArea = warehouseArea;
        }

        public void setWarehousePhotos(String warehousePhotos) {
            this.warehousePhotos = warehousePhotos;
        }

        public void setAnnualTurnover(int annualTurnover) {
            this.annualTurnover = annualTurnover;
        }

        public void setRigisterCash(int rigisterCash) {
            this.rigisterCash = rigisterCash;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setEstablishedDate(String establishedDate) {
            this.establishedDate = establishedDate;
        }
    }

    /**
     * 采购能力
     */
    public static class CompanyPurchaseAbilityBean {
        /**
         * Purchase ability is one int and, like the company draft, can only be set.
         */
        private int purchaseAbility;

        public void setPurchaseAbility(int purchaseAbility) {
            this.purchaseAbility = purchaseAbility;
        }
    }
}
