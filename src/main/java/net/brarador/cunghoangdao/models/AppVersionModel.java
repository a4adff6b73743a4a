/*
 * Holds per-platform version codes that Gson reads from the JSON keys "Android" and "iOS".
 */
package net.brarador.cunghoangdao.models;

import com.google.gson.annotations.SerializedName;

public class AppVersionModel {
    /**
     * If a key is missing from the JSON, Gson leaves the int at 0.
     */
    @SerializedName("Android")
    private int versionCodeAndroid;
    @SerializedName("iOS")
    private int versionCodeIOS;

    public int getVersionCodeAndroid() {
        return versionCodeAndroid;
    }

    public void setVersionCodeAndroid(int versionCodeAndroid) {
        this.versionCodeAndroid = versionCodeAndroid;
    }

    public int getVersionCodeIOS() {
        return versionCodeIOS;
    }

    public void setVersionCodeIOS(int versionCodeIOS) {
        this.versionCodeIOS = versionCodeIOS;
    }
}
