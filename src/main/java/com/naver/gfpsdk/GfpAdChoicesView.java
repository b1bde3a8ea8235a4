/*
 * A FrameLayout subclass that adds no behaviour of its own; its four constructors pass their
 * arguments unchanged to FrameLayout, so the view can be built in code or inflated from an XML
 * layout.
 */
package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 광고 정보(AdChoices) 아이콘을 담는 뷰입니다.
 * <br/>
 * <p>
 * XML layout 에서도 다음과 같이 선언할 수 있습니다.
 * <p>
 * <code>&lt;com.naver.gfpsdk.GfpAdChoicesView
 * android:id="@+id/ad_choices"
 * android:layout_width="18dp"
 * android:layout_height="18dp"/></code>
 * </p>
 * */
public class GfpAdChoicesView extends FrameLayout {

    @SuppressWarnings("unused")
    public GfpAdChoicesView(@NonNull Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public GfpAdChoicesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public GfpAdChoicesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, and TargetApi only
     * silences the lint check, so code that calls this form directly must check the platform level
     * itself.
     */
    @TargetApi(21)
    @SuppressWarnings("unused")
    public GfpAdChoicesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
