/*
 * Immutable tab description handed to the flyco tab layout, which reads the title and the two icon
 * values through the CustomTabEntity getters: one icon for the selected state, one for the
 * unselected state.
 */
package com.ralsavan.country.presentation.view;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 底部导航的一个标签：标题、选中和未选中的图标
 */
public class MainTabEntity implements CustomTabEntity {

    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * All three values are fixed here and never change afterwards; nothing checks the title for
     * null.
     */
    public MainTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
