package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad network SDK's NativeBannerAd. It reaches no network: a request is filled
 * only by an ad that a test put in with serve, and each served ad fills one request.
 */
public class NativeBannerAd implements Ad {
    private static final Map<String, String[]> servedAds = new HashMap<>();

    private final String placementId;
    private final List<View> clickableViews = new ArrayList<>();
    private NativeAdListener listener;
    private String[] fields;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Puts in one ad for the placement id; only tests call it. */
    public static void serve(String placementId, String advertiserName, String socialContext, String callToAction) {
        servedAds.put(placementId, new String[] {advertiserName, socialContext, callToAction});
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread: onError with no fill, or the served ad; nothing once destroyed. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fields = servedAds.remove(placementId);
                if (listener == null) {
                    return;
                }
                if (fields == null) {
                    listener.onError(NativeBannerAd.this, new AdError("No fill"));
                    return;
                }
                listener.onMediaDownloaded(NativeBannerAd.this);
                listener.onAdLoaded(NativeBannerAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return fields[0];
    }

    public String getAdSocialContext() {
        return fields[1];
    }

    public String getAdCallToAction() {
        return fields[2];
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(fields[2]);
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Logs the impression and makes each clickable view report its taps. */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                listener.onAdClicked(NativeBannerAd.this);
            }
        };
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(onClick);
            this.clickableViews.add(clickable);
        }
        listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Drops the listener and the views, so the ad holds no screen and calls back no more. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
