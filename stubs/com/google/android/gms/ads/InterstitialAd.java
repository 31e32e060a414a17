// Stand-in for the ad SDK: no ad service is reached; a loaded ad is reported on the main thread's next turn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    /**
     * The context is ignored, whereas the SDK's constructor uses it.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request and ad unit ID are ignored and nothing fails, so onAdLoaded follows whenever a
     * listener is set; the SDK can report onAdFailedToLoad instead.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Only logs, whereas the SDK shows a full-screen ad.
     */
    public void show() {
        Log.i("InterstitialAd", "Interstitial shown for ad unit " + adUnitId);
    }
}
