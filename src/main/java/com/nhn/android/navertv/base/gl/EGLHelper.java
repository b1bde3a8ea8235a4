/*
 * Builds a standalone EGL context so GL state can be queried without a view. initialize must
 * create the display, the context and the window surface in that order, making the context current
 * on the calling thread. close tears everything down in reverse. queryMaxTextureSize reads
 * GL_MAX_TEXTURE_SIZE from that context and returns 0 when no context exists.
 */
package com.nhn.android.navertv.base.gl;

import annotation.ExposedApi;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/* package */ final class EGLHelper implements AutoCloseable {
    private final EGLConfigChooser chooser = new EGLConfigChooser();
    private final EGLContextFactory contextFactory = new EGLContextFactory();
    private final EGLWindowSurfaceFactory windowSurfaceFactory = new EGLWindowSurfaceFactory();
    private final EGL10 egl10;

    private EGLDisplay eglDisplay;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    private EGLSurface eglSurface;

    /**
     * Each handle is checked on its own and nulled, so a partly failed initialize is still
     * released and a second close does nothing. The surface is unbound from the current thread
     * before it is destroyed.
     */
    private void cleanUp() {
        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            egl10.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

            windowSurfaceFactory.destroySurface(egl10, eglDisplay, eglSurface);
            windowSurfaceFactory.releaseSurfaceTexture();
            eglSurface = null;
        }

        if (eglContext != null) {
            contextFactory.destroyContext(egl10, eglDisplay, eglContext);
            eglContext = null;
        }

        if (eglDisplay != null) {
            egl10.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }

    private void initializeEGLContext() {
        final int[] version = new int[2];
        // eglInitialize writes the major and minor version into the array; nothing reads them.
        final boolean result = egl10.eglInitialize(eglDisplay, version);

        if (!result) {
            throw new IllegalStateException("eglInitialize failed");
        }

        // The chooser throws IllegalArgumentException when no config fits, and that exception
        // passes up out of initialize.
        eglConfig = chooser.chooseConfig(egl10, eglDisplay);

        eglContext = contextFactory.createContext(egl10, eglDisplay, eglConfig);
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            throw new IllegalStateException("eglContext initialization failed");
        }
    }

    private void initializeEGLDisplay() {
        eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new IllegalStateException("eglGetDisplay failed");
        }
    }

    /**
     * Each guard names which earlier initialize step was skipped or failed.
     */
    private void initializeEGLSurface() {

        if (egl10 == null) {
            throw new IllegalStateException("egl not initialized");
        }

        if (eglDisplay == null) {
            throw new IllegalStateException("eglDisplay not initialized");
        }

        if (eglConfig == null) {
            throw new IllegalStateException("eglConfig not initialized");
        }

        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            throw new IllegalStateException("eglContext not initialized");
        }

        // The native window argument is null, so the factory supplies whatever backs the surface;
        // releaseSurfaceTexture in cleanUp pairs with this.
        eglSurface = windowSurfaceFactory.createWindowSurface(egl10, eglDisplay, eglConfig, null);
        if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
            final int error = egl10.eglGetError();

            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                throw new IllegalStateException("eglSurface initialization failed. EGL_BAD_NATIVE_WINDOW");
            } else {
                throw new IllegalStateException("eglSurface initialization failed. egl10.eglGetError() == " + error);
            }
        }

        // Making the context current is required for the GL calls in queryMaxTextureSize to act on
        // this context.
        if (!egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new IllegalStateException("eglMakeCurrent failed.");
        }
    }

    EGLHelper() {
        // Only obtains the EGL binding; no display, context or surface exists until initialize.
        egl10 = (EGL10) EGLContext.getEGL();
    }

    @Override
    public void close() throws Exception {
        cleanUp();
    }

    @ExposedApi
    public void initialize() {
        initializeEGLDisplay();
        initializeEGLContext();
        initializeEGLSurface();
    }

    /**
     * glGetIntegerv reads from the context current on the calling thread, so this must run on the
     * thread that called initialize.
     */
    int queryMaxTextureSize() {
        if (eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
            GL10 gl = (GL10) eglContext.getGL();
            int[] maxTextureSize = new int[1];
            gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
            return maxTextureSize[0];
        }

        return 0;
    }
}
