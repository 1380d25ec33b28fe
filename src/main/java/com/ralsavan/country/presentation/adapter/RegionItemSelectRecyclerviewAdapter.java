/*
 * Shows country regions as a list inside an item-selection dialog, with one English region name
 * per row. Binding stores each region and its position on the holder. A tap passes them, together
 * with the dialog, to the option listener and then closes the dialog.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.framework.ui.view.ItemSelectionDialog;

import java.util.List;

public class RegionItemSelectRecyclerviewAdapter extends ItemSelectDialogRecyclerviewAdapter<CountryRegionBean, RegionItemSelectRecyclerviewAdapter.ViewHolder> {

    public RegionItemSelectRecyclerviewAdapter(Context context, List<CountryRegionBean> dataList, ItemSelectionDialog.OnOptionListener<CountryRegionBean> onOptionListener ) {
        super(context, dataList, onOptionListener);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the layoutInflater inherited from the superclass.
        View view = layoutInflater.inflate(R.layout.item_region_select_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder keeps the bean and position so that its click handler reports the row most
        // recently bound to it.
        CountryRegionBean countryRegionBean = dataList.get(position);
        holder.mTvItem.setText(countryRegionBean.getRegionNameEn());
        holder.position = position;
        holder.countryRegionBean = countryRegionBean;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return getDataList() != null ? getDataList().size() : 0;
    }

    public class ViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        public TextView mTvItem;


        public CountryRegionBean countryRegionBean;

        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_item)
        public void onItemClicked(){
            // The listener runs before dismiss, so it receives the dialog while it is still open.
            getOnOptionListener().onItemSelected(getItemSelectionDialog() , countryRegionBean, position);
            getItemSelectionDialog().dismiss();

        }
    }
}
