/*
 * Wraps a RecyclerView adapter and forwards every binding, view-type, ID, count and recycling call
 * to it unchanged. Positions pass through as they are, so both adapters share one numbering. The
 * constructor registers an observer on the wrapped adapter that re-fires each of its change
 * notifications on the wrapper. Because of this, a RecyclerView attached to the wrapper sees
 * updates announced by the wrapped adapter.
 */
package loadrefresh.joeywong.ralsavan.com.loadrefreshadatper;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 包装另一个Adapter：所有调用转给被包装的Adapter，它的数据变化通知转给本Adapter
 */
public class RecyclerViewAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;

    public RecyclerViewAdapterWrapper(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        // An observer is registered for each wrapper, so two wrappers around the same adapter both
        // receive every change.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Payload change notifications also arrive here, because the observer's default
                // payload method calls this one; the payload is therefore not passed on.
                notifyItemRangeChanged(positionStart, itemCount);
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
                // A move is re-fired as a full data-set change. notifyItemMoved takes no count,
                // and the full change makes every item rebind with no move animation.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    /**
     * The suppression is needed because wrapped is a raw Adapter, so passing a ViewHolder to it is
     * an unchecked call; the same holds for the other suppressed forwards.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count comes wholly from the wrapped adapter, so the wrapper adds no header, footer
        // or extra rows.
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrapped.onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return wrapped.onFailedToRecycleView(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }
}
