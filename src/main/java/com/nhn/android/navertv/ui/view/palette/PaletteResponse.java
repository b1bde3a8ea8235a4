/*
 * Immutable pair of the originating request and its generated palette; the palette is null when
 * the task could not obtain the image's bitmap.
 */
package com.nhn.android.navertv.ui.view.palette;

import androidx.palette.graphics.Palette;

/**
 * 팔레트 정보
 */
public class PaletteResponse {
    private final PaletteRequest request;

    /**
     * 이미지를 가져오지 못한 경우 null
     */
    private final Palette palette;

    public PaletteResponse(PaletteRequest request, Palette palette) {
        this.request = request;
        this.palette = palette;
    }

    /**
     * @return Nullable
     */
    public Palette getPalette() {
        return palette;
    }

    public PaletteRequest getRequest() {
        return request;
    }
}
