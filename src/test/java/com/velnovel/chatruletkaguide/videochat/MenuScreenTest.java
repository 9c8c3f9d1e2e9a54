/*
 * Checks the launcher screen's layout, the navigation from its options to the chat screens, and
 * the rate and share actions of its options menu. OPTIONS and CHATS are parallel arrays, so the
 * option at index i must open CHATS[i]. AdsTest reuses OPTIONS to reach every chat screen. Before
 * each test, a fresh launcher screen starts and storePage is built from its package name.
 */
package com.velnovel.chatruletkaguide.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.facebook.ads.NativeAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    static final int[] OPTIONS = {R.id.o1, R.id.o2, R.id.o3, R.id.o4, R.id.o5, R.id.o6};
    static final Class<?>[] CHATS = {VelnovelChat1.class, VelnovelChat2.class, VelnovelChat3.class,
            VelnovelChat4.class, VelnovelChat5.class, VelnovelChat6.class};

    private Activity menuScreen;
    private String storePage;

    @Before
    public void launch() throws ClassNotFoundException {
        menuScreen = AppStart.launch();
        storePage = "play.google.com/store/apps/details?id=" + menuScreen.getPackageName();
    }

    /**
     * Builds a menu through PopupMenu, fills it with onCreateOptionsMenu, and selects the item. It
     * requires that the selection is reported as handled, and it returns the intent Robolectric
     * recorded. The result is null if nothing was started.
     */
    private Intent select(int itemId) {
        Menu menu = new PopupMenu(menuScreen, null).getMenu();
        menuScreen.onCreateOptionsMenu(menu);
        assertTrue(menuScreen.onOptionsItemSelected(menu.findItem(itemId)));
        return shadowOf(menuScreen).getNextStartedActivity();
    }

    @Test
    public void launcherStartsMenuScreenFullScreenWithOptionsAndAdContainer() {
        assertTrue(menuScreen instanceof HindiArraryActivity);
        int flags = menuScreen.getWindow().getAttributes().flags;
        // Masking keeps only the fullscreen bit, so other window flags don't affect the check.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        for (int option : OPTIONS) {
            assertTrue(menuScreen.findViewById(option) instanceof LinearLayout);
        }
        assertTrue(menuScreen.findViewById(R.id.native_banner_ad_container) instanceof NativeAdLayout);
    }

    @Test
    public void eachOptionOpensItsChatScreen() {
        // getNextStartedActivity removes the intent it returns, so each pass reads only the intent
        // from its own click.
        for (int i = 0; i < OPTIONS.length; i++) {
            menuScreen.findViewById(OPTIONS[i]).performClick();
            Intent intent = shadowOf(menuScreen).getNextStartedActivity();
            assertEquals(CHATS[i].getName(), intent.getComponent().getClassName());
            // Comparing for equality means FLAG_ACTIVITY_CLEAR_TOP must be the only flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        }
    }

    @Test
    public void rateOpensStoreApp() {
        Intent intent = select(R.id.rate);
        assertEquals(Uri.parse("market://details?id=" + menuScreen.getPackageName()), intent.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, intent.getFlags());
    }

    @Test
    public void rateWithoutStoreAppOpensWebPage() {
        // Only the http store page gets a resolving activity.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + storePage));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The unresolved market intent therefore fails, and the screen is
        // expected to open the web page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // filterEquals compares the action, data, type, class and categories, but ignores extras
        // and flags.
        assertTrue(web.filterEquals(select(R.id.rate)));
    }

    @Test
    public void shareOffersStoreLinkInChooser() {
        Intent chooser = select(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared link uses https, while the rate action uses the market scheme.
        assertEquals("https://" + storePage, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
