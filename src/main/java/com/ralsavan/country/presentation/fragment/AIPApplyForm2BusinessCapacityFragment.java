/*
 * Runs the business-capacity step of an AIP application form. It binds text fields, three photo
 * grids (shop, warehouse, purchase records) and pickers for industry and main products.
 * Validation, photo handling and building the post data go to AIPApplyForm2BusinessPresenter
 * through the contract View methods. Shared state, such as the re-apply flag and the post data
 * bean, lives in the host AIPMainActivity, so the fragment must be hosted there. Industry choices
 * come back over the app RxBus, and photo picks come back through onActivityResult with codes
 * 1001, 1002 and 1003, one per grid.
 */
package com.ralsavan.country.presentation.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.AIPApplyForm2BusinessContract;
import com.ralsavan.country.data.bean.model.AIPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.data.bean.model.message.MessageSupplierDistributorOption;
import com.ralsavan.country.data.bean.model.message.MessageToAIPApplyInfo;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.MainProductDialog;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.PermissionUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.AIPMainActivity;
import com.ralsavan.country.presentation.activity.IndustryActivity;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.AIPApplyForm2BusinessPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.functions.Consumer;
import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.ArrayList;
import java.util.List;

public class AIPApplyForm2BusinessCapacityFragment extends BaseFragment<AIPApplyForm2BusinessPresenter> implements AIPApplyForm2BusinessContract.View, MainProductDialog.OnOptionListener {
    /**
     * ButterKnife.bind in initView injects these views, so they are null before that call, and any
     * contract getter below returns null if it is called earlier.
     */
    @BindView(R.id.tv_main_products)
    TextView tvMainProducts;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.rv_purchasing_records)
    RecyclerView rvPurchasRecords;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.rv_shop_photos)
    RecyclerView rvShopPhotos;
    @BindView(R.id.rv_warehouse_photos)
    RecyclerView rvWarehouse;
    @BindView(R.id.et_wholesale_percent)
    EditText etWholesalePercent;
    @BindView(R.id.et_tetail_percent)
    EditText etTetailPercent;
    @BindView(R.id.et_number_employees)
    EditText etNumberEmployees;
    @BindView(R.id.et_number_shops)
    EditText etNumberShops;
    @BindView(R.id.et_annual_turnover_ksh)
    EditText etAnnualTurnoverKsh;
    @BindView(R.id.et_available_funds_ksh)
    EditText etAvailableFundsKsh;
    @BindView(R.id.et_number_warehouses)
    EditText etNumberWarehouses;
    @BindView(R.id.et_number_warehouses_total_area)
    EditText etNumberWarehousesTotalArea;
    @BindView(R.id.et_purchasing_capacity_ksh_per_year)
    EditText etPurchasingCapacityKshPerYear;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Created once in initView with this fragment as its option listener, so its result arrives in
     * onProductDone or onProductCancel.
     */
    private MainProductDialog mainProductDialog;
    private ArrayList<IndustryCategoryBean> selectedIndustryList;//行业类目选择结果
    /**
     * Holds the last industry message seen on the bus. selectedIndustryList is the copy that is
     * actually read, saved and passed on.
     */
    private MessageIndustrySelectedResult messageIndustrySelectedResult;
    /**
     * The three grid adapters are created in initView, each paired with its own RecyclerView.
     * Request codes 1001, 1002 and 1003 decide which one receives picked files in
     * onHandleSelectedPictureSuccess.
     */
    private SelectePhotosRecyclerviewAdapter purchaseRecordAdapter;
    private SelectePhotosRecyclerviewAdapter shopPhotosAdapter;
    private SelectePhotosRecyclerviewAdapter warehouseAdapter;

    /**
     * Factory that attaches an empty argument Bundle. The fragment reads no arguments and takes
     * its shared data from the host activity instead.
     */
    public static AIPApplyForm2BusinessCapacityFragment newInstance(){
        Bundle bundle = new Bundle();
        AIPApplyForm2BusinessCapacityFragment fragment= new AIPApplyForm2BusinessCapacityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getLoggerTag() {
        return AIPApplyForm2BusinessCapacityFragment.class.getSimpleName();
    }

    @Override
    public void initRxBus(Context applicationContext) {
        // Subscribes to the application-wide bus and keeps the subscription in mSubscriptions with
        // the fragment's others.
        RxBus rxBus = FrameApplication.getInstance().getAppRxBus();
        mSubscriptions.add(
                rxBus.toObserverable()
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The bus carries every message type, so only industry-selection
                                // results are handled and everything else is ignored.
                                if (MessageIndustrySelectedResult.isCurrentType(o)){
                                    messageIndustrySelectedResult = (MessageIndustrySelectedResult) o;
                                    onUpdateIndustrySelected(messageIndustrySelectedResult);
                                }
                            }
                        })
        );
    }

    @Override
    protected void initToolbar(View contentView, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {
        // Sets the title, a black title colour and the back icon. The back arrow is routed to
        // onTitleBack, which asks the host activity to switch steps.
        toolbar.setTitle(R.string.aip_title_text);
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Applies the toolbar setup again each time the options menu is built. It passes the
        // current view and a null saved state, which initToolbar never reads.
        initToolbar(getView(), null, getActionBar(), getToolbar());
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_aip_apply_form_2_business_capacity;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Restores the industry selection that onSaveInstanceState stored under the same key. This
        // needs no views, so it can run before binding.
        if (savedInstanceState != null){
            selectedIndustryList = savedInstanceState.getParcelableArrayList("parcel_key_selected_industry_list");
        }

        ButterKnife.bind(this, contentView);

        //shop
        shopPhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        rvShopPhotos.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvShopPhotos.setAdapter(shopPhotosAdapter);

        //warehouse
        warehouseAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        rvWarehouse.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvWarehouse.setAdapter(warehouseAdapter);

        //purchase record
        purchaseRecordAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        rvPurchasRecords.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvPurchasRecords.setAdapter(purchaseRecordAdapter);

        // Uses the host activity as the dialog context. The listener must be set here because the
        // main-products click relies on this instance.
        mainProductDialog = new MainProductDialog(getActivity());
        mainProductDialog.setOnOptionListener(this);
    }

    @Override
    public MessageToAIPApplyInfo getMessageApplyInfo() {
        // Casts the host to AIPMainActivity. Hosting the fragment in any other activity throws
        // ClassCastException here and in every method below that makes the same cast.
        return ((AIPMainActivity)(getActivity())).getMessageToAIPApplyInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only a re-application triggers initReApplyInfo. A first application leaves the fields as
        // the layout created them.
        if(getMessageApplyInfo().isReApply){
            mPresenter.initReApplyInfo();
        }
    }

    @Override
    public void initPresenter(AIPApplyForm2BusinessPresenter aipApplyForm2BusinessPresenter) {
        // Builds its own presenter bound to the host activity and this view, then has it set up
        // the business-type percent inputs straight away.
        mPresenter = new AIPApplyForm2BusinessPresenter(getActivity(), this);
        mPresenter.initBusinessTypePercentInput();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // One call per grid, for shop, warehouse and purchase records, the same order as request
        // codes 1001 to 1003.
        mPresenter.initSelectShopPhotoEvent();
        mPresenter.initSelectWarehousePhotoEvent();
        mPresenter.initSelectPurchaseRecordPhotoEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //进程回收
        outState.putParcelableArrayList("parcel_key_selected_industry_list", selectedIndustryList);
    }

    @Override
    public void onTitleBack() {
        ((AIPMainActivity)getActivity()).toNotApplyForm1Fragment();
    }

    @Override
    public void onNext() {
        //检查输入合法性
        if (!mPresenter.chechInputValid()) return;

        //下一步，提交申请
        mPresenter.buildPostDataAboutBusinessCapacity();

    }

    @OnClick({R.id.tv_industry, R.id.tv_main_products, R.id.bt_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_industry:
                toSelectIndustry();
                break;
            case R.id.tv_main_products:
                // The dialog is shown first and then gets the current comma-joined, trimmed text,
                // so it receives the products already on screen.
                mainProductDialog.show();
                mainProductDialog.initData(tvMainProducts.getText().toString().trim());
                break;
            case R.id.bt_next:
                onNext();
                break;
        }
    }

    @Override
    public void toSelectIndustry() {
        int selectMode = 5;
        // Passes the current selection, which is null until a first choice is made or restored,
        // together with the mode value.
        Intent intent = IndustryActivity.newStartIntent(getActivity(), selectMode, selectedIndustryList);
        // Uses startActivity rather than a result request. The chosen industries come back through
        // the bus subscription in initRxBus, which calls onUpdateIndustrySelected.
        startActivity(intent);
    }

    @Override
    public void onUpdateIndustrySelected(MessageIndustrySelectedResult messageIndustrySelectedResult){
        mLog.d("onUpdateIndustrySelected : " + messageIndustrySelectedResult.toString());
        String industry = "";
        // Replaces the stored selection with the list from the message, so later saves and picker
        // launches use the new choice.
        selectedIndustryList = (ArrayList<IndustryCategoryBean>) messageIndustrySelectedResult.selectedIndustryList;

        mLog.d("selectedIndustryList : " + selectedIndustryList);
        // Each name is the bean's text, or its English category name when the text is empty. For
        // one item with text "A" and one with blank text named "B", the loop builds "A,B,".
        for (IndustryCategoryBean bean : selectedIndustryList) {
            if (!TextUtils.isEmpty(bean.getText())) {
                industry += bean.getText() + ",";
            }else {
                industry += bean.getCategoryNameEn() + ",";
            }
        }
        // Drops the trailing comma, so "A,B," becomes "A,B". The field is updated only when at
        // least one item added a name.
        if (!TextUtils.isEmpty(industry)){
            industry = industry.substring(0, industry.length() - 1);
            tvIndustry.setText(industry);
        }
        //未选择
        if (selectedIndustryList == null || selectedIndustryList.size() <= 0){
            tvIndustry.setText("");
        }

        mLog.d("industry : " + industry);
    }

    @Override
    public void onProductCancel() {

    }

    @Override
    public void onProductDone(List<String> list) {
        mLog.d("product list : " + list.toString());
        String separator = ",";
        String productsStr = "";
        // Empty entries are skipped. For ["Rice", "", "Oil"] the loop builds "Rice,Oil,", and the
        // trim below gives "Rice,Oil".
        for (String e : list) {
            if (!TextUtils.isEmpty(e)) {
                productsStr += e + separator;
            }
        }

        // If every entry was empty, the string stays empty and the field keeps its previous text.
        if (!TextUtils.isEmpty(productsStr)){
            productsStr = productsStr.substring(0, productsStr.length() - 1);
            tvMainProducts.setText(productsStr);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results for the three photo request codes; cancelled picks and
        // other codes do nothing beyond super. The request code goes along with the paths, and
        // onHandleSelectedPictureSuccess uses that same code to choose a grid.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            List<String> selectedPathList = PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            mPresenter.handleSelectedPicture(selectedPathList, requestCode);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            List<String> selectedPathList = PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            mPresenter.handleSelectedPicture(selectedPathList, requestCode);
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            List<String> selectedPathList = PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            mPresenter.handleSelectedPicture(selectedPathList, requestCode);
        }
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> newFileList, int reqestCode) {
        // Any code other than the three leaves all grids unchanged.
        if (reqestCode == 1001){//第一个门店
            shopPhotosAdapter.updateSelectedImageList(newFileList);
        }else if (reqestCode == 1002){//第二个仓库
            warehouseAdapter.updateSelectedImageList(newFileList);
        }else if (reqestCode == 1003){//第三个采购记录
            purchaseRecordAdapter.updateSelectedImageList(newFileList);
        }
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(R.string.select_picture_failed);
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        // Shows the exception's own message text as the toast.
        ToastUtils.show(e.getMessage());
    }

    @Override
    @Deprecated
    public void onToSelectPhoto(int position, ImageSelectedBean selectedBean) {

    }

    @Override
    public void onToSelectPhotoShop(int position, ImageSelectedBean selectedBean) {
        // If camera permission is already held, the picker opens for one image with camera
        // capture. Otherwise the permission is requested first, and once it is granted the
        // picker's limit is the shop adapter's unselected-photo count. Request code 1001 ties the
        // result to the shop grid.
        boolean granted = PermissionUtils.checkPermissionForCamera();
        if (granted){
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1001);
        }else{
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ToastUtils.show(R.string.grant_camera_access);
                            Picker.from(AIPApplyForm2BusinessCapacityFragment.this)
                                    .count(shopPhotosAdapter.getUnSelectedPhotoCount())
                                    .enableCamera(true)
                                    .setEngine(new PicassoEngine())
                                    .forResult(1001);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Runs the interface default first. If never is true, the permission
                            // screen is opened so the user can grant access there; otherwise only
                            // a denial toast is shown.
                            OnPermissionCallback.super.onDenied(permissions, never);
                            if(never){
                                ToastUtils.show(R.string.permission_grant_reason);
                                XXPermissions.startPermissionActivity(getActivity(), permissions);
                            }else {
                                ToastUtils.show(R.string.deny_camera_access);
                            }
                        }
                    });
        }
    }

    @Override
    @Deprecated
    public void onSelectedPhotoClicked(int position, ImageSelectedBean selectedBean, ImageView imageView) {

    }

    @Override
    @Deprecated
    public void onToDeletePhoto(int position, ImageSelectedBean selectedBean) {

    }

    @Override
    public void onToDeletePhotoShop(int position, ImageSelectedBean selectedBean) {
        // Only photos flagged as loaded from the server are recorded; any other bean passes
        // through unchanged. The switch follows the photo's own type, not which grid raised the
        // event: 0 goes to the shop list, 1 to warehouse and 2 to purchase records, and any other
        // type adds nothing. For example, a server photo of type 0 adds its relative path to
        // getShopPhotosDeleted.
        if(selectedBean.isCacheFromServer()){
            AIPApplyPostDataBean postDataBean = this.getAipApplyPostDataBean();
            switch (selectedBean.getPhotoType()) {
                case 0://门店
                    postDataBean.getShopPhotosDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
                case 1://仓库
                    postDataBean.getWarehousePhotosDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
                case 2://采购记录
                    postDataBean.getPurchaseRecordsDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
            }
            // Clearing the server flag means a second delete event for the same bean fails the
            // check above and adds no duplicate path. The delete flag marks the bean as a removed
            // server photo.
            selectedBean.setCacheFromServer(false);
            selectedBean.setDeleteCacheFromServer(true);
        }
    }
    /**
     * Tapping a selected shop photo has no effect here.
     */
    @Override
    public void onSelectedPhotoClickedShop(int position, ImageSelectedBean selectedBean, ImageView imageView) {

    }

    @Override
    public void onToSelectPhotoWarehouse(int position, ImageSelectedBean selectedBean) {
        // Same flow as the shop handler, but with request code 1002 and the warehouse adapter's
        // unselected count after the permission is granted.
        boolean granted = PermissionUtils.checkPermissionForCamera();
        if (granted){
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1002);
        }else{
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ToastUtils.show(R.string.grant_camera_access);
                            Picker.from(AIPApplyForm2BusinessCapacityFragment.this)
                                    .count(warehouseAdapter.getUnSelectedPhotoCount())
                                    .enableCamera(true)
                                    .setEngine(new PicassoEngine())
                                    .forResult(1002);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            // Same denial handling as the shop grid: a permanent denial opens the
                            // permission screen, otherwise a toast is shown.
                            if(never){
                                ToastUtils.show(R.string.permission_grant_reason);
                                XXPermissions.startPermissionActivity(getActivity(), permissions);
                            }else {
                                ToastUtils.show(R.string.deny_camera_access);
                            }
                        }
                    });
        }
    }

    @Override
    public void onToDeletePhotoWarehouse(int position, ImageSelectedBean selectedBean) {
        // Same recording as the shop delete handler. The target list still follows getPhotoType,
        // not this grid.
        if(selectedBean.isCacheFromServer()){
            AIPApplyPostDataBean postDataBean = this.getAipApplyPostDataBean();
            switch (selectedBean.getPhotoType()) {
                case 0://门店
                    postDataBean.getShopPhotosDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
                case 1://仓库
                    postDataBean.getWarehousePhotosDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
                case 2://采购记录
                    postDataBean.getPurchaseRecordsDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
            }
            selectedBean.setCacheFromServer(false);
            selectedBean.setDeleteCacheFromServer(true);
        }
    }

    @Override
    public void onSelectedPhotoClickedWarehouse(int position, ImageSelectedBean selectedBean, ImageView imageView) {

    }

    @Override
    public void onToSelectPhotoPurchaseRecord(int position, ImageSelectedBean selectedBean) {
        // Same flow again, with request code 1003 and the purchase-record adapter's count once the
        // permission is granted.
        boolean granted = PermissionUtils.checkPermissionForCamera();
        if (granted){
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1003);
        }else{
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ToastUtils.show(R.string.grant_camera_access);
                            Picker.from(AIPApplyForm2BusinessCapacityFragment.this)
                                    .count(purchaseRecordAdapter.getUnSelectedPhotoCount())
                                    .enableCamera(true)
                                    .setEngine(new PicassoEngine())
                                    .forResult(1003);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            // A permanent denial opens the permission screen; a one-time denial
                            // only shows a toast.
                            if(never){
                                ToastUtils.show(R.string.permission_grant_reason);
                                XXPermissions.startPermissionActivity(getActivity(), permissions);
                            }else {
                                ToastUtils.show(R.string.deny_camera_access);
                            }
                        }
                    });
        }
    }

    @Override
    public void onToDeletePhotoPurchaseRecord(int position, ImageSelectedBean selectedBean) {
        // Same recording as the other delete handlers, keyed by the photo's type.
        if(selectedBean.isCacheFromServer()){
            AIPApplyPostDataBean postDataBean = this.getAipApplyPostDataBean();
            switch (selectedBean.getPhotoType()) {
                case 0://门店
                    postDataBean.getShopPhotosDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
                case 1://仓库
                    postDataBean.getWarehousePhotosDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
                case 2://采购记录
                    postDataBean.getPurchaseRecordsDeleted().add(selectedBean.getImageFromServerRelative());
                    break;
            }
            selectedBean.setCacheFromServer(false);
            selectedBean.setDeleteCacheFromServer(true);
        }
    }

    @Override
    public void onSelectedPhotoClickedPurchaseRecord(int position, ImageSelectedBean selectedBean, ImageView imageView) {

    }

    @Override
    public AIPApplyPostDataBean getAipApplyPostDataBean() {
        // The post data bean belongs to the host activity, so the deleted-photo paths added above
        // build up in that bean rather than in this fragment.
        return ((AIPMainActivity)getActivity()).getAipApplyPostDataBean();
    }

    @Override
    public void onAIPApplyPostSuccess(BaseResultBean applyPostResultBean) {
        ToastUtils.show(UIUtils.getString(R.string.aip_apply_success));

        //清除缓存文件
        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                ConfigCache.clearCacheSaveFile();
                mLog.d("clear cache save file.");
            }
        });

        //关闭
        MessageSupplierDistributorOption messageSupplierDistributorOption = new MessageSupplierDistributorOption();
        messageSupplierDistributorOption.option = 0;
        FrameApplication.getInstance().getAppRxBus().send(messageSupplierDistributorOption);
        getActivity().finish();
    }

    @Override
    public void onAIPApplyPostFailed(Exception ex) {
        // On failure only a toast is shown, and the filled form stays in place.
        ToastUtils.show(UIUtils.getString(R.string.aip_apply_failed));
    }

    @Override
    public void requestCameraSuccess() {
        // Shows a toast confirming that camera access was granted.
        ToastUtils.show(UIUtils.getString(R.string.grant_camera_access));
    }

    @Override
    public void requestCameraFailed() {
        // Shows a toast saying that camera access was denied.
        ToastUtils.show(UIUtils.getString(R.string.deny_camera_access));
    }

    @Override
    public List<IndustryCategoryBean> getSelectedIndustryList() {
        // Returns the same list that is saved, restored and passed to IndustryActivity. It may be
        // null until a choice is made or restored.
        return selectedIndustryList;
    }

    @Override
    public void setSelectedIndustryList(ArrayList<IndustryCategoryBean> selectedIndustryList) {
        // Replaces the list without touching tvIndustry; that text changes only in
        // onUpdateIndustrySelected.
        this.selectedIndustryList = selectedIndustryList;
    }

    @Override
    public void enableSubmit() {
        // Enables the next button; disableSubmit below greys it out again.
        btNext.setEnabled(true);
    }

    @Override
    public void disableSubmit() {
        btNext.setEnabled(false);
    }

    /**
     * These getters expose the bound views and adapters through the contract to the presenter
     * built with this view. Each returns null before initView has bound and created them.
     */
    @Override
    public SelectePhotosRecyclerviewAdapter getWarehouseAdapter() {
        return warehouseAdapter;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getShopPhotosAdapter() {
        return shopPhotosAdapter;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getPurchaseRecordAdapter() {
        return purchaseRecordAdapter;
    }

    @Override
    public RecyclerView getRvPurchasRecords() {
        return rvPurchasRecords;
    }

    @Override
    public RecyclerView getRvShopPhotos() {
        return rvShopPhotos;
    }

    @Override
    public RecyclerView getRvWarehouse() {
        return rvWarehouse;
    }

    @Override
    public TextView getTvIndustry() {
        return tvIndustry;
    }

    @Override
    public TextView getTvMainProducts() {
        return tvMainProducts;
    }

    @Override
    public EditText getEtWholesalePercent() {
        return etWholesalePercent;
    }

    @Override
    public EditText getEtTetailPercent() {
        return etTetailPercent;
    }

    @Override
    public EditText getEtNumberEmployees() {
        return etNumberEmployees;
    }

    @Override
    public EditText getEtNumberShops() {
        return etNumberShops;
    }

    @Override
    public EditText getEtAnnualTurnoverKsh() {
        return etAnnualTurnoverKsh;
    }

    @Override
    public EditText getEtAvailableFundsKsh() {
        return etAvailableFundsKsh;
    }

    @Override
    public EditText getEtNumberWarehouses() {
        return etNumberWarehouses;
    }

    @Override
    public EditText getEtNumberWarehousesTotalArea() {
        return etNumberWarehousesTotalArea;
    }

    @Override
    public EditText getEtPurchasingCapacityKshPerYear() {
        return etPurchasingCapacityKshPerYear;
    }

    @Override
    public EditText getEtRemark() {
        return etRemark;
    }

    @Override
    public boolean isInitToolbar(){
        // Always reports that this fragment uses a toolbar.
        return true;
    }

    @Override
    protected void initNavigator() {

    }
}
