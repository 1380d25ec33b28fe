/*
 * Adapter for the AMP home page that passes each BaseAdapterItem to one of four delegates
 * registered in the constructor. The library's delegate manager picks the first delegate whose
 * type check accepts an item and assigns view types in order of registration. A
 * HomePageSubscribeStatusDelegate instance is created with the adapter and exposed through the
 * getter.
 */
package com.ralsavan.country.presentation.adapter;

import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAMPDiscountNewHotDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAMPFunctionModelsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAMPMarketDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageAdsDelegate;
import com.ralsavan.country.presentation.adapter.delegates.HomePageSubscribeStatusDelegate;
import com.hannesdorfmann.adapterdelegates3.AbsDelegationAdapter;

import java.util.List;

public class HomeAMPPageItemAdapter extends AbsDelegationAdapter<List<BaseAdapterItem>> {

    public HomeAMPPageItemAdapter() {
        initItemDelegates();
    }



    /**
     * A field initializer, so it runs before the constructor body and is already set when
     * initItemDelegates runs.
     */
    HomePageSubscribeStatusDelegate homePageSubscribeStatusDelegate = new HomePageSubscribeStatusDelegate();

    public HomePageSubscribeStatusDelegate getHomePageSubscribeStatusDelegate() {
        return homePageSubscribeStatusDelegate;
    }


    /**
     * Registration order decides both the view type each delegate gets and which delegate is asked
     * first about an item.
     */
    public void initItemDelegates(){

        delegatesManager.addDelegate(new HomePageAdsDelegate());
        delegatesManager.addDelegate(new HomePageAMPFunctionModelsDelegate());
        delegatesManager.addDelegate(new HomePageAMPDiscountNewHotDelegate());
        delegatesManager.addDelegate(new HomePageAMPMarketDelegate());

    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty.
        return items != null?items.size():0;
    }
}
