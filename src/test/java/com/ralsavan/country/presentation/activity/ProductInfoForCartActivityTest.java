/*
 * Drives the quick cart sheet end to end for a logged-in user. Each use opens the sheet for a
 * goods id through its start intent and lays out its SKU list so the rows can be reached. The test
 * then taps and types in those rows and checks the sheet's totals. It reads the goods names and
 * the resulting cart rows back from the backend's own records, matched by goods id and by SKU id.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quick cart sheet that the Home tab's add-to-cart event and the supplier page open. */
@RunWith(RobolectricTestRunner.class)
public class ProductInfoForCartActivityTest extends MainScreenTestSupport {

    private ProductInfoForCartActivity sheet(long goodsId) {
        ProductInfoForCartActivity a = open(ProductInfoForCartActivity.class,
                ProductInfoForCartActivity.newStartInent(RuntimeEnvironment.getApplication(), goodsId)).get();
        RecyclerView rows = a.findViewById(R.id.rv_items);
        // The list is measured and laid out at a fixed 1080 by 1600 so its rows are created as
        // child views that getChildAt can return.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1600);
        return a;
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void opensForEachPriceTypeAndAddsTheSkusWithTheirQuantities() {
        login("demo");
        // wholesale (with and without a discount), both and retail-only goods
        for (long goodsId : new long[]{102, 103, 108}) {
            View sheet = sheet(goodsId).getWindow().getDecorView();
            assertEquals(backend.store().find("goods", "id", String.valueOf(goodsId)).get("goodsName").getAsString(),
                    text(sheet, R.id.tv_goods_name));
        }
        ProductInfoForCartActivity shirt = sheet(107);
        RecyclerView rows = shirt.findViewById(R.id.rv_items);
        // the rows: Blue (950 less 10%), then Red (900 less 10%)
        tap(rows.getChildAt(0).findViewById(R.id.pop_add));
        tap(rows.getChildAt(0).findViewById(R.id.pop_add));
        // a cleared field counts from 0
        ((EditText) rows.getChildAt(1).findViewById(R.id.pop_num)).setText("");
        tap(rows.getChildAt(1).findViewById(R.id.pop_add));
        assertEquals("1", ((EditText) rows.getChildAt(1).findViewById(R.id.pop_num)).getText().toString());
        ((EditText) rows.getChildAt(1).findViewById(R.id.pop_num)).setText("3");
        View sheet = shirt.getWindow().getDecorView();
        // 2 Blue plus 3 Red gives 5, shown with two decimals.
        assertEquals("5.00", text(sheet, R.id.tv_quantity));
        // Two Blue at 855 plus three Red at 810: 1710 + 2430 = 4140.
        assertEquals("KES4140", text(sheet, R.id.tv_amount));
        tap(shirt.findViewById(R.id.tv_add_cart));
        settle();
        // Each row's quantity lands on its own SKU: 1072 is the Blue row tapped twice, and 1071 is
        // the Red row set to 3.
        assertEquals(2, backend.store().find("carts", "skuId", "1072").get("quantity").getAsInt());
        assertEquals(3, backend.store().find("carts", "skuId", "1071").get("quantity").getAsInt());
    }
}
