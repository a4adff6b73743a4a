/*
 * Keeps two pieces of screen state for the activities and passes every favorites call through to a
 * repository built from the application. The current CungTuViModel and a Boolean flag are each
 * held in a MutableLiveData created empty in the constructor, so observers get nothing until a
 * setter runs. The favorites methods keep no state here; each one calls the matching history
 * method on MyRepository.
 */
package net.brarador.cunghoangdao;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.brarador.cunghoangdao.data.MyRepository;
import net.brarador.cunghoangdao.models.CungTuViModel;
import net.brarador.cunghoangdao.models.FavoritesModel;

public class MyAndroidViewModel extends AndroidViewModel {

    private final MyRepository myRepository;
    private MutableLiveData<CungTuViModel> cungTuViLiveData;
    private MutableLiveData<Boolean> isUpdatedOffscreenPageLimitLiveData;

    public MyAndroidViewModel(Application application) {
        super(application);
        myRepository = new MyRepository(application);
        this.isUpdatedOffscreenPageLimitLiveData = new MutableLiveData<>();
        this.cungTuViLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<CungTuViModel> getCungTuViLiveData() {
        return cungTuViLiveData;
    }

    /**
     * setValue must be called on the main thread, and it notifies active observers of
     * getCungTuViLiveData right away.
     */
    public void setCungTuViLiveData(CungTuViModel cungTuViModel) {
        this.cungTuViLiveData.setValue(cungTuViModel);
    }

    public MutableLiveData<Boolean> getIsUpdatedOffscreenPageLimitLiveData() {
        return isUpdatedOffscreenPageLimitLiveData;
    }

    public void setIsUpdatedOffscreenPageLimitLiveData(boolean isUpdated) {
        this.isUpdatedOffscreenPageLimitLiveData.setValue(isUpdated);
    }
    /**
     * The LiveData comes straight from the repository's history query, not from a field of this
     * class.
     */
    public LiveData<List<FavoritesModel>> getFavoriteListMutableLiveData() {
        return myRepository.getAllHistoryLiveData();
    }
    public LiveData<FavoritesModel> getOneHistoryModelLiveData(final int idContent) {
        return myRepository.getOneHistoryModelLiveData(idContent);
    }
    public void deleteFavoriteWithId(final int id) {
        myRepository.deleteHistoryModel(id);
    }
    public void saveFavoriteModel(final FavoritesModel favorite) {
        // A null favorite is dropped quietly and never reaches the repository.
        if (favorite != null) {
            myRepository.insertHistoryModel(favorite);
        }
    }
    public void deleteAllFavoriteModel() {
        myRepository.deleteAllHistoryModel();
    }
}
