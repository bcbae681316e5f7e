// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package i2;

public interface d_2 {

    Object b();
}
