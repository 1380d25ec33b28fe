/*
 * Screen for one other-asset entry. It adds the asset name, value and description fields to the
 * shared photo-grid base. Through its contract view methods it gives
 * CreditApplyAddOtherInfoPresenter those fields, the base grid and adapter, and the entry. The
 * base reads and saves the entry under TAG_CREDIT_APPLY_POST_OTHER_BEAN, and putItem places it in
 * the save message.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.CreditApplyAddOtherInfoContract;
import com.ralsavan.country.data.bean.model.CreditOtherInfoItemBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddOtherInfoPresenter;

/**
 * 授信资料：新建或编辑一项其他资产（名称、价值、说明、照片），保存后 opt 5（新建）/ 15（编辑）
 */
public class CreditApplyAddOtherInfoActivity extends CreditApplyAddAssetInfoActivity<CreditApplyAddOtherInfoPresenter>
        implements CreditApplyAddOtherInfoContract.View {

    private EditText etCreditAssetName;
    private EditText etCreditValue;
    private EditText etCreditDesc;

    public CreditApplyAddOtherInfoActivity() {
        // The key here must match the one newStartIntent below uses, because the base reads the
        // entry back under it.
        super("Other Assets", R.layout.activity_credit_add_other_info, TAG_CREDIT_APPLY_POST_OTHER_BEAN, 5);
    }

    public static Intent newStartIntent(Context context, int type, CreditOtherInfoItemBean otherListItemBean) {
        return newStartIntent(context, CreditApplyAddOtherInfoActivity.class, TAG_CREDIT_APPLY_POST_OTHER_BEAN, type, otherListItemBean);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base must run first: it sets type, itemBean, rvPhotos and photosAdapter, which the
        // getters below return.
        super.initView(savedInstanceState);
        etCreditAssetName = findViewById(R.id.et_credit_asset_name);
        etCreditValue = findViewById(R.id.et_credit_value);
        etCreditDesc = findViewById(R.id.et_credit_desc);
    }

    @Override
    public void initPresenter(CreditApplyAddOtherInfoPresenter presenter) {
        mPresenter = new CreditApplyAddOtherInfoPresenter(this, this);
        mPresenter.initSelectShopPhotoEvent();
    }

    @Override
    protected void putItem(MessageCreditOperationResultBean result) {
        // The entry goes in the other-list field of the message, paired with the opt value onSave
        // sets.
        result.setCreditOtherListItemBean(getOtherListItemBean());
    }

    @Override
    public void setOtherListItemBean(CreditOtherInfoItemBean otherListItemBean) {
        // Writing into the shared itemBean makes this the entry that onSaveInstanceState keeps and
        // putItem sends.
        itemBean = otherListItemBean;
    }

    @Override
    public CreditOtherInfoItemBean getOtherListItemBean() {
        // Returns null for a new entry started without one, and throws ClassCastException if the
        // value under this key is another bean type.
        return (CreditOtherInfoItemBean) itemBean;
    }

    @Override
    public EditText getEtCreditAssetName() {
        return etCreditAssetName;
    }

    @Override
    public EditText getEtCreditValue() {
        return etCreditValue;
    }

    @Override
    public EditText getEtCreditDesc() {
        return etCreditDesc;
    }

    @Override
    public RecyclerView getRvOtherPhotos() {
        // Grid and adapter both come from the base class; this screen creates neither.
        return rvPhotos;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getOtherPhotosAdapter() {
        return photosAdapter;
    }
}
