/*
 * Decides when to show an interstitial ad and keeps the next one loading. loadInterstitialAd goes
 * on only if ads are enabled, a connection exists and at least a minute has passed since
 * lastAdMillis; it then shows an ad that is ready and preloads a replacement, or else starts a
 * load. The ad object and the timestamp are static, so all instances and Home's rewarded ad share
 * one timer. AppInitilizer.context must already be set before any call.
 */
package com.ixraro.wmediamanager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixraro.wmediamanager.utilities.CommonTasks;

public class ShowFullScreenAd {
    public static final Boolean showAds = false;
    private static final String TAG = "FULLSCREEN_AD";
    private static InterstitialAd interstitialAd;
    /**
     * Wall-clock time of the last ad shown or closed; its starting value of 0 lets the first call
     * pass the gap check.
     */
    public static long lastAdMillis = 0;

    public void loadInterstitialAd() {
        if (!showAds)
            return;
        // Check for Network Connection.
        if (!CommonTasks.checkIntenetConnection(AppInitilizer.context))
            return;
        // Skip ad if the last ad was shown less than 1 min ago.
        if (System.currentTimeMillis() < lastAdMillis + 60000L) {
            return;
        }
        // Reached only after the gap check. For example, with lastAdMillis at 1,000,000, any call
        // before 1,060,000 returned above; from then on a loaded ad is shown here and a new one is
        // requested at once.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            lastAdMillis = System.currentTimeMillis();
            loadFullScreenAd();
        } else {
            loadFullScreenAd();
        }
    }

    private void loadFullScreenAd() {
        // Each call replaces the shared ad object, so an earlier ad that was never shown is
        // dropped.
        interstitialAd = new InterstitialAd(AppInitilizer.context);
        // Defined in strings file.
        interstitialAd.setAdUnitId(AppInitilizer.context.getResources().getString(R.string.addMob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Restamping on close makes the one-minute gap run from when the user dismissed
                // the ad, not from when it appeared.
                lastAdMillis=System.currentTimeMillis();
                Answers.getInstance().logCustom(new CustomEvent("Interstitial Ad Closed"));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Answers.getInstance().logCustom(new CustomEvent("Interstitial Ad FailedToLoad"));
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Answers.getInstance().logCustom(new CustomEvent("Interstitial Ad LeftApplication"));
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Answers.getInstance().logCustom(new CustomEvent("Interstitial Ad Opened"));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Answers.getInstance().logCustom(new CustomEvent("Interstitial Ad Loaded"));
            }
        });
    }
}
