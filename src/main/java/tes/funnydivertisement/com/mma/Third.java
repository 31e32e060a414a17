/*
 * Opens the URL from the "country" extra in a full-screen window with no title bar, and loads an
 * interstitial ad that is shown once it finishes loading. Media in the page may start without a
 * user tap. A "Video Loading" dialog stays up until the Chrome client reports progress 100. A
 * plain WebViewClient keeps navigation inside this WebView. On destroy the dialog is dismissed,
 * and the WebView is destroyed after the superclass call.
 */
package tes.funnydivertisement.com.mma;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Third extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    String mycountry;
    ProgressBar pb;
    private ProgressDialog progressBar;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No title bar, full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags have to be set before setContentView, so they come first here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third);
        WebView brows = findViewById(R.id.we);
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(adRequest);
        this.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Third.this.mInterstitialAd.show();
            }
        });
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
        // A default WebViewClient makes clicked links load inside this WebView rather than in an
        // external browser.
        brows.setWebViewClient(new WebViewClient());
        brows.setWebChromeClient(new WebChromeClient());
        brows.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.progressBar = ProgressDialog.show(this, "", "Video Loading ...");
        // This replaces the plain WebChromeClient set above; only the last setWebChromeClient call
        // takes effect.
        brows.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                Third.this.progressBar.setProgress(progress);
                // Progress runs from 0 to 100, so the dialog closes only when the page is fully
                // loaded; a load that stops below 100 leaves it open.
                if (progress == 100) {
                    Third.this.progressBar.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view is looked up before super.onDestroy so that it can still be destroyed once the
        // superclass has finished.
        WebView webView = findViewById(R.id.we);
        this.progressBar.dismiss();
        super.onDestroy();
        webView.destroy();
    }
}
