package com.peldevo.bunny.block.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    /**
     * Reads a string from the default store, or null when the key is not there.
     */
    public static String decodeString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }
}
