/*
 * Runs the business-capacity page of an ADP application form as the View side of
 * ADPApplyForm2BusinessContract. It binds the input fields and photo grids, exposes them to
 * ADPApplyForm2BusinessPresenter through getters, and passes Next to the presenter for validation
 * and post-data building. Shop, warehouse and purchase-record photos each have a
 * SelectePhotosRecyclerviewAdapter; picks started with request codes 1001–1003 go through
 * onActivityResult to the presenter and come back to the matching adapter via
 * onHandleSelectedPictureSuccess. A separate MyGridView with a trailing "+" cell uses PhotoPicker
 * codes 1004 and 1005, and both refill imagePaths through loadAdpater. Shared state lives in the
 * host ADPMainActivity, and industry choices arrive on the app RxBus.
 */
package com.ralsavan.country.presentation.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.ADPApplyForm2BusinessContract;
import com.ralsavan.country.data.bean.model.ADPApplyPostDataBean;
import com.ralsavan.country.data.bean.model.DictionaryItemBean;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditStatusOptionResult;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.data.bean.model.message.MessageSupplierDistributorOption;
import com.ralsavan.country.data.bean.model.message.MessageToADPApplyInfo;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.bean.BaseResultBean;
import com.ralsavan.country.framework.executor.ThreadManager;
import com.ralsavan.country.framework.rx.RxBus;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.DateSelectDialog;
import com.ralsavan.country.framework.ui.view.MainProductDialog;
import com.ralsavan.country.framework.ui.view.MyGridView;
import com.ralsavan.country.framework.util.ConfigCache;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.LoggerUtils;
import com.ralsavan.country.framework.util.PermissionUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.activity.ADPMainActivity;
import com.ralsavan.country.presentation.activity.IndustryActivity;
import com.ralsavan.country.presentation.adapter.SelectePhotosRecyclerviewAdapter;
import com.ralsavan.country.presentation.view.GlideImageLoader;
import com.ralsavan.country.presenter.ADPApplyForm2BusinessPresenter;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.functions.Consumer;
import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.PicassoEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class ADPApplyForm2BusinessCapacityFragment extends BaseFragment<ADPApplyForm2BusinessPresenter> implements ADPApplyForm2BusinessContract.View, MainProductDialog.OnOptionListener ,DateSelectDialog.OnDateOptionListener {

    /**
     * Set from the RxBus result or setSelectedIndustryList, handed back to IndustryActivity as the
     * pre-selection, and saved under "parcel_key_selected_industry_list" so it survives
     * recreation.
     */
    private ArrayList<IndustryCategoryBean> selectedIndustryList;
    /**
     * Each photo adapter is created in initView with 4 and receives the lists for its request code
     * (1001 shop, 1002 warehouse, 1003 purchase records) in onHandleSelectedPictureSuccess.
     */
    private SelectePhotosRecyclerviewAdapter shopPhotosAdapter;
    private SelectePhotosRecyclerviewAdapter warehouseAdapter;
    private SelectePhotosRecyclerviewAdapter purchaseRecordAdapter;
    /**
     * Reports back through onProductDone and onProductCancel because this fragment is registered
     * as its listener in initView.
     */
    private MainProductDialog mainProductDialog;
    /**
     * Last industry message taken off the bus; onUpdateIndustrySelected reads its list.
     */
    private MessageIndustrySelectedResult messageIndustrySelectedResult;
    /**
     * Picker for the established date; its choice arrives in onSelectedOption, where future dates
     * are rejected.
     */
    private DateSelectDialog dateSelectDialog;
    @BindView(R.id.et_available_funds_ksh)
    EditText mEtAvailableFundsKsh;
    @BindView(R.id.tv_etablished_time)
    TextView tvEtablishedTime;
    @BindView(R.id.et_number_warehouses_total_area)
    EditText mEtWareHousesArea;
    @BindView(R.id.et_number_warehouses)
    EditText mEtWareHousesCounts;
    @BindView(R.id.et_annual_turnover_ksh)
    EditText mEtAnnualTurnoverKsh;
    @BindView(R.id.rv_warehouse_photos)
    RecyclerView rvWarehouse;
    @BindView(R.id.rv_purchasing_records)
    RecyclerView rvPurchasRecords;

    @BindView(R.id.et_purchasing_capacity_ksh_per_year)
    EditText mEtPurchasingCapacityKshPerYear;


    /**
     * Feeds mSpinner from mList, with separate layouts for the closed view and the drop-down rows.
     */
    private ArrayAdapter mArrayAdapter;
    @BindView(R.id.activity_adp_apply2_et_employees)
    EditText mEtEmployees;
    @BindView(R.id.activity_adp_apply2_et_shops)
    EditText mEtShops;
    @BindView(R.id.activity_adp_apply2_et_wholesale_percent)
    EditText mEtWholesalePercent;
    @BindView(R.id.activity_adp_apply2_et_retail_percent)
    EditText mEtRetailPercent;
    @BindView(R.id.activity_adp_apply2_mygridview)
    MyGridView mMgv;
    @BindView(R.id.activity_adb_apply2_ll_container)
    LinearLayout mLlMoreInformationContainer;
    @BindView(R.id.activity_adp_apply2_rl_moreinformations)
    RelativeLayout mRlMoreInformation;

    @BindView(R.id.activity_adp_apply2_spinner_signs_hide)
    AppCompatSpinner mSpinner;

    @BindView(R.id.activity_adp_apply2_ll_signs_hide)
    LinearLayout mLlSignsHide;
    @BindView(R.id.activity_adp_apply2_checkbox)
    CheckBox mChk;
    @BindView(R.id.activity_adp_apply2_et_signs_hide)
    EditText mEtSign;

    @BindView(R.id.activity_adp_apply2_rl_signs)
    RelativeLayout mRlSign;
    @BindView(R.id.bt_next)
    Button btNext;

    /**
     * The sign-description dialog parts are built together on the first showDialog call and then
     * reused, so builder doubles as the "already built" flag.
     */
    Button btnGotIt;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    /**
     * Column count of MyGridView, never below 3; it is also passed to the photo picker as its grid
     * column count.
     */
    private int cols;
    /**
     * Pixel side of each square grid cell; it must be set before the first GridAdapter is built,
     * because that adapter's layout-param fields read it when constructed.
     */
    private int columnWidth;

    /**
     * Created by the first loadAdpater call and only notified after that, so the grid keeps one
     * adapter.
     */
    private GridAdapter gridAdapter;
    /**
     * Spinner entries in a fixed order: a prompt at index 0, one name per dictionary item, then
     * "Other" as the last index.
     */
    private List<String> mList;
    /**
     * The same list object is held by GridAdapter, so loadAdpater clears and refills it instead of
     * replacing it; a new list here would leave the grid showing stale paths.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Last path list returned under code 1004, whether from a pick or from a preview that deleted
     * images.
     */
    private List<String> paths = new ArrayList<String>();

    /**
     * Raw spinner index, including 0 for the prompt; -1 until the first onItemSelected callback.
     */
    public int mSignPosition=-1;

    @Override
    protected void initNavigator() {

    }

    /**
     * These getters expose bound views and the path lists so code outside this fragment can read
     * or change them.
     */
    public AppCompatSpinner getmSpinner() {
        return mSpinner;
    }

    public LinearLayout getmLlMoreInformationContainer() {
        return mLlMoreInformationContainer;
    }

    public EditText getEtWareHousesCounts() {
        return mEtWareHousesCounts;
    }

    public EditText getmEtWareHousesArea() {
        return mEtWareHousesArea;
    }

    public TextView getTvEtablishedTime() {
        return tvEtablishedTime;
    }

    public EditText getmEtRetailPercent() {
        return mEtRetailPercent;
    }

    public CheckBox getmChk() {
        return mChk;
    }

    public EditText getmEtSign() {
        return mEtSign;
    }

    public EditText getmEtEmployees() {
        return mEtEmployees;
    }

    public EditText getmEtShops() {
        return mEtShops;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<String> getmList() {
        return mList;
    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads values from it.
     */
    public static ADPApplyForm2BusinessCapacityFragment newInstance() {
        Bundle args = new Bundle();
        ADPApplyForm2BusinessCapacityFragment fragment = new ADPApplyForm2BusinessCapacityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLoggerTag() {
        return ADPApplyForm2BusinessCapacityFragment.class.getSimpleName();
    }

    @Override
    public void initRxBus(Context context) {
        // Only MessageIndustrySelectedResult events are acted on; any other bus event is ignored,
        // and the subscription is kept in mSubscriptions from BaseFragment.
        RxBus rxBus = FrameApplication.getInstance().getAppRxBus();
        mSubscriptions.add(rxBus.toObserverable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object event) {
                if (MessageIndustrySelectedResult.isCurrentType(event)) {
                    messageIndustrySelectedResult = (MessageIndustrySelectedResult) event;
                    onUpdateIndustrySelected(messageIndustrySelectedResult);
                }
            }
        }));
    }

    @Override
    protected void initToolbar(View toolbarContainer, Bundle savedInstanceState, ActionBar actionBar, final Toolbar toolbar) {
        toolbar.setTitle(UIUtils.getString(R.string.adp_title_text));
        toolbar.setTitleTextColor(Color.BLACK);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTitleBack();
            }
        });
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Toolbar setup runs again here with a null saved state, so the title, colour and back
        // icon are reapplied whenever the menu is created.
        super.onCreateOptionsMenu(menu, inflater);
        initToolbar(getView(), null, getActionBar(), getToolbar());
    }

    /**
     * Runs in this order: toast, clear the cached save file, broadcast a credit-status refresh
     * (opt 1) and a supplier/distributor option (0), then finish the activity. The cache clear
     * runs on the download pool, so finishing does not wait for it.
     */
    public void onADPApplyPostSuccess(BaseResultBean applyPostResultBean) {
        ToastUtils.show(UIUtils.getString(R.string.adp_apply_success));

        ThreadManager.getDownloadPool().execute(new Runnable() {
            @Override
            public void run() {
                ConfigCache.clearCacheSaveFile();
                mLog.d("clear cache save file.");
            }
        });

        //发送Credit Status 刷新通知
        MessageCreditStatusOptionResult messageCreditStatusOptionResult = new MessageCreditStatusOptionResult();
        messageCreditStatusOptionResult.opt = 1;
        FrameApplication.getInstance().getAppRxBus().send(messageCreditStatusOptionResult);

        //推送消息
        MessageSupplierDistributorOption messageSupplierDistributorOption = new MessageSupplierDistributorOption();
        messageSupplierDistributorOption.option = 0;
        FrameApplication.getInstance().getAppRxBus().send(messageSupplierDistributorOption);
        getActivity().finish();
    }

    public void onADPApplyPostFailed(Exception error) {
        // The exception's own message is shown as the toast text.
        ToastUtils.show(error.getMessage());
    }

    @Override
    protected void initView(View mainContentContainer, Bundle savedInstanceState) {
        // The industry list is restored from the saved Bundle before views are bound; on a first
        // start it stays null until a selection arrives.
        if (savedInstanceState != null) {
            selectedIndustryList = savedInstanceState.getParcelableArrayList("parcel_key_selected_industry_list");
        }
        ButterKnife.bind(this,mainContentContainer);
        // All three photo adapters are created with 4; only the warehouse and purchase-record
        // grids get a 4-column GridLayoutManager and an adapter here.
        shopPhotosAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);
        warehouseAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);

        rvWarehouse.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvWarehouse.setAdapter(warehouseAdapter);

        purchaseRecordAdapter = SelectePhotosRecyclerviewAdapter.newInstance(4);

        rvPurchasRecords.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvPurchasRecords.setAdapter(purchaseRecordAdapter);


        // Both dialogs report to this fragment, which implements OnOptionListener and
        // OnDateOptionListener.
        mainProductDialog = new MainProductDialog(getActivity());
        mainProductDialog.setOnOptionListener(this);
        dateSelectDialog =DateSelectDialog.newInstance(getContext());
        dateSelectDialog.setOptionListener(this);
    }

    @Override
    public MessageToADPApplyInfo getMessageApplyInfo() {
        // The host must be ADPMainActivity or the cast throws; the apply-info message it returns
        // tells initData whether this is a re-application.
        return ((ADPMainActivity) getActivity()).getMessageToADPApplyInfo();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sign fields start hidden, and the extra-information container is INVISIBLE, so it keeps
        // its space until the header toggles it in onClick.
        mEtSign.setVisibility(View.GONE);
        mRlSign.setVisibility(View.GONE);
        mLlMoreInformationContainer.setVisibility(View.INVISIBLE);

        if (getMessageApplyInfo().isReApply) {
            //初始化申请数据
            mPresenter.initReApplyInfo();
        }

        // 1. 初始化
        PhotoPicker.init(new GlideImageLoader(), null);

        // 最少3列，N行
        cols = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
        cols = cols < 3 ? 3 : cols;
        mMgv.setNumColumns(cols);

// 计算间距
        int columnSpace = getResources().getDimensionPixelOffset(R.dimen.cust_margin_3dp);
        // The gaps between columns are removed before dividing; for example, with a 1080 px width,
        // 3 columns and a 9 px gap, (1080 − 9·2) / 3 = 354 px per cell.
        columnWidth = (getResources().getDisplayMetrics().widthPixels - columnSpace * (cols - 1)) / cols;

        // Called after columnWidth is set; loadAdpater(null) builds the adapter with only the "+"
        // cell.
        clickBtn();
        loadAdpater(null);


        //初始化spinner 数据
        mList = new ArrayList<String>();
        mList.add("Please select a size");
        // Dictionary names come from the host activity's apply-info result, and the data inside
        // that result must be present for the loop.
        List<DictionaryItemBean> dictionaryItems = ((ADPMainActivity) getActivity()).getMessageToADPApplyInfo().adpToApplyInfoResultBean.getData().getDictionaryItems();
        for (DictionaryItemBean item : dictionaryItems) {
            mList.add(item.getItemName());
        }
        mList.add("Other");
        mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_signs_select, mList);
        mArrayAdapter.setDropDownViewResource(R.layout.spinner_signs_drop);
        mSpinner.setAdapter(mArrayAdapter);

        // On re-application the stored size is matched by exact text through indexOf; an empty
        // size or one not in mList leaves the spinner on its default first entry.
        if (getMessageApplyInfo().isReApply) {
            String applySize = getMessageApplyInfo().adpReApplyInfoResultBean.getData().getApplySize();
            if (!TextUtils.isEmpty(applySize)) {
                int index = mList.indexOf(applySize);
                if (index != -1) {
                   mSpinner.setSelection(index);
                }
            }
        }

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                // The index is stored before the visibility change runs; onNext checks mEtSign's
                // visibility, not this value.
                mSignPosition=position;

                LoggerUtils.d("wjx", getClass().getSimpleName() + "--mSpinner--onItemSelected--position--" + position + "--" + mList.get(position));

                ((ADPMainActivity) getActivity()).getHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        // Only the last entry, "Other", shows the free-text size field; for
                        // example, with 3 dictionary items mList has 5 entries and only position 4
                        // shows it.
                        if (position == mList.size() - 1) {
                            mEtSign.setVisibility(View.VISIBLE);
                        } else {
                            mEtSign.setVisibility(View.GONE);
                        }


                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                LoggerUtils.d("wjx", getClass().getSimpleName() + "--mSpinner--onNothingSelected");
            }

        });


        // Checking the box shows the sign details row, and unchecking hides it with GONE, so it
        // takes no space.
        mChk
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {

                        if (isChecked) {

                            mLlSignsHide.setVisibility(View.VISIBLE);

                        } else {

                            mLlSignsHide.setVisibility(View.GONE);

                        }

                    }
                });

    }

    @Override
    public void initPresenter(ADPApplyForm2BusinessPresenter presenter) {
        // The presenter passed in is ignored; a new one is built with the activity and this view,
        // and the percent inputs are set up right away.
        mPresenter = new ADPApplyForm2BusinessPresenter(getActivity(), this);
        mPresenter.initBusinessTypePercentInput();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Registers the presenter's selection events for all three photo categories after the
        // presenter exists.
        mPresenter.initSelectShopPhotoEvent();
        mPresenter.initSelectWarehousePhotoEvent();
        mPresenter.initSelectPurchaseRecordPhotoEvent();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in initView, or the industry list is lost on recreation.
        outState.putParcelableArrayList("parcel_key_selected_industry_list", selectedIndustryList);
    }

    @Override
    public void onTitleBack() {
        //返回form1显示
        ((ADPMainActivity) getActivity()).toNotApplyForm1Fragment();
    }

    @Override
    public void onNext() {
        // The presenter's checks run first. The size text is then required only while the "Other"
        // field is visible, and whitespace-only input counts as empty because of trim.
        if (!mPresenter.chechInputValid())
            return;

        if (mEtSign.getVisibility() == View.VISIBLE && StringUtils.isEmpty(mEtSign.getText().toString().trim())) {
            ToastUtils.show("Please enter size of shop.");
            return;
        }

        //创建请求bean数据
        mPresenter.buildPostDataAboutBusinessCapacity();
    }

    @OnClick({R.id.activity_adp_apply2_rl_signs, R.id.bt_next, R.id.tv_etablished_time, R.id.activity_adp_apply2_rl_moreinformations})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_adp_apply2_rl_signs:
                showDialog();
                break;

            case R.id.bt_next:

                onNext();

                break;
            case R.id.tv_etablished_time:
                selectEstablishedTime();
                break;
            case R.id.activity_adp_apply2_rl_moreinformations:
                // The header's selected state tracks whether the container is open; the first tap
                // after initData moves it from INVISIBLE and unselected to VISIBLE and selected.
                if (mRlMoreInformation.isSelected()) {
                    mRlMoreInformation.setSelected(false);
                    mLlMoreInformationContainer.setVisibility(View.GONE);
                } else {
                    mRlMoreInformation.setSelected(true);
                    mLlMoreInformationContainer.setVisibility(View.VISIBLE);
                }


                break;
        }
    }

    private void showDialog() {

        // The dialog is not cancelable, so the "Got it" button is its only dismiss path inside the
        // dialog.
        if (builder == null) {
            builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View mView = inflater.inflate(R.layout.dialog_adp_sign_description, null);
            btnGotIt = (Button) mView.findViewById(R.id.dialog_sign_btn_got);
            btnGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            builder.setView(mView);
            builder.setCancelable(false);
            dialog = builder.create();
        }

        // The window settings are applied on every show: pinned to the top, full width, height
        // fitting the content, with the popWindow animation.
        Window w = dialog.getWindow();

        w.setGravity(Gravity.TOP);//top是首部
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        w.setWindowAnimations(R.style.popWindow_anim_style_3);//设置动画

        dialog.show();
    }

    private void dismissDialog() {
        // Safe to call before the dialog has ever been built, because of the null check.
        if (dialog != null) {
            dialog.dismiss();
        }

    }
    public void selectEstablishedTime() {
        // The picker opens on the current date each time, not on a previously chosen one.
        Calendar instance = Calendar.getInstance();
        dateSelectDialog.initDate(instance);
        dateSelectDialog.show();
    }


    @Override
    public void toSelectIndustry() {
        // The chosen industries come back on the RxBus as MessageIndustrySelectedResult, not
        // through onActivityResult; CommonConstants.MAX_SELECTED caps how many can be picked.
        startActivity(IndustryActivity.newStartIntent(getActivity(), CommonConstants.MAX_SELECTED, selectedIndustryList));
    }

    @Override
    public void onUpdateIndustrySelected(MessageIndustrySelectedResult messageIndustrySelectedResult) {
        mLog.d("onUpdateIndustrySelected : " + messageIndustrySelectedResult.toString());
        // The message's list must be an ArrayList for this cast, and it must be non-null for the
        // loop below.
        selectedIndustryList = (ArrayList<IndustryCategoryBean>) messageIndustrySelectedResult.selectedIndustryList;

        mLog.d("selectedIndustryList : " + selectedIndustryList);


        String industry = "";
        // Each item contributes its text, or its English category name when the text is empty; for
        // example A and B give "A,B," before the trailing comma is cut to "A,B".
        for (IndustryCategoryBean item : selectedIndustryList) {
            if (!TextUtils.isEmpty(item.getText())) {
                industry += item.getText() + ",";
            } else {
                industry += item.getCategoryNameEn() + ",";
            }
        }
        if (!TextUtils.isEmpty(industry))
            industry = industry.substring(0, industry.length() - 1);
        int selectedSize = 0;
        selectedSize = selectedIndustryList != null ? selectedIndustryList.size() : 0;
        mLog.d("industry : " + industry);
    }


    @Override
    public void onProductDone(List<String> productList) {
        mLog.d("product list : " + productList.toString());
        // Empty entries are skipped; for example ["rice", "", "tea"] joins to "rice,tea," and then
        // "rice,tea".
        String product = "";
        for (String item : productList) {
            if (!TextUtils.isEmpty(item)) {
                product += item + ",";
            }
        }
        if (!TextUtils.isEmpty(product))
            product = product.substring(0, product.length() - 1);
    }

    @Override
    public void onProductCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that carry other codes, are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Codes 1001–1003 come from the valuesfeng Picker, so PicturePickerUtils reads the
            // result; the code is passed on so the presenter can send it back to the right
            // adapter.
            ArrayList<String> result = (ArrayList) PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            mPresenter.handleSelectedPicture(result, requestCode);

        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = (ArrayList) PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            mPresenter.handleSelectedPicture(result, requestCode);
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = (ArrayList) PicturePickerUtils.obtainResult(getActivity().getContentResolver(), data);
            mPresenter.handleSelectedPicture(result, requestCode);
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            // Code 1004 comes from PhotoPicker, which returns paths under "select_result".
            ArrayList<String> mResults = data.getStringArrayListExtra("select_result");
            //刷新自己的数据
            mPresenter.handleSelectedPicture(mResults, 1004);

        } else if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            //跳转到预览过后删除图片 更新上次传入的数据
            ArrayList<String> mResults = data.getStringArrayListExtra("photo_picker_paths");
            //刷新自己的数据
            mPresenter.handleSelectedPicture(mResults, 1004);
        }
    }


    @Override
    public void onHandleSelectedPictureSuccess(ArrayList<String> mResults, int currentSelectedPhotoIndex) {
        //刷新自己的数据
        if (currentSelectedPhotoIndex == 1001) {
            shopPhotosAdapter.updateSelectedImageList(mResults);
        } else if (currentSelectedPhotoIndex == 1002) {
            warehouseAdapter.updateSelectedImageList(mResults);
        } else if (currentSelectedPhotoIndex == 1003) {
            purchaseRecordAdapter.updateSelectedImageList(mResults);
        } else if (currentSelectedPhotoIndex == 1004) {
            //选择器回传来的数据
            paths = mResults;
            loadAdpater(mResults);
        }
    }

    @Override
    public void onHandleSelectedPictureFailed() {
        // Shown when the presenter reports that the picked images could not be handled.
        ToastUtils.show(R.string.select_picture_failed);
    }

    @Override
    public void onStorageNotEnough(ConfigCache.StorageNotEnoughException e) {
        // Shown when ConfigCache reports too little storage, using the exception's message.
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onToSelectPhotoShop(int position, ImageSelectedBean bean) {
        if (PermissionUtils.checkPermissionForCamera()) {
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1001);
        } else {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    ToastUtils.show(R.string.grant_camera_access);
                    Picker.from(ADPApplyForm2BusinessCapacityFragment.this)
                            .count(shopPhotosAdapter.getUnSelectedPhotoCount())
                            .enableCamera(true)
                            .setEngine(new PicassoEngine())
                            .forResult(1001);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // The interface's default onDenied runs first, before this fragment's own
                    // handling.
                    OnPermissionCallback.super.onDenied(permissions, never);
                    if (never) {
                        ToastUtils.show(R.string.permission_grant_reason);
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    } else {
                        ToastUtils.show(R.string.deny_camera_access);
                    }
                }
            });
        }
    }

    @Override
    public void onToDeletePhotoShop(int position, ImageSelectedBean bean) {
        if (bean.isCacheFromServer()) {
            //如果缓存来自云端，添加到待删列表
            ADPApplyPostDataBean postDataBean = getAdpApplyPostDataBean();
            switch (bean.getPhotoType()) {
                case 0:
                    postDataBean.getShopPhotosDeleted().add(bean.getImageFromServerRelative());
                    break;
                case 1:
                    postDataBean.getWarehousePhotosDeleted().add(bean.getImageFromServerRelative());
                    break;
                case 2:
                    postDataBean.getPurchaseRecordsDeleted().add(bean.getImageFromServerRelative());
                    break;
            }
            //然后重置为本地图片
            bean.setCacheFromServer(false);
            bean.setDeleteCacheFromServer(true);
        }
    }

    @Override
    public void onSelectedPhotoClickedShop(int position, ImageSelectedBean bean, ImageView selectedImageView) {

    }

    @Override
    public void onToSelectPhotoWarehouse(int position, ImageSelectedBean bean) {
        if (PermissionUtils.checkPermissionForCamera()) {
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1002);
        } else {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    ToastUtils.show(R.string.grant_camera_access);
                    Picker.from(ADPApplyForm2BusinessCapacityFragment.this)
                            .count(warehouseAdapter.getUnSelectedPhotoCount())
                            .enableCamera(true)
                            .setEngine(new PicassoEngine())
                            .forResult(1002);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    OnPermissionCallback.super.onDenied(permissions, never);
                    if (never) {
                        ToastUtils.show(R.string.permission_grant_reason);
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    } else {
                        ToastUtils.show(R.string.deny_camera_access);
                    }
                }
            });
        }
    }

    @Override
    public void onToDeletePhotoWarehouse(int position, ImageSelectedBean bean) {
        if (bean.isCacheFromServer()) {
            //如果缓存来自云端，添加到待删列表
            ADPApplyPostDataBean postDataBean = getAdpApplyPostDataBean();
            switch (bean.getPhotoType()) {
                case 0:
                    postDataBean.getShopPhotosDeleted().add(bean.getImageFromServerRelative());
                    break;
                case 1:
                    postDataBean.getWarehousePhotosDeleted().add(bean.getImageFromServerRelative());
                    break;
                case 2:
                    postDataBean.getPurchaseRecordsDeleted().add(bean.getImageFromServerRelative());
                    break;
            }
            //然后重置为本地图片
            bean.setCacheFromServer(false);
            bean.setDeleteCacheFromServer(true);
        }
    }

    @Override
    public void onSelectedPhotoClickedWarehouse(int position, ImageSelectedBean bean, ImageView selectedImageView) {

    }

    @Override
    public void onToSelectPhotoPurchaseRecord(int position, ImageSelectedBean bean) {
        if (PermissionUtils.checkPermissionForCamera()) {
            Picker.from(this)
                    .count(1)
                    .enableCamera(true)
                    .setEngine(new PicassoEngine())
                    .forResult(1003);
        } else {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    ToastUtils.show(R.string.grant_camera_access);
                    Picker.from(ADPApplyForm2BusinessCapacityFragment.this)
                            .count(purchaseRecordAdapter.getUnSelectedPhotoCount())
                            .enableCamera(true)
                            .setEngine(new PicassoEngine())
                            .forResult(1003);
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    OnPermissionCallback.super.onDenied(permissions, never);
                    if (never) {
                        ToastUtils.show(R.string.permission_grant_reason);
                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                    } else {
                        ToastUtils.show(R.string.deny_camera_access);
                    }
                }
            });
        }
    }

    @Override
    public void onToDeletePhotoPurchaseRecord(int position, ImageSelectedBean bean) {
        if (bean.isCacheFromServer()) {
            //如果缓存来自云端，添加到待删列表
            ADPApplyPostDataBean postDataBean = getAdpApplyPostDataBean();
            switch (bean.getPhotoType()) {
                case 0:
                    postDataBean.getShopPhotosDeleted().add(bean.getImageFromServerRelative());
                    break;
                case 1:
                    postDataBean.getWarehousePhotosDeleted().add(bean.getImageFromServerRelative());
                    break;
                case 2:
                    postDataBean.getPurchaseRecordsDeleted().add(bean.getImageFromServerRelative());
                    break;
            }
            //然后重置为本地图片
            bean.setCacheFromServer(false);
            bean.setDeleteCacheFromServer(true);
        }
    }

    @Override
    public void onSelectedPhotoClickedPurchaseRecord(int position, ImageSelectedBean bean, ImageView selectedImageView) {

    }

    @Override
    @Deprecated
    public void onToSelectPhoto(int position, ImageSelectedBean imageBean) {
    }

    @Override
    @Deprecated
    public void onSelectedPhotoClicked(int position, ImageSelectedBean imageBean, ImageView selectedImageView) {

    }

    @Override
    @Deprecated
    public void onToDeletePhoto(int position, ImageSelectedBean imageBean) {

    }

    @Override
    public ADPApplyPostDataBean getAdpApplyPostDataBean() {
        // The post-data bean belongs to the host activity, so the deleted-photo lists filled here
        // live on that shared object.
        return ((ADPMainActivity) getActivity()).getAdpApplyPostDataBean();
    }

    @Override
    public void requestCameraSuccess() {
        // Shows the camera-granted message through UIUtils string lookup.
        ToastUtils.show(UIUtils.getString(R.string.grant_camera_access));
    }

    @Override
    public void requestCameraFailed() {
        // Shows the camera-denied message through UIUtils string lookup.
        ToastUtils.show(UIUtils.getString(R.string.deny_camera_access));
    }

    @Override
    public List<IndustryCategoryBean> getSelectedIndustryList() {
        return selectedIndustryList;
    }

    @Override
    public void setSelectedIndustryList(ArrayList<IndustryCategoryBean> selectedIndustryList) {
        // Replaces the reference; later saves and IndustryActivity launches use the new list.
        this.selectedIndustryList = selectedIndustryList;
    }

    @Override
    public TextView getTvIndustry() {
        // This layout binds no industry text view, so callers get null.
        return null;
    }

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
    public TextView getTvMainProducts() {
        return null;
    }

    @Override
    public RecyclerView getRvPurchasRecords() {
        return rvPurchasRecords;
    }

    @Override
    public RecyclerView getRvWarehouse() {
        return rvWarehouse;
    }

    @Override
    public RecyclerView getRvShopPhotos() {
        return null;
    }

    @Override
    public EditText getEtWholesalePercent() {
        return mEtWholesalePercent;
    }

    @Override
    public EditText getEtTetailPercent() {
        return mEtRetailPercent;
    }

    @Override
    public EditText getEtNumberEmployees() {
        return mEtEmployees;
    }

    @Override
    public EditText getEtNumberShops() {
        return mEtShops;
    }

    @Override
    public EditText getEtAnnualTurnoverKsh() {
        return mEtAnnualTurnoverKsh;
    }

    @Override
    public EditText getEtRemark() {
        return null;
    }

    @Override
    public EditText getEtAvailableFundsKsh() {
        return mEtAvailableFundsKsh;
    }

    @Override
    public EditText getEtNumberWarehouses() {
        return  mEtWareHousesCounts;
    }

    @Override
    public EditText getEtNumberWarehousesTotalArea() {
        return  mEtWareHousesArea;
    }

    @Override
    public EditText getEtPurchasingCapacityKshPerYear(){
        return mEtPurchasingCapacityKshPerYear;
    }

    @Override
    public int getMainContentLayoutId() {
        // Main content layout that the base class inflates; the ids bound above must exist in it.
        return R.layout.fragment_adp_apply_form_2_business_capacity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the root view returned by the base class; initView binds the main content
        // container to the same fields again.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onCancelOption() {

    }

    @Override
    public void onSelectedOption(int y , int m , int d , String dateStr) {
        //判断有没有超过当前时间
        Date selectDate = DateUtils.getDate(y+"-"+m+"-"+d+" "+"00:00:00");
        Date nowDate = DateUtils.getNowDate();
        LoggerUtils.d("wjx", getClass().getSimpleName() + "--" + y+"-"+m+"-"+d+" "+"00:00:00");
        LoggerUtils.d("wjx", getClass().getSimpleName() + "--onSelectedOption--" + nowDate.toString());
        if (selectDate.after(nowDate)){
            //不允许超过当前日期
            ToastUtils.show(UIUtils.getString(R.string.select_data_warning));
            return;
        }
        // The dialog's own formatted string is shown, not the string built for the comparison.
        tvEtablishedTime.setText(dateStr);
    }

    // 设置 GridView 的点击事件
    private void clickBtn() {
        // Position imagePaths.size() is the trailing "+" cell; for example, with 2 photos a tap at
        // 2 opens a multi-pick capped at 5 with the current paths preselected (code 1004), while a
        // tap at 0 or 1 opens the preview.
        mMgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                if (position == imagePaths.size()) {

                    PhotoPicker.load().gridColumns(cols)
                            .showCamera(true)
                            .multi()
                            .maxPickSize(5)
                            .selectedPaths(imagePaths)
                            .startForResult(ADPApplyForm2BusinessCapacityFragment.this, 0, 0, 1004);

                } else {

                    // The preview opens at the image in the tapped cell. Its
                    // result arrives under 1005.
                    PhotoPicker.preview().paths(imagePaths)
                            .currentItem(position)
                            .startForResult(ADPApplyForm2BusinessCapacityFragment.this, 0, 0, 1005);
                }
            }
        });
    }

    public void loadAdpater(List<String> paths) {
        // Guards against a null list before clearing; imagePaths starts non-null when declared.
        if (imagePaths == null) {
            imagePaths = new ArrayList<String>();
        }
        // Clearing first makes the grid mirror the given list exactly; null leaves only the "+"
        // cell.
        imagePaths.clear();
        if (paths != null) {
            imagePaths.addAll(paths);

            try {
                // The JSON array is built only to log the paths; a failure is printed and the grid
                // update still runs.
                JSONArray array = new JSONArray(imagePaths);
                LoggerUtils.d("--", array.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The first call binds the adapter to imagePaths; later calls only notify, because the
        // adapter already holds that same list.
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(imagePaths);
            mMgv.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 最后一个位置上是 "+"，做特殊处理
     */
    private class GridAdapter extends BaseAdapter {

        /**
         * Photo cells get a square image sized columnWidth; the "+" icon wraps its content.
         */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, columnWidth);
        LinearLayout.LayoutParams paramsWrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        /**
         * The list-level params keep each cell's root container a columnWidth square inside the
         * grid.
         */
        AbsListView.LayoutParams paramsList = new AbsListView.LayoutParams(columnWidth, columnWidth);

        /**
         * getItem returns this sentinel for the trailing cell, and getView compares against it to
         * draw the add icon.
         */
        public String SPECIAL = "special";// 特殊位置

        /**
         * Holds the fragment's imagePaths object itself, so refills made by loadAdpater show up
         * after notifyDataSetChanged.
         */
        private ArrayList<String> listUrls;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
        }

        @Override
        public int getCount() {

            return listUrls.size() + 1;// +1 : 添加 "＋"
        }

        @Override
        public String getItem(int position) {

            // Position listUrls.size() is the extra "+" cell; every lower position maps straight
            // to a path.
            if (position == listUrls.size()) {

                return SPECIAL;

            } else {

                return listUrls.get(position);
            }
        }

        @Override
        public long getItemId(int position) {

            // The position doubles as the id; items have no other stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView;
            LinearLayout ll;

            if (convertView == null) {

                convertView = getActivity().getLayoutInflater().inflate(R.layout.social_item_first, null, false);

                imageView = convertView.findViewById(R.id.imageView);
                ll = convertView.findViewById(R.id.ll_select_pic);
                ll.setLayoutParams(paramsList);

                convertView.setTag(ll);

            } else {

                ll = (LinearLayout) convertView.getTag();
                imageView = ll.findViewById(R.id.imageView);
            }

            if (getItem(position).equals(SPECIAL)) {
                // "+"号处理
                imageView.setImageResource(R.drawable.icon_default_ken);
                // Layout params and background are reset on every bind, because a recycled view
                // may switch between a photo cell and the "+" cell.
                imageView.setLayoutParams(paramsWrap);

                ll.setBackgroundResource(R.drawable.dotted_line);
                ll.setLayoutParams(paramsList);
            } else {
                imageView.setLayoutParams(params);
                // Clears the dotted border that a recycled "+" cell may still carry.
                ll.setBackgroundResource(0);
                // Each path is loaded as a local file, center-cropped, with the default icon as
                // placeholder and as the error image.
                Glide.with(ADPApplyForm2BusinessCapacityFragment.this.getActivity())
                        .load(new File(getItem(position)))
                        .placeholder(R.drawable.icon_default_ken)
                        .error(R.drawable.icon_default_ken)
                        .centerCrop()
                        .into(imageView);
            }

            return convertView;
        }

    }

}
