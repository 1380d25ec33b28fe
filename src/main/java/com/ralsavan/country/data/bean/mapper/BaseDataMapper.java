/*
 * Copies code and message from a result entity into a new BaseResultModel.
 */
package com.ralsavan.country.data.bean.mapper;

import com.ralsavan.country.data.bean.entity.BaseResultEntity;
import com.ralsavan.country.data.bean.model.BaseResultModel;

/**
 * 把只含code、message的结果实体转为BaseResultModel
 */
public class BaseDataMapper {

    /**
     * Builds a fresh model on each call; a null entity throws NullPointerException at the first
     * getter.
     */
    public static BaseResultModel dataMap(BaseResultEntity entity) {
        BaseResultModel model = new BaseResultModel();
        model.setCode(entity.getCode());
        model.setMessage(entity.getMessage());
        return model;
    }
}
