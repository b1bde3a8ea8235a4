// Stand-in for androidx.databinding:databinding-adapters (Converters), which no registry serves.
// Only the conversion the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    /** A colour int used where a Drawable is expected (e.g. android:background="@color/..."). */
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
