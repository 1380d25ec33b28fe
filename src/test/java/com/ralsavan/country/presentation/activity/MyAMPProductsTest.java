/*
 * Opens the store products screen for one logged-in account and works its AMP page's list through
 * views, dialogs and spinners. It then checks both the rows as bound and the fake backend's
 * ampCopies records. mPage is the root the helpers search, so a test moves to another page, or to
 * a whole activity, by reassigning it. rows() binds every list item off screen through the
 * adapter, and chooseStatus drives the per-row status dialog. Two event-bus receivers, each
 * registered for a single tap, count status results and capture share events.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.message.MessageGoodsShare;
import com.ralsavan.country.data.bean.model.message.MessageUpdateProductStatus;
import com.ralsavan.country.framework.util.EventBusUtils;
import com.ralsavan.country.presentation.fragment.MyAMPProductFragment;
import com.ralsavan.country.presentation.fragment.MyProductFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * My e-store's AMP products (StoreProductMainActivity, its AMP page): filters, search drawer, marks, removal,
 * share and the settings menu, for kamau, an approved AMP with three copied products.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAMPProductsTest extends MainScreenTestSupport {

    private StoreProductMainActivity mScreen;
    /**
     * Root view the list, spinner and row helpers search; tests repoint it at another fragment's
     * view or at an activity's decor view.
     */
    private View mPage;

    private void openProducts() {
        login("kamau");
        mScreen = open(StoreProductMainActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                StoreProductMainActivity.class)).get();
        // Takes the view of the screen's MyAMPProductFragment as the page under test.
        for (Fragment f : mScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAMPProductFragment) {
                mPage = f.getView();
            }
        }
    }

    private RecyclerView list() {
        return mPage.findViewById(R.id.rv_items);
    }

    /** The rows of the list, each bound as the list binds it when it scrolls there (the screen shows only the first). */
    private List<View> rows() {
        RecyclerView list = list();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // A list that is not shown yields no rows at all.
        for (int i = 0; list.isShown() && i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) != adapter.getItemViewType(0)) {
                continue; // the load-more footer
            }
            // Creates and binds a fresh holder for each position, so rows beyond the visible ones
            // are read too, as the adapter would bind them.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Bound views without a product name field are left out.
            if (holder.itemView.findViewById(R.id.tv_product_name) != null) {
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : rows()) {
            names.add(((TextView) row.findViewById(R.id.tv_product_name)).getText().toString());
        }
        return names;
    }

    private View row(String name) {
        for (View row : rows()) {
            if (name.equals(((TextView) row.findViewById(R.id.tv_product_name)).getText().toString())) {
                return row;
            }
        }
        // A missing row fails the test and names the product it looked for.
        throw new AssertionError("no row " + name);
    }

    /** The user picks a spinner entry (Robolectric's setSelection would report the choice twice). */
    private void select(int spinner, int position) {
        Spinner choice = mPage.findViewById(spinner);
        // Calls the listener once, directly, passing the position as both position and id.
        choice.getOnItemSelectedListener().onItemSelected(choice, null, position, position);
        settle();
    }

    private JsonObject copy(long goodsId) {
        for (com.google.gson.JsonElement e : backend.store().list("ampCopies")) {
            JsonObject c = e.getAsJsonObject();
            // Looks for the copy record of user 902 for this goods id; a null result means the
            // copy is gone from the backend.
            if (c.get("userId").getAsLong() == 902 && c.get("goodsId").getAsLong() == goodsId) {
                return c;
            }
        }
        return null;
    }

    /** Taps the row's edit control and the status menu's entry. */
    private void chooseStatus(String name, int which) {
        row(name).findViewById(R.id.iv_edit_status).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // which is the index in the status menu: these tests use 0 for New, 2 for Recommended and
        // 3 for Remove.
        menu.getListView().performItemClick(null, which, which);
        settle();
    }

    private static View withText(View v, String text) {
        // Depth-first search for the first TextView whose text equals the given string; used to
        // find a dialog's OK button by its label.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsMyCopiedProducts() {
        openProducts();
        // The three copies are listed in this order, and the New and Hot labels are shown on the
        // rows that carry them.
        assertEquals(Arrays.asList("Solar Lantern", "Cooking Oil 1L", "Claw Hammer"), names());
        assertEquals(View.VISIBLE, row("Solar Lantern").findViewById(R.id.label_new).getVisibility());
        assertEquals(View.VISIBLE, row("Cooking Oil 1L").findViewById(R.id.label_hot).getVisibility());
    }

    @Test
    public void filtersAndTheSearchDrawerNarrowTheList() {
        openProducts();
        select(R.id.character_type, 2); // Hot
        assertEquals(Arrays.asList("Cooking Oil 1L"), names());
        // Index 0 puts the character filter back before the price filter is tried alone.
        select(R.id.character_type, 0);
        select(R.id.price_type, 1); // Retail: none of them is sold at retail only
        // An empty result shows the page's no-data view.
        assertEquals(View.VISIBLE, mPage.findViewById(R.id.page_no_data).getVisibility());
        select(R.id.price_type, 2); // Wholesale
        assertEquals(3, names().size());

        // The search drawer matches names regardless of case: "hammer" leaves only Claw Hammer,
        // and Clear brings all three back.
        mPage.findViewById(R.id.rl_search).performClick();
        settle();
        ((EditText) mPage.findViewById(R.id.et_product_name)).setText("hammer");
        mPage.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(Arrays.asList("Claw Hammer"), names());
        mPage.findViewById(R.id.tv_clear).performClick();
        settle();
        assertEquals(3, names().size());
    }

    @Test
    public void marksAreSetAndARemovedProductLeavesTheList() {
        openProducts();
        chooseStatus("Claw Hammer", 2); // Set Recommended
        // The mark reaches both the backend record and the rebound row.
        assertEquals(1, copy(104).get("isRecommended").getAsInt());
        assertEquals(View.VISIBLE, row("Claw Hammer").findViewById(R.id.label_recommended).getVisibility());
        chooseStatus("Solar Lantern", 0); // Set New again: the mark is taken off
        assertEquals(0, copy(101).get("isNew").getAsInt());
        assertEquals(View.GONE, row("Solar Lantern").findViewById(R.id.label_new).getVisibility());

        chooseStatus("Cooking Oil 1L", 3); // Remove: asks first
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The copy is deleted only after OK in the confirmation dialog, and its row then leaves
        // the list.
        withText(confirm.getWindow().getDecorView(), mScreen.getString(android.R.string.ok)).performClick();
        settle();
        assertNull(copy(103));
        assertEquals(Arrays.asList("Solar Lantern", "Claw Hammer"), names());
    }

    /** Counts the status results that the presenters post (one for each request sent). */
    public static class StatusReceiver {
        /**
         * Number of result messages seen while registered, read directly by the test.
         */
        int results;

        @Subscribe
        public void onStatus(MessageUpdateProductStatus message) {
            // Only result messages are counted; other status messages on the bus are ignored.
            if (message.type == MessageUpdateProductStatus.PRODUCTS_UPDATE_STATUS_RESULT) {
                results++;
            }
        }
    }

    @Test
    public void eachPageMarksAndRemovesItsOwnRowWithOneRequest() {
        openProducts();
        View ampPage = mPage;
        // Leaves the AMP page showing a single row, so the test can later check that a mark set on
        // the other page does not show up there.
        select(R.id.character_type, 2); // AMP 页只列热销: Cooking Oil 1L
        // Switches mPage to MyProductFragment's view, keeping the AMP page view to switch back to.
        for (Fragment f : mScreen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyProductFragment) {
                mPage = f.getView();
            }
        }
        StatusReceiver receiver = new StatusReceiver();
        // Registered only around the one tap, so a count of 1 means a single request was sent for
        // it.
        EventBusUtils.getDefaultBus().register(receiver);
        try {
            chooseStatus("Solar Lantern", 2); // My products 页: Set Recommended
        } finally {
            EventBusUtils.getDefaultBus().unregister(receiver);
        }
        assertEquals(1, receiver.results);
        assertEquals(1, copy(101).get("isRecommended").getAsInt());
        assertEquals(View.VISIBLE, row("Solar Lantern").findViewById(R.id.label_recommended).getVisibility());
        chooseStatus("Claw Hammer", 3);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mScreen.getString(android.R.string.ok)).performClick();
        settle();
        assertNull(copy(104));
        assertEquals(Arrays.asList("Solar Lantern", "Cooking Oil 1L"), names());
        mPage = ampPage;
        // Back on the AMP page, its one row has no recommended label, so the other page's mark
        // stayed on that page's own row.
        assertEquals(View.GONE, row("Cooking Oil 1L").findViewById(R.id.label_recommended).getVisibility());

        // My AMP Store (AMP 中心"更多"页打开): 标记显示在行上, 再选一次取消
        mPage = open(MyAMPStoreActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(),
                MyAMPStoreActivity.class)).get().getWindow().getDecorView();
        // The decor view of MyAMPStoreActivity is now the page, so the helpers search that
        // screen's rows.
        chooseStatus("Cooking Oil 1L", 0);
        assertEquals(1, copy(103).get("isNew").getAsInt());
        assertEquals(View.VISIBLE, row("Cooking Oil 1L").findViewById(R.id.label_new).getVisibility());
        // Choosing New a second time clears the mark in the backend and on the row.
        chooseStatus("Cooking Oil 1L", 0);
        assertEquals(0, copy(103).get("isNew").getAsInt());
        assertEquals(View.GONE, row("Cooking Oil 1L").findViewById(R.id.label_new).getVisibility());
    }

    /** Receives the share event a row posts (the main screen shows the share sheet for it). */
    public static class ShareReceiver {
        /**
         * Last share message received; stays null until one arrives.
         */
        MessageGoodsShare received;

        @Subscribe
        public void onShare(MessageGoodsShare message) {
            received = message;
        }
    }

    @Test
    public void shareAndTheSettingsMenu() {
        openProducts();
        ShareReceiver receiver = new ShareReceiver();
        EventBusUtils.getDefaultBus().register(receiver);
        try {
            row("Claw Hammer").findViewById(R.id.tv_share).performClick();
        } finally {
            EventBusUtils.getDefaultBus().unregister(receiver);
        }
        // The event carries the name of the product whose row was tapped.
        assertEquals("Claw Hammer", receiver.received.getGoodsName());

        // A fake menu item with the settings id is passed straight to the screen's menu click
        // handler, which must start EShopEditActivity.
        MenuItem settings = new RoboMenuItem(R.id.action_setting);
        mScreen.onMenuItemClick(settings);
        assertEquals(EShopEditActivity.class.getName(), shadowOf(mScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
