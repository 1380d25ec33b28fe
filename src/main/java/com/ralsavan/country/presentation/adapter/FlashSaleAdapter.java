/*
 * RecyclerView adapter for flash-sale rows, each showing a cover, an activity name and a countdown
 * in days, hours, minutes and seconds. Countdown state lives in each RushBuyBean (currentTimeLeft
 * in milliseconds plus a startCounting flag), not in the holder, so rebinding a row redraws from
 * the bean without restarting it. Each bean's countdown is a Runnable posted through UIUtils every
 * second. Each tick lowers the bean's time and calls notifyDataSetChanged, which rebinds every
 * row. The owner calls stopCountdowns when the screen closes, and item clicks reach
 * OnFlashSaleClickListener through the holder.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.RushBuyBean;
import com.ralsavan.country.framework.util.DateUtils;
import com.ralsavan.country.framework.util.PicassoUtils;
import com.ralsavan.country.framework.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FlashSaleAdapter extends RecyclerView.Adapter<FlashSaleAdapter.ViewHolder> {

    private static final String TAG = "FlashSaleAdapter";
    /**
     * Read directly by getItemCount and onBindViewHolder; a null list yields zero rows.
     */
    public List<RushBuyBean> flashSaleBeanList;
    private OnFlashSaleClickListener listener;
    // The rows' running countdowns, stopped by stopCountdowns when the screen closes.
    private final List<Runnable> countdowns = new ArrayList<>();

    public FlashSaleAdapter(List<RushBuyBean> flashSaleBeanList, FlashSaleAdapter.OnFlashSaleClickListener listener) {
        this.flashSaleBeanList = flashSaleBeanList;
        this.listener = listener;
    }

    public void setListener(FlashSaleAdapter.OnFlashSaleClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the pending callbacks but keeps the list. Beans already flagged as counting are not
     * restarted by a later bind, so their time stays frozen.
     */
    public void stopCountdowns() {
        for (Runnable countdown : countdowns) {
            UIUtils.removeTask(countdown);
        }
    }

    @Override
    public FlashSaleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlashSaleAdapter.ViewHolder(View.inflate(parent.getContext(), R.layout.item_flash_sale_layout, null));
    }

    @Override
    public void onBindViewHolder(FlashSaleAdapter.ViewHolder holder, int position) {
        // The bean and listener must be set before bindData, which reads both.
        holder.setFlashSaleBean(flashSaleBeanList.get(position));
        holder.setListener(listener);
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return flashSaleBeanList == null ? 0 : flashSaleBeanList.size();
    }

    public interface OnFlashSaleClickListener {

        void onSelectedClicked(View v, RushBuyBean bean);

        void onMoreFlashSaleClicked();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_flash_sale_cover)
        ImageView ivFlashSaleCover;
        @BindView(R.id.tv_flash_sale_title)
        TextView tvFlashSaleTitle;
        @BindView(R.id.tv_flash_sale_time_left)
        TextView tvFlashSaleTimeLeft;
        @BindView(R.id.ll_flash_sale_container)
        LinearLayout llFlashSaleContainer;
        @BindView(R.id.tv_flash_sale_time_day)
        TextView tvFlashSaleTimeDay;
        @BindView(R.id.tv_flash_sale_time_hour)
        TextView tvFlashSaleTimeHour;
        @BindView(R.id.tv_flash_sale_time_min)
        TextView tvFlashSaleTimeMin;
        @BindView(R.id.tv_flash_sale_time_second)
        TextView tvFlashSaleTimeSecond;

        /**
         * The same view as itemView; it is handed to the listener as the clicked view.
         */
        private View mView;

        private FlashSaleAdapter.OnFlashSaleClickListener listener;

        private RushBuyBean flashSaleBean;

        public RushBuyBean getFlashSaleBean() {
            return flashSaleBean;
        }

        public void setFlashSaleBean(RushBuyBean flashSaleBean) {
            this.flashSaleBean = flashSaleBean;
        }

        public FlashSaleAdapter.OnFlashSaleClickListener getListener() {
            return listener;
        }

        public void setListener(FlashSaleAdapter.OnFlashSaleClickListener listener) {
            this.listener = listener;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final int i) {
            PicassoUtils.setPicture2(itemView.getContext(),flashSaleBean.getCoverUrl(), ivFlashSaleCover,
                    R.drawable.image_default, R.drawable.icon_default_ken);
            tvFlashSaleTitle.setText(flashSaleBean.getActivityName());

            // A negative currentTimeLeft on a bean that is not yet counting means it has not been
            // initialised, so it starts from timeLeft; for example, a timeLeft of 90000 becomes a
            // currentTimeLeft of 90000.
            if (!flashSaleBean.isStartCounting() && flashSaleBean.getCurrentTimeLeft() < 0) {
                flashSaleBean.setCurrentTimeLeft(flashSaleBean.getTimeLeft());
            }

            // Start a once-per-second countdown for this bean, refreshing the list on each tick
            if (!flashSaleBean.isStartCounting()) {
                // The bean is captured in a local variable so the runnable keeps counting this
                // bean even after the holder is rebound to another row.
                final RushBuyBean countingBean = flashSaleBean;
                Runnable countdown = new Runnable() {
                    @Override
                    public void run() {
                        // The task reposts itself only while the time is not negative. Starting
                        // from 2000 it goes 1000, 0, then -1000, after which the next run stops.
                        if (countingBean.getCurrentTimeLeft() >= 0) {
                            countingBean.setCurrentTimeLeft(countingBean.getCurrentTimeLeft() - 1000);
                            notifyDataSetChanged();
                            UIUtils.postTask(this, 1000);
                        }

                    }
                };
                // Recorded so stopCountdowns can remove it.
                countdowns.add(countdown);
                UIUtils.postTask(countdown, 1000);

                // Because notifyDataSetChanged rebinds every row on every tick, this flag is what
                // stops each bind from posting another runnable for the same bean.
                flashSaleBean.setStartCounting(true);
            }

            // Milliseconds are turned into whole seconds before DateUtils splits them into the
            // day, hour, minute and second entries read below.
            Map time = DateUtils.timeTranform(flashSaleBean.getCurrentTimeLeft() / 1000);
            tvFlashSaleTimeDay.setText(time.get("KEY_DAY") + "D");
            tvFlashSaleTimeHour.setText(time.get("KEY_HOUR") + "H");
            tvFlashSaleTimeMin.setText(time.get("KEY_MIN") + "M");
            tvFlashSaleTimeSecond.setText(time.get("KEY_SECOND") + "S");
        }

        /**
         * Reached through the binding's container click listener; nothing happens if no listener
         * was set.
         */
        @OnClick(R.id.ll_flash_sale_container)
        public void onFlashSaleItemClicked() {
            if (listener != null) {
                listener.onSelectedClicked(mView, flashSaleBean);
            }
        }

    }

    public class TimeUpdateRunnable implements Runnable {

        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void run() {
        }
    }
}
