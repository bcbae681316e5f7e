// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "initialize");
        listener.onInitializationComplete(new InitializationStatus());
    }
}
