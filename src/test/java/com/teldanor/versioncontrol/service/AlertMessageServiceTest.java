package com.teldanor.versioncontrol.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import cat.ccma.tv3.AppHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The version notice the start-up asks for (the stand-in server's minimum is 1.0.0). */
@RunWith(RobolectricTestRunner.class)
public class AlertMessageServiceTest {

    private final List<String> heard = new ArrayList<>();

    /** The app at {@code version} asks {@code url} for the notice; what the listener hears. */
    private String check(Activity activity, String version, String url) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = version;
        heard.clear();
        AlertMessageService.showMessageDialog(activity, url, "ca", new AlertMessageService.AlertDialogListener() {
            @Override
            public void onFailure(Exception exception) {
                heard.add("failure");
            }

            @Override
            public void onSuccess(boolean wasDisplayed) {
                heard.add("success " + wasDisplayed);
            }

            @Override
            public void onAlertDialogDismissed() {
                heard.add("dismissed");
            }
        });
        for (int i = 0; i < 250 && heard.isEmpty(); i++) {
            AppHost.idle();
        }
        return String.join(", ", heard);
    }

    @Test
    public void theNoticeShowsWhenTheAppsVersionIsUnderTheMinimumOnly() {
        String notice = "http://127.0.0.1:" + AppHost.startServer().port() + "/json/avisVersio?so=";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // 1.0 is 1.0.0: no notice
        assertEquals("success false", check(activity, "1.0", notice + "android"));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        assertEquals("success true", check(activity, "0.10.2", notice + "android"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Nova versió disponible", shadowOf(dialog).getTitle().toString());
        assertEquals("Actualitza l'aplicació per continuar.", shadowOf(dialog).getMessage().toString());
        // no app on this device opens the notice's link: the notice closes all the same
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(Arrays.asList("success true", "dismissed"), heard);

        // no notice for this system: the start-up is told it failed
        assertEquals("failure", check(activity, "0.10.2", notice + "ios"));
    }
}
