// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package o1;

import d1.k_2;

/**
 * The interstitial's load callback: a on failure, b with the loaded ad.
 */
public interface b_2 {

    void a(k_2 loadAdError);

    void b(a_2 ad);
}
