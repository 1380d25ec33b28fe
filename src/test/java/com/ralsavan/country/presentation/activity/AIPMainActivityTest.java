/*
 * Drives the AIP application activity under Robolectric: one form in fl_fragment_container, an
 * industry picker activity, a main-products dialog and a photo picker, with the stored
 * aipApplications record checked afterwards. fillAndSubmit walks a new form through its validation
 * toasts and ends in addShopPhotoAndSubmit. The re-apply test calls addShopPhotoAndSubmit alone
 * because the other fields come back prefilled. The aip field holds the activity opened last, and
 * content and click read it, so each test sets it before using them.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AIP 申请: 是否申请过, 申请表单提交到后端, 按审核状态的状态页, 未通过的重新申请
 */
@RunWith(RobolectricTestRunner.class)
public class AIPMainActivityTest extends MainScreenTestSupport {

    private AIPMainActivity aip;

    /**
     * Every lookup goes through the fragment container, so it finds whichever fragment is
     * currently shown, form or state page.
     */
    private View content() {
        return aip.findViewById(R.id.fl_fragment_container);
    }

    private void click(int id) {
        content().findViewById(id).performClick();
        settle();
    }

    /** 填表单: 行业 (选行业页), 主营产品, 员工数, 门店数, 一张门店照片, 然后提交 */
    private void fillAndSubmit() throws Exception {
        // Submitting the empty form first shows that industry is validated before anything else.
        click(R.id.bt_next);
        assertEquals("Please select industry.", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_industry);
        // The picker opens with the intent AIP started, and closing it with btn_done passes row 1,
        // Groceries, back to the form.
        IndustryActivity industry = open(IndustryActivity.class, shadowOf(aip).getNextStartedActivity()).get();
        ((ListView) industry.findViewById(R.id.lv_list)).performItemClick(null, 1, 0);
        industry.findViewById(R.id.btn_done).performClick();
        settle();
        assertEquals("Groceries", ((TextView) content().findViewById(R.id.tv_industry)).getText().toString());
        // 主营产品: 在对话框的空输入框里填两个
        click(R.id.tv_main_products);
        ViewGroup products = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Starting at child 1 of the dialog's content, fields that already hold text are skipped,
        // so Rice and Sugar go into the first two empty fields.
        int field = 1;
        for (String product : new String[] {"Rice", "Sugar"}) {
            while (((EditText) products.getChildAt(field)).length() > 0) {
                field++;
            }
            ((EditText) products.getChildAt(field)).setText(product);
        }
        ((ViewGroup) products.getChildAt(6)).getChildAt(1).performClick();
        settle();
        assertEquals("Rice,Sugar", ((TextView) content().findViewById(R.id.tv_main_products)).getText().toString());
        ((EditText) content().findViewById(R.id.et_number_employees)).setText("6");
        ((EditText) content().findViewById(R.id.et_number_shops)).setText("2");
        click(R.id.bt_next);
        // With industry, products and counts set, only the shop photo is still missing.
        assertEquals("Please take a picture of your shop.", ShadowToast.getTextOfLatestToast());
        addShopPhotoAndSubmit();
    }

    /** 一张门店照片 (图库作为结果交回), 然后提交 */
    private void addShopPhotoAndSubmit() throws Exception {
        RecyclerView shopPhotos = content().findViewById(R.id.rv_shop_photos);
        // The first photo cell starts the picker for a result; the photo comes back as the
        // result's data Uri, not as a path list.
        shopPhotos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        Intent picker = shadowOf(aip).getNextStartedActivityForResult().intent;
        // An empty temp file in the cache is enough for the returned Uri.
        File photo = File.createTempFile("shop", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        shadowOf(aip).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        click(R.id.bt_next);
    }

    /**
     * Reads a user's stored AIP application by id; grace's submission is checked under 1401 and
     * henry's under 1402.
     */
    private JsonObject stored(long userId) {
        return backend.store().find("aipApplications", "userId", String.valueOf(userId));
    }

    @Test
    public void newApplicationIsCheckedAndStored() throws Exception {
        login("grace");
        aip = open(AIPMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), AIPMainActivity.class)).get();
        fillAndSubmit();

        assertEquals(aip.getString(R.string.aip_apply_success), ShadowToast.getTextOfLatestToast());
        assertTrue(aip.isFinishing());
        JsonObject application = stored(1401);
        // A new submission is stored with auditStatus -1, the value the reopened state page shows
        // as pending in the next test, and with categoryIds 20 for Groceries.
        assertEquals(-1, application.get("auditStatus").getAsInt());
        assertEquals("20", application.getAsJsonObject("draft").get("categoryIds").getAsString());
        assertEquals("6", application.getAsJsonObject("draft").get("employeesCount").getAsString());
        assertEquals("Rice,Sugar", application.getAsJsonObject("draft").get("mainProducts").getAsString());
        assertEquals(1, application.getAsJsonObject("draft").getAsJsonArray("shopPhotos").size());
    }

    @Test
    public void statePageFollowsTheAuditStatusAndARejectedApplicationIsSentAgain() throws Exception {
        login("henry");
        // The stored draft is edited in place before opening, and the re-apply form must show
        // these values: categoryIds 10,30 come back as Electronics,Tools.
        JsonObject draft = stored(1402).getAsJsonObject("draft");
        draft.addProperty("categoryIds", "10,30");
        draft.addProperty("mainProducts", "Tea,Coffee");
        draft.addProperty("employeesCount", "12");
        aip = open(AIPMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), AIPMainActivity.class)).get();
        // henry's stored application shows as unapproved, which offers btn_reapply.
        assertEquals(aip.getString(R.string.aip_state_unapproved), ((TextView) content().findViewById(R.id.tv_aip_state)).getText().toString());
        // 重新申请: 表单回填上次提交的行业、主营产品和数字
        click(R.id.btn_reapply);
        assertEquals("Electronics,Tools", ((TextView) content().findViewById(R.id.tv_industry)).getText().toString());
        assertEquals("Tea,Coffee", ((TextView) content().findViewById(R.id.tv_main_products)).getText().toString());
        assertEquals("12", ((TextView) content().findViewById(R.id.et_number_employees)).getText().toString());
        // Only the photo is added; the prefilled industry, products and counts are resubmitted
        // unchanged.
        addShopPhotoAndSubmit();

        assertEquals(aip.getString(R.string.aip_apply_success), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, stored(1402).get("auditStatus").getAsInt());
        assertEquals("10,30", stored(1402).getAsJsonObject("draft").get("categoryIds").getAsString());
        assertEquals("12", stored(1402).getAsJsonObject("draft").get("employeesCount").getAsString());

        // 待审核: 状态页只显示状态
        aip = open(AIPMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), AIPMainActivity.class)).get();
        assertEquals(aip.getString(R.string.aip_state_pending), ((TextView) content().findViewById(R.id.tv_aip_state)).getText().toString());
        assertEquals(View.GONE, content().findViewById(R.id.btn_reapply).getVisibility());
    }
}
