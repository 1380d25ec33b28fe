/*
 * Builds a focusable popup whose content is a white ListView of the given strings; the constructor
 * only builds it, so the caller must show it. A tap on a row calls the subclass's onItemClick,
 * which also receives the stored anchor, and then dismisses the popup.
 */
package com.ralsavan.country.framework.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 下拉列表弹窗：在anchor下方列出data，点击某项回调onItemClick后关闭
 */
public abstract class ListPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private final View mAnchor;

    /**
     * @param anchor     弹窗依附的控件
     * @param listViewId 列表控件的id
     */
    public ListPopupWindow(View anchor, int listViewId, LayoutInflater inflater, int width, int height, List<String> data) {
        super(width, height);
        mAnchor = anchor;
        ListView listView = new ListView(inflater.getContext());
        listView.setId(listViewId);
        listView.setBackgroundColor(Color.WHITE);
        // simple_list_item_1 shows each string as a single line of text.
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setFocusable(true);
        setOutsideTouchable(true);
        // Older Android versions dismiss on an outside touch only when a background drawable is
        // set.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The subclass handler runs before dismiss, while the popup is still showing.
        onItemClick(parent, view, mAnchor, position, id);
        dismiss();
    }

    //选中某项
    public abstract void onItemClick(AdapterView<?> parent, View view, View anchor, int position, long id);
}
