/*
 * Robolectric tests for the main screen: its Play Store info labels, the tiles that start screens
 * or open links, and the exit dialog shown on back. A Play Store package is installed into the
 * shadow package manager before launch, so the screen must show those exact version and time
 * values. The exit test installs a SecurityManager that throws on System.exit, which turns the
 * exit into a catchable exception and lets the test check the home intent, finishing and the saved
 * preference afterwards.
 */
package com.fr.playstorestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Test
    public void showsThePlayStoreVersionAndDates() {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        playStore.versionName = "40.1.2";
        // Expected dates are formatted below with EEE, MMM d, yyyy in the test's default time zone
        // and locale, and the labels must match that exact output.
        playStore.firstInstallTime = 1600000000000L;
        playStore.lastUpdateTime = 1700000000000L;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playStore);
        MainActivity main = start();

        SimpleDateFormat format = new SimpleDateFormat("EEE, MMM d, yyyy");
        assertEquals("Version:40.1.2", text(main, R.id.playstore_name_tv));
        assertEquals("Installed:" + format.format(new Date(1600000000000L)), text(main, R.id.playstore_installed_tv));
        assertEquals("Last updated:" + format.format(new Date(1700000000000L)), text(main, R.id.playstore_lastupdated_tv));
        // Launch must store 1 under resume_check; the default of 0 makes a missing write fail.
        assertEquals(1, main.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("resume_check", 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_template).getVisibility());
    }

    @Test
    public void tilesOpenTheirScreensAndLinks() {
        activity = start();
        // click takes the next started intent, so each tile is checked against its own intent, in
        // order.
        assertEquals(OptionActivity.class.getName(), click(R.id.update_playstore_ll).getComponent().getClassName());
        assertEquals(LatestUpdatePlayStore.class.getName(), click(R.id.latest_update_ll).getComponent().getClassName());
        assertEquals(OrignalVersion.class.getName(), click(R.id.orignal_playstore_ll).getComponent().getClassName());
        Intent settings = click(R.id.moredetail_playstore_ll);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.android.vending", settings.getDataString());
        assertEquals("support.google.com", click(R.id.help_playstore_ll).getData().getHost());
        assertEquals("play.google.com", click(R.id.download_downloader).getData().getHost());
        assertEquals("play.google.com", click(R.id.download_other_ll).getData().getHost());
    }

    @Test
    public void backOpensTheExitDialogAndCancelClosesIt() {
        activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.id_exit_title)).getText().toString());
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(R.id.id_exit_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.my_template).getVisibility());

        // The negative button must only dismiss the dialog, leaving the activity running.
        dialog.findViewById(R.id.id_exit_neg_btm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitGoesHomeAndEndsTheApp() {
        activity = start();
        activity.onBackPressed();
        View exit = ShadowDialog.getLatestDialog().findViewById(R.id.id_exit_pos_btm);
        // checkPermission is empty so that installing this manager and restoring null are allowed;
        // only checkExit throws, and its message carries the exit status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.performClick();
            // Reached only if the click returned without calling System.exit, which fails the
            // test.
            throw new AssertionError("the app did not end");
        } catch (SecurityException ended) {
            assertEquals("exit 0", ended.getMessage());
        } finally {
            // Restored in finally so later tests never run under the throwing manager.
            System.setSecurityManager(null);
        }
        // The exception stops the click handler at System.exit, so the home intent and finishing
        // must happen before that call.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
        // A default of 1 means the test fails unless the exit path wrote 0 to resume_check.
        assertEquals(0, activity.getSharedPreferences("your_prefs", Context.MODE_PRIVATE).getInt("resume_check", 1));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
