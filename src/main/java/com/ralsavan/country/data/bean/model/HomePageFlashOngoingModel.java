package com.ralsavan.country.data.bean.model;

/**
 * 正在进行的闪购
 */
public class HomePageFlashOngoingModel extends HomePageFlashItemModel {
}
