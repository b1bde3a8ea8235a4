/*
 * Each call returns a VideoProgressUpdate for the content's current position.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.player;

/**
 * Tells how far the content (not the ad) has played.
 */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
