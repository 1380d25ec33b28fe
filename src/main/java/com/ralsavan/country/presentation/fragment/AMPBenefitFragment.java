/*
 * Shows a paged list of a user's benefits, filtered by a date range picker and a benefit-type
 * spinner, with totals for points or commission. The fragment holds the filter state (userId, the
 * date strings, benefitCode, ampBenefitType, benefitType, pageNo), and the presenter reads it
 * through the getters whenever it reloads via onRefresh. Spinner choices, picked dates, login or
 * logout events and the retry pages all end in onRefresh. The presenter owns dataList, which the
 * list adapters show, and it reports back through onrefreshSuccess, onLoadmoreSuccess,
 * setActivityType and the show-page methods.
 */
package com.ralsavan.country.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lansus.wj.picktimedialog.PickTimeDialog;
import cn.lansus.wj.picktimedialog.TimePickerView;
import cn.lansus.wj.picktimedialog.listener.IPickTimeDialogListener;
import cn.lansus.wj.picktimedialog.model.VehicleTraceTime;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.contract.AMPBenefitContract;
import com.ralsavan.country.data.bean.model.AMPUserBenefitResultBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.ui.base.BaseFragment;
import com.ralsavan.country.framework.ui.view.recyclerview.LoadMoreRecyclerViewAdapterV2;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.framework.util.StringUtils;
import com.ralsavan.country.presentation.adapter.AMPUserBenefitAdapter;
import com.ralsavan.country.presenter.AMPBenefitFragmentPresenter;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AMPBenefitFragment
        extends BaseFragment<AMPBenefitFragmentPresenter>
        implements AMPBenefitContract.View, IPickTimeDialogListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.spinner_activity_type)
    Spinner spinnerActivityType;
    @BindView(R.id.total_commission)
    TextView totalCommission;
    @BindView(R.id.total_points)
    TextView totalPoints;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.srf_creditbill_container)
    SwipeRefreshLayout refreshLayout;


    /**
     * State pages; hideAllStatePage also hides the list, so showDataPage is the only way to bring
     * the list back.
     */
    @BindView(R.id.page_loading)
    LinearLayout pageLoading;
    @BindView(R.id.page_net_error_retry)
    LinearLayout pageNetErrorRetry;
    @BindView(R.id.page_server_error_retry)
    LinearLayout pageServerErrorRetry;
    @BindView(R.id.page_no_data)
    LinearLayout pageNoData;
    @BindView(R.id.iv_net_error)
    ImageView ivNetError;
    @BindView(R.id.iv_server_error)
    ImageView ivServerError;
    @BindView(R.id.pb_loading)
    ImageView pbLoading;
    @BindView(R.id.fl_container_loading_progress)
    FrameLayout flContainerLoadingProgress;
    Unbinder unbinder;
    private TextView barTitle;
    PickTimeDialog pickDilog;
    AMPUserBenefitAdapter adapter;
    /**
     * The spinner's current items, kept so that the selection listener can map a position to its
     * codes.
     */
    private List<AMPUserBenefitResultBean.BenefitTypeBean> activityTypes;

    public AMPBenefitFragment() {
    }

    /**
     * Without benefitType, both totals keep their layout visibility, because initView only
     * switches them for "0" or "1".
     */
    public static AMPBenefitFragment newInstance(long userId) {
        AMPBenefitFragment fragment = new AMPBenefitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * benefitType: 0 = point; 1 = commission;
     */
    public static AMPBenefitFragment newInstance(long userId, String benefitType) {
        AMPBenefitFragment fragment = new AMPBenefitFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putString("benefitType", benefitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filter state read through the getters; the date strings are null until a range is picked,
     * and null again after a range is cleared.
     */
    long userId;
    String createTimeStart = null;
    String createTimeEnd = null;
    String benefitType = null;
    String benefitCode = null;
    String ampBenefitType = null;

    /**
     * Starts at 1 and is only read here, through getPageNo.
     */
    int pageNo = 1;


    @Override
    protected String getLoggerTag() {
        return AMPBenefitFragment.class.getSimpleName();
    }

    @Override
    protected boolean isShowToolBar() {
        return true;
    }

    @Override
    protected void initToolbar(View mContentView, Bundle savedInstanceState, ActionBar actionBar, Toolbar toolbar) {
        // Returns early when there is no toolbar, before the base class setup runs.
        if (toolbar == null) {
            return;
        }
        super.initToolbar(mContentView, savedInstanceState, actionBar, toolbar);

        View titleContainer = toolbar.findViewById(R.id.ll_title_container);
        // Shows the custom title container and clears the stock title, the navigation icon and its
        // description.
        titleContainer.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
        toolbar.setTitle(null);
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationContentDescription(null);

        // getString needs the fragment to be attached, so the title text is set only while it is
        // added.
        if (!isAdded()) {
            return;
        }

        barTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (barTitle != null) {
            barTitle.setText(getString(R.string.tab_title_benefit));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Rebuilds the toolbar each time the menu is created, using the base class fields.
        initToolbar(mContentView, null, mActionBar, mToolbar);
    }

    @Override
    protected void initNavigator() {

    }

    String[] benefitTypes;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding comes first so that the fields below are set; the presenter is created here, not
        // in initPresenter.
        ButterKnife.bind(this, view);
        mPresenter = new AMPBenefitFragmentPresenter(getActivity(), this);
        Bundle bundle = this.getArguments();
        // Arguments must exist, as both newInstance methods set them; benefitType is null when the
        // one-argument form was used.
        userId = bundle.getLong("userId");
        benefitType = bundle.getString("benefitType");

        // Both adapters are built on the presenter's dataList, and the wrapper is also given the
        // presenter.
        adapter = new AMPUserBenefitAdapter(getActivity(), mPresenter.dataList);
        refreshLoadMoreAdapter = new LoadMoreRecyclerViewAdapterV2(getActivity(), adapter, mPresenter);
        refreshLoadMoreAdapter.enableLoadMore();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(refreshLoadMoreAdapter);

        // Pull-to-refresh calls the presenter's onRefresh directly.
        refreshLayout.setOnRefreshListener(mPresenter);

        // This local shadows the adapter field, so the field keeps the benefit list adapter; the
        // spinner starts with one blank type until setActivityType supplies the real list.
        ArrayAdapter adapter = new ArrayAdapter<AMPUserBenefitResultBean.BenefitTypeBean>(getActivity(), android.R.layout.simple_spinner_item, new AMPUserBenefitResultBean.BenefitTypeBean[]{
                new AMPUserBenefitResultBean.BenefitTypeBean()
        });
        spinnerActivityType.setAdapter(adapter);

        // Dates after now cannot be picked, and the dialog stays hidden until the date text is
        // tapped.
        pickDilog = new PickTimeDialog(getActivity())
                .setMaxTime(Calendar.getInstance())
                .setOnPickTimeDialogListener(AMPBenefitFragment.this)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .create();
        pickDilog.setViable(false);
        // The commission label gets the country unit from preferences, formatted as label(unit).
        totalCommission.setText(String.format("%s(%s)", getString(R.string.total_commissions), SharedPreferencesUtils.getCurrentCountryUnit()));

        if(StringUtils.isNotEmpty(benefitType)){
            // "0" shows only the points totals and "1" only the commission totals; any other value
            // leaves both as laid out.
            switch (benefitType){
                case "0":
                    totalCommission.setVisibility(View.GONE);
                    tvTotalCommission.setVisibility(View.GONE);
                    totalPoints.setVisibility(View.VISIBLE);
                    tvTotalPoints.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    totalCommission.setVisibility(View.VISIBLE);
                    tvTotalCommission.setVisibility(View.VISIBLE);
                    totalPoints.setVisibility(View.GONE);
                    tvTotalPoints.setVisibility(View.GONE);
                    break;
            }
        }
    }



    @Override
    public void initPresenter(AMPBenefitFragmentPresenter presenter) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // First load, once the view is set up.
        mPresenter.onRefresh();
    }

    @Override
    public boolean isInitToolbar() {
        return true;
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.fragment_ampbenefit;
    }

    /**
     * Delivered on the main thread, so views may be touched; the list reloads after a successful
     * login and after any logout whatever its result, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subcribeLoginSuccess(MessageLogin messageLogin) {
        if (messageLogin.opt == MessageLogin.OPT_LOGIN
                && messageLogin.optResult == MessageLogin.RESULT_SUCCESS) {
            mPresenter.onRefresh();
        }
        if (messageLogin.opt == MessageLogin.OPT_LOGOUT) {
            mPresenter.onRefresh();
        }
    }


    @OnClick({R.id.tv_choose_date, R.id.page_net_error_retry, R.id.page_server_error_retry, R.id.page_no_data})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_date:
                // Opens the picker; its result comes back in onSelected.
                pickDilog.setViable(true);
                break;
            case R.id.page_net_error_retry:
            case R.id.page_server_error_retry:
            case R.id.page_no_data:
                // The retry pages reload without showing the loading page from here.
                mPresenter.onRefresh();
                break;
            default:
                break;
        }
    }


    LoadMoreRecyclerViewAdapterV2 refreshLoadMoreAdapter;

    /**
     * Stops the pull-to-refresh spinner. With no type chosen the rows are dropped. Either way the
     * wrapping adapter redraws.
     */
    @Override
    public void onrefreshSuccess() {
        refreshLayout.setRefreshing(false);
        if (TextUtils.isEmpty(ampBenefitType)) {
            mPresenter.dataList.clear();
        }
        refreshLoadMoreAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadmoreSuccess() {
        // Only redraws; the rows come from the presenter's dataList, which the adapters read.
        refreshLoadMoreAdapter.notifyDataSetChanged();

    }

    @Override
    public String getTimeStart() {
        return createTimeStart;
    }

    @Override
    public String getTimeEnd() {
        return createTimeEnd;
    }

    @Override
    public String getBenefitCode() {
        return benefitCode;
    }

    @Override
    public String getBeneFitType() {
        return benefitType;
    }

    @Override
    public String getAmpBenefitType() {
        return ampBenefitType;
    }

    @Override
    public TextView getTotalCommission() {
        // Returns the value view tvTotalCommission, not the label totalCommission; getTotalPoints
        // does the same for points.
        return tvTotalCommission;
    }

    @Override
    public TextView getTotalPoints() {
        return tvTotalPoints;
    }

    @Override
    public void setActivityType(List<AMPUserBenefitResultBean.BenefitTypeBean> items) {
        // For the points type a blank entry is put first, which changes the caller's list; for
        // example, [A, B] becomes [blank, A, B], and position 0 then selects the blank entry.
        if ("0".equals(benefitType)) {
            AMPUserBenefitResultBean.BenefitTypeBean allBeans = new AMPUserBenefitResultBean.BenefitTypeBean();
            items.add(0, allBeans);
        }
        // Stored so that the listener reads the same list this adapter shows.
        activityTypes = items;
        ArrayAdapter adapter = new ArrayAdapter<AMPUserBenefitResultBean.BenefitTypeBean>(getActivity(), R.layout.cus_simple_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_1);
        spinnerActivityType.setAdapter(adapter);
        spinnerActivityType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection stores the chosen codes and its position, then reloads.
                benefitCode = activityTypes.get(position).getBenefitCode();
                ampBenefitType = activityTypes.get(position).getAmpBenefitType();
                lastTypeChoice = position;
                mPresenter.onRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the last chosen position by index when the list is replaced; it starts at 0.
        spinnerActivityType.setSelection(lastTypeChoice);
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }


    @Override
    public long getUserId() {
        // Returns -1 when no user info is stored, otherwise the id taken from the arguments.
        return CommonConstants.getUserInfoBean() == null ? -1 : userId;
    }

    int lastTypeChoice = 0;

    @Override
    public void hideAllStatePage() {
        // Also hides the list; showDataPage brings it back.
        pageLoading.setVisibility(View.GONE);
        pageNetErrorRetry.setVisibility(View.GONE);
        pageNoData.setVisibility(View.GONE);
        pageServerErrorRetry.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPage() {
        hideAllStatePage();
        pageLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataPage() {
        hideAllStatePage();
        pageNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorPage() {
        hideAllStatePage();
        pageNetErrorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerErrorPage() {
        hideAllStatePage();
        pageServerErrorRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDataPage() {
        hideAllStatePage();
        recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    @Override
    public AMPUserBenefitAdapter getBenefitAdapter() {
        return adapter;
    }

    @Override
    public LoadMoreRecyclerViewAdapterV2 getLoadmoreAdapter() {
        return refreshLoadMoreAdapter;
    }

    @Override
    public void onSelected(Object o) {
        // The picker passes a VehicleTraceTime; any other object makes the cast throw.
        VehicleTraceTime vehicleTraceTime = (VehicleTraceTime) o;
        Calendar startTime = vehicleTraceTime.getStartTime();
        Calendar endTime = vehicleTraceTime.getEndTime();
        // A range missing either end clears both dates and reloads without a date filter.
        if (startTime == null || endTime == null) {
            createTimeStart = null;
            createTimeEnd = null;
            mPresenter.onRefresh();
            return;
        }
        // Each calendar is set to the stored time zone before its milliseconds are formatted as a
        // year-month-day string.
        startTime.setTimeZone(TimeZone.getTimeZone(SharedPreferencesUtils.getTimeZone()));
        createTimeStart = DateUtils.getLong2String(startTime.getTimeInMillis(),
                DateUtils.DATE_FORMAT_YEAR_MONTH_DAY);
        endTime.setTimeZone(TimeZone.getTimeZone(SharedPreferencesUtils.getTimeZone()));
        createTimeEnd = DateUtils.getLong2String(endTime.getTimeInMillis(),
                DateUtils.DATE_FORMAT_YEAR_MONTH_DAY);
        // Reloads with the new range.
        mPresenter.onRefresh();
    }
}
