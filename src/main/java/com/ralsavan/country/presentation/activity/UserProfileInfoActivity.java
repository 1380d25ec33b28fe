/*
 * Shows the signed-in user's profile and lets the user edit its fields, change the avatar, view a
 * QR code, set a birthday and log out. initView binds the views and builds the photo chooser and
 * the date picker. initData then takes the user bean from the presenter, fills the text views and
 * starts building the QR popup. Each editable row opens its editor with startActivityForResult
 * under its own request code, and onActivityResult uses that code to write the returned extras
 * into the matching view. Avatar and birthday changes are posted to the server, and the screen
 * logs in again with the stored credentials before it shows the new value.
 */
package com.ralsavan.country.presentation.activity;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.UserProfileInfoContract;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.HeaderBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.data.datasource.remote.remote.impl.UserEditDataSourceImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.InputStreamParser;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.view.CustomPopDialog2;
import com.ralsavan.country.presenter.UserProfileInfoPresenter;
import com.right.oa.OaApplication;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wevey.selector.dialog.DialogOnItemClickListener;
import com.wevey.selector.dialog.NormalSelectionDialog;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileInfoActivity extends BaseToolbarCompatActivity<UserProfileInfoPresenter>
        implements UserProfileInfoContract.View {

    /**
     * Bundle key that keeps isFirstLoad across activity recreation. It is written in
     * onSaveInstanceState and read back in initView.
     */
    private static final String TAG_FIRST_LOAD = "isFirstLoad";

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    /**
     * 头像上传的bean
     */
    private  HeaderBean qrBean;

    private boolean isFirstLoad = true;

    /**
     * Filled from the presenter in initData. The click handlers, editor launchers and upload
     * callbacks all read its id, user name and password, so they rely on initData having run
     * first.
     */
    private UserInfoBean userInfo;

    /**
     * Path of the last camera photo written by saveImage, or null if the write threw. The camera
     * branch of onActivityResult reads it right after calling saveImage.
     */
    private String capturePath;

    private UserEditDataSourceImpl userEditDataSourceImpl;
    private LoginRegisterDataSourceImpl loginRegisterDataSource;

    /**
     * Created in initView with today's date preselected. Its listener, dateSetListener, posts the
     * chosen birthday to the server.
     */
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.tv_firstname)
    public TextView tvFirstName;
    @BindView(R.id.tv_lastname)
    public TextView tvLastName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_fax)
    TextView tvFax;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_zip)
    TextView tvZip;
    @BindView(R.id.tv_together)
    TextView tvTogether;

    @BindView(R.id.tv_id)
    TextView tvId;

    @BindView(R.id.bt_more_logout)
    Button btMoreLogout;

    @BindView(R.id.rt_firstandlast)
    public RelativeLayout rtFirstAndLast;
    @BindView(R.id.rt_gender)
    RelativeLayout rtGender;
    @BindView(R.id.rt_nickname)
    RelativeLayout rtNickName;
    @BindView(R.id.rt_username)
    public RelativeLayout rtUsername;

    /**
     * QR code popup. It stays null until initQrDialog has decoded an image on the download pool
     * and created the dialog on the UI thread, or when the QR download fails, so a tap on the QR
     * row before then does nothing.
     */
    CustomPopDialog2 dialog;

    /**
     * Builds the Intent that opens this screen. It carries no extras, because the profile comes
     * from the presenter rather than from the caller.
     */
    public static Intent newStartIntent(Context context){
        return new Intent(context,UserProfileInfoActivity.class);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    /**
     * Sets the black title from the profile string resource and the back arrow used as the
     * navigation icon.
     */
    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.myprofile_tx));
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow goes through onTitleBack, which finishes the activity.
                onTitleBack();
            }
        });
    }

    @Override
    protected String getLoggerTag() {
        return UserProfileInfoActivity.class.getSimpleName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Binding has to come before initDialog and initData, which both touch the bound views.
        ButterKnife.bind(this);

        initDialog();

        // After recreation the saved flag is restored; if the key is missing the default true is
        // used.
        if(savedInstanceState != null){
            isFirstLoad = savedInstanceState.getBoolean(TAG_FIRST_LOAD,true);
        }

        userEditDataSourceImpl = new UserEditDataSourceImpl();
        loginRegisterDataSource =  new LoginRegisterDataSourceImpl();

        //设置生日日期选择dialog
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        datePickerDialog  = new DatePickerDialog(this, dateSetListener, year, month,day);

    }

    /**
     * Builds the QR popup from qrBean's URL if an upload has happened, and otherwise from
     * userInfo's URL. Bitmap decoding runs on the download pool, and the dialog is created back on
     * the UI thread through UIUtils.postTask, since views must be built there. It is called from
     * initData and again after each successful avatar upload, and each completed build replaces
     * the previous popup in the dialog field.
     */
    private  void initQrDialog(){

        LoggerUtils.d("print","--->返回的时候执行了吗？");

        // When qrBean is null this reads userInfo, so it needs initData to have set userInfo
        // first.
        String url = qrBean!=null?qrBean.getQrCodeUrl():userInfo.getQrCodeUrl();
        // With no URL, the popup shows the bundled fallback drawable instead of a downloaded
        // image.
        if(TextUtils.isEmpty(url)){
            ThreadManager.getDownloadPool().execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.default_fail);
                    UIUtils.postTask(new Runnable() {
                        @Override
                        public void run() {
                            CustomPopDialog2.Builder builder = new CustomPopDialog2.Builder(UserProfileInfoActivity.this);
                            builder.setImage(bitmap);
                            dialog = builder.create();
                            dialog.setCanceledOnTouchOutside(true);
                        }
                    });
                }
            });
        }else {
            // The QR image is fetched through the shared OkHttp wrapper and parsed as a raw
            // stream. On failure only a toast appears and the dialog field keeps its earlier
            // value.
            OkHttpCore.obtainHttpCore().doProgressGet(url, new RequestCallback<InputStream>(new InputStreamParser()) {
                @Override
                public void onUISuccess(final InputStream inputStream) {
                    //耗时操作放到线程池里面
                    ThreadManager.getDownloadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Decoding the downloaded stream can be slow, so it happens off the UI
                            // thread. The resulting bitmap is handed to the UI-thread task that
                            // builds the dialog.
                            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            UIUtils.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    CustomPopDialog2.Builder builder = new CustomPopDialog2.Builder(UserProfileInfoActivity.this);
                                    builder.setImage(bitmap);
                                    dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(true);
                                }
                            });
                        }
                    });

                }

                @Override
                public void onUIFailure(String message, IOException e) {
                    ToastUtils.show(getString(R.string.download_image_failed));
                }
            });
        }


    }

    /**
     * Builds the bottom sheet opened from the photo row. Position 0 starts the system camera with
     * request code 1, and position 1 opens the gallery picker with request code 18.
     * onActivityResult treats both codes as avatar uploads.
     */
    private void initDialog(){
        //底部弹出框内容集合
        ArrayList<String> dialogList = new ArrayList<>();
        dialogList.add("Take Photo");
        dialogList.add("Choose from Photos");
        // dialog_photo is an instance field declared further down, so it can be assigned here even
        // though its declaration comes later in the file.
        dialog_photo = new NormalSelectionDialog.Builder(this)
                .setlTitleVisible(true)
                .setTitleHeight(65)
                .setTitleText("Edit head portrait")
                .setTitleTextSize(14)
                .setTitleTextColor(R.color.gray)
                .setItemHeight(40)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.blue)
                .setItemTextSize(14)
                .setCancleButtonText("Cancel")
                .setOnItemListener(new DialogOnItemClickListener() {
                    @Override
                    public void onItemClick(Button button, int position) {
                        switch (position) {
                            case 0:
                                // No EXTRA_OUTPUT is set, so the camera returns its image through
                                // the result intent rather than a chosen file. onActivityResult
                                // first reads data.getData() and then falls back to the "data"
                                // extra bitmap.
                                Intent intent = new Intent();
                                // 指定开启系统相机的Action
                                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                                startActivityForResult(intent, 1);
                                dialog_photo.dismiss();

                                break;
                            case 1:
                                // count(1) limits the selection to one image; the result handler
                                // reads only the first entry of the returned list in any case.
                                Picker.from(UserProfileInfoActivity.this)
                                        .count(1)
                                        .enableCamera(true)
                                        .setEngine(new GlideEngine())
                                        .forResult(18);
                                dialog_photo.dismiss();
                                ConfigCache.clearCacheSaveFile();

                                break;

                        }
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        dialog_photo.setDataList(dialogList);

    }

    /**
     * 保存图片到SD卡
     */
    private void saveImage(Bitmap bmp) {
        FileOutputStream fos = null;
        try {
            String rootPathString = Environment.getExternalStorageDirectory() + "/ralsavan";
            File dir = new File(rootPathString);

            if (!dir.exists()) {
                // mkdir creates only the last folder of the path and its result is not checked. A
                // failed creation shows up as an exception from FileOutputStream, which the catch
                // block handles.
                dir.mkdir(); // 当文件夹不存在时，mkdir能够生成文件夹
            }// 保存到SDCard卡
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddssSSS");
            StringBuilder builder = new StringBuilder();
            String restr = builder.append("MT").append(sdf.format(new Date())).append(".jpg").toString();
            File file = new File(rootPathString, restr);
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            capturePath = file.getPath();
        } catch (Exception e) {
            capturePath = null;
            e.printStackTrace();
        } finally {
            if (fos != null) {// 关闭文件
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private NormalSelectionDialog dialog_photo;
    /**
     * Takes the cached user bean from the presenter and fills the text views from it. The loading
     * dialog is shown only when there is a logo URL, because one of Picasso's two callbacks must
     * run to dismiss it. The method ends with initQrDialog, which needs userInfo to be set.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        userInfo = mPresenter.getUserInfo();
        // Picasso calls neither callback when there is no url.
        if (userInfo.getLogoUrl() != null)
            mPresenter.showLoadingDialog();
        Picasso.with(this)
                .load(userInfo.getLogoUrl())
                .placeholder(R.drawable.icon_default_ken)

                .into(ivPhoto, new Callback() {
                    @Override
                    public void onSuccess() {
                        mPresenter.dimissLoadingDialog();
                    }

                    @Override
                    public void onError() {
                        mPresenter.dimissLoadingDialog();
                    }
                });
        // Adding "" turns the id into a String, so a numeric id is shown as text rather than being
        // taken as a string resource id.
        tvId.setText(""+userInfo.getId());
        tvUsername.setText(userInfo.getUserName());
        tvFirstName.setText(userInfo.getFirstName());
        tvLastName.setText(userInfo.getLastName());
        tvInvitationCode.setText(userInfo.getInvitorCode());
        // Gender codes M, F and S map to display words. Any other code leaves the view with its
        // layout text.
        if (userInfo.getGender() != null) {
            Log.d("print","userInfo.getGender()"+userInfo.getGender());
            switch (userInfo.getGender()) {
                case "M":
                    tvGender.setText("Male");
                    break;
                case "F":
                    tvGender.setText("Female");
                    break;
                case "S":
                    tvGender.setText("Secrecy");
                    break;
            }
        }
        tvNickName.setText(userInfo.getNickName());
        tvEmail.setText(userInfo.getEmail());
        tvDepartment.setText(userInfo.getDepartment());
        tvPosition.setText(userInfo.getJob());
        tvMobile.setText(userInfo.getMobile());
        // Fax and phone are shown with a leading "+", so a stored value such as "861234" is
        // displayed as "+861234". A null value leaves the layout text.
        if (userInfo.getFax() != null) {
            String Fax = "+" + userInfo.getFax();
            tvFax.setText(Fax);
        }
        if (userInfo.getPhone() != null) {
            String Phone = "+" + userInfo.getPhone();
            tvTel.setText(Phone);
        }
        // Keeps only the part before the first space, so "1990-05-04 00:00:00" becomes
        // "1990-05-04", the same shape that onDateSet sends to the server.
        if (userInfo.getBirthday() != null) {
            int a = userInfo.getBirthday().indexOf(" ");
            String birthday = userInfo.getBirthday().substring(0,a);

            tvBirthday.setText(birthday);
        }

        tvAddress1.setText(userInfo.getAddress());
        // The second address line and the postcode are shown only when both are present. If either
        // one is null, both rows are hidden.
        if (userInfo.getOtherAddress() != null && userInfo.getPostCode() != null) {
            tvAddress2.setText(userInfo.getOtherAddress());
            tvZip.setText(userInfo.getPostCode());
        } else {
            tvAddress2.setVisibility(View.GONE);
            tvZip.setVisibility(View.GONE);
        }
        String cityName = userInfo.getCityName();
        String provinceName = userInfo.getProvinceName();
        String countryName = userInfo.getCountryName();
        // If any of city, province or country is missing, all three are blanked and the row shows
        // "..". toAddressEditActivity then sees that text as not having three parts and uses
        // userInfo's fields instead.
        if (cityName == null || provinceName == null || countryName == null) {
            cityName = "";
            provinceName = "";
            countryName = "";
        }
        // The location is shown dot-joined as city.province.country. toAddressEditActivity splits
        // this text back into the three names, so the separator must stay a dot.
        tvTogether.setText(cityName + "."+ provinceName + "."+ countryName);

        initQrDialog();
    }

    @Override
    public void onTitleBack() {
        finish();
    }

    @Override
    public void initPresenter(UserProfileInfoPresenter presenter) {
        mPresenter = new UserProfileInfoPresenter(this, this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * One handler serves every clickable row. Each editor row starts its activity under a
     * different request code, which onActivityResult switches on: 0, 2 to 9, 16, 17 and 19.
     */
    @OnClick({R.id.bt_more_logout,R.id.rt_username,R.id.rt_invitation_code, R.id.rt_firstandlast, R.id.rt_gender, R.id.rt_nickname,
            R.id.rt_email, R.id.rt_department, R.id.rt_position, R.id.rt_mobile, R.id.rt_fax, R.id.rt_tel,
            R.id.rt_birthday,R.id.rl_user_bind,R.id.rt_address,R.id.rt_photo,R.id.rt_qrcode,R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rt_photo:
                // The photo row toggles the chooser sheet that initDialog built.
                if (dialog_photo.isShowing()) {

                    dialog_photo.dismiss();
                } else {

                    dialog_photo.show();
                }
                break;
            case R.id.bt_more_logout:
                // Logout goes ahead only when a user bean is cached. In that case the button is
                // enabled, the app exit hook runs and the presenter logs out, and the outcome
                // arrives through onLogoutSuccess or onLogouFailed. With no cached user the button
                // is disabled and a toast asks the user to log in.
                if(CommonConstants.getUserInfoBean() != null){
                    enableLogout();
                    OaApplication.getInstance().exit();
                    mPresenter.logout();
                }else{
                    disableLogout();
                    ToastUtils.show("Please login first");
                }

                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the member id as text, read from the presenter's user info at the moment
                // of the tap.
                cmb.setText(""+mPresenter.getUserInfo().getId());
                ToastUtils.show("Your Member ID has been copied to clipboard.");
                break;

            case R.id.rt_username:
                toUsernameEditActivity();
                break;
            case R.id.rt_invitation_code:
                toInvitationCodeEditActivity();
                break;
            case R.id.rt_firstandlast:
                toNameEditActivity();
                break;
            case R.id.rt_gender:
                toGenderEditActivity();
                break;
            case R.id.rt_nickname:
                toNicknameEditActivity();
                break;
            case R.id.rt_email:
                toEmailEditActivity();
                break;
            case R.id.rt_department:
                toDepartmentActivity();
                break;
            case R.id.rt_position:
                toPositionEditActivity();
                break;
            case R.id.rt_mobile:
                toMobileEditActivity();
                break;

            case R.id.rt_tel:
                toTelEditActivity();
                break;
            case R.id.rt_fax:
                toFaxEditActivity();
                break;
            case R.id.rt_address:
                toAddressEditActivity();
                break;
            case R.id.rt_birthday:

                // The picker opens at the date it was built with in initView, not at the stored
                // birthday.
                datePickerDialog.show();

                break;

            case R.id.rl_user_bind://点击跳转到第三方帐号关联界面
                // Account binding returns no result, so it is started without a request code.
                Intent intent1 = new Intent(this, ThirdPartyUserBindActivity.class);
                startActivity(intent1);
                break;
            case R.id.rt_qrcode:
                // A null dialog means the QR image is not ready yet, and the tap is ignored.
                if(dialog != null){
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }else{
                        dialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onLogoutSuccess() {
        ToastUtils.show("Logout success.");
        MessageLogin batchCheckoutMessage = MessageLogin.newMessageLogoutSuccess();
        FrameApplication.getInstance().getAppRxBus().send(batchCheckoutMessage);
        EventBusUtils.getDefaultBus().post(batchCheckoutMessage);
        finish();
    }

    @Override
    public void onLogouFailed() {
        // A failed logout also closes the screen, after showing a toast.
        ToastUtils.show("Logout failed.");
        finish();
    }

    @Override
    public void enableLogout() {
        btMoreLogout.setEnabled(true);
    }

    @Override
    public void disableLogout() {
        btMoreLogout.setEnabled(false);
    }

    /**
     * Sends each editor's result to its view according to the request code. A null intent, such as
     * when an editor closes without setting one, returns before anything changes. Codes 1 (camera)
     * and 18 (gallery) start avatar uploads. The other codes copy extras straight into the views,
     * and some of them also update userInfo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null) {
            return;
        }

        // A photo is confirmed only once it has been uploaded.
        if (requestCode != 1 && requestCode != 18)
            ToastUtils.show(mRootView.getResources().getString(R.string.success_submit));

        switch (requestCode) {
            case 0:
                // The user name is written into userInfo as well as the view, because the re-login
                // after avatar and birthday changes reads userInfo.getUserName().
                tvUsername.setText(data.getStringExtra("username"));
                userInfo.setUserName(data.getStringExtra("username"));
                break;
            case 1://系统相机返回
                dialog_photo.dismiss();
                final Map<String, List<String>> itemMap = new HashMap<>();
                final List<String> items = new ArrayList<>();
                //拍照完成回调
                Log.d("print", "成功回调此方法");

                // Prefers decoding the file at the returned Uri's path. If that gives no bitmap,
                // it uses the "data" extra. If the intent has no extras at all, the flow stops
                // with a photo-failure toast.
                Bitmap bitmap = null;
                Uri uri = data.getData();
                if (uri != null) {
                    bitmap = BitmapFactory.decodeFile(uri.getPath());

                }
                if (bitmap == null) {
                    Bundle bundleExtra = data.getExtras();
                    if (bundleExtra != null) {
                        bitmap = (Bitmap) bundleExtra.get("data");
                    } else {
                        ToastUtils.show(getString(R.string.photo_failure));
                        return;
                    }
                }

                //保存照片到sd卡
                saveImage(bitmap);
                try {
                    // Converts the saved photo into a cache image whose path is uploaded. Any
                    // exception from this conversion or from starting the upload is caught below
                    // and reported as "Edit failed".
                    final String fiilePath = ConfigCache.transformSourceImageToCacheImage(capturePath);
                    items.add(fiilePath);
                    itemMap.put("imageFile", items);
                    // Uploads the avatar as a multipart map whose key "imageFile" holds a list
                    // with one path. A success needs code 1 and a non-null message. On success the
                    // response is kept in qrBean, the QR popup is rebuilt, and the user is logged
                    // in again with the stored credentials. Only when that login returns data is
                    // the local file shown in ivPhoto.
                    userEditDataSourceImpl.postHeader(userInfo.getId(), itemMap, new RequestCallback<HeaderBean>(new SingleResultParser<HeaderBean>() {
                        @Override
                        public HeaderBean parseResult(String resultData) throws Exception {
                            return GsonUtils.fromJsonStringToJsonObject(resultData, HeaderBean.class);
                        }
                    }) {
                        @Override
                        public void onUISuccess(HeaderBean headerBean) {
                            super.onUISuccess(headerBean);
                            if (headerBean.getCode() == 1 && headerBean.getMessage() != null) {
                                qrBean = headerBean;
                                ToastUtils.show(mRootView.getResources().getString(R.string.success_submit));
                                initQrDialog();
                                loginRegisterDataSource.login(userInfo.getUserName(), userInfo.getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
                                    @Override
                                    public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {

                                        if (parseSingleUserInfoBean.getData() != null) {
                                            Log.d("print", "自动登录成功");
                                            ivPhoto.setImageBitmap(BitmapFactory.decodeFile(fiilePath));
                                            mPresenter.dimissLoadingDialog();
                                        } else {
                                            Log.d("print", "登录失败");
                                            mPresenter.dimissLoadingDialog();
                                        }
                                    }

                                    @Override
                                    public void onNoDataAvailable(Exception e) {
                                        Log.d("print", "无数据");
                                        // Every outcome of the upload and of the re-login
                                        // dismisses the loading dialog that was shown after
                                        // posting, including this no-data case.
                                        mPresenter.dimissLoadingDialog();
                                    }
                                });
                            } else {
                                Log.d("print", "数据获取失败");
                                mPresenter.dimissLoadingDialog();
                                ToastUtils.show("Edit failed");
                            }
                        }

                        @Override
                        public void onUIFailure(String reason, IOException e) {
                            super.onUIFailure(reason, e);
                            mPresenter.dimissLoadingDialog();
                            Log.d("print","onUIFailure"+ fiilePath);
                            ToastUtils.show("Edit failed");
                        }
                    });
                    // The loading dialog is shown after postHeader returns. Each success, failure
                    // and re-login branch above dismisses it.
                    mPresenter.showLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("Edit failed");
                }

                break;
            case 2:
                tvFirstName.setText(data.getStringExtra("lastname"));
                tvLastName.setText(data.getStringExtra("firstname"));
                break;
            case 3:
                tvNickName.setText(data.getStringExtra("nickname"));
                break;
            case 4:
                tvGender.setText(data.getStringExtra("gender"));
                break;
            case 5:
                tvEmail.setText(data.getStringExtra("email"));
                break;
            case 6:
                tvDepartment.setText(data.getStringExtra("department"));
                break;
            case 7:
                tvPosition.setText(data.getStringExtra("position"));
                break;
            case 8:
                // When the returned "tvMobile" extra is empty, only the number is shown. Otherwise
                // the two values are joined by a space, so "86" and "5551234" show as "86
                // 5551234".
                if(data.getStringExtra("tvMobile").equals("")){
                    tvMobile.setText(data.getStringExtra("mobile"));

                }else {
                    tvMobile.setText(data.getStringExtra("tvMobile")+ " "+data.getStringExtra("mobile"));
                }
                break;
            case 9:
                // The phone number is built from three extras, so "1", "212" and "5551234" show as
                // "+1 212 5551234".
                tvTel.setText("+" + data.getStringExtra("countryCode") + " " + data.getStringExtra("code") + " " + data.getStringExtra("number"));
                break;
            case 18:
                dialog_photo.dismiss();

                // Only the first picked path is uploaded. A null or empty list skips the upload.
                // This branch catches only StorageNotEnoughException, while the camera branch
                // catches any Exception.
                final List<String> list = PicturePickerUtils.obtainResult(getContentResolver(), data);
                final Map<String, List<String>> itemMap2 = new HashMap<>();
                final List<String> items2 = new ArrayList<>();

                if (list != null && list.size() > 0) {
                    String url = list.get(0);
                    try {
                        final String fiilePath2 = ConfigCache.transformSourceImageToCacheImage(url);
                        items2.add(fiilePath2);

                        itemMap2.put("imageFile", items2);
                        userEditDataSourceImpl.postHeader(userInfo.getId(), itemMap2, new RequestCallback<HeaderBean>(new SingleResultParser<HeaderBean>() {
                            @Override
                            public HeaderBean parseResult(String resultData) throws Exception {
                                return GsonUtils.fromJsonStringToJsonObject(resultData, HeaderBean.class);
                            }
                        }) {
                            @Override
                            public void onUISuccess(HeaderBean headerBean) {
                                super.onUISuccess(headerBean);
                                // The same success rule and flow as the camera upload apply: store
                                // the response in qrBean, rebuild the QR popup, log in again, then
                                // show the cached file in ivPhoto.
                                if (headerBean.getCode() == 1 && headerBean.getMessage() != null) {
                                    qrBean = headerBean;
                                    ToastUtils.show(mRootView.getResources().getString(R.string.success_submit));
                                    initQrDialog();

                                    loginRegisterDataSource.login(userInfo.getUserName(), userInfo.getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
                                        @Override
                                        public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {

                                            if (parseSingleUserInfoBean.getData() != null) {
                                                Log.d("print", "自动登录成功");
                                                ivPhoto.setImageBitmap(BitmapFactory.decodeFile(fiilePath2));
                                                mPresenter.dimissLoadingDialog();
                                            } else {
                                                Log.d("print", "登录失败");
                                                mPresenter.dimissLoadingDialog();
                                            }
                                        }

                                        @Override
                                        public void onNoDataAvailable(Exception e) {
                                            Log.d("print", "无数据");
                                            mPresenter.dimissLoadingDialog();
                                        }
                                    });
                                } else {
                                    Log.d("print", "数据获取失败");
                                    mPresenter.dimissLoadingDialog();
                                    ToastUtils.show("Edit failed");
                                }
                            }

                            @Override
                            public void onUIFailure(String reason, IOException e) {
                                super.onUIFailure(reason, e);
                                mPresenter.dimissLoadingDialog();
                                Log.d("print","photoOnUIFailure"+ fiilePath2);
                                ToastUtils.show("Edit failed");
                            }
                        });
                        mPresenter.showLoadingDialog();
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        ToastUtils.show("Edit failed");
                    }

                }

                break;
            case 16:
                tvAddress1.setText(data.getStringExtra("address1"));
                // If either the second address line or the postcode comes back empty, both rows
                // are hidden; otherwise both are filled.
                if ("".equals(data.getStringExtra("address2")) || "".equals(data.getStringExtra("zip"))) {
                    tvAddress2.setVisibility(View.GONE);
                    tvZip.setVisibility(View.GONE);
                } else {
                    tvAddress2.setText(data.getStringExtra("address2"));
                    tvZip.setText(data.getStringExtra("zip"));
                }
                // Rebuilds the dot-joined location from the editor's three names, so that
                // toAddressEditActivity can split it again later.
                tvTogether.setText(data.getStringExtra("cityName") + "."+ data.getStringExtra("provinceName") + "."+ data.getStringExtra("countryName"));
                break;
            case 17:
                // The fax number is built like the phone number, for example "+44 20 1234567" from
                // code, area and number.
                tvFax.setText("+" + data.getStringExtra("countryCode") + " " + data.getStringExtra("faxCode") + " " + data.getStringExtra("faxNumber"));
                break;
            case 19:
                String code = data.getStringExtra("invitorCode");
                tvInvitationCode.setText(code);
                // The invitation code is also stored in userInfo, so the editor is opened with the
                // current value next time.
                userInfo.setInvitorCode(code);
                break;
        }

    }

    public void toUsernameEditActivity() {
        // Each editor launcher passes the field's current displayed text, the user id and the
        // stored password, and all of them except the invitation-code editor also pass the user
        // name, so the editor can submit and log in again. The request code chosen here decides
        // which branch of onActivityResult handles the reply.
        Intent intent = new Intent(this, UsernameEditActivity.class);
        intent.putExtra("username_profile", tvUsername.getText().toString());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userId",userInfo.getId());
        LoggerUtils.d("print",""+userInfo.getId());
        startActivityForResult(intent, 0);
    }

    public void toInvitationCodeEditActivity() {
        Intent intent = new Intent(this, InvitationCodeEditActivity.class);
        intent.putExtra("invitorCode", tvInvitationCode.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        startActivityForResult(intent, 19);
    }

    public void toNameEditActivity() {
        Intent intent = new Intent(this, NameEditActivity.class);
        intent.putExtra("firstname_profile", tvLastName.getText().toString());
        intent.putExtra("lastname_profile", tvFirstName.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 2);
    }

    public void toNicknameEditActivity() {
        Intent intent = new Intent(this, NicknameEditActivity.class);
        intent.putExtra("nickname_profile", tvNickName.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 3);
    }


    public void toGenderEditActivity() {
        Intent intent = new Intent(this, GenderEditActivity.class);
        Log.d("print","userprofile"+userInfo.getGender());
        intent.putExtra("gender_profile", tvGender.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 4);
    }

    public void toEmailEditActivity() {
        Intent intent = new Intent(this, EmailEditActivity.class);
        intent.putExtra("email_profile", tvEmail.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 5);
    }

    public void toDepartmentActivity() {
        Intent intent = new Intent(this, DepartmentEditActivity.class);
        intent.putExtra("department_profile", tvDepartment.getText().toString());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        startActivityForResult(intent, 6);
    }

    public void toPositionEditActivity() {
        Intent intent = new Intent(this, PositionEditActivity.class);
        intent.putExtra("position_profile", tvPosition.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 7);
    }

    public void toMobileEditActivity() {
        Intent intent = new Intent(this, MobileEditActivity.class);
        intent.putExtra("mobile_profile", tvMobile.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 8);
    }


    public void toTelEditActivity() {
        Intent intent = new Intent(this, TelEditActivity.class);
        intent.putExtra("tel_profile", tvTel.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 9);
    }

    /**
     * Splits the location text on dots. Exactly three parts are read as city, province and
     * country, so "A.B.C" gives city A, province B and country C. Any other count falls back to
     * userInfo's fields: ".." splits into zero parts because trailing empty strings are dropped,
     * and a name containing a dot gives more than three parts.
     */
    public void toAddressEditActivity() {
        Intent intent = new Intent(this, AddressEditActivity.class);
        String cityName = tvTogether.getText().toString();
        String[] temp = cityName.split("\\.");
        if (temp.length == 3) {
            intent.putExtra("countryName", temp[2]);
            intent.putExtra("provinceName", temp[1]);
            intent.putExtra("cityName", temp[0]);
        } else {
            intent.putExtra("countryName", userInfo.getCountryName());
            intent.putExtra("provinceName", userInfo.getProvinceName());
            intent.putExtra("cityName", userInfo.getCityName());
        }
        intent.putExtra("address1_profile", tvAddress1.getText().toString());
        intent.putExtra("address2_profile", tvAddress2.getText().toString());
        intent.putExtra("zip_profile", tvZip.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 16);
    }

    public void toFaxEditActivity() {
        Intent intent = new Intent(this, FaxEditActivity.class);
        intent.putExtra("fax_profile", tvFax.getText().toString());
        intent.putExtra("userId",userInfo.getId());
        intent.putExtra("password",userInfo.getPassword());
        intent.putExtra("userName",tvUsername.getText().toString());
        startActivityForResult(intent, 17);
    }

    /**
     * The chosen date is kept in the listener's own fields so that the nested network and login
     * callbacks can read it later. The month is converted to 1-based, and the birthday is posted
     * without zero padding: year 1990, month index 4 and day 7 are sent as "1990-5-7 00:00:00".
     * The view is updated only after a code-1 reply and a re-login that returns data.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        private int selectedYear;
        private int selectedMonth;
        private int selectedDay;

        @Override
        public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
            selectedYear = year;
            selectedMonth = monthOfYear + 1;
            selectedDay = dayOfMonth;

            userEditDataSourceImpl.post(userInfo.getId(),"birthday",
                    selectedYear + "-" + selectedMonth + "-" + selectedDay + " 00:00:00",
                    new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
                        @Override
                        public BaseResultBean parseResult(String resultData) throws Exception {
                            return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
                        }
                    }) {
                        @Override
                        public void onUISuccess(BaseResultBean baseResultBean) {
                            super.onUISuccess(baseResultBean);
                            if(baseResultBean.getCode() == 1 && baseResultBean.getMessage() != null){
                                loginRegisterDataSource.login(userInfo.getUserName(), userInfo.getPassword(), new ILoginRegisterDataSource.OnUserLogin() {
                                    @Override
                                    public void onDataLoaded(ParseSingleUserInfoBean parseSingleUserInfoBean) {

                                        if (parseSingleUserInfoBean.getData() != null) {
                                            LoggerUtils.d("print","自动登录成功");
                                            // Pads the month and day to two digits for display.
                                            // For example, 2001, month 11, day 3 shows as
                                            // "2001-11-03", and 1990, month 5, day 7 shows as
                                            // "1990-05-07".
                                            tvBirthday.setText(selectedYear + (selectedMonth >= 10 ? "-":"-0")  + selectedMonth + (selectedDay < 10 ? "-0":"-")  + selectedDay);
                                        } else {
                                            LoggerUtils.d("print","登录失败");
                                        }
                                    }

                                    @Override
                                    public void onNoDataAvailable(Exception e) {
                                        LoggerUtils.d("print","无数据");
                                    }
                                });
                            }else{
                                // A reply without code 1 or without a message is only logged, and
                                // the birthday view keeps its old text.
                                LoggerUtils.d("print","提交失败");
                            }
                        }

                        @Override
                        public void onUIFailure(String reason, IOException e) {
                            super.onUIFailure(reason, e);
                            LoggerUtils.d("print","数据错误");
                        }
                    });


        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TAG_FIRST_LOAD, isFirstLoad);
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_user_profile;
    }
}
