// Stand-in for the PallyCon Widevine SDK (com.pallycon.widevinelibrary), which no registry serves.
package com.pallycon.widevinelibrary;

/** What a licence token names; the stand-in keeps the token as it was given. */
public class PallyconTokenInfo {
    private final String token;

    public PallyconTokenInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
