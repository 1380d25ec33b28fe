package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Addresses: the delivery address list (as the settings open it) and the supplier's pickup places (as making a pickup
 * order opens them), filtered by province and city.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAddressTest extends OrderTestSupport {

    private static String contact(View row) {
        return ((TextView) row.findViewById(R.id.tv_contact_address)).getText().toString();
    }

    private long defaultAddress() {
        for (com.google.gson.JsonElement e : backend.store().list("addresses")) {
            if (e.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                return e.getAsJsonObject().get("id").getAsLong();
            }
        }
        return 0;
    }

    @Test
    public void deliveryAddressesSetTheDefaultDeleteAfterConfirmingAndSelect() {
        OrderDeliveryAddressMainActivity screen = open(OrderDeliveryAddressMainActivity.class,
                OrderDeliveryAddressMainActivity.newHomeDeliveryManagementStartIntent(RuntimeEnvironment.getApplication())).get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertTrue(contact(row(list, 0)).startsWith("12 Parklands Road"));
        click(row(list, 1), R.id.tv_default);
        assertEquals(402, defaultAddress());
        assertTrue(contact(row(list, 0)).startsWith("4 Links Road"));

        click(row(list, 1), R.id.tv_delete);
        confirm();
        assertNull(backend.store().find("addresses", "id", "401"));
        assertEquals(1, list.getAdapter().getItemCount());

        click(row(list, 0), R.id.rl_to_select_home_delivery_address);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra(OrderDeliveryAddressMainActivity.KEY_ADDRESS).contains("4 Links Road"));
    }

    private static List<String> places(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_pickup_places);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(list.getAdapter().getItem(i)).split("\n")[0]);
        }
        return names;
    }

    /** Picks the region of that name in the dialog the tap opened. */
    private static void choose(Activity screen, int field, String name) {
        click(screen.getWindow().getDecorView(), field);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    @Test
    public void pickupPlacesFilterByProvinceAndCity() {
        OrderPickupPlaceAddressListActivity screen = open(OrderPickupPlaceAddressListActivity.class,
                OrderPickupPlaceAddressListActivity.newStartIntent(RuntimeEnvironment.getApplication(), 5)).get();
        assertEquals(Arrays.asList("Ken Mart Westlands", "Ken Mart Industrial Area"), places(screen));
        choose(screen, R.id.tv_select_province, "Nairobi");
        assertEquals(2, places(screen).size());
        choose(screen, R.id.tv_select_city, "Industrial Area");
        assertEquals(Arrays.asList("Ken Mart Industrial Area"), places(screen));
        // no pickup place of this supplier in Mombasa: the whole list again
        choose(screen, R.id.tv_select_province, "Mombasa");
        assertEquals(2, places(screen).size());

        ListView list = screen.findViewById(R.id.lv_pickup_places);
        list.performItemClick(null, 1, 1);
        PickupAddressListResultBean.PickupPlaceBean place = shadowOf(screen).getResultIntent()
                .getParcelableExtra(OrderPickupPlaceAddressListActivity.KEY_PICKUP_PLACE);
        assertEquals(402, place.getId());
    }
}
