/*
 * Screen for one shop entry. It adds name, area, address and annual-turnover fields to the shared
 * photo-grid base. Through its contract view methods it gives CreditApplyAddShopInfoPresenter
 * those fields, the grid, the adapter and the entry as a CreditShopInfoItemBean. The base reads
 * and saves the entry under TAG_CREDIT_APPLY_POST_SHOP_BEAN, and putItem places it in the save
 * message's shop-list field.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.CreditApplyAddShopInfoContract;
import com.ralsavan.country.data.bean.model.CreditShopInfoItemBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddShopInfoPresenter;

/**
 * 授信资料：新建或编辑一家店铺（名称、面积、地址、年营业额、店铺照片），保存后 opt 1（新建）/ 11（编辑）
 */
public class CreditApplyAddShopInfoActivity extends CreditApplyAddAssetInfoActivity<CreditApplyAddShopInfoPresenter>
        implements CreditApplyAddShopInfoContract.View {

    private EditText etCreditShopName;
    private EditText etCreditArea;
    private EditText etCreditShopAddress;
    private EditText etCreditAnnualTurnover;

    public CreditApplyAddShopInfoActivity() {
        // The key must match the one newStartIntent below uses, because the base reads the entry
        // back under it on start and after recreation.
        super("Shop Information", R.layout.activity_credit_add_shop_info, TAG_CREDIT_APPLY_POST_SHOP_BEAN, 1);
    }

    public static Intent newStartIntent(Context context, int type, CreditShopInfoItemBean shopListItemBean) {
        return newStartIntent(context, CreditApplyAddShopInfoActivity.class, TAG_CREDIT_APPLY_POST_SHOP_BEAN, type, shopListItemBean);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base must run first: it sets type, itemBean, rvPhotos and photosAdapter, which the
        // getters below return.
        super.initView(savedInstanceState);
        etCreditShopName = findViewById(R.id.et_credit_shop_name);
        etCreditArea = findViewById(R.id.et_credit_area);
        etCreditShopAddress = findViewById(R.id.et_credit_shop_address);
        etCreditAnnualTurnover = findViewById(R.id.et_credit_annual_turnover);
    }

    @Override
    public void initPresenter(CreditApplyAddShopInfoPresenter presenter) {
        mPresenter = new CreditApplyAddShopInfoPresenter(this, this);
        mPresenter.initSelectShopPhotoEvent();
    }

    @Override
    protected void putItem(MessageCreditOperationResultBean result) {
        // The entry goes in the shop-list field of the message, paired with the opt value onSave
        // sets.
        result.setCreditShopListItemBean(getCreditShopListBean());
    }

    @Override
    public void setCreditShopListBean(CreditShopInfoItemBean shopListRequestBean) {
        // Writing into the shared itemBean makes this the entry that onSaveInstanceState keeps and
        // putItem sends.
        itemBean = shopListRequestBean;
    }

    @Override
    public CreditShopInfoItemBean getCreditShopListBean() {
        // Returns null for a new entry started without one, and throws ClassCastException if the
        // value under this key is another bean type.
        return (CreditShopInfoItemBean) itemBean;
    }

    @Override
    public EditText getEtCreditShopName() {
        return etCreditShopName;
    }

    @Override
    public EditText getEtCreditArea() {
        return etCreditArea;
    }

    @Override
    public EditText getEtCreditShopAddress() {
        return etCreditShopAddress;
    }

    @Override
    public EditText getEtCreditAnnualTurnover() {
        return etCreditAnnualTurnover;
    }

    @Override
    public RecyclerView getRvShopPhotos() {
        // The shop photo grid is the single grid set up by the base class.
        return rvPhotos;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getShopPhotosAdapter() {
        return photosAdapter;
    }
}
