/*
 * Reads local files through RandomAccessFile. open seeks to the spec's position and fixes how many
 * bytes will be served, read never serves past that count, and close releases the file. Listener
 * events go out in order: initializing, started, bytes per read, then ended.
 */
package com.nhn.android.navertv.player.player.jetplayer;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ExtendFileDataSource extends BaseDataSource {

    /**
     * A {@link DataSource.Factory} for {@link ExtendFileDataSource} instances.
     */
    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new ExtendFileDataSource();
        }
    }

    /**
     * Thrown when a {@link IOException} is encountered when reading from a file.
     */
    public static class FileDataSourceException extends IOException {

        public FileDataSourceException(IOException cause) {
            super(cause);
        }
    }

    @Nullable
    private RandomAccessFile file;
    @Nullable
    private Uri uri;

    /**
     * Bytes still to serve; once it reaches 0, read reports end of input.
     */
    private long bytesRemaining;
    /**
     * Set only after open succeeds, so close reports transferEnded only for a transfer that
     * started.
     */
    private boolean opened;

    public ExtendFileDataSource() {
        super( /* isNetwork= */ false);
    }

    /**
     * @param listener An optional listener.
     * @deprecated Use {@link ExtendFileDataSource#ExtendFileDataSource()} and
     * {@link #addTransferListener(TransferListener)}.
     */
    @Deprecated
    public ExtendFileDataSource(@Nullable TransferListener listener) {
        this();
        // The deprecated constructor registers the listener only when it is non-null.
        if (listener != null) {
            addTransferListener(listener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        try {
            uri = dataSpec.uri;

            transferInitializing(dataSpec);
            // The URI's string form is used directly as the file path.
            file = new RandomAccessFile(dataSpec.uri.toString(), "r");
            file.seek(dataSpec.position);
            // An unset length means the rest of the file: a 1000-byte file opened at position 200
            // gives 800. A negative result means the position lies past the end.
            bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            // Every IOException, including the EOFException above, is wrapped, and opened stays
            // false.
            throw new FileDataSourceException(e);
        }

        opened = true;
        transferStarted(dataSpec);

        return bytesRemaining;
    }

    @Override
    public void close() throws FileDataSourceException {
        // The finally block clears the file and sends transferEnded even when closing the file
        // throws.
        uri = null;
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            file = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        // A zero-length request returns 0 before the end-of-input check.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead = 0;
        try {
            // Caps the read at bytesRemaining: with 300 left and 1024 requested, at most 300 bytes
            // are read. The int cast cannot overflow because the minimum is at most readLength.
            bytesRead = file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        // A -1 from the file at end of file is returned as is and leaves the count unchanged.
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
}
