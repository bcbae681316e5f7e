// Stand-in for Google's Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown.
package initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
