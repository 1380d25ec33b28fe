/*
 * Runs one form for four cases chosen by the TAG_POST_TYPE extra. initView reads the type and
 * shows only the person or the company fields. initData then asks the presenter for user and draft
 * data when the user is logged in, and the presenter answers through initBaseInfo and
 * initEditInfo/initEditInfoCompany. Picked images pass through onActivityResult to the presenter
 * and come back in onHandleSelectedPictureSuccess, which records them on the views or in the proof
 * grid. submit copies the fields into the presenter's ampPostBean, posts it, and on success hands
 * over to the status page.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavan.country.R;
import com.ralsavan.country.contract.AMPApplyPersonContract;
import com.ralsavan.country.data.bean.model.AMPDataBean;
import com.ralsavan.country.data.bean.model.AMPPostBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.AMPApplyPersonPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

/**
 * AMP申请表：个人（姓名、证件号、身份证照片）或企业（公司名称、营业执照），另有手机、地址和证明照片。
 * TAG_POST_TYPE 为 0/1 个人新申请/重新申请，2/3 企业新申请/重新申请；重新申请时以上次提交的资料预填。
 */
public class AMPApplyPersonActivity extends BaseToolbarCompatActivity<AMPApplyPersonPresenter> implements AMPApplyPersonContract.View {

    /**
     * Read once in initView; a missing extra falls back to TAG_POST_TYPE_NEW, a new person
     * application.
     */
    private int typePost;
    private EditText etRealName;
    private EditText etIdNumber;
    private EditText etCompanyName;
    private EditText etMobile;
    private EditText etAddress;
    private ImageView ivId;
    private ImageView ivBusinessPermit;
    private RecyclerView rvProof;
    private SelectePhotosRecyclerviewAdapter proofPhotosAdapter;

    public static Intent newStartIntent(Context context, int typePost) {
        Intent intent = new Intent(context, AMPApplyPersonActivity.class);
        intent.putExtra(TAG_POST_TYPE, typePost);
        return intent;
    }

    /**
     * True for both company types, new and re-apply; every person/company branch below uses it.
     */
    private boolean isCompany() {
        return typePost == TAG_POST_TYPE_NEW_COMPANY || typePost == TAG_POST_TYPE_EDIT_COMPANT;
    }

    @Override
    protected String getLoggerTag() {
        return AMPApplyPersonActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_amp_apply_person;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_amp_apply_status));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {
        // initView 要用到 presenter，而它在 initPresenter 之前运行
        mPresenter = new AMPApplyPersonPresenter(this, this);
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter(AMPApplyPersonPresenter presenter) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        typePost = getIntent().getIntExtra(TAG_POST_TYPE, TAG_POST_TYPE_NEW);
        etRealName = (EditText) findViewById(R.id.et_real_name);
        etIdNumber = (EditText) findViewById(R.id.et_id_number);
        etCompanyName = (EditText) findViewById(R.id.et_company_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etAddress = (EditText) findViewById(R.id.et_address);
        ivId = (ImageView) findViewById(R.id.iv_id_photo);
        ivBusinessPermit = (ImageView) findViewById(R.id.iv_business_permit);
        rvProof = (RecyclerView) findViewById(R.id.rv_proof);
        // 个人表显示姓名、证件号和身份证照片，企业表显示公司名称和营业执照
        int person = isCompany() ? View.GONE : View.VISIBLE;
        int company = isCompany() ? View.VISIBLE : View.GONE;
        findViewById(R.id.ll_person).setVisibility(person);
        findViewById(R.id.ll_company).setVisibility(company);
        proofPhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(3);
        // Proof photos are laid out four per row.
        rvProof.setLayoutManager(new GridLayoutManager(this, 4));
        rvProof.setAdapter(proofPhotosAdapter);
        // Called after the adapter and RecyclerView are assigned, since the presenter can reach
        // both through getProofPhotosAdapter and getRvProof.
        mPresenter.initSelectShopPhotoEvent();
        // The request code tells which picture a result is for; onActivityResult passes it to the
        // presenter, and onHandleSelectedPictureSuccess routes on it.
        ivId.setOnClickListener(v -> pickPicture(REQUEST_CODE_CHOOSE_ID));
        ivBusinessPermit.setOnClickListener(v -> pickPicture(REQUEST_CODE_CHOOSE_PERMIT));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When checkUserLogin returns false nothing is requested, so no prefill callback runs and
        // the form stays empty.
        if (!mPresenter.checkUserLogin()) {
            return;
        }
        if (isCompany()) {
            mPresenter.getToAMPInfoCompany();
        } else {
            mPresenter.getToAMPInfo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gives the presenter the same bundle so it can store its own state across recreation.
        mPresenter.onSaveInstanceState(outState);
    }

    /**
     * Opens the picker for one image with the camera allowed; the choice returns to
     * onActivityResult under requestCode.
     */
    private void pickPicture(int requestCode) {
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new PicassoEngine())
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the current images unchanged.
        if (resultCode == RESULT_OK) {
            mPresenter.handleSelectedPicture(PicturePickerUtils.obtainResult(getContentResolver(), data), requestCode);
        }
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> pathList, int toPhoto) {
        // Proof photos go to the grid adapter only; returning early leaves the ID and permit views
        // untouched.
        if (toPhoto == REQUEST_CODE_CHOOSE_PROOF) {
            proofPhotosAdapter.updateSelectedImageList(pathList);
            return;
        }
        // 身份证照片或营业执照：视图的 tag 保存本地路径（预填时为服务器路径）
        ImageView target = toPhoto == REQUEST_CODE_CHOOSE_ID ? ivId : ivBusinessPermit;
        // Only the first path is used, matching count(1) in pickPicture; this tag is what
        // localFile reads at submit time.
        target.setTag(pathList.get(0));
        Glide.with(this).load(new File(pathList.get(0))).into(target);
    }

    /**
     * 提交：必填项为空时提示；图片只带新选的本地文件，没有新选的照片时保留上次提交的
     */
    private void submit() {
        // The required name is the company name for company types and the real name otherwise.
        String name = (isCompany() ? etCompanyName : etRealName).getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Address and photos are optional, and the ID number is required only for persons.
        // Trimming makes input of only spaces count as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)
                || (!isCompany() && TextUtils.isEmpty(etIdNumber.getText().toString().trim()))) {
            ToastUtils.show(R.string.amp_apply_fill_required);
            return;
        }
        // The bean belongs to the presenter and is reused, so any field not set here keeps the
        // value it already held.
        AMPPostBean post = mPresenter.ampPostBean;
        post.setUserId(mPresenter.getUserInfo().getId());
        post.setMobile(mobile);
        post.setAddress(etAddress.getText().toString().trim());
        List<String> photos = proofPhotosAdapter.getAllSelectedPhotoList();
        // An empty proof list is sent as null rather than as an empty list.
        post.setPhotos(photos.isEmpty() ? null : photos);
        if (isCompany()) {
            post.setCompanyName(name);
            post.setBizLicense(localFile(ivBusinessPermit));
            mPresenter.postDataCompany();
        } else {
            post.setRealName(name);
            post.setIdNumber(etIdNumber.getText().toString().trim());
            post.setCardCopy(localFile(ivId));
            mPresenter.postData();
        }
    }

    /**
     * The tag is accepted only if it names an existing file on this device. A missing tag, or a
     * path that is not such a file (for example a prefilled server path), gives null.
     */
    private static List<String> localFile(ImageView view) {
        Object path = view.getTag();
        return path != null && new File(path.toString()).isFile() ? Collections.singletonList(path.toString()) : null;
    }

    /**
     * The status page gets a null bean so it queries the current status itself; finishing keeps
     * Back from returning to the submitted form.
     */
    private void onApplied() {
        ToastUtils.show(R.string.amp_apply_submitted);
        startActivity(AMPApplyStatusActivity.newStartIntent(this, null));
        finish();
    }

    @Override
    public void onPostPersionApplySuccess() {
        onApplied();
    }

    @Override
    public void onPostPersionApplyFailed(Exception e) {
        // The form keeps its input, so the user can correct it and submit again.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onPostCompanyApplySuccess() {
        onApplied();
    }

    @Override
    public void onPostCompanyApplyFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 用户资料预填姓名与手机
     */
    @Override
    public void initBaseInfo() {
        // The real-name field gets the first and last name joined by one space.
        AMPDataBean data = mPresenter.toAMPApplyResultBean.getData();
        if (data == null || data.getUser() == null) {
            return;
        }
        AMPDataBean.UserBean user = data.getUser();
        etRealName.setText(StringUtils.getString(user.getFirstName()) + " " + StringUtils.getString(user.getLastName()));
        etMobile.setText(StringUtils.getString(user.getMobile()));
    }

    @Override
    public void initEditInfo() {
        // Each value goes through fill, so an empty draft value leaves whatever the field already
        // shows.
        AMPDataBean.CompanyDraftBean draft = mPresenter.toAMPApplyResultBean.getData().getCompanyDraft();
        if (draft != null) {
            fill(etRealName, draft.getRealName());
            fill(etIdNumber, draft.getIdNumber());
            fill(etMobile, draft.getMobile());
            fill(etAddress, draft.getAddress());
        }
    }

    @Override
    public void initEditInfoCompany() {
        // Company re-apply fills the company name instead of the person name and ID fields.
        AMPDataBean.CompanyDraftBean draft = mPresenter.toAMPApplyResultBean.getData().getCompanyDraft();
        if (draft != null) {
            fill(etCompanyName, draft.getCompanyName());
            fill(etMobile, draft.getMobile());
            fill(etAddress, draft.getAddress());
        }
    }

    /**
     * 上次申请中有的值才覆盖预填的用户资料
     */
    private static void fill(EditText field, String value) {
        if (!TextUtils.isEmpty(value)) {
            field.setText(value);
        }
    }

    @Override
    public int getTypePost() {
        return typePost;
    }

    @Override
    public ImageView getTvId() {
        return ivId;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getProofPhotosAdapter() {
        return proofPhotosAdapter;
    }

    @Override
    public RecyclerView getRvProof() {
        return rvProof;
    }

    @Override
    public ImageView getIvBusinessPermit() {
        return ivBusinessPermit;
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(R.string.amp_apply_picture_failed);
    }

    /**
     * Low storage shows the same message as a failed pick, with no separate hint.
     */
    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        ToastUtils.show(R.string.amp_apply_picture_failed);
    }

    /**
     * Tapping or deleting a proof photo does nothing here; only the add cell reacts.
     */
    @Override
    public void onSelectedPhotoClickedProof(int position, ImageSelectedBean imageSelectedBean, ImageView imageView) {

    }

    @Override
    public void onToDeletePhotoProof(int position, ImageSelectedBean imageSelectedBean) {

    }

    /**
     * Reuses the single-image picker, so proof photos are added one per pick.
     */
    @Override
    public void onToSelectPhotoProof(int position, ImageSelectedBean imageSelectedBean) {
        pickPicture(REQUEST_CODE_CHOOSE_PROOF);
    }

    /**
     * The form has no state pages: the loading and data states do nothing, and only errors show a
     * toast.
     */
    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideAllStatePage() {

    }

    @Override
    public void showNetErrorPage() {
        ToastUtils.show(R.string.error_network);
    }

    @Override
    public void showServerErrorPage() {
        ToastUtils.show(R.string.error_server);
    }

    @Override
    public void showNoDataPage() {

    }

    @Override
    public void showDataPage() {

    }
}
