/*
 * Runs the app's launch flow under Robolectric against a BackendStub on a free port. The backend's
 * API and mobile roots are saved into the app's shared preferences before the first activity is
 * built. Each activity in the chain is then set up, and the main looper is advanced through five
 * seconds of fake time. If that activity has finished, the activity it started next is followed,
 * for at most five steps. The last activity's decor view is rendered to a PNG and its visible
 * texts are printed, and the backend is stopped in the finally block even if a step throws.
 */
package com.ralsavan.country;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavan.country.framework.util.SharedPreferencesUtils;
import com.ralsavan.country.stub.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app with Robolectric as its Android host against the backend
 * stand-in, starts the manifest's launcher activity, follows the screens it opens, then saves a PNG of
 * the screen to target/screen.png and prints its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 puts the backend on a free port, whose URLs apiRoot and mobileRoot then supply.
        BackendStub backend = BackendStub.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Written with commit, which is synchronous, before any activity exists, so the app
            // reads these roots from its first screen on.
            app.getSharedPreferences(SharedPreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                    .putString(SharedPreferencesUtils.KEY_COUNTRY_URL_API, backend.apiRoot())
                    .putString(SharedPreferencesUtils.KEY_COUNTRY_MOBILE_URL, backend.mobileRoot()).commit();
            // This is null when the manifest declares no launcher activity, and then the loop does
            // not run.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // For example, if the launcher activity finishes after starting activity B, and B
            // stays open, the loop runs twice and ends with B.
            for (int step = 0; intent != null && step < 5; step++) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                idle();
                // Only a finishing activity is followed. getNextStartedActivity returns null if it
                // started nothing, which also ends the loop.
                intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            }
            View screen = activity.getWindow().getDecorView();
            // ARGB_8888 keeps full color and alpha, and NATIVE graphics mode makes draw render
            // real pixels into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or FileOutputStream throws FileNotFoundException.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality argument of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
            printTexts(screen);
        } finally {
            backend.stop();
        }
    }

    /**
     * Runs 20 rounds of 250 ms fake time, 5 s in total. Each round is followed by 100 ms of real
     * sleep so replies from the backend's threads can reach the main looper.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE cuts off its whole subtree, since children of a hidden parent
        // are not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Skips empty texts, and views whose getGlobalVisibleRect is false because none of them is
        // on screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Visits children in index order, depth first, so texts print in view-tree order
            // rather than by screen position.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
