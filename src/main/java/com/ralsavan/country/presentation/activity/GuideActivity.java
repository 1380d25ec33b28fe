/*
 * Shows a five-page image guide in a custom pager, or skips it when a stored flag says it was
 * already finished and it was not opened from settings. A single private preference file holds
 * that flag, and every exit path that leads to WelcomeActivity sets it first. On the last page, a
 * wide leftward fling is caught through a gesture detector fed from dispatchTouchEvent. Buttons on
 * the pages, the back key and that fling all end the guide.
 */
package com.ralsavan.country.presentation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.MyViewPager;
import com.right.oa.BaseActivity;

public class GuideActivity extends BaseActivity{
    private SharedPreferences sp;
    /**
     * Editor kept for the activity's lifetime and reused by every write of the guide flag.
     */
    private SharedPreferences.Editor edit;
    private MyViewPager mviewPager;
    /**
     * Page count and page images both come from this array; the special cases for positions 3 and
     * 4 assume exactly five entries.
     */
    private int[] images = {R.drawable.introduction1, R.drawable.introduction2, R.drawable.introduction3, R.drawable.introduction4, R.drawable.introduction5};
    private GestureDetector gestureDetector;
    /**
     * Minimum horizontal fling distance in pixels, set to a third of the screen width.
     */
    private int flaggingWidth;
    private Button mButton;
    /**
     * True when the intent extra isFromSetting was set, which keeps the guide visible even after
     * it has been completed.
     */
    boolean isfrom = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        initShare();
        // Despite the variable name, true here means the guide was already completed earlier,
        // because only enterWelcomeActivity stores true.
        Boolean isFirstRun = sp.getBoolean("guide_info", false);
        isfrom = getIntent().getBooleanExtra("isFromSetting", false);
        // Skipping goes straight to WelcomeActivity, so initView never runs and the pager and
        // gesture detector stay unset on that path.
        if (isFirstRun&&!isfrom) {
            enterWelcomeActivity();
        } else {
            initView();
        }
    }

    private void initShare() {
        sp = getSharedPreferences("TOAFRICA", MODE_PRIVATE);
        edit = sp.edit();
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For a 1080-pixel-wide screen this gives 360, the distance a fling must cover on the last
        // page.
        flaggingWidth = dm.widthPixels / 3;
        gestureDetector = new GestureDetector(new GuideViewTouch());
        mviewPager = (MyViewPager) findViewById(R.id.guide_view_pager);
        MyViewPagerAdapter mViewPagerAdapter = new MyViewPagerAdapter();
        mviewPager.setAdapter(mViewPagerAdapter);
    }

    private class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the inflated views themselves, returned as-is from instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // The last page uses a separate layout that also holds the extra button bound further
            // down.
            if (position == 4) {
                view = View.inflate(GuideActivity.this, R.layout.guide_view_pager_image2, null);
            } else {
                view = View.inflate(GuideActivity.this, R.layout.guide_view_pager_image, null);
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.images);
            Button button = (Button) view.findViewById(R.id.tx_imag);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterWelcomeActivity();
                }
            });
            imageView.setBackgroundResource(images[position]);
            // Only the fourth page swaps the per-page button's background; every page's button
            // still enters WelcomeActivity.
            if (position == 3) {
                button.setBackgroundResource(R.drawable.guide_skip);
            }
            if (position == 4) {
                mButton = (Button) view.findViewById(R.id.button);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opened from settings, this button only closes the guide and returns to
                        // the caller; otherwise it goes to WelcomeActivity, which already finishes
                        // this activity.
                        if (!isfrom) {
                            enterWelcomeActivity();
                        }
                        finish();
                    }
                });
            }
            container.addView(view);
            return view;
        }
    }

    private void enterWelcomeActivity() {
        // The flag is written synchronously with commit() before launch, so a restart right after
        // leaving the guide already skips it.
        edit.putBoolean("guide_info", true);
        edit.commit();
        Intent intent=new Intent(GuideActivity.this,WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);//不保存启动历史栈
        startActivity(intent);
        finish();
    }

    // A recognised fling cancels the touch so the pager does not also handle it
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = gestureDetector.onTouchEvent(ev);
        if (b) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Counts only on the last page and only when the horizontal travel exceeds the
            // vertical travel.
            if (mviewPager.getCurrentItem() == 4 && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                // Start x minus end x is positive for a leftward swipe; for example, with a width
                // of 360, starting at 900 and ending at 400 gives 500, which ends the guide, while
                // the reverse gives -500 and returns false.
                if (e1.getX() - e2.getX() >= flaggingWidth || e1.getX() - e2.getX() <= -flaggingWidth) {
                    if (e1.getX() - e2.getX() >= flaggingWidth) {
                        enterWelcomeActivity();
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes to WelcomeActivity, even when opened from settings; false is returned
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            enterWelcomeActivity();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
