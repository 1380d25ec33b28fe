/*
 * Message for changing one goods row's character flag. It is sent as PRODUCTS_UPDATE_STATUS with
 * the goods, activity and flag values, or answered as PRODUCTS_UPDATE_STATUS_RESULT with a row
 * position. applyTo finds the row by goodsId in a loaded list, writes characterValue into the flag
 * picked by characterType, and returns the index so the caller can refresh that row.
 */
package com.ralsavan.country.data.bean.model.message;

import com.ralsavan.country.data.bean.model.MyStoreAMPProductResultEntity;

import java.util.List;

/**
 * Desc: 货品操作消息 -货品上架/下架
 */

public class MessageUpdateProductStatus {

    public static final int PRODUCTS_UPDATE_STATUS = 0;

    public static final int PRODUCTS_UPDATE_STATUS_RESULT = 1;

    public int type = PRODUCTS_UPDATE_STATUS;

    /**
     * A value of -1 means no row. The request constructor and the (type, position) constructor set
     * it; the type-only constructor leaves it at -1.
     */
    public int position = -1;

    public long goodsId = 0;

    public long activityId = 0;

    public int characterType = 0;

    public int characterValue = 0;

    public MessageUpdateProductStatus(int position, long goodsId, long activityId, int characterType, int characterValue) {
        this.position = position;
        this.goodsId = goodsId;
        this.activityId = activityId;
        this.characterType = characterType;
        this.characterValue = characterValue;
        this.type = PRODUCTS_UPDATE_STATUS;
    }

    public MessageUpdateProductStatus(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public MessageUpdateProductStatus(int type) {
        this.type = type;
    }

    /**
     * characterType 1, 2 and 3 set the new, hot and recommended flags of the row with this goods id
     * to characterValue; other character types change nothing. Returns that row's index, or -1.
     */
    public int applyTo(List<MyStoreAMPProductResultEntity.GoodsList> goods) {
        for (int i = 0; i < goods.size(); i++) {
            MyStoreAMPProductResultEntity.GoodsList goodsList = goods.get(i);
            if (goodsList.getGoodsId().longValue() == goodsId) {
                switch (characterType) {
                    case 1:
                        goodsList.setIsNew(characterValue);
                        break;
                    case 2:
                        goodsList.setIsHot(characterValue);
                        break;
                    case 3:
                        goodsList.setIsRecommended(characterValue);
                        break;
                }
                // Stops at the first row with a matching id, so later duplicates stay unchanged.
                // For example, characterType 2 and characterValue 1 matching index 3 calls
                // setIsHot(1) and returns 3.
                return i;
            }
        }
        return -1;
    }
}
