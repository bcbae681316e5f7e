/*
 * Starts one interstitial ad load when the Application is created and keeps the result in the
 * static interstitialAd, which the rest of the app can read. The field stays null until a load
 * succeeds and is reset to null on failure.
 */
package com.veldalia.punjabicalender;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class UILApplication
    extends Application {

    public static InterstitialAd interstitialAd;


    @Override
    public void onCreate() {
        super.onCreate();
        loadAd(getApplicationContext());
    }

    public void loadAd(Context context){
        AdRequest adRequest = new AdRequest.Builder().build();

        // The context parameter is unused; the application context is passed instead. The load is
        // asynchronous, so interstitialAd is set only later, from one of these callbacks.
        InterstitialAd.load(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("BB",loadAdError.toString());
                        interstitialAd=null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd=ad;
                        Log.i("BB","onAdLoaded");

                    }
                });

    }
}
