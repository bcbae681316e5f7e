// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * The interstitial: a load always hands one back, and showing it displays nothing.
 */
public class InterstitialAd {

    /**
     * Loads an interstitial and answers through the callback.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback callback) {
        Log.i("Ads", "interstitial load " + adUnitId);
        callback.onAdLoaded(new InterstitialAd());
    }

    /**
     * Shows the interstitial over the activity.
     */
    public void show(Activity activity) {
        Log.i("Ads", "interstitial show");
    }
}
