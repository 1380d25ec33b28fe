package com.ralsavan.country.presentation.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralsavan.country.AppTestSupport;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen as the host runs it: its five permissions granted, the screens a test opens closed again
 * afterwards (they stay subscribers of the app's event bus while alive) and the main looper run empty.
 */
abstract class MainScreenTestSupport extends AppTestSupport {

    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @Before
    public void grantMainPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CommonConstants.setEshopBean(null);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : mOpened) {
            controller.close();
        }
        CommonConstants.setEshopBean(null);
        // ButterKnife 的点击防抖在主线程上重新启用点击: 留在队列里会随测试结束丢掉, 之后的测试就点不动了
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mOpened.add(controller);
        settle();
        return controller;
    }

    protected MainActivity openMain() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
    }

    /** Taps the tab bar's tab at position, as the user does. */
    protected static void clickTab(MainActivity main, int position) {
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(position).performClick();
        settle();
    }

    /** Taps the Home tab's add control, which opens the publish popup. */
    protected static PopupWindow openPublishPopup(MainActivity main) {
        main.findViewById(R.id.iv_add).performClick();
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
