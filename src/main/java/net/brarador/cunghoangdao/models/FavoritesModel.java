/*
 * Room entity for one bookmarked story in favorites_table, with a getter and setter for each
 * column that Room uses to read and write rows.
 */
package net.brarador.cunghoangdao.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved story. The story id is the primary key, so saving the same story again replaces its row.
 */
@Entity(tableName = "favorites_table")
public class FavoritesModel {
    @PrimaryKey
    private int id;
    private String author;
    private String link;
    private String thumb;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
