// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
