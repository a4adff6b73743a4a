// Stand-in for the OneSignal push SDK: no push service here; it keeps the opened-handler and the
// tags it is given, and openNotification opens a notification the way the service would.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Set-up calls have nothing to do; sendTag keeps the tag and setNotificationOpenedHandler the
 * handler.
 */
public class OneSignal {
    private static final Map<String, String> mTags = new HashMap<>();
    private static OSNotificationOpenedHandler mNotificationOpenedHandler;

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void promptForPushNotifications() {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        mNotificationOpenedHandler = handler;
    }

    public static void sendTag(String key, String value) {
        mTags.put(key, value);
    }

    /**
     * The tags sent so far, key to value.
     */
    public static Map<String, String> getTags() {
        return Collections.unmodifiableMap(mTags);
    }

    /**
     * Opens a notification carrying additionalData, as a tap on it would: the kept handler, if
     * any, gets a result whose notification has a raw payload and that data.
     */
    public static void openNotification(JSONObject additionalData) {
        String rawPayload = "{\"custom\":{\"a\":" + additionalData + "}}";
        OSNotification notification = new OSNotification(rawPayload, additionalData);
        if (mNotificationOpenedHandler != null) {
            mNotificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(notification));
        }
    }
}
