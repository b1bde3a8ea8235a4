// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

public class NetworkConnectedException extends PallyconDrmException {
    public NetworkConnectedException(String message) {
        super(message);
    }
}
