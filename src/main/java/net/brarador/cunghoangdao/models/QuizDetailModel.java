package net.brarador.cunghoangdao.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps "content", the quiz page as HTML, to this field. It stays null when the key is absent.
 */
public class QuizDetailModel {
    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }
}
