/*
 * Edits one delivery address held in postBean. An existing address arrives as JSON in the
 * "address" extra; initData decodes it, keeps its id and fills the form. Each address chosen in
 * AddContactAddressActivity overwrites the location fields of postBean through setAddress. save
 * checks the consignee, mobile and address, adds the user id and submits through
 * OrderDeliveryAddressMainActivity.submit. It edits when the extra was given and adds otherwise.
 * On success it returns RESULT_OK, which makes the list screen reload.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AddressAddPostBean;
import com.ralsavan.country.data.bean.model.AddressListResultBean;
import com.ralsavan.country.domain.usecase.AddressUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;


/**
 * 新增或修改收货地址：填写收货人、手机，国家/省/市/街道/邮编在AddContactAddressActivity中填写（经App级RxBus回传）；
 * 保存时经AddressUseCase新增（OPTION_ADDRESS_ADD）或修改（OPTION_ADDRESS_EDIT，带地址id），成功后以RESULT_OK关闭
 */
public class OrderDeliveryAddressEditActivity extends BaseToolbarCompatActivity {
    /**
     * Same key string as OrderDeliveryAddressMainActivity.KEY_ADDRESS, but a separate constant.
     */
    private static final String KEY_ADDRESS = "address";

    private EditText etConsignee;
    private EditText etMobile;
    private TextView tvAddress;
    /**
     * The single request body, built up across the screen. The id comes from initData, the
     * location from setAddress, and the user, consignee and mobile from save.
     */
    private final AddressAddPostBean postBean = new AddressAddPostBean();

    /**
     * address为要修改的地址，新增时为null
     */
    public static Intent newStartIntent(Context context, AddressListResultBean.AddressListBean address) {
        Intent intent = new Intent(context, OrderDeliveryAddressEditActivity.class);
        if (address != null) {
            // The address is passed as a JSON string, so the extra is absent when adding. save
            // relies on that absence to choose the add option.
            intent.putExtra(KEY_ADDRESS, GsonUtils.fromJsonObjectToJsonString(address));
        }
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return OrderDeliveryAddressEditActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_order_delivery_address_edit;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.order_address_title));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etConsignee = (EditText) findViewById(R.id.et_consignee);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        // The address picker is started without a result request. Its answer comes back over the
        // app RxBus subscription set up just below.
        tvAddress.setOnClickListener(v -> startActivity(new Intent(this, AddContactAddressActivity.class)));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // Subscribed in initView, before initData, so the views it touches already exist. Events
        // of other types on the bus are ignored.
        mSubscriptions.add(FrameApplication.getInstance().getAppRxBus().toObserverable().subscribe(o -> {
            if (o instanceof AddContactAddressActivity.MessageAddContactAddressResult) {
                AddContactAddressActivity.MessageAddContactAddressResult result = (AddContactAddressActivity.MessageAddContactAddressResult) o;
                setAddress(result.country, result.region, result.city, result.street, result.zipCode);
            }
        }));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A null decode result, as for a new address, leaves the form empty and postBean without
        // an id.
        AddressListResultBean.AddressListBean address = GsonUtils.fromJsonStringToJsonObject(getIntent().getStringExtra(KEY_ADDRESS), AddressListResultBean.AddressListBean.class);
        if (address != null) {
            postBean.setId(address.getId());
            etConsignee.setText(address.getConsignee());
            etMobile.setText(address.getMobile());
            // 邮编不在列表中，未重新填写时不提交，保持原值
            setAddress(address.getCountryName(), address.getProvinceName(), address.getCityName(), address.getAddress(), null);
        }
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    /**
     * Each call replaces all five location fields, including zipCode, so a picker result without a
     * zip code clears it.
     */
    private void setAddress(String country, String province, String city, String street, String zipCode) {
        postBean.setCountryName(country);
        postBean.setProvinceName(province);
        postBean.setCityName(city);
        postBean.setAddress(street);
        postBean.setZipCode(zipCode);
        // The displayed text joins street, city, province and country with commas. save also uses
        // this text as its non-empty check for the address.
        tvAddress.setText(street + ", " + city + ", " + province + ", " + country);
    }

    private void save() {
        String consignee = etConsignee.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(consignee) || TextUtils.isEmpty(mobile)) {
            ToastUtils.show(getString(R.string.order_make_input_consignee));
            return;
        }
        // For a new address the text stays empty until a pick arrives, so this check blocks saving
        // without a location.
        if (TextUtils.isEmpty(tvAddress.getText())) {
            ToastUtils.show(getString(R.string.order_address_choose));
            return;
        }
        postBean.setUserId(CommonConstants.getUserInfoBean().getId());
        postBean.setConsignee(consignee);
        postBean.setMobile(mobile);
        AddressUseCase.RequestValue requestValue = new AddressUseCase.RequestValue();
        // Edit versus add is chosen by whether the extra was passed, not by postBean's id.
        requestValue.option = getIntent().hasExtra(KEY_ADDRESS) ? AddressUseCase.OPTION_ADDRESS_EDIT : AddressUseCase.OPTION_ADDRESS_ADD;
        requestValue.addressAddPostBean = postBean;
        // The shared submit shows the server message, or screens_save_failed on error, and runs
        // the callback only on success.
        OrderDeliveryAddressMainActivity.submit(requestValue, R.string.screens_save_failed, () -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
