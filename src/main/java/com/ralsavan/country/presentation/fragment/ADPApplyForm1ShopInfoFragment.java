package com.ralsavan.country.presentation.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;
import cc.dagger.photopicker.picker.MultiSelect;
import cc.dagger.photopicker.picker.PhotoPreviewBuilder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ADPApplyForm1ShopInfoContract;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.ParseMultiCountryRegionBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.data.datasource.remote.remote.impl.ZyRegionRemoteDataSourceImpl;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.DateSelectDialog;
import com.ralsavan.country.framework.ui.view.ItemSelectionDialog;
import com.ralsavan.country.framework.ui.view.MyGridView;
import com.ralsavan.country.framework.ui.view.RegionItemSelectionDialog;
import com.ralsavan.country.framework.ui.view.SinglePhotoItemSelectorView;
import com.ralsavan.country.framework.ui.view.WheelPickerForRegion;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.parser.base.SingleResultParser;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.activity.CountryActivity;
import com.ralsavan.country.presentation.activity.IndustryActivity;
import com.ralsavan.country.presentation.adapter.RegionItemSelectRecyclerviewAdapter;
import com.ralsavan.country.presentation.view.GlideImageLoader;
import com.ralsavan.country.presenter.ADPApplyForm1ShopInfoPresenter;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.right.oa.util.ToastUtil;

import io.reactivex.functions.Consumer;
import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the View half of the presenter contract, handing over its own widgets and region
 * selections through getters. The street, telephone, postal code, country/province/city text and
 * photo selector getters return null here, so the presenter receives null for those fields from
 * this screen.
 */
public class ADPApplyForm1ShopInfoFragment extends BaseFragment<ADPApplyForm1ShopInfoPresenter>
        implements ADPApplyForm1ShopInfoContract.View, SinglePhotoItemSelectorView.OnOptionListener {


    @BindView(R.id.activity_adp_apply_rl_industry)
    RelativeLayout mRlIndustry;
    @BindView(R.id.activity_adp_apply_tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.activity_adp_apply_et_detailed_address)
    EditText mEtDetailAddress;
    @BindView(R.id.activity_adp_apply_et_contact)
    EditText mEtContact;
    /**
     * Shop photo grid backed by imagePaths; the permit grid below is backed by biz. Both get their
     * column count from cols, set in initData.
     */
    @BindView(R.id.activity_adp_apply_mygridview)
    MyGridView mMgv;
    @BindView(R.id.activity_adp_apply_mygridview_permit)
    MyGridView mMgvPermit;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Opens the country picker that supplies the mobile prefix; the chosen country returns on the
     * app RxBus tagged with the view id that was passed as its request code.
     */
    @BindView(R.id.activity_eshop_add_iv_add_down)
    ImageView mIvPrefixDown;

    private View rootView;


    /**
     * Created lazily by whichever of the three region-list callbacks runs first, then reused; each
     * callback swaps its data list rather than building a new adapter.
     */
    private RegionItemSelectRecyclerviewAdapter regionItemSelectRecyclerviewAdapter;


    public TextView getmTvRegion() {
        return mTvRegion;
    }

    @BindView(R.id.activity_adp_apply_tv_region)
    TextView mTvRegion;
    @BindView(R.id.activity_adp_apply_et_shopname)
    EditText mEtShopName;
    @BindView(R.id.activity_adp_apply_rl_region)
    RelativeLayout mRlRegion;
    @BindView(R.id.activity_adp_apply_tv_mobile_prefix)
    TextView mTvPrefix;
    @BindView(R.id.activity_eshop_add_et_mobile)
    EditText mEtMobile;

    /**
     * Both wheels live inside pwProvinceCity. Wheel positions are one ahead of the data lists:
     * position 0 counts as "nothing chosen", and position p refers to list index p - 1.
     */
    private WheelPickerForRegion wheelPickerForProvince;
    private WheelPickerForRegion wheelPickerForCity;

    private GridAdapter gridAdapterPermit;
    private GridAdapter gridAdapter;

    /**
     * Built once, the first time initData runs; later runs reuse the same popup and wheels and
     * only reapply focus, background, animation and dismiss listener.
     */
    private PopupWindow pwProvinceCity;

    private TextView tvDone;

    private TextView tvCancel;


    public String cityName;
    public String provinceName;
    public String countryName;

    /**
     * 用于在点击完成之后获取到最后的省份和城市的名称。
     */

    private int provinceIndex;
    /**
     * Together with provinceIndex, holds the wheel positions (not list indices) recorded by the
     * item-selected listeners. The Done handler subtracts one from each to index provinceDataList
     * and cityDataList.
     */
    private int cityIndex;

    /**
     * 点击省份城市弹窗的完成按钮后置为 true
     */
    public boolean regionFlag = false;

    /**
     * -1 means no id. onClick overwrites countryId from the host's default country and requests
     * provinces only when the result is not -1.
     */
    public long countryId = -1L;
    public long provinceId = -1L;
    public long cityId = -1L;

    /**
     * Filled from the sub-region response for the default country and stays null until the first
     * successful response. cityDataList is replaced by the response for the chosen province and is
     * empty when that province has no cities.
     */
    private List<CountryRegionBean> provinceDataList;
    List<CountryRegionBean> cityDataList;


    /**
     * Created in initData; the region click and getCityListDataAndShow both depend on it being
     * set.
     */
    private ZyRegionRemoteDataSourceImpl zyRegionRemoteDataSource;

    /**
     * A result with this request code reaches onActivityResult but is left untouched.
     */
    public static int REQUEST_IMAGE = 11;

    private RegionItemSelectionDialog regionItemSelectionDialog;

    /**
     * Written by the activity-bus message with the defaults, by the popup's Done button and by the
     * presenter through the setters; read back by the presenter through the getters. selectedCity
     * is null when the chosen province has no cities.
     */
    private CountryRegionBean selectedCountry;
    private CountryRegionBean selectedProvince;
    private CountryRegionBean selectedCity;

    /**
     * Arrives on the activity RxBus or is restored from the saved bundle.
     * getDefaultCountryInfoSuccess and getDefaultCountryInfoFailed dereference it, so it must be
     * set before the presenter reports back.
     */
    private MessageToADPApplyInfo messageToADPApplyInfo;

    private MessageIndustrySelectedResult messageIndustrySelectedResult;

    /**
     * Set by the single-picture success callback, cleared by onPhotoDeleted and kept across
     * recreation under "parcel_key_licence_file".
     */
    private String licenceFilePath;


    /**
     * 0 for countries, 1 for provinces, 2 for cities, set by the matching list callback just
     * before the dialog is shown. The presenter reads it through getRegionLevel to make sense of
     * the item passed to onItemSelected.
     */
    private int regionLevel;

    private final String TAG_REGION_LEVEL = "TAG_REGION_LEVEL";


    public GridAdapter getGridAdapter() {
        return gridAdapter;
    }

    /**
     * Null until the industry screen reports a choice or a saved copy is restored in initView. It
     * is passed back to IndustryActivity so that earlier choices show as preselected.
     */
    private ArrayList<IndustryCategoryBean> selectedIndustryList;
    /**
     * Picker and preview request codes for the shop photos and the permit. Preview results are
     * handed to the presenter under the base codes 1004 and 1005, so
     * onHandleSelectedPictureSuccess only has to tell those two apart.
     */
    int REQUEST_CODE_CHOOSE_SHOP_PHOTOS = 1004;
    int REQUEST_CODE_CHOOSE_BIZ = 1005;
    int REQUEST_CODE_CHOOSE_SHOP_PHOTOS_PREVIEW = 1006;
    int REQUEST_CODE_CHOOSE_BIZ_PREVIEW = 1007;
    /**
     * biz and imagePaths are the exact list objects the permit and shop grid adapters hold. The
     * load methods clear and refill them in place so the adapters keep seeing the current paths.
     */
    private ArrayList<String> biz = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Copies of the latest lists the presenter reported for shop photos and the permit; the grid
     * lists above get the same contents.
     */
    private ArrayList<String> paths = new ArrayList<>();
    private ArrayList<String> pathsPermit = new ArrayList<>();
    /**
     * Comma-joined ids of the selected industries, built by onUpdateIndustrySelected; "" when
     * nothing is selected.
     */
    private String mCategaryIds;
    /**
     * Cell size in pixels computed in initData. GridAdapter reads it while building its layout
     * params, so the adapters must be created only after it has been computed.
     */
    private int columnWidth;

    private int cols;
    /**
     * Created in initView with this fragment as its listener, so the chosen date comes back
     * through onSelectedOption.
     */
    private DateSelectDialog dateSelectDialog;

    public ADPApplyForm1ShopInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Bundle key for selectedIndustryList, written in onSaveInstanceState and read in initView.
     */
    String PARCEL_KEY_SELECTED_INDUSTRY_LIST = "parcel_key_selected_industry_list";

    public TextView getmTvIndustry() {
        return mTvIndustry;
    }

    public EditText getmEtDetailAddress() {
        return mEtDetailAddress;
    }

    public EditText getEtContact() {
        return mEtContact;
    }

    public ArrayList<String> getBiz() {
        return biz;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public ArrayList<String> getPathsPermit() {
        return pathsPermit;
    }

    public ArrayList<IndustryCategoryBean> getSelectedIndustryList() {
        return selectedIndustryList;
    }

    /**
     * Attaches an empty arguments bundle; the form gets its data from the buses and the host
     * activity, not from arguments.
     */
    public static ADPApplyForm1ShopInfoFragment newInstance() {
        Bundle args = new Bundle();

        ADPApplyForm1ShopInfoFragment fragment = new ADPApplyForm1ShopInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected String getLoggerTag() {
        return ADPApplyForm1ShopInfoFragment.class.getSimpleName();
    }


    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_adp_apply_form_1_shop_info;
    }

    @Override
    protected void initToolbar(View rootView, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {
        toolbar.setTitle(R.string.adp_title_text);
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
    protected void initNavigator() {

    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    protected void initView(View parentView, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedIndustryList = savedInstanceState.getParcelableArrayList(PARCEL_KEY_SELECTED_INDUSTRY_LIST);
        }
        ButterKnife.bind(this, parentView);

        dateSelectDialog = DateSelectDialog.newInstance(getContext());
        dateSelectDialog.setOptionListener(this);
        mPresenter = new ADPApplyForm1ShopInfoPresenter(getActivity(), this);
        mPresenter.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter(ADPApplyForm1ShopInfoPresenter presenter) {

    }


    @Override
    public void initRxBus(Context context) {
        mSubscriptions.add(getActivityRxBusInstance()
                .toObserverable()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if (MessageToADPApplyInfo.isCurrentType(o)) {
                            messageToADPApplyInfo = MessageToADPApplyInfo.transformToCurrentType(o);
                            // Takes the default country, province and city from the message,
                            // replacing whatever was restored from the bundle.
                            selectedCountry = messageToADPApplyInfo.adpToApplyInfoResultBean.getData().getDefaulstCountry();
                            selectedProvince = messageToADPApplyInfo.adpToApplyInfoResultBean.getData().getDefaulstProvince();
                            selectedCity = messageToADPApplyInfo.adpToApplyInfoResultBean.getData().getDefaulstCity();

                            ((ADPMainActivity) getActivity()).setMessageToADPApplyInfo(messageToADPApplyInfo);
                            initApplyForm1Data(messageToADPApplyInfo);
                        }

                    }
                }));


        RxBus appRxBus = FrameApplication.getInstance().getAppRxBus();
        mSubscriptions.add(appRxBus
                .toObserverable()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        mLog.d("countrySelectedResultBean call : " + o);

                        if (CountrySelectedResultBean.isCurrentTypeBean(o)) {
                            CountrySelectedResultBean countrySelectedResultBean = (CountrySelectedResultBean) o;

                            mLog.d("countrySelectedResultBean : " + countrySelectedResultBean.countryRegionBean.getRegionNameEn());


                            // requestCode is the view id passed when the country picker was
                            // launched; onClick passes R.id.tv_shop_mobile_prefix, so a pick made
                            // from this screen lands in updateShopMobilePrefix.
                            if (countrySelectedResultBean.requestCode == R.id.tv_shop_mobile_prefix) {
                                updateShopMobilePrefix(countrySelectedResultBean);
                            } else if
                            (countrySelectedResultBean.requestCode == R.id.tv_shop_tel_prefix) {
                                updateShopTelPrefix(countrySelectedResultBean);
                            } else {
                                mLog.d("countrySelectedResultBean else : " + countrySelectedResultBean.requestCode);

                            }
                        } else if (MessageIndustrySelectedResult.isCurrentType(o)) {
                            // The cast relies on isCurrentType having accepted the object as a
                            // MessageIndustrySelectedResult.
                            messageIndustrySelectedResult = (MessageIndustrySelectedResult) o;
                            onUpdateIndustrySelected(messageIndustrySelectedResult);
                        }

                    }
                }));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Reapplies the toolbar setup whenever the options menu is built, so the title, color and
        // back arrow are set again.
        initToolbar(getView(), null, getActionBar(), getToolbar());
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        super.initOnCreate(savedInstanceState);
        if (savedInstanceState != null) {
            messageToADPApplyInfo = savedInstanceState.getParcelable("parcel_key_message_to_adp_apply");
            selectedCountry = savedInstanceState.getParcelable("parcel_key_selected_country");
            selectedProvince = savedInstanceState.getParcelable("parcel_key_selected_province");
            selectedCity = savedInstanceState.getParcelable("parcel_key_selected_city");

            licenceFilePath = savedInstanceState.getString("parcel_key_licence_file");

            regionLevel = savedInstanceState.getInt(TAG_REGION_LEVEL);

        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!getAdpApplyPostDataBean().isReApply()) {
            if (TextUtils.isEmpty(mEtMobile.getText().toString().trim()) && !TextUtils.isEmpty(CommonConstants.getUserInfoBean().getMobile())) {
                // Keeps the last space-separated token of the stored mobile number, so "86
                // 13800000000" yields "13800000000"; a number with no space is used whole.
                String[] ss = CommonConstants.getUserInfoBean().getMobile().split(" ");
                mEtMobile.setText(ss[ss.length - 1]);
            }

            if (TextUtils.isEmpty(mEtContact.getText().toString())) {
                // The contact defaults to first name, a space, then last name, taken from the
                // stored user info.
                mEtContact.setText(CommonConstants.getUserInfoBean().getFirstName()+" "+ CommonConstants.getUserInfoBean().getLastName());
            }
            ((ADPMainActivity) getActivity()).getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(mTvPrefix.getText().toString().trim())) {
                        LoggerUtils.d("wjx", getClass().getSimpleName() + "--initData--mTvPrefix == null--");
                        if (((ADPMainActivity) getActivity()).getMessageToADPApplyInfo() != null && ((ADPMainActivity) getActivity()).getMessageToADPApplyInfo().adpToApplyInfoResultBean != null) {
                            LoggerUtils.d("wjx", getClass().getSimpleName() + "--initData--mTvPrefix != null--" + "((ADPMainActivity)getActivity()).getMessageToADPApplyInfo().adpToApplyInfoResultBean!=null");
                            // Prefixes the default country's phone prefix with "+", so a prefix of
                            // 60 shows as "+60".
                            mTvPrefix.setText("+" + ((ADPMainActivity) getActivity()).getMessageToADPApplyInfo().adpToApplyInfoResultBean.getData().getDefaulstCountry().getPhonePrefix());
                        } else {
                            LoggerUtils.d("wjx", getClass().getSimpleName() + "--initData--mTvPrefix != null--" + "((ADPMainActivity)getActivity()).getMessageToADPApplyInfo().adpToApplyInfoResultBean==null");
                        }
                    } else {
                        LoggerUtils.d("wjx", getClass().getSimpleName() + "--initData--mTvPrefix != null--" + mTvPrefix.getText().toString());
                    }

                }
            }, 1000);

        }


        /*******************************************省份城市功能逻辑代码*************************************************/


        zyRegionRemoteDataSource = new ZyRegionRemoteDataSourceImpl();


        // The popup and its wheels are created only the first time; the checks below depend on the
        // wheel fields already being set whenever Done is pressed.
        if (pwProvinceCity == null) {

            View pwLayout = LayoutInflater.from(getActivity()).inflate(R.layout.pw_province_city_selection, null);

            tvDone = pwLayout.findViewById(R.id.tv_done);
            tvCancel = pwLayout.findViewById(R.id.tv_cannel);

            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The flag is set before validation, so it is true even when a toast returns
                    // early below.
                    regionFlag = true;

                    //不让请选择
                    if (wheelPickerForProvince.getSelectedItemPosition() == 0) {
                        ToastUtils.show("Please select province.");
                        return;
                    }

                    // When no city response has arrived yet, cityDataList is null, none of the
                    // branches run, and the popup simply closes without changing the region text
                    // or the selected beans.
                    if (cityDataList != null) {
                        //对城市进行判断
                        if (wheelPickerForCity.getSelectedItemPosition() == 0 & cityDataList.size() > 0) {
                            Log.d("print", "---->执行了" + cityDataList.size());
                            ToastUtils.show("Please select city.");
                            return;
                        } else if (cityDataList.size() == 0) {    //相当于单城市国家，省份作为城市显示
                            Log.d("print", "执行了cityDataList.size() == 0");
                            mTvRegion.setText(provinceDataList.get(provinceIndex-1).getRegionNameEn());


                            //设置实体类数据
                            selectedProvince = provinceDataList.get(provinceIndex-1);
                            // No city level exists here, so the presenter gets null from
                            // getSelectedCity.
                            selectedCity = null;
                        } else {

                            String sb = cityDataList.get(cityIndex-1).getRegionNameEn()+","+provinceDataList.get(provinceIndex-1).getRegionNameEn();
                            mTvRegion.setText(sb);

                             //设置实体类数据
                            selectedProvince = provinceDataList.get(provinceIndex-1);
                            selectedCity = cityDataList.get(cityIndex-1);
                        }
                    }

                    pwProvinceCity.dismiss();

                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwProvinceCity.dismiss();
                }
            });


            wheelPickerForProvince = pwLayout.findViewById(R.id.wp_selector_province);
            wheelPickerForCity = pwLayout.findViewById(R.id.wp_selector_city);
            wheelPickerForProvince.setSelectedItemTextColor(Color.BLACK);
            wheelPickerForCity.setSelectedItemTextColor(Color.BLACK);

            // The popup fills the screen width and is 300dp tall, converted to pixels through
            // UIUtils.dip2px.
            pwProvinceCity = new PopupWindow(pwLayout, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(300));
        }
        pwProvinceCity.setFocusable(true);
        pwProvinceCity.setBackgroundDrawable(new BitmapDrawable());
        pwProvinceCity.setAnimationStyle(R.style.popWindow_anim_style);
        pwProvinceCity.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_edit_address, null);


        // Sets the image loader for the photo picker before any picker or preview is started from
        // the grid click listeners.
        PhotoPicker.init(new GlideImageLoader(), null);

        // Column count is the screen width in pixels divided by the density, raised to at least 3.
        // At 1080 px wide and 480 dpi the division gives 2, which is raised to 3; with a 9 px
        // margin each cell would be (1080 - 18) / 3 = 354 px.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        cols = screenWidth / densityDpi;
        cols = cols < 3 ? 3 : cols;
        mMgv.setNumColumns(cols);
        mMgvPermit.setNumColumns(cols);
        columnWidth = (screenWidth - getResources().getDimensionPixelOffset(R.dimen
                .cust_margin_3dp) * (cols - 1)) / cols;
        // Listeners go on first, then both grids get empty adapters that show only the trailing
        // add tile.
        clickBtn();
        loadAdpater(null);
        loadAdpaterPermit(null);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putParcelable("parcel_key_message_to_adp_apply", messageToADPApplyInfo);
        outState.putParcelable("parcel_key_selected_country", selectedCountry);
        outState.putParcelable("parcel_key_selected_province", selectedProvince);
        outState.putParcelable("parcel_key_selected_city", selectedCity);

        outState.putString("parcel_key_licence_file", licenceFilePath);

        outState.putInt(TAG_REGION_LEVEL, regionLevel);

        outState.putParcelableArrayList(PARCEL_KEY_SELECTED_INDUSTRY_LIST, selectedIndustryList);

        mPresenter.onSaveInstanceState(outState);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onTitleBack() {

        ((ADPMainActivity) getActivity()).toNotApplyMainFragment();

    }

    @Override
    public void disableNextButton() {

    }

    @Override
    public void enableNextButton() {

    }

    @Override
    public void initApplyForm1Data(MessageToADPApplyInfo messageToADPApplyInfo) {
        mPresenter.getDefaultCountryInfo();

    }

    @Override
    public void getDefaultCountryInfoSuccess() {
        selectedCountry = mPresenter.defaultCountryRegionResultBean.getCountry();
        if (messageToADPApplyInfo.isReApply) {
            mPresenter.initReApplyInfo(messageToADPApplyInfo);
        }
    }

    @Override
    public void getDefaultCountryInfoFailed() {
        if (messageToADPApplyInfo.isReApply) {
            mPresenter.initReApplyInfo(messageToADPApplyInfo);
        }
    }

    @Override
    public void onNext() {
        if (!mPresenter.chechInputValid()) {
            return;
        }
        mPresenter.buildPostDataAboutShopInfo();

        ((ADPMainActivity) getActivity()).toNotApplyForm2Fragment();
    }

    @Override
    public ADPApplyPostDataBean getAdpApplyPostDataBean() {
        return ((ADPMainActivity) getActivity()).getAdpApplyPostDataBean();
    }

    @Override
    public EditText getEtShopName() {
        return mEtShopName;
    }

    @Override
    public EditText getEtShopMobileNumber() {
        return mEtMobile;
    }

    @Override
    public EditText getEtShopStreet() {
        return null;
    }

    @Override
    public EditText getEtShopTelNumber1() {
        return null;
    }

    @Override
    public EditText getEtShopTelNumber2() {
        return null;
    }

    @Override
    public EditText getEtShopPostalCode() {
        return null;
    }

    @Override
    public TextView getTvShopTelPrefix() {
        return null;
    }

    @Override
    public TextView getTvShopMobilePrefix() {
        return mTvPrefix;
    }

    @Override
    public TextView getTvSelectCountry() {
        return null;
    }

    @Override
    public TextView getTvSelectProvince() {
        return null;
    }

    @Override
    public TextView getTvSelectCity() {
        return null;
    }

    @Override
    public SinglePhotoItemSelectorView getPhotoSelector() {
        return null;
    }

    @Override
    public void toPhotoSelect() {
        if (((ADPMainActivity) getActivity()).checkPermission()) {
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new GlideEngine())
                    .forResult(9876);
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            requestCameraSuccess();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Runs the interface's default denial handling before showing the
                            // denial toast.
                            com.hjq.permissions.OnPermissionCallback.super.onDenied(permissions, never);
                            requestCameraFailed();
                        }


                    });
        }
    }

    @Override
    public void onCancelOption() {

    }

    @Override
    public void onPhotoClicked(ImageView mImageView) {

    }

    @Override
    public void onPhotoDeleted() {
        mPresenter.onPhotoDeleted();
        licenceFilePath = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 9876 && resultCode == Activity.RESULT_OK) {
            // Only the first returned path is used, matching the single-image limit of the 9876
            // picker.
            List<String> pathList = PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            if (pathList != null && pathList.size() > 0) {
                String oldPicturePath = pathList.get(0);

                mPresenter.handleSelectedPicture(oldPicturePath);

            }
        } else if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            /*不做处理*/
        } else if (requestCode == REQUEST_CODE_CHOOSE_SHOP_PHOTOS && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgPaths = null;
            // Multi-select results arrive in the "select_result" extra; the preview branches below
            // read "photo_picker_paths" instead.
            imgPaths = data.getStringArrayListExtra("select_result");
            LoggerUtils.d("wjx", getLoggerTag() + "--REQUEST_CODE_CHOOSE_SHOP_PHOTOS--size--" + imgPaths.size());
            mPresenter.handleSelectedPicture(imgPaths, REQUEST_CODE_CHOOSE_SHOP_PHOTOS);
        } else if (requestCode == REQUEST_CODE_CHOOSE_BIZ && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgPaths = null;
            imgPaths = data.getStringArrayListExtra("select_result");
            LoggerUtils.d("wjx", getLoggerTag() + "--REQUEST_CODE_CHOOSE_BIZ--size--" + imgPaths.size());
            mPresenter.handleSelectedPicture(imgPaths, REQUEST_CODE_CHOOSE_BIZ);
        } else if (requestCode == REQUEST_CODE_CHOOSE_SHOP_PHOTOS_PREVIEW && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgPaths = null;
            imgPaths = data.getStringArrayListExtra("photo_picker_paths");
            LoggerUtils.d("wjx", getLoggerTag() + "--REQUEST_CODE_CHOOSE_SHOP_PHOTOS--size--" + imgPaths.size());
            mPresenter.handleSelectedPicture(imgPaths, REQUEST_CODE_CHOOSE_SHOP_PHOTOS);
        } else if (requestCode == REQUEST_CODE_CHOOSE_BIZ_PREVIEW && resultCode == Activity.RESULT_OK) {
            ArrayList<String> imgPaths = null;
            imgPaths = data.getStringArrayListExtra("photo_picker_paths");
            LoggerUtils.d("wjx", getLoggerTag() + "--REQUEST_CODE_CHOOSE_BIZ--size--" + imgPaths.size());
            mPresenter.handleSelectedPicture(imgPaths, REQUEST_CODE_CHOOSE_BIZ);
        }

    }

    @Override
    public void onHandleSelectedPictureSuccess(String licenceFilePath) {
        this.licenceFilePath = licenceFilePath;
    }

    /**
     * Routes a processed list to the matching grid. The list is kept in the field and also copied
     * into the grid's own list by the load method, so the field and the adapter list have the same
     * contents but are separate lists.
     */
    public void onHandleSelectedPictureSuccess(ArrayList<String> listUrls, int requestCode) {
        LoggerUtils.d("wjx", getLoggerTag() + "--onHandleSelectedPictureSuccess--requestCode--" + requestCode);
        if (requestCode == REQUEST_CODE_CHOOSE_BIZ) {
            LoggerUtils.d("wjx", getLoggerTag() + "--onHandleSelectedPictureSuccess--newFileList.size--" + listUrls.size());
            pathsPermit = listUrls;
            loadAdpaterPermit(listUrls);
        } else if (requestCode == REQUEST_CODE_CHOOSE_SHOP_PHOTOS) {
            LoggerUtils.d("wjx", getLoggerTag() + "--onHandleSelectedPictureSuccess--newFileList.size--" + listUrls.size());
            paths = listUrls;
            loadAdpater(listUrls);
        }
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        ToastUtils.show(UIUtils.getString(R.string.select_picture_failed));
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        ToastUtils.show(e.getMessage());
    }


    ///////////////////////////////////////选择成立时间////////////////////////||||||||||||||
    @Override
    public void selectEstablishedTime() {
        Calendar c = Calendar.getInstance();
        dateSelectDialog.initDate(c);
        dateSelectDialog.show();
    }


    //选择日期的监听器
    @Override
    public void onSelectedOption(int year, int monthOfYear, int dayOfMonth, String date_format) {

        mLog.d("onSelectedOption : " + date_format);


        /************************下面是对日期的判断逻辑***********************/
        String dateStr = year + "-" + monthOfYear + "-" + dayOfMonth + " 00:00:00";

        Date date = DateUtils.getDate(dateStr);
        Date nowDate = DateUtils.getNowDate();


        if (date.after(nowDate)) {
            ToastUtils.show(UIUtils.getString(R.string.select_data_warning));
        }
    }

    @Override
    public void onCannel() {
        mLog.d("province item onCannel : ");
    }

    @Override
    public void onDismiss() {
        mLog.d("province item onDismiss : ");
    }

    //选择地区弹窗的数据监听器
    @Override
    public void onItemSelected(ItemSelectionDialog itemSelectionDialog, CountryRegionBean s, int flag) {

        mPresenter.onRegionItemSelected(s);

    }

    @Override
    public int getRegionLevel() {
        return regionLevel;
    }

    @Override
    public void onGetListOfAllCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        mLog.d("onGetListOfAllCountrySucceeded : " + parseMultiCountryRegionBean.getDataList().size());
        if (regionItemSelectRecyclerviewAdapter == null) {
            regionItemSelectRecyclerviewAdapter = new RegionItemSelectRecyclerviewAdapter(getActivity(), parseMultiCountryRegionBean.getDataList(), this);
        }
        regionItemSelectRecyclerviewAdapter.setDataList(parseMultiCountryRegionBean.getDataList());

        if (regionItemSelectionDialog == null) {
            regionItemSelectionDialog = new RegionItemSelectionDialog(getActivity());
        }
        regionLevel = 0;
        regionItemSelectionDialog.setAdapter(regionItemSelectRecyclerviewAdapter);
        regionItemSelectionDialog.setTitle(mContext.getString(R.string.country));
        regionItemSelectionDialog.show();
        regionItemSelectRecyclerviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListOfAllCountryFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onGetProvinceListOfCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        mLog.d("onGetProvinceListOfCountrySucceeded : " + parseMultiCountryRegionBean.getDataList().size());
        if (regionItemSelectRecyclerviewAdapter == null) {
            regionItemSelectRecyclerviewAdapter = new RegionItemSelectRecyclerviewAdapter(getActivity(), parseMultiCountryRegionBean.getDataList(), this);
        }
        regionItemSelectRecyclerviewAdapter.setDataList(parseMultiCountryRegionBean.getDataList());
        if (regionItemSelectionDialog == null) {
            regionItemSelectionDialog = new RegionItemSelectionDialog(getActivity());
        }
        regionLevel = 1;
        regionItemSelectionDialog.setAdapter(regionItemSelectRecyclerviewAdapter);
        regionItemSelectionDialog.setTitle(mContext.getString(R.string.province));
        regionItemSelectionDialog.show();
        regionItemSelectRecyclerviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProvinceListOfCountryFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onGetCityListOfCountrySucceeded(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
        mLog.d("onGetProvinceListOfCountrySucceeded : " + parseMultiCountryRegionBean.getDataList().size());
        if (regionItemSelectRecyclerviewAdapter == null) {
            regionItemSelectRecyclerviewAdapter = new RegionItemSelectRecyclerviewAdapter(getActivity(), parseMultiCountryRegionBean.getDataList(), this);
        }
        regionItemSelectRecyclerviewAdapter.setDataList(parseMultiCountryRegionBean.getDataList());
        if (regionItemSelectionDialog == null) {
            regionItemSelectionDialog = new RegionItemSelectionDialog(getActivity());
        }
        regionLevel = 2;
        regionItemSelectionDialog.setAdapter(regionItemSelectRecyclerviewAdapter);
        regionItemSelectionDialog.setTitle(mContext.getString(R.string.city));
        regionItemSelectionDialog.show();
        regionItemSelectRecyclerviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCityListOfCountryFailed(Exception e) {
        ToastUtils.show(e.getMessage());
    }


    @Override
    public void updateShopTelPrefix(CountrySelectedResultBean countrySelectedResultBean) {

    }

    @Override
    public void updateShopMobilePrefix(CountrySelectedResultBean countrySelectedResultBean) {
        mTvPrefix.setText("+" + countrySelectedResultBean.countryRegionBean.getPhonePrefix());
    }

    @Override
    public CountryRegionBean getSelectedCity() {
        return selectedCity;
    }

    @Override
    public CountryRegionBean getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    public CountryRegionBean getSelectedProvince() {
        return selectedProvince;
    }

    @Override
    public MessageToADPApplyInfo getMessageToADPApplyInfo() {
        return messageToADPApplyInfo;
    }

    @Override
    public void setSelectedProvince(CountryRegionBean selectedProvince) {
        this.selectedProvince = selectedProvince;
    }

    @Override
    public void setSelectedCity(CountryRegionBean selectedCity) {
        this.selectedCity = selectedCity;
    }

    @Override
    public void setSelectedCountry(CountryRegionBean selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    @Override
    public String getLicenceFilePath() {
        return licenceFilePath;
    }


    //选择上级一级类目
    public void toSelectIndustry() {
        startActivity(IndustryActivity.newStartIntent(getActivity(), CommonConstants.MAX_SELECTED, selectedIndustryList));
    }

    public String getmCategaryIds() {
        return mCategaryIds;
    }


    /**
     * Builds the label and the id string in one pass, using each item's text and falling back to
     * its English category name when the text is empty. Items with text "Food" and id 3, then
     * empty text, name "Retail" and id 7, give "Food,Retail" and "3,7" once the trailing commas
     * are trimmed.
     */
    public void onUpdateIndustrySelected(MessageIndustrySelectedResult item) {
        LoggerUtils.d("wjx", getClass().getSimpleName() + "--" + item.toString());
        mLog.d("onUpdateIndustrySelected : " + item.toString());


        // The cast requires the message's list to be an ArrayList.
        selectedIndustryList = (ArrayList<IndustryCategoryBean>) item.selectedIndustryList;
        mLog.d("selectedIndustryList : " + selectedIndustryList);
        String ziyuanIndustry = "";
        mCategaryIds = "";
        for (IndustryCategoryBean b : selectedIndustryList) {
            if (!TextUtils.isEmpty(b.getText())) {
                ziyuanIndustry += b.getText() + ",";
            } else {
                ziyuanIndustry += b.getCategoryNameEn() + ",";
            }
            mCategaryIds += b.getId() + ",";
        }

        if (!TextUtils.isEmpty(ziyuanIndustry)) {
            ziyuanIndustry = ziyuanIndustry.substring(0, ziyuanIndustry.length() - 1);
            mTvIndustry.setText(ziyuanIndustry);
        }

        if (!TextUtils.isEmpty(mCategaryIds)) {
            mCategaryIds = mCategaryIds.substring(0, mCategaryIds.length() - 1);
        }

        // An empty selection clears the label, while mCategaryIds stays "".
        if (selectedIndustryList == null || selectedIndustryList.size() <= 0) {
            mTvIndustry.setText("");
        }

        mLog.d("industry : " + ziyuanIndustry);


    }
    /**********************************************************************************************************************************/
    //以下为更新省市区逻辑

    @Override
    public void requestCameraSuccess() {
        ToastUtils.show(UIUtils.getString(R.string.grant_camera_access));
        toPhotoSelect();
    }

    @Override
    public void requestCameraFailed() {
        ToastUtils.show(UIUtils.getString(R.string.deny_camera_access));

    }


    @OnClick({R.id.activity_adp_apply_rl_industry, R.id.activity_adp_apply_rl_region, R.id.activity_eshop_add_iv_add_down, R.id.bt_next})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.activity_adp_apply_rl_industry:
                toSelectIndustry();
                break;
            case R.id.activity_adp_apply_rl_region:

                //点击时，重置城市wheelPicker
                resetRegionCityListData();

                wheelPickerForProvince.resetDefaultPosition();

                // Reads the default country id from the message stored on the host, so that
                // message must already have arrived.
                countryId = ((ADPMainActivity) getActivity()).getMessageToADPApplyInfo().adpToApplyInfoResultBean.getData().getDefaulstCountry().getId();
                LoggerUtils.d("wjx", getClass().getSimpleName() + "--countryId--" + countryId);
                if(countryId!=-1) {
                    zyRegionRemoteDataSource.getAllSubRegionListData(countryId, new RequestCallback<ParseMultiCountryRegionBean>(new SingleResultParser<ParseMultiCountryRegionBean>() {
                        @Override
                        public ParseMultiCountryRegionBean parseResult(String resultData) throws Exception {

                            return GsonUtils.fromJsonStringToJsonObject(resultData, ParseMultiCountryRegionBean.class);
                        }
                    }) {
                        @Override
                        public void onUISuccess(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
                            super.onUISuccess(parseMultiCountryRegionBean);

                            // Only a response code of 1 fills the province wheel and opens the
                            // popup; any other code only logs.
                            if (parseMultiCountryRegionBean.getCode() == 1) {
                                Log.d("print", "获取数据成功");

                                provinceDataList = parseMultiCountryRegionBean.getDataList();


                                wheelPickerForProvince.setSelectDataList(provinceDataList);
                                // A new listener is installed on each successful load and replaces
                                // the previous one.
                                wheelPickerForProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(WheelPicker picker, Object data, int position) {

                                        // Any province change empties the city wheel before the
                                        // new city request goes out. Position 0 returns without
                                        // fetching, leaving provinceIndex at its previous value.
                                        wheelPickerForProvince.setSelectedItemPosition(position);
                                        //重置之前adapter数据
                                        resetRegionCityListData();

                                        if (position == 0) {
                                            return;
                                        }

                                        // The list index is one less than the wheel position:
                                        // position 2 fetches the cities of provinceDataList[1] and
                                        // records provinceIndex 2, which Done turns back into
                                        // index 1.
                                        getCityListDataAndShow(position - 1);
                                        provinceIndex = position;
                                    }
                                });

                                // Anchored to the region row but shown at the bottom of the
                                // window.
                                pwProvinceCity.showAtLocation(mRlRegion, Gravity.BOTTOM, 0, 0);


                            } else {
                                Log.d("print", "获取失败");
                            }
                        }

                        @Override
                        public void onUIFailure(String message, IOException e) {
                            super.onUIFailure(message, e);
                        }
                    });
                }else{
                    ToastUtil.showToast(getActivity(), 0, "Please select the country code prefix for the phone number first");
                }
                break;
            case R.id.activity_eshop_add_iv_add_down:
                // The view id doubles as the request code; the app bus subscriber matches it to
                // update the mobile prefix.
                startActivity(CountryActivity.newStartIntentSelectSingleMode(getActivity(), R.id.tv_shop_mobile_prefix));
                break;
            case R.id.bt_next:
                onNext();
                break;
        }
    }



    //获得城市列表并显示
    public void getCityListDataAndShow(int position) {

        if (provinceDataList != null) {

            zyRegionRemoteDataSource.getAllSubRegionListData(provinceDataList.get(position).getId(), new RequestCallback<ParseMultiCountryRegionBean>(new SingleResultParser<ParseMultiCountryRegionBean>() {
                @Override
                public ParseMultiCountryRegionBean parseResult(String resultData) throws Exception {
                    return GsonUtils.fromJsonStringToJsonObject(resultData, ParseMultiCountryRegionBean.class);
                }
            }) {
                @Override
                public void onUISuccess(ParseMultiCountryRegionBean parseMultiCountryRegionBean) {
                    super.onUISuccess(parseMultiCountryRegionBean);
                    if (parseMultiCountryRegionBean.getCode() == 1) {
                        //获取城市列表数据
                        cityDataList = parseMultiCountryRegionBean.getDataList();
                        wheelPickerForCity.setSelectDataList(cityDataList);
                        wheelPickerForCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                wheelPickerForCity.setSelectedItemPosition(position);

                                cityIndex = position;
                            }
                        });
                    }
                }

                @Override
                public void onUIFailure(String message, IOException e) {
                    super.onUIFailure(message, e);
                }
            });
        }
    }


    private void clickBtn() {

        mMgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // A position equal to the photo count is the add tile (see GridAdapter.getCount).
                // It opens multi-select seeded with the current paths, up to 5. Any photo cell
                // opens the preview at the tapped image.
                if (position == imagePaths.size()) {
                    MultiSelect multiSelect = PhotoPicker.load()
                            .gridColumns(cols)//浏览时列表列数
                            .showCamera(true)//是否显示拍照
                            .multi()//多选模式
                            .maxPickSize(5)
                            .selectedPaths(imagePaths);//传入已选中的图片
                    multiSelect.startForResult(ADPApplyForm1ShopInfoFragment.this, 0, 0,
                            REQUEST_CODE_CHOOSE_SHOP_PHOTOS);
                } else {
                    PhotoPreviewBuilder previewBuilder = PhotoPicker.preview()
                            .paths(imagePaths)//传入全部的图片，可以增删改
                            .currentItem(position); //当前预览第几张
                    previewBuilder.startForResult(ADPApplyForm1ShopInfoFragment.this, 0, 0,
                            REQUEST_CODE_CHOOSE_SHOP_PHOTOS_PREVIEW);
                }
            }
        });
        mMgvPermit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The add tile sits at position biz.size(), the extra cell that
                // GridAdapter.getCount adds.
                if (position == biz.size()) {
                    MultiSelect multiSelect = PhotoPicker.load()
                            .gridColumns(cols)//浏览时列表列数
                            .showCamera(true)//是否显示拍照
                            .multi()//多选模式
                            .maxPickSize(1)
                            .selectedPaths(biz);//传入已选中的图片
                    multiSelect.startForResult(ADPApplyForm1ShopInfoFragment.this, 0, 0,
                            REQUEST_CODE_CHOOSE_BIZ);
                } else {
                    PhotoPreviewBuilder previewBuilder = PhotoPicker.preview()
                            .paths(biz)//传入全部的图片，可以增删改
                            .currentItem(0); //当前预览第几张
                    previewBuilder.startForResult(ADPApplyForm1ShopInfoFragment.this, 0, 0,
                            REQUEST_CODE_CHOOSE_BIZ_PREVIEW);
                }
            }
        });
    }


    public void loadAdpater(ArrayList<String> paths) {
        // Clears and refills imagePaths in place because the adapter holds that same list; null
        // input leaves only the add tile. The first call creates and attaches the adapter, and
        // later calls just notify it.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        imagePaths.clear();
        if (paths != null) {
            imagePaths.addAll(paths);
            try {
                LoggerUtils.d("--", new JSONArray(imagePaths).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(imagePaths);
            mMgv.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    public void loadAdpaterPermit(ArrayList<String> paths) {
        // Same in-place refill for the permit list biz and its grid.
        if (biz == null) {
            biz = new ArrayList<>();
        }
        biz.clear();

        if (paths != null) {
            biz.addAll(paths);
            try {
                LoggerUtils.d("--", new JSONArray(biz).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (gridAdapterPermit == null) {
            gridAdapterPermit = new GridAdapter(biz);
            mMgvPermit.setAdapter(gridAdapterPermit);
        } else {
            gridAdapterPermit.notifyDataSetChanged();
        }
    }

    /**
     * Shows one cell per path plus a trailing add tile, so getCount is size + 1 and getItem
     * returns SPECIAL for the last position. Layout params are built from columnWidth when the
     * adapter is constructed.
     */
    private class GridAdapter extends BaseAdapter {
        public String SPECIAL = "special";
        private ArrayList<String> listUrls;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, columnWidth);
        LinearLayout.LayoutParams paramsWrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        AbsListView.LayoutParams paramsList = new AbsListView.LayoutParams(columnWidth, columnWidth);

        public ArrayList<String> getListUrls() {
            return listUrls;
        }

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {
            return listUrls.size() + 1;
        }

        @Override
        public String getItem(int position) {
            if (position == listUrls.size()) {
                return SPECIAL;
            }
            return listUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ImageView iv;
            LinearLayout ll;
            if (convertView == null) {
                // Only the LinearLayout is stored as the tag; the ImageView is found inside it
                // again whenever a view is recycled.
                convertView = getActivity().getLayoutInflater().inflate(R.layout.social_item_first, null, false);
                iv = (ImageView) convertView.findViewById(R.id.imageView);
                ll = (LinearLayout) convertView.findViewById(R.id.ll_select_pic);
                ll.setLayoutParams(paramsList);
                convertView.setTag(ll);
            } else {
                ll = (LinearLayout) convertView.getTag();
                iv = (ImageView) ll.findViewById(R.id.imageView);
            }
            // The add tile shows the default icon at its natural size on a dotted background,
            // while photo cells fill the square cell and clear that background.
            if (getItem(position).equals(SPECIAL)) {
                iv.setImageResource(R.drawable.icon_default_ken);
                iv.setLayoutParams(paramsWrap);
                ll.setBackgroundResource(R.drawable.dotted_line);
                ll.setLayoutParams(paramsList);
            } else {
                iv.setLayoutParams(params);
                ll.setBackgroundResource(0);
                // Loads the local file path, cropping to fill the cell and showing the default
                // icon while loading or on error.
                Glide.with(getActivity())
                        .load(new File(getItem(position)))
                        .placeholder(R.drawable.icon_default_ken)
                        .error(R.drawable.icon_default_ken)
                        .centerCrop()
                        .into(iv);
            }
            return convertView;
        }
    }

    private String getRealPathFromURI(Uri contentURI) {
        // Uses the content URI's own path when the query returns no cursor; otherwise reads the
        // image data column of the first row and closes the cursor.
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }


    //这个函数用用来将wheelPickerForCity的数据给先清空
    private void resetRegionCityListData() {
        List<CountryRegionBean> cityList = new ArrayList<>();
        wheelPickerForCity.setSelectDataList(cityList);

        wheelPickerForCity.resetDefaultPosition();
    }

}
