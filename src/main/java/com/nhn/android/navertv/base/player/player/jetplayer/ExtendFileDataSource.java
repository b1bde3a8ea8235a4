/*
 * An ExoPlayer data source that reads a local file through RandomAccessFile. A call to open seeks
 * to the requested position and works out how many bytes remain. Each read is then capped at that
 * count, and close releases the file and reports that the transfer has ended. Calls are expected
 * in the order open, then read, then close, and the transfer listeners are notified at each step.
 */
package com.nhn.android.navertv.base.player.player.jetplayer;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 로컬 스트리밍을 위한 로컬객체입니다.
 */
public final class ExtendFileDataSource extends BaseDataSource {

    /**
     * Thrown when an {@link IOException} is encountered when reading from a local file.
     */
    public static class FileDataSourceException extends IOException {

        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    /**
     * {@link ExtendFileDataSource} {@link DataSource.Factory}.
     */
    public static final class Factory implements DataSource.Factory {

        @Override
        public DataSource createDataSource() {
            return new ExtendFileDataSource();
        }
    }

    @Nullable
    private Uri uri;
    private long bytesRemaining;
    private boolean opened;

    @Nullable
    private RandomAccessFile file;

    public ExtendFileDataSource() {
        // Passing false tells BaseDataSource that this source is not a network source.
        super(false);
    }

    /**
     * @param listener An optional listener.
     * @deprecated Use {@link #ExtendFileDataSource()} and {@link #addTransferListener(TransferListener)}.
     */
    @Deprecated
    public ExtendFileDataSource(@Nullable TransferListener listener) {
        this();
        if (listener != null) {
            addTransferListener(listener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        try {
            uri = dataSpec.uri;
            transferInitializing(dataSpec);
            // The URI's string form is used directly as the file path, and the file is opened
            // read-only.
            file = new RandomAccessFile(dataSpec.uri.toString(), "r");
            file.seek(dataSpec.position);
            // When no length is given, the rest of the file is read. For example, a 1000-byte file
            // opened at position 200 leaves 800 bytes.
            bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position : dataSpec.length;
            // A start position past the end of the file gives a negative count, which becomes an
            // EOFException wrapped in FileDataSourceException.
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        // opened is set only after a successful open, so close reports the end of a transfer only
        // when one was started.
        opened = true;
        transferStarted(dataSpec);

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 before the end-of-input check, as the DataSource
        // contract requires.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead;
        try {
            // The remaining count may be larger than an int, but taking the minimum with
            // readLength keeps the cast in range.
            bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        // RandomAccessFile returns -1 at the end of the file, which equals C.RESULT_END_OF_INPUT.
        // That value is passed back unchanged and leaves the count untouched.
        if (bytesRead > 0) {
            bytesRemaining -= bytesRead;
            bytesTransferred(bytesRead);
        }

        return bytesRead;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws FileDataSourceException {
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            // Runs even when closing the file throws, so the handle is always dropped and the
            // transfer is always marked as ended once.
            file = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
