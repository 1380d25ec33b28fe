/*
 * Opens the cart screen and the selected products screen for the logged-in demo user and checks
 * what they show against the backend's records. It then checks that a tap starts the expected
 * screen with its extras. The cart adapter's items are plain strings, so each row's text is
 * compared with getItem directly.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsavan.country.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shopping cart and the selected products, from what the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest extends MainScreenTestSupport {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCartWithItsTotalAndOpensARowsProduct() {
        login("demo");
        ShopCartActivity cart = open(ShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class)).get();
        ListView rows = cart.findViewById(R.id.lv_list);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Maize Flour 2kg x2 @ 220.00", rows.getAdapter().getItem(0));
        assertEquals("Claw Hammer x1 @ 800.00", rows.getAdapter().getItem(1));
        // 2 x 220.00 + 1 x 800.00 = 1240, shown with a thousands separator and two decimals.
        assertEquals("Total: KES 1,240.00", text(cart, R.id.tv_total));
        // Position 1 is the Claw Hammer row; its product page is started with goodsId as the
        // string 104.
        rows.performItemClick(null, 1, 1);
        Intent product = shadowOf(cart).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("104", product.getStringExtra("goodsId"));
    }

    @Test
    public void selectedProductsShowTheBackendsChoiceAndLeadToTheCart() {
        login("demo");
        SelectedProductsActivity selected = open(SelectedProductsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectedProductsActivity.class)).get();
        assertEquals("2 products", text(selected, R.id.iv_goods_number));
        // With two products listed, the empty page stays hidden.
        assertEquals(View.GONE, selected.findViewById(R.id.page_no_data).getVisibility());
        selected.findViewById(R.id.tv_select_add).performClick();
        assertEquals(ShopCartActivity.class.getName(), shadowOf(selected).getNextStartedActivity().getComponent().getClassName());
    }
}
