/*
 * Runs once at process start to set up platform and third-party services in a fixed order. It
 * stores the framework-created instance, and on API 20 and below it installs a security provider
 * through Play services and builds a TLS context. It then starts the Mobile Ads SDK, creates an
 * AppOpenManager and sets up OneSignal. OneSignal is given its context before its app id and
 * opened-notification handler. The handler turns an opened push carrying an "Id" into a fresh
 * HomeActivity task.
 */
package net.brarador.cunghoangdao;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

import net.brarador.cunghoangdao.activities.HomeActivity;
import net.brarador.cunghoangdao.utils.AppOpenManager;
import net.brarador.cunghoangdao.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    // OneSignal app id of this application.
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static MyApplication mInstance;
    private static AppOpenManager appOpenManager;

    public static MyApplication getInstance() {
        if (mInstance == null) {
            mInstance = new MyApplication();
        }
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored so that getInstance returns the object the framework created once onCreate has
        // run.
        mInstance = this;

        //( fix TLS1.2 for android <= 4.4W)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            // A failed provider install or TLS setup is only logged, and startup goes on to the
            // ads and push setup either way.
            try {
                ProviderInstaller.installIfNeeded(this);
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                SSLEngine engine = sslContext.createSSLEngine();
                engine.setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2", "SSLv3"});
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                    | NoSuchAlgorithmException | KeyManagementException e) {
                CommonUtils.showLogDebug("fail: " + e.getMessage());
            }
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Held in a static field, so it lasts as long as the process.
        appOpenManager = new AppOpenManager(this);

        // The first level applies to logcat output (verbose), and the second to on-screen alert
        // logging (none).
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        OneSignal.promptForPushNotifications();

        OneSignal.setNotificationOpenedHandler(new ExampleNotificationOpenedHandler());
    }

    /**
     * Sends the tag key "Sign" with the number turned into a string. For example, tag 7 is sent as
     * "7".
     */
    public void sendTagPageOneSignal(int tag) {
        OneSignal.sendTag("Sign", "" + tag);
    }


    /**
     * Each nested null check guards one level of the result, and a screen opens only when
     * additional data exists. If that data has no "Id" string, getString throws JSONException,
     * which is printed and otherwise ignored.
     */
    private class ExampleNotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenedResult result) {
            if (result != null) {
                if (result.getNotification() != null) {
                    if (result.getNotification().getRawPayload() != null) {
                        if (result.getNotification().getAdditionalData() != null) {
                            JSONObject data = result.getNotification().getAdditionalData();
                            try {
                                String idContent = data.getString("Id");
                                CommonUtils.showLogDebug("idContent push" + idContent);
                                openActivity(idContent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
    private void openActivity(String idContent) {
        Intent home = new Intent(this, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(HomeActivity.KEY_STR_ID_CONTENT, idContent);
        bundle.putBoolean(HomeActivity.KEY_IS_FROM_PUSH, true);
        home.putExtras(bundle);
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity. Combined with CLEAR_TASK, it removes any existing task so HomeActivity becomes
        // its root.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(home);
    }
}
