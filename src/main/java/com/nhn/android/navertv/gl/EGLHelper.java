/*
 * Builds an EGL setup on the calling thread and makes it current, so GL queries such as the
 * maximum texture size can run. It creates a display, a context from the chosen config, and a
 * window surface from EGLWindowSurfaceFactory. Each step throws IllegalStateException on failure
 * and leaves any resources already created in the fields for close to release. close tears things
 * down in reverse order and nulls each field, so a second close does nothing.
 */
package com.nhn.android.navertv.gl;

import androidx.annotation.w0;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

final class EGLHelper implements AutoCloseable {
    private final EGLConfigChooser chooser = new EGLConfigChooser();
    private final EGLContextFactory contextFactory = new EGLContextFactory();
    private final EGLWindowSurfaceFactory windowSurfaceFactory = new EGLWindowSurfaceFactory();
    private final EGL10 egl10;

    private EGLDisplay eglDisplay;
    private EGLConfig eglConfig;
    private EGLContext eglContext;
    private EGLSurface eglSurface;

    EGLHelper() {
        egl10 = (EGL10) EGLContext.getEGL();
    }

    private void cleanUp() {
        if (eglSurface != null && (eglSurface != EGL10.EGL_NO_SURFACE)) {
            // The surface is unbound from this thread before it is destroyed, so no current
            // context still refers to it.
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

    @Override
    public void close() throws Exception {
        cleanUp();
    }

    /**
     * Order matters: the display must exist before eglInitialize runs in the context step, and the
     * surface step rejects a missing display, config or context.
     */
    @w0
    public void initialize() {
        initializeEGLDisplay();

        initializeEGLContext();

        initializeEGLSurface();
    }

    private void initializeEGLContext() {
        int[] version = new int[2];

        if (!egl10.eglInitialize(eglDisplay, version)) {
            throw new IllegalStateException("eglInitialize failed");
        }

        eglConfig = chooser.chooseConfig(egl10, eglDisplay);

        eglContext = contextFactory.createContext(egl10, eglDisplay, eglConfig);

        if ((eglContext == null) || (eglContext == EGL10.EGL_NO_CONTEXT)) {
            throw new IllegalStateException("eglContext initialization failed");
        }
    }

    private void initializeEGLDisplay() {
        eglDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new IllegalStateException("eglGetDisplay failed");
        }
    }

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

        if ((eglContext == null) || (eglContext == EGL10.EGL_NO_CONTEXT)) {
            throw new IllegalStateException("eglContext not initialized");
        }

        eglSurface = windowSurfaceFactory.createWindowSurface(egl10, eglDisplay, eglConfig, null);

        if ((eglSurface == null) || (eglSurface == EGL10.EGL_NO_SURFACE)) {
            // The error is read right after the failed call, because EGL reports the cause only
            // through this per-thread error state.
            int error = egl10.eglGetError();

            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                throw new IllegalStateException("eglSurface initialization failed. EGL_BAD_NATIVE_WINDOW");
            } else {
                throw new IllegalStateException("eglSurface initialization failed. egl10.eglGetError() == " + error);
            }
        }

        // Binding the context to this thread is what lets glGetIntegerv in queryMaxTextureSize
        // work, so that query must run on the same thread.
        if (!egl10.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw new IllegalStateException("eglMakeCurrent failed.");
        }
    }

    int queryMaxTextureSize() {
        // Returns 0 before initialize succeeds or after close; MaxTextureSizeChecker treats 0 as
        // unset and falls back to its default.
        if ((eglContext == null) || (eglContext == EGL10.EGL_NO_CONTEXT)) {
            return 0;
        }

        GL10 gl = (GL10) eglContext.getGL();
        int[] maxSizeArray = new int[1];
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSizeArray, 0);
        return maxSizeArray[0];
    }
}
