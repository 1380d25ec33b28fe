/*
 * Tests the e-shop editor against the test backend's record store. Each test logs in as a user,
 * opens the editor through show(), and drives it with small helpers: edit() taps a row and answers
 * its dialog, pickLogo() presses a button in the logo dialog by its label, and spin() drags a
 * wheel picker with touch events. shop() reads record "1" straight from the store, so every check
 * confirms what the backend saved, not only what the screen shows. editor must be set before any
 * helper that reads it is called.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.WebConstants;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The e-shop editor the Me tab opens: the user's shop from the backend, each row saved there, the logo from the host's
 * camera or gallery, preview and share, and the no-shop state.
 */
@RunWith(RobolectricTestRunner.class)
public class EShopEditActivityTest extends SupplierTestSupport {

    private EShopEditActivity editor;

    /**
     * Reads the store directly, so each call sees the latest saved values and not a copy the
     * screen holds.
     */
    private JsonObject shop() {
        return backend.store().find("eshops", "id", "1");
    }

    /** Taps the row, types value into the dialog it opens and confirms. */
    private void edit(int row, String value) {
        editor.findViewById(row).performClick();
        // answer() must come after the click, because the dialog only exists once the row has been
        // tapped.
        answer(value);
    }

    private void pickLogo(String choice) {
        editor.findViewById(R.id.rl_shop_logo).performClick();
        // Every Button in the latest dialog whose text equals choice is clicked. If none matches,
        // nothing starts and the caller's next getNextStartedActivity() has nothing to return.
        for (View item : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (item instanceof android.widget.Button && choice.equals(((android.widget.Button) item).getText().toString())) {
                item.performClick();
            }
        }
    }

    @Test
    public void editorLoadsMyShopAndSavesEachRow() {
        login("demo");
        editor = show(EShopEditActivity.class, intent(EShopEditActivity.class));

        assertEquals("Demo AMP Shop", text(editor, R.id.et_shop_name));
        assertEquals("Products I recommend", text(editor, R.id.tv_eshop_introduction));
        assertEquals("Demo User", text(editor, R.id.et_first_name));
        // The region loaded from the backend has no spaces around the slash, while a freshly
        // picked one does (see the region test).
        assertEquals("Nairobi/Westlands", text(editor, R.id.tv_selected_region));
        assertEquals("demo.eshop.example", text(editor, R.id.tv_selected_domain));
        assertEquals("demo@marketplace.example", text(editor, R.id.et_email));

        edit(R.id.et_shop_name, "Demo Corner");
        edit(R.id.rl_eshop_introduction, "Lamps and flour");
        edit(R.id.et_first_name, "Dee");
        edit(R.id.et_mobile, "711222333");
        edit(R.id.et_email, "dee@marketplace.example");
        edit(R.id.et_wechat, "dee_w");
        edit(R.id.et_qq, "12345");
        assertEquals("Demo Corner", text(editor, R.id.et_shop_name));
        assertEquals("Lamps and flour", text(editor, R.id.tv_eshop_introduction));
        assertEquals("dee_w", text(editor, R.id.et_wechat));
        // The keys must match the store's field names exactly as spelled, concact included.
        String[][] saved = {{"eshopName", "Demo Corner"}, {"eshopDescription", "Lamps and flour"}, {"concact", "Dee"},
                {"mobile", "711222333"}, {"email", "dee@marketplace.example"}, {"wechat", "dee_w"}, {"qq", "12345"}};
        for (String[] field : saved) {
            // The field name is the assertion message, so a failure names the row that did not
            // save.
            assertEquals(field[0], field[1], shop().get(field[0]).getAsString());
        }

        // 别家的域名: 后台拒绝, 不变; 没人用的: 保存并显示
        edit(R.id.rl_domain, "kenmart");
        // The backend rejects the domain and the screen shows the toast; the stored value stays
        // "demo".
        assertEquals("This domain is taken.", ShadowToast.getTextOfLatestToast());
        assertEquals("demo", shop().get("domainName").getAsString());
        edit(R.id.rl_domain, "deecorner");
        assertEquals("deecorner", shop().get("domainName").getAsString());
        // Only the prefix is checked: the shown domain carries a suffix after the dot, like
        // demo.eshop.example at load.
        assertTrue(text(editor, R.id.tv_selected_domain).startsWith("deecorner."));

        // 预览打开网店 (新域名) 的页面
        Intent preview = tap(editor, R.id.bt_preview, HtmlActivity.class);
        // The preview URL is built from the new domain, so preview reads the saved value and not
        // the one loaded at start.
        assertEquals(String.format(WebConstants.ShareEshop(), "deecorner"), preview.getStringExtra("url"));
    }

    /** Drags the wheel up by rows and lets go, as the user picks an item. */
    private static void spin(View wheel, int rows) {
        // One row is taken as 36dp, converted to pixels. At density 1.0, rows = 2 means a drag up
        // of 72 pixels.
        float h = 36 * wheel.getResources().getDisplayMetrics().density;
        // All three events share down time 0, so the wheel reads them as one gesture. The UP event
        // lets it come to rest on an item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 10, -rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 10, -rows * h, 0));
        settle();
    }

    @Test
    public void regionRowPicksAProvinceAndCityOfTheShopsCountryAndSavesThem() {
        login("demo");
        editor = show(EShopEditActivity.class, intent(EShopEditActivity.class));
        editor.findViewById(R.id.rl_region).performClick();
        settle();
        // The region picker is a PopupWindow, not a dialog, so it is found through the application
        // shadow.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        // 先选城市不行; Kenya 的第 1 个省 Nairobi, 其下第 2 个市 Kilimani
        popup.findViewById(R.id.tv_done).performClick();
        assertEquals("Please select province.", ShadowToast.getTextOfLatestToast());
        spin(popup.findViewById(R.id.wp_selector_province), 1);
        // The province is spun before the city, as the comment above describes.
        spin(popup.findViewById(R.id.wp_selector_city), 2);
        popup.findViewById(R.id.tv_done).performClick();
        settle();
        assertEquals("Nairobi / Kilimani", text(editor, R.id.tv_selected_region));
        // 112 is simply the id the store records for this pick; the name is checked beside it.
        assertEquals(112, shop().get("cityId").getAsLong());
        assertEquals("Kilimani", shop().get("cityName").getAsString());
    }

    @Test
    public void logoComesFromTheGalleryOrTheCameraAndIsUploaded() throws Exception {
        login("demo");
        editor = show(EShopEditActivity.class, intent(EShopEditActivity.class));

        pickLogo("Choose from Photos");
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // The gallery option starts a chooser whose wrapped intent is ACTION_GET_CONTENT; the test
        // checks that inner action.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picture = File.createTempFile("logo", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4x4 PNG is written so the screen has a decodable image to upload and show.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        String uploaded = shop().get("eshopLogo").getAsString();
        // The uploaded logo is served under /files/ on the backend host, with /mall-api stripped
        // from the API root.
        assertTrue(uploaded, uploaded.startsWith(backend.apiRoot().replace("/mall-api", "") + "/files/"));
        assertNotNull(((ImageView) editor.findViewById(R.id.iv_shop_logo)).getDrawable());

        pickLogo("Take Photo");
        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        settle();
        // The second upload must replace the stored URL saved by the first one.
        assertTrue(!uploaded.equals(shop().get("eshopLogo").getAsString()));
    }

    private void assertShareAndPreview(int visibility) {
        // All three controls must share the one expected visibility.
        for (int id : new int[] {R.id.iv_share, R.id.bt_share, R.id.bt_preview}) {
            assertEquals(visibility, editor.findViewById(id).getVisibility());
        }
    }

    @Test
    public void shareSendsTheShopLinkAndAUserWithoutAShopSeesTheNoShopState() {
        login("demo");
        MainActivity main = openMain();
        editor = show(EShopEditActivity.class, intent(EShopEditActivity.class));
        assertShareAndPreview(View.VISIBLE);
        editor.findViewById(R.id.iv_share).performClick();
        settle();
        // The chooser is read from MainActivity's shadow, not the editor's, so the share is
        // started through main's context. openMain() must therefore run first.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must hold both the shop name and the shop URL built from the domain
        // "demo".
        assertTrue(text, text.contains("Demo AMP Shop") && text.contains(String.format(WebConstants.ShareEshop(), "demo")));

        login("alice");
        editor = show(EShopEditActivity.class, intent(EShopEditActivity.class));
        // Alice has no shop, so the no-shop view shows and the fields stay blank.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_no_eshop).getVisibility());
        assertEquals("", text(editor, R.id.et_shop_name));
        // 没有网店: 分享和预览不显示 (点了会因没有网店而崩溃)
        assertShareAndPreview(View.GONE);
    }
}
