package com.facebook.ads;

/**
 * Stand-in for the ad network SDK's AdError: why a request brought no ad.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
