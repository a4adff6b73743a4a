/*
 * Keeps a few app settings in the app's private SharedPreferences file, named after the package,
 * behind a lazily created singleton. Public methods for the full-screen ad counter and the chosen
 * CungTuViModel go through private typed helpers. Each helper skips the write, or returns a
 * fallback, when the preferences object is missing or the key fails CommonUtils.isStringDataValid.
 * The model is stored as a Gson JSON string and rebuilt from it on read, and a default model is
 * returned when nothing valid is stored.
 */
package net.brarador.cunghoangdao.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import net.brarador.cunghoangdao.MyApplication;
import net.brarador.cunghoangdao.R;
import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;
import net.brarador.cunghoangdao.models.CungTuViModel;
import net.brarador.cunghoangdao.utils.CommonUtils;

public class LocalStorage {

    private static final String SHARE_PREFERENCES_KEY_CUNG_CHON = "CungChon";

    /**
     * Created on the first getShareInstance call from the application context and then reused for
     * the life of the process.
     */
    private static LocalStorage sLocalStorage;
    private final SharedPreferences mPrefs;

    private String SHARE_PREFERENCES_KEY_IS_BOOKMARK = "is_bookmark";
    private String SHARE_PREFERENCES_KEY_COUNT_SHOW_FULL_ADS_SCREEN = "ads_count_full";

    private LocalStorage(Context context) {
        if (context == null) {
            // A null context leaves mPrefs null; the private helpers then treat writes as no-ops
            // and reads as their fallback values.
            mPrefs = null;
        } else {
            mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static LocalStorage getShareInstance() {
        if (sLocalStorage == null) {
            sLocalStorage = new LocalStorage(MyApplication.getInstance());
        }
        return sLocalStorage;
    }

    public void clearAllSharedPreferences() {
        mPrefs.edit().clear().apply();
    }

    private void saveStringData(final String key, final String value) {
        if (mPrefs == null) return;
        if (!CommonUtils.isStringDataValid(key)) return;
        // A null value removes the key, so a later getStringData returns the empty default rather
        // than null.
        if (value == null) {
            mPrefs.edit().remove(key).apply();
        } else {
            mPrefs.edit().putString(key, value).apply();
        }
    }

    private void saveIntegerData(final String key, final int value) {
        if (mPrefs == null) return;
        if (!CommonUtils.isStringDataValid(key)) return;
        mPrefs.edit().putInt(key, value).apply();
    }

    private void saveBooleanData(final String key, final boolean value) {
        if (mPrefs == null) return;
        if (!CommonUtils.isStringDataValid(key)) return;
        mPrefs.edit().putBoolean(key, value).apply();
    }

    private String getStringData(final String key) {
        if (mPrefs == null) return null;
        if (!CommonUtils.isStringDataValid(key)) return null;
        // A missing key yields an empty default, while null comes back only when mPrefs or the key
        // is unusable; callers handle both through isStringDataValid.
        return mPrefs.getString(key, "");
    }

    private boolean getBooleanData(final String key) {
        return mPrefs != null && CommonUtils.isStringDataValid(key) && mPrefs.getBoolean(key, false);
    }

    private int getIntegerData(final String key) {
        if (mPrefs == null) return -1;
        if (!CommonUtils.isStringDataValid(key)) return -1;
        try {
            // -1 stands for no stored count; the catch also maps the ClassCastException that
            // getInt throws, when the key holds a non-int value, to -1.
            return mPrefs.getInt(key, -1);
        } catch (Exception e) {
            return -1;
        }
    }

    public void saveCountShowAdsFull(int countShowAds) {
        saveIntegerData(SHARE_PREFERENCES_KEY_COUNT_SHOW_FULL_ADS_SCREEN, countShowAds);
    }

    public int getCountShowAdsFull() {
        return getIntegerData(SHARE_PREFERENCES_KEY_COUNT_SHOW_FULL_ADS_SCREEN);
    }

    public void saveCungHoangDao(CungTuViModel cungTuViModel) {
        if (cungTuViModel != null) {
            // A null model is ignored rather than clearing the stored choice.
            saveStringData(SHARE_PREFERENCES_KEY_CUNG_CHON, new Gson().toJson(cungTuViModel));
        }
    }

    public CungTuViModel getCungHoangDao() {
        CungTuViModel cungDefault = new CungTuViModel.Builder(KEY_TYPE_HOME_TU_VI.KEY_NONE, 0)
                .withTitle(MyApplication.getInstance().getString(R.string.str_cu_giai))
                .build();
        // The stored string is read twice, once to test and once to parse; when it is missing or
        // invalid, the default built above, of type KEY_NONE with the str_cu_giai title, is
        // returned.
        return CommonUtils.isStringDataValid(getStringData(SHARE_PREFERENCES_KEY_CUNG_CHON)) ?
                new Gson().fromJson(getStringData(SHARE_PREFERENCES_KEY_CUNG_CHON), CungTuViModel.class) : cungDefault;
    }
}
