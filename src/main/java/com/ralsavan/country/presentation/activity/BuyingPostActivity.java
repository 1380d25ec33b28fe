/*
 * Builds the screen for posting a new buying request or editing an existing one, with a form of
 * product, price, unit, term and deadline fields plus a grid of picked photos. onCreate sets up
 * the photo grid and view references, then initData either parses a buy-demand detail passed as
 * JSON (edit mode) and fills the form from it, or asks the presenter to fetch the detail for an
 * id. Popups and unit dialogs write the user's choices into the text views, and getQuotePostData
 * later reads every field back into two beans, stopping at the first invalid one. done() submits
 * both beans and the selected photo paths through SocialCommitUseCase under a loading dialog, then
 * opens the result page and closes this screen.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.dagger.photopicker.PhotoPicker;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.RelatedProductBeen;
import com.ralsavan.country.data.bean.model.BuyDemandDetailDataBean;
import com.ralsavan.country.data.bean.model.BuyDemandDetailResultBean;
import com.ralsavan.country.data.bean.model.BuyDemandQuoteBuyerDataBean;
import com.ralsavan.country.data.bean.model.BuyingDemandPostBean;
import com.ralsavan.country.data.bean.model.UserInfoBean;
import com.ralsavan.country.domain.usecase.SocialCommitUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.view.DateSelectDialog;
import com.ralsavan.country.framework.ui.view.ListPopupWindow;
import com.ralsavan.country.framework.ui.view.MyGridView;
import com.ralsavan.country.framework.ui.view.UnitSelectionDialog;
import com.ralsavan.country.framework.ui.view.loadingdialog.LoadingDialog;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.FastJsonUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.framework.util.UIUtils;
import com.ralsavan.country.presentation.adapter.SocialGoodRecyclerAdapter;
import com.ralsavan.country.presentation.view.GlideImageLoader;
import com.ralsavan.country.presenter.BuyDemandQuoteInfoHolderViewPresenter;
import com.bumptech.glide.Glide;
import com.right.oa.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BuyingPostActivity extends BaseActivity implements SocialGoodRecyclerAdapter.OnItemClickListener, View.OnClickListener, View.OnTouchListener, DateSelectDialog.OnDateOptionListener, UnitSelectionDialog.OnOptionSelectedListener {

    /**
     * Extra key for the JSON text of a buy-demand detail; initData parses it only when the edit
     * flag is set.
     */
    public static final String FLAG_GET_BUYLEAD_JSON_DATA = "get_buylead_json_data";
    /**
     * Extra key for the boolean edit flag, written by newStartIntent and read back in initData.
     */
    public static final String MODE_EDIT = "editMode";
    /**
     * Filled by findViewById in initEvent; several of these point at the same ids as the
     * ButterKnife fields below, and the form logic reads and writes these references.
     */
    private EditText et_productName;
    private EditText et_productDetail;
    private EditText et_unitPrice;
    private EditText et_minOrder;
    private EditText et_taxRate;
    private EditText et_quoteDeadline;
    private DateSelectDialog dateSelectDialog;
    @BindView(R.id.fl_holder_view_container_info)
    LinearLayout flHolderViewContainerInfo;
    @BindView(R.id.fl_holder_view_container_photo)
    LinearLayout flHolderViewContainerPhoto;
    @BindView(R.id.et_quote_post_min_order)
    EditText etQuotePostMinOrder;
    private TextView tv_buyerName;
    private TextView tv_productName;
    private TextView tv_shipTerms;
    private TextView tv_currentUnit;
    private TextView tv_quantityUnit;
    private TextView tv_minOrderQuantityUnit;
    private TextView tv_paymentTerms;
    /**
     * One of the two beans getQuotePostData fills; the popup item handlers in initPopupWindow also
     * write their choice straight into it.
     */
    private BuyDemandQuoteBuyerDataBean quotePostBean;
    private ListPopupWindow pw_termsTypes;
    private ListPopupWindow pw_currencyUnits;
    private ListPopupWindow pw_paymentTypes;
    private UnitSelectionDialog currentUnitDialog;
    private UnitSelectionDialog orderUnitDialog;
    /**
     * Unit list handed in by initPopupWindow and given to both unit selection dialogs when they
     * are first created.
     */
    private List<String> minOrderUnits;

    BuyDemandQuoteInfoHolderViewPresenter presenter;
    private Bundle extras;
    private String resultJsonData;
    private BuyDemandDetailDataBean buyDemandBean;
    /**
     * The detail being edited, set by initQuoteEditInfo; in edit mode its id becomes both the buy
     * id and the id of the posted quote.
     */
    private BuyDemandDetailDataBean tmpQuoteBuyerPostBean;
    private boolean isEditMode;
    private BuyingDemandPostBean buyingDemandPostBean;

    @BindView(R.id.gridView3)
    MyGridView gridView3;
    /**
     * Backing list shared by reference with GridAdapter; loadAdpater clears and refills it in
     * place so the adapter sees new paths without being rebuilt.
     */
    private ArrayList<String> imagePaths = null;
    private List<Integer> deleteImageIds;
    LinearLayout linearLayout = null;
    private GridAdapter gridAdapter;
    /**
     * Grid column count, set in initView and never below 5; also passed to the photo picker as its
     * column count.
     */
    private int cols;
    /**
     * Square cell size in pixels; GridAdapter reads it into its layout params when constructed, so
     * it must be set before the adapter exists.
     */
    private int columnWidth;
    private SocialCommitUseCase commitUseCase;
    /**
     * Detail id read from the "id" extra in new mode and passed to the presenter.
     */
    private int id;

    @BindView(R.id.tv_demand_quote_buyer_name)
    TextView tvDemandQuoteBuyerName;
    @BindView(R.id.tv_demand_quote_product_name)
    TextView tvDemandQuoteProductName;
    @BindView(R.id.et_demand_quote_product_name)
    EditText etDemandQuoteProductName;
    @BindView(R.id.et_demand_quote_product_detail)
    EditText etDemandQuoteProductDetail;
    @BindView(R.id.tv_demand_quote_ship_term)
    TextView tvDemandQuoteShipTerm;
    @BindView(R.id.et_quote_post_expected_price)
    EditText etQuotePostExpectedPrice;
    @BindView(R.id.tv_quote_post_expected_curreny_unit)
    TextView tvQuotePostExpectedCurrenyUnit;
    @BindView(R.id.tv_quote_post_expected_quantity_unit)
    TextView tvQuotePostExpectedQuantityUnit;
    @BindView(R.id.tv_quote_post_expected_min_order_unit)
    TextView tvQuotePostExpectedMinOrderUnit;
    @BindView(R.id.tv_quote_post_payment_term)
    TextView tvQuotePostPaymentTerm;
    @BindView(R.id.et_quote_post_tax_rate)
    EditText etQuotePostTaxRate;
    @BindView(R.id.et_demand_post_expired_time)
    EditText etDemandPostExpiredTime;
    protected ImageView iv_back;
    protected TextView tv_title;

    public LoadingDialog mLoadingDialog;
    @BindView(R.id.ll_buyer_head)
    LinearLayout ll_buyer_head;
    /**
     * An OK result with this request code takes no action in onActivityResult; any other OK result
     * is read as photo picker output.
     */
    private static final int REQUEST_SELECT_CODE = 11;

    /**
     * @param mContext context of activity
     * @param editMode if true, will start the intent in edit mode
     * @return the intent that starts this activity
     */
    public static Intent newStartIntent(Context mContext, boolean editMode) {
        // Only the edit flag is stored here; initData also reads the JSON extra in edit mode and
        // an int "id" extra otherwise, so callers add those to this intent.
        Intent intent = new Intent(mContext, BuyingPostActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(MODE_EDIT, editMode);
        intent.putExtras(bundle);
        return intent;
    }
    /**
     * Last path list returned by the picker; done refuses to submit while it is null and sends it
     * as the "images" entry.
     */
    private ArrayList<String> paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_demand_quote);
        // The picker is given its image loader before the grid or any picker call can use it.
        PhotoPicker.init(new GlideImageLoader(), null);
        ButterKnife.bind(this);
        quotePostBean = new BuyDemandQuoteBuyerDataBean();
        buyingDemandPostBean = new BuyingDemandPostBean();
        this.extras = getIntent().getExtras();
        // initView must run before loadAdpater, because the GridAdapter created there copies
        // columnWidth into its layout params.
        initView();
        // With null the grid shows only the add tile.
        loadAdpater(null);
        clickBtn();
        // initEvent looks up the EditTexts that initData writes to, so it has to come before
        // initData.
        initEvent();
        initData();
        commitUseCase = new SocialCommitUseCase();
    }

    /**
     * Turns each entry's id into its string form; a null list yields an empty list, and two
     * entries with ids 3 and 7 give ["3", "7"].
     */
    private List<String> getIdCollection(List<RelatedProductBeen.DataListEntity> storyGoodsListReturnTemp) {
        List<String> list = new ArrayList<>();
        if (storyGoodsListReturnTemp == null) return list;

        for (int i = 0; i < storyGoodsListReturnTemp.size(); i++) {
            list.add(storyGoodsListReturnTemp.get(i).getId() + "");
        }

        return list;
    }


    private void clickBtn() {

        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid has one more cell than there are paths, and the last cell is the add
                // tile. Tapping it opens the picker with the current selection, capped at 6
                // images; tapping a photo previews the list from that photo.
                if (position == imagePaths.size()) {
                    // The picker's selection comes back through onActivityResult under the
                    // "select_result" extra, replacing the current paths.
                    PhotoPicker.load()
                            .gridColumns(cols)
                            .showCamera(true)
                            .multi()
                            .maxPickSize(6)
                            .selectedPaths(imagePaths)
                            .start(BuyingPostActivity.this);
                } else {

                    // Preview opens on the tapped photo's index within the same path list.
                    PhotoPicker.preview()
                            .paths(imagePaths)
                            .currentItem(position)
                            .start(BuyingPostActivity.this);

                    //preview
                }
            }

        });

    }

    /**
     * Replaces the grid contents with the given paths; null empties it. With two paths the adapter
     * then reports three cells, the third being the add tile.
     */
    private void loadAdpater(ArrayList<String> paths) {

        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }

        imagePaths.clear();
        if (paths != null) {
            imagePaths.addAll(paths);
            try {
                JSONArray obj = new JSONArray(imagePaths);
                // Logs the selected paths as a JSON array; any exception is caught so logging
                // cannot stop the grid update.
                Log.e("--", obj.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The first call creates and attaches the adapter; later calls only notify it, since it
        // already holds imagePaths.
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(imagePaths);
            gridView3.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CODE) {
        } else if (resultCode == RESULT_OK) {
            // The whole list is replaced, so photos deselected in the picker drop out of both
            // paths and the grid.
            paths = data.getStringArrayListExtra("select_result");
            loadAdpater(paths);
        }
    }
    void initView() {
        mLoadingDialog = new LoadingDialog(this);

        //number of grid columns
        cols = getResources().getDisplayMetrics().widthPixels / getResources()
                .getDisplayMetrics().densityDpi;

        //at least 5 columns
        cols = cols < 5 ? 5 : cols;
        gridView3.setNumColumns(cols);
        //column width
        columnWidth = (getResources().getDisplayMetrics().widthPixels - getResources()
                .getDimensionPixelOffset(R.dimen.space_size) * (cols - 1)) / cols;
    }

    public void initData() {
        // Created before either branch because both branches call into the presenter.
        presenter = new BuyDemandQuoteInfoHolderViewPresenter(this);
        presenter.doInBackground();
        extras = getIntent().getExtras();
        resultJsonData = extras.getString(BuyingPostActivity.FLAG_GET_BUYLEAD_JSON_DATA);
        isEditMode = extras.getBoolean(BuyingPostActivity.MODE_EDIT);

        //edit mode or new
        if (isEditMode) {
            try {
                // Default deadline three months ahead, built as year-month-day without zero
                // padding; MONTH is zero-based, hence the +1, so month index 2 and day 7 print as
                // "...-3-7".
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.MONTH,3);

                et_quoteDeadline.setText(calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH));
                // When parsing succeeds, initQuoteEditInfo later overwrites the default deadline
                // with the stored expiry date, so the default only remains if a step after it
                // fails.
                buyDemandBean = FastJsonUtils.getSingleBean(resultJsonData, BuyDemandDetailResultBean.class).getData();
                initBuyerInfo(buyDemandBean);
                initQuoteEditInfo(buyDemandBean);
            } catch (Exception e) {
                // Any failure here, such as bad JSON or a missing data object, is caught; the form
                // keeps whatever was filled before the failure and buyDemandBean is reset to null.
                e.printStackTrace();
                buyDemandBean = null;
            }
        } else {
            // getInt returns 0 when the extra is absent, and that 0 is what would be sent to the
            // presenter.
            id = extras.getInt("id");
            presenter.getQuoteDetailData(id);
        }
    }

    /**
     * Hides the buyer header when there is no bean or no user name; otherwise shows the buyer and
     * product names in the header text views.
     */
    public void initBuyerInfo(BuyDemandDetailDataBean resultBeen1) {
        if (resultBeen1 == null || StringUtils.isEmpty(resultBeen1.getUserName())) {
            ll_buyer_head.setVisibility(View.GONE);
        } else {
            tv_buyerName.setText(resultBeen1.getUserName());
            tv_productName.setText(resultBeen1.getProductName());
        }
    }

    /**
     * Fills only the editable product name field, which initQuoteEditInfoViews sets again from the
     * same bean.
     */
    public void initBuyInfo(BuyDemandDetailDataBean buyQuoteBuyerDataBean) {
        if (StringUtils.isEmpty(buyQuoteBuyerDataBean.getUserName())) {
            ll_buyer_head.setVisibility(View.GONE);
        } else
            et_productName.setText(buyQuoteBuyerDataBean.getProductName());
    }

    /**
     * Keeps the bean for getQuotePostData, which reads its id in edit mode, then fills the form
     * and asks the presenter for the photo list and photo ids.
     */
    public void initQuoteEditInfo(BuyDemandDetailDataBean quoteDataBean) {
        tmpQuoteBuyerPostBean = quoteDataBean;
        initBuyInfo(quoteDataBean);
        initQuoteEditInfoViews(quoteDataBean);
        //load photos
        presenter.getQuotePhotoList(quoteDataBean);
        //load photo ids
        presenter.getQuotePhotoIds(quoteDataBean);
    }


    /**
     * Validates with the edit mode held in the field.
     */
    public boolean getQuotePostData() {
        if (!getQuotePostData(isEditMode)) return false;
        return true;
    }

    /**
     * Reads the form in screen order and stops at the first empty or unparsable required field
     * with a toast and false; on success both beans are filled. Price and order amounts go to
     * quotePostBean as parsed doubles but to buyingDemandPostBean as the raw text, so "12.5"
     * passes while "12,5" fails the parse.
     */
    public boolean getQuotePostData(boolean isEditMode) {
        String productName = et_productName.getText().toString();
        if (TextUtils.isEmpty(productName)) {
            UIUtils.makeToast("Product Name cannot be empty!");
            return false;
        }
        quotePostBean.setProductName(productName);
        buyingDemandPostBean.setProductName(productName);

        String productDetail = et_productDetail.getText().toString();
        if (TextUtils.isEmpty(productDetail)) {
            UIUtils.makeToast("Product Detail cannot be empty!");
            return false;
        }
        quotePostBean.setProductDetails(productDetail);
        buyingDemandPostBean.setSpecifications(productDetail);

        // Ship terms, currency unit and payment terms are copied from the text views without any
        // check.
        quotePostBean.setShipTermsType(tv_shipTerms.getText().toString());
        buyingDemandPostBean.setExpectedShipTermsType(tv_shipTerms.getText().toString());

        String unitPrice = et_unitPrice.getText().toString();
        if (TextUtils.isEmpty(unitPrice)) {
            UIUtils.makeToast("Unit Price cannot be empty!");
            return false;
        }
        try {
            quotePostBean.setShipTermsPrice(Double.parseDouble(unitPrice));
            buyingDemandPostBean.setExpectedPrice(unitPrice);
        } catch (NumberFormatException e) {
            UIUtils.makeToast("Unit Price format is wrong!");
            return false;
        }

        // The quantity unit goes only to the quote bean; the demand bean's quantity units are
        // taken from the min-order unit further down.
        quotePostBean.setShipTermsCurrencyUnit(tv_currentUnit.getText().toString());
        quotePostBean.setShipTermsQuantityUnit(tv_quantityUnit.getText().toString());
        buyingDemandPostBean.setExpectedCurrencyUnit(tv_currentUnit.getText().toString());
        String minOrder = et_minOrder.getText().toString();
        if (TextUtils.isEmpty(minOrder)) {
            UIUtils.makeToast("Min Order cannot be empty!");
            return false;
        }
        try {
            quotePostBean.setMinOrder(Double.parseDouble(minOrder));
            buyingDemandPostBean.setOrderQuantity(minOrder);
        } catch (NumberFormatException e) {
            UIUtils.makeToast("Min Order format is wrong!");
            return false;
        }
        quotePostBean.setMinOrderUnit(tv_minOrderQuantityUnit.getText().toString());
        buyingDemandPostBean.setOrderQuantityUnit(tv_minOrderQuantityUnit.getText().toString());
        // Both the order and the expected quantity unit of the demand bean come from the same
        // min-order unit text.
        buyingDemandPostBean.setExpectedQuantityUnit(tv_minOrderQuantityUnit.getText().toString());
        quotePostBean.setPaymentTerms(tv_paymentTerms.getText().toString());

        // Tax rate is optional: whatever text is present, empty included, is stored as the deposit
        // rate and nothing stops the post.
        String taxRate = et_taxRate.getText().toString();
        TextUtils.isEmpty(taxRate);
        quotePostBean.setDepositRate(taxRate);

        String expiredTime = et_quoteDeadline.getText().toString();
        if (TextUtils.isEmpty(expiredTime)) {
            UIUtils.makeToast("Expired Time cannot be empty!");
            return false;
        }
        quotePostBean.setExpiredTime(expiredTime);
        buyingDemandPostBean.setExpiredTime(expiredTime);
        // The current user's id and name are stamped on both beans.
        UserInfoBean userInfoBean = CommonConstants.getUserInfoBean();
        quotePostBean.setUserId(userInfoBean.getId());
        quotePostBean.setUserName(userInfoBean.getUserName());
        buyingDemandPostBean.setUserId(userInfoBean.getId());
        buyingDemandPostBean.setUserName(userInfoBean.getUserName());

        if (!isEditMode) {
            // New mode takes the buy id from buyDemandBean, falling back to 1 when that bean is
            // null or its id is 0; edit mode uses the edited detail's id for both buy id and id.
            quotePostBean.setBuyId(buyDemandBean == null || buyDemandBean.getId() == 0 ? 1 : buyDemandBean.getId());
        } else {
            quotePostBean.setBuyId(tmpQuoteBuyerPostBean.getId());
        }
        if (isEditMode) quotePostBean.setId(tmpQuoteBuyerPostBean.getId());

        Log.d("BuyPostActivity", "quote post data : " + quotePostBean.toString());
        return true;
    }

    /**
     * Numeric values are appended to "" to get their string form, so a price of 5.0 shows as
     * "5.0".
     */
    public void initQuoteEditInfoViews(BuyDemandDetailDataBean quoteDataBean) {
        et_productName.setText(quoteDataBean.getProductName());
        et_productDetail.setText(quoteDataBean.getSpecifications());
        tv_shipTerms.setText(quoteDataBean.getShipTermsType());
        et_unitPrice.setText(quoteDataBean.getShipTermsPrice() + "");
        tv_currentUnit.setText(quoteDataBean.getShipTermsCurrencyUnit());
        et_minOrder.setText(quoteDataBean.getOrderQuantity() + "");
        tv_minOrderQuantityUnit.setText(quoteDataBean.getOrderQuantityUnit());
        tv_paymentTerms.setText(quoteDataBean.getPaymentTerms());
        //keep only the date part when a time follows it
        String expiredTime = quoteDataBean.getExpiredTime();
        // Keeps the text before the first space, so a value with a time after the date shows only
        // the date; a value without a space is shown whole.
        int timeStart = expiredTime.indexOf(' ');
        et_quoteDeadline.setText(timeStart < 0 ? expiredTime : expiredTime.substring(0, timeStart));
    }

    /**
     * Order matters: form validation comes first, then the photo check, and only then the upload
     * with a loading dialog.
     */
    private void done() {
        if (!getQuotePostData()) return;
        if (paths == null) {
            ToastUtils.show("Please select a picture.");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("images", paths);

        UseCaseHandler instance = UseCaseHandler.getInstance();

        SocialCommitUseCase.RequestValue value = new SocialCommitUseCase.RequestValue();
        value.option = SocialCommitUseCase.OPTION_POST_BUY_QUOTE;
        value.mapFilePaths = map;


        value.isEdit = isEditMode;
        value.quoteBuyerDataBean = quotePostBean;
        value.buyingDemandPostBean = buyingDemandPostBean;
        value.userId = CommonConstants.getUserInfoBean().getId();

        // Shown before execute and again in onPreExecute; showLoadingDialog dismisses any dialog
        // already showing first, so the second call does not stack a second dialog.
        showLoadingDialog();
        instance.execute(commitUseCase, value, new UseCase.UseCaseCallback<SocialCommitUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onPostExecute() {
                dimissLoadingDialog();
            }

            @Override
            public void onSuccess(SocialCommitUseCase.ResponseValue response) {
                dimissLoadingDialog();
                Bundle bundle;
                // Both branches open the result page; edit mode also passes "isEditMode" and sets
                // RESULT_OK for the caller before this screen finishes.
                if (!isEditMode) {
                    //new
                    bundle = new Bundle();
                    Intent intent = new Intent(BuyingPostActivity.this, DemandDetailQuoteBuyerResultPageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    bundle = new Bundle();
                    bundle.putBoolean("isEditMode", isEditMode);
                    Intent intent = new Intent(BuyingPostActivity.this, DemandDetailQuoteBuyerResultPageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onError(Exception error) {
                // The message depends on the mode, and the screen closes either way, so the
                // entered form data is not kept after a failed post.
                ToastUtils.show(!isEditMode ? "Add buylead quote failed!" : "Edit buylead quote failed!");
                dimissLoadingDialog();
                finish();
            }
        });
    }

    /**
     * A view keeps only its last click listener, and initEvent sets one on the back button after
     * ButterKnife.bind, so back taps reach onClick; both paths finish the screen.
     */
    @OnClick({R.id.iv_title_back, R.id.bt_demand_contact_send})
    public void onClickV(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.bt_demand_contact_send:
                done();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_demand_quote_ship_term:
                if (pw_termsTypes != null) {
                    showPopupwindow(pw_termsTypes, tv_shipTerms, 0, 0);
                }
                break;
            case R.id.tv_quote_post_expected_curreny_unit:
                if (pw_currencyUnits != null)
                    showPopupwindow(pw_currencyUnits, tv_currentUnit, 0, 0);
                break;
            case R.id.tv_quote_post_expected_quantity_unit:
                currentUnitDialog.show();
                break;
            case R.id.tv_quote_post_expected_min_order_unit:
                orderUnitDialog.show();
                break;
            case R.id.tv_quote_post_payment_term:
                showPopupwindow(pw_paymentTypes, tv_paymentTerms, 0, 0);
                break;
        }
    }

    /**
     * Toggles the popup: a second tap on the same anchor closes it instead of showing it again.
     */
    public void showPopupwindow(final PopupWindow popWin, final View anchor, int xoff, int yoff) {
        if (popWin.isShowing()) {
            popWin.dismiss();
        } else {
            popWin.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Calendar calendar = Calendar.getInstance();
                dateSelectDialog.initDate(calendar);
                dateSelectDialog.show();

                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return true;
    }

    @Override
    public void onSelectedOption(int year, int month, int day, String dateString) {
        Log.d("BuyingPostActivity", year + "-" + month + "-" + day);
        et_quoteDeadline.setText(dateString);
    }

    @Override
    public void onCancelOption() {
    }

    @Override
    public void onOk(UnitSelectionDialog unitSelectionDialog, String selected, int selectedPosition) {
        if (unitSelectionDialog == currentUnitDialog)
            tv_quantityUnit.setText(selected);
        else if (unitSelectionDialog == orderUnitDialog)
            tv_minOrderQuantityUnit.setText(selected);
    }

    @Override
    public void onCancel(UnitSelectionDialog unitSelectionDialog) {
    }

    /**
     * Each popup's item handler writes the choice to both quotePostBean and its text view, and
     * getQuotePostData later rereads the text views, so the two agree. The ship term popup is half
     * the screen width; the currency and payment popups are a third.
     */
    public void initPopupWindow(final List<String> orderUnits, final List<String> shipTermsType, final List<String> currencyUnit, final List<String> paymentType) {
        this.minOrderUnits = orderUnits;
        initUnitSelectDialog();
        getLayoutInflater().inflate(R.layout.buy_demand_post_popup, null);
        pw_termsTypes = new ListPopupWindow(tv_shipTerms, R.id.lv_demand_post_unit, getLayoutInflater(), UIUtils.getScreenWidth(this) / 2, WindowManager.LayoutParams.WRAP_CONTENT, shipTermsType) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, View anchor, int position, long id) {
                String s = shipTermsType.get(position);
                quotePostBean.setShipTermsType(s);
                tv_shipTerms.setText(s);
            }
        };
        getLayoutInflater().inflate(R.layout.buy_demand_post_popup, null);
        pw_currencyUnits = new ListPopupWindow(tv_currentUnit, R.id.lv_demand_post_unit, getLayoutInflater(), UIUtils.getScreenWidth(this) / 3, WindowManager.LayoutParams.WRAP_CONTENT, currencyUnit) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, View anchor, int position, long id) {
                String s = currencyUnit.get(position);
                quotePostBean.setShipTermsCurrencyUnit(s);
                tv_currentUnit.setText(s);
            }
        };
        getLayoutInflater().inflate(R.layout.buy_demand_post_popup, null);
        pw_paymentTypes = new ListPopupWindow(tv_paymentTerms, R.id.lv_demand_post_unit, getLayoutInflater(), UIUtils.getScreenWidth(this) / 3, WindowManager.LayoutParams.WRAP_CONTENT, paymentType) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, View anchor, int position, long id) {
                String s = paymentType.get(position);
                quotePostBean.setPaymentTerms(s);
                tv_paymentTerms.setText(s);
            }
        };

    }

    /**
     * Each dialog is built only once, so a later initPopupWindow call updates minOrderUnits but
     * existing dialogs keep the list they were given at creation.
     */
    public void initUnitSelectDialog() {
        if (currentUnitDialog == null) {
            currentUnitDialog = new UnitSelectionDialog(this, getLayoutInflater(), minOrderUnits);
            currentUnitDialog.setOptionSelectedListener(this);
        }
        if (orderUnitDialog == null) {
            orderUnitDialog = new UnitSelectionDialog(this, getLayoutInflater(), minOrderUnits);
            orderUnitDialog.setOptionSelectedListener(this);
        }
    }

    /**
     * Required by SocialGoodRecyclerAdapter.OnItemClickListener; no action is taken here.
     */
    @Override
    public void onItemClick(View view, int positon) {

    }

    public void initEvent() {
        //title
        tv_title = ((TextView) findViewById(R.id.tv_title_name));
        tv_title.setText("Post Buying Request");
        iv_back = ((ImageView) findViewById(R.id.iv_title_back));
        iv_back.setOnClickListener(this);
        //buyerName productName
        tv_buyerName = ((TextView) findViewById(R.id.tv_demand_quote_buyer_name));
        tv_productName = ((TextView) findViewById(R.id.tv_demand_quote_product_name));
        //et_productName detail
        et_productName = ((EditText) findViewById(R.id.et_demand_quote_product_name));
        et_productDetail = ((EditText) findViewById(R.id.et_demand_quote_product_detail));
        //tv_shipterms et_unitPrice tv_currentUnit tv_QuantityUnit
        tv_shipTerms = ((TextView) findViewById(R.id.tv_demand_quote_ship_term));
        tv_shipTerms.setOnClickListener(this);
        et_unitPrice = ((EditText) findViewById(R.id.et_quote_post_expected_price));
        tv_currentUnit = ((TextView) findViewById(R.id.tv_quote_post_expected_curreny_unit));
        tv_currentUnit.setOnClickListener(this);
        tv_quantityUnit = ((TextView) findViewById(R.id.tv_quote_post_expected_quantity_unit));
        tv_quantityUnit.setOnClickListener(this);
        //et_minOrder
        et_minOrder = ((EditText) findViewById(R.id.et_quote_post_min_order));
        tv_minOrderQuantityUnit = ((TextView) findViewById(R.id.tv_quote_post_expected_min_order_unit));
        tv_minOrderQuantityUnit.setOnClickListener(this);
        //tv paymentTerm
        tv_paymentTerms = ((TextView) findViewById(R.id.tv_quote_post_payment_term));
        tv_paymentTerms.setOnClickListener(this);
        //et_taxrate
        et_taxRate = ((EditText) findViewById(R.id.et_quote_post_tax_rate));
        //et_quotedeadline
        et_quoteDeadline = ((EditText) findViewById(R.id.et_demand_post_expired_time));
        // The deadline field is filled only through the date dialog, opened from onTouch.
        et_quoteDeadline.setClickable(true);
        et_quoteDeadline.setOnTouchListener(this);
        dateSelectDialog = DateSelectDialog.newInstance(this);
        dateSelectDialog.setOptionListener(this);

    }

    /**
     * Locks on the application instance and returns early when the dialog's activity is finishing,
     * since showing a dialog for a finishing activity can throw; otherwise it dismisses any
     * showing dialog, then shows it, logging any exception.
     */
    public void showLoadingDialog() {
        synchronized (FrameApplication.getInstance()) {
            if (mLoadingDialog != null) {
                Context mContext = mLoadingDialog.getContext();
                if (mContext instanceof FragmentActivity && ((FragmentActivity) mContext).isFinishing()) {
                    return;
                }
                if (mContext instanceof AppCompatActivity && ((AppCompatActivity) mContext).isFinishing()) {
                    return;
                }
            }

            dimissLoadingDialog();

            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.show();
                } catch (Exception e) {
                    Log.e("SocialPostStory", e.getMessage());
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Dismisses only when showing, so extra calls from onPostExecute and onSuccess do nothing.
     */
    public void dimissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * Reports one more cell than there are paths; the last position returns the SPECIAL marker,
     * which getView draws as the add tile.
     */
    private class GridAdapter extends BaseAdapter {

        public String SPECIAL = "special";
        /**
         * Built when the adapter is constructed, so they keep the columnWidth of that moment.
         */
        LinearLayout.LayoutParams params = new
                LinearLayout.LayoutParams(columnWidth, columnWidth);
        LinearLayout.LayoutParams paramsWrap = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        AbsListView.LayoutParams paramsList = new
                AbsListView.LayoutParams(columnWidth, columnWidth);

        private ArrayList<String> listUrls;
        /**
         * Caches one view per position in place of convertView, so each position reuses its own
         * view across data changes; the view's tag holds its container layout.
         */
        private HashMap<Integer, View> viewMap = new HashMap<>();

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
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ImageView imageView = null;
            LinearLayout linearLayout1;
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view = viewMap.get(position);

                linearLayout1 = (LinearLayout) view.getTag();
                imageView = linearLayout1.findViewById(R.id.imageView);

            } else {
                view = getLayoutInflater().inflate(R.layout.social_item_first, null,
                        false);
                imageView = view.findViewById(R.id.imageView);
                linearLayout1 = view.findViewById(R.id.ll_select_pic);
                linearLayout1.setLayoutParams(paramsList);
                view.setTag(linearLayout1);
                viewMap.put(position, view);
            }

            // The add tile gets the icon at wrap size on a dotted background; a photo cell fills a
            // columnWidth square and is loaded from file by Glide, center-cropped, with the error
            // drawable as placeholder and on failure.
            if (getItem(position).equals(SPECIAL)) {
                imageView.setImageResource(R.drawable
                        .icon_addimage_mid_gray);
                imageView.setLayoutParams(paramsWrap);

                linearLayout1.setBackgroundResource(R.drawable
                        .dotted_line);
                linearLayout1.setLayoutParams(paramsList);

            } else {

                imageView.setLayoutParams(params);
                linearLayout1.setBackgroundResource(0);

                Glide.with(BuyingPostActivity.this)
                        .load(new File(getItem(position)))
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .centerCrop()
                        .into(imageView);

            }
            return view;
        }
    }

}
