/*
 * Static helpers for a SimpleAnimationListener: each dispatch method forwards its listener and
 * animation to the matching on-method, and those on-methods ignore both arguments.
 */
package com.nhn.android.navertv.base.listener;

import android.view.animation.Animation;

import androidx.annotation.Nullable;

public final class AnimationListenerHelper {

    // Default callbacks do nothing.
    public static void onAnimationStart(SimpleAnimationListener listener, @Nullable Animation animation) {
    }

    public static void onAnimationEnd(SimpleAnimationListener listener, @Nullable Animation animation) {
    }

    public static void onAnimationRepeat(SimpleAnimationListener listener, @Nullable Animation animation) {
    }


    /**
     * The listener argument is never dereferenced on this path, so a null listener causes no
     * exception here.
     */
    public static void dispatchAnimationStart(SimpleAnimationListener listener, Animation animation) {
        onAnimationStart(listener, animation);
    }

    public static void dispatchAnimationEnd(SimpleAnimationListener listener, Animation animation) {
        onAnimationEnd(listener, animation);
    }

    public static void dispatchAnimationRepeat(SimpleAnimationListener listener, Animation animation) {
        onAnimationRepeat(listener, animation);
    }
}
