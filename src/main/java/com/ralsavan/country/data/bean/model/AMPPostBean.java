/*
 * Form data sent when applying for AMP. It carries the personal or company details and lists of
 * local image paths. It is Parcelable through JSON: writeToParcel writes the whole object as one
 * string with GsonUtils, and CREATOR parses it back. Apart from companyDraft there are setters
 * only, so the other values are read out only by reflection-based serialization such as that JSON.
 */
package com.ralsavan.country.data.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavan.country.framework.util.GsonUtils;

import java.util.List;

/**
 * AMP申请提交的数据
 */
public class AMPPostBean implements Parcelable {

    /**
     * Created as soon as the bean is, so getCompanyDraft never returns null unless JSON parsing
     * sets it to null. CompanyDraftBean has no fields.
     */
    private CompanyDraftBean companyDraft = new CompanyDraftBean();
    private long userId;
    //个人申请：真实姓名、证件号；企业申请：公司名称
    private String realName;
    private String idNumber;
    private String companyName;
    private String mobile;
    private String address;
    //本地图片路径，提交时作为文件上传：身份证照片、营业执照、证明照片
    private List<String> cardCopy;
    private List<String> bizLicense;
    private List<String> photos;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardCopy(List<String> cardCopy) {
        this.cardCopy = cardCopy;
    }

    public void setBizLicense(List<String> bizLicense) {
        this.bizLicense = bizLicense;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public CompanyDraftBean getCompanyDraft() {
        return companyDraft;
    }

    public static class CompanyDraftBean {
    }

    //以JSON写入Parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole bean becomes one string, nested draft and path lists included, and flags are
        // ignored.
        dest.writeString(GsonUtils.fromJsonObjectToJsonString(this));
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<AMPPostBean> CREATOR = new Creator<AMPPostBean>() {
        @Override
        public AMPPostBean createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel and parses it back into a new bean.
            return GsonUtils.fromJsonStringToJsonObject(source.readString(), AMPPostBean.class);
        }

        @Override
        public AMPPostBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new AMPPostBean[size];
        }
    };
}
