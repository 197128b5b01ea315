/*
 * Checks, on Robolectric's device, how the application preloads its AppBrain interstitial and
 * keeps the counters limit_value1, ad_value and resume_check in the shared preferences file
 * "your_prefs" as the process lifecycle moves. Each test first idles the main looper so that ad
 * loads and done callbacks posted at start run. Lifecycle events then come either from the
 * ProcessLifecycleOwner provider and a started MainActivity, or from calls to
 * Myapplication_LifecycleAdapter made directly. assertResume writes the three counters, calls
 * onResume and reads the AppOpenManager log tag to tell whether the app-open ad was shown.
 */
package com.fr.playstorestop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.appbrain.InterstitialBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyapplicationTest {
    /**
     * Robolectric creates the application named in the manifest, so this cast holds only while
     * that is Myapplication.
     */
    private final Myapplication app = (Myapplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("your_prefs", Context.MODE_PRIVATE);

    @Test
    public void startLoadsTheAdsAndFollowsTheProcessLifecycle() {
        // Runs whatever the application posted to the main looper on creation before ad
        // availability is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(app.isAdAvailable());
        // appBrain is a private field, so it is read by reflection; its show returns true once per
        // preload.
        InterstitialBuilder appBrain = ReflectionHelpers.getField(app, "appBrain");
        assertTrue(appBrain.show(app));
        // The first show posted the done callback, and idling runs it; the second show passing
        // means that callback preloaded again.
        shadowOf(getMainLooper()).idle();
        assertTrue("preloaded again when done", appBrain.show(app));

        // Registering this provider starts ProcessLifecycleOwner, so the app's observer gets
        // process events from here on; no activity has run yet, so resume_check is still 0.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        assertEquals(0, prefs.getInt("resume_check", -1));
        // Starting MainActivity moves the process to resumed, and the test expects that to leave
        // limit_value1 and resume_check at 1 each.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, prefs.getInt("limit_value1", 0));
        assertEquals(1, prefs.getInt("resume_check", 0));

        // ProcessLifecycleOwner never dispatches ON_DESTROY, so the event goes through the adapter
        // directly; its handler is expected to reset resume_check to 0.
        new Myapplication_LifecycleAdapter(app).callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_DESTROY, false, null);
        assertEquals(0, prefs.getInt("resume_check", 1));
    }

    @Test
    public void resumeShowsTheAppOpenAdOnCountsOneAndThreeWhenAllowed() {
        shadowOf(getMainLooper()).idle();
        // ON_CREATE is sent by hand too and is expected to clear resume_check.
        new Myapplication_LifecycleAdapter(app).callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_CREATE, false, null);
        assertEquals(0, prefs.getInt("resume_check", 1));
        // The ad shows only for counts 1 and 3 with ad_value 5 and resume_check 1; ad_value 10,
        // resume_check 0, count 2 or count 7 each block it.
        assertResume(true, 1, 5, 1);
        assertResume(false, 1, 10, 1);
        assertResume(false, 1, 5, 0);
        assertResume(false, 2, 5, 1);
        assertResume(true, 3, 5, 1);
        assertResume(false, 7, 5, 1);
        // The last case wrote count 7, and onResume is expected to reset it to 1 rather than step
        // it.
        assertEquals("past 3 the count starts again", 1, prefs.getInt("limit_value1", 0));
    }

    /**
     * Seeds the three counters, resumes once and compares whether "Will show ad." was logged with
     * showsAd, naming the inputs in the failure message.
     */
    private void assertResume(boolean showsAd, int count, int adValue, int resumeCheck) {
        prefs.edit().putInt("limit_value1", count).putInt("ad_value", adValue).putInt("resume_check", resumeCheck).apply();
        ShadowLog.clear();
        app.onResume();
        boolean shown = ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("Will show ad."));
        assertEquals("count " + count + ", ad_value " + adValue + ", resume_check " + resumeCheck, showsAd, shown);
        // Counts up to 3 must step by one; a higher count is checked by the caller instead.
        if (count <= 3) {
            assertEquals(count + 1, prefs.getInt("limit_value1", 0));
        }
        // Runs any app-open callbacks the resume posted so that they do not spill into the next
        // case.
        shadowOf(getMainLooper()).idle();
    }
}
