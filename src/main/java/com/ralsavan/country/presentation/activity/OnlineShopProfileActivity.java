/*
 * Shows and edits the logged-in user's online shop. On start the presenter fetches the shop by the
 * user's id and returns the JSON through updateView to parseData. parseData fills in the name,
 * logo, description, supplier badge and ids, caches the name and logo in shared preferences, and
 * starts building the QR code dialog. Name and description are changed in separate screens started
 * for a result. The logo is replaced by a camera shot or a picked image, which is copied to the
 * cache and uploaded through the presenter's postHeader.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.OnlineShopProfileContract;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.InputStreamParser;
import com.ralsavan.country.presentation.view.CustomPopDialog2;
import com.ralsavan.country.presenter.OnlineShopProfilePresenter;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineShopProfileActivity extends BaseToolbarCompatActivity<OnlineShopProfilePresenter>
        implements OnlineShopProfileContract.View {
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_summary)
    AppCompatTextView tvSummary;
    @BindView(R.id.iv_verified_supplier)
    ImageView ivVerifiedSupplier;
    @BindView(R.id.tv_shopname)
    TextView tvShopName;
    private String eshopName;
    /**
     * Boxed shop id, null until parseData finds an "id" key. It is passed to the name and
     * description editors and to every logo upload.
     */
    private Long id;
    private String eshopLogo;
    private String eshopDescription;

    private NormalSelectionDialog dialog_photo;
    /**
     * File path of the last camera image written by saveImage; it is read right after saveImage
     * for the upload.
     */
    private String capturePath;
    /**
     * Created in initView from the presenter's shared preferences. parseData writes through it, so
     * initView has to run before any shop data arrives.
     */
    private SharedPreferences.Editor editor;
    /**
     * QR code dialog, left null until the QR image has been downloaded and decoded.
     */
    CustomPopDialog2 dialog;

    private String qrCodeUrl;

    /**
     * Stays 0 until parseData reads a "supplierId" key.
     */
    private long supplierId;

    public static Intent newStartIntent(Context context){
        return new Intent(context, OnlineShopProfileActivity.class);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("Manage Online Shop");
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
        super.initToolbarEvent(toolbar);
    }

    @Override
    protected String getLoggerTag() {
        return OnlineShopProfileActivity.class.getSimpleName();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mPresenter = new OnlineShopProfilePresenter(this, this);
        editor = mPresenter.getSharedPreferences().edit();

        initDialog();
    }

    @Override
    public void initQrDialog(String url) {
        Log.d("print","qrCodeUrl" + url);
        if(url != null){
            // The QR image is fetched as a stream. Nothing is shown here: the dialog is only built
            // and stored, so that a later tap on the QR row can open it.
            OkHttpCore.obtainHttpCore().doProgressGet(url, new RequestCallback<InputStream>(new InputStreamParser()) {

                @Override
                public void onUISuccess(final InputStream inputStream) {
                    // Decoding reads the whole stream, so it runs on the download pool. The
                    // finished bitmap is handed back through UIUtils.postTask to build the dialog.
                    ThreadManager.getDownloadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            UIUtils.postTask(new Runnable() {
                                @Override
                                public void run() {
                                    CustomPopDialog2.Builder builder = new CustomPopDialog2.Builder(OnlineShopProfileActivity.this);
                                    builder.setImage(bitmap);
                                    dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(true);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onUIFailure(String msg, IOException e) {
                    // After a failed download the dialog stays null, so the QR row ignores taps.
                    ToastUtils.show(getString(R.string.download_image_failed));
                }
            });
        }
    }

    /**
     * Builds the photo source sheet once. Item 0 starts the system camera with request code 1, and
     * item 1 opens the picker for a single image with request code 18. Both results are handled in
     * onActivityResult.
     */
    private void initDialog () {
        final List<String> dataList = new ArrayList<>();
        dataList.add("Take Photo");
        dataList.add("Choose from Photos");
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
                          .setCancleButtonText("Cancle")
          .setOnItemListener(new DialogOnItemClickListener() {
              @Override
              public void onItemClick(Button button, int position) {
                  switch (position) {
                      case 0://拍照
                          Intent intent = new Intent();
                          intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                          startActivityForResult(intent, 1);
                          dialog_photo.dismiss();
                          break;
                      case 1://从相册选择照片

                          Picker.from(OnlineShopProfileActivity.this)
                                  .count(1)
                                  .enableCamera(true)
                                  .setEngine(new GlideEngine())
                                  .forResult(18);
                          dialog_photo.dismiss();
                          // This runs right after the picker is started, so the clearing happens
                          // before the chosen image is copied by transformSourceImageToCacheImage
                          // in the request-18 branch.
                          ConfigCache.clearCacheSaveFile();
                          break;
                  }

              }
          }).setCanceledOnTouchOutside(true).build();
        dialog_photo.setDataList(dataList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads the shop for the logged-in user's id; the presenter's answer reaches parseData
        // through updateView.
        mPresenter.getOnlineShopInfo(CommonConstants.getUserInfoBean().getId());
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(OnlineShopProfilePresenter mPresenter) {
        this.mPresenter = new OnlineShopProfilePresenter(this, this);
    }

    @Override
    public void onTitleBack() {
        finish();
    }

    @Override
    public void updateView(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    @Override
    public CircleImageView getIvPhoto() {
        return ivPhoto;
    }

    /**
     * Each field is applied only when its key is present, so a partial reply leaves earlier values
     * and views as they were. Name and logo are also staged in the preferences editor and written
     * together by the single apply at the end.
     */
    public void parseData(JSONObject jsonObject) {

        if (jsonObject != null) {
            JSONObject jsonObject1 = jsonObject.getJSONObject("eshop");
            if (jsonObject1.containsKey("supplierId"))
            supplierId = jsonObject1.getLong("supplierId");
            if (jsonObject1.containsKey("id"))
                id = jsonObject1.getLong("id");
            if (jsonObject1.containsKey("eshopName")) {
                eshopName = jsonObject1.getString("eshopName");
                tvShopName.setText(eshopName);
                editor.putString("eshopName",eshopName);
            }
            if (jsonObject1.containsKey("eshopLogo")) {
                eshopLogo = jsonObject1.getString("eshopLogo");

                // The logo load is posted to the image view so it runs after the view is attached.
                // The supplier head image serves as both placeholder and error image.
                ivPhoto.post(new Runnable() {
                    @Override
                    public void run() {
                        PicassoUtils.setPicture2(FrameApplication.getInstance(), eshopLogo ,  ivPhoto, R.drawable.supplier_head_image, R.drawable.supplier_head_image);
                    }
                });

                editor.putString("eshopLogo", eshopLogo);
            }
            if (jsonObject1.containsKey("qrCodeUrl")) {
                qrCodeUrl = jsonObject1.getString("qrCodeUrl");
                // A present qrCodeUrl both stores the URL and starts the download that builds the
                // QR dialog.
                initQrDialog(jsonObject1.getString("qrCodeUrl"));
            }
            if (jsonObject1.containsKey("eshopDescription")) {
                eshopDescription = jsonObject1.getString("eshopDescription");
                tvSummary.setText(eshopDescription);
            }
            // The verified badge depends only on whether the reply holds a "company" object, not
            // on any eshop field.
            if (jsonObject.getJSONObject("company") != null) {
                ivVerifiedSupplier.setImageResource(R.drawable.icon_verifiedsupplier_green);
            }else
                ivVerifiedSupplier.setImageResource(R.drawable.icon_verifiedsupplier_nor);
            // apply writes all staged entries in one batch without blocking this thread.
            editor.apply();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below needs the returned intent, so a result without data is ignored.
        if (data == null)
            return;

        // Request codes: 1 is the camera, 18 the picker, 2 the description editor and 3 the name
        // editor.
        switch (requestCode) {
            case 1:
                Uri uri = data.getData();
                Bitmap bmp1 = null;
                Map<String, List<String>> fileUpMap = new HashMap<>();
                List<String> fileUpList = new ArrayList<>();
                Log.d("print", "成功回调此方法");
                if (uri != null) {
                    // First tries to read a full image file from the returned URI path. If that
                    // yields nothing, it falls back to the bitmap in the "data" extra.
                    bmp1 = BitmapFactory.decodeFile(uri.getPath());
                }
                if (bmp1 == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null){
                        ToastUtils.show(getResources().getString(R.string.photo_failure));
                        return;
                    }
                    bmp1 = (Bitmap) bundle.get("data");
                }
                if (bmp1 == null) {
                    ToastUtils.show(getResources().getString(R.string.photo_failure));
                    return;
                }

                // 这种方式获取的bitmap为缩略图，分辨率比较低（不适用使用此方式上传照片）

                saveImage(bmp1);

                // The camera bitmap has just been saved to capturePath. That file is copied into
                // the cache, and its path is uploaded under the "imageFile" key with the shop and
                // supplier ids before the loading dialog is shown. Any exception, including a
                // failed copy, ends in the photo failure toast.
                try {
                    String path = ConfigCache.transformSourceImageToCacheImage(capturePath);
                    fileUpList.add(path);
                    fileUpMap.put("imageFile", fileUpList);
                    mPresenter.postHeader(id, supplierId, fileUpMap, path);
                    mPresenter.showLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(getResources().getString(R.string.photo_failure));
                }
                break;
            case 2:
                // The description editor returns its text as "ehsopCompanyInfoBack". Only the
                // summary view is updated, not eshopDescription.
                tvSummary.setText(data.getStringExtra("ehsopCompanyInfoBack"));
                break;
            case 18:

                List<String> result = PicturePickerUtils.obtainResult(getContentResolver(), data);

                Map<String, List<String>> fileUpMap1 = new HashMap<>();
                List<String> fileUpList1 = new ArrayList<>();

                // Only the first picked path is used, matching the picker's count of 1. A null or
                // empty result uploads nothing.
                if (result != null && result.size() > 0) {
                    String s = result.get(0);
                    try {
                        String parentPath = ConfigCache.transformSourceImageToCacheImage(s);
                        fileUpList1.add(parentPath);
                        fileUpMap1.put("imageFile", fileUpList1);
                        mPresenter.postHeader(id, supplierId, fileUpMap1, parentPath);
                        mPresenter.showLoadingDialog();
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        ToastUtils.show(getResources().getString(R.string.photo_failure));
                    }
                }
                break;
            case 3:
                // Reads the "ehsopNameBack" extra that the name editor sets before returning. Only
                // tvShopName is updated, and the next name edit starts from this text.
                tvShopName.setText(data.getStringExtra("ehsopNameBack"));
                break;
        }
    }

    /**
     * 保存图片到SD卡
     *
     * @param bitmap
     */
    private void saveImage(Bitmap bitmap) {
        // Writes the bitmap as a full-quality JPEG under "ralsavan" in external storage and records
        // the file path in capturePath. On any failure capturePath keeps its earlier value.
        FileOutputStream fileOutputStream = null;
        try {
            // Images go into a ralsavan folder at the external storage root; mkdir creates only
            // that last folder.
            String path = Environment.getExternalStorageDirectory()+"/ralsavan";
            File filecache = new File(path);
            if(!filecache.exists()){
                filecache.mkdir();
            }
            String name = "MT" +  new SimpleDateFormat("yyyyMMddssSSS").format(new Date())+ ".jpg";
            File imageFile = new File(path, name);
            fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            capturePath = imageFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when writing failed; an error while closing is only
            // printed.
            try {
                if (fileOutputStream != null)
                    fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({
            R.id.btn_online_shop,
            R.id.rt_company_introduction,
            R.id.rt_shopname,
            R.id.rt_photo,
            R.id.rt_qrcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_online_shop:
                toSupplierDetaileActivity();
                break;
            case R.id.rt_company_introduction:
                toCompanyIntroductionEditActivity();
                break;
            case R.id.rt_shopname:
                toOnlineShopNameEditActivity();
                break;
            case R.id.rt_photo:
                // The photo and QR rows toggle their dialogs: a tap shows a hidden dialog and
                // dismisses a visible one.
                if (dialog_photo.isShowing()) {
                    dialog_photo.dismiss();
                }else
                        dialog_photo.show();
                break;
            case R.id.rt_qrcode:
                // The QR row does nothing until initQrDialog has built the dialog.
                if (dialog != null) {
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }else
                        dialog.show();
                }
                break;
        }

    }

    /**
     * Sends the name currently shown, not the last parsed eshopName, with request code 3 so that
     * onActivityResult can apply the returned name.
     */
    public void toOnlineShopNameEditActivity() {
        Intent intent1 = new Intent(this, OnlineShopNameEditActivity.class);
        intent1.putExtra("eshopName", tvShopName.getText().toString());
        intent1.putExtra("id", id);
        startActivityForResult(intent1, 3);
    }

    /**
     * Same pattern with request code 2, carrying the summary text shown on screen.
     */
    public void toCompanyIntroductionEditActivity() {
        Intent intent = new Intent(this, CompanyIntroductionEditActivity.class);
        intent.putExtra("eshopDescription", tvSummary.getText().toString());
        intent.putExtra("id", id);
        startActivityForResult(intent, 2);
    }

    public void toSupplierDetaileActivity(){
        Intent intent = new Intent(this, SupplierDetailActivity.class);
        // supplierId is sent as a decimal string, so 42 becomes "42", and it is "0" if the reply
        // had no supplierId.
        intent.putExtra("supplierId",supplierId+"");
        startActivity(intent);
    }

    @Override
    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_online_shop_profile_layout;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
