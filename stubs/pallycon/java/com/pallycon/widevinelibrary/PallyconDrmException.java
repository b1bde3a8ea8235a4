// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

public class PallyconDrmException extends Exception {
    public PallyconDrmException(String message) {
        super(message);
    }
}
