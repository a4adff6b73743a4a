/*
 * Maps codes 0 to 11 to twelve keys, plus KEY_NONE at 12. getKey searches values() in declaration
 * order and returns KEY_NONE for any other code. For example, getKey(12) and getKey(-1) both give
 * KEY_NONE.
 */
package net.brarador.cunghoangdao.enums;

public enum KEY_TYPE_HOME_TU_VI {
    KEY_BACH_DUONG(0),
    KEY_KIM_NGUU(1),
    KEY_SONG_TU(2),
    KEY_CUU_GIAI(3),
    KEY_SU_TU(4),
    KEY_XU_TU(5),
    KEY_THIEN_BINH(6),
    KEY_BO_CAP(7),
    KEY_NHAN_MA(8),
    KEY_MA_KET(9),
    KEY_BAO_BINH(10),
    KEY_SONG_NGU(11),
    KEY_NONE(12);

    private int value;

    KEY_TYPE_HOME_TU_VI(int value) {
        this.value = value;
    }

    public static KEY_TYPE_HOME_TU_VI getKey(int value) {
        for (KEY_TYPE_HOME_TU_VI key : KEY_TYPE_HOME_TU_VI.values()) {
            if (key.getValue() == value) {
                return key;
            }
        }
        return KEY_NONE;
    }

    public int getValue() {
        return value;
    }
}
