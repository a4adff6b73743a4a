// Stand-in for the OneSignal push SDK: a received notification.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final String mRawPayload;
    private final JSONObject mAdditionalData;

    /**
     * Keeps the data as given; it is not parsed out of the raw payload.
     */
    OSNotification(String rawPayload, JSONObject additionalData) {
        mRawPayload = rawPayload;
        mAdditionalData = additionalData;
    }

    public String getRawPayload() {
        return mRawPayload;
    }

    public JSONObject getAdditionalData() {
        return mAdditionalData;
    }
}
