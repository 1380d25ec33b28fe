/*
 * Main home page adapter that registers eighteen delegates, one per home section, and lets the
 * library's manager pick the first delegate that accepts each BaseAdapterItem. Registration order
 * therefore sets priority and view types. The subscribe-status delegate is held in a field so
 * callers can reach the same instance the manager uses.
 */
package com.ralsavan.country.presentation.adapter;

import android.util.Log;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAds2Delegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAdsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageDiscountNewHotDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFeaturedBrandsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFlashDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFunctionModelsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageGoodsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageGoodsHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageGroupDealsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageIndurstryFloorsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageInsightsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageRecommendedDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSelectedProductsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageShopBannarDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageShopHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeGoodsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeStatusDelegate;
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;

import java.util.List;

public class HomePageItemAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {

    public HomePageItemAdapter() {
        initItemDelegates();
    }

    /**
     * The instance returned by the getter is the same object as the
     * HomePageSubscribeStatusDelegate registered in initItemDelegates.
     */
    HomePageSubscribeStatusDelegate homePageSubscribeStatusDelegate = new HomePageSubscribeStatusDelegate();

    /**
     * Callers use this to act on the exact delegate instance that renders subscribe-status items.
     */
    public HomePageSubscribeStatusDelegate getHomePageSubscribeStatusDelegate() {
        return homePageSubscribeStatusDelegate;
    }

    public void initItemDelegates(){
        // Logs under the "devlog" tag at info level each time delegates are registered.
        Log.i("devlog",this.getClass().getSimpleName()+"--initItemDelegates--");
        delegatesManager.addDelegate(new HomePageAdsDelegate());
        delegatesManager.addDelegate(new HomePageFunctionModelsDelegate());
        delegatesManager.addDelegate(new HomePageInsightsDelegate());
        delegatesManager.addDelegate(new HomePageFlashDelegate());
        delegatesManager.addDelegate(new HomePageGroupDealsDelegate());
        delegatesManager.addDelegate(new HomePageDiscountNewHotDelegate());
        delegatesManager.addDelegate(new HomePageSelectedProductsDelegate());
        delegatesManager.addDelegate(new HomePageIndurstryFloorsDelegate());
        delegatesManager.addDelegate(new HomePageFeaturedBrandsDelegate());
        delegatesManager.addDelegate(new HomePageShopHeaderDelegate());
        delegatesManager.addDelegate(new HomePageShopBannarDelegate());
        delegatesManager.addDelegate(new HomePageRecommendedDelegate());
        delegatesManager.addDelegate(new HomePageAds2Delegate());
        delegatesManager.addDelegate(new HomePageSubscribeHeaderDelegate());
        // Registers the field instance rather than a new one. Field initializers run before the
        // constructor body, so it is non-null by the time this runs.
        delegatesManager.addDelegate(homePageSubscribeStatusDelegate);
        delegatesManager.addDelegate(new HomePageSubscribeGoodsDelegate());
        delegatesManager.addDelegate(new HomePageGoodsHeaderDelegate());
        delegatesManager.addDelegate(new HomePageGoodsDelegate());
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty.
        return items != null?items.size():0;
    }
}
