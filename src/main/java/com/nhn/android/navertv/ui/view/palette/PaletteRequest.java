package com.nhn.android.navertv.ui.view.palette;

import androidx.annotation.Nullable;

/**
 * Palette 을 만들기 위한 데이터
 *
 */
public class PaletteRequest {
    /**
     * Caller-chosen value carried through to the response so results can be matched back to
     * requests.
     */
    private final int tag;
    @Nullable
    private final String sourceUriString;

    /**
     * Constructs an instance with source uri.
     * If sourceUriString is null, OnPaletteGenerationListener#onPaletteGeneration method always
     * returns null PaletteResponse#palette
     * @param sourceUriString Nullable
     */
    public PaletteRequest(int tag, @Nullable String sourceUriString) {
        this.tag = tag;
        this.sourceUriString = sourceUriString;
    }

    /**
     * @return Nullable
     */
    @Nullable
    public String getSourceUriString() {
        return sourceUriString;
    }

    public int getTag() {
        return tag;
    }
}
