/*
 * Shows a full-screen, swipeable pager of image URLs taken from the intent, preferring
 * "largeimagelist" and falling back to "imagelist" when that extra is absent or empty. Each page
 * is a plain ImageView built on demand, loaded through PicassoUtils, and removed when the pager
 * destroys it; tapping any image closes the screen. tvIndex shows the current page as "n/total"
 * and is set once after the start position is applied, then again on every page change. images is
 * never null after initView, so the adapter and showIndex read it without checks.
 */
package com.ralsavan.country.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.base.IBasePresenter;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;
import com.ralsavan.country.framework.util.PicassoUtils;

import java.util.ArrayList;
import java.util.List;


/**
 * 商品大图浏览：左右滑动查看"largeimagelist"中的图片（为空时用"imagelist"），从"position"开始
 */
public class ShowBigImageActivity extends BaseToolbarCompatActivity {
    private TextView tvIndex;
    private List<String> images;


    @Override
    protected String getLoggerTag() {
        return ShowBigImageActivity.class.getSimpleName();
    }

    @Override
    public int getMainContentLayoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        // The toolbar is hidden so the images fill the screen.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initNavigator(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewPager vpImages = (ViewPager) findViewById(R.id.vp_images);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        images = getIntent().getStringArrayListExtra("largeimagelist");
        if (images == null || images.isEmpty()) {
            images = getIntent().getStringArrayListExtra("imagelist");
        }
        // If neither extra is given, the list is empty: the pager has no pages and the index label
        // stays blank.
        if (images == null) {
            images = new ArrayList<>();
        }
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView that instantiateItem returns, so a reference
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // 点击图片关闭
                imageView.setOnClickListener(v -> finish());
                PicassoUtils.setPicture(container.getContext(), images.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view so the container holds only the pages the pager keeps
                // alive.
                container.removeView((View) object);
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range start position is ignored and the pager stays on page 0. For example,
        // position 5 with 3 images opens on the first image.
        int position = getIntent().getIntExtra("position", 0);
        if (position >= 0 && position < images.size()) {
            vpImages.setCurrentItem(position);
        }
        // This explicit call covers a start on page 0, where setCurrentItem is skipped or causes
        // no page change, so the listener would not set the label.
        showIndex(vpImages.getCurrentItem());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter(IBasePresenter presenter) {

    }

    private void showIndex(int position) {
        // position is zero-based, so page 0 of 4 reads "1/4".
        tvIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
