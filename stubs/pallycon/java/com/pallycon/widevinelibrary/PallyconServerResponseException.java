// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

public class PallyconServerResponseException extends PallyconDrmException {
    private final int errorCode;

    public PallyconServerResponseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
