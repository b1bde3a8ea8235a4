/*
 * Translates ExoPlayer playback failures and DRM license failures into one JetPlayerErrorCode kept
 * with its cause, then answers category questions and user-facing text from that code. The static
 * of(...) factories are the entry points. of(ExoPlaybackException) first matches on the failure
 * type and the wrapped exception, then scans the stack trace when nothing matched, and finally
 * lets a few exception types override the result. Every is...Error() predicate reads only the
 * stored code, and in one case the wrapped exception, so the code chosen at construction decides
 * all later behaviour. Each code resolves its text through a string resource, which defaults to
 * the generic unknown-error string.
 */
package com.nhn.android.navertv.player.error;

import android.media.MediaCodec;
import android.media.MediaDrm;

import androidx.annotation.StringRes;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.drm.DrmException;
import com.nhn.android.navertv.drm.DrmManager;
import com.nhn.android.navertv.player.player.jetplayer.ExtendFileDataSource;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ArrayUtils;
import com.pallycon.widevinelibrary.NetworkConnectedException;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;

public class JetPlayerException extends PlayerException {
    /**
     * Compared by exact equality with a ParserException message to tell an input with no
     * transport-stream sync byte apart from other parse failures. Any other wording of that
     * message falls through to PARSING_FAIL.
     */
    private static final String INVALID_TS_FILE_ERROR_MESSAGE = "Cannot find sync byte. Most likely not a Transport Stream.";

    /**
     * Keeps the cause, so getUiMessage can read a DrmException from it and isTransitoryError can
     * run its IOException check for UNKNOWN_ERROR.
     */
    public JetPlayerException(JetPlayerErrorCode playerErrorCode, Exception exception) {
        super(playerErrorCode, exception);
    }

    /**
     * Carries a text message instead of a cause, so getException() returns null.
     */
    public JetPlayerException(JetPlayerErrorCode playerErrorCode, String message) {
        super(playerErrorCode, message);
    }

    /**
     * Keeps neither a cause nor a message; only the code drives the predicates and the UI text.
     */
    public JetPlayerException(JetPlayerErrorCode playerErrorCode) {
        super(playerErrorCode);
    }

    /**
     * Picks the constant whose name equals the license state's name, so a state is mapped only
     * when an enum constant with identical spelling exists. With no match the result is
     * UNKNOWN_NCG_ERROR. The DrmException is kept as the cause so getUiMessage can show the
     * license state's own text.
     */
    public static JetPlayerException of(DrmException drmException) {
        JetPlayerErrorCode errorCode = null;
        JetPlayerErrorCode[] values = JetPlayerErrorCode.values();
        for (JetPlayerErrorCode value : values) {
            // Requires a non-null license state on the DrmException, because its name() is read
            // directly.
            if (StringUtils.equals(value.name(), drmException.getLicenseState().name())) {
                errorCode = value;
            }
        }
        if (errorCode == null) {
            errorCode = JetPlayerErrorCode.UNKNOWN_NCG_ERROR;
        }
        return new JetPlayerException(errorCode, drmException);
    }

    /**
     * Classifies in three passes: a per-type match on the renderer or source exception, then a
     * stack-trace scan only for anything still unknown, then a final override by exception type
     * that beats both. For example, a renderer failure that is a MediaCodec.CryptoException
     * matches no renderer branch, so it becomes UNKNOWN_ERROR. The scan may then turn it into
     * MEDIA_CODEC_ERROR, and it finally ends as CRYPTO_ERROR.
     */
    public static JetPlayerException of(ExoPlaybackException playbackException) {
        Exception exception = null;
        JetPlayerErrorCode playerErrorCode = null;
        switch (playbackException.type) {
            case ExoPlaybackException.TYPE_RENDERER:
                exception = playbackException.getRendererException();
                if (exception instanceof DrmSession.DrmSessionException) {
                    // The offline-license code, the only one isPersistentError accepts, is chosen
                    // only when the cause is a NetworkConnectedException and the device reports no
                    // network. The same cause while connected stays a session error.
                    if (exception.getCause() instanceof NetworkConnectedException && NetworkUtils.isNetworkNotConnected()) {
                        playerErrorCode = JetPlayerErrorCode.INVALID_OFFLINE_WIDEVINE_LICENSE;
                    } else {
                        playerErrorCode = JetPlayerErrorCode.WIDEVINE_SESSION_ERROR;
                    }
                } else if (exception instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) exception;
                    // In ExoPlayer a null decoder name means no decoder was chosen, so the cause
                    // tells which lookup failed. A named decoder means one was found but could not
                    // be created.
                    if (decoderInitializationException.decoderName == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            playerErrorCode = JetPlayerErrorCode.UNABLE_DEVICE_DECODER;
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            playerErrorCode = JetPlayerErrorCode.NOT_FOUND_SECURE_DECODER;
                        } else {
                            playerErrorCode = JetPlayerErrorCode.NOT_FOUND_DECODER;
                        }
                    } else {
                        playerErrorCode = JetPlayerErrorCode.DECODER_INSTANTIATE_FAIL;
                    }
                } else if (exception instanceof MediaCodecUtil.DecoderQueryException) {
                    playerErrorCode = JetPlayerErrorCode.UNABLE_DEVICE_DECODER;
                }
                exception = playbackException.getRendererException();
                break;
            case ExoPlaybackException.TYPE_SOURCE:
                exception = playbackException.getSourceException();
                // Both a bare FileNotFoundException and one wrapped by the local file data source
                // count as a missing file.
                if (exception instanceof FileNotFoundException ||
                        (exception instanceof ExtendFileDataSource.FileDataSourceException && exception.getCause() instanceof FileNotFoundException)) {
                    playerErrorCode = JetPlayerErrorCode.FILE_NOT_FOUND;
                } else if (exception instanceof ParserException) {
                    if (StringUtils.equals(INVALID_TS_FILE_ERROR_MESSAGE, exception.getMessage())) {
                        playerErrorCode = JetPlayerErrorCode.INVALID_TS_FILE_ERROR;
                    } else {
                        playerErrorCode = JetPlayerErrorCode.PARSING_FAIL;
                    }
                } else if (exception instanceof EOFException) {
                    playerErrorCode = JetPlayerErrorCode.EOF_REACHED;
                } else if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                    playerErrorCode = JetPlayerErrorCode.INVALID_RESPONSE_ERROR;
                } else if (exception instanceof HttpDataSource.HttpDataSourceException) {
                    // A generic HTTP failure is blamed on connectivity only when the device
                    // currently reports no network.
                    if (NetworkUtils.isNetworkNotConnected()) {
                        playerErrorCode = JetPlayerErrorCode.DISCONNECTED_NETWORK_ERROR;
                    } else {
                        playerErrorCode = JetPlayerErrorCode.HTTP_SOURCE_ERROR;
                    }
                } else {
                    // Walks the whole cause chain because a BehindLiveWindowException may arrive
                    // wrapped. If none is found, the code stays null and later becomes
                    // UNKNOWN_ERROR.
                    Throwable cause = exception;
                    while (null != cause) {
                        if (cause instanceof BehindLiveWindowException) {
                            playerErrorCode = JetPlayerErrorCode.BEHIND_LIVE_WINDOW;
                            break;
                        } else {
                            cause = cause.getCause();
                        }
                    }
                }
                exception = playbackException.getSourceException();
                break;
            // Unexpected and unlisted types are not inspected here, but they still pass through
            // the stack scan and the overrides below.
            case ExoPlaybackException.TYPE_UNEXPECTED:
            default:
                playerErrorCode = JetPlayerErrorCode.UNKNOWN_ERROR;
                exception = playbackException.getUnexpectedException();
                break;
        }
        if (null == playerErrorCode) {
            playerErrorCode = JetPlayerErrorCode.UNKNOWN_ERROR;
        }

        // The stack trace is consulted only when nothing matched, so a specific code from above is
        // never replaced by a codec guess.
        if (playerErrorCode == JetPlayerErrorCode.UNKNOWN_ERROR) {
            playerErrorCode = checkCodecError(exception);
        }

        // These checks run last and override whatever was chosen earlier, including any stack-scan
        // result.
        if (exception instanceof MediaCodec.CryptoException) {
            playerErrorCode = JetPlayerErrorCode.CRYPTO_ERROR;
        } else if (exception instanceof AudioSink.WriteException) {
            playerErrorCode = JetPlayerErrorCode.AUDIO_WRITE_ERROR;
        } else if (exception instanceof AudioSink.InitializationException) {
            playerErrorCode = JetPlayerErrorCode.AUDIO_INITIALIZATION_ERROR;
        } else if (exception instanceof MediaDrm.MediaDrmStateException) {
            playerErrorCode = JetPlayerErrorCode.MEDIA_DRM_STATE_ERROR;
        }
        return new JetPlayerException(playerErrorCode, exception);
    }

    /**
     * Scans the exception's own stack trace from the top frame and decides on the first frame
     * whose class name contains MediaCodec; this substring also matches classes such as
     * MediaCodecRenderer. If that frame's method name contains native, the result is
     * MEDIA_CODEC_NATIVE_ERROR, otherwise MEDIA_CODEC_ERROR, and later frames are ignored. Causes
     * are not searched. A null exception, an empty trace or no matching frame gives UNKNOWN_ERROR.
     */
    private static JetPlayerErrorCode checkCodecError(final Exception exception) {
        if (null == exception) {
            return JetPlayerErrorCode.UNKNOWN_ERROR;
        }
        final StackTraceElement[] stackTraceElements = exception.getStackTrace();
        if (ArrayUtils.isEmpty(stackTraceElements)) {
            return JetPlayerErrorCode.UNKNOWN_ERROR;
        }
        for (StackTraceElement traceElement : stackTraceElements) {
            if (!StringUtils.isEmpty(traceElement.getClassName()) && traceElement.getClassName().contains("MediaCodec")) {
                if (StringUtils.isNotEmpty(traceElement.getMethodName()) && traceElement.getMethodName().contains("native")) {
                    return JetPlayerErrorCode.MEDIA_CODEC_NATIVE_ERROR;
                }
                return JetPlayerErrorCode.MEDIA_CODEC_ERROR;
            }
        }
        return JetPlayerErrorCode.UNKNOWN_ERROR;
    }

    @Override
    public boolean isSourceError() {
        if (playerErrorCode == JetPlayerErrorCode.INVALID_RESPONSE_ERROR
            || playerErrorCode == JetPlayerErrorCode.HTTP_SOURCE_ERROR
            || playerErrorCode == JetPlayerErrorCode.URL_LOAD_FAIL) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isTransitoryError() {
        boolean transitoryError = false;
        if (this.playerErrorCode == JetPlayerErrorCode.DECODER_INSTANTIATE_FAIL
            || this.playerErrorCode == JetPlayerErrorCode.BEHIND_LIVE_WINDOW
            || this.playerErrorCode == JetPlayerErrorCode.PARSING_FAIL
            || this.playerErrorCode == JetPlayerErrorCode.URL_LOAD_FAIL
            || this.playerErrorCode == JetPlayerErrorCode.INVALID_RESPONSE_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.HTTP_SOURCE_ERROR) {
            transitoryError = true;
        }
        if (this.playerErrorCode == JetPlayerErrorCode.UNKNOWN_ERROR) {
            if (transitoryError || getException() instanceof IOException) {
                transitoryError = true;
            } else {
                transitoryError = false;
            }
        }
        return transitoryError;
    }

    @Override
    public boolean isCodecError() {
        if (this.playerErrorCode == JetPlayerErrorCode.UNABLE_DEVICE_DECODER
            || this.playerErrorCode == JetPlayerErrorCode.NOT_FOUND_SECURE_DECODER
            || this.playerErrorCode == JetPlayerErrorCode.NOT_FOUND_DECODER
            || this.playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_NATIVE_ERROR) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isNetworkError() {
        return this.playerErrorCode == JetPlayerErrorCode.DISCONNECTED_NETWORK_ERROR;
    }

    @Override
    public boolean isReachedEofError() {
        return this.playerErrorCode == JetPlayerErrorCode.EOF_REACHED
            || this.playerErrorCode == JetPlayerErrorCode.FILE_NOT_FOUND;
    }

    @Override
    public boolean isWidevineInternalError() {
        if (this.playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_NATIVE_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.WIDEVINE_LICENSE_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.WIDEVINE_SESSION_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.AUDIO_WRITE_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.AUDIO_INITIALIZATION_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.CRYPTO_ERROR
            || this.playerErrorCode == JetPlayerErrorCode.MEDIA_DRM_STATE_ERROR) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistentError() {
        return this.playerErrorCode == JetPlayerErrorCode.INVALID_OFFLINE_WIDEVINE_LICENSE;
    }

    @Override
    public boolean isReachedEndOfNotCompletedFile() {
        return this.playerErrorCode == JetPlayerErrorCode.NOT_COMPLETED_FILE_EOF_REACHED;
    }

    @Override
    public boolean isInvalidTsFileError() {
        return this.playerErrorCode == JetPlayerErrorCode.INVALID_TS_FILE_ERROR;
    }

    @Override
    public String getUiMessage() {
        if (getException() instanceof DrmException) {
            DrmException drmException = (DrmException) getException();
            if (drmException.getLicenseState() == DrmManager.LicenseState.NOT_ACQUIRED) {
                if (NetworkUtils.isNetworkNotConnected()) {
                    return ResourceUtils.getString(R.string.drm_license_acquire_fail_because_network_not_connected);
                }
            }
            return drmException.getLicenseState().getMessage();
        }
        return this.playerErrorCode.getMessage();
    }

    @Override
    public String getErrorCodeName() {
        return this.playerErrorCode.getCodeName();
    }


    /**
     * Constants given no argument use the generic unknown-error string. Constants spelled like a
     * DrmManager.LicenseState value are matched by name in of(DrmException), so renaming either
     * side breaks that mapping.
     */
    public enum JetPlayerErrorCode implements PlayerErrorCode {
        MEDIA_CODEC_NATIVE_ERROR,
        MEDIA_CODEC_ERROR,
        UNABLE_DEVICE_DECODER,
        NOT_FOUND_SECURE_DECODER,
        NOT_FOUND_DECODER,
        DECODER_INSTANTIATE_FAIL,
        BEHIND_LIVE_WINDOW,
        PARSING_FAIL,
        HTTP_SOURCE_ERROR,
        DISCONNECTED_NETWORK_ERROR(R.string.check_your_network_connection),
        URL_LOAD_FAIL,
        EOF_REACHED,
        NOT_COMPLETED_FILE_EOF_REACHED(R.string.empty_string),
        INVALID_RESPONSE_ERROR,
        INVALID_TS_FILE_ERROR,
        FILE_NOT_FOUND,
        INVALID_OFFLINE_WIDEVINE_LICENSE(R.string.invalid_offline_widevine_license),
        WIDEVINE_LICENSE_ERROR,
        WIDEVINE_SESSION_ERROR,
        WIDEVINE_SESSION_NETWORK_ERROR,
        DRM_NOT_INIT,
        NOT_ACQUIRED,
        PLAY_COUNT_EXCEEDED,
        EXPIRED,
        EXTERNAL_DISPLAY_CONNECTED,
        ROOTED_DEVICE,
        DEVICE_TIME_MODIFY,
        OFFLINE_NOT_SUPPORT,
        OFFLINE_STATUS_TOO_LONG,
        NOT_AUTHORIZED_APP_ID,
        BEFORE_START_DATE,
        SCREEN_RECORDER_DETECT,
        LOGIN_EXPIRED,
        DIFFERENT_DEVICE_KEY,
        UNKNOWN_NCG_ERROR,
        CRYPTO_ERROR,
        AUDIO_WRITE_ERROR,
        AUDIO_INITIALIZATION_ERROR,
        MEDIA_DRM_STATE_ERROR,
        WIDEVINE_UNAVAILABLE_FILE_ERROR(R.string.widevine_unavailable_file_content),
        UNKNOWN_ERROR;

        /**
         * Chains to the resource constructor so that every constant has message text.
         */
        JetPlayerErrorCode() {
            this(R.string.fail_unknown_error);
        }

        @StringRes
        private final int res;

        JetPlayerErrorCode(@StringRes int res) {
            this.res = res;
        }

        @Override
        public String getCodeName() {
            return name();
        }

        @Override
        public String getMessage() {
            // Looks up the resource on each call instead of storing the string.
            return ResourceUtils.getString(res);
        }
    }
}
