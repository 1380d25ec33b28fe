// Stand-in for com.aspsine.fragmentnavigator (not served by any registry): what a FragmentNavigator asks of its host.
package com.aspsine.fragmentnavigator;

import androidx.fragment.app.Fragment;

/**
 * 为 FragmentNavigator 提供各位置的 Fragment 与 tag。
 */
public interface FragmentNavigatorAdapter {

    /**
     * 第一次显示 position 时调用，创建该位置的 Fragment。
     */
    Fragment onCreateFragment(int position);

    /**
     * position 对应的 Fragment tag，用于在 FragmentManager 中找回已创建的 Fragment。
     */
    String getTag(int position);

    int getCount();
}
