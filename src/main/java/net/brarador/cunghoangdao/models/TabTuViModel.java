/*
 * Read-only tab item. The Builder takes the key type up front plus an optional title, description
 * and icon resource id, and the built object exposes only getters, so its values cannot change
 * after build.
 */
package net.brarador.cunghoangdao.models;

import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;

public class TabTuViModel {
    public String getTitle() {
        return title;
    }

    private String title;

    public String getDescription() {
        return description;
    }

    private String description;

    public int getIdIcoDrawable() {
        return idIcoDrawable;
    }

    private int idIcoDrawable;

    public KEY_TYPE_HOME_TU_VI getKeyTypeHomeTuVi() {
        return keyTypeHomeTuVi;
    }

    private final KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi;

    /**
     * Copies each builder value once. Anything not set stays null for the strings and 0 for the
     * drawable id.
     */
    private TabTuViModel(Builder builder) {
        title = builder.title;
        description = builder.description;
        idIcoDrawable = builder.idIcoDrawable;
        keyTypeHomeTuVi = builder.keyTypeHomeTuVi;
    }

    public static final class Builder {
        private String title;
        private String description;
        private int idIcoDrawable;
        private final KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi;

        public Builder(KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi) {
            this.keyTypeHomeTuVi = keyTypeHomeTuVi;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withDescription(String val) {
            description = val;
            return this;
        }

        public Builder withIdIcoDrawable(int val) {
            idIcoDrawable = val;
            return this;
        }

        /**
         * build does not reset the builder, so repeated calls give equal but separate objects, and
         * changing the builder afterwards does not affect objects already built.
         */
        public TabTuViModel build() {
            return new TabTuViModel(this);
        }
    }
}
