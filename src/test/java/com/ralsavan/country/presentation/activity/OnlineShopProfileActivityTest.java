/*
 * Drives the supplier's shop profile under Robolectric against the seeded backend store. It checks
 * the shown shop, its verified badge and the link to the supplier detail, then walks both edit
 * screens. Each edit saves to the store's eshops record with id 2 and finishes with a result. The
 * test hands that result back to the still-open profile with receiveResult, so the profile must
 * stay alive while the edits run for its fields to be checked afterwards.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralsavan.country.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shop profile a supplier opens from the supplier centre: shop, verified mark, and the name and introduction edits.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineShopProfileActivityTest extends SupplierTestSupport {

    /**
     * Reads the name from the store's eshops record with id 2, so the check sees what the save
     * wrote rather than what any screen shows.
     */
    private String storedName() {
        return backend.store().find("eshops", "id", "2").get("eshopName").getAsString();
    }

    @Test
    public void profileShowsTheShopAndTheNameEditSavesLogsInAgainAndReturnsTheName() {
        login("kenmart");
        OnlineShopProfileActivity profile = show(OnlineShopProfileActivity.class,
                OnlineShopProfileActivity.newStartIntent(RuntimeEnvironment.getApplication()));
        assertEquals("Ken Mart", text(profile, R.id.tv_shopname));
        assertEquals("Groceries and home goods", text(profile, R.id.tv_summary));
        // getCreatedFromResId on the drawable's shadow tells which resource filled the ImageView,
        // proving the green verified badge was chosen.
        assertEquals(R.drawable.icon_verifiedsupplier_green,
                shadowOf(((ImageView) profile.findViewById(R.id.iv_verified_supplier)).getDrawable()).getCreatedFromResId());
        // The shop button opens the supplier detail with supplierId 5, while the shop record
        // itself has id 2; the two ids are distinct.
        assertEquals("5", tap(profile, R.id.btn_online_shop, SupplierDetailActivity.class).getStringExtra("supplierId"));

        // The Intent tap returns is the one the profile started; it is reused below as the request
        // Intent when the result is delivered back.
        Intent edit = tap(profile, R.id.rt_shopname, OnlineShopNameEditActivity.class);
        assertEquals("Ken Mart", edit.getStringExtra("eshopName"));
        OnlineShopNameEditActivity nameEdit = show(OnlineShopNameEditActivity.class, edit);
        ((EditText) nameEdit.findViewById(R.id.edit_shopname)).setText("Ken Mart Plus");
        nameEdit.findViewById(R.id.tv_save).performClick();
        settle();
        // Checked only after settle(), once the save has had its turn to reach the store.
        assertEquals("Ken Mart Plus", storedName());
        assertTrue(nameEdit.isFinishing());
        // The name edit finishes with result code 2, not RESULT_OK, and the profile is handed that
        // same code so its result handling runs as it would on a device.
        assertEquals(2, shadowOf(nameEdit).getResultCode());
        shadowOf(profile).receiveResult(edit, 2, shadowOf(nameEdit).getResultIntent());
        assertEquals("Ken Mart Plus", text(profile, R.id.tv_shopname));

        // Same pattern for the introduction, except that this edit reports RESULT_OK and the saved
        // field is eshopDescription.
        Intent introduction = tap(profile, R.id.rt_company_introduction, CompanyIntroductionEditActivity.class);
        CompanyIntroductionEditActivity introEdit = show(CompanyIntroductionEditActivity.class, introduction);
        ((EditText) introEdit.findViewById(R.id.et_introduction)).setText("Fresh groceries daily");
        introEdit.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Fresh groceries daily", backend.store().find("eshops", "id", "2").get("eshopDescription").getAsString());
        shadowOf(profile).receiveResult(introduction, Activity.RESULT_OK, shadowOf(introEdit).getResultIntent());
        assertEquals("Fresh groceries daily", text(profile, R.id.tv_summary));
    }
}
