// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package d1;

/**
 * A load error.
 */
public class k_2 {
}
