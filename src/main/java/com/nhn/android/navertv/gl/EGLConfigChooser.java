/*
 * Chooses an EGL framebuffer config. chooseConfig calls eglChooseConfig twice with the same
 * attribute list: first to count the matches, then to fill an array of that size. The private
 * overload scans those matches in order and returns the first one with enough depth and stencil
 * and exactly 8 bits per color channel. A failed call, no matches, or no exact color match throws
 * IllegalArgumentException.
 */
package com.nhn.android.navertv.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class EGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * Returned when EGL cannot report an attribute; a missing depth then reads as 0, which is
     * below 16, so that config is skipped.
     */
    private static final int DEFAULT_VALUE = 0;
    private static final int RED_SIZE = 8;
    private static final int GREEN_SIZE = 8;
    private static final int BLUE_SIZE = 8;
    private static final int ALPHA_SIZE = 8;
    private static final int DEPTH_SIZE = 16;
    private static final int STENCIL_SIZE = 0;

    /**
     * Key-value pairs ending with EGL_NONE. EGL treats these sizes as minimums, which is why the
     * color sizes are checked again for an exact match.
     */
    private final int[] configSpec = new int[] {
            EGL10.EGL_RED_SIZE, RED_SIZE,
            EGL10.EGL_GREEN_SIZE, GREEN_SIZE,
            EGL10.EGL_BLUE_SIZE, BLUE_SIZE,
            EGL10.EGL_ALPHA_SIZE, ALPHA_SIZE,
            EGL10.EGL_DEPTH_SIZE, DEPTH_SIZE,
            EGL10.EGL_STENCIL_SIZE, STENCIL_SIZE,
            EGL10.EGL_NONE
    };

    private final int[] tempValue = new int[1];

    private int findConfigAttribute(EGL10 egl, EGLDisplay eglDisplay, EGLConfig eglConfig, int attribute) {
        if (egl.eglGetConfigAttrib(eglDisplay, eglConfig, attribute, tempValue)) {
            return tempValue[0];
        }

        return DEFAULT_VALUE;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay eglDisplay) {
        int[] numConfig = new int[1];

        // Passing a null array with size 0 only writes the number of matching configs into
        // numConfig[0].
        if (!egl.eglChooseConfig(eglDisplay, configSpec, null, 0, numConfig)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        int numConfigs = numConfig[0];

        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];

        if (!egl.eglChooseConfig(eglDisplay, configSpec, configs, numConfigs, numConfig)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }

        EGLConfig config = chooseConfig(egl, eglDisplay, configs);

        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }

        return config;
    }

    private EGLConfig chooseConfig(EGL10 egl, EGLDisplay eglDisplay, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int depth = findConfigAttribute(egl, eglDisplay, config, EGL10.EGL_DEPTH_SIZE);
            int stencil = findConfigAttribute(egl, eglDisplay, config, EGL10.EGL_STENCIL_SIZE);

            // Depth and stencil may exceed the request, but colors must match exactly: a config
            // with 24-bit depth and 8/8/8/8 color is accepted, while one with 8/8/8/0 color is
            // passed over.
            if ((depth >= DEPTH_SIZE) && (stencil >= STENCIL_SIZE)) {
                int red = findConfigAttribute(egl, eglDisplay, config, EGL10.EGL_RED_SIZE);
                int green =
                        findConfigAttribute(egl, eglDisplay, config, EGL10.EGL_GREEN_SIZE);
                int blue = findConfigAttribute(egl, eglDisplay, config, EGL10.EGL_BLUE_SIZE);
                int alpha = findConfigAttribute(egl, eglDisplay, config, EGL10.EGL_ALPHA_SIZE);

                if ((red == RED_SIZE) && (green == GREEN_SIZE) && (blue == BLUE_SIZE) && (alpha == ALPHA_SIZE)) {
                    return config;
                }
            }
        }

        return null;
    }
}
