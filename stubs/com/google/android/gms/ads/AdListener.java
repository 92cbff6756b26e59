package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener of the Google Mobile Ads SDK: callbacks that do nothing unless
 * overridden.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
