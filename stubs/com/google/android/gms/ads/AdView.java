// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * The banner: an empty view.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("Ads", "banner unit " + adUnitId);
    }

    public void setAdSize(AdSize adSize) {
        Log.i("Ads", "banner size " + adSize);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "banner load");
    }

    /**
     * Destroys the banner.
     */
    public void destroy() {
        Log.i("Ads", "banner destroy");
    }
}
