package com.veldalia.punjabicalender;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import d1.k_2;

import ads.AdRequest;

import o1.a_2;
import o1.b_2;

/**
 * Starts loading the shared ad once per process, when the application is created.
 */
public class UILApplication
    extends Application {

    /**
     * Null until a load succeeds and reset to null on failure, so readers must check it.
     */
    public static a_2 interstitialAd;


    @Override
    public void onCreate() {
        super.onCreate();
        loadAd(getApplicationContext());
    }

    public void loadAd(Context context){
        AdRequest adRequest = new AdRequest.Builder().build();

        // The first callback clears the field; the second stores the loaded result.
        a_2.b(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new b_2() {
                    @Override
                    public void a(k_2 loadAdError) {
                        Log.d("BB",loadAdError.toString());
                        interstitialAd=null;
                    }

                    @Override
                    public void b(a_2 ad) {
                        interstitialAd=ad;
                        Log.i("BB","onAdLoaded");

                    }
                });

    }
}
