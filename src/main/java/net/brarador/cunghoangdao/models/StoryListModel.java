package net.brarador.cunghoangdao.models;

import com.google.gson.annotations.SerializedName;

/**
 * One story of the story list, filled by Gson from "id", "author", "link", "thumb" and "title".
 * These five values are what a bookmark copies.
 */
public class StoryListModel {
    @SerializedName("id")
    private int id;
    @SerializedName("author")
    private String author;
    @SerializedName("link")
    private String link;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public String getAuthor() {
        return author;
    }

    public String getLink() {
        return link;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
