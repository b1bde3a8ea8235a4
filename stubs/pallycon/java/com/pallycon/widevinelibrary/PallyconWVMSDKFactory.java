// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

import android.content.Context;

public final class PallyconWVMSDKFactory {
    private static PallyconWVMSDK instance;

    private PallyconWVMSDKFactory() {
    }

    public static synchronized PallyconWVMSDK getInstance(Context context) {
        if (instance == null) {
            instance = new PallyconWVMSDK();
        }
        return instance;
    }
}
