package com.ralsavan.country.framework.base;

/**
 * 数据源的基础接口
 */
public interface IBaseDataSource {
}
