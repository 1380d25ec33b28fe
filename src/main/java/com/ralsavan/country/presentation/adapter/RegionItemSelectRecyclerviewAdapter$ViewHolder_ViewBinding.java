/*
 * Connects a RegionItemSelectRecyclerviewAdapter.ViewHolder to its row. The constructor finds the
 * required text view, stores it in the holder and forwards its clicks through a debouncing
 * listener to onItemClicked. unbind clears the field and the listener and may run only once.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsavan.country.R;

public class RegionItemSelectRecyclerviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RegionItemSelectRecyclerviewAdapter$ViewHolder_ViewBinding(final RegionItemSelectRecyclerviewAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves as both the field and the click source; it throws if the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_item, "field 'mTvItem' and method 'onItemClicked'");
        target.mTvItem = Utils.castView(view, R.id.tv_item, "field 'mTvItem'", TextView.class);
        // Kept so unbind can remove the listener.
        tvItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegionItemSelectRecyclerviewAdapter.ViewHolder target = this.target;
        // A repeated unbind call fails here because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvItem = null;

        tvItemView.setOnClickListener(null);
        tvItemView = null;
    }

    private RegionItemSelectRecyclerviewAdapter.ViewHolder target;

    private View tvItemView;
}
