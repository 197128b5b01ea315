/*
 * Tests the help-page screen, whose WebView loads a page chosen by the ErrorNo or download extra
 * of its starting intent. start runs the activity through its full setup. The tests then read the
 * shadow WebView for the loaded URL, the back history and the download listener, and check the
 * error views' visibility. Network supplies the connection state, and a pull-to-refresh is
 * triggered through the SwipeRefreshLayout listener, read by reflection.
 */
package com.fr.playstorestop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NewFixListActivityDetailTest {
    @Test
    public void loadsTheFixPageOfAnErrorNumberOrTheDownloadPage() {
        // For ErrorNo 495 the error number is placed inside the fix page's path.
        NewFixListActivityDetail fix = start("ErrorNo", "495");
        assertEquals("https://fixhelp.example/how-to-fix-error-495-google-play-store-on-android/",
                shadowOf(fix.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fix.webView.getVisibility());
        // The download extra's value becomes the last path segment of the download site's URL.
        NewFixListActivityDetail download = start("download", "google-play-store-for-chromebook");
        assertEquals("https://appguide.example/google-play-store-for-chromebook", shadowOf(download.webView).getLastLoadedUrl());

        // Two history entries give the WebView a page to go back to, so the first back press must
        // go back in the page instead of closing.
        shadowOf(fix.webView).pushEntryToHistory(shadowOf(fix.webView).getLastLoadedUrl());
        shadowOf(fix.webView).pushEntryToHistory("https://fixhelp.example/clear-cache/");
        fix.onBackPressed();
        assertFalse("back first goes back in the page", fix.isFinishing());
        assertEquals(1, shadowOf(fix.webView).getGoBackInvocations());
        // The shadow's goBack used up the earlier entry, so this press finds no history and closes
        // the screen.
        fix.onBackPressed();
        assertTrue(fix.isFinishing());
    }

    @Test
    public void aRecreatedScreenStillRunsJavaScriptAndDomStorage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFixListActivityDetail.class).putExtra("ErrorNo", "495");
        // recreate destroys and rebuilds the activity, so the settings must be applied again on
        // every create.
        NewFixListActivityDetail fix = Robolectric.buildActivity(NewFixListActivityDetail.class, intent).setup().recreate().get();
        assertTrue(fix.webView.getSettings().getJavaScriptEnabled());
        assertTrue(fix.webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void offlineShowsTheErrorViewsUntilRetryOrAPullFindsANetwork() {
        // Offline before start, the page is not shown; the error text and retry button appear
        // instead.
        Network.offline();
        NewFixListActivityDetail fix = start("ErrorNo", "495");
        assertEquals(View.GONE, fix.webView.getVisibility());
        assertEquals(View.VISIBLE, fix.errorText.getVisibility());
        assertEquals(View.VISIBLE, fix.retryButton.getVisibility());

        Network.online();
        // Retry checks the network again; with mobile data on it shows the WebView and hides the
        // error image.
        fix.retryButton.performClick();
        assertEquals(View.VISIBLE, fix.webView.getVisibility());
        assertEquals(View.GONE, fix.errorImage.getVisibility());

        Network.offline();
        // mListener is SwipeRefreshLayout's private listener field; calling it does what a pull
        // does.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(fix.swipeRefresh, "mListener");
        pull.onRefresh();
        // Offline again, the pull's reload falls back to the error text.
        assertEquals("a pull reloads the page", View.VISIBLE, fix.errorText.getVisibility());
    }

    @Test
    public void aDownloadFromThePageIsQueuedOnceStorageIsGranted() {
        // With the storage permission already held, the test expects the download to be queued at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewFixListActivityDetail fix = start("ErrorNo", "495");
        shadowOf(fix.webView).getDownloadListener().onDownloadStart("https://files.example/fix.apk", "TestAgent",
                "attachment; filename=\"fix.apk\"", "application/vnd.android.package-archive", 10);
        // Runs anything the download handler posted to the main looper before the queue is
        // checked.
        shadowOf(getMainLooper()).idle();

        ShadowDownloadManager downloads = shadowOf(fix.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        // The title comes from the filename in the content disposition, and the page's user agent
        // is sent on as a header.
        assertEquals("fix.apk", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "TestAgent")));
    }

    private static NewFixListActivityDetail start(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFixListActivityDetail.class).putExtra(extra, value);
        return Robolectric.buildActivity(NewFixListActivityDetail.class, intent).setup().get();
    }
}
