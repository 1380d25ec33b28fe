package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The supplier, shop and stock screens: open one as the screen before it does, read what it shows, follow what it opens.
 */
abstract class SupplierTestSupport extends MainScreenTestSupport {

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected <T extends Activity> T show(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    /** The visible texts below root (views with id, or all when id is 0), in order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && (id == 0 || root.getId() == id)) {
            out.add(((TextView) root).getText().toString().trim());
        }
        for (int i = 0; root.getVisibility() == View.VISIBLE && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    private static EditText editText(View v) {
        EditText found = v instanceof EditText ? (EditText) v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = editText(((ViewGroup) v).getChildAt(i));
        }
        return found;
    }

    /** Types value into the dialog that is showing and confirms it. */
    protected static void answer(String value) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the one screen that it opened, checked by its class. */
    protected static Intent tap(Activity screen, View view, Class<? extends Activity> opens) {
        view.performClick();
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static Intent tap(Activity screen, int id, Class<? extends Activity> opens) {
        return tap(screen, screen.findViewById(id), opens);
    }
}
