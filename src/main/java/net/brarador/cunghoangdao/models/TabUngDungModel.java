/*
 * Tab item whose key type is fixed at build time, while title, drawable id, cungCuaBan and
 * countDaLuu all have setters and can change after building. Its fields are declared between their
 * accessors rather than grouped together.
 */
package net.brarador.cunghoangdao.models;

import net.brarador.cunghoangdao.enums.KEY_TYPE_HOME_UNG_DUNG;

public class TabUngDungModel {
    public String getTitle() {
        return title;
    }

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIdDrawable() {
        return IdDrawable;
    }

    /**
     * The capitalized name is used as it stands by the getter, the setter and the Builder, so a
     * rename must touch all three.
     */
    private int IdDrawable;

    public KEY_TYPE_HOME_UNG_DUNG getKeyTypeHomeUngDung() {
        return keyTypeHomeUngDung;
    }

    private final KEY_TYPE_HOME_UNG_DUNG keyTypeHomeUngDung;

    public String getCungCuaBan() {
        return cungCuaBan;
    }

    public void setIdDrawable(int idDrawable) {
        IdDrawable = idDrawable;
    }

    public void setCungCuaBan(String cungCuaBan) {
        this.cungCuaBan = cungCuaBan;
    }

    public void setCountDaLuu(int countDaLuu) {
        this.countDaLuu = countDaLuu;
    }

    private String cungCuaBan;

    public int getCountDaLuu() {
        return countDaLuu;
    }

    /**
     * Is 0 when withCountDaLuu was never called on the builder.
     */
    private int countDaLuu;

    /**
     * Private, so Builder.build is the only way to create one. Values are copied once, so later
     * builder calls do not reach this object.
     */
    private TabUngDungModel(Builder builder) {
        title = builder.title;
        IdDrawable = builder.IdDrawable;
        keyTypeHomeUngDung = builder.keyTypeHomeUngDung;
        cungCuaBan = builder.cungCuaBan;
        countDaLuu = builder.countDaLuu;
    }

    public static final class Builder {
        private String title;
        private int IdDrawable;
        private final KEY_TYPE_HOME_UNG_DUNG keyTypeHomeUngDung;
        private String cungCuaBan;
        private int countDaLuu;

        public Builder(KEY_TYPE_HOME_UNG_DUNG keyTypeHomeUngDung) {
            this.keyTypeHomeUngDung = keyTypeHomeUngDung;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withIdDrawable(int val) {
            IdDrawable = val;
            return this;
        }

        public Builder withCungCuaBan(String val) {
            cungCuaBan = val;
            return this;
        }

        public Builder withCountDaLuu(int val) {
            countDaLuu = val;
            return this;
        }

        public TabUngDungModel build() {
            return new TabUngDungModel(this);
        }
    }
}
