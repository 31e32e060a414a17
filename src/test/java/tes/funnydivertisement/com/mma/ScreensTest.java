/*
 * Robolectric tests that launch Second and Third through start, which passes PAGE in the country
 * extra, and then inspect them through shadows. Second must load the page with JavaScript, keep a
 * loading dialog open until onPageFinished, hand mmaplay links to Third and use back on WebView
 * history first. Third must run full screen and close its dialog only at progress 100. Each dialog
 * check relies on the screen having shown its dialog during setup.
 */
package tes.funnydivertisement.com.mma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String PAGE = "https://example.org/fights";

    /**
     * setup() runs the full create-to-resume lifecycle, so the page is already loading and the
     * dialog showing before any assertion.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("country", PAGE)).setup();
    }

    @Test
    public void secondOpensPage() {
        Second second = start(Second.class).get();
        WebView web = second.findViewById(R.id.web);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue((second.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The dialog is fetched before onPageFinished so that the same instance can be checked for
        // closing afterwards.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric's WebView loads nothing, so the installed client is called directly to
        // simulate the page finishing.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertFalse(loading.isShowing());
    }

    @Test
    public void secondSendsPlayerLinksToThird() {
        Second second = start(Second.class).get();
        WebView web = second.findViewById(R.id.web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An ordinary link must still return true while starting no activity.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/news"));
        assertNull(shadowOf(second).getNextStartedActivity());

        String link = "https://example.org/mmaplay/7";
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent play = shadowOf(second).getNextStartedActivity();
        assertEquals("tes.funnydivertisement.com.mma.Third", play.getAction());
        assertEquals(link, play.getStringExtra("country"));
        // This resolves through the manifest, so the action string and Third's intent filter must
        // change together.
        assertEquals(Third.class.getName(), play.resolveActivity(second.getPackageManager()).getClassName());
    }

    @Test
    public void secondBackGoesBackInPageThenLeaves() {
        ActivityController<Second> controller = start(Second.class);
        Second second = controller.get();
        WebView web = second.findViewById(R.id.web);
        // Two history entries make canGoBack true, so the first back press must go back in the
        // page instead of finishing.
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory("https://example.org/news");
        second.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(second.isFinishing());

        // After one goBack no earlier entry is left, so this press must finish without a second
        // goBack.
        second.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(second.isFinishing());
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thirdPlaysFullScreen() {
        Third third = start(Third.class).get();
        assertNull(third.getSupportActionBar());
        assertTrue((third.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView we = third.findViewById(R.id.we);
        assertEquals(PAGE, shadowOf(we).getLastLoadedUrl());
        assertFalse(we.getSettings().getMediaPlaybackRequiresUserGesture());
        Dialog loading = ShadowDialog.getLatestDialog();
        WebChromeClient chrome = shadowOf(we).getWebChromeClient();
        // At 99 the dialog stays open, so only a progress of exactly 100 may close it.
        chrome.onProgressChanged(we, 99);
        assertTrue(loading.isShowing());
        chrome.onProgressChanged(we, 100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void leavingThirdDestroysItsWebView() {
        ActivityController<Third> third = start(Third.class);
        WebView we = third.get().findViewById(R.id.we);
        // destroy() drives onDestroy, which must both destroy the WebView and dismiss the dialog.
        third.destroy();
        assertTrue(shadowOf(we).wasDestroyCalled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
