/*
 * Lists supplier categories by English name and marks one chosen row with a visible check image.
 * The chosen index starts from the value stored under "indexSupplier" in the given
 * SharedPreferences, or -1 when that value is absent, and setPosition changes it. The adapter
 * neither persists the index nor refreshes rows itself. Row taps are forwarded to
 * OnItemClickLitener with the bound position.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.SupplierCategoryListBeen;

import java.util.List;

public class SupplierCategoryAdapter extends RecyclerView.Adapter<SupplierCategoryAdapter.CategorySupplierViewHolder> {

    private LayoutInflater mInflater;
    public List<SupplierCategoryListBeen.RootsEntity> listData;
    private int index = 0;

    public SupplierCategoryAdapter(SharedPreferences sharedPreferences,Context context, List<SupplierCategoryListBeen.RootsEntity> datas) {
        mInflater = LayoutInflater.from(context);
        this.listData = datas;
        // Overwrites the initial 0. A value of -1 matches no position, so no row is marked until
        // an index is stored or set.
        index = sharedPreferences.getInt("indexSupplier",-1);
    }


    public interface OnItemClickLitener {
        public void onItemClick(int pos);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public CategorySupplierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategorySupplierViewHolder(mInflater.inflate(R.layout.supplier_category_list,parent,false));
    }

    /**
     * Only updates the stored index; the adapter must be notified before the marks are redrawn.
     */
    public void setPosition(int position) {
        index = position;
    }

    @Override
    public void onBindViewHolder(CategorySupplierViewHolder holder, final int position) {
        SupplierCategoryListBeen.RootsEntity rootsEntity = listData.get(position);
        holder.tvCategoryText.setText(rootsEntity.getCategoryNameEn());
        // Each bind sets the mark explicitly in both cases, so a recycled holder never keeps a
        // previous row's visibility.
        if(index==position){
            holder.ivSelectImage.setVisibility(View.VISIBLE);
        }else {
            holder.ivSelectImage.setVisibility(View.GONE);
        }
        // A listener is attached only if one was set before this row was bound, so set it before
        // the list is shown or rebind rows afterwards.
        if(mOnItemClickLitener!=null) {
            holder.rlSelectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time value captured through the final parameter.
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // listData must be non-null whenever the RecyclerView asks for the count.
        return listData.size();
    }

    public class CategorySupplierViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_text)
        TextView tvCategoryText;
        @BindView(R.id.iv_select_image)
        ImageView ivSelectImage;
        @BindView(R.id.rl_category_)
        RelativeLayout rlSelectImage;

        CategorySupplierViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
