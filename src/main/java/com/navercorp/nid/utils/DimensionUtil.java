/*
 * Scales dp by the app context's display density and rounds, e.g. 10 dp at density 2.75 gives 28.
 */
package com.navercorp.nid.utils;

import com.navercorp.nid.NidAppContext;

/** Density-independent pixels to pixels on this device. */
public class DimensionUtil {
    public static int dpToPx(float dp) {
        return Math.round(dp * NidAppContext.getContext().getResources().getDisplayMetrics().density);
    }
}
