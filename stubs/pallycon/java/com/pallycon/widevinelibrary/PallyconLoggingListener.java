// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

public interface PallyconLoggingListener {
    void log(String message, String stackTrace);
}
