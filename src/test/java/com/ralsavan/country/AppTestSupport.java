package com.ralsavan.country;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralsavan.country.common.CommonConstants;
import com.ralsavan.country.data.bean.model.ParseSingleUserInfoBean;
import com.ralsavan.country.data.datasource.ILoginRegisterDataSource;
import com.ralsavan.country.data.datasource.remote.remote.impl.LoginRegisterDataSourceImpl;
import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.stub.BackendStub;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the tests: the backend stand-in on a free loopback port, the app pointed at it through its saved
 * country API root, and helpers to wait for the app's background work.
 */
public abstract class AppTestSupport {

    /** MD5 of the demo user's password "123456", as the app sends it. */
    protected static final String DEMO_PASSWORD = "e10adc3949ba59abbe56e057f20f883e";

    protected BackendStub backend;

    /** Screens opened by start(): closed after each test, so none stays subscribed to the next test's messages. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(0);
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(SharedPreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(SharedPreferencesUtils.KEY_COUNTRY_URL_API, backend.apiRoot()).commit();
        CommonConstants.updateCurrentCountryUrlApi();
        CommonConstants.setUserInfoBean(null);
    }

    @After
    public void stopBackend() {
        // ButterKnife re-enables clicks from a posted task: run it so later tests can click
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : STARTED) {
            controller.close();
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        CommonConstants.setUserInfoBean(null);
    }

    /** Runs the main looper until the condition holds (background replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending background replies arrive and be handled, and the app's short delays (up to 4 s) pass. */
    protected static void settle() {
        for (int i = 0; i < 16; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own data source, as the login screen does. */
    protected static void login(String userName) {
        AtomicReference<ParseSingleUserInfoBean> result = new AtomicReference<>();
        new LoginRegisterDataSourceImpl().login(userName, DEMO_PASSWORD, new ILoginRegisterDataSource.OnUserLogin() {
            @Override
            public void onDataLoaded(ParseSingleUserInfoBean bean) {
                result.set(bean);
            }

            @Override
            public void onNoDataAvailable(Exception e) {
                throw new AssertionError(e);
            }
        });
        waitFor(() -> result.get() != null);
        if (CommonConstants.getUserInfoBean() == null) {
            throw new AssertionError("login refused for " + userName);
        }
    }

    /** Whether the stand-in holds user's copy of the goods (an AMP agent's product in their store). */
    protected boolean copied(long userId, long goodsId) {
        for (JsonElement e : backend.store().list("ampCopies")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsLong() == userId && c.get("goodsId").getAsLong() == goodsId) {
                return true;
            }
        }
        return false;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        settle();
        return controller.get();
    }
}
