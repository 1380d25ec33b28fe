/*
 * Exercises what the main screen's publish popup leads to (a social story and a buying request)
 * and the mailbox with its reply screen. Each flow is checked against what the backend's store
 * holds once it is submitted. Helpers supply what the screens expect from outside: photo writes an
 * image file to the cache, pickPhotos answers the photo picker with paths, and results from child
 * screens are passed back with receiveResult. Saving is asynchronous, so tests wait on the store's
 * size or on the screen finishing before they assert. Forms are checked step by step, each refusal
 * naming the next missing field.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostStoryBuyingAndMailTest extends MainScreenTestSupport {

    /** A picture as the host's gallery hands it back: a local file. */
    private static String photo(String name) throws Exception {
        // Writes under the app's cache directory and returns the absolute path, the form the
        // picker result carries; a later call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file.getAbsolutePath();
    }

    /** Taps a grid's add tile and returns the picked paths as the photo picker's result. */
    private static void pickPhotos(Activity screen, GridView grid, String... paths) {
        // The add tile is the grid's last item, so it is tapped by its position. The intent it
        // started is answered with the paths under the select_result key.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // receiveResult needs the very intent the screen started, so the result reaches that
        // screen's handler.
        ArrayList<String> picked = new ArrayList<>(java.util.Arrays.asList(paths));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        settle();
    }

    /** Taps as the user does: ButterKnife lets the next tap through once the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in as the demo user and opens the main screen and its publish popup. It then taps the
     * entry with the given id and returns the intent that entry started, for the caller to open.
     */
    private Intent publishEntry(int entryId) {
        login("demo");
        MainActivity main = openMain();
        tap(openPublishPopup(main).getContentView().findViewById(entryId));
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads a text view found from the activity's decor view.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void aStoryWithPhotoAndRelatedProductIsStoredAndMyStoriesShowIt() throws Exception {
        SocialPostStoryActivity story = open(SocialPostStoryActivity.class, publishEntry(R.id.iv_post_story)).get();
        ((EditText) story.findViewById(R.id.editText3)).setText("Fresh maize flour arrived");
        // The counter shows typed characters over the 500 limit; "Fresh maize flour arrived" is 25
        // characters.
        assertEquals("25/500", text(story, R.id.edit_tx_right));
        pickPhotos(story, story.findViewById(R.id.gridView3), photo("story.png"));
        // One picked photo plus the add tile makes two grid items.
        assertEquals(2, ((GridView) story.findViewById(R.id.gridView3)).getAdapter().getCount());

        // 关联商品: 在商品搜索页选两件, 再去掉一件
        tap(story.findViewById(R.id.linearLayout2));
        // The related-product screen's own result code and intent are passed back to the story
        // screen, as happens when it finishes.
        Intent pick = shadowOf(story).getNextStartedActivity();
        RelatedProductActivity related = open(RelatedProductActivity.class, pick).get();
        ListView goods = related.findViewById(R.id.lv_list);
        // Rows 1 and 2 are checked, so two goods come back after done.
        goods.setItemChecked(1, true);
        goods.setItemChecked(2, true);
        tap(related.findViewById(R.id.btn_done));
        shadowOf(story).receiveResult(pick, shadowOf(related).getResultCode(), shadowOf(related).getResultIntent());
        settle();
        RecyclerView products = story.findViewById(R.id.recycler_bottom);
        // The list needs a measure and layout pass before getChildAt returns rows. Tapping the
        // first row's image then removes that product, leaving one.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 1000);
        assertEquals(2, products.getAdapter().getItemCount());
        tap(products.getChildAt(0).findViewById(R.id.imageView11));
        assertEquals(1, products.getAdapter().getItemCount());

        // Taking the count before submitting puts the new story at index seeded of the list.
        int seeded = backend.store().list("stories").size();
        tap(story.findViewById(R.id.textView21));
        // Saving is asynchronous, so the test waits until the store has grown by one.
        waitFor(() -> backend.store().list("stories").size() == seeded + 1);
        JsonObject stored = backend.store().list("stories").get(seeded).getAsJsonObject();
        assertEquals("Fresh maize flour arrived", stored.get("content").getAsString());
        assertEquals(1, stored.getAsJsonArray("storyGalleryList").size());
        assertEquals(1, stored.getAsJsonArray("storyGoodsList").size());
        // Only the product left after the removal is stored, with its name.
        assertEquals("Cooking Oil 1L", stored.getAsJsonArray("storyGoodsList").get(0).getAsJsonObject().get("goodsName").getAsString());
        // settle lets the after-save callback run, so the screen finishes and starts the next one.
        settle();
        assertTrue(story.isFinishing());

        // creatorType 0: 打开我的故事, 只列出我的动态
        SocialSelfActivity mine = open(SocialSelfActivity.class, shadowOf(story).getNextStartedActivity()).get();
        RecyclerView list = mine.findViewById(R.id.rv_story);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(2, list.getAdapter().getItemCount()); // 我的一条 + 底部加载行
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString().contains("Fresh maize flour"));
    }

    @Test
    public void theStoryFormSaysWhatIsMissingKeeps500CharactersAndCreatorType1OnlyCloses() throws Exception {
        // creatorType 1 is set on the intent directly, not by the publish popup.
        login("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialPostStoryActivity.class).putExtra("creatorType", 1);
        SocialPostStoryActivity story = open(SocialPostStoryActivity.class, intent).get();
        int seeded = backend.store().list("stories").size();
        // Content is checked before pictures, so an empty form is refused for its content first.
        tap(story.findViewById(R.id.textView21));
        assertEquals("Please input content!", ShadowToast.getTextOfLatestToast());

        EditText content = story.findViewById(R.id.editText3);
        // Fills exactly 500 characters, moves the cursor to the end and appends one more. The
        // field keeps 500 and the counter reads 500/500.
        content.setText(new String(new char[500]).replace('\0', 'a'));
        content.setSelection(500);
        content.getText().append("b");
        assertEquals(500, content.length());
        assertEquals("500/500", text(story, R.id.edit_tx_right));
        // text that goes well past the limit at once is cut back to 500
        content.setText(new String(new char[520]).replace('\0', 'c'));
        assertEquals(500, content.length());

        tap(story.findViewById(R.id.textView21));
        // With content but no picture, the next check refuses the post and nothing is stored.
        assertEquals("Please select a picture.", ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, backend.store().list("stories").size());

        pickPhotos(story, story.findViewById(R.id.gridView3), photo("a.png"));
        tap(story.findViewById(R.id.textView21));
        // With creatorType 1, a successful post only finishes the screen and starts nothing.
        waitFor(story::isFinishing);
        assertEquals(seeded + 1, backend.store().list("stories").size());
        assertNull(shadowOf(story).getNextStartedActivity());
    }

    /** Picks the item of the drop-down that tapping anchor opens. */
    private static void dropDown(BuyingPostActivity buying, int anchor, int item) {
        // Tapping the anchor shows a popup window whose content view is the list; item is a
        // zero-based position.
        tap(buying.findViewById(anchor));
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, item, item);
    }

    @Test
    public void aBuyingRequestIsStoredWithItsOptionsAndTheResultPageOpens() throws Exception {
        Intent intent = publishEntry(R.id.iv_post_buying_needs);
        BuyingPostActivity buying = open(BuyingPostActivity.class, intent).get();
        ((EditText) buying.findViewById(R.id.et_demand_quote_product_name)).setText("Solar panels");
        ((EditText) buying.findViewById(R.id.et_demand_quote_product_detail)).setText("100W mono");
        // Ship term position 1 is stored below as CIF, currency position 0 as KES, and payment
        // term position 1 as M-Pesa.
        dropDown(buying, R.id.tv_demand_quote_ship_term, 1);
        ((EditText) buying.findViewById(R.id.et_quote_post_expected_price)).setText("12000");
        dropDown(buying, R.id.tv_quote_post_expected_curreny_unit, 0);
        ((EditText) buying.findViewById(R.id.et_quote_post_min_order)).setText("50");
        tap(buying.findViewById(R.id.tv_quote_post_expected_min_order_unit));
        // The unit picker is a dialog whose content's first child holds the rows; the third child
        // of the first row is the unit stored as Piece.
        ViewGroup units = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(((ViewGroup) units.getChildAt(0)).getChildAt(2));
        dropDown(buying, R.id.tv_quote_post_payment_term, 1);
        ((EditText) buying.findViewById(R.id.et_quote_post_tax_rate)).setText("16");
        EditText deadline = buying.findViewById(R.id.et_demand_post_expired_time);
        // The deadline field opens its date picker on touch down, not on a click.
        deadline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based, so 0 is January.
        date.updateDate(2027, 0, 31);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2027-01-31", deadline.getText().toString());
        pickPhotos(buying, buying.findViewById(R.id.gridView3), photo("panel.png"));

        tap(buying.findViewById(R.id.bt_demand_contact_send));
        // The store starts this test with no buy requests, so a size of 1 marks the save.
        waitFor(() -> backend.store().list("buyRequests").size() == 1);
        JsonObject stored = backend.store().list("buyRequests").get(0).getAsJsonObject();
        // Product fields sit in the nested buyDemand object, while payment terms, the tax rate (as
        // depositRate) and the images are top-level. Numbers are stored as the typed strings.
        JsonObject demand = stored.getAsJsonObject("buyDemand");
        assertEquals("Solar panels", demand.get("productName").getAsString());
        assertEquals("100W mono", demand.get("specifications").getAsString());
        assertEquals("CIF", demand.get("expectedShipTermsType").getAsString());
        assertEquals("12000", demand.get("expectedPrice").getAsString());
        assertEquals("KES", demand.get("expectedCurrencyUnit").getAsString());
        assertEquals("50", demand.get("orderQuantity").getAsString());
        assertEquals("Piece", demand.get("orderQuantityUnit").getAsString());
        assertEquals("2027-01-31", demand.get("expiredTime").getAsString());
        assertEquals("M-Pesa", stored.get("paymentTerms").getAsString());
        assertEquals("16", stored.get("depositRate").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
        // settle lets the success callback open the buyer's result page and finish the form.
        settle();
        assertEquals(DemandDetailQuoteBuyerResultPageActivity.class.getName(),
                shadowOf(buying).getNextStartedActivity().getComponent().getClassName());
        assertTrue(buying.isFinishing());
    }

    @Test
    public void theBuyingFormSaysWhatIsMissing() throws Exception {
        BuyingPostActivity buying = open(BuyingPostActivity.class, publishEntry(R.id.iv_post_buying_needs)).get();
        // Each step fills one field (its id name and value, split at the colon) and expects the
        // toast for the next missing one. The row order therefore follows the form's checks; "."
        // fails the price format check before 300 is entered.
        String[][] steps = {
                {null, "Product Name cannot be empty!"},
                {"et_demand_quote_product_name:Tea", "Product Detail cannot be empty!"},
                {"et_demand_quote_product_detail:Green tea", "Unit Price cannot be empty!"},
                {"et_quote_post_expected_price:.", "Unit Price format is wrong!"},
                {"et_quote_post_expected_price:300", "Min Order cannot be empty!"},
                {"et_quote_post_min_order:10", "Expired Time cannot be empty!"},
                {"et_demand_post_expired_time:2027-02-01", "Please select a picture."}};
        for (String[] step : steps) {
            if (step[0] != null) {
                String[] field = step[0].split(":");
                // getIdentifier turns the id name into its resource id in the app's package.
                int id = buying.getResources().getIdentifier(field[0], "id", buying.getPackageName());
                ((EditText) buying.findViewById(id)).setText(field[1]);
            }
            tap(buying.findViewById(R.id.bt_demand_contact_send));
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // No step reached the backend, and the form stays open.
        assertTrue(backend.store().list("buyRequests").isEmpty());
        assertFalse(buying.isFinishing());

        // 没选的运输和付款条款: 空着提交, 不把提示当成条款
        pickPhotos(buying, buying.findViewById(R.id.gridView3), photo("tea.png"));
        // With the photo added the form is sent; the untouched ship and payment fields arrive as
        // empty strings.
        tap(buying.findViewById(R.id.bt_demand_contact_send));
        waitFor(() -> backend.store().list("buyRequests").size() == 1);
        JsonObject stored = backend.store().list("buyRequests").get(0).getAsJsonObject();
        assertEquals("", stored.getAsJsonObject("buyDemand").get("expectedShipTermsType").getAsString());
        assertEquals("", stored.get("paymentTerms").getAsString());
    }

    @Test
    public void theMailboxListsMyMailsAndAReplyWithAPhotoIsStored() throws Exception {
        login("demo");
        MessageWarnActivity messages = open(MessageWarnActivity.class,
                MessageWarnActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
        // The action button on the messages screen opens the mailbox.
        tap(messages.findViewById(R.id.btn_action));
        MailBoxActivity box = open(MailBoxActivity.class, shadowOf(messages).getNextStartedActivity()).get();
        // The pager's first page holds received mail and its second sent mail. Each list is laid
        // out before its rows are read.
        ViewPager pager = box.findViewById(R.id.vp_mail);
        RecyclerView received = pager.getChildAt(0).findViewById(R.id.rv_mail);
        received.measure(0, 0);
        received.layout(0, 0, 1000, 3000);
        assertEquals("alice", text(received.getChildAt(0), R.id.tv_from_user_name));
        assertEquals("Wholesale price", text(received.getChildAt(0), R.id.tv_subject));
        assertEquals("kenmart", text(received.getChildAt(1), R.id.tv_from_user_name));
        // Moving to the second page and settling lets the sent list load.
        pager.setCurrentItem(1);
        settle();
        RecyclerView sent = pager.getChildAt(1).findViewById(R.id.rv_mail);
        sent.measure(0, 0);
        sent.layout(0, 0, 1000, 3000);
        assertEquals("toolhub", text(sent.getChildAt(0), R.id.tv_from_user_name));

        // Tapping the second received row opens a reply addressed to that mail's sender.
        tap(received.getChildAt(1));
        MailReplyActivity reply = open(MailReplyActivity.class, shadowOf(box).getNextStartedActivity()).get();
        assertEquals("kenmart", text(reply, R.id.tv_mail_contact_to_user));
        ((EditText) reply.findViewById(R.id.et_mail_contact_reply_content)).setText("Friday is fine");
        RecyclerView photos = reply.findViewById(R.id.rv_photos);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        // The first photo slot starts a gallery pick, answered with a file URI; the picked photo
        // is added asynchronously, hence the wait on the adapter's selection.
        tap(photos.getChildAt(0).findViewById(R.id.iv_photo));
        Intent gallery = shadowOf(reply).getNextStartedActivity();
        shadowOf(reply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo("reply.png")))));
        waitFor(() -> reply.getPhotosAdapter().getAllSelectedPhotoList().size() == 1);

        tap(reply.findViewById(R.id.bt_replay_post_submit));
        waitFor(reply::isFinishing);
        assertEquals("Reply success.", ShadowToast.getTextOfLatestToast());
        // The reply is the fourth stored mail, sent from the logged-in user 1 to user 5, the
        // sender of the mail it answers.
        JsonObject stored = backend.store().list("mails").get(3).getAsJsonObject();
        assertEquals(5, stored.get("toUserId").getAsInt());
        assertEquals(1, stored.get("fromUserId").getAsInt());
        assertEquals("Friday is fine", stored.get("content").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
    }

    @Test
    public void aReplyScreenTurnedWhileWritingStillRepliesToTheSender() {
        // A mail from user 6 to user 1 is added to the store before login, so the mailbox loads it
        // with the seeded mail.
        JsonObject mail = new JsonObject();
        mail.addProperty("fromUserId", 6);
        mail.addProperty("fromUserName", "toolhub");
        mail.addProperty("toUserId", 1);
        mail.addProperty("toUserName", "demo");
        mail.addProperty("subject", "Cordless drill restock");
        mail.addProperty("content", "Twelve drills arrive on Monday.");
        mail.addProperty("createTime", "2024-06-10 14:20:00");
        backend.store().add("mails", mail);
        login("demo");
        MessageWarnActivity messages = open(MessageWarnActivity.class,
                MessageWarnActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
        tap(messages.findViewById(R.id.btn_action));
        MailBoxActivity box = open(MailBoxActivity.class, shadowOf(messages).getNextStartedActivity()).get();
        RecyclerView received = ((ViewPager) box.findViewById(R.id.vp_mail)).getChildAt(0).findViewById(R.id.rv_mail);
        received.measure(0, 0);
        received.layout(0, 0, 1000, 3000);
        View row = null;
        // Rows are matched by subject rather than by position; if several matched, the last one
        // would be kept.
        for (int i = 0; i < received.getChildCount(); i++) {
            TextView subject = received.getChildAt(i).findViewById(R.id.tv_subject);
            if (subject != null && "Cordless drill restock".equals(subject.getText().toString())) {
                row = received.getChildAt(i);
            }
        }
        tap(row);
        ActivityController<MailReplyActivity> controller = open(MailReplyActivity.class, shadowOf(box).getNextStartedActivity());
        // recreate destroys and rebuilds the reply screen as a rotation would; the rebuilt screen
        // must still show the sender and reply to user 6.
        controller.recreate();
        settle();
        // After recreate, controller.get returns the new instance, and all later reads use it.
        MailReplyActivity reply = controller.get();
        assertEquals("toolhub", text(reply, R.id.tv_mail_contact_to_user));
        ((EditText) reply.findViewById(R.id.et_mail_contact_reply_content)).setText("Please hold six for us");
        tap(reply.findViewById(R.id.bt_replay_post_submit));
        waitFor(reply::isFinishing);
        // The reply is found by its content, sent from user 1 to user 6.
        JsonObject stored = backend.store().find("mails", "content", "Please hold six for us");
        assertEquals(6, stored.get("toUserId").getAsInt());
        assertEquals(1, stored.get("fromUserId").getAsInt());
    }
}
