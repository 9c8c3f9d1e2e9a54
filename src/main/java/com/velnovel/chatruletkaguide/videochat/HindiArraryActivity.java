/*
 * Shows a full-screen list of six options, each starting a different activity from VelnovelChat1
 * to VelnovelChat6, with a native banner ad loaded into a container on the same screen. onCreate
 * wires the option clicks, creates the ad, attaches a listener and only then starts the load. When
 * the loaded ad matches the one held in bannerAd, the listener calls renderAd, which inflates the
 * ad layout, fills it from the ad's fields and registers it for clicks. onDestroy releases the ad.
 * An options menu either opens this app's store page or shares a link to it.
 */
package com.velnovel.chatruletkaguide.videochat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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

public class HindiArraryActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before the load starts. onAdLoaded compares the loaded ad against this
     * field by identity.
     */
    public NativeBannerAd bannerAd;
    /**
     * Looked up inside renderAd instead of onCreate, so it stays null until the first ad has
     * loaded.
     */
    public NativeAdLayout adContainer;
    public final String logTag = HindiArraryActivity.class.getSimpleName();
    /**
     * The six clickable rows; onCreate gives each one its own listener.
     */
    public LinearLayout option1Layout;
    public LinearLayout option2Layout;
    public LinearLayout option3Layout;
    public LinearLayout option4Layout;
    public LinearLayout option5Layout;
    public LinearLayout option6Layout;

    /**
     * Refers to the ad view most recently inflated by renderAd, and is reassigned on each call.
     */
    public LinearLayout adView;

    /**
     * Builds the visible ad from a loaded ad. It first unregisters any views the ad had registered
     * before. It then inflates the ad layout with the container as parent but attachToRoot false,
     * so the container supplies layout params, and adds the view once by hand. Next it puts an
     * options view into the choices slot and copies the ad's texts into the matching views.
     * Registration comes last, once every view it references exists and holds its text.
     */
    public final void renderAd(final NativeBannerAd ad) {
        ad.unregisterView();

        // Add the ad view to our container.
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(HindiArraryActivity.this);
        adView = (LinearLayout) inflater.inflate(R.layout.tv_app_layout, adContainer, false);
        adContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(HindiArraryActivity.this, ad, adContainer);
        // Clears whatever children the layout placed in the choices slot, so the options view ends
        // up as its only child, at index 0.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());

        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button go in the clickable list. The icon is passed separately to
        // the registration, and the social-context and sponsored texts are left out.
        clickableViews.add(nativeAdTitle);

        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen window flag before the content view is attached, so the layout is
        // shown without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_hindi_arrary);
        // findViewById returns null if the layout has no view with this id, and the
        // setOnClickListener calls below would then throw.
        option1Layout = findViewById(R.id.o1);
        option2Layout = findViewById(R.id.o2);
        option3Layout = findViewById(R.id.o3);
        option4Layout = findViewById(R.id.o4);
        option5Layout = findViewById(R.id.o5);
        option6Layout = findViewById(R.id.o6);
        // Each row starts its own activity. FLAG_ACTIVITY_CLEAR_TOP means that if that activity is
        // already in this task, every activity above it is finished rather than a second copy
        // being stacked on top. For example, with this screen, VelnovelChat1 and another screen in
        // the task, starting VelnovelChat1 again finishes the screen above it.
        option1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HindiArraryActivity.this, VelnovelChat1.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        option2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HindiArraryActivity.this, VelnovelChat2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        option3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HindiArraryActivity.this, VelnovelChat3.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        option4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HindiArraryActivity.this, VelnovelChat4.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        option5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HindiArraryActivity.this, VelnovelChat5.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        option6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HindiArraryActivity.this, VelnovelChat6.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        // A new ad object is made on every onCreate, so a recreated activity requests a fresh ad
        // and discards nothing from the old one.
        bannerAd = new NativeBannerAd(this, "YOUR_MENU_PLACEMENT_ID");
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
        // The ad is destroyed before the framework tears down the activity.
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.firstmanu, menu);
        // Returning true makes the menu inflated from firstmanu appear.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.rate:
                // The store URI is built from getPackageName(), so it always points at the
                // installed package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of history once the user leaves it.
                // MULTIPLE_TASK together with NEW_DOCUMENT opens it as a separate task instead of
                // on top of this one.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Reached only when nothing on the device handles the market scheme; the same
                    // package id is then opened as a web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;
            case R.id.share:
                // Built from the package name, so the shared text follows whatever package is
                // installed.
                String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, appLink);
                // createChooser shows a picker titled "Share link" on every share instead of
                // reusing a default app.
                startActivity(Intent.createChooser(shareIntent, "Share link"));
                return true;
        }
        // Any other item is reported as not handled.
        return false;
    }
}
