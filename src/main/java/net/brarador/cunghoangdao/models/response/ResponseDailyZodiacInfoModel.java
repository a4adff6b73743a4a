package net.brarador.cunghoangdao.models.response;

import com.google.gson.annotations.SerializedName;

import net.brarador.cunghoangdao.models.BaseModel;

/**
 * Gson fills content, the day's reading for one sign, and date from the keys "content" and
 * "date". Both stay null when the sign is unknown and the answer carries only "result".
 */
public class ResponseDailyZodiacInfoModel extends BaseModel {
    @SerializedName("content")
    private String content;
    @SerializedName("date")
    private String date;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
