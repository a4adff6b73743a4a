/*
 * Gson fills this holder from a response whose "data" key is a JSON array, turning each element
 * into a QuizListModel.
 */
package net.brarador.cunghoangdao.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.brarador.cunghoangdao.models.BaseModel;
import net.brarador.cunghoangdao.models.QuizListModel;

public class ResponseQuizListModel extends BaseModel {

    /**
     * If the response has no "data" key, Gson leaves this field null, so check it before
     * iterating.
     */
    @SerializedName("data")
    private List<QuizListModel> dataModels;

    public List<QuizListModel> getDataModels() {
        return dataModels;
    }

    public void setDataModels(List<QuizListModel> dataModels) {
        this.dataModels = dataModels;
    }
}
