/*
 * Carries the boolean "result" flag of a JSON response, which stays false when the key is absent.
 */
package net.brarador.cunghoangdao.models;

import com.google.gson.annotations.SerializedName;

public class BaseModel {
    @SerializedName("result")
    private boolean mResult;

    public boolean getResult() {
        return mResult;
    }

    public void setResult(boolean result) {
        mResult = result;
    }
}
