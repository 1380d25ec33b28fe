/*
 * Collects a contact address: province and city are picked from two side-by-side wheels in a
 * dialog, and street and zip code are typed in, while AddContactAddressPresenter loads the region
 * lists and handles saving. The presenter reports back through the View callbacks: a province list
 * fills the first wheel and empties the second, a province choice above position 0 asks for its
 * cities, and a city list fills the second wheel. The chosen province and city are held in the
 * presenter's selectedProvince and selectedCity fields, which onRegionSelected writes and initData
 * redraws. The save button closes the screen only when the presenter's onSave returns true.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.AddContactAddressContract;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.WheelPickerForRegion;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presenter.AddContactAddressPresenter;


/**
 * 填写联系地址：AddContactAddressPresenter读取当前国家及其省份，省/市在弹出的两个滚轮中选择（选省后读取该省的城市），
 * 保存时由Presenter校验并把MessageAddContactAddressResult发到App级RxBus，然后关闭。视图由AddContactAddressActivity_ViewBinding绑定
 */
public class AddContactAddressActivity extends BaseToolbarCompatActivity<AddContactAddressPresenter> implements AddContactAddressContract.View {
    /**
     * These view fields are not assigned in this class; ButterKnife.bind in initView fills them,
     * so they are null before initView runs.
     */
    TextView tvRegionCity;
    EditText etStreeAddress1;
    EditText etStreeAddress2;
    EditText etZipCode;
    EditText etStreet;

    private WheelPickerForRegion wheelPickerProvince;
    private WheelPickerForRegion wheelPickerCity;
    private AlertDialog regionDialog;

    /**
     * 保存地址后在App级RxBus上发送的结果
     */
    public static class MessageAddContactAddressResult {
        public String country;
        public String region;
        public String city;
        public String street;
        public String zipCode;
        public CountryRegionBean selectedCity;
        public CountryRegionBean selectedProvince;
    }


    @Override
    protected String getLoggerTag() {
        return AddContactAddressActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_add_contact_address;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_contact_address));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before anything touches tvRegionCity or the EditText fields, since it is what
        // assigns them.
        ButterKnife.bind(this);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            if (mPresenter.onSave()) {
                finish();
            }
        });
        wheelPickerProvince = new WheelPickerForRegion(this);
        wheelPickerCity = new WheelPickerForRegion(this);
        wheelPickerProvince.setSelectDataList(null);
        wheelPickerCity.setSelectDataList(null);
        // 选中省份后读取该省的城市
        wheelPickerProvince.setOnItemSelectedListener((picker, data, position) -> {
            // The old city list belongs to the previous province, so it is cleared first; position
            // 0 is the placeholder and loads no cities.
            wheelPickerCity.setSelectDataList(null);
            if (position > 0) {
                mPresenter.getCityListData();
            }
        });
        LinearLayout pickers = new LinearLayout(this);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.addView(wheelPickerProvince, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(wheelPickerCity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Built once and reused for every region pick; showProvinceCityPopupWindow shows it only
        // when it is not already visible.
        regionDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.screens_select_region_city)
                .setView(pickers)
                .setPositiveButton(R.string.screens_done, (dialog, which) -> onRegionSelected())
                .create();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both choices must be present for the label to be filled; otherwise the row keeps its
        // layout text.
        if (mPresenter.selectedProvince != null && mPresenter.selectedCity != null) {
            tvRegionCity.setText(mPresenter.selectedProvince.getRegionNameEn() + " " + mPresenter.selectedCity.getRegionNameEn());
        }
    }

    @Override
    public void initPresenter(AddContactAddressPresenter presenter) {
        // Creates the presenter with this activity as both context and view, then passes it
        // savedInstanceState in its onCreate.
        mPresenter = new AddContactAddressPresenter(this, this);
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter add its own values to the bundle the system keeps across recreation.
        mPresenter.onSaveInstanceState(outState);
    }

    public void onClick() {
        // 先读取当前国家，成功后Presenter接着读取省份并弹出选择框
        mPresenter.getDefaultCountryRegionInfoData();
    }

    /**
     * Position 0 on each wheel is a placeholder, so a real choice needs both positions above 0 and
     * the data index is one less: province position 3 and city position 1 pick
     * getDataList().get(2) and get(0).
     */
    private void onRegionSelected() {
        int provinceIndex = wheelPickerProvince.getSelectedItemPosition();
        int cityIndex = wheelPickerCity.getSelectedItemPosition();
        if (provinceIndex == 0 || cityIndex == 0) {
            ToastUtils.show(getString(R.string.screens_select_region_city));
            return;
        }
        // Stored on the presenter rather than here, so initData and the presenter read the same
        // choice.
        mPresenter.selectedProvince = wheelPickerProvince.getDataList().get(provinceIndex - 1);
        mPresenter.selectedCity = wheelPickerCity.getDataList().get(cityIndex - 1);
        tvRegionCity.setText(mPresenter.selectedProvince.getRegionNameEn() + " " + mPresenter.selectedCity.getRegionNameEn());
    }

    @Override
    public void onGetDefaultRegionInfoSuccess() {

    }

    @Override
    public void onGetDefaultRegionInfoFailed(Exception e) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void onGetProvinceListOfCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        wheelPickerProvince.setSelectDataList(parseMultiCountryRegionBean.getDataList());
        wheelPickerProvince.resetDefaultPosition();
        // A new province list makes any loaded cities stale, so the city wheel is emptied as well.
        wheelPickerCity.setSelectDataList(null);
    }

    @Override
    public void onGetProvinceListOfCountryFailed(Exception e) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void onGetCityListOfProvinceSucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        wheelPickerCity.setSelectDataList(parseMultiCountryRegionBean.getDataList());
        // Resetting the position after new data keeps the wheel from pointing past the end of a
        // shorter list.
        wheelPickerCity.resetDefaultPosition();
    }

    @Override
    public void onGetCityListOfProvinceFailed(Exception e) {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void showProvinceCityPopupWindow() {
        if (!regionDialog.isShowing()) {
            regionDialog.show();
        }
    }

    @Override
    public WheelPickerForRegion getWheelPickerForProvince() {
        return wheelPickerProvince;
    }

    @Override
    public EditText getEtStreet() {
        return etStreet;
    }

    @Override
    public EditText getEtZipCode() {
        return etZipCode;
    }

    /**
     * The loading, empty and data page hooks do nothing, so the form stays visible; only the error
     * hooks react, with toasts.
     */
    @Override
    public void hideAllStatePage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNoDataPage() {

    }

    @Override
    public void showNetErrorPage() {
        ToastUtils.show(getString(R.string.error_network));
    }

    @Override
    public void showServerErrorPage() {
        ToastUtils.show(getString(R.string.error_server));
    }

    @Override
    public void showDataPage() {

    }
}
