/*
 * Screen for one property entry. It adds name, area, value and address fields to the shared
 * photo-grid base. Through its contract view methods it gives CreditApplyAddPropertyInfoPresenter
 * those fields, the grid, the adapter and the entry as a CreditHouseInfoItemBean. The base reads
 * and saves the entry under TAG_CREDIT_APPLY_POST_PROPERTY_BEAN, and putItem places it in the save
 * message's house-list field.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.CreditApplyAddPropertyInfoContract;
import com.ralsavan.country.data.bean.model.CreditHouseInfoItemBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddPropertyInfoPresenter;

/**
 * 授信资料：新建或编辑一处房产（名称、面积、价值、地址、照片），保存后 opt 2（新建）/ 12（编辑）
 */
public class CreditApplyAddPropertyInfoActivity extends CreditApplyAddAssetInfoActivity<CreditApplyAddPropertyInfoPresenter>
        implements CreditApplyAddPropertyInfoContract.View {

    private EditText etCreditPropertyName;
    private EditText etPropertyArea;
    private EditText etCreditPropertyValue;
    private EditText etCreditPropertyAddress;

    public CreditApplyAddPropertyInfoActivity() {
        // The key must match the one newStartIntent below uses, because the base reads the entry
        // back under it on start and after recreation.
        super("Property Information", R.layout.activity_credit_add_property_info, TAG_CREDIT_APPLY_POST_PROPERTY_BEAN, 2);
    }

    public static Intent newStartIntent(Context context, int type, CreditHouseInfoItemBean houseListItemBean) {
        return newStartIntent(context, CreditApplyAddPropertyInfoActivity.class, TAG_CREDIT_APPLY_POST_PROPERTY_BEAN, type, houseListItemBean);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base must run first: it sets type, itemBean, rvPhotos and photosAdapter, which the
        // getters below return.
        super.initView(savedInstanceState);
        etCreditPropertyName = findViewById(R.id.et_credit_property_name);
        etPropertyArea = findViewById(R.id.et_property_area);
        etCreditPropertyValue = findViewById(R.id.et_credit_property_value);
        etCreditPropertyAddress = findViewById(R.id.et_credit_property_address);
    }

    @Override
    public void initPresenter(CreditApplyAddPropertyInfoPresenter presenter) {
        mPresenter = new CreditApplyAddPropertyInfoPresenter(this, this);
        mPresenter.initSelectPropertyPhotoEvent();
    }

    @Override
    protected void putItem(MessageCreditOperationResultBean result) {
        // The entry goes in the house-list field of the message, paired with the opt value onSave
        // sets.
        result.setCreditHouseListItemBean(getCreditHouseList());
    }

    @Override
    public CreditHouseInfoItemBean getCreditHouseList() {
        // Returns null for a new entry started without one, and throws ClassCastException if the
        // value under this key is another bean type.
        return (CreditHouseInfoItemBean) itemBean;
    }

    @Override
    public void setCreditHouseList(CreditHouseInfoItemBean creditHouseList) {
        // Writing into the shared itemBean makes this the entry that onSaveInstanceState keeps and
        // putItem sends.
        itemBean = creditHouseList;
    }

    @Override
    public EditText getEtCreditPropertyName() {
        return etCreditPropertyName;
    }

    @Override
    public EditText getEtCreditPropertyValue() {
        return etCreditPropertyValue;
    }

    @Override
    public EditText getEtCreditPropertyAddress() {
        return etCreditPropertyAddress;
    }

    @Override
    public EditText getEtPropertyArea() {
        return etPropertyArea;
    }

    @Override
    public RecyclerView getRvPropertyPhotos() {
        // The property photo grid is the single grid set up by the base class.
        return rvPhotos;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getShopPhotosAdapter() {
        return photosAdapter;
    }

    @Override
    public void setShopPhotosAdapter(SelectePhotosRecyclerviewAdapter shopPhotosAdapter) {
        // Only the field changes. The getter and onHandleSelectedPictureSuccess use the new
        // adapter, while rvPhotos keeps the adapter set on it in initView unless it is attached
        // there too.
        photosAdapter = shopPhotosAdapter;
    }
}
