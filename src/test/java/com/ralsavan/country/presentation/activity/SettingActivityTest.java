/*
 * Exercises the settings screen, opened from its own start intent, first as a guest and then after
 * a login, checking which screen each row starts and what the logout button does. tapRow reads the
 * started intent from the activity's shadow and asserts that nothing else was queued, so each tap
 * must start exactly one screen. The voice switch test reads the saved preference back through a
 * freshly opened screen. The logout test drives a real login, then the Me tab of the main screen,
 * then the settings screen, checking the shared user state and the saved login that logout clears.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen as the Me tab opens it: its rows, the voice reminder switch and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends MainScreenTestSupport {

    private SettingActivity openSettings() {
        return open(SettingActivity.class, SettingActivity.getStartIntent(RuntimeEnvironment.getApplication())).get();
    }

    /** Taps the row; returns the one screen it opened. */
    private static Intent tapRow(SettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        settle();
        Intent started = shadowOf(settings).getNextStartedActivity();
        // A second queued start fails here, so a row that starts two screens, or an earlier tap's
        // start left unread, is caught.
        assertNull(shadowOf(settings).getNextStartedActivity());
        return started;
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theRowsOpenTheirScreensOrLoginWithoutAUser() {
        SettingActivity guest = openSettings();
        // Without a user the logout button is hidden, and the account, bind, address and subscribe
        // rows all start login; the toast is checked after the first of them.
        assertEquals(View.GONE, guest.findViewById(R.id.bt_more_logout).getVisibility());
        assertOpens(LoginActivity.class, tapRow(guest, R.id.rl_acount));
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast());
        assertOpens(LoginActivity.class, tapRow(guest, R.id.rl_bind));
        assertOpens(LoginActivity.class, tapRow(guest, R.id.rl_delivery_address));
        assertOpens(LoginActivity.class, tapRow(guest, R.id.rl_item_subscribe_setting));
        assertOpens(RegisterActivity.class, tapRow(guest, R.id.rl_item_rigister));
        // The guest screen is finishing once these taps are done; which tap finished it is not
        // singled out.
        assertTrue(guest.isFinishing());

        login("demo");
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bt_more_logout).getVisibility());
        assertOpens(UserProfileInfoActivity.class, tapRow(settings, R.id.rl_acount));
        assertOpens(ThirdPartyUserBindActivity.class, tapRow(settings, R.id.rl_bind));
        assertOpens(OrderDeliveryAddressMainActivity.class, tapRow(settings, R.id.rl_delivery_address));
        assertOpens(SubscribeActivity.class, tapRow(settings, R.id.rl_item_subscribe_setting));
        assertOpens(AboutUsActivity.class, tapRow(settings, R.id.rl_item_about_us));
        Intent country = tapRow(settings, R.id.rl_switch_setting);
        assertOpens(SelectCountryActivity.class, country);
        // Only the settings path is checked here: the country screen must get keySettingValue set
        // to true.
        assertTrue(country.getBooleanExtra("keySettingValue", false));
        // With CALL_PHONE granted, the hotline tap must yield an ACTION_DIAL intent for tel:
        // followed by the service number resource.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent dial = tapRow(settings, R.id.rl_item_hotline);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + settings.getString(R.string.phone_for_service), dial.getDataString());
        assertOpens(LoginActivity.class, tapRow(settings, R.id.rl_item_login));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theVoiceReminderSwitchIsSaved() {
        // The preference is forced off first so the starting state doesn't depend on earlier
        // tests; one click then saves true, and a new screen shows it checked.
        SharedPreferencesUtils.setIsVoiceReminder(false);
        Switch voice = openSettings().findViewById(R.id.switch_voice_reminder);
        assertFalse(voice.isChecked());
        voice.performClick();
        assertTrue(SharedPreferencesUtils.getIsVoiceReminder());
        assertTrue(((Switch) openSettings().findViewById(R.id.switch_voice_reminder)).isChecked());
    }

    @Test
    public void logoutClearsTheUserAndTheSavedLoginAndTheMeTabShowsTheGuest() {
        // logged in on the login screen, so the login is saved for the next start
        LoginActivityTest.loginOnPhonePage(this, "0700000001", "123456");
        assertEquals("demo", LoginActivityTest.savedLogin().getData().getUserName());

        ActivityController<MainActivity> mainScreen = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = mainScreen.get();
        clickTab(main, 3);
        TextView name = main.findViewById(R.id.tv);
        assertEquals("Demo User", name.getText().toString());
        TextView spotOrders = main.findViewById(R.id.tv_me_spot_order_count);
        assertEquals("2", spotOrders.getText().toString());
        // Pausing puts the main screen in the background, so the checks below separate what the Me
        // tab changes at once from what waits for the resume.
        mainScreen.pause();

        SettingActivity settings = openSettings();
        settings.findViewById(R.id.bt_more_logout).performClick();
        settle();
        assertEquals("Logout success.", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // The in-memory user and the saved login are both cleared by the one logout tap.
        assertNull(CommonConstants.getUserInfoBean());
        assertNull(LoginActivityTest.savedLogin());
        // the Me tab got the logout message while in the background
        assertEquals("0", spotOrders.getText().toString());

        mainScreen.resume();
        settle();
        assertEquals(main.getString(R.string.please_login), name.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_me_login).getVisibility());
    }
}
