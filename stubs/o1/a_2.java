// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package o1;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdRequest;

/**
 * The interstitial: a load always hands one back, and showing it displays nothing.
 */
public class a_2 {

    /**
     * Loads an interstitial and answers through the callback.
     */
    public static void b(Context context, String adUnitId, AdRequest adRequest, b_2 callback) {
        Log.i("Ads", "interstitial load " + adUnitId);
        callback.b(new a_2());
    }

    /**
     * Shows the interstitial over the activity.
     */
    public void e(Activity activity) {
        Log.i("Ads", "interstitial show");
    }
}
