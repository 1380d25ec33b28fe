/*
 * Shows the industry list loaded by the base class as a multi-choice list. Once the categories
 * arrive, it checks the entries whose ids match the passed-in selection, and it caps how many rows
 * can be checked. Pressing done collects the checked categories in list order, posts them on the
 * application RxBus as a MessageIndustrySelectedResult and closes the screen. The caller therefore
 * has to listen on that bus; no activity result is set.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;
import com.ralsavan.country.data.bean.model.message.MessageIndustrySelectedResult;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.util.ToastUtils;

import java.util.ArrayList;


/**
 * 选择行业（一级类目）：多选，最多newStartIntent传入的个数，已选的预先勾上；完成后把MessageIndustrySelectedResult发到App级RxBus并关闭
 */
public class IndustryActivity extends CategoryListActivity {
    private static final String KEY_MAX_SELECTED = "maxSelected";
    private static final String KEY_SELECTED = "selected";

    /**
     * maxSelected caps how many rows can be checked. selectedList may be null and lists the
     * categories to pre-check, matched by id.
     */
    public static Intent newStartIntent(Context context, int maxSelected, ArrayList<IndustryCategoryBean> selectedList) {
        Intent intent = new Intent(context, IndustryActivity.class);
        intent.putExtra(KEY_MAX_SELECTED, maxSelected);
        intent.putParcelableArrayListExtra(KEY_SELECTED, selectedList);
        return intent;
    }

    public IndustryActivity() {
        // The base class loads the list named by the INDUSTRY_LIST interface constant into this
        // layout, under the industry title.
        super(R.layout.activity_select_list, R.string.screens_title_industry, InterfaceConstants.ToAfricaApiNames_B2C.INDUSTRY_LIST);
    }

    @Override
    protected void initList() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        lvCategories.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvCategories.setAdapter(adapter);
        lvCategories.setOnItemClickListener((parent, view, position, id) -> {
            // The limit is read on each click. Without the extra it falls back to
            // CommonConstants.MAX_SELECTED.
            int max = getIntent().getIntExtra(KEY_MAX_SELECTED, CommonConstants.MAX_SELECTED);
            // The ListView has already toggled the row when this runs, so a row that pushes the
            // count past the limit is unchecked again. With max 3, checking a fourth row gives a
            // count of 4, which is more than 3, so the tap is undone with a toast.
            if (lvCategories.isItemChecked(position) && lvCategories.getCheckedItemCount() > max) {
                lvCategories.setItemChecked(position, false);
                ToastUtils.show(getString(R.string.screens_select_at_most, max));
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(v -> done());
    }

    @Override
    protected void onCategoriesShown() {
        ArrayList<IndustryCategoryBean> selected = getIntent().getParcelableArrayListExtra(KEY_SELECTED);
        if (selected == null) {
            return;
        }
        // Each shown category is compared with each selected bean by id. Null beans are skipped,
        // and selected ids that are not in the list are ignored.
        for (int i = 0; i < categories.size(); i++) {
            for (IndustryCategoryBean bean : selected) {
                if (bean != null && bean.getId() == categories.get(i).getId()) {
                    lvCategories.setItemChecked(i, true);
                }
            }
        }
    }

    private void done() {
        ArrayList<IndustryCategoryBean> selected = new ArrayList<>();
        // The checked state lives only in the ListView, so the result follows list order, not the
        // order in which rows were tapped.
        for (int i = 0; i < categories.size(); i++) {
            if (lvCategories.isItemChecked(i)) {
                selected.add(categories.get(i));
            }
        }
        MessageIndustrySelectedResult result = new MessageIndustrySelectedResult();
        result.selectedIndustryList = selected;
        FrameApplication.getInstance().getAppRxBus().send(result);
        finish();
    }
}
