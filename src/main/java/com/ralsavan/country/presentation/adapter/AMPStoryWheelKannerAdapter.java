/*
 * Fills each page of a rotating banner with a one-row, non-scrolling story list. The page's entry
 * is wrapped in a single-element list and shown through an AMPStoryListAdapter inside the inflated
 * list layout. Each page gets its own RecyclerView and adapter.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.NewAdsWheelPicsFloorsInfoBean;
import com.ralsavan.country.data.bean.model.SocialMainBeen;
import com.ralsavan.country.framework.ui.view.Kanner3;
import com.ralsavan.country.presentation.view.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AMPStoryWheelKannerAdapter extends Kanner3.KannerAdapter<SocialMainBeen.DataListEntity> {


    private NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener;

    public AMPStoryWheelKannerAdapter(List<SocialMainBeen.DataListEntity> datas, NewOnAdsWheelPicsClickListener newOnAdsWheelPicsClickListener) {
        super(datas);
        this.newOnAdsWheelPicsClickListener = newOnAdsWheelPicsClickListener;
    }

    @Override
    public Object instantiateKannerItem(final ViewGroup container, final int position) {
        // Entry for this page, taken from the base adapter's mData list by position.
        SocialMainBeen.DataListEntity pageImageBean = mData.get(position);

        View rootView = View.inflate(container.getContext(), R.layout.layout_group_deal_list, null);
        // Attached to the container here, and the same view is returned as the page object.
        container.addView(rootView);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_group_deals);
        final AMPStoryListAdapter adapter = new AMPStoryListAdapter(recyclerView.getContext());

        // A fresh single-item list for each page, so each page's adapter shows exactly that one
        // entry.
        List<SocialMainBeen.DataListEntity> lists = new ArrayList<>();
        lists.add(pageImageBean);

        adapter.setmRecyclerListEshop(lists);

        // Scrolling is turned off, so the single row stays fixed inside the page.
        recyclerView.setLayoutManager(new MyLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        // Needed because AMPStoryListAdapter's setter stores the list without notifying.
        adapter.notifyDataSetChanged();

        return rootView;
    }

    public interface NewOnAdsWheelPicsClickListener {
        void onClick(View view, NewAdsWheelPicsFloorsInfoBean.DataListBean dataBean, int position);
    }
}
