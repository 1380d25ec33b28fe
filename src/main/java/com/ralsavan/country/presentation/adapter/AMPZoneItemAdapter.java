/*
 * Shows a mixed list of BaseAdapterItem rows by handing each row to one of the delegates
 * registered with the inherited delegatesManager, which picks the delegate for the item and binds
 * it. The constructor runs initItemDelegates, so all seven delegates are in place before any row
 * is bound. A subscribe-status delegate is also kept as a field and returned through its getter.
 */
package com.ralsavan.country.presentation.adapter;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAMPZoneDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAdsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageDiscountNewHotDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFlashDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageGoodsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageGoodsHeaderDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageIndurstryFloorsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeStatusDelegate;
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;

import java.util.List;

public class AMPZoneItemAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {
    public AMPZoneItemAdapter(){
        super();
        // Runs after super() and after field initializers, so delegatesManager exists and
        // homePageSubscribeStatusDelegate is already built by this point.
        initItemDelegates();
    }

    /**
     * Built during field initialization and handed out by the getter below; initItemDelegates does
     * not add it to delegatesManager.
     */
    HomePageSubscribeStatusDelegate homePageSubscribeStatusDelegate = new HomePageSubscribeStatusDelegate();

    public HomePageSubscribeStatusDelegate getHomePageSubscribeStatusDelegate() {
        return homePageSubscribeStatusDelegate;
    }

    /**
     * Init all Delegates in this method.
     */
    public void initItemDelegates() {
        // Each addDelegate call without an explicit view type lets the manager assign the next
        // free type, so reordering these lines changes the view-type numbers.
        delegatesManager.addDelegate(new HomePageAdsDelegate());
        delegatesManager.addDelegate(new HomePageFlashDelegate());
        delegatesManager.addDelegate(new HomePageDiscountNewHotDelegate());
        delegatesManager.addDelegate(new HomePageAMPZoneDelegate());
        delegatesManager.addDelegate(new HomePageIndurstryFloorsDelegate());
        delegatesManager.addDelegate(new HomePageGoodsHeaderDelegate());
        delegatesManager.addDelegate(new HomePageGoodsDelegate());
    }

    @Override
    public int getItemCount() {
        // items stays null until a list is set, so a null list gives zero rows instead of a
        // NullPointerException.
        return ( items != null ? items.size() : 0 );
    }
}
