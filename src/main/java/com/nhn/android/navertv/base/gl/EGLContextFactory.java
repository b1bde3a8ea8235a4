/*
 * Supplies GLSurfaceView-style context creation and teardown. createContext asks EGL for a context
 * using a fixed attribute list, and destroyContext turns an EGL failure into an exception carrying
 * the error code.
 */
package com.nhn.android.navertv.base.gl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates an OpenGL ES 2 context on the display for EGLHelper, and destroys it again.
 */
/* package */ class EGLContextFactory implements GLSurfaceView.EGLContextFactory {

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int CLIENT_VERSION = 2;

    /**
     * EGL reads this as key/value pairs ended by EGL_NONE. The one pair here sets the client
     * version to 2.
     */
    private final int[] attribList = {
            EGL_CONTEXT_CLIENT_VERSION, CLIENT_VERSION,
            EGL10.EGL_NONE
    };

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        // Passing EGL_NO_CONTEXT means the new context shares no objects with any other context.
        return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            throw new IllegalStateException("eglDestroyContext failed. egl.eglGetError() == " + egl.eglGetError());
        }
    }
}
