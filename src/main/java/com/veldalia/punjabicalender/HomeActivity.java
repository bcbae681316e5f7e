/*
 * Runs the home screen, which shows today's date and three buttons that open the calendar page
 * view, the Play Store rating page or the developer's app list. Rating and app-list launches go
 * through tryStartRating and tryStartMoreApps. These start the intent and record a flag in the
 * activity's private preferences only when a matching app exists. onBackPressed reads the rating
 * flag. Before any successful rating launch it shows an exit dialog whose three buttons are routed
 * to this activity's onClick, and after one it just finishes.
 */
package com.veldalia.punjabicalender;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HomeActivity extends Activity implements View.OnClickListener{

    private Button moreAppsButton,rateButton,imageButton;
    private TextView dateText;
    private Dialog exitDialog;
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static String code="VHRHJ9HEFG";

    /**
     * Returns true and stores "moreApps" = "yes" only when startActivity finds a handler;
     * ActivityNotFoundException returns false and saves nothing. commit writes synchronously
     * before the method returns.
     */
    private boolean tryStartMoreApps(Intent in)
    {
        try {
            startActivity(in);
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("moreApps", "yes");
            edit.commit();
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Same pattern for the rating page, using the key "ratedalready", which onBackPressed reads to
     * decide whether to show the exit dialog.
     */
    private boolean tryStartRating(Intent in)
    {
        try {
            startActivity(in);
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("ratedalready", "yes");
            edit.commit();
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts FullImage without a "position" extra, so FullImage opens at index 0, the first entry
     * of its file arrays.
     */
    public void openFullImage() {
        Intent intent = new Intent(getApplicationContext(),
                FullImage.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        boolean rated = false;

        int[] buttonIds = {R.id.exit,R.id.moreApps,R.id.rateApp};
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // Only presence matters: any stored value counts as rated, and the null default means no
        // rating launch has succeeded yet.
        String restoredText = prefs.getString("ratedalready", null);
        if (restoredText != null) {
            rated = true;
        }

        if (!rated)
        {
            // The layout is set and the buttons are bound again on every back press. The dialog's
            // findViewById needs the content view set first, and each of the three buttons sends
            // its clicks to this activity's onClick.
            exitDialog.setContentView(R.layout.close_window);
            exitDialog.show();
            for(int id: buttonIds)
            {
                Button button = exitDialog.findViewById(id);
                button.setOnClickListener(this);
            }
            // Stretches the dialog to the full screen width, with height wrapping its content.
            exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            exitDialog.show();
        }
        else
        {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // Handles the exit dialog's buttons: exit closes the dialog and the activity, moreApps
        // opens the developer list, and rateApp tries the Play Store app and then the web page
        // before showing a toast. Any exception thrown in these branches dismisses the dialog and
        // finishes the activity.
        int id = v.getId();
        Intent in = new Intent(Intent.ACTION_VIEW);
        try {
            if (id == R.id.exit) {
                exitDialog.dismiss();
                finish();
            } else if (id ==  R.id.moreApps) {
                String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                in.setData(Uri.parse(url));
                boolean gotInstalled = tryStartMoreApps(in);
                if (!gotInstalled) {
                    Toast.makeText(getBaseContext(),"Currently More apps not available.Visit again", Toast.LENGTH_SHORT).show();
                }
            } else if (id ==  R.id.rateApp) {
                // The market: scheme is handled by the Play Store app. When no app handles it,
                // tryStartRating returns false and the https page is tried next with the same
                // intent.
                String url = "market://details?id=com.example.punjabicalender";
                boolean gotInstalled = false;
                in.setData(Uri.parse(url));
                gotInstalled = tryStartRating(in);
                if (!gotInstalled) {
                    url = "https://play.google.com/store/apps/details?id=com.example.punjabicalender";
                    in.setData(Uri.parse(url));
                    gotInstalled = tryStartRating(in);
                    if(!gotInstalled) {
                        Toast.makeText(getBaseContext(),"Could not open Android market, please install the app from playstore.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        catch (Exception e)
        {
            exitDialog.dismiss();
            finish();
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title features must be requested before any content view is set: the activity's before
        // setContentView below, and the dialog's before onBackPressed sets the dialog's layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog = new Dialog(HomeActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        imageButton = findViewById(R.id.button1);
        rateButton = findViewById(R.id.button2);
        moreAppsButton = findViewById(R.id.button3);
        dateText = findViewById(R.id.date);
        // Formats today as day/month/year, with two-digit day and month, in the default locale.
        String date = "Today : "+new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

        dateText.setText(date);

        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openFullImage();

            }
        });

        // Same two-step fallback as the dialog's rate button; a successful launch here also sets
        // the flag that lets back finish without showing the dialog.
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "market://details?id=com.example.punjabicalender";
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(url));
                boolean gotInstalled = tryStartRating(in);
                if (!gotInstalled) {
                    url = "https://play.google.com/store/apps/details?id=com.example.punjabicalender";
                    in.setData(Uri.parse(url));
                    gotInstalled = tryStartRating(in);
                    if(!gotInstalled) {
                        Toast.makeText(getBaseContext(),"Could not open Android market, please install the app from playstore.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Opens the developer's app list in whatever handles the https URL, and shows a toast when
        // no app can open it.
        moreAppsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(url));
                boolean gotInstalled = tryStartMoreApps(in);
                if (!gotInstalled) {
                    Toast.makeText(getBaseContext(),"Currently More apps not available.Visit again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The settings item is consumed with no action; any other item goes to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }





}
