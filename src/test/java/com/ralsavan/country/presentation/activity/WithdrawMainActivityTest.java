/*
 * Robolectric tests drive the withdraw screen one tab page at a time and check both what it shows
 * and what the backend stub stores. Each test logs in through the inherited helpers and opens
 * WithdrawMainActivity into the shared field. It then picks a page with page(), fills fields with
 * type() and presses submit through submit(), which returns that click's toast. Outcomes are read
 * back from the stub's lists: withdrawals, wallets, bank accounts, cheque types and cheque
 * accounts. lastWithdrawal() returns the newest stored withdrawal, or null while none exists.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.presentation.fragment.WithdrawFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 提现 (AMP 中心"更多"页打开): 每种方式一个标签, 表单检查后先计数再保存, 成功页与申请记录; 后端的限额、费用、次数与余额
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawMainActivityTest extends MainScreenTestSupport {

    /**
     * The activity under test; page() and openAdd() read it, so openWithdraw must run first, and
     * the frequency test reassigns it after a successful submit finishes the earlier instance.
     */
    private WithdrawMainActivity withdraw;

    /** 以 user 登录, 按 AMPMoreFragment 的 Intent 打开提现页 */
    private void openWithdraw(String user) {
        login(user);
        withdraw = open(WithdrawMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawMainActivity.class)).get();
    }

    /** 切到第 position 个标签, 返回它的表单页 */
    private View page(int position) {
        ((ViewPager) withdraw.findViewById(R.id.content_viewpager)).setCurrentItem(position);
        // Settling lets the pager create and attach the fragment for the new position before the
        // fragment manager is searched; without it the page may not exist yet.
        settle();
        for (Fragment f : withdraw.getSupportFragmentManager().getFragments()) {
            // The page is matched by its withdraw type number equal to the tab position, so the
            // tabs are assumed to be ordered by type; if no fragment matches, the AssertionError
            // below ends the test.
            if (f instanceof WithdrawFragment && ((WithdrawFragment) f).getWithdrawType().getWithdrawType() == position) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** 点 submit, 返回提示 (没有新提示时为 null) */
    private static String submit(View page) {
        // Clearing the toast shadow first makes the result reflect only this click, and null when
        // the click shows no toast, instead of returning a toast left by an earlier submit.
        ShadowToast.reset();
        page.findViewById(R.id.submit).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** 选第一个自提点和它的第一个时段 */
    private static void pickPlaceAndTime(View page) {
        page.findViewById(R.id.tv_address_name).performClick();
        settle();
        // Only the first row of the place list is used, and it must already be bound, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        findRecycler(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item).performClick();
        settle();
        // The time picker opens as an AlertDialog; pressing its positive button without changing
        // the picker accepts the first slot of the chosen place.
        page.findViewById(R.id.tv_time).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Breadth-first search of the dialog's view tree that returns the shallowest RecyclerView and
     * fails the test if the dialog has no list at all.
     */
    private static RecyclerView findRecycler(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no list in the dialog");
    }

    /**
     * Returns null for an empty list, otherwise the element added most recently, since the stub
     * appends new withdrawals at the end.
     */
    private JsonObject lastWithdrawal() {
        int size = backend.store().list("withdrawals").size();
        return size == 0 ? null : backend.store().list("withdrawals").get(size - 1).getAsJsonObject();
    }

    /**
     * Full cash flow with a fresh user whose wallet holds 3200 KES: save, success screen,
     * application list, and the wallet record.
     */
    @Test
    public void cashWithdrawalIsSavedAndTheSuccessScreenLeadsToTheApplicationList() {
        // 新用户 (用户 id 与钱包 id 不同) 和余额 3200 的钱包
        JsonObject user = new JsonObject();
        user.addProperty("userName", "wairimu");
        user.addProperty("mobile", "0722000417");
        user.addProperty("password", DEMO_PASSWORD);
        // The stub's add returns the stored object with its assigned id; the wallet's userId is
        // that id parsed to a long, linking the wallet to the new user.
        String userId = backend.store().add("users", user).get("id").getAsString();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("userId", Long.parseLong(userId));
        wallet.addProperty("balance", 3200);
        wallet.addProperty("currencyUnit", "KES");
        backend.store().add("wallets", wallet);
        openWithdraw("wairimu");
        TabLayout tabs = withdraw.findViewById(R.id.tab_layout);
        // Four tabs at positions 0 to 3, which page() maps onto withdraw types 0 to 3.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Cash", tabs.getTabAt(0).getText().toString());
        assertEquals("Check", tabs.getTabAt(3).getText().toString());

        View cash = page(0);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.ll_cash).getVisibility());
        // The balance 3200 is shown with the wallet's currency unit, thousands grouping and two
        // decimals, giving 3,200.00.
        assertEquals("Current cash available for withdrawal: KES 3,200.00", text(cash, R.id.cur_cash_withdraw));
        assertEquals("Fee: KES50.00 per withdrawal. Minimum KES 100.00, maximum KES 2,000.00. Withdrawals allowed: 2, on: Monday to Sunday.",
                text(cash, R.id.regulation));
        type(cash, R.id.withdraw_amount, "500");
        type(cash, R.id.et_name, "Njeri Wambui");
        assertTrue(cash.findViewById(R.id.et_name).isShown());
        pickPlaceAndTime(cash);
        assertEquals("Nairobi CBD Pickup", text(cash, R.id.tv_address_name));
        assertEquals("2026-12-18 09:00-12:00", text(cash, R.id.tv_time));
        ((CheckBox) cash.findViewById(R.id.check_box)).setChecked(true);
        submit(cash);

        JsonObject saved = lastWithdrawal();
        assertNotNull(saved);
        assertEquals("500", saved.get("withdrawAmount").getAsString());
        assertEquals("12 Moi Avenue,Nairobi,Nairobi,Kenya", saved.get("address").getAsString());
        // accountId must be 5, the wallet's id rather than the user id; the user and wallet were
        // created so that the two ids differ, so storing the wrong one fails here.
        assertEquals(5, saved.get("accountId").getAsLong());
        assertEquals("Njeri Wambui", saved.get("userName").getAsString());
        // Status 0 is a new request; the application list later shows it with the pending label.
        assertEquals(0, saved.get("status").getAsInt());
        // 现金方式固定费用 50: 3200 - 500 - 50
        assertEquals(2650, backend.store().find("wallets", "userId", userId).get("balance").getAsDouble(), 0.001);
        // A successful submit finishes the withdraw screen after starting the success screen.
        assertTrue(withdraw.isFinishing());

        // The captured Intent is replayed to build the success screen, because Robolectric records
        // started activities rather than launching them.
        Intent success = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(WithdrawalSuccessfullyActivity.class.getName(), success.getComponent().getClassName());
        WithdrawalSuccessfullyActivity done = open(WithdrawalSuccessfullyActivity.class, success).get();
        done.findViewById(R.id.btn_application_list).performClick();
        Intent list = shadowOf(done).getNextStartedActivity();
        // The list button both starts the application list and finishes the success screen.
        assertTrue(done.isFinishing());
        WithdrawalApplicationActivity applications = open(WithdrawalApplicationActivity.class, list).get();
        RecyclerView rows = applications.findViewById(R.id.recycler_view);
        // The new request is the only one for this user, so it sits at position 0.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Cash", text(row, R.id.tv_withdraw_type));
        assertEquals("KES 500.00", text(row, R.id.tv_withdraw_amount));
        assertEquals(applications.getString(R.string.withdrawal_status_pending), text(row, R.id.tv_withdraw_status));

        // 钱包明细记下这笔付款 (金额加费用) 和之后的余额, 带钱包的币种
        WalletMainActivity records = open(WalletMainActivity.class, WalletMainActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
        settle();
        View record = ((RecyclerView) records.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Payment", text(record, R.id.tv_transaction_type));
        // The payment record is the amount plus the fee, 500 + 50, shown as -550.00, followed by
        // the remaining 2,650.00.
        assertEquals("-550.00", text(record, R.id.tv_transaction_balance_transaction));
        assertEquals("Balance: KES2,650.00", text(record, R.id.tv_transaction_balance_collection));
    }

    /**
     * Each submit shows only the first failing check, in the order disclaimer, empty amount,
     * minimum 100, maximum 2000, name, then address, and none of these stores anything.
     */
    @Test
    public void theFormIsCheckedBeforeAnyRequestAndTheBackendChecksBalanceFeeAndFrequency() {
        openWithdraw("demo");
        View cash = page(0);
        assertEquals("Please read and agree to the withdrawal disclaimer.", submit(cash));
        ((CheckBox) cash.findViewById(R.id.check_box)).setChecked(true);
        assertEquals("Please enter withdrawal amount.", submit(cash));
        type(cash, R.id.withdraw_amount, "99");
        assertEquals("The minimum withdrawal amount is 100", submit(cash));
        type(cash, R.id.withdraw_amount, "2001");
        assertEquals("The maximum withdrawal amount is 2000", submit(cash));
        type(cash, R.id.withdraw_amount, "300");
        assertEquals("Please enter name.", submit(cash));
        type(cash, R.id.et_name, "Demo User");
        assertEquals("Select address", submit(cash));
        // Opening the time picker before a place is chosen gives the same address toast instead of
        // a dialog.
        cash.findViewById(R.id.tv_time).performClick();
        settle();
        assertEquals("Select address", ShadowToast.getTextOfLatestToast());

        // M-Pesa 须填收款账户
        View mpesa = page(1);
        ((CheckBox) mpesa.findViewById(R.id.check_box)).setChecked(true);
        type(mpesa, R.id.withdraw_amount, "100");
        // The position 1 page has its own disclaimer box and amount field and additionally
        // requires a receipt account.
        assertEquals("Please enter receipt account.", submit(mpesa));
        // Still null: none of the failed form checks reached the stub.
        assertNull(lastWithdrawal());

        // 后端: 余额须够金额加费用, 每天的次数有限
        type(mpesa, R.id.m_pesa_account, "254700000001");
        // M-Pesa 费用为 2%: 1500 + 30 超过余额 1520
        backend.store().find("wallets", "userId", "1").addProperty("balance", 1520);
        type(mpesa, R.id.withdraw_amount, "1500");
        // A 2% fee on 1500 is 30, and 1500 + 30 = 1530 exceeds 1520, so the backend refuses and
        // stores nothing.
        assertEquals("Insufficient balance.", submit(mpesa));
        assertNull(lastWithdrawal());
        // A rejected submit leaves the screen open for another try.
        assertTrue(!withdraw.isFinishing());

        // A 2% fee on 1490 is 29.8, and 1490 + 29.8 = 1519.8 fits in 1520, leaving 0.2.
        type(mpesa, R.id.withdraw_amount, "1490");
        submit(mpesa);
        assertEquals("254700000001", lastWithdrawal().get("receiptAccount").getAsString());
        assertEquals(1520 - 1490 - 29.8, backend.store().find("wallets", "userId", "1").get("balance").getAsDouble(), 0.001);

        // 今天已提现两次 (规则: 每天 2 次): 计数就被拒绝, 不再保存
        JsonObject earlier = lastWithdrawal().deepCopy();
        backend.store().add("withdrawals", earlier);
        // Reopened because the successful submit above finished the previous instance.
        withdraw = open(WithdrawMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawMainActivity.class)).get();
        mpesa = page(1);
        ((CheckBox) mpesa.findViewById(R.id.check_box)).setChecked(true);
        type(mpesa, R.id.m_pesa_account, "254700000001");
        type(mpesa, R.id.withdraw_amount, "50");
        assertEquals("You can withdraw 2 times a day. Please try again tomorrow.", submit(mpesa));
        // Still two withdrawals: the count check refused the request before any save.
        assertEquals(2, backend.store().list("withdrawals").size());
    }

    private static Spinner spinner(View page, int id) {
        return (Spinner) page.findViewById(id);
    }

    /** 点 add, 打开它启动的添加页 */
    private <T extends android.app.Activity> T openAdd(View page, int add, Class<T> type) {
        page.findViewById(add).performClick();
        Intent intent = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent).get();
    }

    /**
     * A new place with two slots is added so the picker can be checked against a place other than
     * the first.
     */
    @Test
    public void theTimePickerOffersTheWorkTimesOfTheAddressPickedLast() {
        JsonObject place = new JsonObject();
        place.addProperty("name", "Kisumu Lakeside Pickup");
        place.addProperty("address", "8 Oginga Odinga Street");
        place.addProperty("cityName", "Kisumu");
        place.addProperty("provinceName", "Kisumu");
        place.addProperty("countryName", "Kenya");
        place.addProperty("providerUserId", 7);
        // Both slots are tied to this place through warehouseId, using the id the stub assigned.
        long placeId = backend.store().add("withdrawPlaces", place).get("id").getAsLong();
        for (String slot : new String[]{"2026-12-21 08:00-10:00", "2026-12-21 15:00-18:00"}) {
            JsonObject time = new JsonObject();
            time.addProperty("warehouseId", placeId);
            time.addProperty("workTime", slot);
            backend.store().add("withdrawWorkTimes", time);
        }
        openWithdraw("demo");
        View cash = page(0);
        pickPlaceAndTime(cash);
        // The first place's first slot is picked before switching places.
        assertEquals("2026-12-18 09:00-12:00", text(cash, R.id.tv_time));

        // 换成新的自提点后再选时段: 选的是新自提点的第二个时段
        cash.findViewById(R.id.tv_address_name).performClick();
        settle();
        // The new place is the third entry in the place list, at position 2.
        findRecycler(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item).performClick();
        settle();
        assertEquals("Kisumu Lakeside Pickup", text(cash, R.id.tv_address_name));
        cash.findViewById(R.id.tv_time).performClick();
        settle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) shadowOf(picker).getView()).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2026-12-21 15:00-18:00", text(cash, R.id.tv_time));
    }

    @Test
    public void addedBankAndChequeAccountsAreSavedAndOfferedByTheWithdrawSpinners() {
        openWithdraw("demo");
        View bank = page(2);
        // The bank spinner starts with a single entry; after the save it gains the new account at
        // position 1.
        assertEquals(1, spinner(bank, R.id.bank_account).getCount());
        AddBankCardActivity addBank = openAdd(bank, R.id.bank_add, AddBankCardActivity.class);
        // submit() is reused on the add page's decor view because that page also has a view with
        // id submit.
        assertEquals("Account Name is null", submit(addBank.getWindow().getDecorView()));
        type(addBank.getWindow().getDecorView(), R.id.account_name, "Savings");
        assertEquals("Bank Name is null", submit(addBank.getWindow().getDecorView()));
        // The remaining required fields get distinct filler text built from their ids.
        int[] fields = {R.id.bank_name, R.id.swift_code, R.id.bank_address, R.id.bank_account, R.id.bank_account_name, R.id.contacts_name};
        for (int field : fields) {
            type(addBank.getWindow().getDecorView(), field, "x" + field);
        }
        submit(addBank.getWindow().getDecorView());
        assertTrue(addBank.isFinishing());
        JsonObject saved = backend.store().find("bankAccounts", "accountName", "Savings");
        assertEquals(1, saved.get("userId").getAsLong());
        // No contact mobile is typed, so the saved account takes the logged-in user's id 1 and
        // that user's mobile.
        assertEquals("0700000001", saved.get("contactMobile").getAsString());
        // The withdraw page's spinner reflects the new account without being reopened.
        assertEquals(2, spinner(bank, R.id.bank_account).getCount());
        assertEquals("Savings", spinner(bank, R.id.bank_account).getItemAtPosition(1));

        // 支票: 选"自定义"并填新类型名, 先存类型再存账户
        View cheque = page(3);
        AddCheckActivity addCheck = openAdd(cheque, R.id.check_add, AddCheckActivity.class);
        View form = addCheck.getWindow().getDecorView();
        Spinner types = spinner(form, R.id.type_of_check);
        // Three cheque types, where index 2 is the custom choice that shows the customize field.
        assertEquals(3, types.getCount());
        assertEquals(View.GONE, form.findViewById(R.id.customize).getVisibility());
        types.setSelection(2);
        settle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.customize).getVisibility());
        // With the custom type selected and its name empty, the type check fails first.
        assertEquals("Type of Check is null", submit(form));
        type(form, R.id.customize, "Company cheque");
        type(form, R.id.account_name, "Payroll cheque");
        assertEquals("Bank Name is null", submit(form));
        // Still two stored types: a form that fails a check saves no new type.
        assertEquals(2, backend.store().list("checkTypes").size());
        for (int field : new int[]{R.id.bank_name, R.id.cheque_payable_to, R.id.contacts_name}) {
            type(form, field, "y" + field);
        }
        submit(form);
        assertTrue(addCheck.isFinishing());
        JsonObject newType = backend.store().find("checkTypes", "name", "Company cheque");
        assertEquals(1, newType.get("userId").getAsLong());
        // The account's checkTypeId equals the new type's id, so the type must be stored first to
        // obtain that id.
        assertEquals(newType.get("id").getAsLong(), backend.store().find("checkAccounts", "accountName", "Payroll cheque").get("checkTypeId").getAsLong());

        // 用新的支票账户提现: 费用 1%
        Spinner accounts = spinner(cheque, R.id.check_account);
        assertEquals("Payroll cheque", accounts.getItemAtPosition(1));
        accounts.setSelection(1);
        settle();
        ((CheckBox) cheque.findViewById(R.id.check_box)).setChecked(true);
        type(cheque, R.id.withdraw_amount, "1000");
        submit(cheque);
        assertEquals("Payroll cheque", lastWithdrawal().get("receiptAccount").getAsString());
        // The demo wallet starts at 2500; the 1% fee on 1000 is 10, leaving 2500 - 1000 - 10 =
        // 1490.
        assertEquals(2500 - 1000 - 10, backend.store().find("wallets", "userId", "1").get("balance").getAsDouble(), 0.001);
    }
}
