/*
 * Holds one news list entry, given to the constructor and kept in a public field that can be
 * reassigned later.
 */
package com.ralsavan.country.data.bean.model;

public class NewsHomeDatabean {

    public NewsHomeDatabean(HomePageNewsResultEntity.NewsListBean dataListBean) {
        this.dataListBean = dataListBean;
    }

    public HomePageNewsResultEntity.NewsListBean dataListBean;
}
