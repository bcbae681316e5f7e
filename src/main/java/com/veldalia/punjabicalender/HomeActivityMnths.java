/*
 * Home screen that shows a twelve-month grid and two buttons for November and December 2023. Each
 * of them opens FullImage with an integer "position" extra: the buttons send 0 and 1, and grid
 * item i sends i+2. Pressing back shows an exit dialog offering exit, more apps and rate, unless
 * the activity-private preference "ratedalready" is already set. In that case the activity simply
 * finishes. The dialog's buttons route through onClick, which launches store intents via two
 * helpers that record successful launches in the same preferences.
 */
package com.veldalia.punjabicalender;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adapter.MonthAdapter;

public class HomeActivityMnths extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate before super.onCreate; onBackPressed and onClick both use it without a
     * null check, so they rely on onCreate having run.
     */
    private Dialog exitDialog;
    private static String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Grid order matters: index 0 ("January") becomes FullImage position 2.
     */
    private String[] monthNames = { "January", "February",
            "March", "April", "May",
            "June", "July", "August", "September", "October",
            "November", "December"
    };
    public static String encodedValue = "VHRHJ9HEFG";

    private GridView monthGrid;

    @Override
    public void onBackPressed() {
        int rateandmore[]={R.id.exit, R.id.moreApps, R.id.rateApp};
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        // Only launchRateApp writes this key, so once a rate intent has started successfully,
        // later back presses exit directly.
        String ratedAlready = prefs.getString("ratedalready", null);
        Log.d("baji","baji:"+ratedAlready);
        if(ratedAlready==null) {
            exitDialog.setContentView(R.layout.close_window);
            exitDialog.show();
            int cnt=0;
            // wire the dialog buttons to this activity
            while (cnt < rateandmore.length) {
                // Each of the three close_window buttons sends its click to onClick below, which
                // dispatches on the view id.
                Button btn = exitDialog.findViewById(rateandmore[cnt]);
                btn.setOnClickListener(this);
                cnt++;
            }
            // Full width, height fitted to the content.
            exitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            exitDialog.show();
        }
        else
        finish();
    }

    @Override
    public void onClick(View src) {
        int choice = src.getId();
        // One intent is shared by all branches; its data URI is set per branch, and when rating it
        // is overwritten with the web URL if the first launch fails.
        Intent rateintent = new Intent(Intent.ACTION_VIEW);
        try {

            if (choice == R.id.exit) {
                exitDialog.dismiss();
                finish();
                return;
            }
            if (choice == R.id.moreApps) {
                rateintent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=sample+studio"));
                // On failure only a toast appears; the dialog stays open so the user can pick
                // another option.
                if (!launchMoreApps(rateintent)) {
                    Toast.makeText(getBaseContext(), "Currently More apps not available.Visit again", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            // Any other id stops here, so only rateApp reaches the second try block.
            if (choice != R.id.rateApp) {
                return;
            }
        } catch (Exception anfe) {
            // Exceptions that are not caught inside launchMoreApps end up here and close both the
            // dialog and the activity, the same as pressing exit.
            this.exitDialog.dismiss();
            finish();
            return;
        }
        try {
            // First tries the market: URI, which needs an installed app that handles it. If that
            // throws ActivityNotFoundException, it falls back to the https store page. If neither
            // resolves, a toast is shown and the dialog stays open.
            rateintent.setData(Uri.parse("market://details?id=com.veldalia.punjabicalender"));
            if (!launchRateApp(rateintent)) {
                rateintent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.veldalia.punjabicalender"));
                if (!launchRateApp(rateintent)) {
                    Toast.makeText(getBaseContext(), "Could not open Android market, please install the app from playstore.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (Exception anfe2) {
            // Reached only by exceptions other than ActivityNotFoundException, which launchRateApp
            // catches itself.
            this.exitDialog.dismiss();
            finish();
        }
    }

    /**
     * Returns true only when startActivity does not throw ActivityNotFoundException. On success it
     * stores ratedalready=yes with a synchronous commit, so onBackPressed skips the dialog from
     * then on.
     */
    private boolean launchRateApp(Intent rateintent) {
        try {
            startActivity(rateintent);
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("ratedalready","yes");
            edit.commit();
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Same pattern as launchRateApp, but on success it records the "moreApps" key instead; other
     * exceptions from startActivity propagate to onClick's catch.
     */
    private boolean launchMoreApps(Intent rateintent) {
        try {
            startActivity(rateintent);
            SharedPreferences prefs = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("moreApps","yes");
            edit.commit();
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No title: requested before setContentView, and likewise for the dialog before its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog = new Dialog(this);
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_mnths_rel);
        // The completion listener is empty, so nothing here waits for initialization before the
        // layout is used.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus result) {
            }
        });
        TextView textView= findViewById(R.id.text2023);

        // Vertical gradient from y=0 to the text size in pixels; CLAMP repeats the end colours
        // past that height, so taller glyph parts stay the darker red.
        Shader shader2023 = new LinearGradient(0,0,0, textView.getTextSize(),
                new int[]{
                        Color.parseColor("#9E0B0F"),
                        Color.parseColor("#E30F32"),

                }, new float[]{ 0, 1}, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader2023);

        TextView t2024= findViewById(R.id.text2024);
        Shader shader2024 = new LinearGradient(0,0,0, t2024.getTextSize(),
                new int[]{
                        Color.parseColor("#9E0B0F"),
                        Color.parseColor("#E30F32"),

                }, new float[]{ 0, 1}, Shader.TileMode.CLAMP);
        t2024.getPaint().setShader(shader2024);

        // Positions 0 and 1 are reserved for these two buttons, which is why the grid adds 2.
        Button imgNov2023 = findViewById(R.id.nov2023);
        imgNov2023.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        FullImage.class);

                // passing array index
                i.putExtra("position", 0);
                startActivity(i);
            }
        });

        Button imgDec2023 = findViewById(R.id.dec2023);
        imgDec2023.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),
                        FullImage.class);

                // passing array index
                i.putExtra("position", 1);
                startActivity(i);
            }
        });

        monthGrid = findViewById(R.id.gridView);
        monthGrid.setAdapter( new MonthAdapter(this, monthNames));
        monthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent i = new Intent(getApplicationContext(),
                        FullImage.class);

                // the first two images belong to the 2023 buttons
                i.putExtra("position", position+2);
                startActivity(i);
            }
        });

    }
}
