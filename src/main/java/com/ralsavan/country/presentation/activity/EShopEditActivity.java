/*
 * Lets a seller view and edit their online store profile. The presenter loads the store through
 * initEdit and answers with updateShopViews, which fills the form and keeps the entity that the
 * share and preview actions read. Tapping a field opens a small AlertDialog whose OK handler
 * updates the on-screen text and passes the value to the matching presenter update method. The
 * region is picked in a popup with two wheels: the presenter supplies provinces through
 * setProvinceList and, after each province pick, cities through setCityList, and the Done button
 * stores both picks and calls updateRegion. A new logo comes from the camera or the gallery in
 * onActivityResult, is copied to a cache file and is handed to updateShopLogo.
 */
package com.ralsavan.country.presentation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ralsavan.country.R;
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.contract.EShopContact;
import com.ralsavan.country.data.bean.entity.RegionInfoModel;
import com.ralsavan.country.data.bean.entity.ToEshopUpdateEntity;
import com.ralsavan.country.data.bean.model.message.MessageEshopShare;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.ui.view.CircleImageView;
import com.ralsavan.country.framework.ui.view.WheelPickerForRegion;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presenter.EShopPresenter;
import com.bumptech.glide.Glide;
import com.wevey.selector.dialog.NormalSelectionDialog;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EShopEditActivity extends BaseToolbarCompatActivity<EShopPresenter> implements EShopContact.View, PopupWindow.OnDismissListener {
    /**
     * Values that showAddCustomerDialog stores in eshopType for the store type codes 0 and 1,
     * returned to callers through getEshopType.
     */
    public static int SELLELR_TYPE_LOCAL = 0;
    public static int SELLELR_TYPE_GLOBAL = 1;


    @BindView(R.id.main_content_layout)
    ConstraintLayout mainContent;
    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_name_arrow)
    ImageView ivShopNameArrow;
    @BindView(R.id.et_shop_name)
    TextView etShopName;
    @BindView(R.id.tv_eshop_introduction)
    TextView tvEshopIntroduction;
    @BindView(R.id.et_first_name)
    TextView etContactName;
    @BindView(R.id.tv_phone_prefix)
    TextView tvPhonePrefix;
    @BindView(R.id.et_mobile)
    TextView etMobile;
    @BindView(R.id.et_qq)
    TextView etQQ;
    @BindView(R.id.et_wechat)
    TextView etWeChat;
    @BindView(R.id.et_email)
    TextView etEmail;
    @BindView(R.id.tv_selected_region)
    TextView tvSelectedRegion;
    @BindView(R.id.iv_region_arrow)
    ImageView ivRegionArrow;
    @BindView(R.id.tv_selected_domain)
    TextView tvSelectedDomain;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    //板块控制的UI
    @BindView(R.id.tv_shop_logo)
    TextView tvShopLogo;
    @BindView(R.id.iv_shop_logo_arrow)
    ImageView ivShopLogoArrow;
    @BindView(R.id.tv_eshop_type)
    TextView tvEshopType;
    @BindView(R.id.rl_shop_logo)
    RelativeLayout rlShopLogo;
    @BindView(R.id.rl_region)
    RelativeLayout rlRegion;
    @BindView(R.id.bt_preview)
    Button btPreview;
    @BindView(R.id.tv_no_eshop)
    TextView tvNoEShop;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;

    /**
     * The Done button, both wheels and the popup stay null until the first setProvinceList call
     * builds them, so setCityList and onHandlePickerDone rely on that call having run.
     */
    private TextView tvDone;
    private WheelPickerForRegion wheelPickerForProvince, wheelPickerForCity;
    private PopupWindow pwProvinceCity;

    /**
     * Passed to MyQRCodeActivity as an extra; it stays null until updateShopViews loads a store
     * that has an eshop.
     */
    private String qrCodeUrl = null;
    /**
     * Stays -1 until showAddCustomerDialog sees type 0 or 1; any other type code leaves it as it
     * was.
     */
    private int eshopType = -1;

    /**
     * Built once in initDialog during initView and reused for every logo change; it offers two
     * choices, camera and gallery.
     */
    private NormalSelectionDialog dialogPhoto;
    /**
     * Path of the latest logo image. saveImage sets it only when the write succeeds, which lets
     * the camera branch detect a failed save by clearing it first.
     */
    private String capturePath;
    /**
     * Country calling code without the plus sign. updateShopViews sets it, and showEditMobile
     * reads it to build the number it sends.
     */
    private String prefix;
    /**
     * Last entity received from the presenter; the share and preview handlers read its eshop.
     */
    private ToEshopUpdateEntity eshopUpdateEntity;

    @Override
    protected String getLoggerTag() {
        return EShopEditActivity.class.getSimpleName();
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to happen before initDialog and before any field is touched, since every
        // bound view is null until then.
        ButterKnife.bind(this);
        initDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loaded store comes back asynchronously through updateShopViews rather than as a
        // return value.
        mPresenter.initEdit();
    }

    @Override
    public void initPresenter(EShopPresenter presenter) {
        // The presenter passed in is ignored; a new one is built with this activity in both of its
        // constructor arguments.
        mPresenter = new EShopPresenter(this, this);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.my_e_store_tx);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initToolbarEvent(Toolbar toolbar) {
        super.initToolbarEvent(toolbar);
        // Closing needs no save step, because each field is sent to the presenter as soon as its
        // dialog is confirmed.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_online_shop;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.tv_phone_prefix, R.id.rl_eshop_qrcode, R.id.rl_region, R.id.bt_preview, R.id.rl_shop_logo,
            R.id.et_shop_name, R.id.et_first_name, R.id.et_mobile, R.id.et_email, R.id.et_wechat, R.id.et_qq,
            R.id.rl_domain, R.id.rl_eshop_introduction, R.id.bt_share, R.id.iv_share})
    public void onViewClicked(View view) {
        // Editable rows don't take input in place; each case opens a dialog or another screen, and
        // the row's text changes only when that dialog is confirmed.
        switch (view.getId()) {
            case R.id.rl_eshop_qrcode:
                Intent intent = new Intent(this, MyQRCodeActivity.class);
                // The key "MY_QR_CODE" has to match the one MyQRCodeActivity reads; a null
                // qrCodeUrl is passed as is.
                intent.putExtra("MY_QR_CODE", qrCodeUrl);
                startActivity(intent);
                break;
            case R.id.rl_region:
                // Doesn't open the picker directly; the presenter answers with setProvinceList,
                // which builds and shows the popup.
                mPresenter.getProvinceData();
                break;
            case R.id.rl_shop_logo:
                // Tapping the logo row while the photo dialog is already showing closes it instead
                // of opening it a second time.
                if (dialogPhoto.isShowing()) {
                    dialogPhoto.dismiss();
                } else {
                    dialogPhoto.show();
                }
                break;
            case R.id.bt_share:
            case R.id.iv_share:
                // share and preview show only once updateShopViews has run with an eshop present.
                EventBusUtils.getDefaultBus().post(new MessageEshopShare(eshopUpdateEntity.getEshop()));
                break;
            case R.id.bt_preview:
                // The preview address comes from putting the store's domain into the ShareEshop
                // format string, and the page opens inside HtmlActivity.
                startActivity(HtmlActivity.newInstance(this, String.format(WebConstants.ShareEshop(), eshopUpdateEntity.getEshop().getDomainName())));
                break;
            case R.id.et_shop_name:
                showEditShopName();
                break;
            case R.id.et_first_name:
                showEditContact();
                break;
            case R.id.tv_phone_prefix:
                startActivity(CountryActivity.newStartIntentSelectSingleMode(this));
                break;
            case R.id.et_mobile:
                showEditMobile();
                break;
            case R.id.et_email:
                showEditEmail();
                break;
            case R.id.et_wechat:
                showEditWechat();
                break;
            case R.id.et_qq:
                showEditQQ();
                break;
            case R.id.rl_domain:
                showEditDomain();
                break;
            case R.id.rl_eshop_introduction:
                showEditShopIntroduction();
                break;
        }
    }

    public void showEditShopIntroduction() {
        final EditText inputServer = new EditText(this);
        // A fixed height of 90dp leaves room for several lines of text; the margins that follow
        // are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(90));
        params.setMargins(20, 0, 20, 10);
        inputServer.setLayoutParams(params);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Introduction").setIcon(null).setView(
                inputServer).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The label is updated before the presenter reports any result, and empty
                        // input is sent as well; the name, contact, email, WeChat and QQ dialogs
                        // follow the same pattern.
                        tvEshopIntroduction.setText(inputServer.getText().toString());
                        mPresenter.updateIntroduction(inputServer.getText().toString());
                    }

                });
        builder.show();
    }

    public void showEditShopName() {
        final EditText text = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ShopName").setIcon(null).setView(
                text).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    etShopName.setText(text.getText().toString());
                    mPresenter.updateShopName(text.getText().toString());

                });
        builder.show();
    }

    public void showEditContact() {
        final EditText text = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Contact Name").setIcon(null).setView(
                text).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    etContactName.setText(text.getText().toString());
                    mPresenter.updateContact(text.getText().toString());

                });
        builder.show();
    }

    public void showEditDomain() {
        // The domain field sits to the left of a fixed ".eshop.example" label, so the user types
        // only the leading part of the address; END gravity keeps the typed text next to that
        // suffix.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        final EditText text = new EditText(this);
        text.setMinWidth(UIUtils.dip2px(120));
        text.setGravity(Gravity.END);
        TextView textView = new TextView(this);
        textView.setText(".eshop.example");
        linearLayout.addView(text);
        linearLayout.addView(textView);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Domain").setIcon(null).setView(
                linearLayout).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    // Empty input is dropped here. Unlike the other dialogs this one doesn't set
                    // the label itself; it hands tvSelectedDomain to the presenter, which updates
                    // it.
                    if (!TextUtils.isEmpty(text.getText().toString())) {
                        mPresenter.updateDomain(text.getText().toString(), tvSelectedDomain);
                    }

                });
        builder.show();
    }


    public void showEditMobile() {
        final EditText text = new EditText(this);
        // A numeric keypad, so the user can't type a space or a plus sign; the prefix is added
        // separately.
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Mobile").setIcon(null).setView(
                text).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    String fullPhone;
                    // Example: with prefix "254" and input "712345" the presenter gets "254
                    // 712345"; with prefix "86" it gets "712345" alone. updateShopViews reverses
                    // this by reading a one-part number as prefix "86". The label always shows
                    // only the typed digits.
                    if ("86".equals(prefix)) {
                        fullPhone = text.getText().toString();
                    } else {
                        fullPhone = prefix + " " + text.getText().toString();
                    }
                    etMobile.setText(text.getText().toString());
                    mPresenter.updateMobile(fullPhone);

                });
        builder.show();
    }

    public void showEditEmail() {
        final EditText text = new EditText(this);
        text.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Email").setIcon(null).setView(
                text).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    etEmail.setText(text.getText().toString());
                    mPresenter.updateEmail(text.getText().toString());

                });
        builder.show();
    }

    public void showEditWechat() {
        final EditText text = new EditText(this);
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("WeChat").setIcon(null).setView(
                text).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    etWeChat.setText(text.getText().toString());
                    mPresenter.updateWeChat(text.getText().toString());

                });
        builder.show();
    }

    public void showEditQQ() {
        final EditText text = new EditText(this);
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("QQ").setIcon(null).setView(
                text).setNegativeButton("CANCEL", null);
        builder.setPositiveButton("OK",
                (di, i) -> {
                    etQQ.setText(text.getText().toString());
                    mPresenter.updateQQ(text.getText().toString());
                });
        builder.show();
    }

    @Override
    public int getEshopType() {
        // Returns -1 until a store whose type is 0 or 1 has been loaded.
        return eshopType;
    }


    //设置省列表
    @Override
    public void setProvinceList(List<RegionInfoModel> provinceList) {

        // The popup is built only on the first call; later calls reuse it and only swap in the new
        // province list before showing it.
        if (pwProvinceCity == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pw_province_city_selection, null);
            pwProvinceCity = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(300));
            // Focusable, with a background set, so that a touch outside closes the popup, which in
            // turn runs onDismiss.
            pwProvinceCity.setFocusable(true);
            pwProvinceCity.setBackgroundDrawable(new BitmapDrawable());
            //省市选择完成按钮
            tvDone = contentView.findViewById(R.id.tv_done);
            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHandlePickerDone(v);
                }
            });

            wheelPickerForProvince = contentView.findViewById(R.id.wp_selector_province);
            //选择器省列表数据
            wheelPickerForProvince.setSelectRegionDataList(provinceList);
            // Position 0 of the province wheel is a placeholder, so a real pick maps to position -
            // 1; for example, position 3 selects provinceList.get(2). The city wheel is emptied on
            // every province change so it shows no old cities while the presenter fetches the new
            // ones for setCityList.
            wheelPickerForProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    wheelPickerForProvince.setSelectedItemPosition(position);
                    //选中了某个省时维护选中的省
                    if (position > 0) {
                        //设置选中的省
                        mPresenter.setCurrentProvince(provinceList.get(position - 1));
                    }
                    //重置城市列表数据
                    resetRegionCityListData();
                    //获取城市数据
                    mPresenter.getCityListData();
                }
            });

            //选择器城市列表数据
            wheelPickerForCity = (WheelPickerForRegion) contentView.findViewById(R.id.wp_selector_city);
            // The city wheel starts empty until a province is picked.
            resetRegionCityListData();

            wheelPickerForCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    wheelPickerForCity.setSelectedItemPosition(position);
                }
            });
            // Closing the popup in any way brings the background back through onDismiss.
            pwProvinceCity.setOnDismissListener(this);

        }
        wheelPickerForProvince.setSelectRegionDataList(provinceList);
        // Shown at the bottom of the main layout with the rest of the screen dimmed; onDismiss
        // undoes the dimming.
        pwProvinceCity.showAtLocation(mainContent, Gravity.BOTTOM, 0, 0);
        //设置背景色
        UIUtils.setBackgroundDefaultAlph(this);
    }

    @Override
    public void setCityList(List<RegionInfoModel> cityList) {
        // Back to the placeholder at position 0, so the user has to pick a city for the new
        // province.
        wheelPickerForCity.setSelectRegionDataList(cityList);
        wheelPickerForCity.setSelectedItemPosition(0);
    }


    @Override
    public CircleImageView getIvCountrtLogo() {
        return null;
    }

    @Override
    public TextView getTvPhonePrefix() {
        return null;
    }

    @Override
    public void updateShopViews(ToEshopUpdateEntity toEshopUpdateEntity) {
        // Kept even when the store has no eshop; in that case only the "no store" label is shown,
        // and the rest of the form, the share button and the preview button keep their layout
        // defaults.
        eshopUpdateEntity = toEshopUpdateEntity;
        if (toEshopUpdateEntity.getEshop() == null) {
            tvNoEShop.setVisibility(View.VISIBLE);
            return;
        }
        // Glide shows the placeholder while the logo loads and the error drawable if loading
        // fails.
        Glide.with(this).load(toEshopUpdateEntity.getEshop().getEshopLogo()).placeholder(R.drawable.image_default2).error(R.drawable.default_error).into(ivShopLogo);
        qrCodeUrl = toEshopUpdateEntity.getEshop().getQrCodeUrl();
        // A null name is shown as empty text.
        etShopName.setText(StringUtils.replaceEmpty(toEshopUpdateEntity.getEshop().getEshopName()));
        tvEshopIntroduction.setText((toEshopUpdateEntity.getEshop().getEshopDescription()) == null ? "" : toEshopUpdateEntity.getEshop().getEshopDescription());
        String mobile = toEshopUpdateEntity.getEshop().getMobile();
        // Parsing of the stored mobile: empty gives the default prefix "254" and a blank field; a
        // single part such as "712345" gives prefix "86"; "254 712345" gives prefix "254" and
        // number "712345". Any parts after the second are not shown.
        if (StringUtils.isEmpty(mobile)) {
            prefix = "254";
            tvPhonePrefix.setText(String.format("+%s", prefix));
            etMobile.setText("");
        } else {
            String[] entryMobile = mobile.split(" ");
            if (entryMobile.length == 1) {
                prefix = "86";
                tvPhonePrefix.setText(String.format("+%s", prefix));
                etMobile.setText(entryMobile[0]);
            } else {
                prefix = entryMobile[0];
                tvPhonePrefix.setText(String.format("+%s", prefix));
                etMobile.setText(entryMobile[1]);
            }
        }

        //显示店铺类型
        showAddCustomerDialog(toEshopUpdateEntity);

        String name = toEshopUpdateEntity.getEshop().getProvinceName();
        String city = toEshopUpdateEntity.getEshop().getCityName();
        // The region label is written only when a province name is present; otherwise the layout
        // text stays.
        if (StringUtils.isNotEmpty(name)) {
            tvSelectedRegion.setText(String.format("%s/%s", name, city));
        }
        String concact = toEshopUpdateEntity.getEshop().getConcact();
        if (StringUtils.isNotEmpty(concact)) {
            etContactName.setText(concact);
        }
        // Share and preview appear only here, after the null check, so when they are tapped
        // eshopUpdateEntity always holds an eshop.
        ivShare.setVisibility(View.VISIBLE);
        findViewById(R.id.bt_share).setVisibility(View.VISIBLE);
        btPreview.setVisibility(View.VISIBLE);
        String domain = toEshopUpdateEntity.getEshop().getDomainName();
        if (StringUtils.isNotEmpty(domain)) {
            // Shown with the same suffix the domain dialog displays, so the user sees the full
            // address.
            tvSelectedDomain.setText(String.format("%s.eshop.example", domain));
        }
        String mail = toEshopUpdateEntity.getEshop().getEmail();
        if (StringUtils.isNotEmpty(mail)) {
            etEmail.setText(mail);
        }
        String wechat = toEshopUpdateEntity.getEshop().getWechat();
        if (StringUtils.isNotEmpty(wechat)) {
            etWeChat.setText(wechat);
        } else {
            // The WeChat and QQ rows are hidden when the value is empty, and nothing in this class
            // makes them visible again, so those rows can't be tapped to add a value.
            rlWechat.setVisibility(View.GONE);
        }
        String qq = toEshopUpdateEntity.getEshop().getQq();
        if (StringUtils.isNotEmpty(qq)) {
            etQQ.setText(qq);
        } else {
            rlQq.setVisibility(View.GONE);
        }
    }

    private void showAddCustomerDialog(ToEshopUpdateEntity toEshopUpdateEntity) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so each branch first
        // sizes its icon to its minimum width and height.
        switch (toEshopUpdateEntity.getEshop().getEshopType()) {
            case 0:
                //0为本地卖家
                eshopType = SELLELR_TYPE_LOCAL;
                tvEshopType.setText(R.string.local_seller);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_bendishop_orange);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvEshopType.setCompoundDrawables(drawable, null, null, null);
                break;
            case 1:
                //1为跨境卖家
                eshopType = SELLELR_TYPE_GLOBAL;
                tvEshopType.setText(R.string.global_seller);
                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_kuajingshop_blue);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvEshopType.setCompoundDrawables(drawable1, null, null, null);
                break;
            // Any other type code leaves the label, the icon and eshopType unchanged.
            default:
        }
    }

    /**
     * 处理PickView点击完成事件
     */
    public void onHandlePickerDone(View v) {
        //当前WheelPickerView选中的省和城市位置
        int provincePosition = wheelPickerForProvince.getSelectedItemPosition();
        // Position 0 of either wheel is the placeholder. A city is required only when the city
        // wheel has entries, so a province that has no cities passes this check.
        int cityPosition = wheelPickerForCity.getSelectedItemPosition();
        if (provincePosition == 0) {
            ToastUtils.show("Please select province.");
            return;
        }
        if (cityPosition == 0 && wheelPickerForCity.getRegionInfoList().size() > 0) {
            ToastUtils.show("Please select city.");
            return;
        }
        //进行保存操作
        RegionInfoModel currentProvince = mPresenter.getCurrentProvinceList().get(provincePosition - 1);
        //如果省列表不为空且省列表选中以后市列表数据却为空，市自动变成省
        //刷新城市列表和省列表选中后的当前省
        mPresenter.setCurrentProvince(currentProvince);

        // When the province wheel has entries but the city wheel is empty, the province itself is
        // stored as the city, so the label reads the same name twice; otherwise the city comes
        // from cityPosition - 1.
        if (wheelPickerForProvince.getRegionInfoList().size() > 1 && wheelPickerForCity.getRegionInfoList().size() <= 0) {
            //刷新城市列表和主要城市是选中后的当前市(省作为市，如果没有市的话)
            mPresenter.setCurrentCity(currentProvince);
        } else {
            RegionInfoModel currentCity = mPresenter.getCurrentCityList().get(cityPosition - 1);
            //如果市列表不为空，需要更新当前市
            mPresenter.setCurrentCity(currentCity);
        }
        // The label uses the English region names of the presenter's current province and city.
        tvSelectedRegion.setText(String.format("%s / %s", mPresenter.getCurrentProvince().getRegionNameEn(), mPresenter.getCurrentCity().getRegionNameEn()));
        // Dismissing first also restores the background through onDismiss; updateRegion then sends
        // the province and city the presenter now holds.
        pwProvinceCity.dismiss();
        mPresenter.updateRegion();
    }

    /**
     * 重置城市列表数据
     */
    private void resetRegionCityListData() {
        //重置城市列表，获取城市数据，重置后需要重置视图
        List<RegionInfoModel> list = new ArrayList<>();
        // Clears the entries and resets the selection, so the city position reads as the
        // placeholder until setCityList delivers the new list.
        wheelPickerForCity.setSelectRegionDataList(list);
        wheelPickerForCity.resetDefaultPosition();
    }


    @Override
    public void onDismiss() {
        // Reverses the dimming applied when the province popup was shown.
        UIUtils.resetBackgroundDefaultAlph(this); //恢复背景
    }

    /**
     * 获取照片相关初始化
     */
    private void initDialog() {
        // The order of this list sets the positions in the item listener below: 0 opens the camera
        // and 1 opens the gallery picker.
        List<String> dataList = new ArrayList<>();
        dataList.add("Take Photo");
        dataList.add("Choose from Photos");
        dialogPhoto = new NormalSelectionDialog.Builder(this)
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
                .setOnItemListener((button, position) -> {
                    switch (position) {
                        case 0:
                            Intent intentCamera = new Intent();
                            intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Request code 2 is handled in onActivityResult. With no output extra,
                            // ACTION_IMAGE_CAPTURE returns only a small bitmap in the "data"
                            // extra, which the result handler falls back to.
                            startActivityForResult(intentCamera, 2);
                            dialogPhoto.dismiss();
                            break;
                        case 1:
                            // Request code 1 picks a single image through the Glide-backed picker,
                            // which can also open the camera from its own screen.
                            Picker.from(this)
                                    .count(1)
                                    .enableCamera(true)
                                    .setEngine(new GlideEngine())
                                    .forResult(1);
                            dialogPhoto.dismiss();
                            ConfigCache.clearCacheSaveFile();
                            break;
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build();
        dialogPhoto.setDataList(dataList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as cancelled ones, are dropped. The success toast is shown
        // once the logo has been passed to the presenter.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                //1是GET方法选取图片requestCode
                dialogPhoto.dismiss();
                // Only the first picked path is used. It is copied into a cache image, shown in
                // the logo view and sent to the presenter; if storage runs out, a failure toast is
                // shown and the presenter isn't called.
                List<String> list = PicturePickerUtils.obtainResult(getContentResolver(), data);
                if (list != null && list.size() > 0) {
                    String str = list.get(0);
                    try {
                        capturePath = ConfigCache.transformSourceImageToCacheImage(str);
                        String fileLogo1 = capturePath;
                        ivShopLogo.setImageBitmap(BitmapFactory.decodeFile(fileLogo1));
                        mPresenter.updateShopLogo(capturePath);
                        ToastUtils.show(mRootView.getResources().getString(R.string.success_submit));
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.photo_failure));
                    }
                }
                break;
            case 2:
                // The camera branch first decodes a file at the returned Uri path; if that gives
                // no bitmap it uses the thumbnail in the "data" extra, and with no extras at all
                // it shows the failure toast and stops.
                Uri fileUri = null;
                Bitmap bm = null;
                dialogPhoto.dismiss();
                //2是GET方法拍照requestCode
                if (data != null) {
                    fileUri = data.getData();
                    if (fileUri != null) {
                        bm = BitmapFactory.decodeFile(fileUri.getPath());
                    }
                    if (bm == null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            bm = (Bitmap) bundle.get("data");
                        } else {
                            ToastUtils.show(getString(R.string.photo_failure));
                            return;
                        }
                    }
                    //保存图片到本地
                    capturePath = null;
                    saveImage(bm);
                    if (capturePath == null) {
                        ToastUtils.show(getString(R.string.photo_failure));
                        return;
                    }
                    try {
                        // The saved JPEG goes through the same cache copy, preview and presenter
                        // call as the gallery branch.
                        capturePath = ConfigCache.transformSourceImageToCacheImage(capturePath);
                        String fileLogo2 = capturePath;
                        ivShopLogo.setImageBitmap(BitmapFactory.decodeFile(fileLogo2));
                        mPresenter.updateShopLogo(capturePath);
                        ToastUtils.show(mRootView.getResources().getString(R.string.success_submit));
                    } catch (ConfigCache.StorageNotEnoughException e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.photo_failure));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片到本地，并记录图片路径
     */
    private void saveImage(Bitmap mBitmap) {
        // Writes the bitmap as a quality-100 JPEG into a "ralsavan" folder at the root of external
        // storage, creating that single folder if it is missing.
        FileOutputStream fos = null;
        try {
            // 获取内置SD卡路径
            String sdCardPath = Environment.getExternalStorageDirectory() + "/ralsavan";
            File file = new File(sdCardPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // 图片文件路径
            String pictureName = "MT" + new SimpleDateFormat("yyyyMMddssSSS").format(new Date()) + ".jpg";
            File picFile = new File(sdCardPath, pictureName);
            fos = new FileOutputStream(picFile);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Set only after compress has returned, so any exception above leaves capturePath as
            // the caller left it, which the caller then checks for null.
            capturePath = picFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even after a failed write, and an error while closing is only
            // logged.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
