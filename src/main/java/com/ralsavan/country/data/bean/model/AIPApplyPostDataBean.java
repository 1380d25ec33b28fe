package com.ralsavan.country.data.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * AIP申请提交的数据
 */
public class AIPApplyPostDataBean {

    //删除的服务器上的门店、仓库、采购记录图片
    private List<String> shopPhotosDeleted = new ArrayList<>();
    private List<String> warehousePhotosDeleted = new ArrayList<>();
    private List<String> purchaseRecordsDeleted = new ArrayList<>();

    public List<String> getShopPhotosDeleted() {
        return shopPhotosDeleted;
    }

    public List<String> getWarehousePhotosDeleted() {
        return warehousePhotosDeleted;
    }

    public List<String> getPurchaseRecordsDeleted() {
        return purchaseRecordsDeleted;
    }
}
