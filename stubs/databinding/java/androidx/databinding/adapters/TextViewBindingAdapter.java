// Stand-in for androidx.databinding:databinding-adapters (TextViewBindingAdapter), which no
// registry serves. Only the adapters the generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** android:text; leaves the view alone when it already shows the same text. */
    public static void setText(TextView view, CharSequence text) {
        // Null text on an empty view calls setText here; the library skips it.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    /** android:textSize, given in pixels (the bindings pass Resources.getDimension values). */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
