package com.facebook.ads;

/**
 * Stand-in for the ad network SDK's Ad: what the listener's callbacks pass.
 */
public interface Ad {
}
