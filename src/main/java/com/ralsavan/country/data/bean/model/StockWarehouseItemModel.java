/*
 * A warehouse choice whose only mutable state is the selected flag, changed through setSelected.
 */
package com.ralsavan.country.data.bean.model;

/**
 * 可选仓库
 */
public class StockWarehouseItemModel {

    private long id;
    private String warehouseName;
    /**
     * Boxed Integer, so a missing count stays null rather than 0, and unboxing it to an int would
     * throw.
     */
    private Integer stockNum;
    private boolean selected;

    public long getId() {
        return id;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
