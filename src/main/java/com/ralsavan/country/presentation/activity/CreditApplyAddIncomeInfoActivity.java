/*
 * Activity form where the user enters an income source, an explanation and up to eight income
 * photos as one item of a credit application. It runs in mode 0 for a new entry or mode 1 for an
 * edit. The mode and the income item come from the launch intent, or from the saved state bundle
 * after recreation, and are saved again in onSaveInstanceState. The presenter reads the form
 * through the getters. Photos picked under request code 1001 pass through the presenter back to
 * the income adapter. On save, a result message goes out on the app's Rx bus and the screen
 * closes.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.CreditApplyAddIncomeInfoContract;
import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditIncomeInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddIncomeInfoPresenter;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.List;

public class CreditApplyAddIncomeInfoActivity extends BaseToolbarCompatActivity<CreditApplyAddIncomeInfoPresenter> implements CreditApplyAddIncomeInfoContract.View {

    /**
     * Used both as intent extra names and as saved-state keys, so initView reads either source
     * with the same names.
     */
    private static final String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
    private static final String TAG_CREDIT_APPLY_POST_INCOME_BEAN = "TAG_CREDIT_APPLY_POST_INCOME_BEAN";

    /**
     * Also passed to the presenter's initData and used by onSave to pick the operation code.
     */
    private int type = 0;//0:new,1:edit

    @BindView(R.id.et_credit_income_source) EditText etCreditIncomeSource;
    @BindView(R.id.et_credit_explanation) EditText etCreditExplanation;
    @BindView(R.id.rv_income_photos) RecyclerView rvIncomePhotos;

    private SelectePhotosRecyclerviewAdapter incomePhotosAdapter;

    /**
     * Set only through setCreditApplyPostBean; this class just stores and returns it.
     */
    private CreditApplyPostBean creditApplyPostBean;

    /**
     * Taken from the edit intent or the saved bundle. After a fresh new-mode launch it is null
     * until setIncomeListItemBean is called.
     */
    private CreditIncomeInfoItemBean incomeListItemBean;

    /**
     * Marks the launch as new (mode 0). No income extra is attached, so initView reads a null
     * item.
     */
    public static Intent newStartIntent(Context context, CreditApplyPostBean creditApplyPostBean, CreditIncomeInfoItemBean incomeListItemBean){
        Intent intent = new Intent(context,CreditApplyAddIncomeInfoActivity.class);
        intent.putExtra(TAG_CREDIT_APPLY_TYPE,0);
        return intent;
    }

    /**
     * Marks the launch as an edit (mode 1) and attaches the income item under the key that
     * initView reads back.
     */
    public static Intent newStartIntentEdit(Context context, CreditApplyPostBean creditApplyPostBean, CreditIncomeInfoItemBean incomeListItemBean){
        Intent intent = new Intent(context,CreditApplyAddIncomeInfoActivity.class);
        intent.putExtra(TAG_CREDIT_APPLY_TYPE,1);
        intent.putExtra(TAG_CREDIT_APPLY_POST_INCOME_BEAN,incomeListItemBean);
        return intent;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationContentDescription("Back");
        toolbar.setTitle("Proof of Income");
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // Navigation-icon taps go to onTitleBack, which finishes the screen.
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }

    @Override
    protected String getLoggerTag() {
        return CreditApplyAddIncomeInfoActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(CreditApplyAddIncomeInfoActivity.this);

        // A non-null bundle means the activity is being recreated, so the saved mode and item take
        // precedence over the intent.
        if (savedInstanceState != null) {
            incomeListItemBean = savedInstanceState.getParcelable(TAG_CREDIT_APPLY_POST_INCOME_BEAN);
            type = savedInstanceState.getInt(TAG_CREDIT_APPLY_TYPE);
        } else {
            incomeListItemBean = getIntent().getParcelableExtra(TAG_CREDIT_APPLY_POST_INCOME_BEAN);
            type = getIntent().getIntExtra(TAG_CREDIT_APPLY_TYPE,0);
        }

        // The presenter is set up before the adapter exists, and initSelectShopPhotoEvent runs
        // only after the adapter is attached.
        mPresenter = new CreditApplyAddIncomeInfoPresenter(this, this);
        mPresenter.onCreate(savedInstanceState);

        // up to eight income photos
        incomePhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(8);
        rvIncomePhotos.setLayoutManager(new GridLayoutManager(this, 4));
        rvIncomePhotos.setAdapter(incomePhotosAdapter);

        mPresenter.initSelectShopPhotoEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's state, then the item and mode under the keys initView reads back.
        mPresenter.onSaveInstanceState(outState);
        outState.putParcelable(TAG_CREDIT_APPLY_POST_INCOME_BEAN,incomeListItemBean);
        outState.putInt(TAG_CREDIT_APPLY_TYPE,type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.initData(savedInstanceState,type);
    }

    @Override
    public void initPresenter(CreditApplyAddIncomeInfoPresenter presenter) {

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_credit_add_income_info;
    }

    @Override
    public void hideAllStatePage() {

    }

    @Override
    public void showDataPage() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showNetErrorPage() {

    }

    @Override
    public void showNoDataPage() {

    }

    @Override
    public void showServerErrorPage() {

    }

    @Override
    public void onTitleBack() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_credit_shop_add, menu);
        // The save item uses a TextView action view. Its own click listener, not onMenuItemClick,
        // runs onSave.
        TextView menuView = (TextView) MenuItemCompat.getActionView(menu.findItem(R.id.action_save));
        menuView.setText("Save");
        int padding = UIUtils.dip2px(6);
        // If dip2px(6) returned 12, the padding would be 12, 12, 24, 12, with double padding on
        // the right.
        menuView.setPadding(padding,padding,padding*2,padding);
        menuView.setTextColor(getResources().getColor(R.color.colorPrimary));
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onSave() {
        // When buildShopInfoData returns false, no message is sent and the screen stays open.
        if(mPresenter.buildShopInfoData()) {
            MessageCreditOperationResultBean creditOperationResultBean = new MessageCreditOperationResultBean();
            // 4: income added, 14: income edited
            if(type==0) {
                creditOperationResultBean.setOpt(4);
            } else if(type==1) {
                creditOperationResultBean.setOpt(14);
            }
            // The income item is sent as it stands, including any server photos queued by
            // onToDeletePhotoShop.
            creditOperationResultBean.setCreditIncomeListItemBean(incomeListItemBean);
            FrameApplication.getInstance().getAppRxBus().send(creditOperationResultBean);
            finish();
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every toolbar menu click is consumed; saving comes from the action view listener
        // instead.
        item.getItemId();

        return true;
    }

    @Override
    public void onSelectedPhotoClickedShop(int position, ImageSelectedBean imageSelectedBean, ImageView imageSelected) {

    }

    @Override
    public void onToSelectPhotoShop(int position, ImageSelectedBean imageSelectedBean) {
        // Picks one image per call, with the camera allowed, under request code 1001, the only
        // code this screen forwards.
        Picker.from(CreditApplyAddIncomeInfoActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(1001);
    }

    @Override
    public void onToDeletePhotoShop(int position, ImageSelectedBean imageSelectedBean) {
        // Only photos that came from the server are queued in the revenue delete list. Clearing
        // the flag stops a repeated callback for the same bean from queuing it twice.
        if (imageSelectedBean.isCacheFromServer()) {
            incomeListItemBean.getRevenueFilesDelete().add(imageSelectedBean.getImageFromServer());
            imageSelectedBean.setCacheFromServer(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under any other request code, and cancelled picks, are ignored.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                List<String> pictures = PicturePickerUtils.obtainResult(getContentResolver(), data);
                mPresenter.handleSelectedPicture(pictures,requestCode);
            }

        }
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> newFileList, int requestCode) {
        // The code is checked again because the presenter hands back whatever request code it
        // received.
        if (requestCode == 1001) {
            incomePhotosAdapter.updateSelectedImageList(newFileList);
        }
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(R.string.select_picture_failed);
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        // Shows the exception's own message rather than a string resource.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(CreditApplyAddIncomeInfoActivity.this);
    }

    @Override
    public CreditIncomeInfoItemBean getIncomeListItemBean() {
        // The accessors from here on let the presenter read the input fields, fill the photo
        // adapter and replace the income item.
        return incomeListItemBean;
    }

    @Override
    public EditText getEtCreditIncomeSource() {
        return etCreditIncomeSource;
    }

    @Override
    public EditText getEtCreditExplanation() {
        return etCreditExplanation;
    }

    @Override
    public RecyclerView getRvIncomePhotos() {
        return rvIncomePhotos;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getIncomePhotosAdapter() {
        return incomePhotosAdapter;
    }

    @Override
    public CreditApplyPostBean getCreditApplyPostBean() {
        return creditApplyPostBean;
    }

    @Override
    public void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean) {
        this.creditApplyPostBean = creditApplyPostBean;
    }

    @Override
    public void setIncomeListItemBean(CreditIncomeInfoItemBean incomeListItemBean) {
        this.incomeListItemBean = incomeListItemBean;
    }
}
