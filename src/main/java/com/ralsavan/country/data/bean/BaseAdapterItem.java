package com.ralsavan.country.data.bean;

/**
 * 列表适配器条目的基类：各类条目（头部、商品、状态等）混排在同一个 List&lt;BaseAdapterItem&gt; 中，
 * 由对应的 AdapterDelegate 按具体类型绘制。
 */
public class BaseAdapterItem {

    //条目在列表中的位置
    public int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
