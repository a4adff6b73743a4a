package net.brarador.cunghoangdao.data.room_sqlite.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import net.brarador.cunghoangdao.models.FavoritesModel;

/**
 * Room access to the saved stories. Rows are ordered by story id, so the highest id comes first
 * and the lowest id counts as the oldest.
 */
@Dao
public interface FavoritesModelDao {
    /**
     * The most rows the table keeps.
     */
    int LIMIT_FAVORITES = 50;

    @Query("SELECT * FROM favorites_table ORDER BY id DESC")
    LiveData<List<FavoritesModel>> getAllHistoryLiveData();

    @Query("SELECT * FROM favorites_table WHERE id = :id")
    LiveData<FavoritesModel> getOneHistoryWithId(int id);

    /**
     * Keeps the newest LIMIT_FAVORITES - 1 rows, so the insert that follows stays within the limit.
     */
    @Query("DELETE FROM favorites_table WHERE id NOT IN (SELECT id FROM favorites_table ORDER BY id DESC LIMIT "
            + (LIMIT_FAVORITES - 1) + ")")
    void deleteHistoryWhenMoreLimit();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistoryModel(FavoritesModel model);

    @Query("DELETE FROM favorites_table WHERE id = :id")
    void deleteByHistoryId(int id);

    @Query("DELETE FROM favorites_table")
    void deleteAllHistoryModel();
}
