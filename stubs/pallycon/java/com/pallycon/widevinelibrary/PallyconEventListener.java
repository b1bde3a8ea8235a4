// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

import java.util.Map;

public interface PallyconEventListener {
    void onDrmKeysLoaded(Map<String, String> licenseInfo);

    void onDrmKeysRemoved();

    void onDrmKeysRestored();

    void onDrmSessionManagerError(Exception e);
}
