/*
 * Tests the app's WebView screen, which loads the HTML fix for the ErrorNo extra from
 * ErrorSolutions and shows a PhoneErrorImage header with the error's title and colour. loaded
 * reads the HTML of the last loadDataWithBaseURL call from the shadow, and each test compares it
 * with the ErrorSolutions method the screen is expected to use. Unknown codes and a missing extra
 * fall back to the 505 fix, and an offline start loads nothing until retry finds a network.
 */
package com.fr.playstorestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    /**
     * Expected pages come from a separate instance, so they match only while its methods return
     * the same text on every call.
     */
    private final ErrorSolutions solutions = new ErrorSolutions();

    @Test
    public void showsTheHeaderAndFixOfAKnownCode() {
        WebView page = start("24");
        // Code 24 sets the title, the page, the header's two text spans and the error_03 colour.
        assertEquals("How to fix Error 24", page.getSupportActionBar().getTitle());
        assertEquals(solutions.solution24(), loaded(page));
        assertEquals("Error 24", page.errorImage.spanText.getText().toString());
        assertEquals("How to fix", page.errorImage.spanBeforeText.getText().toString());
        assertEquals(color(R.color.error_03), page.errorImage.spanText.getCurrentTextColor());

        // The full RPC code maps to its own page and to the short header text "RPC Error".
        WebView rpc = start("RPC:S-5: AEC-0");
        assertEquals(solutions.solutionRpc(), loaded(rpc));
        assertEquals("RPC Error", rpc.errorImage.spanText.getText().toString());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void unknownCodesAndAMissingExtraShowThe505Fix() {
        // The title keeps 999, while the page and the header fall back to 505 with the default
        // colour.
        WebView unknown = start("999");
        assertEquals("How to fix Error 999", unknown.getSupportActionBar().getTitle());
        assertEquals(solutions.solution505(), loaded(unknown));
        assertEquals("Error 505", unknown.errorImage.spanText.getText().toString());
        assertEquals(color(R.color.error_default), unknown.errorImage.spanText.getCurrentTextColor());

        // A missing extra also gives the 505 page, but with the error_505 colour instead of the
        // default one.
        WebView missing = start(null);
        assertEquals(solutions.solution505(), loaded(missing));
        assertEquals(color(R.color.error_505), missing.errorImage.spanText.getCurrentTextColor());
    }

    @Test
    public void offlineShowsTheNoNetworkViewUntilRetryFindsANetwork() {
        Network.offline();
        WebView page = start("24");
        // Offline, no load happens at all, so the shadow has no last load.
        assertNull(shadowOf(page.webView).getLastLoadDataWithBaseURL());
        assertEquals(View.VISIBLE, page.noNetworkLayout.getVisibility());
        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals(View.GONE, page.errorImage.getVisibility());

        Network.online();
        // Retry with mobile data on loads the page and swaps the no-network view for the header.
        page.retryButton.performClick();
        assertEquals(solutions.solution24(), loaded(page));
        assertEquals(View.GONE, page.noNetworkLayout.getVisibility());
        assertEquals(View.VISIBLE, page.errorImage.getVisibility());
    }

    @Test
    public void headerBackgroundTypesSetTheImageAndTheErrorNumber() {
        PhoneErrorImage header = start("24").errorImage;
        int[] images = {R.drawable.error_background_default, R.drawable.error_background_one,
                R.drawable.error_background_two, R.drawable.error_background_three, R.drawable.error_background_four};
        // Types 0 to 4 pick the matching background, and only type 0 shows the error number text
        // over it.
        for (int type = 0; type <= 4; type++) {
            header.setBackgroundType(String.valueOf(type));
            assertEquals(images[type], shadowOf(header.errorIcon.getDrawable()).getCreatedFromResId());
            assertEquals(type == 0 ? View.VISIBLE : View.GONE, header.errorNoText.getVisibility());
        }
        // For code 24 the span text is 20 in size; the "More" extra below gives 18.
        assertEquals(20f, header.spanText.getTextSize(), 0f);
        // A type outside 0 to 4, such as 9, falls back to type 0's default background with the
        // number shown.
        header.setBackgroundType("9");
        assertEquals(R.drawable.error_background_default, shadowOf(header.errorIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, header.errorNoText.getVisibility());

        assertEquals(18f, start("More").errorImage.spanText.getTextSize(), 0f);
    }

    private static WebView start(String errorNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebView.class);
        if (errorNo != null) {
            intent.putExtra("ErrorNo", errorNo);
        }
        return Robolectric.buildActivity(WebView.class, intent).setup().get();
    }

    /**
     * Throws NullPointerException if the page made no loadDataWithBaseURL call, as in the offline
     * case.
     */
    private static String loaded(WebView page) {
        return shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }
}
