/*
 * Pairs a key type, fixed when the Builder is created, with a text that can be replaced after
 * building through setStrText.
 */
package net.brarador.cunghoangdao.models;

import net.brarador.cunghoangdao.enums.KEY_TYPE_CHUYEN_HAY_DETAIL;

public class StoryDetailWithEnumModel {
    private final KEY_TYPE_CHUYEN_HAY_DETAIL keyTypeChuyenHayDetail;
    private String strText;

    public KEY_TYPE_CHUYEN_HAY_DETAIL getKeyTypeChuyenHayDetail() {
        return keyTypeChuyenHayDetail;
    }

    public String getStrText() {
        return strText;
    }

    public void setStrText(String strText) {
        this.strText = strText;
    }

    private StoryDetailWithEnumModel(Builder builder) {
        keyTypeChuyenHayDetail = builder.keyTypeChuyenHayDetail;
        // Assigned through the setter. If withStrText was never called, the text starts as null.
        setStrText(builder.strText);
    }

    public static final class Builder {
        private final KEY_TYPE_CHUYEN_HAY_DETAIL keyTypeChuyenHayDetail;
        private String strText;

        public Builder(KEY_TYPE_CHUYEN_HAY_DETAIL keyTypeChuyenHayDetail) {
            this.keyTypeChuyenHayDetail = keyTypeChuyenHayDetail;
        }

        public Builder withStrText(String val) {
            strText = val;
            return this;
        }

        /**
         * Each call returns a new object, and changing one object's text later does not affect the
         * builder or other built objects.
         */
        public StoryDetailWithEnumModel build() {
            return new StoryDetailWithEnumModel(this);
        }
    }
}
