/*
 * Tests for login by phone or user name, registration, three-step password retrieval and the
 * third-party landing screen. Each step is driven through the login screen's fragments, looked up
 * by tag. Results are checked in the current user held by CommonConstants, the saved login read
 * through UserLoginInfoDaoImpl, the backend's user and captcha records, and the latest toast.
 * Backend replies are awaited with waitFor and settle before views are read. The static helpers
 * are package-visible so other tests can log in the same way.
 */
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.bean.model.UserBindBean;
import com.ralsavan.country.data.bean.model.message.MessageLogin;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.framework.util.MD5Util;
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

    /**
     * Kept so the Me tab can be paused and resumed around the login screen.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    /** The Me tab after a user logged out (as Settings does it); returns the login screen its Log in button opens. */
    private LoginActivity openLoginFromMeTab() {
        // Logs in first so the Me tab is shown logged in; the logout that follows must change it.
        login("demo");
        mainScreen = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = mainScreen.get();
        clickTab(main, 3);
        CommonConstants.setUserInfoBean(null);
        EventBusUtils.getDefaultBus().post(MessageLogin.newMessageLogoutSuccess());
        // Pausing and resuming lets the Me tab refresh to the logged-out name checked next.
        mainScreen.pause().resume();
        settle();
        assertEquals(main.getString(R.string.please_login), meTabName());
        // Empties the queue of started screens so only the Log in button's start is read next.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // only the screen the button opens is checked
        }
        main.findViewById(R.id.btn_login).performClick();
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused as the login screen covers it; meTabName resumes it later.
        mainScreen.pause();
        return open(LoginActivity.class, intent).get();
    }

    /** The page of the login screen under tag, once it shows (after the backend's reply where one is awaited). */
    static View page(LoginActivity login, String tag) {
        // Waits until the fragment under tag exists and is visible, since some pages appear only
        // after a reply.
        waitFor(() -> {
            Fragment fragment = login.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isVisible();
        });
        return login.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The toast shown last is expected (waits for the backend's reply that leads to it). */
    static void assertToast(String expected) {
        // If the wait times out, assertEquals reports the expected and actual toast instead of a
        // bare timeout.
        try {
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        // Settling after the click runs the work the click posted.
        settle();
    }

    /** Enters mobile and password on the login screen's phone page and taps Log in. */
    static void logInByPhone(LoginActivity login, String mobile, String password) {
        View phone = page(login, "loginByPhone");
        type(phone, R.id.et_phone, mobile);
        type(phone, R.id.et_password, password);
        tap(phone, R.id.btn_login);
    }

    /** Logs in on a new login screen as the user does (the login is saved). */
    static void loginOnPhonePage(MainScreenTestSupport test, String mobile, String password) {
        // Uses the given test's open; waiting for the screen to finish confirms the login
        // succeeded.
        LoginActivity login = test.open(LoginActivity.class,
                LoginActivity.getStartIntent(RuntimeEnvironment.getApplication())).get();
        logInByPhone(login, mobile, password);
        waitFor(login::isFinishing);
    }

    static ParseSingleUserInfoBean savedLogin() {
        // The saved login is looked up under the current country name; null when none is saved.
        return new UserLoginInfoDaoImpl().getLoginUserInfoByCountry(SharedPreferencesUtils.getCountryName());
    }

    /** The Me tab's name once the user is back on it. */
    private String meTabName() {
        // Resumes the main screen first if it is paused, so the tab shows its refreshed name.
        if (main.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            mainScreen.resume();
            settle();
        }
        return ((TextView) main.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void loginByPhoneStoresTheUserAndTheMeTabShowsThem() {
        LoginActivity login = openLoginFromMeTab();
        logInByPhone(login, "0700000001", "123456");

        waitFor(login::isFinishing);
        assertEquals("demo", CommonConstants.getUserInfoBean().getUserName());
        assertEquals("demo", savedLogin().getData().getUserName());
        // the saved login carries the password as the backend checks it, for the next start's automatic login
        assertEquals(DEMO_PASSWORD, savedLogin().getData().getPassword());
        // The Me tab shows the user's display name, not the login name.
        assertEquals("Demo User", meTabName());
    }

    @Test
    public void loginByUserNameRefusesAWrongPasswordAndEmptyFields() {
        LoginActivity login = openLogin();
        tap(page(login, "loginByPhone"), R.id.tv_login_by_username);
        View byName = page(login, "loginByUsernameEmail");

        // Empty fields are refused one at a time with their own toasts: user name first, then
        // password.
        tap(byName, R.id.btn_login);
        assertToast(login.getString(R.string.login_input_username));
        type(byName, R.id.et_username, "alice");
        tap(byName, R.id.btn_login);
        assertToast(login.getString(R.string.login_input_password));

        type(byName, R.id.et_password, "654321");
        tap(byName, R.id.btn_login);
        // A wrong password keeps the screen open with no current user and nothing saved.
        assertToast("Incorrect user name or password.");
        assertFalse(login.isFinishing());
        assertNull(CommonConstants.getUserInfoBean());
        assertNull(savedLogin());

        type(byName, R.id.et_password, "123456");
        tap(byName, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("alice", CommonConstants.getUserInfoBean().getUserName());
    }

    private LoginActivity openLogin() {
        return open(LoginActivity.class, LoginActivity.getStartIntent(RuntimeEnvironment.getApplication())).get();
    }

    /**
     * Fills every field of a new registration screen, with an email built from userName, and taps
     * Register.
     */
    private RegisterActivity register(String userName, String mobile, String password, String again) {
        RegisterActivity register = open(RegisterActivity.class,
                RegisterActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
        View form = register.findViewById(android.R.id.content);
        type(form, R.id.et_user_name, userName);
        type(form, R.id.et_mobile, mobile);
        type(form, R.id.et_email, userName + "@mail.example");
        type(form, R.id.et_password, password);
        type(form, R.id.et_password_again, again);
        tap(form, R.id.btn_register);
        return register;
    }

    @Test
    public void aNewUserRegistersAndIsLoggedIn() {
        RegisterActivity register = register("eve", "0700000009", "secret1", "secret1");

        waitFor(register::isFinishing);
        JsonObject stored = backend.store().find("users", "userName", "eve");
        // The backend stores the MD5 of the typed password.
        assertEquals(MD5Util.MD5("secret1"), stored.get("password").getAsString());
        assertEquals("0700000009", stored.get("mobile").getAsString());
        assertEquals("eve", CommonConstants.getUserInfoBean().getUserName());
        // The logged-in user is the stored record, matched by id.
        assertEquals(stored.get("id").getAsLong(), CommonConstants.getUserInfoBean().getId());
    }

    @Test
    public void registrationRefusesATakenNameAndMismatchedPasswords() {
        // Counted first, so both refused registrations can be shown to add no user.
        int users = backend.store().list("users").size();
        RegisterActivity taken = register("demo", "0700000009", "secret1", "secret1");
        assertToast("User name already exists.");
        assertFalse(taken.isFinishing());

        RegisterActivity mismatched = register("eve", "0700000009", "secret1", "secret2");
        assertToast(mismatched.getString(R.string.screens_password_not_match));
        assertEquals(users, backend.store().list("users").size());
        assertNull(CommonConstants.getUserInfoBean());
    }

    /** The retrieval's first step, from the login page's link; returns the login screen. */
    private LoginActivity retrieveStepOne(String mobile) {
        // Opens step one from the phone page's forgot-password link and submits mobile.
        LoginActivity login = openLogin();
        tap(page(login, "loginByPhone"), R.id.tv_forget_password);
        View one = page(login, "retrieveStepOne");
        type(one, R.id.et_phone, mobile);
        tap(one, R.id.btn_next);
        return login;
    }

    /** The retrieval's second step with the code the stand-in sent to mobile; the login screen goes on to step three. */
    private void enterSentCode(LoginActivity login, String mobile) {
        View two = page(login, "retrieveSmsVerification");
        assertEquals(mobile, ((TextView) two.findViewById(R.id.tv_phone)).getText().toString());
        JsonArray sent = backend.store().list("smsCaptchas");
        // The newest captcha is the last entry; it must have gone to this mobile before it is
        // typed.
        JsonObject sms = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals(mobile, sms.get("mobile").getAsString());
        type(two, R.id.et_validation_code, sms.get("captcha").getAsString());
        tap(two, R.id.btn_next);
    }

    @Test
    public void aRetrievedPasswordReplacesTheOldOne() {
        // Logs user 2 in first, so a saved login exists for the retrieval to update.
        loginOnPhonePage(this, "0700000002", "123456");
        LoginActivity login = retrieveStepOne("0700000002");
        enterSentCode(login, "0700000002");
        View three = page(login, "retrieveNewPassword");
        type(three, R.id.et_password, "abc789");
        type(three, R.id.et_repassword, "abc789");
        tap(three, R.id.btn_next);
        assertToast(login.getString(R.string.login_password_modified));
        assertEquals(MD5Util.MD5("abc789"), backend.store().find("users", "id", "2").get("password").getAsString());
        // the saved login takes the new password too, as the next start's automatic login sends it
        assertEquals(MD5Util.MD5("abc789"), savedLogin().getData().getPassword());

        // The old password is now refused and the new one logs in.
        logInByPhone(login, "0700000002", "123456");
        assertToast("Incorrect user name or password.");
        logInByPhone(login, "0700000002", "abc789");
        waitFor(login::isFinishing);
        assertEquals("alice", CommonConstants.getUserInfoBean().getUserName());
    }

    @Test
    public void retrievalRefusesAnUnknownPhoneAWrongCodeAndMismatchedPasswords() {
        // An empty mobile is refused with a toast, and an unknown one with another; no captcha is
        // stored and step one stays shown.
        LoginActivity login = retrieveStepOne("");
        View one = page(login, "retrieveStepOne");
        assertToast("Please input mobile number.");
        type(one, R.id.et_phone, "0799999999");
        tap(one, R.id.btn_next);
        assertToast("User is not existed.");
        assertEquals(0, backend.store().list("smsCaptchas").size());
        page(login, "retrieveStepOne");

        type(one, R.id.et_phone, "0700000003");
        tap(one, R.id.btn_next);
        View two = page(login, "retrieveSmsVerification");
        String code = backend.store().list("smsCaptchas").get(0).getAsJsonObject().get("captcha").getAsString();
        // The typed code always differs from the sent one: 111111 if the sent code is 000000, else
        // 000000.
        type(two, R.id.et_validation_code, code.equals("000000") ? "111111" : "000000");
        tap(two, R.id.btn_next);
        assertToast("Verification code error");
        enterSentCode(login, "0700000003");
        View three = page(login, "retrieveNewPassword");
        type(three, R.id.et_password, "abc789");
        type(three, R.id.et_repassword, "abc780");
        tap(three, R.id.btn_next);
        assertToast("Retype password is not right.");
        // After the mismatch user 3 still holds the password it started with.
        assertEquals(DEMO_PASSWORD, backend.store().find("users", "id", "3").get("password").getAsString());
    }

    @Test
    public void theThirdPartyLandingRegistersWithTheBindOrAsksToLogInFirst() {
        // The landing screen is opened with an empty bind and is reused for both buttons.
        Intent landingIntent = LoginWithThirdPartyActivity.newIntent(RuntimeEnvironment.getApplication(), "Facebook",
                new UserBindBean());
        LoginWithThirdPartyActivity landing = open(LoginWithThirdPartyActivity.class, landingIntent).get();
        // Register passes the bind on as the userBind extra and finishes the landing.
        tap(landing.findViewById(android.R.id.content), R.id.btn_register);
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("userBind"));
        assertTrue(landing.isFinishing());

        // A fresh landing from the same intent: Log in only toasts and finishes, starting nothing.
        landing = open(LoginWithThirdPartyActivity.class, landingIntent).get();
        tap(landing.findViewById(android.R.id.content), R.id.btn_login);
        assertToast("Bind Facebook after login");
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertTrue(landing.isFinishing());
    }
}
