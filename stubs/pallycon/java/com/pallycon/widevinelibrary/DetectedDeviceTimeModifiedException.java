// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

public class DetectedDeviceTimeModifiedException extends PallyconDrmException {
    public DetectedDeviceTimeModifiedException(String message) {
        super(message);
    }
}
