/*
 * Tests the update screens that OptionActivity opens and the AdManager they share for interstitial
 * and native ads. click performs a view click and returns the intent the activity then started,
 * and the tests compare it by class name, action or URL host. In this build the ad libraries fill
 * a non-empty id and fail an empty one, each only after the main looper is idled. The idle calls
 * therefore mark the points where a load or a dismissal completes.
 */
package com.fr.playstorestop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    @Test
    public void optionTilesOpenTheUpdateScreens() {
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        assertEquals(AutoUpdateApp.class.getName(), click(option, R.id.update_app_ll).getComponent().getClassName());
        assertEquals(AutoVideoUpdate.class.getName(), click(option, R.id.update_video_ll).getComponent().getClassName());
        assertEquals(LatestUpdatePlayStore.class.getName(), click(option, R.id.update_playstore_ll).getComponent().getClassName());
        // The last tile opens a link whose host is the Play Store site, not one of the app's
        // screens.
        assertEquals("play.google.com", click(option, R.id.download_other_ll).getData().getHost());
        assertAdsAndBack(option);
    }

    @Test
    public void latestUpdateButtonsOpenThePlayStore() {
        // The helper returns the screen so that its extra link can be clicked as well.
        assertLinkOpens(assertStepsOpenThePlayStore(LatestUpdatePlayStore.class));
    }

    @Test
    public void orignalVersionButtonsOpenThePlayStore() {
        assertLinkOpens(assertStepsOpenThePlayStore(OrignalVersion.class));
    }

    @Test
    public void autoUpdateAppButtonsOpenThePlayStore() {
        assertStepsOpenThePlayStore(AutoUpdateApp.class);
    }

    @Test
    public void autoVideoUpdateButtonsOpenThePlayStore() {
        assertStepsOpenThePlayStore(AutoVideoUpdate.class);
    }

    @Test
    public void backShowsALoadedInterstitialBeforeClosingOrClosesAtOnce() {
        Activity screen = Robolectric.buildActivity(OrignalVersion.class).setup().get();
        AdManager adManager = new AdManager(screen, screen);
        // Nothing was loaded, so back is expected to finish the screen at once.
        adManager.handleBackPressed();
        assertTrue("nothing loaded: closes at once", screen.isFinishing());

        // Either network alone is enough: a Google id with no Facebook id, or only a Facebook id,
        // each fill an interstitial.
        assertClosesAfterTheInterstitial("id", "");
        assertClosesAfterTheInterstitial("", "facebook id");
        screen = Robolectric.buildActivity(OrignalVersion.class).setup().get();
        adManager = new AdManager(screen, screen);
        // With both ids empty, both loads fail during the idle, and back closes at once.
        adManager.loadInterstitialAd("", "");
        shadowOf(getMainLooper()).idle();
        adManager.handleBackPressed();
        assertTrue("both networks failed: closes at once", screen.isFinishing());
    }

    @Test
    public void nativeAdFallsBackToFacebook() {
        // With no Google id the Facebook native ad still fills and shows the template; with
        // neither id it stays hidden.
        assertEquals(View.VISIBLE, nativeAdVisibility("", "facebook id"));
        assertEquals(View.GONE, nativeAdVisibility("", ""));
    }

    /**
     * With an interstitial loaded, back shows it instead of closing; the dismissal is posted, so
     * the screen finishes only after the next idle.
     */
    private static void assertClosesAfterTheInterstitial(String admobId, String facebookId) {
        Activity screen = Robolectric.buildActivity(OrignalVersion.class).setup().get();
        AdManager adManager = new AdManager(screen, screen);
        adManager.loadInterstitialAd(admobId, facebookId);
        shadowOf(getMainLooper()).idle();
        adManager.handleBackPressed();
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the template's visibility once a native ad load for the given ids has completed.
     */
    private static int nativeAdVisibility(String admobId, String facebookId) {
        Activity screen = Robolectric.buildActivity(OrignalVersion.class).setup().get();
        // Hiding the template first means the result shows only what the ad load set.
        screen.findViewById(R.id.my_template).setVisibility(View.GONE);
        new AdManager(screen, screen).loadNativeAd(admobId, facebookId);
        shadowOf(getMainLooper()).idle();
        return screen.findViewById(R.id.my_template).getVisibility();
    }

    private static Activity assertStepsOpenThePlayStore(Class<? extends Activity> screenClass) {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        // Each of the four step buttons must open the same Play Store view intent.
        for (int id : new int[] {R.id.oneButton, R.id.twoButton, R.id.threeButton, R.id.forthButton}) {
            Intent intent = click(screen, id);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store", intent.getDataString());
        }
        assertAdsAndBack(screen);
        return screen;
    }

    private static void assertLinkOpens(Activity screen) {
        assertEquals("play.google.com", click(screen, R.id.download_other_ll).getData().getHost());
    }

    private static void assertAdsAndBack(Activity screen) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.my_template).getVisibility());
        // clickMenuItem returns whether the screen handled the home item, and the test expects
        // handling it to close the screen.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each click
     * is read once; it gives null if the click started nothing.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
