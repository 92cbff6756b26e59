package com.google.android.gms.ads.reward;

/**
 * Stand-in for the reward of the Google Mobile Ads SDK, which never grants one here.
 */
public interface RewardItem {
}
