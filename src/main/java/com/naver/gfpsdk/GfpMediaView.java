/*
 * A FrameLayout that also keeps one inner view for each RenderType in an EnumMap, so a native ad's
 * media content can be looked up by render type. The constructors pass their arguments unchanged
 * to FrameLayout.
 */
package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.gfpsdk.model.type.RenderType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumMap;

public class GfpMediaView extends FrameLayout {

    private EnumMap<RenderType, View> innerMediaViews = new EnumMap<>(RenderType.class);

    @SuppressWarnings("unused")
    public GfpMediaView(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns null for a render type that was never set.
     */
    public View getInnerMediaView(RenderType renderType) {
        return innerMediaViews.get(renderType);
    }

    /**
     * A second call for the same type replaces the earlier view. The view is only stored in the
     * map, not added to the layout, and a null render type throws NullPointerException from
     * EnumMap.
     */
    public void setInnerMediaView(RenderType renderType, View innerMediaView) {
        innerMediaViews.put(renderType, innerMediaView);
    }

    @SuppressWarnings("unused")
    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    @SuppressWarnings("unused")
    public GfpMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
