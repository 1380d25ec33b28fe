/*
 * Feeds a RecyclerView with brand recommendations; each row shows a brand's logo, name and remark,
 * plus up to three goods cover images. The adapter owns the list, which setDatas replaces
 * wholesale before triggering a full refresh, and it hands each entry to the holder's bindDatas.
 * The holder keeps the bound entry and its goods list so its click handler can open one of three
 * things: the brand's goods list, the detail page for a tapped cover, or a bottom popup with the
 * brand's remark. Each holder builds its popup once, at construction. The popup's texts are
 * refreshed on every bind, and dismissing it restores the activity background through UIUtils.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.BrandRecommendBean;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.GoodlistActivity;
import com.ralsavan.country.presentation.activity.ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ZyBrandRecommendAdapter extends RecyclerView.Adapter<ZyBrandRecommendAdapter.ZyViewHolderBrandRecommend> {

    /**
     * Used to inflate rows in onCreateViewHolder.
     */
    private Context context;

    /**
     * Public and may be null; getItemCount treats null as an empty list.
     */
    public List<BrandRecommendBean.BrandRecommendListBean> datas;


    /**
     * Stores the caller's list as given and rebinds every visible row through
     * notifyDataSetChanged.
     */
    public void setDatas(List<BrandRecommendBean.BrandRecommendListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public ZyBrandRecommendAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so the RecyclerView shows no rows until setDatas is called.
        datas = new ArrayList<>();
    }


    @Override
    public ZyViewHolderBrandRecommend onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against parent with attachToRoot false, so the row takes its layout params from
        // the RecyclerView while the RecyclerView itself attaches it.
        return new ZyViewHolderBrandRecommend(LayoutInflater.from(context).inflate(R.layout.item_brand_recommend_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(ZyViewHolderBrandRecommend holder, int position) {

        // Entries must be non-null, since bindDatas dereferences the entry immediately.
        holder.bindDatas(datas.get(position));

    }

    @Override
    public int getItemCount() {
        if (datas == null){
            return 0;
        }
        return datas.size();
    }

    /**
     * Also acts as the dismiss listener for its own bottom popup.
     */
    public class ZyViewHolderBrandRecommend extends RecyclerView.ViewHolder implements PopupWindow.OnDismissListener{

        @BindView(R.id.iv_brand)
        ImageView ivBrand;
        @BindView(R.id.tv_brand_title)
        TextView tvBrandTitle;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.iv_recommend_big)
        ImageView ivRecommendBig;
        @BindView(R.id.iv_recommend_small1)
        ImageView ivRecommendSmall1;
        @BindView(R.id.iv_recommend_small2)
        ImageView ivRecommendSmall2;
        @BindView(R.id.iv_recommend_big_background)
        ImageView ivRecommendBigBackground;
        @BindView(R.id.iv_brand_background)
        ImageView ivBrandBackground;
        @BindView(R.id.iv_recommend_small2_background)
        ImageView ivRecommendSmall2Background;
        @BindView(R.id.iv_recommend_small1_background)
        ImageView ivRecommendSmall1Background;
        /**
         * Entry from the last bind; the click handler reads its brand id from here.
         */
        private BrandRecommendBean.BrandRecommendListBean brandRecommendListBean;
        /**
         * Goods of the bound entry; index 0 feeds the big cover, indices 1 and 2 feed the two
         * small covers.
         */
        private List<BrandRecommendBean.BrandRecommendListBean.GoodsListBean> datas;

        private PopupWindow bottomPopupWindow;
        private LinearLayout llClose;
        private TextView tvContent;
        private TextView tvBrandsTitle;
        private Button btnClose;
        private View rootView;

        public ZyViewHolderBrandRecommend(View itemView) {
            super(itemView);
            // Views are bound before the popup is built. The popup's own views come from a
            // separate layout and are looked up by hand.
            ButterKnife.bind(this,itemView);
            initPopupWindow();
        }

        public void bindDatas(BrandRecommendBean.BrandRecommendListBean brandRecommendListBean){
            this.brandRecommendListBean = brandRecommendListBean;

            // The goods list may be null; the loop below and the click handler both check for
            // that.
            datas = brandRecommendListBean.getGoodsList();
            // Holders are recycled, so all three covers are reset first; without this, a row with
            // fewer goods would keep covers from a previously bound row.
            ivRecommendBig.setImageResource(R.drawable.image_default);
            ivRecommendSmall1.setImageResource(R.drawable.image_default);
            ivRecommendSmall2.setImageResource(R.drawable.image_default);
            // With two goods, for example, only the big and first small covers load, and the
            // second small cover keeps the default image; goods past index 2 fall to the default
            // branch and are ignored.
            for (int i = 0; datas != null && i < datas.size(); i++) {
                if (brandRecommendListBean.getGoodsList() != null) {
                    switch (i){

                        case 0:
                            PicassoUtils.setPicture2(itemView.getContext(), brandRecommendListBean.getGoodsList().get(i).getCoverUrl(),ivRecommendBig,R.drawable.image_default,R.drawable.icon_default_ken);
                            break;
                        case 1:
                            PicassoUtils.setPicture2(itemView.getContext(),brandRecommendListBean.getGoodsList().get(i).getCoverUrl(),ivRecommendSmall1,R.drawable.image_default,R.drawable.icon_default_ken);
                            break;
                        case 2:
                            PicassoUtils.setPicture2(itemView.getContext(), brandRecommendListBean.getGoodsList().get(i).getCoverUrl(),ivRecommendSmall2,R.drawable.image_default,R.drawable.icon_default_ken);
                            break;
                        default:
                            break;
                    }
                }

            }

            // A missing brand clears every text and shows a different default logo, so nothing
            // stale remains from a recycled row.
            if (brandRecommendListBean.getBrand() != null) {
                tvBrandTitle.setText(brandRecommendListBean.getBrand().getBrandName());

                PicassoUtils.setPicture2(itemView.getContext(), brandRecommendListBean.getBrand().getBrandLogo(),ivBrand,R.drawable.image_default,R.drawable.icon_default_ken);

                tvSummary.setText(brandRecommendListBean.getBrand().getRemark());
                // The popup belongs to the holder, so its texts are rewritten on each bind to
                // match the current brand.
                tvContent.setText(brandRecommendListBean.getBrand().getRemark());
                tvBrandsTitle.setText(brandRecommendListBean.getBrand().getBrandName());
            }else {
                tvBrandTitle.setText("");
                ivBrand.setImageResource(R.drawable.image_default2);
                tvSummary.setText("");
                tvBrandsTitle.setText("");
                tvContent.setText("");
            }

        }

        @OnClick({R.id.tv_brand_title, R.id.tv_summary, R.id.iv_recommend_big_background, R.id.iv_brand_background, R.id.iv_recommend_small2_background, R.id.iv_recommend_small1_background})
        public void onClick(View view) {
            // Dispatches on the id of the view that the binding forwarded.
            switch (view.getId()) {
                case R.id.tv_brand_title:

                    toGoodlistActivity(brandRecommendListBean);
                    break;
                case R.id.tv_summary:
                    // Shows the popup at the bottom of the item's window and dims the background.
                    // The cast requires the item's context to be an AppCompatActivity, otherwise
                    // it throws ClassCastException.
                    bottomPopupWindow.showAtLocation(itemView, Gravity.BOTTOM, 0, 0);
                    UIUtils.setBackgroundDefaultAlph((AppCompatActivity) itemView.getContext());
                    break;
                case R.id.iv_recommend_big_background:
                    Log.d("print","iv_recommend_big");
                    // Each cover tap first checks that the goods list is long enough for its
                    // index; with two goods, a tap on the second small cover does nothing.
                    if (datas != null && datas.size() > 0) {
                        toProductDetailActivity(""+datas.get(0).getId());
                    }
                    break;
                case R.id.iv_brand_background:
                    toGoodlistActivity(brandRecommendListBean);
                    break;
                case R.id.iv_recommend_small2_background:
                    if (datas != null && datas.size() > 2) {
                        toProductDetailActivity(""+datas.get(2).getId());
                    }
                    break;
                case R.id.iv_recommend_small1_background:
                    if (datas != null && datas.size() > 1) {
                        toProductDetailActivity(""+datas.get(1).getId());
                    }
                    break;
            }
        }

        /**
         * 产品详情页面
         * @param id
         */
        public void toProductDetailActivity(String id){

            // The goods id is passed as a string extra under the key "goodsId".
            Intent intent = new Intent(itemView.getContext(), ProductDetailActivity.class);
            intent.putExtra("goodsId",id);
            itemView.getContext().startActivity(intent);
        }

        /**
         * 进入商品列表
         * @param brandRecommendListBean
         */
        public void toGoodlistActivity(BrandRecommendBean.BrandRecommendListBean brandRecommendListBean) {
            // The brand id is turned into a string and handed to GoodlistActivity's intent
            // factory; brandRecommendListBean must already be bound.
            Intent intent = GoodlistActivity.newStartBrandIdSearchIntent(itemView.getContext(),""+brandRecommendListBean.getBrandId());
            itemView.getContext().startActivity(intent);

        }

        /**
         * Builds the bottom popup once per holder from its own layout; both close controls simply
         * dismiss it, which in turn runs onDismiss.
         */
        private void initPopupWindow() {
            View contentView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.popupwindow_brand_bottom_layout, null);
            llClose = (LinearLayout) contentView.findViewById(R.id.ll_close);
            tvContent = (TextView)contentView.findViewById(R.id.tv_content);
            tvBrandsTitle = (TextView) contentView.findViewById(R.id.tv_title);
            btnClose = (Button) contentView.findViewById(R.id.btn_close);
            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    bottomPopupWindow.dismiss();
                }
            });

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomPopupWindow.dismiss();
                }
            });
            // The popup takes 60% of the screen height; for a 2000 px screen that is 1200 px.
            int height = (int) (UIUtils.getScreenHeight() * 0.6);

            bottomPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, height);
            // Being focusable with a background drawable set lets the popup take focus, so the
            // back key and outside touches can dismiss it.
            bottomPopupWindow.setFocusable(true);
            bottomPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            bottomPopupWindow.setAnimationStyle(R.style.popWindow_anim_style);
            // Dismissal by any route calls this holder's onDismiss, which undoes the dimming
            // started in onClick.
            bottomPopupWindow.setOnDismissListener(this);

            rootView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_brand_recommend_layout, null);
        }

        @Override
        public void onDismiss() {
            // Needs the same AppCompatActivity context as the dimming call in onClick.
            UIUtils.resetBackgroundDefaultAlph((AppCompatActivity) itemView.getContext());
        }
    }
}
