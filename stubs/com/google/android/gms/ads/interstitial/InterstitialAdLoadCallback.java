// Stand-in for play-services-ads (not served here; an ad service is not rebuilt).
package com.google.android.gms.ads.interstitial;

/**
 * Lacks the real onAdFailedToLoad.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
