// Stand-in for the Google Mobile Ads SDK: no ad service here, every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Size of a banner. No banner is ever drawn here, so it keeps no numbers.
 */
public class AdSize {
    private AdSize() {
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
