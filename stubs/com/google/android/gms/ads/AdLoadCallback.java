// Stand-in for the Google Mobile Ads SDK: no ad service here, every load answers "no fill".
package com.google.android.gms.ads;

/**
 * Base of the load callbacks of full-screen ads.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
