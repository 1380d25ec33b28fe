/*
 * Drives the order payment screens under Robolectric and checks what they show and what the
 * backend's store holds afterwards. Each test opens the payment screen for an order id and an
 * amount. It taps a payment way, takes the intent that tap started with next, and opens that
 * screen in turn, so control passes from screen to screen as in the app. Wallet and credit
 * payments go through choose and pay, which open the password screen, type the transaction
 * password and tap pay. The M-Pesa, cash and bank paths record a request or payment but leave the
 * order's paymentStatus at 0. Tests also edit the store directly to set up cases, such as a
 * balance spent after the screen opened.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying an order as the order list opens it: wallet and credit settle from the stored balance after the transaction
 * password.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest extends OrderTestSupport {

    /**
     * The password these tests expect the backend to accept; "111111" in the refusal test gets the
     * wrong-password toast instead.
     */
    private static final String TRANSACTION_PASSWORD = "654321";

    /**
     * Builds the start intent from the order id, the amount string and a false flag, opens it, and
     * returns the created activity. The amount string travels unchanged: "660.0" later appears as
     * is on the M-Pesa screen.
     */
    private OrderPaymentNewActivity openPayment(String orderId, String amount) {
        return open(OrderPaymentNewActivity.class,
                OrderPaymentNewActivity.newStartIntent(RuntimeEnvironment.getApplication(), orderId, amount, false)).get();
    }

    /** Chooses the wallet or credit on the payment screen and opens the password screen it starts. */
    private OrderPaymentCreditWalletActivity choose(OrderPaymentNewActivity payment, int way) {
        // click settles the looper before next looks for a started screen, so the password screen
        // is opened only after the tap has led somewhere.
        click(payment.getWindow().getDecorView(), way);
        return open(OrderPaymentCreditWalletActivity.class, next(payment)).get();
    }

    /**
     * The password is typed before the tap so the pay button finds it already in the field.
     */
    private static void pay(OrderPaymentCreditWalletActivity screen, String password) {
        type(screen, R.id.et_transaction_password, password);
        click(screen.getWindow().getDecorView(), R.id.bt_pay);
    }

    /**
     * Reads the stored balance of user 401's wallet afresh on each call, so asserts see changes
     * made by the app or by the test after the screen opened.
     */
    private double wallet() {
        return backend.store().find("wallets", "userId", "401").get("balance").getAsDouble();
    }

    @Test
    public void walletPaysTheOrderAfterTheTransactionPassword() {
        // Order 401 costs 660.0 against a wallet shown as 1,000.00; endsWith skips whatever
        // currency text comes before the figure.
        OrderPaymentNewActivity payment = openPayment("401", "660.0");
        assertTrue(((TextView) payment.findViewById(R.id.tv_my_wallet_current)).getText().toString().endsWith("1,000.00"));
        OrderPaymentCreditWalletActivity wallet = choose(payment, R.id.rl_my_wallet);
        pay(wallet, TRANSACTION_PASSWORD);
        // A paid wallet order goes on to the order list screen.
        Intent orders = next(wallet);
        assertEquals(OrderMGActivity.class.getName(), orders.getComponent().getClassName());
        // 1000 - 660 leaves 340 in the stored wallet; the 0.001 delta absorbs double rounding.
        assertEquals(340, wallet(), 0.001);
        JsonObject paid = order(401);
        // paymentStatus 1 marks the order paid, and its status moves to pendingDelivery.
        assertEquals(1, paid.get("paymentStatus").getAsInt());
        assertEquals("pendingDelivery", paid.get("orderStatus").getAsString());

        // 钱包明细记下这笔付款和付款后的余额, 带钱包的币种
        WalletMainActivity records = open(WalletMainActivity.class, WalletMainActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
        // settle lets the wallet records load before the first row is read.
        settle();
        View record = row(records.findViewById(R.id.rv_list), 0);
        assertEquals("Payment", ((TextView) record.findViewById(R.id.tv_transaction_type)).getText().toString());
        // The debit shows signed with two decimals, and the balance line puts the currency code
        // before 340.00.
        assertEquals("-660.00", ((TextView) record.findViewById(R.id.tv_transaction_balance_transaction)).getText().toString());
        assertEquals("Balance: KES340.00", ((TextView) record.findViewById(R.id.tv_transaction_balance_collection)).getText().toString());
    }

    @Test
    public void aWrongPasswordOrABalanceThatFellShortMeanwhilePaysNothing() {
        // One password screen is kept for both attempts, so after a refusal it must still take a
        // second pay.
        OrderPaymentCreditWalletActivity wallet = choose(openPayment("401", "660.0"), R.id.rl_my_wallet);
        pay(wallet, "111111");
        // The wrong password gets the string resource's toast, starts no screen and leaves the
        // stored balance at 1000.
        assertEquals(wallet.getString(R.string.screens_password_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals(1000, wallet(), 0.001);

        // spent elsewhere after the screen showed the balance: the backend refuses
        backend.store().find("wallets", "userId", "401").addProperty("balance", 100);
        // The correct password now passes the screen, and the refusal text comes from the backend;
        // 660 exceeds 100, so the balance stays at 100 and the order stays unpaid.
        pay(wallet, TRANSACTION_PASSWORD);
        assertEquals("Wallet balance is not enough.", ShadowToast.getTextOfLatestToast());
        assertEquals(100, wallet(), 0.001);
        assertEquals(0, order(401).get("paymentStatus").getAsInt());
    }

    @Test
    public void aWalletThatIsNotEnoughIsRefusedAndCreditPaysInstead() {
        // Order 405 costs 2000.0, more than the 1000 in the wallet, so the payment screen marks
        // the wallet as not enough before any tap.
        OrderPaymentNewActivity payment = openPayment("405", "2000.0");
        assertEquals(View.VISIBLE, payment.findViewById(R.id.tv_my_wallet_not_enough).getVisibility());
        // Here the wallet is refused on the payment screen itself, with a toast and no password
        // screen, unlike the refusal during payment above.
        click(payment.getWindow().getDecorView(), R.id.rl_my_wallet);
        assertEquals("Wallet balance is not enough.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payment).getNextStartedActivity());

        // Credit accepts the same order: paying adds the full 2000 to user 401's stored usedAmount
        // and marks order 405 paid.
        pay(choose(payment, R.id.rl_my_credit), TRANSACTION_PASSWORD);
        assertEquals(2000, backend.store().find("credits", "userId", "401").get("usedAmount").getAsDouble(), 0.001);
        assertEquals(1, order(405).get("paymentStatus").getAsInt());
    }

    @Test
    public void mPesaShowsThePaybillAccountAndAmountAndTheOrderStaysPending() {
        OrderPaymentNewActivity payment = openPayment("401", "660.0");
        click(payment.getWindow().getDecorView(), R.id.btn_mpesa);
        OrderPaymentMpesaActivity mpesa = open(OrderPaymentMpesaActivity.class, next(payment)).get();
        // The paybill number comes from the store's paybill entry, the account field holds the
        // order number, and the amount is the string given to openPayment.
        assertEquals("888001", ((TextView) mpesa.findViewById(R.id.activity_mpesa_tv_number)).getText().toString());
        assertEquals("SO-4001", ((TextView) mpesa.findViewById(R.id.activity_mpesa_tv_txtacount)).getText().toString());
        assertEquals("660.0", ((TextView) mpesa.findViewById(R.id.activity_mpesa_tv_money)).getText().toString());
        // the first tap asks to wait for M-Pesa's SMS, the second goes on
        click(mpesa.getWindow().getDecorView(), R.id.activity_mpesa_btn_confirm);
        click(mpesa.getWindow().getDecorView(), R.id.activity_mpesa_btn_confirm);
        // After the second tap the done screen opens with the order number in its TAG_ORDER_NO
        // extra.
        Intent done = next(mpesa);
        assertEquals(OrderPaymentMpesaDoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("SO-4001", done.getStringExtra("TAG_ORDER_NO"));
        // The store now holds an M-Pesa request for order 401 with payingAmount 660, while the
        // order itself stays unpaid.
        assertEquals(660, backend.store().find("mpesaRequests", "orderId", "401").get("payingAmount").getAsDouble(), 0.001);
        assertEquals(0, order(401).get("paymentStatus").getAsInt());
    }

    @Test
    public void aFiveDigitPaybillIsShownInFull() {
        // The store's first paybill is edited before the screens open, so this five-digit number
        // is the one shown, both in the number field and at the end of the business sentence.
        backend.store().list("paybills").get(0).getAsJsonObject().addProperty("businessNumber", "52611");
        OrderPaymentNewActivity payment = openPayment("405", "2000.0");
        click(payment.getWindow().getDecorView(), R.id.btn_mpesa);
        OrderPaymentMpesaActivity mpesa = open(OrderPaymentMpesaActivity.class, next(payment)).get();
        assertEquals("52611", ((TextView) mpesa.findViewById(R.id.activity_mpesa_tv_number)).getText().toString());
        assertTrue(((TextView) mpesa.findViewById(R.id.activity_mpesa_tv_business)).getText().toString().endsWith("52611."));
    }

    @Test
    public void cashThroughAFinancePartnerIsRecordedAsPending() {
        OrderPaymentNewActivity payment = openPayment("401", "660.0");
        click(payment.getWindow().getDecorView(), R.id.btn_cash);
        OrderPaymentBankCheckCashActivity cash = open(OrderPaymentBankCheckCashActivity.class, next(payment)).get();
        click(cash.getWindow().getDecorView(), R.id.btn_select_partner);
        // pick taps the dialog item whose text equals the label exactly.
        pick("Finance partner #401");
        click(cash.getWindow().getDecorView(), R.id.btn_pay);
        assertEquals(OrderMGActivity.class.getName(), next(cash).getComponent().getClassName());
        JsonObject recorded = backend.store().find("payments", "orderId", "401");
        // Cash is recorded as paymentType 2, with the chosen partner's collecting place 4011 and
        // status pending, while the order stays unpaid.
        assertEquals(2, recorded.get("paymentType").getAsInt());
        assertEquals(4011, recorded.get("collectingPlaceId").getAsLong());
        assertEquals("pending", recorded.get("status").getAsString());
        assertEquals(0, order(401).get("paymentStatus").getAsInt());
    }

    @Test
    public void aBankPaymentNeedsTheReceiptPhotoFromTheGallery() throws Exception {
        OrderPaymentNewActivity payment = openPayment("401", "660.0");
        click(payment.getWindow().getDecorView(), R.id.btn_bank);
        OrderPaymentBankCheckCashActivity bank = open(OrderPaymentBankCheckCashActivity.class, next(payment)).get();
        click(bank.getWindow().getDecorView(), R.id.btn_select_partner);
        pick("Finance partner #401");
        pick("Beneficiary bank #4021");
        // The first pay is refused because the proof list holds no picture yet.
        click(bank.getWindow().getDecorView(), R.id.btn_pay);
        assertEquals("Please upload at least one picture as the bank receipt.", ShadowToast.getTextOfLatestToast());

        // Tapping the first proof slot starts a gallery pick. The test writes a small file to the
        // cache and returns its file URI as the result.
        click(row(bank.findViewById(R.id.rv_proof), 0), R.id.iv_photo);
        Intent gallery = next(bank);
        File receipt = new File(bank.getCacheDir(), "receipt.jpg");
        Files.write(receipt.toPath(), new byte[]{1, 2, 3});
        shadowOf(bank).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        // settle lets the screen add the picture to its proof list before pay is tapped again.
        settle();
        click(bank.getWindow().getDecorView(), R.id.btn_pay);
        assertEquals(OrderMGActivity.class.getName(), next(bank).getComponent().getClassName());
        JsonObject recorded = backend.store().find("payments", "orderId", "401");
        // A bank payment is paymentType 1 and carries the one uploaded image; the order still
        // stays unpaid.
        assertEquals(1, recorded.get("paymentType").getAsInt());
        assertEquals(1, recorded.getAsJsonArray("images").size());
        assertEquals(0, order(401).get("paymentStatus").getAsInt());
    }
}
