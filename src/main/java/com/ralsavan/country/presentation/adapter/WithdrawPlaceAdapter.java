/*
 * Fills a selection dialog's list with withdraw places, one text row per place name, on top of the
 * inherited dialog list adapter. The base class supplies the inflater, data list, listener and
 * dialog that this code uses. Binding stores the place and its position in the holder. A tap
 * reports them to the dialog's option listener and then closes the dialog.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.WithdrawInfoBean;
import com.ralsavan.country.framework.ui.view.ItemSelectionDialog;

import java.util.List;

public class WithdrawPlaceAdapter extends ItemSelectDialogRecyclerviewAdapter<WithdrawInfoBean.PlaceList, WithdrawPlaceAdapter.ViewHolder> {

    public WithdrawPlaceAdapter(Context context, List<WithdrawInfoBean.PlaceList> dataList, ItemSelectionDialog.OnOptionListener<WithdrawInfoBean.PlaceList> onOptionListener) {
        super(context, dataList, onOptionListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout comes from the base class's layoutInflater and is not attached to the
        // parent here.
        View view = layoutInflater.inflate(R.layout.item_region_select_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the inherited dataList field directly, while getItemCount goes through
        // getDataList(), so both must refer to the same list.
        WithdrawInfoBean.PlaceList place = dataList.get(position);

        holder.mTvItem.setText(place.getName());
        // The position is stored at bind time, so it is the index the row had when it was last
        // bound.
        holder.position = position;
        holder.place = place;
    }

    @Override
    public int getItemCount() {
        return getDataList() != null ? getDataList().size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        public TextView mTvItem;

        public WithdrawInfoBean.PlaceList place;
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_item})
        public void onItemClicked() {
            // The listener runs before dismiss, so it still sees the dialog open when it gets the
            // chosen place and its index.
            getOnOptionListener().onItemSelected(getItemSelectionDialog(), place, position);
            getItemSelectionDialog().dismiss();
        }
    }

}
