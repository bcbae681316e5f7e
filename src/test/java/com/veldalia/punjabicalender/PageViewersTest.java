/*
 * Opens the two page viewers, FullImage with its WebView and banner and FullScreen with its zoom
 * view, at a given position extra and checks which copied page each shows, how the left and right
 * buttons step and stop at the ends, and when the interstitial and log lines fire. ImageCipher
 * copies each page into the private imageDir folder, and copied builds the path the viewers are
 * expected to use. clickCount is a static field shared by every instance and test, so counting
 * tests reset it by reflection first.
 */
package com.veldalia.punjabicalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PageViewersTest {

    private static File copied(String fileName) {
        return new File(RuntimeEnvironment.getApplication().getDir("imageDir", Context.MODE_PRIVATE), fileName);
    }

    private static <T extends Activity> T open(Class<T> viewer, int position) {
        return Robolectric.buildActivity(viewer, new Intent().putExtra("position", position)).setup().get();
    }

    private static String html(FullImage activity) {
        // Reads the HTML last passed to loadDataWithBaseURL, which is how the shown page is
        // checked.
        return shadowOf((WebView) activity.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data;
    }

    private static Uri shown(FullScreen activity) {
        // The view's uri field is read by reflection, so renaming it breaks these tests only when
        // they run.
        return ReflectionHelpers.getField(activity.findViewById(R.id.imageView), "uri");
    }

    private static void press(Activity activity, int button, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(button).performClick();
        }
    }

    private static long logged(String tag, String message) {
        // Counts exact message matches only.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    @Test
    public void pageViewerShowsThePageWithItsBanner() {
        FullImage activity = open(FullImage.class, 5);
        File april = copied("april.jpg");
        // The copy must match the asset's length: position 5 is April, since FullImage positions 2
        // to 13 are January to December.
        assertEquals(new File("src/main/assets/april.jpg.enc").length(), april.length());
        assertTrue(html(activity).contains("<img src=\"file://" + april.getAbsolutePath() + "\""));
        FrameLayout container = activity.findViewById(R.id.adView_container);
        assertTrue(container.getChildAt(0) instanceof AdView);

        // leftButton steps forward (April to May) and rightButton back; only the file name ending
        // is checked.
        press(activity, R.id.leftButton, 1);
        assertTrue(html(activity).contains("/may.jpg\""));
        press(activity, R.id.rightButton, 1);
        assertTrue(html(activity).contains("/april.jpg\""));

        WebView webView = activity.findViewById(R.id.myWebView);
        // Calling onPageFinished by hand acts as the load finishing; the viewer is expected to
        // delete the copied page then.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, null);
        assertFalse(april.exists());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageViewerStopsAtBothEndsAndShowsTheInterstitialEveryThirdPress() {
        FullImage last = open(FullImage.class, 13);
        // clickCount keeps presses from earlier tests, so it is zeroed before the presses are
        // counted.
        ReflectionHelpers.setStaticField(FullImage.class, "clickCount", 0);
        // At the last position, 13, left keeps December instead of wrapping; this is the first
        // press after the reset.
        press(last, R.id.leftButton, 1);
        assertTrue(html(last).contains("/december.jpg\""));

        FullImage first = open(FullImage.class, 0);
        ShadowLog.clear();
        // At position 0 right stays on the first page, whose HTML names the .enc asset; as the
        // second press it shows no interstitial, while the third, next, shows it once and logs
        // fullscreen under tag test.
        press(first, R.id.rightButton, 1);
        assertTrue(html(first).contains("/november_2023.jpg.enc\""));
        assertEquals(0, logged("Ads", "interstitial show"));
        press(first, R.id.leftButton, 1);
        assertEquals(1, logged("Ads", "interstitial show"));
        assertEquals(1, logged("test", "fullscreen"));
    }

    @Test
    public void zoomViewerShowsThePageSecurely() {
        FullScreen activity = open(FullScreen.class, 0);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // FullScreen positions are the twelve months alone, so 0 is January here.
        assertEquals(Uri.parse("file://" + copied("january.jpg").getAbsolutePath()), shown(activity));
        press(activity, R.id.leftButton, 1);
        assertEquals(Uri.parse("file://" + copied("february.jpg").getAbsolutePath()), shown(activity));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void zoomViewerKeepsRunningWhenAPageCannotBeWritten() {
        // A directory at march.jpg's path makes writing that copy fail; position 2 is March, the
        // viewer is expected to keep running with no uri, and the next press still shows April.
        copied("march.jpg").mkdirs();
        FullScreen activity = open(FullScreen.class, 2);
        assertEquals(null, shown(activity));
        press(activity, R.id.leftButton, 1);
        assertTrue(shown(activity).toString().endsWith("/april.jpg"));
    }

    @Test
    public void zoomViewerStopsAtBothEndsAndLogsEveryThirdPress() {
        FullScreen last = open(FullScreen.class, 11);
        // Reset so these three presses are counted from zero: left at 11 keeps December, right at
        // 0 keeps January, and only the third logs fullscreen.
        ReflectionHelpers.setStaticField(FullScreen.class, "clickCount", 0);
        ShadowLog.clear();
        press(last, R.id.leftButton, 1);
        assertTrue(shown(last).toString().endsWith("/december.jpg"));

        FullScreen first = open(FullScreen.class, 0);
        press(first, R.id.rightButton, 1);
        assertTrue(shown(first).toString().endsWith("/january.jpg"));
        assertEquals(0, logged("test", "fullscreen"));
        press(first, R.id.rightButton, 1);
        assertEquals(1, logged("test", "fullscreen"));
    }
}
