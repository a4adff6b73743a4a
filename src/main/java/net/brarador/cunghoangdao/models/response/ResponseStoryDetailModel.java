/*
 * Gson fills this holder from a response whose "data" key is one JSON object, mapped to a
 * StoryDetailModel.
 */
package net.brarador.cunghoangdao.models.response;

import com.google.gson.annotations.SerializedName;

import net.brarador.cunghoangdao.models.BaseModel;
import net.brarador.cunghoangdao.models.StoryDetailModel;

public class ResponseStoryDetailModel extends BaseModel {

    /**
     * Despite the plural name, this holds one object, not a list. The JSON key comes from the
     * annotation, not the field name.
     */
    @SerializedName("data")
    private StoryDetailModel dataModels;

    public StoryDetailModel getDataModels() {
        return dataModels;
    }

    public void setDataModels(StoryDetailModel dataModels) {
        this.dataModels = dataModels;
    }
}
