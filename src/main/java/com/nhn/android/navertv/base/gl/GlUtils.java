/*
 * Declares a final class with no members in the GL package.
 */
package com.nhn.android.navertv.base.gl;

public final class GlUtils {
}
