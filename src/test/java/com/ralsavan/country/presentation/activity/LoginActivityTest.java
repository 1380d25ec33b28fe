package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.data.datasource.local.local.impl.UserLoginInfoDaoImpl;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen as the Me tab opens it: log in by phone or user name, register, retrieve a password in three
 * steps, and the third-party landing; against the users the stand-in stores.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends MainScreenTestSupport {

    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    /** The Me tab after a user logged out (as Settings does it); returns the login screen its Log in button opens. */
    private LoginActivity openLoginFromMeTab() {
        login("demo");
        mainScreen = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = mainScreen.get();
        clickTab(main, 3);
        CommonConstants.setUserInfoBean(null);
        EventBusUtils.getDefaultBus().post(MessageLogin.newMessageLogoutSuccess());
        mainScreen.pause().resume();
        settle();
        assertEquals(main.getString(R.string.please_login), meTabName());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only the screen the button opens is checked
        }
        main.findViewById(R.id.btn_login).performClick();
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        mainScreen.pause();
        return open(LoginActivity.class, intent).get();
    }

    static View page(LoginActivity login, String tag) {
        Fragment fragment = login.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getView();
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        settle();
    }

    static ParseSingleUserInfoBean savedLogin() {
        return new UserLoginInfoDaoImpl().getLoginUserInfoByCountry(SharedPreferencesUtils.getCountryName());
    }

    /** The Me tab's name once the user is back on it. */
    private String meTabName() {
        if (!main.hasWindowFocus() && mainScreen.get().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            mainScreen.resume();
            settle();
        }
        return ((TextView) main.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void loginByPhoneStoresTheUserAndTheMeTabShowsThem() {
        LoginActivity login = openLoginFromMeTab();
        View phone = page(login, "loginByPhone");
        type(phone, R.id.et_phone, "0700000001");
        type(phone, R.id.et_password, "123456");
        tap(phone, R.id.btn_login);

        assertTrue(login.isFinishing());
        assertEquals("demo", CommonConstants.getUserInfoBean().getUserName());
        assertEquals("demo", savedLogin().getData().getUserName());
        // the saved login carries the password as the backend checks it, for the next start's automatic login
        assertEquals(DEMO_PASSWORD, savedLogin().getData().getPassword());
        assertEquals("Demo User", meTabName());
    }

    @Test
    public void loginByUserNameRefusesAWrongPasswordAndEmptyFields() {
        LoginActivity login = openLoginFromMeTab();
        tap(page(login, "loginByPhone"), R.id.tv_login_by_username);
        View byName = page(login, "loginByUsernameEmail");

        tap(byName, R.id.btn_login);
        assertEquals(login.getString(R.string.login_input_username), ShadowToast.getTextOfLatestToast());
        type(byName, R.id.et_username, "alice");
        tap(byName, R.id.btn_login);
        assertEquals(login.getString(R.string.login_input_password), ShadowToast.getTextOfLatestToast());

        type(byName, R.id.et_password, "654321");
        tap(byName, R.id.btn_login);
        assertEquals("Incorrect user name or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(CommonConstants.getUserInfoBean());
        assertNull(savedLogin());

        type(byName, R.id.et_password, "123456");
        tap(byName, R.id.btn_login);
        assertTrue(login.isFinishing());
        assertEquals("Alice Wanjiru", meTabName());
    }
}
