package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralsavan.country.R;
import com.ralsavan.country.framework.ui.view.BadgeActionView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest extends MainScreenTestSupport {

    private ProductDetailActivity detail(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        return open(ProductDetailActivity.class, intent).get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View laidOut(PopupWindow popup) {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1600);
        return content;
    }

    /** The popup's row (a child of its list) that shows text. */
    private static View row(View popup, String text) {
        ViewGroup list = find(popup, RecyclerView.class, r -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, t -> text.contentEquals(t.getText())) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the add-to-cart popup, types quantity into the row of the SKU and taps action ("Add to Cart", "Buy Now"). */
    private static void choose(ProductDetailActivity a, String sku, String quantity, String action) {
        a.findViewById(R.id.rl_add_cart).performClick();
        settle();
        View popup = laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        find(row(popup, sku), EditText.class, e -> true).setText(quantity);
        find(popup, TextView.class, t -> action.contentEquals(t.getText())).performClick();
        settle();
    }

    private static String badge(ProductDetailActivity a) {
        BadgeActionView badge = find(a.getWindow().getDecorView(), BadgeActionView.class, b -> true);
        TextView count = find(badge, TextView.class, t -> t.getVisibility() == View.VISIBLE && t.getText().length() > 0);
        return count == null ? "" : count.getText().toString();
    }

    @Test
    public void showsWhatTheBackendHoldsForTheProduct() {
        ProductDetailActivity shirt = detail("107");
        assertEquals("Cotton T-Shirt", text(shirt, R.id.tx_goodsname));
        // retail only (priceType 0): the SKUs' price range less the 10% discount
        assertEquals("KSH 810.00 -  KSH 855", text(shirt, R.id.tx_retail_price_value));
        assertEquals(View.GONE, shirt.findViewById(R.id.tx_whole_price_value).getVisibility());
        assertEquals("Stock: 15", text(shirt, R.id.tv_stock));
        assertEquals(View.GONE, shirt.findViewById(R.id.sold_out).getVisibility());
        assertEquals("Ken Mart", text(shirt, R.id.tx_supplier_name));
        String texts = texts(shirt.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Colour:Red,Blue") && texts.contains("Size:M") && texts.contains("Soft cotton")
                && texts.contains("Material | Cotton") && texts.contains("KES 100 off orders over KES 1,000"));

        // retail and wholesale (priceType 2): the wholesale tiers' range
        ProductDetailActivity rice = detail("108");
        assertEquals("KSH 700.00", text(rice, R.id.tx_retail_price_value));
        assertEquals("KSH 595.00 -  KSH 630.00/bag", text(rice, R.id.tx_whole_price_value));
    }

    @Test
    public void addsTheChosenSkuToTheCart() {
        login("demo");
        ProductDetailActivity a = detail("107");
        choose(a, "Red,M", "2", "Add to Cart");
        assertEquals(2, backend.store().find("carts", "skuId", "1071").get("quantity").getAsInt());
        assertEquals("3", badge(a));
    }

    @Test
    public void buyNowOpensTheOrderScreenWithTheChosenSku() {
        login("demo");
        ProductDetailActivity a = detail("107");
        choose(a, "Blue,M", "3", "Buy Now");
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderMakeMainV2Activity.class.getName(), order.getComponent().getClassName());
        // the order screen posts the model as it is
        assertEquals("{\"carts\":[{\"skuId\":1072,\"isRush\":0,\"goodsQuantity\":3}],\"supplierId\":5,\"userId\":1,\"goodsFromType\":0}",
                new Gson().toJson((Object) order.getParcelableExtra("paramModel")));
    }

    @Test
    public void favouritesAndUnfavouritesTheProduct() {
        login("demo");
        ProductDetailActivity a = detail("108");
        a.findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        assertEquals("108", backend.store().find("favorites", "userId", "1").get("targetId").getAsString());
        a.findViewById(R.id.product_detail_pic_part_rl_collection).performClick();
        settle();
        assertNull(backend.store().find("favorites", "userId", "1"));
    }

    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        find(root, TextView.class, t -> {
            if (t.isShown() && t.getText().length() > 0) {
                sb.append(t.getText()).append(" | ");
            }
            return false;
        });
        return sb.toString();
    }
}
