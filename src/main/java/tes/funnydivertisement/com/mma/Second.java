/*
 * Shows a web page whose address arrives in the launching intent's "country" extra, and loads an
 * interstitial ad that is shown as soon as it finishes loading. A modal loading dialog covers the
 * page until the WebView client reports a finished page. The same client hands any tapped link
 * containing "mmaplay" to the Third activity through an implicit intent that carries the link
 * under the same extra key. Back presses step through the WebView's history before leaving, and
 * the dialog is dismissed again on destroy.
 */
package tes.funnydivertisement.com.mma;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Second extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    String mycountry;
    private ProgressDialog progressBar;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        WebView brows = findViewById(R.id.web);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(adRequest);
        // The ad is shown from the load callback, so it appears only after loading succeeds; no
        // other ad events are handled.
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Second.this.mInterstitialAd.show();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Despite the "country" key, this extra holds the full URL to load.
        this.url = getIntent().getStringExtra("country");
        WebSettings webSettings = brows.getSettings();
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        brows.loadUrl(this.url);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        brows.getSettings().setUseWideViewPort(true);
        brows.getSettings().setLoadWithOverviewMode(true);
        brows.getSettings().setSupportZoom(true);
        brows.getSettings().setBuiltInZoomControls(true);
        brows.getSettings().setDisplayZoomControls(false);
        // The dialog field is set here and is read later by onPageFinished and onDestroy.
        this.progressBar = ProgressDialog.show(this, "", " Loading ...");
        brows.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Second.this.progressBar.dismiss();
            }

            // Links to a player page open in the Third activity; all other navigation is blocked
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("mmaplay")) {
                    // The action string must match an intent filter for Third, and the link goes
                    // under the "country" key that Third reads as its URL.
                    Intent n = new Intent("tes.funnydivertisement.com.mma.Third");
                    n.putExtra("country", url);
                    Second.this.startActivity(n);
                }
                // Every intercepted link is logged at error level, whether or not it was
                // forwarded.
                Log.e("URL", "URL" + url);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        WebView webView = findViewById(R.id.web);
        // Back first walks the WebView's own history and closes the activity only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        this.progressBar.dismiss();
        super.onDestroy();
    }
}
