/*
 * Runs the two home screens, HomeActivityMnths and HomeActivity, under Robolectric and checks
 * which page or URI each button opens, what it writes to the activity's preferences, and the
 * toasts and exit dialog. No activity really starts: opened takes the next intent Robolectric
 * recorded, so each click needs its own read before the next click. Tests that call
 * checkActivities(true) make startActivity throw for any intent that no registered activity
 * resolves, which is how the toast and web-page paths are reached.
 */
package com.veldalia.punjabicalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Compared verbatim with the latest toast, so any change to the wording shown by the screens
     * must be made here too.
     */
    private static final String RATE_TOAST = "Could not open Android market, please install the app from playstore.";
    private static final String MORE_APPS_TOAST = "Currently More apps not available.Visit again";

    /**
     * Robolectric creates the manifest's application anew for each test.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Removes the intent from Robolectric's queue and returns null when nothing started, so
     * callers fail on a click that opened nothing.
     */
    private static Intent opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The default of -1 keeps a missing extra from passing as page 0.
     */
    private static void assertOpensPage(Activity activity, int position) {
        Intent intent = opened(activity);
        assertEquals(FullImage.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void appStartStoresTheLoadedInterstitial() {
        // The application's start is expected to have loaded an interstitial, logged onAdLoaded
        // under tag BB, and kept it in the static field before any activity is built.
        assertTrue(application instanceof UILApplication);
        assertTrue(ShadowLog.getLogsForTag("BB").stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
        assertNotNull(UILApplication.interstitialAd);
    }

    @Test
    public void launcherShowsTheMonthsAndOpensTheirPages() {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        HomeActivityMnths activity = Robolectric.buildActivity(HomeActivityMnths.class, launch).setup().get();
        // Runs work posted to the main thread so the grid and headings are ready before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportActionBar());
        assertNotNull(((TextView) activity.findViewById(R.id.text2023)).getPaint().getShader());
        assertNotNull(((TextView) activity.findViewById(R.id.text2024)).getPaint().getShader());
        GridView grid = activity.findViewById(R.id.gridView);
        // All twelve month cells must be laid out, January first and December last.
        assertEquals(12, grid.getChildCount());
        assertEquals("January", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("December", ((TextView) grid.getChildAt(11)).getText().toString());

        // Page positions: the two 2023 buttons open 0 and 1, and grid cell n opens n + 2, so
        // January opens 2 and December (cell 11) opens 13.
        click(activity, R.id.nov2023);
        assertOpensPage(activity, 0);
        click(activity, R.id.dec2023);
        assertOpensPage(activity, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertOpensPage(activity, 2);
        grid.performItemClick(grid.getChildAt(11), 11, 11);
        assertOpensPage(activity, 13);
    }

    @Test
    public void startScreenShowsTodayAndOpensTheFirstPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Same pattern and default locale as the screen, giving dd/MM/yyyy after the "Today : "
        // prefix.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        assertEquals("Today : " + today, ((TextView) activity.findViewById(R.id.date)).getText().toString());

        click(activity, R.id.button1);
        Intent intent = opened(activity);
        assertEquals(FullImage.class.getName(), intent.getComponent().getClassName());
        // Unlike the month buttons, the first button sends no position extra.
        assertFalse(intent.hasExtra("position"));

        RoboMenu menu = new RoboMenu(activity);
        // The menu is created by hand on a RoboMenu; selecting the settings item must return true,
        // meaning it was handled.
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreAndRecordIt() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Without checkActivities any intent counts as started, so the first choice, the market
        // URI, is the one recorded.
        click(activity, R.id.button2);
        assertEquals("market://details?id=com.example.punjabicalender", opened(activity).getDataString());
        // getPreferences(0) is the activity's own private store; each successful link leaves its
        // key set to yes.
        assertEquals("yes", activity.getPreferences(0).getString("ratedalready", null));

        click(activity, R.id.button3);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", opened(activity).getDataString());
        assertEquals("yes", activity.getPreferences(0).getString("moreApps", null));
    }

    @Test
    public void rateFallsBackToTheWebPageAndToastsWhenNothingOpens() {
        // With no store or browser registered both starts fail, so each button shows its toast and
        // no preference is written.
        shadowOf(application).checkActivities(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(activity, R.id.button2);
        assertEquals(RATE_TOAST, ShadowToast.getTextOfLatestToast());
        click(activity, R.id.button3);
        assertEquals(MORE_APPS_TOAST, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getPreferences(0).getAll().isEmpty());

        // A browser with an https VIEW filter lets the Play web page resolve while market: still
        // cannot, so the next rate click shows that the web page is tried after the market and
        // that success stores ratedalready.
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, web);
        click(activity, R.id.button2);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.punjabicalender",
                opened(activity).getDataString());
        assertEquals("yes", activity.getPreferences(0).getString("ratedalready", null));
    }

    @Test
    public void backShowsTheExitDialogWhoseExitCloses() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back only shows the exit dialog; the activity keeps running until the dialog's exit
        // button dismisses it and finishes.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogAsksUntilTheAppIsRated() {
        // Both links fail here, so the dialog's buttons only toast, and a later back still does
        // not finish the activity.
        shadowOf(application).checkActivities(true);
        HomeActivityMnths activity = Robolectric.buildActivity(HomeActivityMnths.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.moreApps).performClick();
        assertEquals(MORE_APPS_TOAST, ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.rateApp).performClick();
        assertEquals(RATE_TOAST, ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Once the rate intent can start, its market URI is recorded and the next back finishes
        // the activity, so a successful rate is what lets back close the screen.
        shadowOf(application).checkActivities(false);
        dialog.findViewById(R.id.rateApp).performClick();
        assertEquals("market://details?id=com.veldalia.punjabicalender", opened(activity).getDataString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
