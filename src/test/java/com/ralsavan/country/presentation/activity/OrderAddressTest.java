/*
 * Exercises three address screens against the seeded backend store. The delivery address list sets
 * a default, deletes after a confirm dialog and returns the picked address as a string extra. Its
 * add and edit screens get region, city, street and zip from the contact address screen's message
 * on the app's Rx bus. The supplier's pickup place list filters by province and city and returns
 * the tapped place as a Parcelable. The contact address screen itself is driven through its two
 * wheel pickers and confirm dialog, and its result is caught by subscribing to the same bus.
 * Results between screens are handed over by hand with receiveResult.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.PickupAddressListResultBean;
import com.ralsavan.country.framework.FrameApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;

/**
 * Addresses: the delivery address list (as the settings open it) and the supplier's pickup places (as making a pickup
 * order opens them), filtered by province and city.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAddressTest extends OrderTestSupport {

    /**
     * Reads a list row's address line; assertions use startsWith because the line carries more
     * than the street.
     */
    private static String contact(View row) {
        return ((TextView) row.findViewById(R.id.tv_contact_address)).getText().toString();
    }

    /**
     * Scans the stored addresses for the first with isDefault 1 and returns its id, or 0 when none
     * is marked, so 0 means no default.
     */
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
        // The seeded addresses are 401 and 402, and 401 starts as the first row.
        assertTrue(contact(row(list, 0)).startsWith("12 Parklands Road"));
        // Making the second row the default moves 402 to the top, so default status also decides
        // row order.
        click(row(list, 1), R.id.tv_default);
        assertEquals(402, defaultAddress());
        assertTrue(contact(row(list, 0)).startsWith("4 Links Road"));

        // After the reorder, the second row is 401, so that is the one deleted once the dialog is
        // confirmed.
        click(row(list, 1), R.id.tv_delete);
        confirm();
        assertNull(backend.store().find("addresses", "id", "401"));
        assertEquals(1, list.getAdapter().getItemCount());

        // Picking a row ends the list with RESULT_OK and the address as a string under
        // KEY_ADDRESS.
        click(row(list, 0), R.id.rl_to_select_home_delivery_address);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra(OrderDeliveryAddressMainActivity.KEY_ADDRESS).contains("4 Links Road"));
    }

    @Test
    public void deliveryAddressesAreAddedAndEditedFromTheList() {
        OrderDeliveryAddressMainActivity screen = open(OrderDeliveryAddressMainActivity.class,
                OrderDeliveryAddressMainActivity.newHomeDeliveryManagementStartIntent(RuntimeEnvironment.getApplication())).get();
        click(screen.getWindow().getDecorView(), R.id.btn_add);
        Intent adding = next(screen);
        OrderDeliveryAddressEditActivity add = open(OrderDeliveryAddressEditActivity.class, adding).get();
        type(add, R.id.et_consignee, "Grace Njeri");
        type(add, R.id.et_mobile, "0700000401");
        // Saving before any region is chosen is refused with a toast, and nothing is stored.
        click(add.getWindow().getDecorView(), R.id.btn_save);
        assertEquals(add.getString(R.string.order_address_choose), ShadowToast.getTextOfLatestToast());
        // the region, city, street and zip come from the contact address screen, on the app's bus
        click(add.getWindow().getDecorView(), R.id.tv_address);
        assertEquals(AddContactAddressActivity.class.getName(), next(add).getComponent().getClassName());
        // Rather than running the contact screen, the test posts its result message itself; the
        // edit screen fills its address from whatever arrives on the bus.
        AddContactAddressActivity.MessageAddContactAddressResult contact = new AddContactAddressActivity.MessageAddContactAddressResult();
        contact.country = "Kenya";
        contact.region = "Nakuru";
        contact.city = "Naivasha";
        contact.street = "7 Moi South Lake Road";
        contact.zipCode = "20117";
        FrameApplication.getInstance().getAppRxBus().send(contact);
        click(add.getWindow().getDecorView(), R.id.btn_save);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject added = backend.store().find("addresses", "zipCode", "20117");
        // The new record belongs to user 401 and is not the default (isDefault 0), taking city and
        // street from the bus message.
        assertEquals(Arrays.asList("401", "Naivasha", "7 Moi South Lake Road", "0"), Arrays.asList(added.get("userId").getAsString(),
                added.get("cityName").getAsString(), added.get("address").getAsString(), added.get("isDefault").getAsString()));
        // The list only reloads after a result reaches it, giving three rows: the two seeded
        // addresses plus the new one.
        shadowOf(screen).receiveResult(adding, Activity.RESULT_OK, null);
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());

        click(row(list, 0), R.id.tv_edit);
        OrderDeliveryAddressEditActivity edit = open(OrderDeliveryAddressEditActivity.class, next(screen)).get();
        // The edit screen is prefilled from the row's record, with street, city, region and
        // country joined by commas.
        assertEquals("12 Parklands Road, Westlands, Nairobi, Kenya", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        type(edit, R.id.et_consignee, "Grace W. Njeri");
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        JsonObject edited = backend.store().find("addresses", "id", "401");
        assertEquals("Grace W. Njeri", edited.get("consignee").getAsString());
        // Fields the edit did not touch, such as the zip, keep their stored values after the save.
        assertEquals("00100", edited.get("zipCode").getAsString());
    }

    private static List<String> places(Activity screen) {
        // Each adapter item's string form holds the place name on its first line; split("\n")[0]
        // keeps only that name.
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
        pick(name);
    }

    @Test
    public void pickupPlacesFilterByProvinceAndCity() {
        // Opens the pickup places of supplier 5, which has two seeded places.
        OrderPickupPlaceAddressListActivity screen = open(OrderPickupPlaceAddressListActivity.class,
                OrderPickupPlaceAddressListActivity.newStartIntent(RuntimeEnvironment.getApplication(), 5)).get();
        assertEquals(Arrays.asList("Ken Mart Westlands", "Ken Mart Industrial Area"), places(screen));
        choose(screen, R.id.tv_select_province, "Nairobi");
        assertEquals(2, places(screen).size());
        // With the province set, choosing a city narrows the list to places in that city.
        choose(screen, R.id.tv_select_city, "Industrial Area");
        assertEquals(Arrays.asList("Ken Mart Industrial Area"), places(screen));
        // no pickup place of this supplier in Mombasa: the whole list again
        choose(screen, R.id.tv_select_province, "Mombasa");
        assertEquals(2, places(screen).size());

        ListView list = screen.findViewById(R.id.lv_pickup_places);
        // Clicks position 1, the second place; the screen returns it in its result Intent, and its
        // id is 402.
        list.performItemClick(null, 1, 1);
        PickupAddressListResultBean.PickupPlaceBean place = shadowOf(screen).getResultIntent()
                .getParcelableExtra(OrderPickupPlaceAddressListActivity.KEY_PICKUP_PLACE);
        assertEquals(402, place.getId());
    }

    /** Taps the row below the wheel's selected one, as the user picks the next entry. */
    private static void tapNextRow(View wheel) {
        // Aims 36 dp below the wheel's centre, converted to pixels by the screen density; for
        // example, a 200-pixel wheel at density 2 gives 100 + 72 = 172.
        float y = wheel.getHeight() / 2f + 36 * wheel.getResources().getDisplayMetrics().density;
        // A DOWN then an UP at the same point is read as a tap, not a drag; x = 10 only needs to
        // fall inside the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    @Test
    public void aContactAddressTakesTheCountryProvinceCityStreetAndZip() {
        AddContactAddressActivity screen = open(AddContactAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddContactAddressActivity.class)).get();
        List<Object> sent = new ArrayList<>();
        // Collects every message sent on the app bus from here on; it is disposed after the save
        // so later tests do not keep collecting.
        Disposable subscription = FrameApplication.getInstance().getAppRxBus().toObserverable().subscribe(sent::add);
        click(screen.getWindow().getDecorView(), R.id.tv_region_city);
        View province = screen.getWheelPickerForProvince();
        tapNextRow(province);
        // The city wheel is the province wheel's sibling at index 1 in the same parent; advancing
        // both gives the province and city asserted below.
        tapNextRow(((ViewGroup) province.getParent()).getChildAt(1));
        AlertDialog regions = null;
        // Keeps the last AlertDialog among those shown, which is the region dialog this tap
        // opened.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            regions = dialog instanceof AlertDialog ? (AlertDialog) dialog : regions;
        }
        regions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Nairobi Westlands", ((TextView) screen.findViewById(R.id.tv_region_city)).getText().toString());

        type(screen, R.id.et_street, "12 Parklands Road");
        click(screen.getWindow().getDecorView(), R.id.btn_save);
        // Street alone is not enough: saving without a zip shows this toast and the screen stays
        // open.
        assertEquals("Please enter zip code.", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_zip_code, "00100");
        click(screen.getWindow().getDecorView(), R.id.btn_save);
        subscription.dispose();
        assertTrue(screen.isFinishing());
        // The first message collected is the screen's result, carrying all five fields.
        AddContactAddressActivity.MessageAddContactAddressResult address = (AddContactAddressActivity.MessageAddContactAddressResult) sent.get(0);
        assertEquals(Arrays.asList("Kenya", "Nairobi", "Westlands", "12 Parklands Road", "00100"),
                Arrays.asList(address.country, address.region, address.city, address.street, address.zipCode));
    }
}
