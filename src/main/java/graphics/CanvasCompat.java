package graphics;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Compatibility helpers for {@link Canvas#saveLayerAlpha}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {

    /**
     * Only static helpers; not instantiable.
     */
    private CanvasCompat() {
    }

    /**
     * Saves an offscreen layer that is blended onto the canvas with the given alpha
     * when the matching restore() is issued.
     * <p>
     * Above API 21 the flagless overload is used; otherwise the save flags are passed explicitly.
     *
     * @param left The left side of the rectangle to draw the offscreen
     *             bitmap into
     * @param top The top of the rectangle to draw the offscreen bitmap into
     * @param right The right side of the rectangle to draw the offscreen
     *              bitmap into
     * @param bottom The bottom of the rectangle to draw the offscreen
     *               bitmap into
     * @param alpha The alpha to apply (composite) to the layer as it's
     *              drawn to the main bitmap.
     *
     * @return The value to pass to restoreToCount() to balance this save()
     */
    public static int saveLayerAlpha(@NonNull Canvas canvas,
                              float left, float top, float right, float bottom,
                              int alpha) {
        // The test is strictly greater than 21, so API 21 itself takes the branch that passes the
        // flags explicitly.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            // The same flag value appears in the rectangle overload below; keep the two in step.
            final int kFullyColorLayerFlags = 0x1F;
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, kFullyColorLayerFlags);
        }
    }

    /**
     * Helper for saveLayerAlpha() taking the bounds as a rectangle.
     *
     * @param canvas The canvas to save the layer of
     * @param bounds (may be null) The bounds of the layer
     * @param alpha  The alpha to apply to the layer.
     * @return       The value to pass to restoreToCount() to balance this save()
     */
    public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        // Same split as the float overload; a null bounds is handed unchanged to the platform in
        // both branches.
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(bounds, alpha);
        } else {
            // Must stay equal to the flag value in the float overload above.
            final int kFullyColorLayerFlags = 0x1F;
            return canvas.saveLayerAlpha(bounds, alpha, kFullyColorLayerFlags);
        }
    }

    /**
     * Draws onto a canvas.
     */
    public interface Drawer {
        /**
         * Single abstract method, so a lambda can implement it.
         */
        void draw(@NonNull Canvas canvas);
    }
}
