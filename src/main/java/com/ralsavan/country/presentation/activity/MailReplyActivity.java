/*
 * Runs the screen for replying to one mail item, which arrives as a Parcelable Intent extra and is
 * kept across recreation through the saved-state bundle. The view shows the item's sender and
 * subject, an editable reply field and a three-column photo grid, with this activity as the grid's
 * item listener. Tapping an add-photo cell opens a single-image picker with request code 1. The
 * picked paths go to the presenter through onActivityResult, and only code 1 results reach the
 * adapter through onHandleSelectedPictureSuccess. Submit hands replyMail to the presenter, which
 * answers through replyMailSuccess, replyMailFailed or onStorageNotEnough.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.contract.MailReplyContract;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.MailContactBoxListItemBean;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PermissionUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presenter.MailReplyPresenter;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.util.List;

public class MailReplyActivity extends BaseToolbarCompatActivity<MailReplyPresenter> implements MailReplyContract.View{

    @BindView(R.id.tv_mail_contact_title_to)
    TextView tvMailContactTitleTo;
    @BindView(R.id.tv_mail_contact_to_user)
    TextView tvMailContactToUser;
    @BindView(R.id.tv_mail_contact_title_subject)
    TextView tvMailContactTitleSubject;
    @BindView(R.id.tv_mail_contact_subject)
    TextView tvMailContactSubject;
    @BindView(R.id.et_mail_contact_reply_content)
    EditText etMailContactReplyContent;
    @BindView(R.id.fl_holder_view_container_photo)
    FrameLayout flHolderViewContainerPhoto;
    @BindView(R.id.bt_replay_post_submit)
    Button btReplayPostSubmit;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    /**
     * This one key is used for both the Intent extra and the saved-state bundle, so initArgument
     * reads the bean back the same way on both paths.
     */
    public static final String TAG_MAIL_ITEM_DATA_BEAN = "tag_mail_item_data_bean";

    /**
     * Callers should start the screen through this factory so that the extra is stored under the
     * key initArgument expects.
     */
    public static Intent newStartIntent(Context context, MailContactBoxListItemBean bean){
        Intent intent = new Intent(context, MailReplyActivity.class);
        intent.putExtra(TAG_MAIL_ITEM_DATA_BEAN, bean);
        return intent;
    }

    private MailContactBoxListItemBean mailItemDataBean;

    @Override
    protected void initArgument(Bundle savedInstanceState) {
        // A non-null saved state means the activity is being recreated, so the bean stored in
        // onSaveInstanceState is used instead of the launch Intent.
        if(savedInstanceState != null){
            mailItemDataBean = savedInstanceState.getParcelable(TAG_MAIL_ITEM_DATA_BEAN);
        }else{
            mailItemDataBean = getIntent().getParcelableExtra(TAG_MAIL_ITEM_DATA_BEAN);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the bean back here is what lets initArgument restore it after the activity is
        // recreated.
        outState.putParcelable(TAG_MAIL_ITEM_DATA_BEAN, mailItemDataBean);
    }


    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        // The default title and home affordances are switched off so that only the custom left and
        // center views set below appear.
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null){
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
        }

        showTitleLeftView();
        showTitleCenterView();
        toolbarTitleCenter.setText("Reply");
        toolbarTitleLeft.setImageResource(R.drawable.navigationbar_icon_back_nor);
        toolbarTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }

    @Override
    public void onTitleBack() {
        // Back only logs and finishes, with no confirmation, so any typed reply and any picked
        // photos are discarded.
        LoggerUtils.d("dev", getLoggerTag() + "--onTitleBack--Reply");
        finish();
    }

    private SelectePhotosRecyclerviewAdapter photosAdapter;

    @Override
    protected String getLoggerTag(){
        return MailReplyActivity.class.getSimpleName();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Toolbar toolbar) {

    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before the field reads below, because every @BindView field stays null
        // until this call.
        ButterKnife.bind(this);

        // This reads mailItemDataBean, so the bean must already be set by initArgument; if the
        // extra is missing, the bean is null and this line throws NullPointerException.
        tvMailContactToUser.setText(mailItemDataBean.getFromUserName());
        tvMailContactSubject.setText(mailItemDataBean.getSubject());

        photosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(5 + 1);
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photosAdapter);
        // The adapter's select, click and delete callbacks land in this activity; the click and
        // delete handlers below have empty bodies, so only selecting a photo does anything.
        photosAdapter.setOnItemOptionListener(this);
    }

    @Override
    public void initPresenter(MailReplyPresenter presenter) {
        // The presenter argument is ignored: a new MailReplyPresenter is built from this activity
        // and stored in mPresenter, which onSubmit and onActivityResult depend on.
        mPresenter = new MailReplyPresenter(this, this);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_mail_reply;
    }

    /**
     * This getter, getEtMailContactReplyContent and getPhotosAdapter expose the bean, reply field
     * and adapter through the view contract.
     */
    @Override
    public MailContactBoxListItemBean getMailItemDataBean() {
        return mailItemDataBean;
    }

    @Override
    public EditText getEtMailContactReplyContent() {
        return etMailContactReplyContent;
    }

    @Override
    @OnClick(R.id.bt_replay_post_submit)
    public void onSubmit() {
        // replyMail is passed as a Runnable to postExecuteTask2, and when or where it runs is up
        // to the presenter. Success closes the screen, while failure only shows a toast and leaves
        // the typed text in place for another try.
        mPresenter.postExecuteTask2(new Runnable() {
            @Override
            public void run() {
                mPresenter.replyMail();
            }
        });
    }

    @Override
    public void onHandleSelectedPictureSuccess(List<String> newFileList, int requestCode) {
        // Only request code 1, the code the picker uses, updates the grid; lists for any other
        // code are dropped.
        if(requestCode == 1){
            photosAdapter.updateSelectedImageList(newFileList);
        }
    }

    @Override
    public void onHandleSelectedPictureFailed() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still receives results this screen does not handle.
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must pass: a cancelled pick returns a code other than RESULT_OK and is
        // skipped, so the presenter is never called with an empty result.
        if(requestCode == 1 && resultCode == RESULT_OK){

            List<String> pathList = PicturePickerUtils.obtainResult(getContentResolver(), data);
            mPresenter.handleSelectedPicture(pathList, requestCode);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView imageSelected) {

    }

    @Override
    public void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean) {

    }

    @Override
    public void onToSelectPhoto(int position, ImageSelectedBean imageSelectedBean) {
        // The picker opens only after the camera permission check passes. With count(1), each tap
        // adds at most one image, and forResult(1) ties the result to the check in
        // onActivityResult.
        if(PermissionUtils.checkPermissionForCamera()){
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1);
        }else{
            ToastUtils.show("Please grant cammera access.");
        }
    }

    @Override
    public SelectePhotosRecyclerviewAdapter getPhotosAdapter() {
        return photosAdapter;
    }

    @Override
    public void replyMailSuccess(BaseResultBean bean) {
        ToastUtils.show("Reply success.");
        // Finishing here closes the screen only after a successful reply.
        finish();
    }

    @Override
    public void replyMailFailed(Exception e) {
        ToastUtils.show("Reply failed.");
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        // The toast shows the exception's own message, so its wording comes from ConfigCache.
        ToastUtils.show(e.getMessage());
    }
}
