/*
 * Drives the profile screen for a seeded user: the fields loaded from the backend, each editor it
 * starts for a result, the birthday picker and the photo upload. edit chains the steps a host
 * performs: tap a row, open the started editor, fill and save it, wait until it finishes, then
 * hand its result back to the profile. After each save the test reads both the stored user row and
 * the profile text, so the backend and the screen must show the same change.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.common.CommonConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile as Settings opens it for the seeded user frank: the fields from the backend, the editors it starts
 * for a result, the birthday and the photo upload.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileInfoActivityTest extends MainScreenTestSupport {

    private UserProfileInfoActivity openProfile() {
        // Logs in first, since the profile shows the logged-in user's fields.
        login("frank");
        return open(UserProfileInfoActivity.class,
                UserProfileInfoActivity.newStartIntent(RuntimeEnvironment.getApplication())).get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private JsonObject frank() {
        // Looked up by userName on each call, so after a rename the lookup must use the new name,
        // as the birthday test does.
        return backend.store().find("users", "userName", "frank");
    }

    /**
     * Taps the profile's row, opens the editor it started, lets fill enter values and saves; hands the editor's
     * result back to the profile as the host does.
     */
    private void edit(UserProfileInfoActivity profile, int row, int save, java.util.function.Consumer<Activity> fill)
            throws ClassNotFoundException {
        profile.findViewById(row).performClick();
        settle();
        // The editor's class is taken from the started intent by name, so one helper serves every
        // row without knowing which activity it opens.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        Activity editor = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).get();
        fill.accept(editor);
        editor.findViewById(save).performClick();
        // Saving posts to the backend before the editor finishes, so the helper waits for
        // isFinishing instead of checking at once.
        waitFor(editor::isFinishing);
        // The editor's result code and intent are fed back to the profile by hand, with the intent
        // the profile started.
        shadowOf(profile).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theProfileShowsTheUsersFieldsAndTheEditorsChangeThem() throws Exception {
        UserProfileInfoActivity profile = openProfile();
        assertEquals("frank", text(profile, R.id.tv_username));
        assertEquals("Frank", text(profile, R.id.tv_firstname));
        assertEquals("Kamau", text(profile, R.id.tv_lastname));
        assertEquals("Male", text(profile, R.id.tv_gender));
        assertEquals("frank@mail.example", text(profile, R.id.tv_email));
        assertEquals("+254 20 5551234", text(profile, R.id.tv_tel));
        assertEquals("1990-05-17", text(profile, R.id.tv_birthday));
        // The location is shown as city, county and country joined with dots.
        assertEquals("Nairobi.Nairobi County.Kenya", text(profile, R.id.tv_together));

        edit(profile, R.id.rt_nickname, R.id.btn_save, e -> type(e, R.id.et_value, "Frankie"));
        assertEquals("Frankie", frank().get("nickName").getAsString());
        assertEquals("Frankie", text(profile, R.id.tv_nickname));
        // the editor logged in again, so the user in memory has the new value too
        assertEquals("Frankie", CommonConstants.getUserInfoBean().getNickName());

        edit(profile, R.id.rt_firstandlast, R.id.btn_save, e -> {
            type(e, R.id.et_first_name, "Francis");
            type(e, R.id.et_last_name, "Njoroge");
        });
        assertEquals("Francis", frank().get("firstName").getAsString());
        assertEquals("Njoroge", frank().get("lastName").getAsString());
        assertEquals("Francis", text(profile, R.id.tv_firstname));
        assertEquals("Njoroge", text(profile, R.id.tv_lastname));

        edit(profile, R.id.rt_tel, R.id.btn_save, e -> type(e, R.id.et_number, "5559999"));
        // Worked: the editor takes the local number 5559999 and stores it after the country and
        // area parts as 254 20 5559999; the profile adds the plus sign.
        assertEquals("254 20 5559999", frank().get("phone").getAsString());
        assertEquals("+254 20 5559999", text(profile, R.id.tv_tel));

        edit(profile, R.id.rt_mobile, R.id.tv_save, e -> type(e, R.id.edit_mobile, "0711000070"));
        // When countryPhonePrefix is null or empty, the mobile is stored as typed; otherwise the
        // prefix and a space come first.
        String prefix = CommonConstants.countryPhonePrefix;
        assertEquals(prefix == null || prefix.isEmpty() ? "0711000070" : prefix + " 0711000070",
                frank().get("mobile").getAsString());
        // Only the end is checked because the shown form may carry the prefix.
        assertTrue(text(profile, R.id.tv_mobile).endsWith("0711000070"));

        // the changed mobile, typed as the login and the retrieval take it, logs in and finds the user
        LoginActivityTest.loginOnPhonePage(this, "0711000070", "123456");
        // Logging in by the new mobile resolves to the same user name.
        assertEquals("frank", CommonConstants.getUserInfoBean().getUserName());
        LoginActivity login = open(LoginActivity.class, LoginActivity.getStartIntent(RuntimeEnvironment.getApplication())).get();
        // The forgotten-password path takes the same number. Reaching the SMS verification page
        // means the retrieval found an account for it.
        LoginActivityTest.tap(LoginActivityTest.page(login, "loginByPhone"), R.id.tv_forget_password);
        View one = LoginActivityTest.page(login, "retrieveStepOne");
        LoginActivityTest.type(one, R.id.et_phone, "0711000070");
        LoginActivityTest.tap(one, R.id.btn_next);
        LoginActivityTest.page(login, "retrieveSmsVerification");
    }

    @Test
    public void theBirthdayIsPostedAsTheCodeFormatsIt() throws Exception {
        UserProfileInfoActivity profile = openProfile();
        // after a user-name change the birthday's re-login uses the new name
        edit(profile, R.id.rt_username, R.id.btn_save, e -> type(e, R.id.et_value, "frank_k"));
        assertEquals("frank_k", text(profile, R.id.tv_username));
        profile.findViewById(R.id.rt_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's months are zero-based, so 1991, 0, 2 is the second of January.
        picker.updateDate(1991, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The display pads month and day as 1991-01-02, while the stored value is unpadded with a
        // midnight time, 1991-1-2 00:00:00.
        waitFor(() -> "1991-01-02".equals(text(profile, R.id.tv_birthday)));
        assertEquals("1991-1-2 00:00:00", backend.store().find("users", "userName", "frank_k").get("birthday").getAsString());
    }

    /** Taps the photo row and the dialog's item with text; returns the Intent it started for a result. */
    private static Intent choosePhoto(UserProfileInfoActivity profile, String item) {
        profile.findViewById(R.id.rt_photo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Finds the dialog item by its text, so the labels passed in must match what the dialog
        // shows.
        dialog.getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
        // Returns the intent of the activity started for a result, which the test then answers
        // with receiveResult.
        return shadowOf(profile).getNextStartedActivityForResult().intent;
    }

    private String uploadedLogo() {
        JsonObject user = frank();
        // Waits until the upload adds logoUrl to the user row. The same stored JsonObject is read
        // each time, so the update must land on that object.
        waitFor(() -> user.has("logoUrl"));
        return user.get("logoUrl").getAsString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoFromTheCameraOrTheGalleryIsUploadedAndStored() throws Exception {
        UserProfileInfoActivity profile = openProfile();
        Intent camera = choosePhoto(profile, "Take Photo");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Native graphics mode makes this bitmap real, so compress later writes actual PNG bytes
        // for the gallery case.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The camera answers with the 8 by 8 red bitmap in the data extra.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertStored(uploadedLogo());

        // logoUrl is removed so the gallery upload must set it again before uploadedLogo returns.
        frank().remove("logoUrl");
        Intent gallery = choosePhoto(profile, "Choose from Photos");
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery answers with a file Uri to the PNG just written in the cache directory.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertStored(uploadedLogo());
    }

    /** The stand-in serves the uploaded picture back at its address. */
    private static void assertStored(String url) throws Exception {
        // The upload address must contain /files/, and reading it must return at least one byte.
        assertTrue(url, url.contains("/files/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }
}
