// Stand-in for com.aspsine.fragmentnavigator (not served by any registry): shows one adapter fragment in a container and hides the others.
package com.aspsine.fragmentnavigator;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 在同一个容器里切换 adapter 提供的 Fragment：需要时才创建（以 adapter 的 tag 加入 FragmentManager），
 * 显示当前位置、隐藏其余位置，并通过 onSaveInstanceState / onCreate 保存、恢复当前位置。
 */
public class FragmentNavigator {

    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager mFragmentManager;
    private final FragmentNavigatorAdapter mAdapter;
    private final int mContainerViewId;

    /** 本导航器创建的 Fragment（事务可能尚未执行，tag 还查不到） */
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    private int mDefaultPosition;
    private int mCurrentPosition = -1;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mAdapter = adapter;
        this.mContainerViewId = containerViewId;
    }

    /**
     * 没有保存状态时 onCreate 采用的位置。
     */
    public void setDefaultPosition(int defaultPosition) {
        this.mDefaultPosition = defaultPosition;
        if (mCurrentPosition == -1) {
            mCurrentPosition = defaultPosition;
        }
    }

    /**
     * 恢复上次保存的位置；savedInstanceState 为 null 时使用默认位置。
     * 已由系统恢复的 Fragment 留在 FragmentManager 中，按 tag 复用。
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(EXTRA_CURRENT_POSITION, mDefaultPosition);
        } else {
            mCurrentPosition = mDefaultPosition;
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, mCurrentPosition);
    }

    public void showFragment(int position) {
        showFragment(position, false);
    }

    /**
     * 显示 position 的 Fragment 并隐藏其他位置已存在的 Fragment。
     *
     * @param reset 为 true 时先移除该位置已有的 Fragment，再由 adapter 新建一个
     */
    public void showFragment(int position, boolean reset) {
        mCurrentPosition = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                continue;
            }
            Fragment other = findFragment(i);
            if (other != null) {
                transaction.hide(other);
            }
        }

        Fragment fragment = findFragment(position);
        if (fragment != null && reset) {
            transaction.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            fragment = mAdapter.onCreateFragment(position);
            transaction.add(mContainerViewId, fragment, mAdapter.getTag(position));
        } else {
            transaction.show(fragment);
        }
        mFragments.put(position, fragment);
        if (mFragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    private Fragment findFragment(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            // 重建后由系统恢复的 Fragment
            fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(position));
        }
        return fragment;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
