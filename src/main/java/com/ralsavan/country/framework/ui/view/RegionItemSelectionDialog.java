/*
 * An ItemSelectionDialog subclass that adds no behavior.
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;

/**
 * 地区（国家/省/市）选择对话框
 */
public class RegionItemSelectionDialog extends ItemSelectionDialog {

    public RegionItemSelectionDialog(Context context) {
        super(context);
    }
}
