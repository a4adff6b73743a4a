/*
 * List item built through its nested Builder. The key type and sign number are fixed in the
 * Builder constructor, while title, description, icon resource id and checked state are optional
 * builder values. After building, only the checked flag can change, through setChecked, so a
 * caller can toggle selection on an existing item.
 */
package net.brarador.cunghoangdao.models;

import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_TU_VI;

public class CungTuViModel {

    private String title;
    private String description;
    private int idIcoDrawable;
    private final KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi;
    private boolean isChecked;
    /**
     * Required together with the key type by the Builder constructor, so every built item carries
     * one.
     */
    private final int signOnesignal;

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIdIcoDrawable() {
        return idIcoDrawable;
    }

    public KEY_TYPE_HOME_TU_VI getKeyTypeHomeTuVi() {
        return keyTypeHomeTuVi;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public int getSignOnesignal() {
        return signOnesignal;
    }

    /**
     * Private, so instances come only from Builder.build. Builder values that were never set
     * arrive as null, 0 or false.
     */
    private CungTuViModel(Builder builder) {
        title = builder.title;
        description = builder.description;
        idIcoDrawable = builder.idIcoDrawable;
        keyTypeHomeTuVi = builder.keyTypeHomeTuVi;
        isChecked = builder.isChecked;
        signOnesignal = builder.signOnesignal;
    }

    public static final class Builder {
        private String title;
        private String description;
        private int idIcoDrawable;
        private boolean isChecked;
        private final KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi;

        private final int signOnesignal;

        public Builder(KEY_TYPE_HOME_TU_VI keyTypeHomeTuVi, int signOnesignal) {
            this.keyTypeHomeTuVi = keyTypeHomeTuVi;
            this.signOnesignal = signOnesignal;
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

        public Builder withIsChecked(boolean val) {
            isChecked = val;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so one builder can produce
         * several separate items.
         */
        public CungTuViModel build() {
            return new CungTuViModel(this);
        }
    }
}
