/*
 * Turns playback failures into a JetPlayerException tagged with one JetPlayerErrorCode, and
 * answers the category questions PlayerException asks using that code. The ExoPlaybackException
 * factory first picks a code from the failure type (renderer, source or other) and the wrapped
 * exception's class. It then falls back to a stack-trace scan for MediaCodec frames, and finally
 * lets crypto, audio-sink and MediaDrm-state exceptions override whatever was chosen. The DRM and
 * Widevine factories map by matching enum constant names. Each is* predicate is a fixed set test
 * on the code, except isTransitoryError, which also looks at the wrapped exception.
 */
package com.nhn.android.navertv.base.player.error;

import android.media.MediaCodec;
import android.media.MediaDrm;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.drm.DrmException;
import com.nhn.android.navertv.base.drm.DrmManager;
import com.nhn.android.navertv.base.player.player.jetplayer.ExtendFileDataSource;
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineException;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;
import com.pallycon.widevinelibrary.NetworkConnectedException;

import androidx.annotation.StringRes;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;

public class JetPlayerException extends PlayerException {
    /**
     * Compared for exact equality with a ParserException message in the ExoPlaybackException
     * factory; any other text, even a longer one containing this sentence, yields PARSING_FAIL
     * instead of INVALID_TS_FILE_ERROR.
     */
    private static final String INVALID_TS_FILE_ERROR_MESSAGE = "Cannot find sync byte. Most likely not a Transport Stream.";

    /**
     * Each constant carries a string resource id for its user message; constants declared without
     * an argument go through the no-arg constructor and share the generic unknown-error string.
     * The constant names also serve as the match keys in the DRM and Widevine factories, so
     * renaming a constant changes which license or Widevine state maps to it.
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
        FILE_PLAY_BUT_EXCEEDED_DEVICES(R.string.file_play_but_exceeded_devices),
        EOF_REACHED,
        NOT_COMPLETED_FILE_EOF_REACHED(R.string.empty_string),
        INVALID_RESPONSE_ERROR,
        INVALID_TS_FILE_ERROR,
        FILE_NOT_FOUND(R.string.download_file_not_found),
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
        
        @StringRes
        private final int res;

        JetPlayerErrorCode() {
            this(R.string.fail_unknown_error);
        }

        @Override
        public String getCodeName() {
            return name();
        }

        @Override
        public String getMessage() {
            // Looked up through ResourceUtils on every call rather than stored as text when the
            // constant is created.
            return ResourceUtils.getString(this.res);
        }

        JetPlayerErrorCode(@StringRes int res) {
            this.res = res;
        }
    }

    // Looks for a MediaCodec frame in the stack trace to classify codec failures.
    private static JetPlayerErrorCode checkCodecError(Exception exception) {
        // A null exception or an empty stack trace gives nothing to inspect, so the result stays
        // UNKNOWN_ERROR.
        if (exception == null) {
            return JetPlayerErrorCode.UNKNOWN_ERROR;
        }
        StackTraceElement[] stackTrace = exception.getStackTrace();
        if (ArrayUtils.isEmpty(stackTrace)) {
            return JetPlayerErrorCode.UNKNOWN_ERROR;
        }
        // Only the first frame whose class name contains MediaCodec decides the result, and later
        // frames are not read. Only this exception's own trace is scanned, not the traces of its
        // causes. Example: a matching frame whose method name contains native gives
        // MEDIA_CODEC_NATIVE_ERROR, and any other matching frame gives MEDIA_CODEC_ERROR.
        for (StackTraceElement element : stackTrace) {
            if (!StringUtils.isEmpty(element.getClassName()) && element.getClassName().contains("MediaCodec")) {
                if (StringUtils.isNotEmpty(element.getMethodName()) && element.getMethodName().contains("native")) {
                    return JetPlayerErrorCode.MEDIA_CODEC_NATIVE_ERROR;
                }
                return JetPlayerErrorCode.MEDIA_CODEC_ERROR;
            }
        }
        return JetPlayerErrorCode.UNKNOWN_ERROR;
    }

    /**
     * Maps the license state to the enum constant with the same name by a linear scan of values();
     * if no constant shares that name, defaultErrorCode is used. The DrmException is kept as the
     * cause, which getUiMessage reads later.
     */
    public static JetPlayerException of(DrmException drmException, JetPlayerErrorCode defaultErrorCode) {
        for (JetPlayerErrorCode code : JetPlayerErrorCode.values()) {
            if (StringUtils.equals(code.name(), drmException.getLicenseState().name())) {
                return new JetPlayerException(code, drmException);
            }
        }
        return new JetPlayerException(defaultErrorCode, drmException);
    }

    /**
     * Uses the same name-matching rule as the DRM overload, keyed on the Widevine exception's own
     * error-code name; with no match the caller's default applies.
     */
    public static JetPlayerException of(WidevineException widevineException, JetPlayerErrorCode defaultErrorCode) {
        for (JetPlayerErrorCode code : JetPlayerErrorCode.values()) {
            if (StringUtils.equals(code.name(), widevineException.getErrorCode().name())) {
                return new JetPlayerException(code, widevineException);
            }
        }
        return new JetPlayerException(defaultErrorCode, widevineException);
    }

    @Override
    public String getErrorCodeName() {
        return this.playerErrorCode.getCodeName();
    }

    @Override
    public String getUiMessage() {
        // For a DRM cause the text comes from the license state, not from this exception's error
        // code, so a DrmException wrapped under any code still shows its license message.
        if (getException() instanceof DrmException) {
            DrmException drmException = (DrmException) getException();
            // A license that was never acquired while the device is offline gets a
            // network-specific message instead of the state's own text.
            if (drmException.getLicenseState() == DrmManager.LicenseState.NOT_ACQUIRED && NetworkUtils.isNetworkNotConnected()) {
                return ResourceUtils.getString(R.string.drm_license_acquire_fail_because_network_not_connected);
            }
            return drmException.getLicenseState().getMessage();
        }
        return this.playerErrorCode.getMessage();
    }

    @Override
    public boolean isCodecError() {
        return playerErrorCode == JetPlayerErrorCode.UNABLE_DEVICE_DECODER || playerErrorCode == JetPlayerErrorCode.NOT_FOUND_SECURE_DECODER || playerErrorCode == JetPlayerErrorCode.NOT_FOUND_DECODER || playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_ERROR || playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_NATIVE_ERROR;
    }

    @Override
    public boolean isInvalidTsFileError() {
        return this.playerErrorCode == JetPlayerErrorCode.INVALID_TS_FILE_ERROR;
    }

    @Override
    public boolean isNetworkError() {
        return this.playerErrorCode == JetPlayerErrorCode.DISCONNECTED_NETWORK_ERROR;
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
    public boolean isReachedEofError() {
        return playerErrorCode == JetPlayerErrorCode.EOF_REACHED || playerErrorCode == JetPlayerErrorCode.FILE_NOT_FOUND;
    }

    @Override
    public boolean isSourceError() {
        return playerErrorCode == JetPlayerErrorCode.INVALID_RESPONSE_ERROR || playerErrorCode == JetPlayerErrorCode.HTTP_SOURCE_ERROR || playerErrorCode == JetPlayerErrorCode.URL_LOAD_FAIL;
    }

    @Override
    public boolean isTransitoryError() {
        // URL_LOAD_FAIL, INVALID_RESPONSE_ERROR and HTTP_SOURCE_ERROR are also source errors, so
        // both predicates can be true for one exception. DISCONNECTED_NETWORK_ERROR is not in this
        // set.
        boolean transitory = playerErrorCode == JetPlayerErrorCode.DECODER_INSTANTIATE_FAIL || playerErrorCode == JetPlayerErrorCode.BEHIND_LIVE_WINDOW || playerErrorCode == JetPlayerErrorCode.PARSING_FAIL || playerErrorCode == JetPlayerErrorCode.URL_LOAD_FAIL || playerErrorCode == JetPlayerErrorCode.INVALID_RESPONSE_ERROR || playerErrorCode == JetPlayerErrorCode.HTTP_SOURCE_ERROR;
        // UNKNOWN_ERROR is not in the set, so for it the result depends only on the cause. An
        // IOException cause, such as a socket timeout, makes it transitory. Any other cause, or a
        // null cause, does not.
        if (playerErrorCode != JetPlayerErrorCode.UNKNOWN_ERROR) {
            return transitory;
        }
        if (!transitory && !(getException() instanceof IOException)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isWidevineInternalError() {
        // Groups both MediaCodec codes with the Widevine license and session, audio-sink, crypto
        // and MediaDrm-state codes; the two MediaCodec codes also count as codec errors.
        return playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_NATIVE_ERROR || playerErrorCode == JetPlayerErrorCode.MEDIA_CODEC_ERROR || playerErrorCode == JetPlayerErrorCode.WIDEVINE_LICENSE_ERROR || playerErrorCode == JetPlayerErrorCode.WIDEVINE_SESSION_ERROR || playerErrorCode == JetPlayerErrorCode.AUDIO_WRITE_ERROR || playerErrorCode == JetPlayerErrorCode.AUDIO_INITIALIZATION_ERROR || playerErrorCode == JetPlayerErrorCode.CRYPTO_ERROR || playerErrorCode == JetPlayerErrorCode.MEDIA_DRM_STATE_ERROR;
    }

    public JetPlayerException(JetPlayerErrorCode jetPlayerErrorCode) {
        super(jetPlayerErrorCode);
    }

    public JetPlayerException(JetPlayerErrorCode jetPlayerErrorCode, Exception exception) {
        super(jetPlayerErrorCode, exception);
    }

    public JetPlayerException(JetPlayerErrorCode jetPlayerErrorCode, String message) {
        super(jetPlayerErrorCode, message);
    }

    /**
     * Classifies in stages, each of which can replace the previous choice: a type-specific
     * mapping, then null becomes UNKNOWN_ERROR, then a stack scan for UNKNOWN_ERROR only, then an
     * exception-class override. Example: a source failure with an unrecognised IOException leaves
     * code null, so it becomes UNKNOWN_ERROR and keeps that unless its stack holds a MediaCodec
     * frame.
     */
    public static JetPlayerException of(ExoPlaybackException playbackException) {
        int type = playbackException.type;
        JetPlayerErrorCode code = null;
        Exception exception;
        if (type == ExoPlaybackException.TYPE_RENDERER) {
            // renderer failure
            Throwable rendererException = playbackException.getRendererException();
            if (rendererException instanceof DrmSession.DrmSessionException) {
                // A NetworkConnectedException cause while offline is treated as an unusable
                // offline license, which isPersistentError reports; with the network up, the same
                // cause gives WIDEVINE_SESSION_ERROR.
                code = rendererException.getCause() instanceof NetworkConnectedException && NetworkUtils.isNetworkNotConnected()
                        ? JetPlayerErrorCode.INVALID_OFFLINE_WIDEVINE_LICENSE
                        : JetPlayerErrorCode.WIDEVINE_SESSION_ERROR;
            } else if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                MediaCodecRenderer.DecoderInitializationException decoderException = (MediaCodecRenderer.DecoderInitializationException) rendererException;
                // With no codec info, no decoder was chosen, and the checks run in this order: a
                // query failure, then a missing secure decoder, then a missing plain decoder. With
                // codec info present, a decoder was found but could not be created.
                if (decoderException.codecInfo == null) {
                    if (decoderException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        code = JetPlayerErrorCode.UNABLE_DEVICE_DECODER;
                    } else if (decoderException.secureDecoderRequired) {
                        code = JetPlayerErrorCode.NOT_FOUND_SECURE_DECODER;
                    } else {
                        code = JetPlayerErrorCode.NOT_FOUND_DECODER;
                    }
                } else {
                    code = JetPlayerErrorCode.DECODER_INSTANTIATE_FAIL;
                }
            } else if (rendererException instanceof MediaCodecUtil.DecoderQueryException) {
                code = JetPlayerErrorCode.UNABLE_DEVICE_DECODER;
            }
            // Any other renderer exception leaves code null here, and the fallback steps below
            // resolve it.
            exception = playbackException.getRendererException();
        } else if (type == ExoPlaybackException.TYPE_SOURCE) {
            // source failure
            Throwable sourceException = playbackException.getSourceException();
            // A missing file is recognised either directly or wrapped one level inside
            // ExtendFileDataSource's exception; a deeper wrap is not matched here.
            if (sourceException instanceof FileNotFoundException
                    || (sourceException instanceof ExtendFileDataSource.FileDataSourceException
                    && sourceException.getCause() instanceof FileNotFoundException)) {
                code = JetPlayerErrorCode.FILE_NOT_FOUND;
            } else if (sourceException instanceof ParserException) {
                if (StringUtils.equals(INVALID_TS_FILE_ERROR_MESSAGE, sourceException.getMessage())) {
                    code = JetPlayerErrorCode.INVALID_TS_FILE_ERROR;
                } else {
                    code = JetPlayerErrorCode.PARSING_FAIL;
                }
            } else if (sourceException instanceof EOFException) {
                code = JetPlayerErrorCode.EOF_REACHED;
            } else if (sourceException instanceof HttpDataSource.InvalidResponseCodeException) {
                // This test comes before the HttpDataSourceException one because
                // InvalidResponseCodeException is a subclass of it. Swapping the two would turn
                // response-code failures into HTTP_SOURCE_ERROR or DISCONNECTED_NETWORK_ERROR.
                code = JetPlayerErrorCode.INVALID_RESPONSE_ERROR;
            } else if (sourceException instanceof HttpDataSource.HttpDataSourceException) {
                // Without a connection the failure becomes a network error, which isNetworkError
                // reports and isTransitoryError does not.
                if (NetworkUtils.isNetworkNotConnected()) {
                    code = JetPlayerErrorCode.DISCONNECTED_NETWORK_ERROR;
                } else {
                    code = JetPlayerErrorCode.HTTP_SOURCE_ERROR;
                }
            } else {
                // Walks the whole cause chain, so a BehindLiveWindowException at any depth is
                // found; if none is present, code stays null.
                for (; sourceException != null; sourceException = sourceException.getCause()) {
                    if (sourceException instanceof BehindLiveWindowException) {
                        code = JetPlayerErrorCode.BEHIND_LIVE_WINDOW;
                        break;
                    }
                }
            }
            // Read again because the loop above may have moved sourceException down the cause
            // chain, possibly to null.
            exception = playbackException.getSourceException();
        } else {
            code = JetPlayerErrorCode.UNKNOWN_ERROR;
            // Other failure types start as UNKNOWN_ERROR, so only the stack scan and the override
            // below can refine them.
            exception = playbackException.getUnexpectedException();
        }
        if (code == null) {
            code = JetPlayerErrorCode.UNKNOWN_ERROR;
        }
        // The stack scan runs only when nothing more specific was found, and it may return
        // UNKNOWN_ERROR again.
        if (code == JetPlayerErrorCode.UNKNOWN_ERROR) {
            code = checkCodecError(exception);
        }
        // These class checks run last and replace any code chosen above, including a specific
        // renderer code; a CryptoException therefore always ends as CRYPTO_ERROR.
        if (exception instanceof MediaCodec.CryptoException) {
            code = JetPlayerErrorCode.CRYPTO_ERROR;
        } else if (exception instanceof AudioSink.WriteException) {
            code = JetPlayerErrorCode.AUDIO_WRITE_ERROR;
        } else if (exception instanceof AudioSink.InitializationException) {
            code = JetPlayerErrorCode.AUDIO_INITIALIZATION_ERROR;
        } else if (exception instanceof MediaDrm.MediaDrmStateException) {
            code = JetPlayerErrorCode.MEDIA_DRM_STATE_ERROR;
        }
        return new JetPlayerException(code, exception);
    }
}
