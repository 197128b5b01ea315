/*
 * Displays a help web page whose URL is built from intent extras. An "ErrorNo" extra selects an
 * error-fix page; without it, the "download" extra is appended to another base address. loadPage
 * checks Wi-Fi or mobile connectivity before loading, and otherwise swaps the WebView for an error
 * view with a retry button; swipe-to-refresh and the retry button both call it. A WebChromeClient
 * drives a progress bar, the title and a ProgressDialog from load progress. A DownloadListener
 * asks for storage permission through Dexter and then queues the file with DownloadManager.
 */
package com.fr.playstorestop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import tracker.TrackerHelper;

public class NewFixListActivityDetail extends AppCompatActivity {
    Button retryButton;
    ImageView errorImage;
    TextView errorText;
    ProgressDialog progressDialog;
    SwipeRefreshLayout swipeRefresh;
    ProgressBar progressBar;
    android.webkit.WebView webView;
    int loadCount = 0;
    AdHelper adHelper;
    TrackerHelper trackerHelper;
    /**
     * This initial value is always replaced in onCreate by the "ErrorNo" extra. That extra is null
     * when absent, and null selects the download-page URL form.
     */
    String errorNo = "error";
    String downloadType = null;
    /**
     * Queries the Wi-Fi and mobile NetworkInfo separately and loads url if either one reports
     * connected. If neither does, it hides the WebView and shows the error image, text and retry
     * button. It relies on url and every view field being assigned, so it must only run after
     * onCreate has set them.
     */
    public void loadPage() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mGpsr = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        Log.d("webUrl", url);
        if ((mWifi != null && mWifi.isConnected()) || (mGpsr != null && mGpsr.isConnected())) {
            webView.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set once in onCreate. Every loadPage call reloads this same address, not whatever page the
     * user has navigated to since.
     */
    String url;

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history. The screen closes only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // The tracker runs before super.onBackPressed finishes the activity, and the interstitial
        // is requested last.
        trackerHelper.handleBackPress();
        super.onBackPressed();
        adHelper.showInterstitialAd();

    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is added before setContentView so that the first layout pass already
        // excludes the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_new_fix_list_detail);
       androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
       adHelper = new AdHelper(this, this);
       // Loaded early so that a back press on the first page has an ad ready.
       adHelper.loadInterstitialAd(getString(R.string.page_interstitial_id));
       trackerHelper = new TrackerHelper(this,this);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        errorNo = getIntent().getStringExtra("ErrorNo");
        downloadType = getIntent().getStringExtra("download");
        webView = findViewById(R.id.web_view);
        errorText = findViewById(R.id.error_text);
        errorImage = findViewById(R.id.error_image);
        retryButton = findViewById(R.id.retry_button);
        swipeRefresh = findViewById(R.id.swipe_refresh);

        progressBar = findViewById(R.id.progress_bar);
        progressDialog = new ProgressDialog(this);
        // Created but not shown here. The WebChromeClient shows it, or replaces it, while a page
        // is loading.
        progressDialog.setMessage("Loading Please Wait");


        // For example, an ErrorNo of "X" puts X into the error-fix page path. With no ErrorNo and
        // a download value of "abc", the URL is the base address followed by "abc".
        if (errorNo == null) {
            url = "https://appguide.example/" + downloadType;
        } else {
            url = "https://fixhelp.example/how-to-fix-error-" + errorNo + "-google-play-store-on-android/";
        }


        Log.d("webUrl", url);

        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.YELLOW, Color.GREEN);
        // A refresh reloads the fixed url through loadPage. onPageFinished turns the spinner off
        // again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage();
            }
        });

        // On recreation the saved history is restored instead of loading again; the settings below
        // are applied on every start, since a new WebView does not keep them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadPage();
        }

        // Refresh is enabled only while the page is scrolled to the very top. This lets a downward
        // swipe lower in the page scroll the content instead of starting a reload.
        webView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (webView.getScrollY() == 0)
                    swipeRefresh.setEnabled(true);
                else
                    swipeRefresh.setEnabled(false);

            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Runs for links the WebView hands off as downloads. Dexter checks the storage
                // permission on every download, and the request is only built once permission is
                // granted.
                Dexter.withActivity(NewFixListActivityDetail.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {

                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                request.setMimeType(mimetype);
                                // Forwarding the WebView's cookies and user agent makes the
                                // download request look like the same browsing session as the
                                // page.
                                String cookies = CookieManager.getInstance().getCookie(url);
                                request.addRequestHeader("cookie",cookies);
                                request.addRequestHeader("User-Agent",userAgent);
                                request.setDescription("Downloading File.....");
                                // guessFileName gets the same arguments here and on the
                                // destination line, so the notification title and the saved file
                                // name match.
                                request.setTitle(URLUtil.guessFileName(url,contentDisposition,mimetype));
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file is saved under the public Downloads directory. The
                                // notification stays visible after the download completes.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url,contentDisposition,mimetype));
                                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                downloadManager.enqueue(request);
                                Toast.makeText(NewFixListActivityDetail.this,"Downloading File..",Toast.LENGTH_SHORT).show();
                            }

                            // A denial downloads nothing and shows no message.
                            @Override public void onPermissionDenied(PermissionDeniedResponse response) {}

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing without a rationale lets the system permission dialog
                                // appear straight away.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                // Stops the swipe spinner after any page finishes, whether the load came from a
                // refresh, a retry or a link.
                swipeRefresh.setRefreshing(false);
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Every link is loaded into this same WebView, and returning true stops any other
                // app from taking the navigation.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // Every update shows the bar, sets it to the reported progress and sets the title to
            // "Loading...". At 100 the bar is hidden, the page's own title replaces "Loading..."
            // and the dialog is dismissed. For example, 40 leaves the bar at 40 with the dialog
            // showing; 100 hides both. The isFinishing check keeps dialogs off a closing activity.
            public void onProgressChanged(android.webkit.WebView view, int progress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                setTitle("Loading...");
                if (!isFinishing()) {
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                        setTitle(view.getTitle());
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                try {
                                    // Dismissing can throw IllegalArgumentException when the
                                    // dialog's window is no longer attached. The exception is
                                    // caught so that a late progress callback does not crash.
                                    progressDialog.dismiss();
                                } catch (IllegalArgumentException iae) {

                                }
                            }
                        }
                    } else {
                        if (progressDialog == null || !progressDialog.isShowing()) {
                            try {
                                // A fresh dialog replaces the field when none is showing.
                                // BadTokenException, thrown when the activity window is gone, is
                                // caught and no dialog appears.
                                progressDialog = new ProgressDialog(NewFixListActivityDetail.this);
                                progressDialog.setMessage("Loading Please Wait");
                                progressDialog.show();
                            } catch (WindowManager.BadTokenException e) {

                            }

                        }
                    }
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is cancelled so that its window does not outlive the destroyed
        // activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The up arrow goes through onBackPressed, so it also walks back through the web history
        // before closing.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The WebView history is stored in the same bundle that onCreate hands to restoreState on
        // recreation.
        webView.saveState(bundle);
    }
}
