/*
 * Callback that receives the finished palette results, one per request, in request order.
 */
package com.nhn.android.navertv.ui.view.palette;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPaletteGenerationListener {

    void onPaletteGeneration(@NonNull List<PaletteResponse> paletteResponseList);
}
