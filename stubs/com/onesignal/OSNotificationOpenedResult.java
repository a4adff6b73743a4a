// Stand-in for the OneSignal push SDK: what a tap on a notification hands to the opened-handler.
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification mNotification;

    OSNotificationOpenedResult(OSNotification notification) {
        mNotification = notification;
    }

    public OSNotification getNotification() {
        return mNotification;
    }
}
