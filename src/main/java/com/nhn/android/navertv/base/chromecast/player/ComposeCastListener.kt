/*
 * Empty default implementations of the Cast SDK's media client callback, session manager listener
 * and progress listener, combined in one open class. A subclass can override only the events it
 * cares about and still register the same object with all three sources. Every body here does
 * nothing, so an event the subclass does not override is dropped.
 */
package com.nhn.android.navertv.base.chromecast.player

import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * 탑재형 플레이어와 연결객체(Compose)사이에 Chromecast 와 관련한 이벤트를 전달하기위한 리스너.
 *
 */
open class ComposeCastListener : RemoteMediaClient.Callback(), SessionManagerListener<CastSession>, RemoteMediaClient.ProgressListener {

    override fun onAdBreakStatusUpdated() {

    }

    override fun onMediaError(mediaError: MediaError) {

    }

    override fun onMetadataUpdated() {

    }

    override fun onPreloadStatusUpdated() {

    }

    /**
     * Position and duration arrive in milliseconds; the default ignores both.
     */
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {

    }

    override fun onQueueStatusUpdated() {

    }

    override fun onSendingRemoteMediaRequest() {

    }

    /**
     * The error Int is a Cast status code. A subclass must override these session callbacks to
     * react to a failed or ended session.
     */
    override fun onSessionEnded(castSession: CastSession, error: Int) {

    }

    override fun onSessionEnding(castSession: CastSession) {

    }

    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {

    }

    override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {

    }

    override fun onSessionResuming(castSession: CastSession, sessionId: String) {

    }

    override fun onSessionStartFailed(castSession: CastSession, error: Int) {

    }

    override fun onSessionStarted(castSession: CastSession, sessionId: String) {

    }

    override fun onSessionStarting(castSession: CastSession) {

    }

    override fun onSessionSuspended(castSession: CastSession, reason: Int) {

    }

    override fun onStatusUpdated() {

    }

}
