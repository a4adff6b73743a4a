package net.brarador.cunghoangdao.models;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the quiz list. Gson fills it from "id", "title" and "thumb"; the id is also the paging
 * anchor sent back to the server.
 */
public class QuizListModel {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}
