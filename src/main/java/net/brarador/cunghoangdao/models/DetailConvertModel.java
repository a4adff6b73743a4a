/*
 * Read-only holder of a detail key type plus a list of app entries and a text content, assembled
 * by its Builder. It has no setters.
 */
package net.brarador.cunghoangdao.models;

import java.util.List;

import net.brarador.cunghoangdao.enums.KEY_TYPE_DETAIL;

public class DetailConvertModel {

    private List<AppDifferenceModel> appDifferenceModels;
    private KEY_TYPE_DETAIL keyTypeDetail;
    private String content;

    public List<AppDifferenceModel> getAppDifferenceModels() {
        return appDifferenceModels;
    }

    public KEY_TYPE_DETAIL getKeyTypeDetail() {
        return keyTypeDetail;
    }

    public String getContent() {
        return content;
    }

    /**
     * Public, unlike the private constructors of the other models here, so it can also be called
     * directly with a Builder. The list reference is stored as given, so later changes to that
     * list show through the getter.
     */
    public DetailConvertModel(Builder builder) {
        appDifferenceModels = builder.appDifferenceModels;
        keyTypeDetail = builder.keyTypeDetail;
        content = builder.content;
    }

    public static final class Builder {
        private List<AppDifferenceModel> appDifferenceModels;
        private final KEY_TYPE_DETAIL keyTypeDetail;
        private String content;

        public Builder(KEY_TYPE_DETAIL keyTypeDetail) {
            this.keyTypeDetail = keyTypeDetail;
        }

        public Builder withAppDifferenceModels(List<AppDifferenceModel> val) {
            appDifferenceModels = val;
            return this;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        /**
         * Unset list or content values become null in the built object.
         */
        public DetailConvertModel build() {
            return new DetailConvertModel(this);
        }
    }
}
