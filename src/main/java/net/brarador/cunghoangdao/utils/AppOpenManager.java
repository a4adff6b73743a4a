package net.brarador.cunghoangdao.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import net.brarador.cunghoangdao.MyApplication;

/**
 * Shows an app-open ad each time the app comes to the foreground. Without a loaded ad it fetches
 * one for the next start. It tracks the current activity, on which the ad is shown.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    // Ad unit id of the app-open ad.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private final MyApplication mMyApplication;
    private AppOpenAd mAppOpenAd;
    private Activity mCurrentActivity;
    private boolean mIsShowingAd;

    public AppOpenManager(MyApplication myApplication) {
        mMyApplication = myApplication;
        mMyApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Called through AppOpenManager_LifecycleAdapter when the app comes to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    /**
     * Loads an ad unless one is already loaded. The answer arrives later on the main thread.
     */
    private void fetchAd() {
        if (mAppOpenAd != null) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(mMyApplication, AD_UNIT_ID, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                mAppOpenAd = appOpenAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                CommonUtils.showLogDebug("AppOpenAd onAdFailedToLoad" + loadAdError.toString());
            }
        });
    }

    /**
     * Shows the loaded ad once; when it is dismissed the next one is fetched.
     */
    private void showAdIfAvailable() {
        if (!mIsShowingAd && mAppOpenAd != null && mCurrentActivity != null) {
            mAppOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mAppOpenAd = null;
                    mIsShowingAd = false;
                    fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    mAppOpenAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mIsShowingAd = true;
                }
            });
            mAppOpenAd.show(mCurrentActivity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mCurrentActivity = null;
    }
}
