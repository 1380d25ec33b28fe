/*
 * Base for adapters that fill the list inside an ItemSelectionDialog. Subclasses inflate rows with
 * layoutInflater, read dataList, and report a pick through the option listener. They can reach the
 * owning dialog once it has been attached.
 */
package com.ralsavan.country.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.framework.ui.view.ItemSelectionDialog;

import java.util.List;

/**
 * ItemSelectionDialog中列表的适配器基类：持有数据、选择监听和所在的对话框
 */
public abstract class ItemSelectDialogRecyclerviewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Built from the context passed to the constructor, for subclasses to inflate their rows.
     */
    protected LayoutInflater layoutInflater;
    protected List<T> dataList;
    /**
     * Set only in the constructor; subclasses read it through getOnOptionListener.
     */
    private ItemSelectionDialog.OnOptionListener<T> onOptionListener;
    /**
     * Null until the dialog attaches itself.
     */
    private ItemSelectionDialog itemSelectionDialog;

    public ItemSelectDialogRecyclerviewAdapter(Context context, List<T> dataList, ItemSelectionDialog.OnOptionListener<T> onOptionListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.onOptionListener = onOptionListener;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the reference only and does not notify the adapter, so callers must call a notify
     * method afterwards.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public ItemSelectionDialog.OnOptionListener<T> getOnOptionListener() {
        return onOptionListener;
    }

    public ItemSelectionDialog getItemSelectionDialog() {
        return itemSelectionDialog;
    }

    //由ItemSelectionDialog.setAdapter设置
    public void setItemSelectionDialog(ItemSelectionDialog itemSelectionDialog) {
        this.itemSelectionDialog = itemSelectionDialog;
    }
}
