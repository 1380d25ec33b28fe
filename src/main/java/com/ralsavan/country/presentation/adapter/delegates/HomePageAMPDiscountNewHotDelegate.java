/*
 * A list adapter delegate that draws one home-page row of three image grids for AMPNewHotDisModle
 * items: discount, new arrival and hot. onCreateViewHolder inflates the row, and onBindViewHolder
 * hands the model to ViewHolder.bindData when its bean is present. bindData gives each grid a
 * GridAdapter over its goods list and gathers all three lists into the holder's dataList. A holder
 * is registered on the EventBus only while it is attached to the window, so copy and delete result
 * events update the agency status of goods it currently shows. Tapping a title posts a "more"
 * event, and tapping an image opens the product detail page.
 */
package com.ralsavan.country.presentation.adapter.delegates;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.AMPNewHotDisBean;
import com.ralsavan.country.data.bean.model.AMPNewHotDisModle;
import com.ralsavan.country.data.bean.model.HomePageAMPMarketResultEntity;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageDeleteProduct;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.data.bean.model.message.MessageProductsCopy;
import com.ralsavan.country.framework.ui.view.MyGridView;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AMPProductsDetailHtmlActivity;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageAMPDiscountNewHotDelegate extends AbsListItemAdapterDelegate<AMPNewHotDisModle, BaseAdapterItem, HomePageAMPDiscountNewHotDelegate.ViewHolder> {


    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // Rows are selected by item type alone; position and neighbours play no part.
        return item instanceof AMPNewHotDisModle;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_discount_new_hot_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull AMPNewHotDisModle item, @NonNull ViewHolder viewHolder, @NonNull List<Object> payloads) {
        // When the bean is null, binding is skipped, so a recycled holder keeps showing the grids
        // from its previous bind.
        if (item.ampNewHotDisBean != null) {
            viewHolder.bindData(item);
        }
    }

    @Override
    protected int getSpanSize(@NonNull List<BaseAdapterItem> items, int position, int spanCount) {
        // Returns 2 whatever spanCount is. With a span count of 2 the row fills the full width;
        // with 4 it takes half.
        return 2;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach and detach calls pair up, so a holder is registered at most once at a time;
        // greenrobot EventBus throws when the same subscriber is registered twice. A detached
        // holder misses copy and delete events.
        if (holder instanceof ViewHolder)
            EventBusUtils.getDefaultBus().register(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder)
            EventBusUtils.getDefaultBus().unregister(holder);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements SelectedProductAdapter.OnSelectedProductClickListener {

        /**
         * These are replaced on every bindData, so each field holds the adapter of the latest bind
         * only.
         */
        GridAdapter adapterDiscount;
        GridAdapter adapterNewArrival;
        GridAdapter adapterHot;
        public AMPNewHotDisBean item;
        @BindView(R.id.tv_discount_off)
        TextView tvDiscountOff;
        @BindView(R.id.title_discount)
        TextView titleDiscount;
        @BindView(R.id.title_new_arrival)
        TextView titleNewArrival;
        @BindView(R.id.title_hot)
        TextView titleHot;
        @BindView(R.id.gridview)
        MyGridView gridview;
        @BindView(R.id.gridview_new_arrival)
        MyGridView gridviewNewArrival;
        @BindView(R.id.gridview_hot)
        MyGridView gridviewHot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * All goods from the three sections in discount, new arrival, hot order. They are the same
         * objects the grid adapters hold, so a status change made here is what an image click
         * later passes to the detail page.
         */
        private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> dataList = new ArrayList<>();

        public void bindData(AMPNewHotDisModle ampNewHotDisModle) {

            item = ampNewHotDisModle.ampNewHotDisBean;

            // Cleared first so that rebinding does not pile up entries: with lists of 3, 4 and 5
            // goods, every bind leaves 12 entries, not 24 after the second bind.
            dataList.clear();

            // Each grid gets a new adapter on every bind, empty when its list is null, so a
            // refreshed list replaces the one shown.
            if (item.getCommissionRateList() != null) {
                dataList.addAll(item.getCommissionRateList());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adapterDiscount = new GridAdapter(item.getCommissionRateList() == null ? new ArrayList<>() : item.getCommissionRateList());
                } else {
                    adapterDiscount = new GridAdapter(item.getCommissionRateList() == null ? new ArrayList<>() : item.getCommissionRateList());
                }
                gridview.setAdapter(adapterDiscount);
            } else {
                adapterDiscount = new GridAdapter(new ArrayList<>());
                gridview.setAdapter(adapterDiscount);
            }

            if (item.getNewGoodsList() != null) {
                dataList.addAll(item.getNewGoodsList());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adapterNewArrival = new GridAdapter(item.getNewGoodsList() == null ? new ArrayList<>() : item.getNewGoodsList());
                } else {
                    adapterNewArrival = new GridAdapter(item.getNewGoodsList() == null ? new ArrayList<>() : item.getNewGoodsList());
                }
                gridviewNewArrival.setAdapter(adapterNewArrival);
            } else {
                adapterNewArrival = new GridAdapter(new ArrayList<>());
                gridviewNewArrival.setAdapter(adapterNewArrival);
            }

            if (item.getHotGoodsList() != null) {
                dataList.addAll(item.getHotGoodsList());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adapterHot = new GridAdapter(item.getHotGoodsList() == null ? new ArrayList<>() : item.getHotGoodsList());
                } else {
                    adapterHot = new GridAdapter(item.getHotGoodsList() == null ? new ArrayList<>() : item.getHotGoodsList());
                }
                gridviewHot.setAdapter(adapterHot);
            } else {
                adapterHot = new GridAdapter(new ArrayList<>());
                gridviewHot.setAdapter(adapterHot);
            }

        }


        @OnClick({R.id.title_discount, R.id.title_new_arrival, R.id.title_hot})
        public void onClick(View view) {
            // Only the three title ids are handled; any other id does nothing.
            switch (view.getId()) {
                case R.id.title_discount:
                    // Each title posts a MessageGoods with its own section constant and an empty
                    // ProductItemBean, so the section constant is the only data the event carries.
                    EventBusUtils.getDefaultBus().post(new MessageGoods(MessageGoods.GOODS_MORE_DISCOUNT,new ProductItemBean()));
                    break;
                case R.id.title_hot:
                    EventBusUtils.getDefaultBus().post(new MessageGoods(MessageGoods.GOODS_MORE_HOT,new ProductItemBean()));
                    break;
                case R.id.title_new_arrival:
                    EventBusUtils.getDefaultBus().post(new MessageGoods(MessageGoods.GOODS_MORE_NEW,new ProductItemBean()));
                    break;
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCopyResult(MessageProductsCopy copy){
            // Only type 1 is handled. Every goods with that id is updated, so a goods listed in
            // two sections is updated in each.
            if (copy.type == MessageProductsCopy.PRODUCTS_COPY_RESULT){
                for (HomePageAMPMarketResultEntity.GoodsDtoListBean goodsDtoListBean : dataList) {
                   if (goodsDtoListBean.getId() == copy.goodsId){
                       goodsDtoListBean.setAgencyStatus(1);
                   }
                }
            }

        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void deleteAmpProduct(MessageDeleteProduct messageDeleteProduct) {
            // Mirrors onCopyResult. It resets agency status to 0 for every goods with the
            // deleted id.
            if (messageDeleteProduct.type == MessageDeleteProduct.PRODUCTS_DELETE_RESULT) {
                for (HomePageAMPMarketResultEntity.GoodsDtoListBean goodsDtoListBean : dataList) {
                    if (goodsDtoListBean.getId() == messageDeleteProduct.goodsId){
                        goodsDtoListBean.setAgencyStatus(0);
                    }
                }
            }
        }

        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
        }

    }

    /**
     * Wraps the list it is given without copying it, so the adapter shares both the list and its
     * goods objects with the bean and with the holder's dataList.
     */
    private class GridAdapter extends BaseAdapter {
        private List<HomePageAMPMarketResultEntity.GoodsDtoListBean> dataList;

        public List<HomePageAMPMarketResultEntity.GoodsDtoListBean> getList() {
            return dataList;
        }

        public GridAdapter(List<HomePageAMPMarketResultEntity.GoodsDtoListBean> listUrls) {
            dataList = listUrls;
        }

        @Override
        public int getCount() {
            // The list must not be null, since size() is called on it directly; bindData passes an
            // empty list instead of null.
            return dataList.size();
        }

        @Override
        public String getItem(int position) {
            // Returns the cover URL string rather than the goods object; getView uses that URL as
            // the image source.
            return dataList.get(position).getCoverUrl();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ImageView imageView;
            final String item = getItem(position);
            // A new view is inflated only when there is none to reuse. Its ImageView is stored as
            // the tag, so a reused view skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_image_ratio, parent, false);
                imageView = convertView.findViewById(R.id.iv_image);
                convertView.setTag(imageView);
            } else {
                imageView = (ImageView) convertView.getTag();
            }

            // Loads the cover URL into the image through PicassoUtils, passing two default
            // drawables.
            PicassoUtils.setPicture2(UIUtils.getApplicationContext(), item, imageView, R.drawable.image_default, R.drawable.icon_default_ken);
            // A fresh listener is set on every call because reused views may now show a different
            // position. The goods fields are read at click time, so the current agency status is
            // the one sent to the detail page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parent.getContext().startActivity(AMPProductsDetailHtmlActivity.newInstance(parent.getContext(), Long.valueOf(dataList.get(position).getId()), dataList.get(position).getGoodsName(), dataList.get(position).getCoverUrl(), dataList.get(position).getAgencyStatus()));
                }
            });
            return convertView;
        }
    }
}
