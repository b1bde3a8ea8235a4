/*
 * Empty final class; declares no fields, methods or explicit constructors.
 */
package com.nhn.android.navertv.base.chromecast.player;

public final class CastPlayerReservedB {
}
