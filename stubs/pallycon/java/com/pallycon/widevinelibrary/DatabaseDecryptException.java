// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

public class DatabaseDecryptException extends PallyconDrmException {
    public DatabaseDecryptException(String message) {
        super(message);
    }
}
