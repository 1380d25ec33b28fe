/*
 * Drives the main screen under Robolectric and checks where it sends each kind of user. The cases
 * are the launcher path through guide and welcome into four tabs, redirection to the application
 * status or AMP introduction screen by audit state, the retry when status data is missing, tab
 * switching and the double-back exit. Each test sets the logged-in user with startAs or login,
 * opens screens through open or openMain from the support base, and reads the activity shadow's
 * next started intent to see where the screen went. The fake backend's store is edited directly
 * when a test needs the server to lose an account.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.AMPStatusResultBean;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.presentation.fragment.AMPZoneFragment;
import com.ralsavan.country.presentation.fragment.HomeAMPFragment;
import com.ralsavan.country.presentation.fragment.MeAMPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainScreenTestSupport {

    /**
     * Checks visibility as well as the container id because more than one tab fragment may sit in
     * that container; returns the first visible one, or null when none is shown.
     */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == com.ralsavan.country.R.id.fl_fragment_container && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Appends a '|' after every title, so four tabs give "Agent|AMP Zone|Team|Me|" and a screen
     * with no tabs gives an empty string.
     */
    private static String tabTitles(MainActivity main) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < main.mTabLayout.getTabCount(); i++) {
            titles.append(main.mTabLayout.getTitleView(i).getText()).append('|');
        }
        return titles.toString();
    }

    /**
     * Clears the user in CommonConstants first, so a null name leaves no user at all and each call
     * inside one test replaces the previous user rather than adding to it.
     */
    private void startAs(String userName) {
        CommonConstants.setUserInfoBean(null);
        if (userName != null) {
            login(userName);
        }
    }

    /** The status the main screen handed on to the application status screen. */
    private static int handedOnStatus(Intent intent) {
        // Reads the parcelable the main screen put under "ampStatusResultBean"; getParcelableExtra
        // returns null when the extra is absent, so a missing extra fails at the next line.
        AMPStatusResultBean bean = intent.getParcelableExtra("ampStatusResultBean");
        return bean.getData().getCompanyDraft().getAuditStatus();
    }

    @Test
    public void launcherLeadsAReturningAmpUserThroughWelcomeToTheFourTabs() {
        Application app = RuntimeEnvironment.getApplication();
        // a later run: the guide was seen, demo's login was saved by the login screen, nobody is logged in yet
        app.getSharedPreferences(SharedPreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("guide_info", true).commit();
        // Logging in fills CommonConstants, and that user is wrapped as a code-1 response and
        // stored for the current country, then the in-memory user is cleared so only the stored
        // copy is left.
        login("demo");
        ParseSingleUserInfoBean saved = new ParseSingleUserInfoBean();
        saved.setCode(1);
        saved.setData(CommonConstants.getUserInfoBean());
        new LoginRegisterReposityImpl().saveLoginUserInfoByCountry(saved, SharedPreferencesUtils.getCountryName());
        CommonConstants.setUserInfoBean(null);

        // Starts from the package's launch intent; with the guide flag set, the guide screen's
        // next started activity must be WelcomeActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideActivity guide = open(GuideActivity.class, launch).get();
        Intent toWelcome = shadowOf(guide).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        WelcomeActivity welcome = open(WelcomeActivity.class, toWelcome).get();
        // The next intent is read only after welcome is finishing, since the main screen is
        // started at that point.
        waitFor(welcome::isFinishing);
        Intent toMain = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Welcome has restored the stored login: the user id is 1 again although it was cleared
        // above.
        assertEquals(1, CommonConstants.getUserInfoBean().getId());

        MainActivity main = open(MainActivity.class, toMain).get();
        assertFalse(main.isFinishing());
        // No further screen was started, so an approved user stays on the tabs, with Home as tab 0
        // showing HomeAMPFragment.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Agent|AMP Zone|Team|Me|", tabTitles(main));
        assertEquals(0, main.mTabLayout.getCurrentTab());
        assertTrue(shownTab(main) instanceof HomeAMPFragment);
    }

    @Test
    public void approvedApplicationsShowTheTabsAndUnfinishedOnesOpenTheApplicationStatus() {
        startAs("alice"); // 审核状态 2
        // An approved application keeps the main screen open with all four tabs built.
        MainActivity approved = openMain();
        assertFalse(approved.isFinishing());
        assertEquals(4, approved.mTabLayout.getTabCount());
        assertNull(shadowOf(approved).getNextStartedActivity());

        startAs("carol"); // 审核状态 0
        // Status 0 and status -1 both start AMPApplyStatusActivity, pass the status on in the
        // intent and finish the main screen; the pending case also shows that no tab was built.
        MainActivity pending = openMain();
        Intent next = shadowOf(pending).getNextStartedActivity();
        assertEquals(AMPApplyStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, handedOnStatus(next));
        assertTrue(pending.isFinishing());
        assertEquals(0, pending.mTabLayout.getTabCount());

        startAs("dave"); // 审核状态 -1: sent back
        MainActivity sentBack = openMain();
        next = shadowOf(sentBack).getNextStartedActivity();
        assertEquals(AMPApplyStatusActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, handedOnStatus(next));
        assertTrue(sentBack.isFinishing());
    }

    @Test
    public void withoutAnApplicationOrUserTheAmpIntroductionOpens() {
        // An account without an application and the case with no user both lead to
        // AMPShowSpecialActivity and a finishing main screen.
        startAs("bob");
        MainActivity noApplication = openMain();
        assertEquals(AMPShowSpecialActivity.class.getName(),
                shadowOf(noApplication).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noApplication.isFinishing());

        startAs(null);
        MainActivity guest = openMain();
        assertEquals(AMPShowSpecialActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.isFinishing());
    }

    @Test
    public void withoutStatusDataItToastsAndAsksAgainOnTheNextResume() {
        startAs("demo");
        // The removed row is kept in a local so the same object can be put back later in the test.
        JsonObject demo = backend.store().find("users", "id", "1");
        backend.store().list("users").remove(demo); // the backend no longer knows the account

        ActivityController<MainActivity> controller = open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainActivity main = controller.get();
        // Without status data the screen shows a toast, stays open, starts nothing and builds no
        // tabs.
        assertEquals("Initializing please wait.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, main.mTabLayout.getTabCount());

        // With the account back, the pause/resume cycle makes the screen ask for its status again,
        // and after settle the four tabs exist.
        backend.store().list("users").add(demo);
        controller.pause().resume();
        settle();
        assertEquals(4, main.mTabLayout.getTabCount());
    }

    @Test
    public void aTabClickShowsThatTabAndBackTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        startAs("demo");
        MainActivity main = openMain();

        // clickTab taps the tab bar's own child view, so each switch goes through the bar's
        // listener; every tap shows only that tab's fragment.
        clickTab(main, 1);
        assertEquals(1, main.mTabLayout.getCurrentTab());
        assertTrue(shownTab(main) instanceof AMPZoneFragment);
        clickTab(main, 3);
        assertTrue(shownTab(main) instanceof MeAMPFragment);
        clickTab(main, 0);
        assertTrue(shownTab(main) instanceof HomeAMPFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only shows the exit hint.
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        Thread.sleep(2100); // the screen times the presses with the wall clock
        main.dispatchKeyEvent(back); // too late: only the hint again
        // After more than two seconds the press counts as a first press again: a second hint, and
        // the screen stays open.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // This press falls inside the two-second window, so the screen finishes without a further
        // toast and the count stays at 2.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
