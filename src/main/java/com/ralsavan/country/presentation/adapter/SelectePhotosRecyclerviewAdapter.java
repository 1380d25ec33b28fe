/*
 * Drives a photo-picker grid backed by a fixed list of slot beans that newInstance creates.
 * packSelected keeps filled slots packed at the front of imageList. updateSelectedImageList,
 * binding and deletion all call it before they use positions, so every filled row's position
 * equals its slot index. getItemCount shows the filled slots plus one add cell while any slot is
 * free. The listener gets add, tap and delete events, and on delete it is called before the slot
 * is cleared.
 */
package com.ralsavan.country.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.ImageSelectedBean;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的网格：固定数量的图片槽位（imageList），已选的槽位排在前面依次显示，
 * 还有空槽位时在末尾显示一个“添加”格。图片可来自本地（imagePath）或服务器（imageFromServer）。
 */
public class SelectePhotosRecyclerviewAdapter extends RecyclerView.Adapter<SelectePhotosRecyclerviewAdapter.ViewHolder> {

    /**
     * 全部槽位，数量在 newInstance 时确定。调用方可以直接按下标填入服务器图片，然后 notifyDataSetChanged。
     */
    public List<ImageSelectedBean> imageList = new ArrayList<>();

    private OnItemOptionListener onItemOptionListener;

    /**
     * maxCount fixes the slot count for the adapter's lifetime. With 0 or a negative value there
     * are no slots, so getItemCount returns 0 and no add cell appears.
     */
    public static SelectePhotosRecyclerviewAdapter newInstance(int maxCount) {
        SelectePhotosRecyclerviewAdapter adapter = new SelectePhotosRecyclerviewAdapter();
        for (int i = 0; i < maxCount; i++) {
            adapter.imageList.add(new ImageSelectedBean());
        }
        return adapter;
    }

    public void setOnItemOptionListener(OnItemOptionListener onItemOptionListener) {
        this.onItemOptionListener = onItemOptionListener;
    }

    /**
     * 把选中的本地图片依次放进空槽位，多出的丢弃。
     */
    public void updateSelectedImageList(List<String> paths) {
        if (paths == null) {
            return;
        }
        // Packing first makes the selected count equal to the index of the first free slot.
        packSelected();
        int index = getSelectedtoCount();
        for (String path : paths) {
            // Example: with 9 slots, 7 filled and 4 paths, the paths go into slots 7 and 8, then
            // the loop stops and the last two paths are dropped.
            if (index >= imageList.size()) {
                break;
            }
            ImageSelectedBean bean = imageList.get(index);
            bean.setImagePath(path);
            // A reused slot may have held a server image. Clearing the flag makes binding and
            // getAllSelectedPhotoList treat the slot as a local file.
            bean.setCacheFromServer(false);
            bean.setSelected(true);
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * 还能再选几张
     */
    public int getUnSelectedPhotoCount() {
        // Never negative, since the selected count cannot exceed the slot count.
        return imageList.size() - getSelectedtoCount();
    }

    /**
     * 已选的槽位数，包括来自服务器的图片
     */
    public int getSelectedtoCount() {
        int count = 0;
        for (ImageSelectedBean bean : imageList) {
            if (bean.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 已选的本地图片路径（待上传的文件），不含服务器上已有的图片
     */
    public List<String> getAllSelectedPhotoList() {
        List<String> paths = new ArrayList<>();
        for (ImageSelectedBean bean : imageList) {
            // Server images are skipped even though they count as selected, so this list can be
            // shorter than getSelectedtoCount().
            if (bean.isSelected() && !bean.isCacheFromServer() && bean.getImagePath() != null) {
                paths.add(bean.getImagePath());
            }
        }
        return paths;
    }

    /**
     * 已选槽位移到前面，保持原有先后顺序。
     */
    private void packSelected() {
        // Stable partition: slots A (empty), B (filled), C (filled) become B, C, A. The same bean
        // objects are kept; only their order changes.
        List<ImageSelectedBean> selected = new ArrayList<>();
        List<ImageSelectedBean> empty = new ArrayList<>();
        for (ImageSelectedBean bean : imageList) {
            if (bean.isSelected()) {
                selected.add(bean);
            } else {
                empty.add(bean);
            }
        }
        imageList.clear();
        imageList.addAll(selected);
        imageList.addAll(empty);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecte_photo_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Repacks on every bind so that positions below the selected count map straight onto
        // filled slots, even after the caller has filled slots by index.
        packSelected();
        int selectedCount = getSelectedtoCount();
        // Every position at or past the filled count is drawn as the add cell. Given getItemCount,
        // that can only be the last row, and only while a slot is free.
        if (position >= selectedCount) {
            // 添加格
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivPhoto.setImageResource(R.drawable.icon_addimage_mid_gray);
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemOptionListener != null) {
                        // The index is recomputed at click time, so it points to the first free
                        // slot as things stand now, not to the position this row was bound at.
                        int index = getSelectedtoCount();
                        if (index < imageList.size()) {
                            onItemOptionListener.onToSelectPhoto(index, imageList.get(index));
                        }
                    }
                }
            });
            return;
        }

        final ImageSelectedBean bean = imageList.get(position);
        holder.ivDelete.setVisibility(View.VISIBLE);
        if (bean.isCacheFromServer()) {
            PicassoUtils.setPicture2(holder.ivPhoto.getContext(), bean.getImageFromServer(), holder.ivPhoto,
                    R.drawable.icon_default_ken, R.drawable.icon_default_ken);
        } else {
            // Local slots are read from the file at imagePath, so a selected slot that is not from
            // the server needs a non-null path.
            Glide.with(holder.ivPhoto.getContext()).load(new File(bean.getImagePath())).into(holder.ivPhoto);
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOptionListener != null) {
                    // Passes the holder's current adapter position, which can differ from the
                    // bound position after later changes.
                    onItemOptionListener.onSelectedPhotoClicked(holder.getAdapterPosition(), bean, holder.ivPhoto);
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                // 先通知调用方（它要读出服务器图片的相对路径记入待删列表），再清空这个槽位
                if (onItemOptionListener != null) {
                    onItemOptionListener.onToDeletePhoto(adapterPosition, bean);
                }
                // Clearing every field turns the bean back into an empty slot that a later
                // selection can reuse.
                bean.setSelected(false);
                bean.setImagePath(null);
                bean.setImageFromServer(null);
                bean.setCacheFromServer(false);
                // Repacking moves the emptied slot behind the filled ones before the full refresh,
                // so the rows after it move up by one.
                packSelected();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 9 slots with 3 filled give 4 rows, three photos plus the add cell. With all 9
        // filled the count is 9 and the add cell disappears.
        int selected = getSelectedtoCount();
        return selected < imageList.size() ? selected + 1 : selected;
    }

    /**
     * Holds the photo view and the delete badge, which only filled slots show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * 槽位操作：点添加格、点已选图片、点删除
     */
    public interface OnItemOptionListener {
        void onToSelectPhoto(int position, ImageSelectedBean imageSelectedBean);

        void onToDeletePhoto(int position, ImageSelectedBean imageSelectedBean);

        void onSelectedPhotoClicked(int position, ImageSelectedBean imageSelectedBean, ImageView imageViewSelected);
    }
}
