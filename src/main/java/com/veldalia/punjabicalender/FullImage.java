/*
 * Shows one calendar page at a time in a WebView, decrypting the chosen page on demand and letting
 * the user step through pages with two buttons while banner and full-screen ads are shown.
 * onCreate sets up the cipher from a native string, the banner ad and the views, then calls
 * loadImage for the index taken from the launching intent. Each button press moves the shared
 * static currentIndex, clamps it to 0..13 and calls loadImage again. loadImage decrypts the
 * matching encrypted file and loads an HTML page that points at it into the WebView. When that
 * page finishes loading, the WebViewClient deletes the decrypted file for the current index from
 * the private imageDir directory.
 */
package com.veldalia.punjabicalender;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import crypto.ImageCipher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class FullImage extends Activity{
    private Context context;
    private int counter = 1;
    private ImageView imageView;
    private WebView webView;
    private ImageButton rightButton;
    private ImageButton leftButton;
    /**
     * Static, so its value is shared by every instance and carries over between launches in the
     * same process; its valid range is 0..13, the index range of both name arrays.
     */
    static int currentIndex;
    private AdView adView;
    private FrameLayout adContainer;
    private ImageCipher imageCipher = null;
    private UILApplication application = null;


    // encrypted file names
    String[] encryptedFileNames = {
            "november_2023.jpg.enc", "december_2023.jpg.enc", "january.jpg.enc", "february.jpg.enc", "march.jpg.enc",
            "april.jpg.enc", "may.jpg.enc", "june.jpg.enc", "july.jpg.enc", "august.jpg.enc",
            "september.jpg.enc", "october.jpg.enc", "november.jpg.enc", "december.jpg.enc"
    };


    /**
     * Paired by position with encryptedFileNames: entry i is the decrypted output name for
     * encrypted entry i, and the same name builds the image URL and is later used to delete the
     * file. Both arrays have 14 entries, so indexes run 0..13.
     */
    String[] fileNames = {
            "november_2023.jpg.enc", "december_2023.jpg","january.jpg", "february.jpg", "march.jpg", "april.jpg",
            "may.jpg", "june.jpg", "july.jpg", "august.jpg",
            "september.jpg", "october.jpg", "november.jpg", "december.jpg"
    };

    /**
     * Counts presses of both arrow buttons together; every third press resets it to 0 and triggers
     * the full-screen ad. Because it is static, a partial count carries into the next FullImage
     * instance.
     */
    private static int clickCount = 0;

    private int screenHeight;
    private int screenWidth;

    /**
     * Only writes a debug log line; it runs on every third arrow press, just before the
     * interstitial is shown.
     */
    public void onFullscreen(){
        Log.d("test","fullscreen");
    }

    static {
        // Loads the native library once, when the class is initialised and before any instance
        // exists, so stringFromJNI can be called in onCreate.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        try {
            // The native string must have at least 16 characters: its first 16 go as the second
            // argument of init and the rest as the first. A shorter string makes substring throw
            // StringIndexOutOfBoundsException, which the catch below does not handle.
            String string = stringFromJNI();
            imageCipher = ImageCipher.getInstance();
            imageCipher.init(string.substring(16),string.substring(0,16),this);
        } catch (NoSuchAlgorithmException e) {
            // Only NoSuchAlgorithmException is caught, and it is just logged; onCreate then
            // carries on, and loadImage relies on imageCipher being usable.
            e.printStackTrace();
        }
        /**
         * Initialize the Google Play Ads
         */
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        /**
         * Initializing the ad container view
         */
        adContainer = findViewById(R.id.adView_container);
        // The banner is created in code and added to the layout's container. Its size must be set
        // before an ad is requested, and loadAd does this through getAdSize.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.addView(adView);

        // Must run after adView is assigned above, because loadAd sets the banner's size and
        // starts its request.
        loadAd();
        context = this;
        application = new UILApplication();

        // Show the full-screen ad if one is loaded
        InterstitialAd interstitialAd = UILApplication.interstitialAd;
        // The interstitial comes from a static field on UILApplication and is shown only when one
        // is already loaded; otherwise opening the page shows no full-screen ad.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }

        // Initialize the views
        imageView = findViewById(R.id.imageView1);
        rightButton = findViewById(R.id.rightButton);
        leftButton = findViewById(R.id.leftButton);
        webView = findViewById(R.id.myWebView);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Create a display metrics instance to get the screen dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Get the current index
        currentIndex = getIntent().getIntExtra("position",0);

        // Load the image
        loadImage();

        // Attach the left button click listener
        leftButton.setOnClickListener(new View.OnClickListener() {
            // Moves forward one page. With currentIndex at 13, a press raises it to 14, the check
            // below brings it back to 13, and the same page is decrypted and shown again. The ad
            // check runs before the clamp, so a press at the end still counts toward the
            // third-press ad.
            @Override
            public void onClick(View v) {
                // Increment the current index
                currentIndex++;

                // Increment the click count
                clickCount++;

                // If the click count is 3, display the fullscreen ad
                if (clickCount == 3) {
                    // Reset the click count
                    clickCount = 0;

                    // Log the fullscreen event
                    onFullscreen();

                    // Show the full-screen ad if one is loaded
                    InterstitialAd interstitialAd = UILApplication.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(FullImage.this);
                    }
                }

                // If the current index is past 13, set it back to 13
                if (currentIndex > 13) {
                    currentIndex = 13;
                }

                // Load the image
                loadImage();
            }
        });
        // Moves back one page and mirrors the other button: the press counts toward the
        // third-press ad, and an index that drops to -1 is clamped to 0 before loadImage, so the
        // first page reloads.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex--;
                clickCount++;
                if (clickCount == 3) {
                    clickCount = 0;
                    // Log the fullscreen event
                    onFullscreen();

                    // Show the full-screen ad if one is loaded
                    InterstitialAd interstitialAd = UILApplication.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(FullImage.this);
                    }

                }
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                loadImage();
            }
        });
        Log.d("DEBUG:",getDefaultValue()+"");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Removes the decrypted copy once the WebView has finished loading the page. The
                // index used is the one current when loading finishes, and the file is looked up
                // by its plain name in the private imageDir directory.
                deleteCachedFile(fileNames[currentIndex]);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });



    }
    private void loadImage() {
        String imageUrl = null;
        try {
            imageUrl = "file://"+imageCipher.decryptFile(encryptedFileNames[currentIndex],fileNames[currentIndex])+"/"+fileNames[currentIndex];
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | InvalidKeySpecException | IllegalBlockSizeException | IOException e) {
            e.printStackTrace();
            return;
        }

        // The image is centred and limited to the view's width by max-width: 100%, while height:
        // auto keeps its aspect ratio; the viewport meta allows zooming up to 5x.
        String html = "<html><head><style>img{display: inline;height: auto ; " +
                "max-width: 100%;}</style><meta name=\"viewport\" content=\"width=device-width," +
                " initial-scale=-5, maximum-scale=5\"></head><body><center>" +
                "<img src=\"" + imageUrl + "\" /></center></body></html>";
        // Zoom, overview mode and wide viewport let the page open fitted to the screen while the
        // built-in controls allow zooming in; these settings are applied again on every load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setAllowFileAccess(true);
        // The HTML is passed inline with a null base URL; the last argument is the history URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.full_image, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; any other item goes to the default
            // handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner:
     * for example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the size of the ad
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size.
        AdSize adSize = getAdSize();

        // Set the ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        adView.loadAd(adRequest);

    }
    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity goes away; the null check covers an
        // adView that was never assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    public static int getDefaultValue() {
        return 0;
    }

    /**
     * getDir returns the app-private imageDir directory and creates it if it does not exist yet.
     * The boolean result of delete is ignored, so a missing file is skipped without any error.
     */
    private void deleteCachedFile(String s)
    {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // private directory app_imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // File to delete inside imageDir
        File mypath = new File(directory, s);

        mypath.delete();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns false, so the event is reported as not
        // handled; every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Implemented in native-lib; onCreate splits its result into the two arguments of
     * imageCipher.init.
     */
    public native String stringFromJNI();
}
