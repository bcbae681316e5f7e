// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
