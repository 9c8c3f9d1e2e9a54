/*
 * Shows the activity_chat2 layout full screen with a native banner ad filled into a container in
 * it. onCreate sets the layout, builds the ad, sets its listener and then starts the load. A
 * successful load of the held ad runs renderAd, which inflates, fills and registers the ad view.
 * onDestroy releases the ad. The class has no click handling of its own.
 */
package com.velnovel.chatruletkaguide.videochat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class VelnovelChat2 extends AppCompatActivity {
    /**
     * Assigned in onCreate; the onAdLoaded check compares the loaded ad against this reference.
     */
    public NativeBannerAd bannerAd;
    /**
     * Looked up in renderAd, so it stays null until the first ad has loaded.
     */
    public NativeAdLayout adContainer;
    public final String logTag = VelnovelChat2.class.getSimpleName();

    public LinearLayout adView;

    /**
     * Clears earlier registrations, inflates the ad layout with attachToRoot false, so the
     * container only gives layout params, and adds it once. It then fills the options slot and the
     * texts. Registration is done last, when every referenced view exists.
     */
    public final void renderAd(final NativeBannerAd ad) {
        ad.unregisterView();

        // Add the ad view to our container.
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(VelnovelChat2.this);
        adView = (LinearLayout) inflater.inflate(R.layout.tv_app_layout, adContainer, false);
        adContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(VelnovelChat2.this, ad, adContainer);
        // Removes any children the layout put in the slot, so the options view sits alone at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // With no call to action, the button becomes INVISIBLE rather than GONE, keeping its space
        // in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());

        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);

        clickableViews.add(nativeAdCallToAction);
        // Only the title and button are passed as clickable; the icon goes in its own argument.
        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen flag on the window before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_chat2);

        bannerAd = new NativeBannerAd(this, "YOUR_CHAT_PLACEMENT_ID");
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(logTag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(logTag, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                renderAd(bannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(logTag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(logTag, "Native ad impression logged!");
            }


        });

        // Request an ad
        bannerAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The ad's listener holds this screen, so the ad is released with it.
        bannerAd.destroy();
        super.onDestroy();
    }
}
