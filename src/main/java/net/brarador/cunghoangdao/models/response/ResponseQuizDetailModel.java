/*
 * Gson fills this holder from a response body: the integer "type" key goes into Type, and the
 * "data" object becomes a single QuizDetailModel.
 */
package net.brarador.cunghoangdao.models.response;

import com.google.gson.annotations.SerializedName;

import net.brarador.cunghoangdao.models.BaseModel;
import net.brarador.cunghoangdao.models.QuizDetailModel;

public class ResponseQuizDetailModel extends BaseModel {
    /**
     * The field name is capitalised, but Gson takes the JSON key from the annotation, so renaming
     * the field leaves parsing unchanged.
     */
    @SerializedName("type")
    private int Type;
    @SerializedName("data")
    private QuizDetailModel dataModel;

    public QuizDetailModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(QuizDetailModel dataModel) {
        this.dataModel = dataModel;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
