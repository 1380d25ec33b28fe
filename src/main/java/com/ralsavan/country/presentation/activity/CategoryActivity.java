/*
 * Lists first-level categories as plain text rows, using CategoryListActivity for loading and
 * display. Tapping a row opens ProductCategoryActivity with that category's id and displayed name.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.common.InterfaceConstants;
import com.ralsavan.country.data.bean.model.IndustryCategoryBean;

import java.util.ArrayList;


/**
 * 商品分类：列出一级前台分类，点一个分类进入该分类的商品列表（ProductCategoryActivity）
 */
public class CategoryActivity extends CategoryListActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    public CategoryActivity() {
        // Gives the base class its layout, title and the API method it loads the list from.
        super(R.layout.activity_text_list, R.string.screens_title_categories, InterfaceConstants.ToAfricaApiNames_B2C.CATEGORY_FIRST_LEVEL);
    }

    @Override
    protected void initList() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvCategories.setAdapter(adapter);
        lvCategories.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes categories directly because showCategories fills the adapter in
            // the same order as categories.
            IndustryCategoryBean category = categories.get(position);
            Intent intent = new Intent(this, ProductCategoryActivity.class);
            // The id is sent as a string, so the receiver must read it with getStringExtra.
            intent.putExtra("categoryId", String.valueOf(category.getId()));
            // The name sent is the shown label: the English name, or text when the English name is
            // empty.
            intent.putExtra("categoryName", adapter.getItem(position));
            startActivity(intent);
        });
    }
}
