/*
 * Opens the asset screen for a logged-in user and follows its buttons into the wallet, password
 * and credit limit screens, reading the texts they show and the records the backend holds.
 * openAssets logs in and stores the asset screen in a field, and tap opens whatever a button on
 * that screen started. A test can call openAssets again for another user, which swaps in a new
 * asset screen. One test also adds a user, logs in through the phone login page and checks that
 * the changed password still logs in at the next start.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.framework.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 资产页 ("我"页的资产中心在设置了资产密码后打开): 钱包明细与充值点, 修改交易密码与登录密码, 按有无信用额度打开的页面
 */
@RunWith(RobolectricTestRunner.class)
public class AssetActivityTest extends MainScreenTestSupport {

    /**
     * Replaced on each openAssets call and by the login-password test, which reopens it for the
     * new user.
     */
    private AssetActivity asset;

    private void openAssets(String user) {
        login(user);
        asset = open(AssetActivity.class, AssetActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
    }

    /** 点资产页的 button, 打开它启动的页面 */
    private <T extends Activity> T tap(int button, Class<T> type) {
        asset.findViewById(button).performClick();
        settle();
        // The start is read from the asset screen itself, so starts of other screens do not
        // interfere.
        Intent intent = shadowOf(asset).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent).get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        // Scrolling first lays out the row, since the view holder lookup finds only rows that are
        // laid out.
        rows.scrollToPosition(position);
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 填修改页的密码 (old 为 null 时不填) 并保存, 返回提示 */
    private static String save(WalletMainActivity form, String old, String password, String again) {
        // null leaves the old password field alone; the transaction password form hides it.
        if (old != null) {
            ((EditText) form.findViewById(R.id.et_old_password)).setText(old);
        }
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        ((EditText) form.findViewById(R.id.et_password_again)).setText(again);
        form.findViewById(R.id.btn_activate).performClick();
        settle();
        // The last toast is the save's only feedback, so both errors and success are read from it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void walletShowsTheRecordsNewestFirstAndTheCountrysRechargePlaces() {
        openAssets("demo");
        // demo's balance is KES 2,500.00, matching the newest record below.
        assertEquals("Wallet balance: KES 2,500.00", text(asset.getWindow().getDecorView(), R.id.tv_wallet_amount));
        WalletMainActivity wallet = tap(R.id.btn_wallet, WalletMainActivity.class);
        // Records are newest first: income, then a -1,000.00 spend, then a recharge.
        View income = row(wallet, R.id.rv_list, 0);
        assertEquals("Income", text(income, R.id.tv_transaction_type));
        assertEquals("Balance: KES2,500.00", text(income, R.id.tv_transaction_balance_collection));
        assertEquals("-1,000.00", text(row(wallet, R.id.rv_list, 1), R.id.tv_transaction_balance_transaction));
        assertEquals("Recharge", text(row(wallet, R.id.rv_list, 2), R.id.tv_transaction_type));

        // 充值点只列本国 (KE) 的; 点电话由系统拨号
        RecyclerView places = wallet.findViewById(R.id.rv_recharge_places);
        assertEquals(2, places.getAdapter().getItemCount());
        View place = row(wallet, R.id.rv_recharge_places, 0);
        assertEquals("Ralsavan Nairobi Agent", text(place, R.id.tv_company_name));
        assertEquals("12 Moi Avenue, Nairobi, KE", text(place, R.id.tv_recharge_address));
        // Tapping the number hands an ACTION_DIAL Intent to the system with a tel: URI.
        place.findViewById(R.id.tv_mobile).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+254700111222", dial.getDataString());

        // alice 没有钱包明细
        openAssets("alice");
        WalletMainActivity empty = tap(R.id.btn_wallet, WalletMainActivity.class);
        // A user without records sees the empty view.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void theTransactionAndLoginPasswordsAreChangedFromTheAssetScreen() {
        openAssets("demo");
        WalletMainActivity form = tap(R.id.btn_change_asset_password, WalletMainActivity.class);
        // The transaction password form hides the old password field, so save is called with null.
        assertEquals(View.GONE, form.findViewById(R.id.et_old_password).getVisibility());
        // Mismatched entries only show a toast; the matching pair saves and closes the form.
        assertEquals(form.getString(R.string.screens_password_not_match), save(form, null, "135790", "135791"));
        assertEquals(form.getString(R.string.wallet_password_changed), save(form, null, "135790", "135790"));
        assertTrue(form.isFinishing());
        // The backend keeps the MD5 hash of the new transaction password for user 1.
        assertEquals(MD5Util.MD5("135790"), backend.store().find("assetPasswords", "userId", "1").get("password").getAsString());

        // 新用户在登录页登录 (登录被保存), 改登录密码后下次启动自动登录
        JsonObject user = new JsonObject();
        user.addProperty("userName", "otieno");
        user.addProperty("mobile", "0733000518");
        user.addProperty("password", DEMO_PASSWORD);
        String userId = backend.store().add("users", user).get("id").getAsString();
        // The login goes through the phone login page, where it is saved.
        LoginActivityTest.loginOnPhonePage(this, "0733000518", "123456");
        asset = open(AssetActivity.class, AssetActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
        form = tap(R.id.btn_change_login_password, WalletMainActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_old_password).getVisibility());
        // An empty old password is refused before any check against the backend.
        assertEquals(form.getString(R.string.screens_input_empty), save(form, "", "secret7", "secret7"));
        assertEquals("Incorrect old password.", save(form, "654321", "secret7", "secret7"));
        assertEquals(form.getString(R.string.wallet_password_changed), save(form, "123456", "secret7", "secret7"));
        assertTrue(form.isFinishing());
        // The users record now holds the MD5 hash of the new login password.
        assertEquals(MD5Util.MD5("secret7"), backend.store().find("users", "id", userId).get("password").getAsString());
        // Clearing the in-memory user makes the welcome screen log in from what was saved.
        CommonConstants.setUserInfoBean(null);
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)).get();
        // The welcome screen finishes once its start-up login is done.
        waitFor(welcome::isFinishing);
        assertEquals("otieno", CommonConstants.getUserInfoBean().getUserName());
    }

    @Test
    public void creditLimitsOpenTheMatchingScreenWithTheBackendsFigures() {
        // demo: 额度 5000, 已用 1200
        openAssets("demo");
        CreditLimitsActivity limits = tap(R.id.btn_credit_limits, CreditLimitsActivity.class);
        // Available is the limit less what is used: 5,000.00 - 1,200.00 = 3,800.00.
        assertEquals("You have 1 credit limit(s).\nCredit limit KES 5,000.00, used KES 1,200.00, available KES 3,800.00",
                text(limits.getWindow().getDecorView(), R.id.tv_info));

        // alice 没有信用额度
        openAssets("alice");
        // Without a credit limit the button opens a separate empty screen instead.
        EmptyCreditLimitsActivity none = tap(R.id.btn_credit_limits, EmptyCreditLimitsActivity.class);
        assertEquals(none.getString(R.string.screens_no_credit_limits), text(none.getWindow().getDecorView(), R.id.tv_info));
    }
}
