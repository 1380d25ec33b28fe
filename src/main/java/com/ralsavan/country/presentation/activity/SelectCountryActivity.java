/*
 * Lets the user switch the current country. initData asks RegionRelatedUseCase for the sub-region
 * list under parent 0. It fills countryList and an adapter of English names in the same order, and
 * pre-checks the row whose name equals the country saved in SharedPreferencesUtils. Tapping a row
 * saves that country's English name and phone prefix to shared preferences. It then refreshes the
 * prefix in CommonConstants and on this activity, and closes the page.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.CountryRegionBean;
import com.ralsavan.country.domain.usecase.RegionRelatedUseCase;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.usecase.UseCase;
import com.ralsavan.country.framework.usecase.UseCaseHandler;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * 切换国家：列出全部国家，选中后把国家名和电话区号存入设置并刷新当前国家，再关闭页面（设置页以"keySettingValue"为true打开）
 */
public class SelectCountryActivity extends BaseToolbarCompatActivity {
    private ListView lvCountry;
    private TextView tvEmpty;
    /**
     * Kept in the same order as the adapter rows; the click listener picks the bean from here by
     * row position.
     */
    private final List<CountryRegionBean> countryList = new ArrayList<>();
    private ArrayAdapter<String> adapter;


    @Override
    protected String getLoggerTag() {
        return SelectCountryActivity.class.getSimpleName();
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
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        lvCountry.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lvCountry.setAdapter(adapter);
        // The lookup is by row position, so rows and clicks exist only after the list has loaded.
        lvCountry.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(countryList.get(position)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RegionRelatedUseCase.RequestValue requestValue = new RegionRelatedUseCase.RequestValue();
        requestValue.option = RegionRelatedUseCase.OPTION_SUB_REGION_LIST;
        // Parent id 0 is the query this page uses to get the full country list.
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
                // The list is cleared before refilling, so a repeated load cannot duplicate rows.
                countryList.clear();
                if (response.parseMultiCountryRegionBean != null && response.parseMultiCountryRegionBean.getDataList() != null) {
                    countryList.addAll(response.parseMultiCountryRegionBean.getDataList());
                }
                adapter.clear();
                // Matching is an exact, case-sensitive comparison of English names. For example, a
                // saved "Ghana" checks only the row whose getRegionNameEn() is "Ghana".
                String current = SharedPreferencesUtils.getCountryName();
                for (int i = 0; i < countryList.size(); i++) {
                    adapter.add(countryList.get(i).getRegionNameEn());
                    // The null check is on the list entry's name because equals is called on it. A
                    // null saved name simply never matches.
                    if (countryList.get(i).getRegionNameEn() != null && countryList.get(i).getRegionNameEn().equals(current)) {
                        lvCountry.setItemChecked(i, true);
                    }
                }
                adapter.notifyDataSetChanged();
                // An empty success shows tvEmpty with its layout text. An error instead replaces
                // that text with the network message.
                tvEmpty.setVisibility(countryList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Exception error) {
                tvEmpty.setText(R.string.error_network);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void onCountrySelected(CountryRegionBean country) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // code on the following lines already reads the new values.
        SharedPreferencesUtils.getSharedPreferences().edit()
                .putString(SharedPreferencesUtils.KEY_COUNTRY_NAME, country.getRegionNameEn())
                .putString(SharedPreferencesUtils.KEY_COUNTRY_PHONE_PREFIX, country.getPhonePrefix())
                .apply();
        CommonConstants.updateCurrentCountryPhonePrefix();
        // Besides CommonConstants, the new prefix is also set on this activity through its base
        // class.
        setCurrentCountryPhonePrefix(country.getPhonePrefix());
        // The page closes without setting a result; the choice is kept in the saved preferences
        // and the updated prefix.
        finish();
    }
}
