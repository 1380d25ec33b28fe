/*
 * Feeds a list of BaseAdapterItem to a set of view delegates, one for each row kind on the market
 * page. The delegates manager picks the delegate for each item and forwards view creation and
 * binding to it. The adapter holds no state of its own beyond the items kept by its superclass.
 */
package com.ralsavan.country.presentation.adapter;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAdsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFlashDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageGoodsHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageShopBannarDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeGoodsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeStatusDelegate;
import com.ralsavan.country.presentation.adapter.delegates.MarketAMPProductsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.MarketAMPSupHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.MarketAMPSuppliersDelegate;
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;

import java.util.List;

/**
 * AMP 市场页的混合列表：广告轮播、闪购、店铺横幅、订阅状态与订阅商品，以及供应商标题、供应商、商品行和商品区标题。
 * 每个条目交给第一个认领它的委托。
 */
public class MarketAMPPageItemAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {

    public MarketAMPPageItemAdapter() {
        // Delegates are registered as soon as the adapter is built, before any items arrive,
        // because view types are resolved through them.
        initItemDelegates();
    }

    /**
     * Init all Delegates in this method.
     */
    public void initItemDelegates() {
        // Registration order sets the view-type number of each delegate and the order in which
        // delegates are asked to claim an item, so reordering these lines changes both.
        delegatesManager.addDelegate(new HomePageAdsDelegate());
        delegatesManager.addDelegate(new HomePageFlashDelegate());
        delegatesManager.addDelegate(new HomePageShopBannarDelegate());
        delegatesManager.addDelegate(new HomePageSubscribeStatusDelegate());
        delegatesManager.addDelegate(new HomePageSubscribeGoodsDelegate());
        delegatesManager.addDelegate(new MarketAMPSupHeaderDelegate());
        delegatesManager.addDelegate(new MarketAMPSuppliersDelegate());
        delegatesManager.addDelegate(new MarketAMPProductsDelegate());
        delegatesManager.addDelegate(new HomePageGoodsHeaderDelegate());
    }

    @Override
    public int getItemCount() {
        // items stays null until it is set, and counts as zero until then.
        return items != null ? items.size() : 0;
    }
}
