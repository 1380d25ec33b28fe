/*
 * Wraps another RecyclerView adapter and adds one status row. In refresh mode that row replaces
 * the whole list and shows refreshing, error or empty views. In load-more mode it is appended
 * after the wrapped items as a footer that shows loading, no-more-data or error views. A single
 * state field, shared by both inner holder classes, says which view the row shows: the public set
 * methods change it and ask the wrapped adapter to redraw, and the holders' bind methods read it
 * back. Binding a row in its loading or refreshing state fires the listener's request callback
 * once, guarded by isLoading and isRefreshing, while a click on an error or empty row switches it
 * back to loading and reports which state was clicked.
 */
package loadrefresh.joeywong.ralsavan.com.loadrefreshadatper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RefreshLoadMoreAdapter extends RecyclerViewAdapterWrapper {

    private static final String TAG = "RefreshLoadMoreAdapter";

    /**
     * View types, and in getItemId also ids, for the two added rows sit just below
     * Integer.MAX_VALUE, apart from the wrapped adapter's own types. A wrapped adapter that
     * returned either value would have its rows treated as status rows.
     */
    private static final int ITEM_TYPE_REFRESH_ITEM = Integer.MAX_VALUE - 11;
    private static final int ITEM_TYPE_BOOTOM_ITEM = Integer.MAX_VALUE - 10;

    private OnRefreshStateListener refreshStateListener;
    private OnLoadMoreBottomListener loadMoreBottomListener;

    /**
     * Load-more states 1 to 6 and refresh states 7 to 11 share one numbering because both are
     * stored in the single state field; each holder's bind ignores values from the other range
     * through its default branch.
     */
    private static final int STATE_LOADMORE_LOADING = 1;
    private static final int STATE_LOADMORE_NO_DATA = 2;
    private static final int STATE_LOADMORE_NO_DATA_HIDE = 3;
    private static final int STATE_LOADMORE_ERROR_SERVER = 4;
    private static final int STATE_LOADMORE_ERROR_NETWORK = 5;
    private static final int STATE_LOADMORE_ERROR_CUSTOM = 6;

    private static final int STATE_REFRESH_REFRESHING = 7;
    private static final int STATE_REFRESH_NO_DATA = 8;
    private static final int STATE_REFRESH_ERROR_SERVER = 9;
    private static final int STATE_REFRESH_ERROR_NETWORK = 10;
    private static final int STATE_REFRESH_ERROR_CUSTOM = 11;

    /**
     * Starts as refreshing with enableRefresh true and isRefreshing false, so the first bind of
     * the refresh row calls onRefreshing.
     */
    private int state = STATE_REFRESH_REFRESHING;
    private LayoutInflater layoutInflater;

    private boolean enableRefresh = true;
    /**
     * isRefreshing and isLoading record that the request callback has already fired for the
     * current loading state, so rebinding the same row does not fire it again; the state setters
     * that move elsewhere and every mode switch clear them.
     */
    private boolean isRefreshing = false;

    private boolean enableLoad = false;
    private boolean isLoading = false;

    public void onCreate(Bundle saveInstanceState) {

    }

    public void onSaveInstanceState(Bundle saveInstanceState) {

    }


    /**
     * The click handlers null-check both listeners, but the bind methods call onRefreshing and
     * onLoadMoreRequest without a check, so the listener for each mode in use must be non-null.
     */
    public RefreshLoadMoreAdapter(
            RecyclerView.Adapter adapter,
            Context context,
            OnLoadMoreBottomListener loadMoreBottomListener,
            OnRefreshStateListener refreshStateListener
    ) {
        super(adapter);
        this.layoutInflater = LayoutInflater.from(context);
        this.loadMoreBottomListener = loadMoreBottomListener;
        this.refreshStateListener = refreshStateListener;
    }

    /**
     * Status rows are built by onCreateViewHolder here rather than by the wrapped adapter, so for
     * those two types the lifecycle callbacks stop here and only other rows reach super.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_TYPE_BOOTOM_ITEM || holder.getItemViewType() == ITEM_TYPE_REFRESH_ITEM) {

        } else {
            super.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning false tells RecyclerView not to recycle a status row whose view it could not
        // recycle normally; other rows let the wrapper decide.
        if (holder.getItemViewType() == ITEM_TYPE_BOOTOM_ITEM || holder.getItemViewType() == ITEM_TYPE_REFRESH_ITEM) {
            return false;
        } else {
            return super.onFailedToRecycleView(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_TYPE_BOOTOM_ITEM || holder.getItemViewType() == ITEM_TYPE_REFRESH_ITEM) {

        } else {
            super.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_TYPE_BOOTOM_ITEM || holder.getItemViewType() == ITEM_TYPE_REFRESH_ITEM) {

        } else {
            super.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public long getItemId(int position) {
        // In refresh mode the single row gets ITEM_TYPE_REFRESH_ITEM as its id; in load-more mode
        // only the last position, the footer, gets ITEM_TYPE_BOOTOM_ITEM, and every other position
        // uses super.getItemId.
        if (isRefreshMode()) {
            return ITEM_TYPE_REFRESH_ITEM;
        } else if (isLoadMoreMode()) {
            if (position == getItemCount() - 1) {
                return ITEM_TYPE_BOOTOM_ITEM;
            }
            return super.getItemId(position);
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context; any view type other than the two status types falls
        // through to super.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_REFRESH_ITEM: {
                View view = inflater.inflate(R.layout.item_refresh, parent, false);
                return new ViewHolderRefresh(view);
            }

            case ITEM_TYPE_BOOTOM_ITEM: {
                View view = inflater.inflate(R.layout.item_bottom, parent, false);
                return new ViewHolderBottom(view);
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The view type decides which holder class was built, so the casts match; both holders
        // read the shared state field, and the footer's bind may also start a load request.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_BOOTOM_ITEM: {
                ((ViewHolderBottom) holder).bind(state, this);
                break;
            }

            case ITEM_TYPE_REFRESH_ITEM: {
                ((ViewHolderRefresh) holder).bind(state);
                break;
            }

            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // enableRefresh is checked first, so in refresh mode every position, which getItemCount
        // limits to position 0, is the refresh row even if enableLoad were also true.
        if (enableRefresh) {
            return ITEM_TYPE_REFRESH_ITEM;
        } else if (enableLoad && (position == getItemCount() - 1)) {
            return ITEM_TYPE_BOOTOM_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        int originCount = super.getItemCount();
        // In refresh mode the count is 1 whatever the wrapped count, including zero, so the
        // wrapped items are hidden; with both modes off the count passes through unchanged.
        if (enableRefresh) {
            return 1;
        } else {
            return originCount + (enableLoad ? 1 : 0);
        }
    }

    /**
     * Being an inner class, the click handler reads the adapter's current state and listener at
     * click time, not the value passed to bind.
     */
    public class ViewHolderBottom extends RecyclerView.ViewHolder {

        public View view;
        public View viewLoading;
        public View viewErrorNetwork;
        public View viewErrorServer;
        public View viewNoMoreData;
        public View viewErrorCustom;

        public ViewHolderBottom(View view) {
            super(view);
            this.view = view;

            viewLoading = view.findViewById(R.id.item_loading);
            viewErrorNetwork = view.findViewById(R.id.item_error_network);
            viewErrorServer = view.findViewById(R.id.item_error_server);
            viewNoMoreData = view.findViewById(R.id.item_no_more_data);
            viewErrorCustom = view.findViewById(R.id.item_error_custom);

            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the loading state a click only reports onLoadMoreClicked. In an error or
                    // no-data state it first calls setLoadMoreLoading, which sets isLoading so the
                    // rebind shows the spinner without firing onLoadMoreRequest, then reports the
                    // retry through the matching callback. NO_DATA_HIDE has no case, so clicks on
                    // the blank footer do nothing.
                    switch (state) {
                        case STATE_LOADMORE_LOADING: {
                            if (loadMoreBottomListener != null) {
                                loadMoreBottomListener.onLoadMoreClicked();
                            }
                            break;
                        }

                        case STATE_LOADMORE_ERROR_SERVER: {
                            setLoadMoreLoading();
                            if (loadMoreBottomListener != null) {
                                loadMoreBottomListener.onErrorServerRequest();
                            }
                            break;
                        }

                        case STATE_LOADMORE_ERROR_NETWORK: {
                            setLoadMoreLoading();
                            if (loadMoreBottomListener != null) {
                                loadMoreBottomListener.onErrorNetworkRequest();
                            }
                            break;
                        }

                        case STATE_LOADMORE_ERROR_CUSTOM: {
                            setLoadMoreLoading();
                            if (loadMoreBottomListener != null) {
                                loadMoreBottomListener.onErrorCustomRequest();
                            }
                            break;
                        }

                        case STATE_LOADMORE_NO_DATA: {
                            setLoadMoreLoading();
                            if (loadMoreBottomListener != null) {
                                loadMoreBottomListener.onNoDataRequest();
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }
            });
        }

        /**
         * Every show method calls this first, so exactly one of the five views ends up visible.
         */
        private void hideAllStateView() {
            viewLoading.setVisibility(View.GONE);
            viewErrorNetwork.setVisibility(View.GONE);
            viewErrorServer.setVisibility(View.GONE);
            viewNoMoreData.setVisibility(View.GONE);
            viewErrorCustom.setVisibility(View.GONE);
        }

        private void showLoading() {
            hideAllStateView();
            viewLoading.setVisibility(View.VISIBLE);
        }

        private void showErrorServer() {
            hideAllStateView();
            viewErrorServer.setVisibility(View.VISIBLE);
        }

        private void showErrorNetwork() {
            hideAllStateView();
            viewErrorNetwork.setVisibility(View.VISIBLE);
        }

        private void showErrorCustom() {
            hideAllStateView();
            viewErrorCustom.setVisibility(View.VISIBLE);
        }

        private void showNoData() {
            hideAllStateView();
            viewNoMoreData.setVisibility(View.VISIBLE);
        }

        /**
         * The state parameter shadows the adapter's field; bind shows the view for a load-more
         * state and leaves all five views hidden for NO_DATA_HIDE or any refresh-range value.
         */
        public void bind(final int state, RefreshLoadMoreAdapter adapter) {
            hideAllStateView();
            switch (state) {
                case STATE_LOADMORE_LOADING: {
                    showLoading();
                    break;
                }

                case STATE_LOADMORE_NO_DATA_HIDE: {
                    hideAllStateView();
                    break;
                }

                case STATE_LOADMORE_NO_DATA: {
                    showNoData();
                    break;
                }

                case STATE_LOADMORE_ERROR_SERVER: {
                    showErrorServer();
                    break;
                }

                case STATE_LOADMORE_ERROR_NETWORK: {
                    showErrorNetwork();
                    break;
                }

                case STATE_LOADMORE_ERROR_CUSTOM: {
                    showErrorCustom();
                    break;
                }

                default:
                    break;
            }
            // onLoadMoreRequest fires only once per loading state: isLoading stays true until
            // setLoadMoreState or a mode switch clears it. So setLoadMoreToLoad triggers a fresh
            // request on the next bind, while setLoadMoreLoading shows the spinner without one.
            if (state == STATE_LOADMORE_LOADING) {
                if (enableLoad) {
                    if (!isLoading) {
                        isLoading = true;
                        loadMoreBottomListener.onLoadMoreRequest();
                        // Posting defers the change notification until after the current bind and
                        // layout pass, because RecyclerView rejects adapter notifications made
                        // while it is computing a layout.
                        this.view.post(new Runnable() {
                            @Override
                            public void run() {
                                getWrappedAdapter().notifyItemChanged(getItemCount() - 1);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Mirrors the footer holder for the refresh states, filling the single row shown in refresh
     * mode.
     */
    public class ViewHolderRefresh extends RecyclerView.ViewHolder {

        public View view;
        public View viewRefreshing;
        public View viewRefreshErrorServer;
        public View viewRefreshErrorNetwork;
        public View viewRefreshErrorCustom;
        public View viewRefreshNoData;

        public ViewHolderRefresh(View view) {
            super(view);
            this.view = view;
            viewRefreshing = view.findViewById(R.id.refresh_refreshing);
            viewRefreshErrorServer = this.view.findViewById(R.id.refresh_error_server);
            viewRefreshErrorNetwork = this.view.findViewById(R.id.refresh_error_network);
            viewRefreshErrorCustom = this.view.findViewById(R.id.refresh_error_custom);
            viewRefreshNoData = this.view.findViewById(R.id.refresh_no_data);

            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the refreshing state a click only reports onRefreshClicked. In an error
                    // or no-data state it first calls setRefreshRefreshing, which marks the
                    // refresh as running so the rebind does not fire onRefreshing, then reports
                    // which state was retried.
                    switch (state) {
                        case STATE_REFRESH_REFRESHING: {
                            if (refreshStateListener != null) {
                                refreshStateListener.onRefreshClicked();
                            }
                            break;
                        }

                        case STATE_REFRESH_ERROR_SERVER: {
                            setRefreshRefreshing();
                            if (refreshStateListener != null) {
                                refreshStateListener.onRefreshErrorServer();
                            }
                            break;
                        }

                        case STATE_REFRESH_ERROR_NETWORK: {
                            setRefreshRefreshing();
                            if (refreshStateListener != null) {
                                refreshStateListener.onRefreshErrorNetwork();
                            }
                            break;
                        }

                        case STATE_REFRESH_ERROR_CUSTOM: {
                            setRefreshRefreshing();
                            if (refreshStateListener != null) {
                                refreshStateListener.onRefreshErrorCustom();
                            }
                            break;
                        }

                        case STATE_REFRESH_NO_DATA: {
                            setRefreshRefreshing();
                            if (refreshStateListener != null) {
                                refreshStateListener.onRefreshNoData();
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }
            });
        }

        private void hideAllStateView() {
            viewRefreshing.setVisibility(View.GONE);
            viewRefreshErrorServer.setVisibility(View.GONE);
            viewRefreshErrorNetwork.setVisibility(View.GONE);
            viewRefreshErrorCustom.setVisibility(View.GONE);
            viewRefreshNoData.setVisibility(View.GONE);
        }

        public void bind(final int state) {
            hideAllStateView();
            switch (state) {
                case STATE_REFRESH_REFRESHING: {
                    viewRefreshing.setVisibility(View.VISIBLE);
                    break;
                }

                case STATE_REFRESH_ERROR_SERVER: {
                    viewRefreshErrorServer.setVisibility(View.VISIBLE);
                    break;
                }

                case STATE_REFRESH_ERROR_NETWORK: {
                    viewRefreshErrorNetwork.setVisibility(View.VISIBLE);
                    break;
                }

                case STATE_REFRESH_ERROR_CUSTOM: {
                    viewRefreshErrorCustom.setVisibility(View.VISIBLE);
                    break;
                }

                case STATE_REFRESH_NO_DATA: {
                    viewRefreshNoData.setVisibility(View.VISIBLE);
                    break;
                }

                default:
                    break;
            }

            // Same once-only guard as the footer. setRefreshToRefresh clears isRefreshing, so the
            // next bind calls onRefreshing, while setRefreshRefreshing sets it and skips the
            // callback.
            if (state == STATE_REFRESH_REFRESHING) {
                if (!isRefreshing) {
                    isRefreshing = true;
                    refreshStateListener.onRefreshing();
                }
            }
        }
    }

    /**
     * Each mode switch resets both in-progress flags and redraws the whole list, because the item
     * count changes between 1 and the wrapped count. Here load-more mode starts with the footer in
     * its loading state, so binding the footer fires onLoadMoreRequest.
     */
    public synchronized void disableRefresh() {
        enableRefresh = false;
        isRefreshing = false;
        enableLoad = true;
        isLoading = false;
        state = STATE_LOADMORE_LOADING;
        getWrappedAdapter().notifyDataSetChanged();
    }

    /**
     * Sets exactly the same fields as enableRefresh: refresh mode on, load-more off, and a
     * refreshing state whose next bind calls onRefreshing.
     */
    public synchronized void disableLoadMore() {
        enableRefresh = true;
        isRefreshing = false;
        enableLoad = false;
        isLoading = false;
        state = STATE_REFRESH_REFRESHING;
        getWrappedAdapter().notifyDataSetChanged();
    }

    /**
     * With both modes off, getItemCount, getItemViewType and getItemId pass straight through to
     * the wrapped adapter; state is set to refreshing but no status row exists to show it.
     */
    public synchronized void disableRefreshLoadMore() {
        enableRefresh = false;
        isRefreshing = false;
        enableLoad = false;
        isLoading = false;
        state = STATE_REFRESH_REFRESHING;
        getWrappedAdapter().notifyDataSetChanged();
    }

    public synchronized void enableRefresh() {
        enableRefresh = true;
        isRefreshing = false;
        enableLoad = false;
        isLoading = false;
        state = STATE_REFRESH_REFRESHING;
        getWrappedAdapter().notifyDataSetChanged();
    }

    /**
     * Ignored unless refresh mode is on; clearing isRefreshing means that a later move back to
     * refreshing through setRefreshToRefresh fires onRefreshing again.
     */
    private void setRefreshState(int state) {
        if (enableRefresh) {
            isRefreshing = false;
            this.state = state;
            getWrappedAdapter().notifyDataSetChanged();
        }
    }

    public void setRefreshToRefresh() {
        setRefreshState(STATE_REFRESH_REFRESHING);
    }

    public void setRefreshRefreshing() {
        if (enableRefresh) {
            isRefreshing = true;
            state = STATE_REFRESH_REFRESHING;
            getWrappedAdapter().notifyDataSetChanged();
        }
    }

    public void setRefreshErrorNetwork() {
        setRefreshState(STATE_REFRESH_ERROR_NETWORK);
    }

    public void setRefreshErrorServer() {
        setRefreshState(STATE_REFRESH_ERROR_SERVER);
    }

    public void setRefreshErrorCustom() {
        setRefreshState(STATE_REFRESH_ERROR_CUSTOM);
    }

    public void setRefreshNoData() {
        setRefreshState(STATE_REFRESH_NO_DATA);
    }

    /**
     * Sets the same fields as disableRefresh, so the footer appears in its loading state and
     * requests data when bound.
     */
    public void enableLoadMore() {
        enableRefresh = false;
        isRefreshing = false;
        enableLoad = true;
        isLoading = false;
        state = STATE_LOADMORE_LOADING;
        getWrappedAdapter().notifyDataSetChanged();
    }

    /**
     * Ignored unless load-more mode is on and refresh mode off; only the footer position is
     * notified because the item count does not change. Example: 20 wrapped items give a count of
     * 21, so position 20 is notified.
     */
    private void setLoadMoreState(int state) {
        if (!enableRefresh && enableLoad) {
            isLoading = false;
            this.state = state;
            getWrappedAdapter().notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setLoadMoreToLoad() {
        setLoadMoreState(STATE_LOADMORE_LOADING);
    }

    public void setLoadMoreLoading() {
        if (!enableRefresh && enableLoad) {
            isLoading = true;
            state = STATE_LOADMORE_LOADING;
            getWrappedAdapter().notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setLoadMoreNoData() {
        setLoadMoreState(STATE_LOADMORE_NO_DATA);
    }

    public void setLoadMoreNoDataHide() {
        setLoadMoreState(STATE_LOADMORE_NO_DATA_HIDE);
    }

    public void setLoadMoreErrorServer() {
        setLoadMoreState(STATE_LOADMORE_ERROR_SERVER);
    }

    public void setLoadMoreErrorNetwork() {
        setLoadMoreState(STATE_LOADMORE_ERROR_NETWORK);
    }

    public void setLoadmoreErrorCustom() {
        setLoadMoreState(STATE_LOADMORE_ERROR_CUSTOM);
    }

    public boolean isRefreshMode() {
        return enableRefresh;
    }

    public boolean isLoadMoreMode() {
        return enableLoad;
    }


    /**
     * Wraps the caller's span lookup so the status row fills a whole grid row. Example: with
     * spanCount 3 in load-more mode over 10 items, position 10 returns 3 and positions 0 to 9 use
     * the caller's lookup. In refresh mode the single row also spans the full width.
     */
    public GridLayoutManager.SpanSizeLookup getCurrnetModeSpanSize(final GridLayoutManager.SpanSizeLookup spanSizeLookup, final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isRefreshMode()) {
                    return spanCount;
                } else if (isLoadMoreMode() &&
                        ((getItemCount() - 1) == position)) {
                    return spanCount;
                } else {
                    return spanSizeLookup.getSpanSize(position);
                }
            }
        };
    }

    /**
     * onRefreshing is called from bind when a refresh should start, and onRefreshClicked from a
     * click while refreshing. The other four come from clicks on the matching error or no-data
     * row, after the row has switched back to refreshing.
     */
    public interface OnRefreshStateListener {
        void onRefreshing();

        void onRefreshErrorServer();

        void onRefreshErrorNetwork();

        void onRefreshClicked();

        void onRefreshErrorCustom();

        void onRefreshNoData();
    }

    /**
     * onLoadMoreRequest is called from bind once per loading state, and onLoadMoreClicked from a
     * click on the loading footer. The other four come from clicks on the matching error or
     * no-data footer, after it has switched back to loading.
     */
    public interface OnLoadMoreBottomListener {
        void onLoadMoreRequest();

        void onLoadMoreClicked();

        void onErrorServerRequest();

        void onErrorNetworkRequest();

        void onNoDataRequest();

        void onErrorCustomRequest();
    }

    /**
     * Implements every refresh callback as an empty method, so a subclass overrides only the ones
     * it needs.
     */
    public static class SimpleRefreshStateListener implements OnRefreshStateListener {
        @Override
        public void onRefreshing() {

        }

        @Override
        public void onRefreshErrorServer() {

        }

        @Override
        public void onRefreshErrorNetwork() {

        }

        @Override
        public void onRefreshClicked() {

        }

        @Override
        public void onRefreshErrorCustom() {

        }

        @Override
        public void onRefreshNoData() {

        }
    }
}
