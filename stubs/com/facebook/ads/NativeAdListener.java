package com.facebook.ads;

/**
 * Stand-in for the ad network SDK's NativeAdListener: the callbacks of one ad request.
 */
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
