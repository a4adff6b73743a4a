/*
 * Gives the UI access to FavoritesModel rows in the Room database through one FavoritesModelDao.
 * Reads return LiveData straight from the DAO, which Room fills off the main thread and refreshes
 * when the table changes. Writes run on AsyncTask background threads, because Room by default
 * rejects database work on the main thread. Each write returns at once with no callback, so
 * observers see the change only through the LiveData.
 */
package net.brarador.cunghoangdao.data;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.List;

import net.brarador.cunghoangdao.data.room_sqlite.MyRoomDatabase;
import net.brarador.cunghoangdao.data.room_sqlite.dao.FavoritesModelDao;
import net.brarador.cunghoangdao.models.FavoritesModel;

public class MyRepository {

    private FavoritesModelDao historyDao;

    public MyRepository(final Application application) {
        MyRoomDatabase db = MyRoomDatabase.getDatabase(application);
        historyDao = db.favoritesModelDao();
    }

    public LiveData<List<FavoritesModel>> getAllHistoryLiveData() {
        return historyDao.getAllHistoryLiveData();
    }

    public LiveData<FavoritesModel> getOneHistoryModelLiveData(int id) {
        return historyDao.getOneHistoryWithId(id);
    }

    public void insertHistoryModel(FavoritesModel historyModel) {
        if (historyModel != null ) {
            // A null model is dropped here, before any task is started.
            new InsertHistoryTask(historyDao, historyModel).execute();
        }
    }

    public void deleteHistoryModel(int idHistory) {
        // idHistory is not checked here; the task passes it unchanged to deleteByHistoryId.
        new DeleteHistoryModelTask(historyDao, idHistory).execute();
    }

    public void deleteAllHistoryModel() {
        new DeleteAllHistoryModelTask(historyDao).execute();
    }

    /**
     * The static nested tasks hold only the DAO and their own arguments, not a reference to the
     * repository.
     */
    private static class InsertHistoryTask extends AsyncTask<Void, Void, Void> {

        private FavoritesModelDao mMyDao;
        private FavoritesModel model;

        InsertHistoryTask(final FavoritesModelDao myDao, FavoritesModel model) {
            mMyDao = myDao;
            this.model = model;
        }

        @Override
        protected Void doInBackground(final Void... models) {
            if (mMyDao != null && model != null) {
                // The prune call runs before the insert, as two separate DAO calls with no
                // transaction around them here, so the new row is added after any over-limit rows
                // are removed.
                mMyDao.deleteHistoryWhenMoreLimit();
                mMyDao.insertHistoryModel(model);
            }
            return null;
        }
    }

    private static class DeleteHistoryModelTask extends AsyncTask<Void, Void, Void> {

        private FavoritesModelDao mMyDao;
        private int historyId;

        DeleteHistoryModelTask(final FavoritesModelDao myDao, int historyId) {
            mMyDao = myDao;
            this.historyId = historyId;
        }

        @Override
        protected Void doInBackground(final Void... models) {
            if (mMyDao != null) {
                mMyDao.deleteByHistoryId(this.historyId);
            }
            return null;
        }

    }

    private static class DeleteAllHistoryModelTask extends AsyncTask<Void, Void, Void> {

        private FavoritesModelDao mMyDao;

        DeleteAllHistoryModelTask(final FavoritesModelDao myDao) {
            mMyDao = myDao;
        }

        @Override
        protected Void doInBackground(final Void... models) {
            if (mMyDao != null) {
                // Clears every favorites row through the DAO; LiveData observers then receive the
                // emptied list.
                mMyDao.deleteAllHistoryModel();
            }
            return null;
        }
    }
}
