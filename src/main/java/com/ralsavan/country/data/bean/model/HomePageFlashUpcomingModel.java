package com.ralsavan.country.data.bean.model;

/**
 * 即将开始的闪购
 */
public class HomePageFlashUpcomingModel extends HomePageFlashItemModel {
}
