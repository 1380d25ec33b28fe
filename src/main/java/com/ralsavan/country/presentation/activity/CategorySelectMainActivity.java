/*
 * Lets the logged-in user choose which first-level categories to subscribe to with type 2. After
 * the base class shows the categories, onCategoriesShown requests the user's current subscription
 * and checks the matching rows. The done button joins the checked ids into a comma-separated
 * string and sends it to add or edit, depending on whether a subscription was found. On success it
 * posts MessageSubscribeOption on the default event bus and closes. If the view request fails, it
 * shows a toast and closes.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.BaseResultBean;
import com.ralsavan.country.data.bean.model.message.MessageSubscribeOption;
import com.ralsavan.country.framework.http.OkHttpCore;
import com.ralsavan.country.framework.http.listener.RequestCallback;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.GsonUtils;
import com.ralsavan.country.framework.util.ToastUtils;
import com.ralsavan.country.parser.base.SingleResultParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * 选择订阅的分类：多选一级前台分类，已订阅的预先选中；完成后为当前用户订阅（类型2，与首页订阅楼层相同）：
 * 还没有订阅时subscribe/add，已有时subscribe/edit以所选分类替换（取消勾选即取消订阅）；成功后通知订阅状态改变并关闭
 */
public class CategorySelectMainActivity extends CategoryListActivity {

    public static Intent newCategorySelectIntent(Context context) {
        return new Intent(context, CategorySelectMainActivity.class);
    }

    /**
     * 当前用户已有订阅
     */
    private boolean subscribed;

    public CategorySelectMainActivity() {
        // activity_select_list must contain btn_done, which initList looks up and wires to
        // subscribe.
        super(R.layout.activity_select_list, R.string.screens_title_subscribe_categories, InterfaceConstants.ToAfricaApiNames_B2C.CATEGORY_FIRST_LEVEL);
    }

    @Override
    protected void initList() {
        // The multiple-choice row layout together with CHOICE_MODE_MULTIPLE keeps checked state in
        // the ListView by position, which subscribe reads back later.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        lvCategories.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvCategories.setAdapter(adapter);
        findViewById(R.id.btn_done).setOnClickListener(v -> subscribe());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The login check runs before super.initData, so no category request is sent without a
        // user. The later getUserInfoBean().getId() calls have no null check and depend on this.
        if (CommonConstants.getUserInfoBean() == null) {
            startActivity(LoginActivity.getStartIntent(this));
            finish();
            return;
        }
        super.initData(savedInstanceState);
    }

    @Override
    protected void onCategoriesShown() {
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_VIEW_BY_ID);
        // This request runs only after a successful category load, because showCategories is what
        // calls onCategoriesShown.
        httpCore.putBody("userId", CommonConstants.getUserInfoBean().getId());
        httpCore.putBody("type", 2);
        httpCore.doPost(new RequestCallback<SubscribeViewResult>(new SingleResultParser<SubscribeViewResult>() {
            @Override
            public SubscribeViewResult parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, SubscribeViewResult.class);
            }
        }) {
            @Override
            public void onUISuccess(SubscribeViewResult result) {
                // A missing data object or missing categoryIds means there is no subscription yet.
                // subscribed stays false and no row is checked.
                if (result == null || result.data == null || result.data.categoryIds == null) {
                    return;
                }
                subscribed = true;
                // Ids are compared as strings. Example: categoryIds "3,7" with categories of ids
                // 3, 5 and 7 checks rows 0 and 2. A value like "3, 7" would not match 7, because
                // split does not trim.
                List<String> ids = Arrays.asList(result.data.categoryIds.split(","));
                for (int i = 0; i < categories.size(); i++) {
                    lvCategories.setItemChecked(i, ids.contains(String.valueOf(categories.get(i).getId())));
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                // Without the current subscription, the choice between add and edit cannot be
                // made, so the screen shows a toast and closes.
                ToastUtils.show(getString(R.string.get_data_failed));
                finish();
            }
        });
    }

    private void subscribe() {
        StringBuilder categoryIds = new StringBuilder();
        // Checked ids are joined in list order with no trailing comma. Example: checked rows with
        // ids 3 and 7 give "3,7".
        for (int i = 0; i < categories.size(); i++) {
            if (lvCategories.isItemChecked(i)) {
                if (categoryIds.length() > 0) {
                    categoryIds.append(',');
                }
                categoryIds.append(categories.get(i).getId());
            }
        }
        // An empty selection is rejected only for a new subscription. For an existing one, the
        // empty string is sent to edit, which drops every subscribed category.
        if (categoryIds.length() == 0 && !subscribed) {
            ToastUtils.show(getString(R.string.screens_select_one));
            return;
        }
        OkHttpCore httpCore = OkHttpCore.obtainHttpCore();
        httpCore.reset();
        httpCore.setFullUrl(InterfaceConstants.TOAFRICA_API_URL_B2C);
        httpCore.setMethod(subscribed ? InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_EDIT : InterfaceConstants.ToAfricaApiNames_B2C.SUBSCRIBE_ADD);
        httpCore.putBody("userId", CommonConstants.getUserInfoBean().getId());
        httpCore.putBody("type", 2);
        httpCore.putBody("categoryIds", categoryIds.toString());
        httpCore.doPost(new RequestCallback<BaseResultBean>(new SingleResultParser<BaseResultBean>() {
            @Override
            public BaseResultBean parseResult(String resultData) throws Exception {
                return GsonUtils.fromJsonStringToJsonObject(resultData, BaseResultBean.class);
            }
        }) {
            @Override
            public void onUISuccess(BaseResultBean result) {
                // Only code 1 counts as success. A null result or any other code keeps the screen
                // open with a toast.
                if (result != null && result.getCode() == 1) {
                    // Posted before finish so that subscribers learn of the new subscription as
                    // this screen closes.
                    EventBusUtils.getDefaultBus().post(new MessageSubscribeOption());
                    finish();
                } else {
                    ToastUtils.show(getString(R.string.screens_save_failed));
                }
            }

            @Override
            public void onUIFailure(String error, IOException e) {
                ToastUtils.show(getString(R.string.screens_save_failed));
            }
        });
    }

    /**
     * subscribe/view的返回：data为空表示还没有订阅，categoryIds为已订阅分类id（逗号分隔）
     */
    static class SubscribeViewResult extends BaseResultBean {
        /**
         * Filled by Gson by field name. It stays null when the response has no data object.
         */
        Data data;

        static class Data {
            String categoryIds;
        }
    }
}
