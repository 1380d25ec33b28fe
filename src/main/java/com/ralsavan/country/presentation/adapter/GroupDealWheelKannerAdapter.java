/*
 * Builds each page of a Kanner3 carousel. Each page inflates layout_group_deal_list, attaches it
 * to the container, and fills its RecyclerView with the deals of one GroupDealHomeDataModle. The
 * listener given to the constructor is shared by every page's GroupDealProductAdapter.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.GroupDealHomeDataModle;
import com.ralsavan.country.data.bean.model.GroupDealHomeDatabean;
import com.ralsavan.country.data.bean.model.GroupDealListBean;
import com.ralsavan.country.framework.ui.view.Kanner3;
import com.ralsavan.country.presentation.view.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页团购轮播：每一页是一个 GroupDealHomeDataModle（最多两个团购商品），用不滚动的竖直列表显示。
 */
public class GroupDealWheelKannerAdapter extends Kanner3.KannerAdapter<GroupDealHomeDataModle> {

    private GroupDealProductAdapter.OnSelectedProductClickListener listener;

    public GroupDealWheelKannerAdapter(List<GroupDealHomeDataModle> datas, GroupDealProductAdapter.OnSelectedProductClickListener listener) {
        super(datas);
        this.listener = listener;
    }

    @Override
    public Object instantiateKannerItem(ViewGroup container, int position) {
        // mData is the page list passed to the superclass constructor; position indexes it
        // directly.
        GroupDealHomeDataModle pageModle = mData.get(position);

        View rootView = View.inflate(container.getContext(), R.layout.layout_group_deal_list, null);
        // The page is attached to the container here, and the same view is returned as the page
        // object.
        container.addView(rootView);

        List<GroupDealListBean.DataListBean> deals = new ArrayList<>();
        // Each entry is unwrapped to its dataListBean; a null entry list leaves the page with an
        // empty deal list.
        if (pageModle.groupDealHomeDatabeans != null) {
            for (GroupDealHomeDatabean databean : pageModle.groupDealHomeDatabeans) {
                deals.add(databean.dataListBean);
            }
        }

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_group_deals);
        // With vertical scrolling turned off, the inner list cannot scroll inside the carousel
        // page, so the page shows only the rows that fit its height.
        recyclerView.setLayoutManager(new MyLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(new GroupDealProductAdapter(deals, listener));
        return rootView;
    }
}
