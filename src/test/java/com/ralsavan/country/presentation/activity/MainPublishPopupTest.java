/*
 * Checks the publish popup that the Home tab's add control opens. For a logged-in user each entry
 * starts its own screen with the expected extras, the invitation code is shown and copied, and the
 * close control dismisses the popup. After logout the entries that need a user lead to the login
 * screen and no code is offered. tapEntry opens a fresh popup for every tap and asserts that
 * exactly one screen was started, so each entry is checked on its own.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.common.WebConstants;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.domain.repository.impl.LoginRegisterReposityImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPublishPopupTest extends MainScreenTestSupport {

    /** Taps an entry of the publish popup (opened from the Home tab) and returns the screen it started. */
    private static Intent tapEntry(MainActivity main, int entryId) {
        // Opens a new popup on each call rather than reusing one, so every entry is tapped from a
        // popup that was just shown.
        PopupWindow popup = openPublishPopup(main);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entryId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The second read must be null: the tap started exactly one screen, and the queue is left
        // empty for the next entry.
        assertNull(shadowOf(main).getNextStartedActivity());
        return next;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachEntryOpensItsScreenAndTheInvitationCodeIsCopied() {
        login("demo");
        MainActivity main = openMain();

        Intent buying = tapEntry(main, R.id.iv_post_buying_needs);
        assertEquals(BuyingPostActivity.class.getName(), screen(buying));
        // The default passed is true, so this passes only when the buying screen was sent editMode
        // false explicitly.
        assertFalse(buying.getBooleanExtra("editMode", true));
        assertEquals(AMPInviteFriendsActivity.class.getName(), screen(tapEntry(main, R.id.iv_invite_your_friends)));
        Intent story = tapEntry(main, R.id.iv_post_story);
        assertEquals(SocialPostStoryActivity.class.getName(), screen(story));
        // A default of -1 means a creatorType of 0 must actually be present in the intent.
        assertEquals(0, story.getIntExtra("creatorType", -1));
        assertEquals(StoreProductMainActivity.class.getName(), screen(tapEntry(main, R.id.iv_share_products)));
        Intent redPacket = tapEntry(main, R.id.iv_create_red_packet);
        assertEquals(HtmlActivity.class.getName(), screen(redPacket));
        // The red packet page URL is formatted with the user id, 1 for this account.
        assertEquals(String.format(WebConstants.RED_PACKET, 1), redPacket.getStringExtra("url"));
        // 分享网店: 首页已载入用户的网店
        Intent share = tapEntry(main, R.id.iv_share_store);
        // Sharing the shop goes through a chooser; the wrapped intent's text must contain the shop
        // link formatted with the user name.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .contains(String.format(WebConstants.ShareEshop(), "demo")));

        PopupWindow popup = openPublishPopup(main);
        // The popup shows the user's invitation code, and Copy puts the same text on the clipboard
        // as the first clip item.
        assertEquals("RAL001", ((TextView) popup.getContentView().findViewById(R.id.invitation_code)).getText().toString());
        popup.getContentView().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RAL001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Your invitation code has been copied to clipboard", ShadowToast.getTextOfLatestToast());
        // The close control dismisses the popup.
        popup.getContentView().findViewById(R.id.iv_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void afterLogoutTheEntriesOpenTheLoginScreenAndThereIsNoCodeToCopy() {
        login("demo");
        MainActivity main = openMain();
        // 在设置页退出登录
        new LoginRegisterReposityImpl().logout(new ILoginRegisterDataSource.OnUserLogout() {
            @Override
            public void onLogoutSuccess() {
            }

            @Override
            public void onLogoutError(Exception e) {
                // A failing logout ends the test instead of being ignored.
                throw new AssertionError(e);
            }
        });
        // The logout went through the repository and not the screen, so the already open main
        // screen must see the cleared user by itself.
        assertNull(CommonConstants.getUserInfoBean());

        // Each of these four entries needs a user and leads to LoginActivity; the product-share
        // and shop-share entries are not checked here.
        for (int entry : new int[]{R.id.iv_post_buying_needs, R.id.iv_invite_your_friends, R.id.iv_post_story,
                R.id.iv_create_red_packet}) {
            assertEquals(LoginActivity.class.getName(), screen(tapEntry(main, entry)));
        }
        PopupWindow popup = openPublishPopup(main);
        // With no user the code field is empty and the copy button is gone, so there is nothing to
        // copy.
        assertEquals("", ((TextView) popup.getContentView().findViewById(R.id.invitation_code)).getText().toString());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.btn_copy).getVisibility());
    }
}
