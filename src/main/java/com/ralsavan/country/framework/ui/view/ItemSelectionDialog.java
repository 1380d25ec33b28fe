/*
 * Builds a list dialog in code: a white vertical layout with a title TextView above a RecyclerView
 * that is half the screen tall. setAdapter installs an ItemSelectDialogRecyclerviewAdapter and
 * hands it this dialog. The dialog's cancel and dismiss listeners look up that adapter's
 * OnOptionListener each time they fire and forward to onCannel and onDismiss. Before setAdapter,
 * or when the adapter has no listener, nobody is notified.
 */
package com.ralsavan.country.framework.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.presentation.adapter.ItemSelectDialogRecyclerviewAdapter;

/**
 * 列表选择对话框：标题 + 列表，列表条目由ItemSelectDialogRecyclerviewAdapter绘制，
 * 选中、取消、关闭交给适配器的OnOptionListener
 */
public class ItemSelectionDialog extends Dialog {

    private final TextView mTvTitle;
    private final RecyclerView mRecyclerView;
    /**
     * Null until setAdapter; the listeners read it when they fire, so a later setAdapter redirects
     * them.
     */
    private ItemSelectDialogRecyclerviewAdapter<?, ?> mAdapter;

    public ItemSelectionDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested after
        // content is added; the title is drawn by mTvTitle instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mTvTitle.setPadding(padding, padding, padding, padding);
        root.addView(mTvTitle);

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed height of half the screen in pixels, so a 1920px screen gives a 960px list, and
        // longer lists scroll inside it.
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));
        setContentView(root);

        // A cancel also dismisses the dialog, so the listener gets onCannel and then onDismiss.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mAdapter != null && mAdapter.getOnOptionListener() != null) {
                    mAdapter.getOnOptionListener().onCannel();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mAdapter != null && mAdapter.getOnOptionListener() != null) {
                    mAdapter.getOnOptionListener().onDismiss();
                }
            }
        });
    }

    /**
     * Stores the adapter before wiring it so the cancel and dismiss listeners can find it; a null
     * adapter throws at setItemSelectionDialog.
     */
    public void setAdapter(ItemSelectDialogRecyclerviewAdapter<?, ?> adapter) {
        mAdapter = adapter;
        adapter.setItemSelectionDialog(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    /**
     * 选择结果监听
     */
    public interface OnOptionListener<T> {

        void onItemSelected(ItemSelectionDialog dialog, T item, int position);

        void onCannel();

        void onDismiss();
    }
}
