package com.ralsavan.country.presenter;

/**
 * 首页品牌轮播行的Presenter。轮播图由行自己的Adapter显示和处理点击，这里没有别的逻辑
 */
public class ViewHolderWheelPicsPresenter {
}
