/*
 * Activity form where the user enters a car's brand, model and number, plus licence, certificate
 * and car photos, as one item of a credit application. It runs in one of two modes, 0 for a new
 * car and 1 for an edit. The mode and the car item come from the launch intent, or from the saved
 * state bundle after recreation, and are written back in onSaveInstanceState. The presenter reads
 * the form through the view getters below. Picked photos go through the presenter and come back to
 * the adapter matching their request code. On save, a result message is posted on the app's Rx bus
 * and the screen closes.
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
import com.ralsavan.country.contract.CreditApplyAddCarInfoContract;
import com.ralsavan.country.data.bean.model.CreditApplyPostBean;
import com.ralsavan.country.data.bean.model.CreditCarInfoItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.CreditApplyAddCarInfoPresenter;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.List;

public class CreditApplyAddCarInfoActivity extends BaseToolbarCompatActivity<CreditApplyAddCarInfoPresenter> implements CreditApplyAddCarInfoContract.View{

    /**
     * These keys serve both as intent extra names and as saved-state bundle keys, so initView
     * reads either source with the same names.
     */
    private static final String TAG_CREDIT_APPLY_TYPE = "TAG_CREDIT_APPLY_TYPE";
    private static final String TAG_CREDIT_APPLY_POST_CAR_BEAN = "TAG_CREDIT_APPLY_POST_CAR_BEAN";

    /**
     * Also handed to the presenter's initData and used by onSave to choose the operation code.
     */
    private int type = 0;//0:new,1:edit

    @BindView(R.id.et_credit_brand) EditText etCreditBrand;
    @BindView(R.id.et_credit_model) EditText etCreditModel;
    @BindView(R.id.et_credit_number) EditText etCreditNumber;
    @BindView(R.id.rv_license_photos) RecyclerView rvLicensePhotos;
    @BindView(R.id.rv_certificate_photos) RecyclerView rvCertificatePhotos;
    @BindView(R.id.rv_car_photos) RecyclerView rvCarPhotos;

    /**
     * Each adapter's photo limit is fixed in initView; the presenter reaches them through the
     * getters near the end of the class.
     */
    private SelectePhotosRecyclerviewAdapter licensePhotosAdapter;
    private SelectePhotosRecyclerviewAdapter certificatePhotosAdapter;
    private SelectePhotosRecyclerviewAdapter carPhotosAdapter;

    /**
     * Set only through setCreditApplyPostBean; this class just stores and returns it.
     */
    private CreditApplyPostBean creditApplyPostBean;

    /**
     * Comes from the edit intent or the saved bundle. After a fresh new-mode launch it stays null
     * until setCarListItemBean is called. The delete handlers and onSave use it.
     */
    private CreditCarInfoItemBean carListItemBean;

    /**
     * Marks the launch as new (mode 0). No car extra is attached, so initView's getParcelableExtra
     * returns null for the item.
     */
    public static Intent newStartIntent(Context context, CreditApplyPostBean creditApplyPostBean, CreditCarInfoItemBean carListItemBean){
        Intent intent = new Intent(context,CreditApplyAddCarInfoActivity.class);
        intent.putExtra(TAG_CREDIT_APPLY_TYPE,0);
        return intent;
    }

    /**
     * Marks the launch as an edit (mode 1) and attaches the car item under the key that initView
     * reads back.
     */
    public static Intent newStartIntentEdit(Context context, CreditApplyPostBean creditApplyPostBean, CreditCarInfoItemBean carListItemBean){
        Intent intent = new Intent(context,CreditApplyAddCarInfoActivity.class);
        intent.putExtra(TAG_CREDIT_APPLY_TYPE,1);
        intent.putExtra(TAG_CREDIT_APPLY_POST_CAR_BEAN,carListItemBean);
        return intent;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationContentDescription("Back");
        toolbar.setTitle("I have car");
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        // Makes this activity the menu click listener and sends navigation-icon taps to
        // onTitleBack, which finishes the screen.
        super.initToolbarEvent(toolbar);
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
        return CreditApplyAddCarInfoActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views must be bound before the RecyclerViews below get their layout managers and
        // adapters.
        ButterKnife.bind(CreditApplyAddCarInfoActivity.this);

        // A non-null bundle means the activity is being recreated, so the saved mode and item take
        // precedence over the original intent.
        if (savedInstanceState != null) {
            carListItemBean = savedInstanceState.getParcelable(TAG_CREDIT_APPLY_POST_CAR_BEAN);
            type = savedInstanceState.getInt(TAG_CREDIT_APPLY_TYPE);
        } else {
            carListItemBean = getIntent().getParcelableExtra(TAG_CREDIT_APPLY_POST_CAR_BEAN);
            // A missing mode extra defaults to 0, which is new mode.
            type = getIntent().getIntExtra(TAG_CREDIT_APPLY_TYPE,0);
        }

        // The presenter is created and given the saved state before the adapters exist. Anything
        // it reads through the adapter getters at this point is still null.
        mPresenter = new CreditApplyAddCarInfoPresenter(this, this);
        mPresenter.onCreate(savedInstanceState);

        // one licence photo, one certificate photo, up to eight car photos
        licensePhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(1);
        // Every grid lays out four cells per row.
        rvLicensePhotos.setLayoutManager(new GridLayoutManager(this, 4));
        rvLicensePhotos.setAdapter(licensePhotosAdapter);

        certificatePhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(1);
        rvCertificatePhotos.setLayoutManager(new GridLayoutManager(this, 4));
        rvCertificatePhotos.setAdapter(certificatePhotosAdapter);

        carPhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(8);
        rvCarPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        rvCarPhotos.setAdapter(carPhotosAdapter);

        // Runs after all three adapters are assigned, so the presenter can reach them through the
        // getters.
        mPresenter.initSelectShopPhotoEvent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state goes into the same bundle, followed by the item and mode under the
        // keys initView reads on recreation.
        mPresenter.onSaveInstanceState(outState);
        outState.putParcelable(TAG_CREDIT_APPLY_POST_CAR_BEAN,carListItemBean);
        outState.putInt(TAG_CREDIT_APPLY_TYPE,type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passes the presenter the saved bundle and the mode as it stands when initData runs.
        mPresenter.initData(savedInstanceState,type);
    }

    @Override
    public void initPresenter(CreditApplyAddCarInfoPresenter presenter) {

    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_credit_add_car_info;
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
        // The save item shows a custom TextView action view. Taps on an action view go to its own
        // click listener rather than the menu listener, so saving is wired here.
        TextView menuView = (TextView) MenuItemCompat.getActionView(menu.findItem(R.id.action_save));
        menuView.setText("Save");
        // Left, top and bottom get the converted 6 dp, and the right side gets twice that. If
        // dip2px(6) returned 12, the padding would be 12, 12, 24, 12.
        int padding = UIUtils.dip2px(6);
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
        // Nothing is sent and the screen stays open when buildShopInfoData returns false.
        if(mPresenter.buildShopInfoData()) {
            MessageCreditOperationResultBean creditOperationResultBean = new MessageCreditOperationResultBean();
            // 3: car added, 13: car edited
            if(type == 0) {
                creditOperationResultBean.setOpt(3);
            } else if(type == 1) {
                creditOperationResultBean.setOpt(13);
            }
            // The message carries the car item as it stands, including any delete-list entries
            // added by the delete callbacks.
            creditOperationResultBean.setCreditCarListItemBean(carListItemBean);
            // The message is posted before finish so it goes out while this screen still exists.
            FrameApplication.getInstance().getAppRxBus().send(creditOperationResultBean);
            finish();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every toolbar menu click is consumed by returning true. Saving runs through the action
        // view listener set in onCreateOptionsMenu.
        item.getItemId();

        return true;
    }

    @Override
    public void onSelectedPhotoClickedLicense(int position, ImageSelectedBean imageSelectedBean, ImageView imageSelected) {

    }

    @Override
    public void onToSelectPhotoLicense(int position, ImageSelectedBean imageSelectedBean) {
        // Picks one image at a time, with the camera allowed. Request code 1002 brings the result
        // back to the licence adapter in onHandleSelectedPictureSuccess.
        Picker.from(CreditApplyAddCarInfoActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(1002);
    }

    @Override
    public void onToDeletePhotoLicense(int position, ImageSelectedBean imageSelectedBean) {
        // Only photos loaded from the server need bookkeeping. The licence image list is cleared,
        // and the flag is reset so that a repeated callback for the same bean does nothing more.
        if (imageSelectedBean.isCacheFromServer()) {
            carListItemBean.getDrivingLicenceImgs().clear();
            imageSelectedBean.setCacheFromServer(false);
        }
    }

    @Override
    public void onSelectedPhotoClickedCertificate(int position, ImageSelectedBean imageSelectedBean, ImageView imageSelected) {

    }

    @Override
    public void onToSelectPhotoCertificate(int position, ImageSelectedBean imageSelectedBean) {
        Picker.from(CreditApplyAddCarInfoActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(1003);
    }

    @Override
    public void onToDeletePhotoCertificate(int position, ImageSelectedBean imageSelectedBean) {
        // Same as the licence case, but it clears the register licence image list.
        if (imageSelectedBean.isCacheFromServer()) {
            carListItemBean.getRegisterLicenceImgs().clear();
            imageSelectedBean.setCacheFromServer(false);
        }
    }

    @Override
    public void onSelectedPhotoClickedCar(int position, ImageSelectedBean imageSelectedBean, ImageView imageSelected) {

    }

    @Override
    public void onToSelectPhotoCar(int position, ImageSelectedBean imageSelectedBean) {
        // Request code 1001 sends the picked image to the car photo adapter.
        Picker.from(CreditApplyAddCarInfoActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(1001);
    }

    @Override
    public void onToDeletePhotoCar(int position, ImageSelectedBean imageSelectedBean) {
        // Unlike the single-photo licence and certificate slots, each deleted server car photo is
        // recorded on its own in the car files delete list.
        if (imageSelectedBean.isCacheFromServer()) {
            carListItemBean.getCarsFilesDelete().add(imageSelectedBean.getImageFromServer());
            imageSelectedBean.setCacheFromServer(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick does nothing. Any request code with RESULT_OK goes to the
        // presenter, which hands the code back to onHandleSelectedPictureSuccess.
        if (resultCode == RESULT_OK) {
            List<String> pictures = PicturePickerUtils.obtainResult(getContentResolver(), data);
            mPresenter.handleSelectedPicture(pictures,requestCode);
        }
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> newFileList, int requestCode) {
        // 1001: car, 1002: licence, 1003: certificate
        if (requestCode == 1003) {
            // A request code other than these three updates no adapter.
            certificatePhotosAdapter.updateSelectedImageList(newFileList);
        } else if (requestCode == 1001) {
            carPhotosAdapter.updateSelectedImageList(newFileList);
        } else if (requestCode == 1002) {
            licensePhotosAdapter.updateSelectedImageList(newFileList);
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
    public CreditApplyPostBean getCreditApplyPostBean() {
        return creditApplyPostBean;
    }

    @Override
    public void setCreditApplyPostBean(CreditApplyPostBean creditApplyPostBean) {
        this.creditApplyPostBean = creditApplyPostBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(CreditApplyAddCarInfoActivity.this);
    }

    @Override
    public EditText getEtCreditBrand() {
        // The getters and setters from here on let the presenter read the input fields, fill the
        // adapters and replace the car item.
        return etCreditBrand;
    }

    @Override
    public EditText getEtCreditModel() {
        return etCreditModel;
    }

    @Override
    public EditText getEtCreditNumber() {
        return etCreditNumber;
    }

    @Override
    public RecyclerView getRvLicensePhotos() {
        return rvLicensePhotos;
    }

    @Override
    public RecyclerView getRvCertificatePhotos() {
        return rvCertificatePhotos;
    }

    @Override
    public RecyclerView getRvCarPhotos() {
        return rvCarPhotos;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getLicensePhotosAdapter() {
        return licensePhotosAdapter;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getCertificatePhotosAdapter() {
        return certificatePhotosAdapter;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getCarPhotosAdapter() {
        return carPhotosAdapter;
    }

    @Override
    public CreditCarInfoItemBean getCarListItemBean() {
        return carListItemBean;
    }

    @Override
    public void setCarListItemBean(CreditCarInfoItemBean carListItemBean) {
        this.carListItemBean = carListItemBean;
    }
}
