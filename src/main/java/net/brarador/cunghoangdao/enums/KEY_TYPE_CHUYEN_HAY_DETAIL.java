/*
 * Maps integer codes 0 and 1 to two keys. getKey scans values() in order and falls back to
 * KEY_CONTENT for any unmatched code, so getKey(5) gives KEY_CONTENT.
 */
package net.brarador.cunghoangdao.enums;

public enum KEY_TYPE_CHUYEN_HAY_DETAIL {
    KEY_CONTENT(0),
    KEY_HEADER(1);
    private int value;
    KEY_TYPE_CHUYEN_HAY_DETAIL(int value) {
        this.value = value;
    }

    public static KEY_TYPE_CHUYEN_HAY_DETAIL getKey(int value){
        for (KEY_TYPE_CHUYEN_HAY_DETAIL e: KEY_TYPE_CHUYEN_HAY_DETAIL.values()){
            if (value == e.getValue()){
                return e;
            }
        }
        return KEY_CONTENT;
    }

    public int getValue() {
        return value;
    }
}
