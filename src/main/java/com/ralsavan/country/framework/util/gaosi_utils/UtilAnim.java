/*
 * Plays paired enter and exit animations for a bottom popup: the content view slides by its own
 * height while fading, and the background view only fades, both over DURATION so they finish
 * together.
 */
package com.ralsavan.country.framework.util.gaosi_utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗动画：内容从底部滑入/滑出，背景淡入/淡出
 */
public class UtilAnim {

    private static final long DURATION = 300;

    public static void showPopupWindow(View content, View background) {
        AnimationSet set = new AnimationSet(true);
        // Y runs from 1 to 0 in RELATIVE_TO_SELF units, so the content starts one full height of
        // its own below its place and ends in it.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
        set.addAnimation(new AlphaAnimation(0, 1));
        set.setDuration(DURATION);
        content.startAnimation(set);

        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(DURATION);
        background.startAnimation(fadeIn);
    }

    /**
     * Neither method sets fillAfter or visibility, so when the 300 ms end the views look as before
     * unless the caller hides them.
     */
    public static void hidePopupWindow(View content, View background) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1));
        set.addAnimation(new AlphaAnimation(1, 0));
        set.setDuration(DURATION);
        content.startAnimation(set);

        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(DURATION);
        background.startAnimation(fadeOut);
    }
}
