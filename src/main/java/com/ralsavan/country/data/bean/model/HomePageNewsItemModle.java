/*
 * BaseAdapterItem subclass holding a public, directly assigned list of NewsHomeDatabean entries.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

import java.util.List;

public class HomePageNewsItemModle extends BaseAdapterItem {
    public List<NewsHomeDatabean> newsHomeDatabeans;
}
