package com.veldalia.punjabicalender;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import crypto.ImageCipher;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class FullScreen extends Activity{
    private Context context;
    private int counter = 1;
    private ImageView imageView;
    private SubsamplingScaleImageView scaleImageView;
    private ImageButton rightButton;
    private ImageButton leftButton;
    /**
     * Static and separate from FullImage.currentIndex; its valid range is 0..11, one index per
     * month starting with January.
     */
    static int currentIndex;
    private AdView adView;
    private ImageCipher imageCipher = null;
    private UILApplication application = null;

    // encrypted file names
    String[] encryptedFileNames = {
            "january.jpg.enc","february.jpg.enc","march.jpg.enc",
            "april.jpg.enc", "may.jpg.enc", "june.jpg.enc",
            "july.jpg.enc","august.jpg.enc", "september.jpg.enc",
            "october.jpg.enc", "november.jpg.enc", "december.jpg.enc"};
    /**
     * Entry i is the decrypted name for encryptedFileNames[i]. The January..December order matches
     * Calendar.MONTH, which counts January as 0.
     */
    String[] fileNames = {"january.jpg","february.jpg","march.jpg",
            "april.jpg", "may.jpg", "june.jpg",
            "july.jpg", "august.jpg", "september.jpg",
            "october.jpg", "november.jpg", "december.jpg"};

    /**
     * Counts presses of both arrows together, and because it is static the count carries over
     * between instances; every third press resets it to 0.
     */
    private static int clickCount = 0;

    private int screenHeight;
    private int screenWidth;

    public void onFullscreen(){
        Log.d("test","fullscreen");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE has the system treat the window as secure, which blocks screenshots and
        // display on non-secure screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_full_screen);
        try {
            String string = stringFromJNI();
            imageCipher = ImageCipher.getInstance();
            // Same split as in FullImage: the first 16 characters of the native string go second
            // and the rest go first. Fewer than 16 characters throws
            // StringIndexOutOfBoundsException, which is not caught here.
            imageCipher.init(string.substring(16),string.substring(0,16),this);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        context = this;
        application = new UILApplication();

        // Initialize the views
        imageView = findViewById(R.id.imageView1);
        rightButton = findViewById(R.id.rightButton);
        leftButton = findViewById(R.id.leftButton);
        scaleImageView = findViewById(R.id.imageView);
        // Calendar.MONTH is 0-based, so it matches fileNames directly; for example, March gives 2.
        // The intent extra read below replaces this start value, and without a "position" extra
        // the index becomes 0.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // Start at the current month
        currentIndex = month;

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
            // Advances one month. With currentIndex at 11, a press makes it 12, and the clamp to
            // fileNames.length - 1 brings it back to 11, so December reloads. Every third press,
            // counted before the clamp, only logs through onFullscreen.
            @Override
            public void onClick(View v) {
                // Increment the current index
                currentIndex++;

                // Increment the click count
                clickCount++;

                // If the click count is 3, log the fullscreen event
                if (clickCount == 3) {
                    // Reset the click count
                    clickCount = 0;

                    // Log the fullscreen event
                    onFullscreen();
                }

                // If the current index is past the last image, stay on the last one
                if (currentIndex > fileNames.length - 1) {
                    currentIndex = fileNames.length - 1;
                }

                // Load the image
                loadImage();
            }
        });
        // Steps back one month; an index that drops to -1 is clamped to 0, so January reloads, and
        // the press still counts toward the third-press log.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex--;
                clickCount++;
                if (clickCount == 3) {
                    clickCount = 0;
                    // Log the fullscreen event
                    onFullscreen();

                }
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                loadImage();
            }
        });
        Log.d("DEBUG:",getDefaultValue()+"");


    }
    private void loadImage() {
        String imageUrl = null;
        try {
            imageUrl = "file://"+imageCipher.decryptFile(encryptedFileNames[currentIndex],fileNames[currentIndex])+"/"+fileNames[currentIndex];
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | BadPaddingException | InvalidKeySpecException | IllegalBlockSizeException | IOException e) {
            e.printStackTrace();
            return;
        }

        scaleImageView.setImage(ImageSource.uri(imageUrl));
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
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    public static int getDefaultValue() {
        return 0;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns false, so the key is reported as not handled;
        // other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    static {
        // Loads the native library when the class is initialised, which stringFromJNI needs before
        // onCreate calls it.
        System.loadLibrary("native-lib");
    }

    public native String stringFromJNI();
}
