// Stand-in for the Google Mobile Ads SDK: no ad service here, every load answers "no fill".
package com.google.android.gms.ads.initialization;

/**
 * Status handed to OnInitializationCompleteListener; the app reads nothing from it.
 */
public interface InitializationStatus {
}
