/*
 * Checks, under Robolectric, how the launcher screen and the chat screens fill their ad container
 * from ads queued with NativeBannerAd.serve. Each test queues an ad for a placement id, or none,
 * and then starts a screen through AppStart. It then reads the inflated ad views, or the log
 * through ShadowLog. Since loadAd answers by posting to the main looper, the checks that follow a
 * launch expect that posted answer to have run already. Each served ad is removed from the queue
 * by the request it fills, so each test serves its own.
 */
package com.velnovel.chatruletkaguide.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeBannerAd;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static ViewGroup container(Activity screen) {
        return screen.findViewById(R.id.native_banner_ad_container);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Matches by prefix, so a message with an error text appended still counts. Returns false when
     * nothing was logged under the tag.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void menuScreenShowsServedAdAndReportsTaps() throws ClassNotFoundException {
        NativeBannerAd.serve("YOUR_MENU_PLACEMENT_ID", "Advertiser", "10 friends like this", "Install");
        Activity screen = AppStart.launch();

        // One child means renderAd added exactly one inflated ad view.
        assertEquals(1, container(screen).getChildCount());
        assertEquals("Advertiser", text(screen, R.id.native_ad_title));
        assertEquals("10 friends like this", text(screen, R.id.native_ad_social_context));
        // The label text comes from getSponsoredTranslation, not from serve.
        assertEquals("Sponsored", text(screen, R.id.native_ad_sponsored_label));
        assertEquals("Install", text(screen, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup adChoices = screen.findViewById(R.id.ad_choices_container);
        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
        // registerViewForInteraction logs the impression as soon as the views are registered.
        assertTrue(logged("HindiArraryActivity", "Native ad impression logged!"));

        // The title is one of the two views registered as clickable, so a tap reaches onAdClicked.
        screen.findViewById(R.id.native_ad_title).performClick();
        assertTrue(logged("HindiArraryActivity", "Native ad clicked!"));
    }

    @Test
    public void adWithoutCallToActionHidesButton() throws ClassNotFoundException {
        // An empty call to action makes hasCallToAction false through TextUtils.isEmpty, so the
        // button should be INVISIBLE rather than GONE.
        NativeBannerAd.serve("YOUR_MENU_PLACEMENT_ID", "Advertiser", "", "");
        Activity screen = AppStart.launch();

        assertEquals(View.INVISIBLE, screen.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void noFillLogsErrorAndLeavesContainerEmpty() throws ClassNotFoundException {
        // Nothing was served, so servedAds.remove returns null and onError reports "No fill".
        Activity screen = AppStart.launch();

        assertTrue(logged("HindiArraryActivity", "Native ad failed to load: No fill"));
        assertEquals(0, container(screen).getChildCount());
    }

    @Test
    public void callbackForAnotherAdChangesNothing() throws ClassNotFoundException {
        HindiArraryActivity screen = (HindiArraryActivity) AppStart.launch();
        NativeBannerAd earlierAd = screen.bannerAd;
        // Swapping in a new bannerAd makes the earlier ad fail the identity check in onAdLoaded.
        // Its listener is still set, so the callback does arrive.
        screen.bannerAd = new NativeBannerAd(screen, "YOUR_MENU_PLACEMENT_ID");
        NativeBannerAd.serve("YOUR_MENU_PLACEMENT_ID", "Advertiser", "", "Install");
        earlierAd.loadAd();
        // Runs the posted answer of the second loadAd. The launch already consumed the first
        // answer as a no fill.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container(screen).getChildCount());
    }

    @Test
    public void eachChatScreenShowsServedAd() throws ClassNotFoundException {
        Activity menuScreen = AppStart.launch();
        for (int option : MenuScreenTest.OPTIONS) {
            // Each chat screen requests the chat placement id, so one ad is queued per click.
            NativeBannerAd.serve("YOUR_CHAT_PLACEMENT_ID", "Advertiser", "", "Install");
            menuScreen.findViewById(option).performClick();
            Activity chat = AppStart.start(shadowOf(menuScreen).getNextStartedActivity());
            assertEquals(1, container(chat).getChildCount());
            assertEquals("Advertiser", text(chat, R.id.native_ad_title));
        }
    }

    @Test
    public void adAnsweringAfterScreenIsDestroyedIsNotShown() {
        for (Class<? extends Activity> screenClass : Arrays.asList(HindiArraryActivity.class, VelnovelChat1.class,
                VelnovelChat2.class, VelnovelChat3.class, VelnovelChat4.class, VelnovelChat5.class, VelnovelChat6.class)) {
            NativeBannerAd.serve(screenClass == HindiArraryActivity.class ? "YOUR_MENU_PLACEMENT_ID"
                    : "YOUR_CHAT_PLACEMENT_ID", "Advertiser", "", "Install");
            // Destroying before the looper idles means the posted answer finds the listener
            // cleared by destroy. It then returns before any callback.
            Activity screen = Robolectric.buildActivity(screenClass).create().destroy().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The class name in the message tells which screen failed.
            assertEquals(screenClass.getSimpleName(), 0, container(screen).getChildCount());
        }
    }
}
