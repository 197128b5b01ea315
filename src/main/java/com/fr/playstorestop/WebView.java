/*
 * Shows the fix instructions for a Play Store error code passed in the launching intent's
 * "ErrorNo" extra. onCreate binds the views, starts loading an interstitial ad and enables
 * JavaScript. It then passes the code to showErrorCode, which sets up the PhoneErrorImage header
 * through setErrorView and returns HTML from ErrorSolutions, kept in the html field. reloadPage
 * renders that HTML only while Wi-Fi or mobile data is connected, and otherwise shows a no-network
 * layout whose retry button calls reloadPage again. Back and the action-bar home button both go
 * through onBackPressed, which also shows the interstitial.
 */
package com.fr.playstorestop;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class WebView extends AppCompatActivity {

    /**
     * Written with its full name because this activity class is itself called WebView, which would
     * otherwise hide the platform view type.
     */
    android.webkit.WebView webView;
    PhoneErrorImage errorImage;
    com.fr.playstorestop.ErrorSolutions errorSolutions;
    RelativeLayout noNetworkLayout;
    Button retryButton;
    /**
     * Chosen once in onCreate and reused unchanged by every reloadPage call, so a retry reloads
     * the same page rather than choosing a solution again.
     */
    String html;
    /**
     * Created in onCreate and used again in onBackPressed, so a back press before onCreate has run
     * would find it null.
     */
    AdHelper adHelper;

    // Sets up the header image for the given error and returns the HTML with its solution.
    private String showErrorCode(String er) {
        // A switch on String compares with equals, so matching is exact and case-sensitive:
        // "RPC:S-5: AEC-0" must arrive with that spacing and colon layout, and "more" would not
        // reach the "More" case. Every code with no case leaves the switch and reaches the
        // fallback after it. The backgroundType strings passed in the cases here run from "0" to
        // "4".
        switch (er) {
            case "02":
                setErrorView("02", "Error 02", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_02, "0" );
                return errorSolutions.solution02();
            case "03":
                setErrorView("03", "Error 03", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "1" );
                return errorSolutions.solution03();
            case "101":
                setErrorView("101", "Error 101", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_rpc, "3");
                return errorSolutions.solution101();
            case "103":
                setErrorView("103", "Error 103", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "1");
                return errorSolutions.solution103();
            case "104":
                setErrorView("104", "Error 104", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_104, "2");
                return errorSolutions.solution104();
            case "11":
                setErrorView("11", "Error 11", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_11, "2" );
                return errorSolutions.solution11();
            case "110":
                setErrorView("110", "Error 110", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "1");
                return errorSolutions.solution110();
            case "120":
                setErrorView("120", "Error 120", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_120, "0");
                return errorSolutions.solution120();
            case "18":
                setErrorView("18", "Error 18", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_rpc, "3");
                return errorSolutions.solution18();
            case "194":
                setErrorView("194", "Error 194", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "3");
                return errorSolutions.solution194();
            case "20":
                setErrorView("20", "Error 20", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "0");
                return errorSolutions.solution20();
            case "24":
                setErrorView("24", "Error 24", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "4");
                return errorSolutions.solution24();
            case "400":
                setErrorView("400", "Error 400", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_11, "2");
                return errorSolutions.solution400();
            case"403":
                setErrorView("403", "Error 403", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "1");
                return errorSolutions.solution403();
            case "406":
                setErrorView("406", "Error 406", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_rpc, "0");
                return errorSolutions.solution406();
            case "410":
                setErrorView("410", "Error 410", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_410, "3");
                return errorSolutions.solution410();
            case "413":
                setErrorView("413", "Error 413", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_413, "2");
                return errorSolutions.solution413();
            case "481":
                setErrorView("481", "Error 481", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "1");
                return errorSolutions.solution481();
            case "489":
                setErrorView("489", "Error 489", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "0");
                return errorSolutions.solution489();
            case "491":
                setErrorView("491", "Error 491", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_410, "2");
                return errorSolutions.solution491();
            case "492":
                setErrorView("492", "Error 492", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_492, "4");
                return errorSolutions.solution492();
            case "495":
                setErrorView("495", "Error 495", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_492, "3");
                return errorSolutions.solution495();
            case "497":
                setErrorView("497", "Error 497", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_rpc, "3");
                return errorSolutions.solution497();
            case "501":
                setErrorView("501", "Error 501", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "0");
                return errorSolutions.solution501();
            case "504":
                setErrorView("504", "Error 504", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_11, "1");
                return errorSolutions.solution504();
            case "505":
                setErrorView("505", "Error 505", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_505, "2");
                return errorSolutions.solution505();
            case "506":
                setErrorView("506", "Error 506", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_rpc, "3");
                return errorSolutions.solution506();
            case "693":
                setErrorView("693", "Error 693", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_104, "0");
                return errorSolutions.solution693();
            case "905":
                setErrorView("905", "Error 905", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "1");
                return errorSolutions.solution905();
            case "906":
                setErrorView("906", "Error 906", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "2");
                return errorSolutions.solution906();
            case "907":
                setErrorView("907", "Error 907", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "3");
                return errorSolutions.solution907();
            case "911":
                setErrorView("911", "Error 911", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "1");
                return errorSolutions.solution911();
            case "912":
                setErrorView("912", "Error 912", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "2");
                return errorSolutions.solution912();
            case "919":
                setErrorView("919", "Error 919", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_194, "3");
                return errorSolutions.solution919();
            case "920":
                setErrorView("920", "Error 920", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_02, "0");
                return errorSolutions.solution920();
            case "921":
                setErrorView("921", "Error 921", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_413, "1");
                return errorSolutions.solution921();
            case "923":
                setErrorView("923", "Error 923", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_923, "2");
                return errorSolutions.solution923();
            case "924":
                setErrorView("924", "Error 924", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_03, "3");
                return errorSolutions.solution924();
            case "926":
                setErrorView("926", "Error 926", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_926, "0");
                return errorSolutions.solution926();
            case "927":
                setErrorView("927", "Error 927", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_505, "1");
                return errorSolutions.solution927();
            case "941":
                setErrorView("941", "Error 941", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_941, "2");
                return errorSolutions.solution941();
            case "944":
                setErrorView("944", "Error 944", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_11, "3");
                return errorSolutions.solution944();
            case "960":
                setErrorView("960", "Error 960", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_960, "0");
                return errorSolutions.solution960();
            case "961":
                setErrorView("961", "Error 961", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_941, "1");
                return errorSolutions.solution961();
            case "963":
                setErrorView("963", "Error 963", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_941, "2");
                return errorSolutions.solution963();
            // Differs from the other cases: it uses its own title and texts and an empty
            // afterSpan, and it is the only case that changes the span text size. setSpanTextSize
            // runs after setErrorView, so the size applies on top of the texts just set.
            case "More":
                setErrorView("More", "PLAY STORE AND PLAY SERVICE", "How to \ndownload Google" ,"", com.fr.playstorestop.R.color.error_194, "3");
                String solution = errorSolutions.solutionMore();
                errorImage.setSpanTextSize(18,18,18);
                return solution;
            case "RPC:S-5: AEC-0":
                setErrorView("RPC:S-5: AEC-0", "RPC Error", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_rpc, "3" );
                return errorSolutions.solutionRpc();
        }
        // Fallback for unmatched codes. For an extra of "999", the header shows "Error 505" with
        // the error_default colour and the 505 solution is loaded, while the action bar still
        // reads "How to fix Error 999". A real "505" matches its case above and gets error_505
        // instead.
        setErrorView("505", "Error 505", "How to fix","of Google Play store on Android", com.fr.playstorestop.R.color.error_default, "2");
        return errorSolutions.solution505();
    }

    public void reloadPage() {

        // If the service comes back null the whole method does nothing, and the views stay as they
        // were.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Only Wi-Fi and mobile connections are checked, so any other kind of network falls
            // into the offline branch below.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNet = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifi != null && wifi.isConnected()) {
                try {
                    // A null base URL loads the stored HTML as inline data. If the call throws,
                    // the exception is only printed and the views below are still made visible.
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } catch (Exception e) {e.printStackTrace();}
            }
            else if (mobNet != null && mobNet.isConnected()) {
                try {
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                } catch (Exception e) {e.printStackTrace();}
            }
            else {
                // Hides both content views and shows the retry layout. The early return skips the
                // visibility reset below, so the offline state stays until a later call finds a
                // connection.
                errorImage.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                noNetworkLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Reached after either connected branch. This is what undoes an earlier offline call,
            // for example when the retry button succeeds after a failed first load.
            webView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Only forwards the header settings to errorImage and does not touch the WebView, so the
     * caller must still load the page itself, as onCreate does through html and reloadPage.
     */
    public void setErrorView( String errorNo, String title, String beforeSpan, String afterSpan, int spanTextColor, String backgroundType) {
        errorImage.setErrorNo(errorNo);
        errorImage.setTexts(title, beforeSpan, afterSpan);
        errorImage.setSpanTextColor(spanTextColor);
        errorImage.setBackgroundType(backgroundType);
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed() runs before adHelper.showInterstitialAd(), so the show call happens after the
        // activity has begun finishing.
        super.onBackPressed();
        adHelper.showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById lookups below depend on this layout being set first. Any id missing
        // from it would give a null view and fail at first use.
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.web_view);
        errorImage = findViewById(R.id.phone_error_image);
        noNetworkLayout = findViewById(R.id.no_network_layout);
        retryButton = findViewById(R.id.retry_button);

        // Must come before onBackPressed can run, because that method calls adHelper without a
        // null check.
        adHelper = new AdHelper(this,this);
        // Loading starts during onCreate, and showInterstitialAd() is called only from onBackPressed.
        adHelper.loadInterstitialAd(getString(R.string.ad_unit_id));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Must be created before showErrorCode is called further down, because every case calls a
        // method on this object.
        errorSolutions = new ErrorSolutions();

        try {
            WebSettings settings = webView.getSettings();
            // Enabled inside a try, so a failure here is only printed and onCreate goes on to load
            // the page anyway.
            settings.setJavaScriptEnabled(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = getIntent();

        // Null when the intent carries no "ErrorNo" extra, which leads to the 505 branch below.
        String er = intent.getStringExtra("ErrorNo");
        if (er != null) {
            if(actionBar != null) {
                // Uses the raw extra text, so the title always shows the code as it was received,
                // even when showErrorCode falls back to the 505 page.
                actionBar.setTitle("How to fix Error " + er);
            }
            html = showErrorCode(er);
        }
        else {
            // With no extra, "505" matches its own case, so the header uses error_505 rather than
            // the fallback colour, and the action-bar title is left unchanged.
            html = showErrorCode("505");
        }

        // First render. It runs only after html is set, since reloadPage loads that field as it
        // stands.
        reloadPage();
        // Returning true for ACTION_MOVE consumes drag gestures, so the WebView does not scroll by
        // dragging. Taps and other actions return false and still reach the view.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        // Retry calls reloadPage again with the same html, which checks connectivity afresh each
        // time.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadPage();
            }
        });
    }
    /**
     * Handles the up arrow that onCreate turned on through setDisplayHomeAsUpEnabled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home button goes through onBackPressed(), so both back paths reach
            // adHelper.showInterstitialAd().
            onBackPressed(); return true;
        }
        // Items other than home go to the default handling, whose result is returned unchanged.
        return super.onOptionsItemSelected(item);
    }
}
