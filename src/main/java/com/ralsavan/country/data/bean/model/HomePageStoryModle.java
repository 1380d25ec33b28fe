/*
 * Wraps one SocialMainBeen in a public field so it can sit in an adapter list as a
 * BaseAdapterItem.
 */
package com.ralsavan.country.data.bean.model;

import com.ralsavan.country.data.bean.BaseAdapterItem;

public class HomePageStoryModle extends BaseAdapterItem {

    public SocialMainBeen socialMainBeen;

}
