/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.nhn.android.navertv.base.player;

public final class PlayerMarkerA {
}
