/*
 * Drives the AMP join screens under Robolectric by tapping controls and opening each Intent the
 * previous screen started as a new activity. It then checks both the texts shown and the
 * application record the test backend holds. follow asserts the started screen's class before
 * opening it, so a wrong navigation fails at the step where it happens. login, openMain, open,
 * settle and backend are inherited from MainScreenTestSupport. Each test logs in first because the
 * screens read the current user, and settle runs after a tap before its outcome is read.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The AMP join flow from the main screen: introduction, agreement, application status, the person or company
 * application with photos from the host's gallery, and the main screen's tabs once the backend approves.
 */
@RunWith(RobolectricTestRunner.class)
public class AMPJoinFlowTest extends MainScreenTestSupport {

    /** Opens the screen the activity started last, as the host does. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes a start recorded on the source activity; if the screen started nothing, next is
        // null and the check below throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes a failure report both the expected and the actual screen.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Opening from the captured Intent passes its extras on, as a real launch would.
        return open(type, next).get();
    }

    /**
     * The cast works for EditText and Button too, since both extend TextView; the tests read form
     * fields and button labels through it.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The id is matched as a string, so 901 looks for "901". The third test asserts that this
     * gives null when the user never applied.
     */
    private JsonObject application(long userId) {
        return backend.store().find("ampApplications", "userId", String.valueOf(userId));
    }

    /** The gallery hands back one picture for the picker the tapped control started. */
    private static void pickFromGallery(Activity form, int control) throws Exception {
        // The tap starts the picker; the form then waits for its result.
        form.findViewById(control).performClick();
        // The picker Intent is kept so the result can be delivered back to that same request.
        Intent picker = shadowOf(form).getNextStartedActivity();
        File picture = File.createTempFile("gallery", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4x4 JPEG is written, so the form gets a file it can read and upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker with RESULT_OK and the file Uri as its data, as a gallery app returns
        // a picked image.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    @Test
    public void aNewUserAppliesAsAPersonAndOnceApprovedSeesTheTabs() throws Exception {
        // wanjiku has user id 901, as the lookup below shows, and has not applied yet.
        login("wanjiku");
        // For this user the main screen starts the AMP introduction at once, so the intro is
        // followed straight from openMain.
        AMPShowSpecialActivity intro = follow(openMain(), AMPShowSpecialActivity.class);
        intro.findViewById(R.id.btn_join_amp).performClick();
        AMPContractActivity contract = follow(intro, AMPContractActivity.class);
        contract.findViewById(R.id.btn_action).performClick();
        AMPApplyStatusActivity status = follow(contract, AMPApplyStatusActivity.class);
        assertEquals("You have not applied to join AMP yet.", text(status, R.id.tv_info));
        assertEquals("Apply as a company", text(status, R.id.btn_action2));

        status.findViewById(R.id.btn_action).performClick();
        AMPApplyPersonActivity form = follow(status, AMPApplyPersonActivity.class);
        // The form is prefilled from the logged-in user's profile; only the ID number, address and
        // photo are typed in.
        assertEquals("Grace Njeri", text(form, R.id.et_real_name));
        assertEquals("0700000901", text(form, R.id.et_mobile));
        ((EditText) form.findViewById(R.id.et_id_number)).setText("29876543");
        ((EditText) form.findViewById(R.id.et_address)).setText("Kilimani, Nairobi");
        pickFromGallery(form, R.id.iv_id_photo);
        form.findViewById(R.id.btn_submit).performClick();
        settle();

        JsonObject stored = application(901);
        // auditStatus 0 marks an application under review; userType 1 is a person, against 2 for
        // the company in the next test.
        assertEquals(0, stored.get("auditStatus").getAsInt());
        assertEquals(1, stored.get("userType").getAsInt());
        assertEquals("29876543", stored.get("idNumber").getAsString());
        // The stored photo is the path of the uploaded file, not the local gallery Uri.
        assertTrue(stored.get("cardCopy").getAsString().contains("/files/"));
        status = follow(form, AMPApplyStatusActivity.class);
        assertEquals("Your AMP application is being reviewed.", text(status, R.id.tv_info));
        // No apply button is shown while the application is under review.
        assertFalse(status.findViewById(R.id.btn_action).isShown());

        // The found record is changed in place to act as the backend's approval before the main
        // screen is opened again.
        stored.addProperty("auditStatus", 1); // the backend approves
        MainActivity main = openMain();
        // Once approved, the main screen redirects nowhere and shows its tabs.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(4, main.mTabLayout.getTabCount());
    }

    @Test
    public void aSentBackCompanyApplicationIsPrefilledAndSentAgain() throws Exception {
        login("dave"); // 审核状态 -1, 企业
        MainActivity main = openMain();
        // For a sent-back applicant, the main screen opens the status screen directly instead of
        // the introduction.
        AMPApplyStatusActivity status = follow(main, AMPApplyStatusActivity.class);
        assertEquals("Your AMP application was sent back. Please correct it and apply again.", text(status, R.id.tv_info));

        status.findViewById(R.id.btn_action).performClick();
        AMPApplyPersonActivity form = follow(status, AMPApplyPersonActivity.class);
        // The earlier company data is prefilled, and the person-only ID number field is hidden.
        assertEquals("Otieno Supplies Ltd", text(form, R.id.et_company_name));
        assertFalse(form.findViewById(R.id.et_id_number).isShown());
        pickFromGallery(form, R.id.iv_business_permit);
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        JsonObject stored = application(101);
        assertEquals(0, stored.get("auditStatus").getAsInt());
        // Resubmitting returns the record to review (0) and keeps it a company application (2).
        assertEquals(2, stored.get("userType").getAsInt());
        assertTrue(stored.get("bizLicense").getAsString().contains("/files/"));

        // 审核中的申请不能再提交
        form = open(AMPApplyPersonActivity.class, AMPApplyPersonActivity.newStartIntent(main, 3)).get();
        // The record is now under review, so this submit only shows the toast and sends nothing.
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Your application is being reviewed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requiredFieldsAndTheGuestsLoginButtons() {
        login("wanjiku");
        AMPApplyPersonActivity form = open(AMPApplyPersonActivity.class, AMPApplyPersonActivity.newStartIntent(
                openMain(), 0)).get();
        ((EditText) form.findViewById(R.id.et_real_name)).setText("");
        form.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Please fill in the name, ID number and mobile.", ShadowToast.getTextOfLatestToast());
        // A failed check writes no application.
        assertNull(application(901));

        login("demo"); // 已通过: 状态页进入主页
        AMPApplyStatusActivity approved = open(AMPApplyStatusActivity.class,
                AMPApplyStatusActivity.newStartIntent(form, null)).get();
        assertEquals("Your AMP application has been approved.", text(approved, R.id.tv_info));
        approved.findViewById(R.id.btn_action).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(approved).getNextStartedActivity().getComponent().getClassName());

        // Clearing the user turns the session into a guest's, so the main screen opens the
        // introduction with login controls.
        com.ralsavan.country.common.CommonConstants.setUserInfoBean(null);
        AMPShowSpecialActivity intro = follow(openMain(), AMPShowSpecialActivity.class);
        assertEquals("LOGIN", ((Button) intro.findViewById(R.id.btn_login)).getText().toString());
        intro.findViewById(R.id.login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The intro finishes itself when it sends a guest to login.
        assertTrue(intro.isFinishing());
    }
}
