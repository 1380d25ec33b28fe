/*
 * Renders a home-page row with three small product image grids (discount, new arrival and hot) and
 * a headline showing the largest discount. The delegate claims HomePageDiscountNewHotModel items
 * and hands each to its ViewHolder. The holder builds each grid's GridAdapter once, using
 * RandomUtils.getRandomElements on Lollipop and later and the head of the list before that.
 * Tapping a grid image posts a MessageGoods event for that product. Tapping the discount title
 * posts an event, and tapping the new or hot title opens GoodsListActivity for that list.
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
import com.ralsavan.country.common.GoodsListType;
import com.ralsavan.country.data.bean.BaseAdapterItem;
import com.ralsavan.country.data.bean.model.HomePageDiscountNewHotModel;
import com.ralsavan.country.data.bean.model.ProductItemBean;
import com.ralsavan.country.data.bean.model.message.MessageGoods;
import com.ralsavan.country.framework.ui.view.MyGridView;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.RandomUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.GoodsListActivity;
import com.ralsavan.country.presentation.adapter.SelectedProductAdapter;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomePageDiscountNewHotDelegate extends
        AbsListItemAdapterDelegate<HomePageDiscountNewHotModel, BaseAdapterItem, HomePageDiscountNewHotDelegate.ViewHolder> {

    @Override
    protected boolean isForViewType(@NonNull BaseAdapterItem item, @NonNull List<BaseAdapterItem> items, int position) {
        // The match uses instanceof, so subclasses of HomePageDiscountNewHotModel are claimed too.
        return item instanceof HomePageDiscountNewHotModel;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_discount_new_hot_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull HomePageDiscountNewHotModel item, @NonNull ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, and the full bind runs every time.
        holder.bindData(item);
    }

    @Override
    protected int getSpanSize(List<BaseAdapterItem> items, int position, int spanCount) {
        // Always two spans, whatever spanCount is.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements SelectedProductAdapter.OnSelectedProductClickListener {

        /**
         * Holds the most recently bound model and is reassigned on every bind.
         */
        public HomePageDiscountNewHotModel item;
        @BindView(R.id.gridview)
        MyGridView gridview;
        @BindView(R.id.gridview_new_arrival)
        MyGridView gridviewNewArrival;
        @BindView(R.id.gridview_hot)
        MyGridView gridviewHot;
        /**
         * Each grid adapter stays null until the first bind whose source list is non-null, and is
         * then kept. A recycled holder therefore keeps showing the products picked at its first
         * bind, while the headline is recomputed.
         */
        GridAdapter adapterDiscount;
        GridAdapter adapterNewArrival;
        GridAdapter adapterHot;

        @BindView(R.id.tv_discount_off)
        TextView tvDiscountOff;
        @BindView(R.id.title_discount)
        TextView titleDiscount;
        @BindView(R.id.title_new_arrival)
        TextView titleNewArrival;
        @BindView(R.id.title_hot)
        TextView titleHot;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomePageDiscountNewHotModel item) {
            this.item = item;

            // The discount grid takes at most four products. With 10 products, newer devices call
            // getRandomElements(list, 4) and older ones take subList(0, 4). With 3 products the
            // older path takes subList(0, 3).
            if (adapterDiscount == null && item.goodsListResultModel3.getData() != null) {
                int dataSize = item.goodsListResultModel3.getData().size();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adapterDiscount = new GridAdapter(item.goodsListResultModel3 == null ? new ArrayList<>() : RandomUtils.getRandomElements(item.goodsListResultModel3.getData(), 4));
                } else {
                    adapterDiscount = new GridAdapter(item.goodsListResultModel3 == null ? new ArrayList<>() : item.goodsListResultModel3.getData().subList(0, dataSize >= 4 ? 4 : dataSize));
                }
                gridview.setAdapter(adapterDiscount);
            }

            // The headline is set on every bind with a non-empty list. The comparator counts a
            // discount only when isDiscount is 1 and treats the rest as 0. For flagged 20,
            // unflagged 50 and flagged 30, max picks the product with 30.
            if (item.goodsListResultModel3 != null && item.goodsListResultModel3.getData() != null && item.goodsListResultModel3.getData().size() > 0) {
                ProductItemBean productItemBean = Collections.max(item.goodsListResultModel3.getData(), new Comparator<ProductItemBean>() {
                    @Override
                    public int compare(ProductItemBean o1, ProductItemBean o2) {
                        return (o1.getIsDiscount()==1?o1.getDiscount():0) - (o2.getIsDiscount()==1?o2.getDiscount():0);
                    }
                });
                tvDiscountOff.setVisibility(View.VISIBLE);
                // The raw discount of the chosen product gets "%" appended (30 becomes "30%") and
                // is formatted into the up_to_30_off string.
                tvDiscountOff.setText(String.format(UIUtils.getString(R.string.up_to_30_off), productItemBean.getDiscount()+"%"));
            }

            // The new-arrival grid takes at most two products, chosen the same way as in the
            // discount grid: a list of 5 gives 2, a list of 1 gives 1.
            if (adapterNewArrival == null && item.goodsNewArrival.goodsListResultModel3.getData() != null) {
                int dataSize = item.goodsNewArrival == null ? 0 : item.goodsNewArrival.goodsListResultModel3.getData().size();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adapterNewArrival = new GridAdapter(item.goodsNewArrival == null ? new ArrayList<>() : RandomUtils.getRandomElements(item.goodsNewArrival.goodsListResultModel3.getData(), 2));
                } else {
                    adapterNewArrival = new GridAdapter(item.goodsNewArrival == null? new ArrayList<>(): item.goodsNewArrival.goodsListResultModel3.getData().subList(0, dataSize >= 2 ? 2 : dataSize));
                }
                gridviewNewArrival.setAdapter(adapterNewArrival);
            }

            // The hot grid follows the same two-product rule as the new-arrival grid, reading
            // goodsHot instead.
            if (adapterHot == null && item.goodsHot.goodsListResultModel3.getData() != null) {
                int dataSize = item.goodsHot == null ? 0 : item.goodsHot.goodsListResultModel3.getData().size();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adapterHot = new GridAdapter(item.goodsHot == null ? new ArrayList<>() : RandomUtils.getRandomElements(item.goodsHot.goodsListResultModel3.getData(), 2));
                } else {
                    adapterHot = new GridAdapter(item.goodsHot == null ? new ArrayList<>() : item.goodsHot.goodsListResultModel3.getData().subList(0, dataSize >= 2 ? 2 : dataSize));
                }
                gridviewHot.setAdapter(adapterHot);
            }

        }

        /**
         * Dispatches on the clicked view's id, so one handler serves all three titles bound in the
         * view binding.
         */
        @OnClick({R.id.title_discount, R.id.title_new_arrival, R.id.title_hot})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.title_discount:
                    // The discount title opens no screen itself; it posts MessageGoods code 6 with
                    // an empty ProductItemBean on the default bus.
                    EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(6, new ProductItemBean()));
                    break;
                case R.id.title_new_arrival:
                    // The intent is built and started from the title view's own context, with
                    // GoodsListType.NEW selecting the list.
                    titleNewArrival.getContext().startActivity(GoodsListActivity.newStartIntent(titleNewArrival.getContext(), GoodsListType.NEW));
                    break;
                case R.id.title_hot:
                    titleHot.getContext().startActivity(GoodsListActivity.newStartIntent(titleHot.getContext(), GoodsListType.HOT));
                    break;
            }
        }

        /**
         * Empty implementation, because grid taps are handled by GridAdapter through the event bus
         * instead.
         */
        @Override
        public void onSelectedClicked(View view, ProductItemBean selectedProductsBean) {
        }
    }

    /**
     * Backs one MyGridView with a fixed list of products. getItem returns the cover URL string
     * rather than the product, and getItemId is the position.
     */
    private class GridAdapter extends BaseAdapter {

        private List<ProductItemBean> dataList;

        public List<ProductItemBean> getList() {
            return dataList;
        }

        /**
         * Stores the list reference as given, so on the subList path the adapter reads through a
         * view of the model's list.
         */
        public GridAdapter(List<ProductItemBean> listUrls) {
            dataList = listUrls;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public String getItem(int position) {
            return dataList.get(position).getCoverUrl();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String listUrl = getItem(position);
            ImageView imageView;
            // A row is inflated only when there is no recycled view. Its ImageView is cached in
            // the tag so that reused rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_ratio, parent, false);
                imageView = (ImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(imageView);
            } else {
                imageView = (ImageView) convertView.getTag();
            }
            // Loads the cover URL into the image through PicassoUtils with the application context
            // and two drawable resources.
            PicassoUtils.setPicture2(UIUtils.getApplicationContext(), listUrl, imageView, R.drawable.image_default, R.drawable.icon_default_ken);
            // The listener is replaced on every getView call, so a recycled image posts the
            // product at its current position. It sends MessageGoods code 0 with that product.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.getDefaultBus().post(MessageGoods.newInstance(0, dataList.get(position)));
                }
            });
            return convertView;
        }
    }
}
