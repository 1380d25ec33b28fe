// Stand-in for com.wevey.selector.dialog (not served by any registry): click callback of a NormalSelectionDialog item.
package com.wevey.selector.dialog;

import android.widget.Button;

public interface DialogOnItemClickListener {

    /**
     * @param button   被点击的选项按钮
     * @param position 选项在 setDataList 列表中的下标
     */
    void onItemClick(Button button, int position);
}
