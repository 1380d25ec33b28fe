/*
 * Checks sharing from the Home tab's list. A copied product's share button and the shop's share
 * icon each start a plain-text send chooser carrying the right link. For a user without a shop the
 * share icon starts nothing, while the same row's other entry still works. homeList forces a tall
 * layout so every row gets bound, find searches the view tree depth-first by id and optional text,
 * and sharedText unwraps the chooser that the tap started.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.common.WebConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainShareTest extends MainScreenTestSupport {

    /** Lays the Home tab's list out tall enough to bind every row, and its nested lists with it. */
    private static View homeList(MainActivity main) {
        // Measures exactly 1080 by 20000 pixels and lays out at that size, so the list binds far
        // more rows than a real screen would; called again, it lays out the current data.
        RecyclerView items = main.findViewById(R.id.rv_items);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 20000);
        return items;
    }

    private static View find(View view, int id, String text) {
        // With a non-null text the matched view must be a TextView; the search is depth-first in
        // child order, so the first match wins.
        if (view.getId() == id && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text handed to the share chooser that the tap started. */
    private static String sharedText(MainActivity main) {
        settle();
        // Runs pending work first, then expects a chooser wrapping an ACTION_SEND with type
        // text/plain and returns that intent's text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharingACopiedProductOrTheShopFromHomeSendsItsLink() {
        login("demo");
        MainActivity main = openMain();

        // demo 已代理 Solar Lantern (101), 其按钮为分享
        View row = (View) find(homeList(main), R.id.tv_product_name, "Solar Lantern").getParent();
        // Climbs from the product name to its first ancestor that also holds a tv_copy control,
        // which is taken as that product's row.
        while (find(row, R.id.tv_copy, null) == null) {
            row = (View) row.getParent();
        }
        TextView share = (TextView) find(row, R.id.tv_copy, null);
        // For a product the user has already copied, the copy control reads as the share text.
        assertEquals(main.getString(R.string.share_tx), share.getText().toString());
        share.performClick();
        // The goods link is formatted with the underscored product name, goods id 101 and 1.
        assertTrue(sharedText(main).contains(String.format(WebConstants.SHARE_GOODS, "Solar_Lantern", 101, 1)));

        find(homeList(main), R.id.iv_share, null).performClick();
        String text = sharedText(main);
        assertTrue(text.contains("Demo AMP Shop"));
        assertTrue(text.contains(String.format(WebConstants.ShareEshop(), "demo")));
    }

    @Test
    public void aUserWithoutAShopSharesNothing() {
        login("alice");
        MainActivity main = openMain();
        View home = homeList(main);
        // settle runs before the read, so a null intent means the tap started nothing at all, not
        // that the start was still pending.
        find(home, R.id.iv_share, null).performClick();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // 同一行的其他入口照常可点
        find(home, R.id.iv_earn_money, null).performClick();
        // The earn-money entry of the same row starts StoreProductMainActivity.
        assertEquals(StoreProductMainActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
