/*
 * Base screen for editing one credit-application asset entry that has a photo grid. Subclasses
 * supply the title, layout, extra key and create-opt value, and own their form fields. initView
 * reads the new/edit type and the entry from the start intent or the saved state. The presenter,
 * which must also implement ItemPresenter, takes over from initData, and the toolbar Save view
 * calls onSave. Picked photos flow from onActivityResult to the presenter and back into the grid
 * through onHandleSelectedPictureSuccess. The subclass setters and getters all share the single
 * itemBean field, which is what gets saved, restored and sent.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.BaseLifeCircleHandlerContract;
import com.ralsavan.country.contract.BasePageStateContract;
import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.base.IBaseView;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 授信资料条目（店铺、房产、其他资产）的新建/编辑页面共用部分：条目经 Intent.getSerializableExtra 传入，
 * 一组照片（图库结果，请求码 1001），保存检查通过后以 MessageCreditOperationResultBean 发到 RxBus 并关闭。
 * 新建 opt 为 optNew，编辑为 optNew + 10（同车辆 3/13、收入 4/14）
 */
public abstract class CreditApplyAddAssetInfoActivity<P extends IBasePresenter<? extends IBaseView> & CreditApplyAddAssetInfoActivity.ItemPresenter>
        extends BaseToolbarCompatActivity<P> implements BasePageStateContract.View, BaseLifeCircleHandlerContract.View {

    /**
     * 三个条目 presenter 共有的方法
     */
    public interface ItemPresenter {

        /**
         * Receives the type read in initView: 0 for a new entry, 1 for an edit.
         */
        void initData(Bundle savedInstanceState, int type);

        /**
         * Returns true once the form is valid and written into the entry. onSave sends the result
         * and closes the screen only on true.
         */
        boolean buildShopInfoData();

        /**
         * Receives the file paths the picker returned, together with the request code they were
         * chosen under.
         */
        void handleSelectedPicture(List<String> filePaths, int requestCode);
    }

    static final String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
    /**
     * Request code passed to the picker and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;

    /**
     * Set once by each subclass constructor. itemKey doubles as the intent extra key and the
     * saved-state key for the entry.
     */
    private final String title;
    private final int layoutId;
    private final String itemKey;
    private final int optNew;

    protected int type = 0;//0:new,1:edit
    /**
     * Holds the entry for whichever subclass is active. Subclasses cast it to their own bean type,
     * so the value stored under itemKey must be of that type.
     */
    protected Serializable itemBean;
    protected SelectePhotosRecyclerviewAdapter photosAdapter;
    protected RecyclerView rvPhotos;
    private TextView tvCreditAddUnit;
    private CreditApplyPostBean creditApplyPostBean;

    protected CreditApplyAddAssetInfoActivity(String title, int layoutId, String itemKey, int optNew) {
        this.title = title;
        this.layoutId = layoutId;
        this.itemKey = itemKey;
        this.optNew = optNew;
    }

    /**
     * type 0 新建（item 可为 null），1 编辑
     */
    static Intent newStartIntent(Context context, Class<?> screen, String itemKey, int type, Serializable item) {
        // The entry is stored under the subclass's own key, the same key initView and
        // onSaveInstanceState later use.
        Intent intent = new Intent(context, screen);
        intent.putExtra(TAG_CREDIT_APPLY_TYPE, type);
        intent.putExtra(itemKey, item);
        return intent;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationContentDescription("Back");
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected String getLoggerTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
    }

    @Override
    public int getMainContentLayoutId() {
        return layoutId;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 重建时从保存的状态读取，否则从启动的 Intent 读取
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (state != null) {
            // A missing type falls back to 0 (new), and a missing entry leaves itemBean null.
            type = state.getInt(TAG_CREDIT_APPLY_TYPE, 0);
            itemBean = state.getSerializable(itemKey);
        }
        tvCreditAddUnit = findViewById(R.id.tv_credit_add_unit);
        rvPhotos = findViewById(R.id.rv_credit_photos);
        photosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        // The grid lays out four photo cells per row.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        rvPhotos.setAdapter(photosAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving type and the current itemBean lets a recreated screen resume in the same mode,
        // with whatever the subclass setters last stored rather than the entry from the original
        // intent.
        outState.putInt(TAG_CREDIT_APPLY_TYPE, type);
        outState.putSerializable(itemKey, itemBean);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_credit_shop_add, menu);
        // The Save item is a TextView action view. Clicks on an action view do not reach
        // onOptionsItemSelected, so the listener below is the only path to onSave.
        TextView menuView = (TextView) MenuItemCompat.getActionView(menu.findItem(R.id.action_save));
        menuView.setText("Save");
        int padding = UIUtils.dip2px(6);
        // Right padding is twice the others. For example, dip2px(6) at a density of 2 gives 12 px
        // on the top, left and bottom and 24 px on the right.
        menuView.setPadding(padding, padding, padding * 2, padding);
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
    protected void initData(Bundle savedInstanceState) {
        mPresenter.initData(savedInstanceState, type);
    }

    /**
     * Each subclass puts its entry into its own field of the message, so the receiver can match
     * the field to the opt value.
     */
    protected abstract void putItem(MessageCreditOperationResultBean result);

    /**
     * 由 presenter 检查并写入条目；不通过时 presenter 已提示缺少的内容
     */
    public void onSave() {
        if (mPresenter.buildShopInfoData()) {
            MessageCreditOperationResultBean result = new MessageCreditOperationResultBean();
            // For example, a property entry (optNew 2) sends 2 when new and 12 when type is 1. Any
            // type other than 1 counts as new.
            result.setOpt(type == 1 ? optNew + 10 : optNew);
            putItem(result);
            // The result travels only over the RxBus, and finish then closes the screen without
            // calling setResult.
            FrameApplication.getInstance().getAppRxBus().send(result);
            finish();
        }
    }

    public void onToSelectPhotoShop(int position, ImageSelectedBean imageSelectedBean) {
        // position and the slot bean are not passed on. Each pick returns one picture, offers the
        // camera, and comes back to onActivityResult under REQUEST_CODE_CHOOSE.
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 条目的照片列表在保存时按已选槽位重建，删除的照片随之去掉
     */
    public void onToDeletePhotoShop(int position, ImageSelectedBean imageSelectedBean) {
    }

    public void onSelectedPhotoClickedShop(int position, ImageSelectedBean imageSelectedBean, ImageView imageView) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. The content resolver turns the
        // returned data into file paths for the presenter.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            mPresenter.handleSelectedPicture(PicturePickerUtils.obtainResult(getContentResolver(), data), requestCode);
        }
    }

    public void onHandleSelectedPictureSuccess(List<String> filePaths, int requestCode) {
        // Replaces the grid's selected images with the given paths.
        photosAdapter.updateSelectedImageList(filePaths);
    }

    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(R.string.select_picture_failed);
    }

    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        ToastUtils.show(e.getMessage());
    }

    public int getType() {
        return type;
    }

    public TextView getTvCreditAddUnit() {
        return tvCreditAddUnit;
    }

    public CreditApplyPostBean getCreditApplyPostBean() {
        return creditApplyPostBean;
    }

    public void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean) {
        this.creditApplyPostBean = creditApplyPostBean;
    }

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
    }

    @Override
    public void showServerErrorPage() {
    }

    @Override
    public void showDataPage() {
    }
}
