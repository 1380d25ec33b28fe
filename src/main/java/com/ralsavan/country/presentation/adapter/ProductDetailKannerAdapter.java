/*
 * Supplies the pages of a Kanner2 image carousel, one page per picture entry in the list handed to
 * the base class. Each image is loaded through PicassoUtils with a placeholder, and taps go to an
 * optional listener.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ProductDetailIntegrationPicBeen;
import com.ralsavan.country.framework.ui.view.Kanner2;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.util.List;

/**
 * 商品详情顶部的图片轮播：封面图在前，之后是各 SKU 图。点击某张图交给 OnProductDetailPicsClickListener（位置从 1 数起）。
 * 列表与详情页的 picBeenList 是同一个对象，刷新时由详情页 notifyDataSetChanged。
 */
public class ProductDetailKannerAdapter extends Kanner2.KannerAdapter<ProductDetailIntegrationPicBeen> {

    /**
     * May be null; taps are then ignored.
     */
    private OnProductDetailPicsClickListener listener;

    public ProductDetailKannerAdapter(List<ProductDetailIntegrationPicBeen> data, OnProductDetailPicsClickListener listener) {
        super(data);
        this.listener = listener;
    }

    /**
     * Builds one page: inflates the item layout, attaches it to the container, loads the entry's
     * image, wires the tap, then returns the view as the page object.
     */
    @Override
    public Object instantiateKannerItem(ViewGroup container, final int position) {
        final ProductDetailIntegrationPicBeen picBeen = mData.get(position);
        View view = View.inflate(container.getContext(), R.layout.viewpager_item_product_detail_pic, null);
        container.addView(view);

        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_product_pic);
        PicassoUtils.setPicture2(view.getContext(), picBeen.getImgUrl(), ivPic, R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports a 1-based position. The first picture (index 0) arrives as 1 and the
                    // third (index 2) as 3.
                    listener.onClicked(position + 1, picBeen);
                }
            }
        });
        return view;
    }

    /**
     * Receives the 1-based position of the tapped picture together with its entry.
     */
    public interface OnProductDetailPicsClickListener {
        void onClicked(int position, ProductDetailIntegrationPicBeen productDetailIntegrationPicBeen);
    }
}
