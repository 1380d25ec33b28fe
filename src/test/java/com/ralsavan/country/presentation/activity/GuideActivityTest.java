/*
 * Tests for the first-run guide. The guide shows a pager of five pages until the last page's
 * button, or the tx_imag view, stores a boolean flag in shared preferences and opens the welcome
 * screen. A later start with the flag set goes straight to welcome and finishes. With the
 * isFromSetting extra the pages show again, and the last button only finishes. Activities built
 * later in a test see the flag stored by earlier ones, so the order of steps matters.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralsavan.country.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Reads guide_info from the app's preferences; false when nothing was stored.
     */
    private static boolean guideSeen() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TOAFRICA", Context.MODE_PRIVATE)
                .getBoolean("guide_info", false);
    }

    /**
     * Selects the page without animation and idles the main looper so it is laid out. Among the
     * pager's non-decor children, the one whose left edge equals the scroll offset is the page in
     * view; it throws if none matches.
     */
    private static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            if (!lp.isDecor && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("page " + position + " not laid out");
    }

    @Test
    public void firstRunShowsFivePagesAndTheButtonStoresTheFlagAndOpensWelcome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertFalse(guide.isFinishing());

        // Position 4 is the last of the five pages.
        page(pager, 4).findViewById(R.id.button).performClick();

        assertTrue(guideSeen());
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterRunSkipsThePagesButFromSettingShowsThemAgain() {
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Tapping tx_imag on the first page also stores the flag and opens welcome.
        first.findViewById(R.id.tx_imag).performClick();
        assertTrue(guideSeen());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // This start sees the flag stored above, so it opens welcome at once and finishes.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        Intent fromSetting = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra("isFromSetting", true);
        GuideActivity shown = Robolectric.buildActivity(GuideActivity.class, fromSetting).setup().get();
        ViewPager pager = shown.findViewById(R.id.guide_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertFalse(shown.isFinishing());

        // 从设置打开时，最后一页的按钮只关闭引导页
        page(pager, 4).findViewById(R.id.button).performClick();
        // From Settings the button starts nothing and only finishes the guide.
        assertNull(shadowOf(shown).getNextStartedActivity());
        assertTrue(shown.isFinishing());
    }
}
