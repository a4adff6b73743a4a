package net.brarador.cunghoangdao.models;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the "other apps" list, filled by Gson from the keys "name", "avatar", "bundle" and
 * "android". An instance made with new stays empty, so every getter returns null.
 */
public class AppDifferenceModel {
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("bundle")
    private String bundle;
    @SerializedName("android")
    private String android;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The package name of the app, compared with this app's own package to leave it out.
     */
    public String getBundle() {
        return bundle;
    }

    /**
     * The store link opened when the app is not installed.
     */
    public String getAndroid() {
        return android;
    }
}
