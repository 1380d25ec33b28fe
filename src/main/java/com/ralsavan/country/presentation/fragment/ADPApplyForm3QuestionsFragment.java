/*
 * Drives the final page of the apply flow. It lists the questions from the apply info held by the
 * host activity, lets the user pick a shop sign size from a dictionary list and collect shop
 * photos, then hands validation and posting to the presenter. The apply info and the post data
 * bean are not stored here; they are read from ADPMainActivity on each call, so every page works
 * on the same objects. Picked photos go through onActivityResult to the presenter, which reports
 * back through onHandleSelectedPictureSuccess. Deleting a photo that is already on the server is
 * recorded in the post data bean. A successful post ends the whole activity.
 */
package com.ralsavan.country.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.ADPApplyFrom3QuestionsContract;
import com.ralsavan.country.data.bean.ShopSignBean;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.ADPShopManagementBean;
import com.ralsavan.country.data.bean.model.ADPToApplyInfoResultBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.data.bean.model.DictionaryItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.message.MessageProofIncomeOption;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.data.bean.model.message.MessageTransactionOnADP;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.PermissionUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.adapter.ADPQuestionListAdapter;
import com.ralsavan.country.presentation.adapter.ADPQuestionSpinnerPopupAdapter;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.ADPApplyFrom3QuestionsPresenter;

import java.util.ArrayList;
import java.util.List;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ADP 申请第三步（ADPMainActivity 的第 3 页）：回答问题、选择是否申请店招（尺寸与店铺照片），然后提交整份申请。
 * 校验、组装与提交都由 ADPApplyFrom3QuestionsPresenter 完成。
 */
public class ADPApplyForm3QuestionsFragment extends BaseFragment<ADPApplyFrom3QuestionsPresenter>
        implements ADPApplyFrom3QuestionsContract.View, SelectePhotosRecyclerviewAdapter.OnItemOptionListener {

    /**
     * Request code for the shop photo picker. The same value tags the compressed result, so only
     * the shop photo grid takes it.
     */
    private static final int REQUEST_SHOP_PHOTO = 1001;

    @BindView(R.id.rv_questions)
    RecyclerView rvQuestions;
    @BindView(R.id.rv_shop_photos)
    RecyclerView rvShopPhotos;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ADPQuestionListAdapter questionListAdapter;
    private ADPQuestionSpinnerPopupAdapter adapterQuestion1;
    private SelectePhotosRecyclerviewAdapter shopPhotosAdapter;

    public static ADPApplyForm3QuestionsFragment newInstance() {
        ADPApplyForm3QuestionsFragment fragment = new ADPApplyForm3QuestionsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_adp_apply_form3_questions;
    }

    @Override
    protected String getLoggerTag() {
        return ADPApplyForm3QuestionsFragment.class.getSimpleName();
    }

    @Override
    public boolean isInitToolbar() {
        return false;
    }

    @Override
    protected void initNavigator() {

    }

    @Override
    public void initPresenter(ADPApplyFrom3QuestionsPresenter presenter) {
        // The presenter argument is ignored. A new presenter bound to this view and the host
        // activity is built instead.
        mPresenter = new ADPApplyFrom3QuestionsPresenter(getActivity(), this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must happen first, because the adapter setup below uses rvQuestions and
        // rvShopPhotos.
        ButterKnife.bind(this, view);
        mPresenter.onCreate(savedInstanceState);

        // Starts as an empty list, so the adapters get a non-null list even when the apply info,
        // its data or its question items are missing.
        List<ADPToApplyInfoResultBean.DataBean.QuestionItemsBean> questions = new ArrayList<>();
        MessageToADPApplyInfo applyInfo = getMessageToADPApplyInfo();
        if (applyInfo != null && applyInfo.adpToApplyInfoResultBean != null && applyInfo.adpToApplyInfoResultBean.getData() != null
                && applyInfo.adpToApplyInfoResultBean.getData().getQuestionItems() != null) {
            questions = applyInfo.adpToApplyInfoResultBean.getData().getQuestionItems();
        }
        // Both adapters share one question list. The list adapter also owns a fresh
        // ADPShopManagementBean, which showShopSignSelection later fills in.
        questionListAdapter = new ADPQuestionListAdapter(questions, new ADPShopManagementBean());
        adapterQuestion1 = new ADPQuestionSpinnerPopupAdapter(questions);
        rvQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestions.setAdapter(questionListAdapter);

        shopPhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        shopPhotosAdapter.setOnItemOptionListener(this);
        // The grid shows three photos per row.
        rvShopPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvShopPhotos.setAdapter(shopPhotosAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MessageToADPApplyInfo applyInfo = getMessageToADPApplyInfo();
        // Reapply data is loaded only when the info is flagged as a reapply and actually carries
        // the previous application. A first application leaves the form untouched here.
        if (applyInfo != null && applyInfo.isReApply && applyInfo.adpReApplyInfoResultBean != null) {
            mPresenter.initReapplyInfo();
            mPresenter.initShopSignPhoto();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's state is skipped when no presenter has been created.
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    /**
     * Event bus callbacks run on the main thread and only forward the message to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProofIncomeOption(MessageProofIncomeOption messageProofIncomeOption) {
        mPresenter.handleProofIncomeAddOrEdit(messageProofIncomeOption);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransactionPassword(MessageTransactionOnADP messageTransactionOnADP) {
        mPresenter.handleTransactionPassword(messageTransactionOnADP);
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onSubmit() {
        // Nothing is posted unless the presenter accepts the input.
        if (mPresenter.chechInputValid()) {
            mPresenter.buildAndPostApplyData();
        }
    }

    @OnClick(R.id.tv_select_shop_sign_size)
    public void onSelectShopSignSize() {
        MessageToADPApplyInfo applyInfo = getMessageToADPApplyInfo();
        // Each link of the chain is guarded here; a null or empty dictionary list is handled
        // inside showShopSignSelection.
        if (applyInfo != null && applyInfo.adpToApplyInfoResultBean != null && applyInfo.adpToApplyInfoResultBean.getData() != null) {
            showShopSignSelection(applyInfo.adpToApplyInfoResultBean.getData().getDictionaryItems());
        }
    }

    @Override
    public void enableSubmit() {
        btnSubmit.setEnabled(true);
    }

    @Override
    public void disableSubmit() {
        btnSubmit.setEnabled(false);
    }

    @Override
    public ADPQuestionListAdapter getQuestionListAdapter() {
        return questionListAdapter;
    }

    @Override
    public ADPQuestionSpinnerPopupAdapter getAdapterQuestion1() {
        return adapterQuestion1;
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getShopPhotosAdapter() {
        return shopPhotosAdapter;
    }

    @Override
    public void onTitleBack() {
        // Back from the title is handled by the host activity, not by this fragment.
        getActivity().onBackPressed();
    }

    @Override
    public ADPApplyPostDataBean getAdpApplyPostDataBean() {
        // These casts assume the host is ADPMainActivity; any other host throws
        // ClassCastException.
        return ((ADPMainActivity) getActivity()).getAdpApplyPostDataBean();
    }

    @Override
    public MessageToADPApplyInfo getMessageToADPApplyInfo() {
        return ((ADPMainActivity) getActivity()).getMessageToADPApplyInfo();
    }

    @Override
    public void onADPApplyPostSuccess(BaseResultBean bean) {
        ToastUtils.show(R.string.adp_form3_submit_success);
        ((ADPMainActivity) getActivity()).clearUploadCacheImages();
        // The cached upload images are cleared before finish, while the activity is still fully
        // alive.
        getActivity().finish();
    }

    @Override
    public void onADPApplyPostFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        ToastUtils.show(e.getMessage());
    }

    /**
     * 选择店招尺寸，选中后记入店铺管理信息
     */
    @Override
    public void showShopSignSelection(final List<DictionaryItemBean> dictionaryItemBeanList) {
        // Without items there is nothing to offer, so no dialog opens.
        if (dictionaryItemBeanList == null || dictionaryItemBeanList.isEmpty()) {
            return;
        }
        // The dialog labels come from each item's name in list order, so the index the dialog
        // reports maps back to the same item.
        String[] names = new String[dictionaryItemBeanList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = dictionaryItemBeanList.get(i).getItemName();
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.adp_form3_select_size)
                .setItems(names, (dialog, which) -> {
                    DictionaryItemBean item = dictionaryItemBeanList.get(which);
                    ADPShopManagementBean shopManagementBean = questionListAdapter.adpShopManagementBean;
                    shopManagementBean.setDictionaryItemBean(item);
                    ShopSignBean shopSign = new ShopSignBean();
                    shopSign.setApplySize(item.getItemValue());
                    shopManagementBean.setSelectedShopSign(shopSign);
                    questionListAdapter.notifyDataSetChanged();
                })
                .show();
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> compressList, int toPhoto) {
        // Results tagged with any other code are ignored.
        if (toPhoto == REQUEST_SHOP_PHOTO) {
            shopPhotosAdapter.updateSelectedImageList(compressList);
        }
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(R.string.adp_form3_select_picture_failed);
    }

    @Override
    public void onToSelectPhoto(int position, ImageSelectedBean imageSelectedBean) {
        // Without camera permission the picker is not opened and a toast is shown instead.
        if (PermissionUtils.checkPermissionForCamera()) {
            Picker.from(this)
                    .count(shopPhotosAdapter.getUnSelectedPhotoCount())
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(REQUEST_SHOP_PHOTO);
        } else {
            ToastUtils.show(R.string.adp_form3_camera_permission);
        }
    }

    /**
     * 删除的若是服务器上已有的店铺照片，记入待删列表
     */
    @Override
    public void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean) {
        // Only photos that came from the server need recording. Their relative path goes into the
        // deleted list sent with the post, and the bean is flagged; for other photos this method
        // does nothing.
        if (imageSelectedBean.isCacheFromServer()) {
            getAdpApplyPostDataBean().getShopPhotosDeleted().add(imageSelectedBean.getImageFromServerRelative());
            imageSelectedBean.setDeleteCacheFromServer(true);
        }
    }

    @Override
    public void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView imageViewSelected) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_SHOP_PHOTO && resultCode == android.app.Activity.RESULT_OK) {
            List<String> paths = PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            // The request code travels with the paths, so the presenter's callback can route the
            // result to the shop photo grid.
            mPresenter.handleSelectedPicture(paths, REQUEST_SHOP_PHOTO);
        }
    }
}
