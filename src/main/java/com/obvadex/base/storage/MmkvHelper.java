package com.obvadex.base.storage;

import com.tencent.mmkv.MMKV;

/**
 * The app's one MMKV store (MMKV.initialize must have run at the app's start).
 */
public class MmkvHelper {
    private MMKV mmkv;

    private static final class Holder {
        private static final MmkvHelper instance = new MmkvHelper();
    }

    public static MmkvHelper getInstance() {
        return Holder.instance;
    }

    public MMKV getMmkv() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv;
    }
}
