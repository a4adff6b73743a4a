/*
 * Gives the whole process one shared Room database holding the favorites table. The database is
 * built lazily on the first getDatabase call, and callers reach its rows through
 * favoritesModelDao.
 */
package net.brarador.cunghoangdao.data.room_sqlite;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.brarador.cunghoangdao.data.room_sqlite.dao.FavoritesModelDao;
import net.brarador.cunghoangdao.models.FavoritesModel;

/**
 * The app's Room database, opened once per process.
 */
@Database(entities = {FavoritesModel.class}, version = 1, exportSchema = false)
public abstract class MyRoomDatabase extends RoomDatabase {
    // volatile lets the unlocked first check see an instance that another thread has fully built.
    private static volatile MyRoomDatabase INSTANCE;

    public abstract FavoritesModelDao favoritesModelDao();

    public static MyRoomDatabase getDatabase(final Application application) {
        if (INSTANCE == null) {
            synchronized (MyRoomDatabase.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still build only one database.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(application, MyRoomDatabase.class, "cung_hoang_dao_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
