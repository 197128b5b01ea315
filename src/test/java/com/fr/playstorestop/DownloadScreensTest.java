/*
 * Robolectric tests for the device download list and the download page screen. The list's tiles
 * must start the download screen with a "download" slug extra, and that screen must choose its
 * header, texts and HTML page from the slug. The expected HTML comes from SolutionProvider, so the
 * assertions compare the exact strings loaded into the WebView. The helpers slug, start and loaded
 * take the started intent, launch the screen with an optional extra, and read the last data loaded
 * into the WebView.
 */
package com.fr.playstorestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreensTest {
    private final SolutionProvider pages = new SolutionProvider();

    @Test
    public void deviceTilesOpenTheirPages() {
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        assertEquals("google-play-store-download-for-android", slug(list, R.id.android_layout));
        assertEquals("google-play-store-on-amazon-fire-tablet", slug(list, R.id.amazon_fire_layout));
        assertEquals("google-play-store-download-for-tablet", slug(list, R.id.tablet_layout));
        assertEquals("google-play-store-for-chromebook", slug(list, R.id.chromebook_layout));
        assertEquals("google-play-store-download-for-apk", slug(list, R.id.apk_layout));
        // The native ad container is expected to act as a Play Store link, checked by the host of
        // the intent it starts.
        list.findViewById(R.id.native_ad_container).performClick();
        assertEquals("play.google.com", shadowOf(list).getNextStartedActivity().getData().getHost());
        ViewGroup banner = list.findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());

        // The home menu item must be reported as handled and must finish the list screen.
        assertTrue(shadowOf(list).clickMenuItem(android.R.id.home));
        assertTrue(list.isFinishing());
    }

    @Test
    public void slugsShowTheirHeaderAndPage() {
        PlayStoreDownload chromebook = start("google-play-store-for-chromebook");
        assertEquals("google-play-store-for-chromebook", chromebook.getSupportActionBar().getTitle());
        assertEquals("ChromeBook", chromebook.downloadImage.descText.getText().toString());
        assertEquals(pages.getChromebookContent(), loaded(chromebook));
        assertEquals(pages.getAmazonFireTabletContent(), loaded(start("google-play-store-on-amazon-fire-tablet")));

        PlayStoreDownload android = start("google-play-store-download-for-android");
        assertEquals(pages.getCommonErrorsContent(), loaded(android));
        assertEquals("Common Google Play Store", android.downloadImage.titleText.getText().toString());
        assertEquals("Error code and Solution", android.downloadImage.descText.getText().toString());

        // With no extra at all, the screen must fall back to the country page and its title text.
        PlayStoreDownload missing = start(null);
        assertEquals(pages.getCountryRegionContent(), loaded(missing));
        assertEquals("How to change the", missing.downloadImage.titleText.getText().toString());

        chromebook.onBackPressed();
        assertTrue(chromebook.isFinishing());
    }

    @Test
    public void offlineShowsTheErrorLayoutUntilRetryFindsANetwork() {
        // Offline at launch, the WebView must receive no data, and the error layout must replace
        // the image header.
        Network.offline();
        PlayStoreDownload page = start("google-play-store-for-chromebook");
        assertNull(shadowOf(page.webView).getLastLoadDataWithBaseURL());
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
        assertEquals(View.GONE, page.downloadImage.getVisibility());

        // Retry must check the network again and load the same slug's page, hiding the error
        // layout and showing the WebView.
        Network.online();
        page.retryButton.performClick();
        assertEquals(pages.getChromebookContent(), loaded(page));
        assertEquals(View.GONE, page.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
    }

    /**
     * Each call clicks one tile and takes the next started intent, so a tile starting more than
     * one activity would shift the intents read by later calls.
     */
    private static String slug(DownloadListActivity list, int tile) {
        list.findViewById(tile).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayStoreDownload.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("download");
    }

    private static PlayStoreDownload start(String download) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayStoreDownload.class);
        // The extra is left out for null, so the screen sees a missing key rather than a null
        // value.
        if (download != null) {
            intent.putExtra("download", download);
        }
        return Robolectric.buildActivity(PlayStoreDownload.class, intent).setup().get();
    }

    private static String loaded(PlayStoreDownload page) {
        return shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
    }
}
