/*
 * Lets the user pick one country, shown with its phone prefix, and hands the choice back over the
 * app-wide RxBus instead of as an activity result. Callers build the start intent with a request
 * code. initView wires a ListView whose rows mirror countryList, and initData loads the countries
 * through RegionRelatedUseCase. A row click packs the matching CountryRegionBean with the mode and
 * request code from the launching intent, sends it and finishes. countryList and the adapter rows
 * must stay in the same order, because a clicked position indexes straight into countryList.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.data.bean.model.CountrySelectedResultBean;
import com.ralsavan.country.domain.usecase.RegionRelatedUseCase;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家（区号）单选：列出全部国家，点选后把CountrySelectedResultBean（mode为1，requestCode为调用方传入的控件id）
 * 发到App级RxBus上并关闭页面，调用方在自己的订阅里按requestCode取用
 */
public class CountryActivity extends BaseToolbarCompatActivity {

    /**
     * Extra keys written by newStartIntentSelectSingleMode and read back in onCountrySelected, so
     * both sides must use the same names.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_REQUEST_CODE = "requestCode";
    //单选模式
    private static final int MODE_SELECT_SINGLE = 1;

    private ListView lvCountry;
    private TextView tvEmpty;
    private final List<CountryRegionBean> countryList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static Intent newStartIntentSelectSingleMode(Context context) {
        // Uses request code 0, the same value onCountrySelected falls back to when the extra is
        // absent.
        return newStartIntentSelectSingleMode(context, 0);
    }

    public static Intent newStartIntentSelectSingleMode(Context context, int requestCode) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra(KEY_MODE, MODE_SELECT_SINGLE);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        return intent;
    }

    @Override
    protected String getLoggerTag() {
        return CountryActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_country;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.screens_title_country));
        toolbar.setNavigationIcon(R.drawable.navigationbar_icon_back_nor);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        lvCountry = (ListView) findViewById(R.id.lv_country);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCountry.setAdapter(adapter);
        // The click position indexes countryList directly. This works only because onSuccess adds
        // exactly one adapter row per country, in list order.
        lvCountry.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(countryList.get(position)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        // 上级区域id为0时返回全部国家
        requestValue.parentUserId = 0;
        UseCaseHandler.getInstance().execute(new RegionRelatedUseCase(), requestValue, new UseCase.UseCaseCallback<RegionRelatedUseCase.ResponseValue>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {

            }

            @Override
            public void onSuccess(RegionRelatedUseCase.ResponseValue response) {
                // Replacing the contents instead of appending keeps repeated loads from
                // duplicating rows. A null response bean or a null data list leaves the list
                // empty, which shows tvEmpty.
                countryList.clear();
                if (response.parseMultiCountryRegionBean != null && response.parseMultiCountryRegionBean.getDataList() != null) {
                    countryList.addAll(response.parseMultiCountryRegionBean.getDataList());
                }
                adapter.clear();
                for (CountryRegionBean country : countryList) {
                    // Row text is the English name, two spaces, a plus sign and the prefix. For
                    // example, the name France with prefix 33 shows as "France  +33".
                    adapter.add(country.getRegionNameEn() + "  +" + country.getPhonePrefix());
                }
                adapter.notifyDataSetChanged();
                tvEmpty.setVisibility(countryList.isEmpty() ? TextView.VISIBLE : TextView.GONE);
            }

            @Override
            public void onError(Exception error) {
                // Only the empty view reports the failure, and the list keeps whatever rows it
                // already held.
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(TextView.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void onCountrySelected(CountryRegionBean country) {
        CountrySelectedResultBean result = new CountrySelectedResultBean();
        result.countryRegionBean = country;
        // Mode and request code are read from the launching intent at click time, defaulting to
        // single mode and 0. Subscribers tell their own results apart by requestCode.
        result.mode = getIntent().getIntExtra(KEY_MODE, MODE_SELECT_SINGLE);
        result.requestCode = getIntent().getIntExtra(KEY_REQUEST_CODE, 0);
        // No setResult call is made, so the bus subscription is the only way the choice reaches
        // the caller.
        FrameApplication.getInstance().getAppRxBus().send(result);
        finish();
    }
}
