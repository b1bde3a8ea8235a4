/*
 * Picks an EGL config for GLSurfaceView in two passes. It first asks EGL how many configs meet the
 * minimum spec, then reads that many. It then returns the first one with depth of at least 16,
 * stencil of at least 0, and exactly 8 bits for each of red, green, blue and alpha. Every failure
 * throws IllegalArgumentException instead of returning null. Attribute queries share one reused
 * buffer, so concurrent calls on one instance would overwrite each other's values.
 */
package com.nhn.android.navertv.base.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/* package */ class EGLConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * Serves both as the fallback when an attribute query fails and as the zero array size in the
     * counting call.
     */
    private static final int DEFAULT_VALUE = 0;

    // 8 bit Red/Green/Blue/Alpha color
    private static final int RED_SIZE = 8;
    private static final int GREEN_SIZE = 8;
    private static final int BLUE_SIZE = 8;
    private static final int ALPHA_SIZE = 8;

    private static final int DEPTH_SIZE = 16;
    private static final int STENCIL_SIZE = 0;

    /**
     * Attribute/value pairs ending in EGL_NONE; eglChooseConfig treats these sizes as minimums,
     * which is why chooseConfig later checks the color sizes exactly.
     */
    private final int[] configSpec = {
            EGL10.EGL_RED_SIZE, RED_SIZE,
            EGL10.EGL_GREEN_SIZE, GREEN_SIZE,
            EGL10.EGL_BLUE_SIZE, BLUE_SIZE,
            EGL10.EGL_ALPHA_SIZE, ALPHA_SIZE,
            EGL10.EGL_DEPTH_SIZE, DEPTH_SIZE,
            EGL10.EGL_STENCIL_SIZE, STENCIL_SIZE,
            EGL10.EGL_NONE // config array terminator.
    };

    private final int[] tempValue = new int[1];

    /**
     * Returns null when no candidate passes; the public overload turns that into an exception.
     */
    private EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {

        for (EGLConfig config : configs) {
            final int depthSize = findConfigAttribute(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            final int stencilSize = findConfigAttribute(egl, display, config, EGL10.EGL_STENCIL_SIZE);

            // With STENCIL_SIZE 0 any stencil size passes; depth only needs to reach 16, so 24 is
            // accepted.
            if (depthSize < DEPTH_SIZE || stencilSize < STENCIL_SIZE) {
                continue;
            }

            final int redSize = findConfigAttribute(egl, display, config, EGL10.EGL_RED_SIZE);
            final int greenSize = findConfigAttribute(egl, display, config, EGL10.EGL_GREEN_SIZE);
            final int blueSize = findConfigAttribute(egl, display, config, EGL10.EGL_BLUE_SIZE);
            final int alphaSize = findConfigAttribute(egl, display, config, EGL10.EGL_ALPHA_SIZE);

            // An exact match rejects larger formats the spec query still returns, e.g. a config
            // with 10-bit color channels.
            final boolean colorRet = redSize == RED_SIZE && greenSize == GREEN_SIZE && blueSize == BLUE_SIZE && alphaSize == ALPHA_SIZE;
            if (colorRet) {
                return config;
            }
        }

        return null;
    }

    /**
     * A failed query yields 0, so a config whose depth cannot be read is skipped, since 0 < 16.
     */
    private int findConfigAttribute(EGL10 egl10, EGLDisplay eglDisplay, EGLConfig config, int attribute) {
        if (egl10.eglGetConfigAttrib(eglDisplay, config, attribute, tempValue)) {
            return tempValue[0];
        }

        return DEFAULT_VALUE;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

        // Get the number of minimally matching EGL configurations
        int[] num_config = new int[1];
        // With a null array and size 0, EGL only writes the number of matching configs into
        // num_config.
        if (!egl.eglChooseConfig(display, configSpec, null, DEFAULT_VALUE, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }

        int numConfigs = num_config[0];

        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        // Allocate then read the array of minimally matching EGL configs
        EGLConfig[] configs = new EGLConfig[numConfigs];
        // The second call fills the array sized from the first call's count.
        if (!egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }

        EGLConfig config = chooseConfig(egl, display, configs);
        if (config == null) {
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

}
