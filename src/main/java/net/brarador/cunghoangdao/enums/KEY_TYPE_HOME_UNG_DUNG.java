/*
 * Maps codes 1 to 5 to five keys. getKey scans values() and falls back to KEY_CUNG_CUA_BAN, so an
 * unknown code such as 0 resolves to the same key as 5.
 */
package net.brarador.cunghoangdao.enums;

public enum KEY_TYPE_HOME_UNG_DUNG {
    KEY_GOP_Y(1),
    KEY_CHIA_SE(2),
    KEY_DANH_GIA(3),
    KEY_LIST_APP(4),
    KEY_CUNG_CUA_BAN(5);

    private int value;

    KEY_TYPE_HOME_UNG_DUNG(int value) {
        this.value = value;
    }

    public static KEY_TYPE_HOME_UNG_DUNG getKey(int value) {
        for (KEY_TYPE_HOME_UNG_DUNG key : KEY_TYPE_HOME_UNG_DUNG.values()) {
            if (key.getValue() == value) {
                return key;
            }
        }
        return KEY_CUNG_CUA_BAN;
    }

    public int getValue() {
        return value;
    }
}
