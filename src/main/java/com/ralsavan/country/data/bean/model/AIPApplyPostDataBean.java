/*
 * Form data sent when applying for AIP, with its counts, percentages and amounts held as strings.
 * The photo and record lists hold images to send. The three deleted lists hold server images to
 * remove. AIPReApplyInfoResultBean.DataBean extends this class, so a previous submission comes
 * back in the same shape. userId, categoryIds and the three photo lists have setters but no
 * getters, so they are read out only by whatever serializes the object.
 */
package com.ralsavan.country.data.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AIP申请提交的数据
 */
public class AIPApplyPostDataBean {
    /**
     * A long; it is left at 0 until setUserId is called.
     */
    private long userId;
    /**
     * All chosen categories are joined into one string rather than kept as a list.
     */
    private String categoryIds;
    private String mainProducts;
    /**
     * Numbers are held as strings, so the form text can be stored without parsing.
     */
    private String employeesCount;
    private String shopsCount;
    private String wholesalePercent;
    private String retailPercent;
    private String warehouseCount;
    private String warehouseArea;
    private String annualTurnover;
    private String rigisterCash;
    private String purchaseAbility;
    private String remark;
    //门店、仓库、进货记录图片（本地的将上传）
    private List<String> shopPhotos = new ArrayList<>();
    private List<String> warehousePhotos = new ArrayList<>();
    private List<String> purchaseRecordsFiles = new ArrayList<>();

    //删除的服务器上的门店、仓库、采购记录图片
    private List<String> shopPhotosDeleted = new ArrayList<>();
    private List<String> warehousePhotosDeleted = new ArrayList<>();
    private List<String> purchaseRecordsDeleted = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so adding to it changes what this bean holds.
     */
    public List<String> getShopPhotosDeleted() {
        return shopPhotosDeleted;
    }

    public List<String> getWarehousePhotosDeleted() {
        return warehousePhotosDeleted;
    }

    public List<String> getPurchaseRecordsDeleted() {
        return purchaseRecordsDeleted;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getMainProducts() {
        return mainProducts;
    }

    public void setMainProducts(String mainProducts) {
        this.mainProducts = mainProducts;
    }

    public String getEmployeesCount() {
        return employeesCount;
    }

    public void setEmployeesCount(String employeesCount) {
        this.employeesCount = employeesCount;
    }

    public String getShopsCount() {
        return shopsCount;
    }

    public void setShopsCount(String shopsCount) {
        this.shopsCount = shopsCount;
    }

    public String getWholesalePercent() {
        return wholesalePercent;
    }

    public void setWholesalePercent(String wholesalePercent) {
        this.wholesalePercent = wholesalePercent;
    }

    public String getRetailPercent() {
        return retailPercent;
    }

    public void setRetailPercent(String retailPercent) {
        this.retailPercent = retailPercent;
    }

    public String getWarehouseCount() {
        return warehouseCount;
    }

    public void setWarehouseCount(String warehouseCount) {
        this.warehouseCount = warehouseCount;
    }

    public String getWarehouseArea() {
        return warehouseArea;
    }

    public void setWarehouseArea(String warehouseArea) {
        this.warehouseArea = warehouseArea;
    }

    public String getAnnualTurnover() {
        return annualTurnover;
    }

    public void setAnnualTurnover(String annualTurnover) {
        this.annualTurnover = annualTurnover;
    }

    public String getRigisterCash() {
        return rigisterCash;
    }

    public void setRigisterCash(String rigisterCash) {
        this.rigisterCash = rigisterCash;
    }

    public String getPurchaseAbility() {
        return purchaseAbility;
    }

    public void setPurchaseAbility(String purchaseAbility) {
        this.purchaseAbility = purchaseAbility;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Replaces the whole list instead of adding to it. Passing null leaves the field null.
     */
    public void setShopPhotos(List<String> shopPhotos) {
        this.shopPhotos = shopPhotos;
    }

    public void setWarehousePhotos(List<String> warehousePhotos) {
        this.warehousePhotos = warehousePhotos;
    }

    public void setPurchaseRecordsFiles(List<String> purchaseRecordsFiles) {
        this.purchaseRecordsFiles = purchaseRecordsFiles;
    }
}
