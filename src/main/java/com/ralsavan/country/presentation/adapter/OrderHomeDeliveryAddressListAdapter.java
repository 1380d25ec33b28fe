/*
 * Lists delivery addresses in a RecyclerView and passes the user's action on each row to an
 * OnOptionListener. ButterKnife binds each ViewHolder's views. bindData fills them from one
 * AddressListBean and keeps that bean and its position, so the click handlers report the address
 * currently shown. A row tap goes to onItemClicked and then redraws the whole list; the edit,
 * delete and default buttons go to the matching callback.
 */
package com.ralsavan.country.presentation.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.AddressListResultBean.AddressListBean;
import com.ralsavan.country.framework.util.ResourceUtils;

import java.util.List;

public class OrderHomeDeliveryAddressListAdapter extends RecyclerView.Adapter<OrderHomeDeliveryAddressListAdapter.ViewHolder> {
    /**
     * Public and shared with the caller; a null list shows no rows, and changes appear only after
     * a notify call.
     */
    public List<AddressListBean> dataList;

    public void setOptionListener(OnOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    /**
     * Optional; when it is null, button taps do nothing and a row tap only redraws the list.
     */
    private OnOptionListener optionListener;

    public OrderHomeDeliveryAddressListAdapter(List<AddressListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_home_delivery_address_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Each callback receives the bound bean and the position it had at its last bind.
     */
    public interface OnOptionListener {
        void onItemSetDefault(AddressListBean addressBean, int position);

        void onItemClicked(AddressListBean addressBean, int position);

        void onItemEdit(AddressListBean addressBean, int position);

        void onItemDelete(AddressListBean addressBean, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_contact_address)
        TextView tvContactAddress;
        @BindView(R.id.tv_contact_mobile_1)
        TextView tvContactMobile1;
        @BindView(R.id.tv_contact_mobile_2)
        TextView tvContactMobile2;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.rl_to_select_home_delivery_address)
        RelativeLayout rlToSelectHomeDeliveryAddress;
        /**
         * Set on every bind, because holders are reused for other rows.
         */
        public AddressListBean addressBean;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(AddressListBean addressBean, int position) {
            this.addressBean = addressBean;
            this.position = position;
            tvContactName.setText(addressBean.getConsignee());
            tvContactAddress.setText(addressBean.getAddress() + ", " + addressBean.getCityName() + ", " + addressBean.getProvinceName() +
                    ", " + addressBean.getCountryName());

            // The mobile string is split on spaces. With two or more parts, the first is shown as
            // a "+" code before the second and the rest is dropped, e.g. "1 555 0100" shows "+1
            // 555". A single part is shown unchanged, and null shows nothing.
            String mobile = addressBean.getMobile();
            if (mobile != null) {
                String[] arr = mobile.split(" ");
                if (arr.length >= 2) {
                    tvContactMobile1.setText("+" + arr[0] + " " + arr[1]);
                } else {
                    tvContactMobile1.setText(addressBean.getMobile() + "");
                }
            } else {
                tvContactMobile1.setText("");
            }

            String prefix = addressBean.getPhonePrefix();
            String area = addressBean.getPhoneArea();
            String number = addressBean.getPhoneNo();
            // The second number joins the non-empty parts, each followed by a space, e.g. prefix
            // "1", empty area and number "555" give "+1 555 ".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(prefix)) {
                sb.append('+');
                sb.append(prefix);
                sb.append(' ');
            }
            if (!TextUtils.isEmpty(area)) {
                sb.append(area);
                sb.append(' ');
            }
            if (!TextUtils.isEmpty(number)) {
                sb.append(number);
                sb.append(' ');
            }

            // It is shown only when it holds more than one space-separated piece. split drops the
            // trailing empty piece, so a lone "1234 " gives one piece and stays blank, while "+1
            // 555 " gives two.
            if (!TextUtils.isEmpty(sb.toString())) {
                if (sb.toString().split(" ").length > 1) {
                    tvContactMobile2.setText(sb.toString());
                } else {
                    tvContactMobile2.setText("");
                }
            } else {
                tvContactMobile2.setText("");
            }

            // The arrow stays invisible whether or not the address is selected.
            if (addressBean.isSelected()) {
                ivArrow.setVisibility(View.INVISIBLE);
            } else {
                ivArrow.setVisibility(View.INVISIBLE);
            }

            // A default address (getIsDefault of 1) shows a disabled default label. Any other
            // value shows the enabled set-default text in the accent color.
            if (addressBean.getIsDefault() == 1) {
                tvDefault.setText(R.string.shipping_address_default);
                tvDefault.setEnabled(false);
                tvDefault.setTextColor(ResourceUtils.getResources().getColor(R.color.cust_address_default));
            } else {
                tvDefault.setText(R.string.shipping_address_set_default_text);
                tvDefault.setEnabled(true);
                tvDefault.setTextColor(ResourceUtils.getResources().getColor(R.color.colorAccent));
            }
        }

        @OnClick(R.id.rl_to_select_home_delivery_address)
        public void onClick() {
            for (int i = 0; i < dataList.size(); i++) {

            }
            if (optionListener != null) {
                optionListener.onItemClicked(addressBean, position);
            }
            // The whole list is redrawn after the callback, so any change the listener made to the
            // beans shows on every row.
            OrderHomeDeliveryAddressListAdapter.this.notifyDataSetChanged();
        }

        @OnClick({R.id.tv_edit, R.id.tv_delete, R.id.tv_default})
        public void onClick(View view) {
            // One handler serves three buttons and picks the callback from the clicked view's id.
            switch (view.getId()) {
                case R.id.tv_edit:
                    if (optionListener != null) {
                        optionListener.onItemEdit(addressBean, position);
                    }
                    break;
                case R.id.tv_delete:
                    if (optionListener != null) {
                        optionListener.onItemDelete(addressBean, position);
                    }
                    break;
                case R.id.tv_default:
                    if (optionListener != null) {
                        optionListener.onItemSetDefault(addressBean, position);
                    }
                    break;
            }
        }
    }
}
