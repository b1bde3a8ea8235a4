/*
 * Lets EGL create and destroy window surfaces, substituting a SurfaceTexture it owns when no
 * window is passed. The texture is kept in a field across calls so that it outlives the surface
 * drawing into it, and only releaseSurfaceTexture frees it.
 */
package com.nhn.android.navertv.base.gl;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates the window surface for EGLHelper. With no native window given, an offscreen
 * SurfaceTexture is made to draw into; releaseSurfaceTexture() frees it after the surface is
 * destroyed.
 */
/* package */ class EGLWindowSurfaceFactory implements GLSurfaceView.EGLWindowSurfaceFactory {

    private SurfaceTexture surfaceTexture;

    /**
     * Returns null when EGL rejects the window, so the caller can read eglGetError().
     */
    @Override
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow) {
        Object window = nativeWindow;

        if (window == null) {
            surfaceTexture = new SurfaceTexture(0);
            window = surfaceTexture;
        }

        try {
            // A null attribute list requests the default surface attributes.
            return egl.eglCreateWindowSurface(display, config, window, null);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }

    void releaseSurfaceTexture() {
        // The null check and reset make repeated calls harmless, and a call made before any
        // texture was created does nothing.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
