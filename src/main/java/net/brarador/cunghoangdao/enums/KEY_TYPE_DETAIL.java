/*
 * Maps integer codes 1 to 4 to four keys. getKey searches values() linearly and falls back to
 * KEY_CONTENT, so both getKey(0) and getKey(9) yield KEY_CONTENT.
 */
package net.brarador.cunghoangdao.enums;

public enum KEY_TYPE_DETAIL {
    KEY_CONTENT(1),
    KEY_UNG_DUNG_HAY(2),
    KEY_HEADER(3),
    KEY_ADS_NATIVE(4);

    private int value;

    KEY_TYPE_DETAIL(int value) {
        this.value = value;
    }

    public static KEY_TYPE_DETAIL getKey(int value) {
        for (KEY_TYPE_DETAIL key : KEY_TYPE_DETAIL.values()) {
            if (key.getValue() == value) {
                return key;
            }
        }
        return KEY_CONTENT;
    }

    public int getValue() {
        return value;
    }
}
