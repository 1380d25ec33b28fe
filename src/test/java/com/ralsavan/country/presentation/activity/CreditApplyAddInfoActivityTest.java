/*
 * Drives the four credit-info entry screens (car, income, property, other asset) and checks two
 * things. Each save is refused with a toast until the required fields and photos are present. An
 * accepted save finishes the screen and publishes one MessageCreditOperationResultBean on the
 * application RxBus. listen() subscribes before every test and stores each such message as a Gson
 * JSON tree in sent, so assertions read serialized field names such as opt and
 * creditCarListItemBean rather than getters. stopListening() disposes that subscription after the
 * test.
 */
package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralsavan.country.R;
import com.ralsavan.country.data.bean.model.CreditCarInfoItemBean;
import com.ralsavan.country.data.bean.model.CreditOtherInfoItemBean;
import com.ralsavan.country.data.bean.model.message.MessageCreditOperationResultBean;
import com.ralsavan.country.framework.FrameApplication;
import com.ralsavan.country.framework.ui.base.BaseToolbarCompatActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 授信资料条目 (车辆, 收入, 房产, 其他资产): 字段与照片 (图库作为结果交回) 检查后经 App 的 RxBus 交回, 新建或编辑
 */
@RunWith(RobolectricTestRunner.class)
public class CreditApplyAddInfoActivityTest extends MainScreenTestSupport {

    /**
     * JUnit makes a fresh test instance for every test method, so each test starts with an empty
     * list. It is synchronized so that adds from the bus callback and reads from the test cannot
     * interleave if they run on different threads.
     */
    private final List<JsonObject> sent = Collections.synchronizedList(new ArrayList<>());
    private Disposable subscription;

    @Before
    public void listen() {
        // The filter drops every other bus traffic. Turning each message into a JSON tree at once
        // records its field values as they were when it was published.
        subscription = FrameApplication.getInstance().getAppRxBus().toObserverable()
                .filter(o -> o instanceof MessageCreditOperationResultBean)
                .subscribe(o -> sent.add(new Gson().toJsonTree(o).getAsJsonObject()));
    }

    @After
    public void stopListening() {
        // Without this, the subscription from one test would keep feeding a list that the test no
        // longer reads.
        subscription.dispose();
    }

    /** 点照片格的"添加", 图库把一张图片作为结果交回 */
    private static void pickPhoto(Activity screen, int grid) throws Exception {
        RecyclerView photos = screen.findViewById(grid);
        // The add cell is taken to be the grid's last child, so this relies on the adapter placing
        // it after any chosen photos. The click must start an activity for result, or the next
        // line has no intent to read.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The file stays empty; the test only needs a file: URI that points at an existing file.
        File photo = File.createTempFile("credit", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        // The result is delivered against the same intent the screen started, so the screen's
        // result handler sees its own request.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    private static void save(BaseToolbarCompatActivity<?> screen) {
        // The save button is the menu item's action view, so the click goes to that view rather
        // than through the menu.
        screen.getToolbar().getMenu().findItem(R.id.action_save).getActionView().performClick();
        settle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A car as the server lists it, with the one photo as its car, driving licence and register licence photos. */
    private static CreditCarInfoItemBean carWithPhotos(String brand, String model, String number, String photo) {
        CreditCarInfoItemBean bean = new CreditCarInfoItemBean();
        bean.setBrand(brand);
        bean.setModel(model);
        bean.setNumber(number);
        // Each list is a mutable copy because singletonList cannot be changed, and the screen may
        // add or remove photos from it.
        bean.setCarsImgs(new ArrayList<>(Collections.singletonList(photo)));
        bean.setDrivingLicenceImgs(new ArrayList<>(Collections.singletonList(photo)));
        bean.setRegisterLicenceImgs(new ArrayList<>(Collections.singletonList(photo)));
        return bean;
    }

    @Test
    public void newCarIsCheckedAndSentBack() throws Exception {
        // The plain start intent with no item opens the screen as a new entry.
        CreditApplyAddCarInfoActivity car = open(CreditApplyAddCarInfoActivity.class,
                CreditApplyAddCarInfoActivity.newStartIntent(RuntimeEnvironment.getApplication(), null, null)).get();
        // The checks run in a fixed order: brand first, then the car picture, then the driving
        // licence picture. Each assertion only holds if every earlier check already passes.
        save(car);
        assertEquals("Brand can't be empty.", ShadowToast.getTextOfLatestToast());
        type(car, R.id.et_credit_brand, "Toyota");
        type(car, R.id.et_credit_model, "Probox");
        type(car, R.id.et_credit_number, "KCA 123A");
        save(car);
        assertEquals("Please select car picture.", ShadowToast.getTextOfLatestToast());
        pickPhoto(car, R.id.rv_car_photos);
        save(car);
        assertEquals("Please select driving licence picture.", ShadowToast.getTextOfLatestToast());
        pickPhoto(car, R.id.rv_license_photos);
        pickPhoto(car, R.id.rv_certificate_photos);
        // Refused saves publish nothing, so the list is still empty just before the first valid
        // save.
        assertEquals(0, sent.size());
        save(car);

        assertTrue(car.isFinishing());
        assertEquals(1, sent.size());
        // 3 is the opt code a new car is sent back with; the edit tests below expect 13 instead.
        assertEquals(3, sent.get(0).get("opt").getAsInt());
        JsonObject item = sent.get(0).getAsJsonObject("creditCarListItemBean");
        assertEquals("Probox", item.get("model").getAsString());
        // Exactly one photo was picked into the car grid, so the list holds one entry.
        assertEquals(1, item.getAsJsonArray("carsImgs").size());
    }

    @Test
    public void editedCarKeepsItsServerPhotosAndIsSentBackAsAnEdit() {
        String server = backend.apiRoot() + "/upload/car.jpg";
        CreditCarInfoItemBean bean = carWithPhotos("Nissan", "Note", "KDA 1B", server);
        CreditApplyAddCarInfoActivity car = open(CreditApplyAddCarInfoActivity.class,
                CreditApplyAddCarInfoActivity.newStartIntentEdit(RuntimeEnvironment.getApplication(), null, bean)).get();
        assertEquals("Note", ((EditText) car.findViewById(R.id.et_credit_model)).getText().toString());
        type(car, R.id.et_credit_model, "Note e-Power");
        // No photo is picked here: the server URLs already in the bean satisfy the photo checks.
        save(car);

        assertEquals(13, sent.get(0).get("opt").getAsInt());
        JsonObject item = sent.get(0).getAsJsonObject("creditCarListItemBean");
        assertEquals("Note e-Power", item.get("model").getAsString());
        // The server photo URL comes back unchanged, not replaced by a local file.
        assertEquals(server, item.getAsJsonArray("carsImgs").get(0).getAsString());
    }

    @Test
    public void carEditedAcrossARotationIsStillSentBackAsAnEdit() {
        String server = backend.apiRoot() + "/upload/pickup.jpg";
        CreditCarInfoItemBean bean = carWithPhotos("Isuzu", "D-Max", "KBZ 904C", server);
        ActivityController<CreditApplyAddCarInfoActivity> controller = open(CreditApplyAddCarInfoActivity.class,
                CreditApplyAddCarInfoActivity.newStartIntentEdit(RuntimeEnvironment.getApplication(), null, bean));
        // recreate() destroys the activity and builds a new one, so edit mode and the bean must
        // survive the restart.
        controller.recreate();
        settle();
        // get() is called again after recreate() because the instance taken before the restart is
        // no longer the live one.
        CreditApplyAddCarInfoActivity car = controller.get();
        type(car, R.id.et_credit_number, "KBZ 905C");
        save(car);

        // Exactly one message means only the rebuilt screen published, and 13 shows it still
        // treated the save as an edit.
        assertEquals(1, sent.size());
        assertEquals(13, sent.get(0).get("opt").getAsInt());
        assertEquals("KBZ 905C", sent.get(0).getAsJsonObject("creditCarListItemBean").get("number").getAsString());
    }

    @Test
    public void newIncomeIsCheckedAndSentBack() throws Exception {
        CreditApplyAddIncomeInfoActivity income = open(CreditApplyAddIncomeInfoActivity.class,
                CreditApplyAddIncomeInfoActivity.newStartIntent(RuntimeEnvironment.getApplication(), null, null)).get();
        // The income source is filled first, so the first refusal is about the explanation.
        type(income, R.id.et_credit_income_source, "Shop sales");
        save(income);
        assertEquals("Explanation can't be empty.", ShadowToast.getTextOfLatestToast());
        type(income, R.id.et_credit_explanation, "Monthly takings");
        save(income);
        assertEquals("Please select income picture.", ShadowToast.getTextOfLatestToast());
        pickPhoto(income, R.id.rv_income_photos);
        save(income);

        // New income uses opt 4, and its item sits under creditIncomeListItemBean.
        assertEquals(4, sent.get(0).get("opt").getAsInt());
        assertEquals("Shop sales", sent.get(0).getAsJsonObject("creditIncomeListItemBean").get("incomeSource").getAsString());
    }

    @Test
    public void newPropertyIsCheckedAndSentBack() throws Exception {
        CreditApplyAddPropertyInfoActivity property = open(CreditApplyAddPropertyInfoActivity.class,
                CreditApplyAddPropertyInfoActivity.newStartIntent(RuntimeEnvironment.getApplication(), 0, null)).get();
        save(property);
        assertEquals("House name can't be empty.", ShadowToast.getTextOfLatestToast());
        type(property, R.id.et_credit_property_name, "Plot 7");
        // Area and value are filled together with the name, so the next refusal can only be about
        // the address.
        type(property, R.id.et_property_area, "120");
        type(property, R.id.et_credit_property_value, "4500000");
        save(property);
        assertEquals("Address can't be empty.", ShadowToast.getTextOfLatestToast());
        type(property, R.id.et_credit_property_address, "Thika Road");
        save(property);
        assertEquals("Please select shop picture.", ShadowToast.getTextOfLatestToast());
        pickPhoto(property, R.id.rv_credit_photos);
        save(property);

        assertTrue(property.isFinishing());
        assertEquals(2, sent.get(0).get("opt").getAsInt());
        JsonObject item = sent.get(0).getAsJsonObject("creditHouseListItemBean");
        // The value typed as "4500000" arrives as a number, not as text.
        assertEquals(4500000, item.get("value").getAsLong());
        // A photo picked from the gallery is stored under houseAttachmentUrlLocal in its gallery
        // entry.
        assertTrue(item.getAsJsonArray("creditHouseGalleryList").get(0).getAsJsonObject().has("houseAttachmentUrlLocal"));
    }

    @Test
    public void editedOtherAssetNeedsItsValueAndKeepsItsServerPhoto() {
        CreditOtherInfoItemBean bean = new CreditOtherInfoItemBean();
        bean.setAssetsName("Tractor");
        bean.setValue(800000L);
        bean.setRemark("Farm use");
        CreditOtherInfoItemBean.CreditAssetsGalleryBean photo = new CreditOtherInfoItemBean.CreditAssetsGalleryBean();
        String server = backend.apiRoot() + "/upload/tractor.jpg";
        photo.setAssetsAttachmentUrl(server);
        bean.setCreditAssetsGalleryList(new ArrayList<>(Collections.singletonList(photo)));
        CreditApplyAddOtherInfoActivity other = open(CreditApplyAddOtherInfoActivity.class,
                CreditApplyAddOtherInfoActivity.newStartIntent(RuntimeEnvironment.getApplication(), 1, bean)).get();
        // The long value 800000 is shown as the plain text "800000".
        assertEquals("800000", ((EditText) other.findViewById(R.id.et_credit_value)).getText().toString());
        // Clearing a prefilled field must trigger the same empty check that a new entry gets.
        type(other, R.id.et_credit_value, "");
        save(other);
        assertEquals("Value can't be empty.", ShadowToast.getTextOfLatestToast());
        type(other, R.id.et_credit_value, "750000");
        save(other);

        // This edit of an other asset is sent with opt 15, and its item sits under
        // creditOtherListItemBean.
        assertEquals(15, sent.get(0).get("opt").getAsInt());
        JsonObject item = sent.get(0).getAsJsonObject("creditOtherListItemBean");
        assertEquals(750000, item.get("value").getAsLong());
        assertEquals(server, item.getAsJsonArray("creditAssetsGalleryList").get(0).getAsJsonObject().get("assetsAttachmentUrl").getAsString());
    }
}
