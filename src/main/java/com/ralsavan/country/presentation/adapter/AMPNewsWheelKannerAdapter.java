/*
 * Fills one page of a rotating banner with a vertical news list. For each page position it takes
 * that page's news model, inflates a list layout into the banner container, and attaches a
 * NewsListAdapter fed with the model's news entries. Each page gets its own RecyclerView and
 * adapter.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.HomePageNewsItemModle;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.framework.ui.view.Kanner3;
import com.ralsavan.country.presentation.view.MyLayoutManager;

import java.util.List;

public class AMPNewsWheelKannerAdapter extends Kanner3.KannerAdapter<HomePageNewsItemModle> {


    private NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener;

    public AMPNewsWheelKannerAdapter(List<HomePageNewsItemModle> datas, NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener) {
        super(datas);
        this.newOnAdsWheelPicsClickListener = newOnAdsWheelPicsClickListener;
    }

    @Override
    public Object instantiateKannerItem(final ViewGroup container,final int position) {
        // Reads the page's model by position from the base adapter's mData list, so position must
        // lie within that list.
        final HomePageNewsItemModle homePageNewsItemModle = mData.get(position);

        View rootView = View.inflate(container.getContext(), R.layout.layout_group_deal_list,null);
        // The page view is attached to the container here, and the same view is returned as the
        // page object.
        container.addView(rootView);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_group_deals);

        final NewsListAdapter newsListAdapter = new NewsListAdapter(recyclerView.getContext());
        newsListAdapter.setmRecyclerListEshop(homePageNewsItemModle.newsHomeDatabeans);

        // Vertical scrolling is switched off, so the inner list never scrolls on its own inside
        // the banner page.
        recyclerView.setLayoutManager(new MyLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(newsListAdapter);
        // Forces a full rebind of the entries that setmRecyclerListEshop filled before the adapter
        // was attached.
        newsListAdapter.notifyDataSetChanged();

        return rootView;
    }

    public interface NewOnAdsWheelPicsClickListener{
        void onClick(View view , NewAdsWheelPicsFloorsInfoBean.DataListBean dataBean, int position);
    }
}
