/*
 * An ItemSelectionDialog subclass that adds no behavior.
 */
package com.ralsavan.country.framework.ui.view;

import android.content.Context;

/**
 * 提现网点选择对话框
 */
public class WithdrawPlaceDialog extends ItemSelectionDialog {

    public WithdrawPlaceDialog(Context context) {
        super(context);
    }
}
