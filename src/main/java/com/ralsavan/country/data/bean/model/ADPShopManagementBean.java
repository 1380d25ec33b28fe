/*
 * Holds the UI state of the shop sign choice in an ADP application. It keeps the apply flag, the
 * dictionary item, the chosen sign, a lock on changing the choice and whether the choice is shown.
 * All fields are set from outside through setters.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.ShopSignBean;

/**
 * ADP申请中“管理店铺（招牌）”一项的选择状态
 */
public class ADPShopManagementBean {

    //1表示申请招牌
    private int isApplyShopSign;
    private DictionaryItemBean dictionaryItemBean;
    /**
     * Stays null until setSelectedShopSign is called.
     */
    private ShopSignBean selectedShopSign;
    //是否禁止修改选择
    private boolean disableSelection;
    /**
     * Starts true, so the choice is shown unless setShowSelection(false) is called.
     */
    private boolean showSelection = true;

    public int getIsApplyShopSign() {
        return isApplyShopSign;
    }

    public void setIsApplyShopSign(int isApplyShopSign) {
        this.isApplyShopSign = isApplyShopSign;
    }

    public DictionaryItemBean getDictionaryItemBean() {
        return dictionaryItemBean;
    }

    public void setDictionaryItemBean(DictionaryItemBean dictionaryItemBean) {
        this.dictionaryItemBean = dictionaryItemBean;
    }

    public ShopSignBean getSelectedShopSign() {
        return selectedShopSign;
    }

    public void setSelectedShopSign(ShopSignBean selectedShopSign) {
        this.selectedShopSign = selectedShopSign;
    }

    public boolean isDisableSelection() {
        return disableSelection;
    }

    public void setDisableSelection(boolean disableSelection) {
        this.disableSelection = disableSelection;
    }

    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }
}
