/*
 * Wraps another RecyclerView adapter and adds one footer row after its items, showing loading,
 * no-more or failed text. Inner changes are forwarded with the same positions, which stay valid
 * because the footer is always last. When the footer is bound in the loading state, is enabled,
 * has a non-empty inner list and has not yet requested in this round, it posts onLoadMoreRequested
 * once. The caller reports the result with setLoadingMore, setNoMoreData or setLoadingMoreFailed,
 * and only setLoadingMore opens the next round. Each state setter compares footer presence before
 * and after to pick the notification.
 */
package com.ralsavan.country.framework.ui.view.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 加载更多：包装列表Adapter，在列表末尾加一行底部状态（加载中/没有更多/加载失败）。
 * 底部行显示出来且处于加载中时请求下一页，每次setLoadingMore()后才会再次请求。
 */
public class LoadMoreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer's view type; the inner adapter must not return this value, or its rows would be
     * created as footer views.
     */
    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 20;

    private static final int STATE_LOADING = 0;
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_FAILED = 2;

    /**
     * Raw type, so the bind and attach calls are unchecked; the holders passed back are the ones
     * this adapter created.
     */
    private final RecyclerView.Adapter mAdapter;
    private final RequestToLoadMoreListener mListener;

    private boolean mEnabled = true;
    private int mState = STATE_LOADING;
    //本轮是否已经请求过下一页
    private boolean mRequested;

    public LoadMoreRecyclerViewAdapter(Context context, RecyclerView.Adapter adapter, RequestToLoadMoreListener listener) {
        mAdapter = adapter;
        mListener = listener;
        // Inner positions map one to one onto this adapter, since the footer only ever follows
        // them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move of itemCount rows has no single matching notifyItemMoved, so the whole
                // list is refreshed.
                notifyDataSetChanged();
            }
        });
    }

    //一页加载完成，可以再加载下一页
    public void setLoadingMore() {
        // Footer presence is read before the state changes so notifyFooter can tell whether the
        // row stayed, appeared or vanished.
        boolean hadFooter = hasFooter();
        mState = STATE_LOADING;
        // Opens a new round: the next bind of the loading footer may request again.
        mRequested = false;
        notifyFooter(hadFooter);
    }

    //开启/关闭加载更多
    public void setLoadingMore(boolean enabled) {
        boolean hadFooter = hasFooter();
        mEnabled = enabled;
        // Disabling hides the footer only in the loading state; after setNoMoreData or a failure,
        // the footer stays with its message.
        notifyFooter(hadFooter);
    }

    public void setNoMoreData() {
        boolean hadFooter = hasFooter();
        mState = STATE_NO_MORE;
        notifyFooter(hadFooter);
    }

    public void setLoadingMoreFailed() {
        boolean hadFooter = hasFooter();
        mState = STATE_FAILED;
        notifyFooter(hadFooter);
    }

    //重新开始（如下拉刷新后）: 调用方自己重取第一页, 页脚等到那一页来了 (setLoadingMore) 才再请求下一页,
    // 否则页脚重绑时会与第一页同时再请求一次
    public void resetLoadMoreState() {
        boolean hadFooter = hasFooter();
        // Re-enabled so the footer shows even if loading more had been turned off.
        mEnabled = true;
        mState = STATE_LOADING;
        mRequested = true;
        notifyFooter(hadFooter);
    }

    private boolean hasFooter() {
        // Disabled while loading is the only case without a footer; a no-more or failed message
        // still shows when disabled.
        return mEnabled || mState != STATE_LOADING;
    }

    //底部行仍在时只刷新底部行，底部行出现或消失时刷新整个列表
    private void notifyFooter(boolean hadFooter) {
        // If the footer stayed, only the last row is rebound; if it appeared or vanished, the
        // whole list is refreshed; if it was absent before and after, nothing is sent.
        if (hadFooter && hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        } else if (hadFooter != hasFooter()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 inner items with a footer give 11, with the footer at position 10.
        return mAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return mAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(Color.GRAY);
            footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            footer.setPadding(padding, padding, padding, padding);
            return new FooterViewHolder(footer);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        // Same position as in the inner adapter, since the footer only takes the last slot.
        mAdapter.onBindViewHolder(holder, position);
    }

    private void bindFooter(FooterViewHolder holder) {
        TextView footer = (TextView) holder.itemView;
        // Clears a retry listener left from an earlier bind of this recycled row.
        footer.setOnClickListener(null);
        switch (mState) {
            case STATE_NO_MORE:
                footer.setText("No more data");
                break;
            case STATE_FAILED:
                footer.setText("Load failed, tap to retry");
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returns to loading and clears the request flag; the footer rebind that
                        // follows sends the new request.
                        setLoadingMore();
                    }
                });
                break;
            default:
                footer.setText("Loading...");
                //列表有数据且本轮未请求时才请求下一页
                if (mEnabled && !mRequested && mAdapter.getItemCount() > 0 && mListener != null) {
                    // Set before posting so later binds in this round, such as scrolling the
                    // footer off and back on, do not request again.
                    mRequested = true;
                    // Posted rather than called directly, so a listener that changes the data does
                    // not notify the RecyclerView while it is binding or laying out, which
                    // RecyclerView rejects.
                    footer.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onLoadMoreRequested();
                        }
                    });
                }
                break;
        }
    }

    /** 内部适配器的行在窗口上出现/消失时要知道 (如行在显示时才订阅 EventBus) */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The footer belongs to this wrapper, so its attach and detach are not passed to the inner
        // adapter.
        if (!(holder instanceof FooterViewHolder)) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterViewHolder)) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already on the RecyclerView is adjusted, so the layout
        // manager must be set before this adapter.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer spans a whole row; with 3 spans it takes 3.
                    if (getItemViewType(position) == TYPE_FOOTER) {
                        return gridManager.getSpanCount();
                    }
                    // Inner rows keep the span sizes of the lookup that was installed before.
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 需要加载下一页时回调
     */
    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }
}
