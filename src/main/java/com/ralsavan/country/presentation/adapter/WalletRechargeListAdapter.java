/*
 * Shows a list of recharge collecting places, one row per bean, and reports row taps to a
 * caller-supplied listener. onCreateViewHolder inflates a row and binds its views through Butter
 * Knife. onBindViewHolder passes the bean at that position to ViewHolder.bindData, which fills the
 * company, phone and address text and keeps the bean for later clicks. A tap on the row container
 * hands that bean to OnOptionListener. A tap on either phone number opens the dialer with that
 * number.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.RechargeFromAmanbResultBean;
import com.ralsavan.country.framework.FrameApplication;

import java.util.List;

public class WalletRechargeListAdapter extends RecyclerView.Adapter<WalletRechargeListAdapter.ViewHolder> {
    /**
     * The list may be null, which getItemCount reports as zero rows, so onBindViewHolder is never
     * called for it.
     */
    public List<RechargeFromAmanbResultBean.CollectingPlacesBean> dataList;

    private OnOptionListener onOptionListener;

    public WalletRechargeListAdapter(List<RechargeFromAmanbResultBean.CollectingPlacesBean> dataList, OnOptionListener onOptionListener) {
        this.dataList = dataList;
        this.onOptionListener = onOptionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, but the
        // parent is still passed so the row's layout params are read.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_place_info, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeFromAmanbResultBean.CollectingPlacesBean placesBean = dataList.get(position);
        holder.bindData(placesBean);
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The holder is an inner class so onClick can reach the adapter's onOptionListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.iv_icon_address)
        ImageView ivIconAddress;
        @BindView(R.id.tv_recharge_address)
        TextView tvRechargeAddress;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_tele)
        TextView tvTele;
        @BindView(R.id.ll_item_container)
        LinearLayout llItemContainer;

        /**
         * Holds the bean bound last, so a click on a recycled row reports the item it currently
         * shows.
         */
        public RechargeFromAmanbResultBean.CollectingPlacesBean itemBean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(RechargeFromAmanbResultBean.CollectingPlacesBean itemBean){
            this.itemBean = itemBean;

            tvCompanyName.setText(itemBean.getProviderCompanyName());

            String contactorMobile = itemBean.getContactorMobile();
            if(contactorMobile != null){
                // A non-null number gets a leading "+" unless it is non-empty and made only of
                // spaces, which split turns into zero parts; for example "62 812" shows as "+62
                // 812".
                if(contactorMobile.split(" ").length>0){
                    tvMobile.setText("+"+contactorMobile);
                }else {
                    tvMobile.setText(contactorMobile);
                }
            }else {
                // Setting empty text also clears what a recycled row showed for an earlier item.
                tvMobile.setText("");
            }

            String contactorTel = itemBean.getContactorTel();
            if(contactorTel != null){
                if(contactorTel.split(" ").length>0){
                    tvTele.setText("+"+contactorTel);
                }else {
                    tvTele.setText(contactorTel);
                }
            }else {
                tvTele.setText("");
            }

            String address = itemBean.getAddress();
            // For example, address "12 Main St" and province "North" give "12 Main St, North, "
            // followed by CommonConstants.countryCode.
            address = address+", "+itemBean.getProvinceName()+", "+CommonConstants.countryCode;
            tvRechargeAddress.setText(address);
        }

        @OnClick({ R.id.ll_address, R.id.ll_item_container, R.id.tv_mobile, R.id.tv_tele})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item_container:
                    onOptionListener.onItemClicked(itemBean);
                    break;
                case R.id.tv_mobile:
                    Intent mIntent = new Intent(Intent.ACTION_DIAL);
                    // The dial number is built from the displayed text with its spaces removed, so
                    // "+62 812" becomes "tel:+62812". ACTION_DIAL only opens the dialer and does
                    // not place the call.
                    mIntent.setData(Uri.parse("tel:" + this.tvMobile.getText().toString().replace(" ","")));
                    // The activity is started from the application object rather than an Activity,
                    // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FrameApplication.getInstance().startActivity(mIntent);
                    break;
                case R.id.tv_tele:
                    Intent sIntent = new Intent(Intent.ACTION_DIAL);
                    sIntent.setData(Uri.parse("tel:" + this.tvTele.getText().toString().replace(" ","")));
                    sIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FrameApplication.getInstance().startActivity(sIntent);
                    break;
            }

        }
    }


    /**
     * Implemented by the screen that owns the list so it receives the tapped collecting place.
     */
    public static interface OnOptionListener{
        void onItemClicked(RechargeFromAmanbResultBean.CollectingPlacesBean itemBean);
    }
}
