/*
 * A list adapter for the wholesale page that hands view creation and binding for each
 * BaseAdapterItem to a set of delegates. The constructor registers six delegates with the
 * inherited delegatesManager. The manager picks a delegate for an item by asking each registered
 * one whether it handles that item. The caller supplies the item list through the inherited items
 * field, and the adapter reports its size as the row count.
 */
package com.ralsavan.country.presentation.adapter;

import android.util.Log;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAdsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFlashDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageFunctionModelsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageInsightsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeStatusDelegate;
import com.ralsavan.country.presentation.adapter.delegates.WholesalePageGoodsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.WholesalePageGoodsHeaderDelegate;
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;

import java.util.List;

public class WholesalePageItemAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {

    /**
     * One instance is created with the adapter and handed out by the getter below.
     */
    HomePageSubscribeStatusDelegate homePageSubscribeStatusDelegate = new HomePageSubscribeStatusDelegate();


    public HomePageSubscribeStatusDelegate getHomePageSubscribeStatusDelegate() {
        return homePageSubscribeStatusDelegate;
    }

    public WholesalePageItemAdapter() {
        // The delegates must be registered before the adapter is attached, since the manager needs
        // them to answer the first view type query.
        initItemDelegates();
    }

    /**
     * adapterdelegates3 gives each delegate a view type in the order it is added and uses the
     * first delegate that accepts an item, so reordering these calls changes which delegate
     * handles an item that more than one would accept.
     */
    public void initItemDelegates() {
        Log.i("wjx", getClass().getSimpleName() + "--initItemDelegates--");
        delegatesManager.addDelegate(new HomePageAdsDelegate());
        delegatesManager.addDelegate(new HomePageFunctionModelsDelegate());
        delegatesManager.addDelegate(new HomePageInsightsDelegate());
        delegatesManager.addDelegate(new HomePageFlashDelegate());
        delegatesManager.addDelegate(new WholesalePageGoodsHeaderDelegate());
        delegatesManager.addDelegate(new WholesalePageGoodsDelegate());
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        return items != null ? items.size() : 0;
    }
}
