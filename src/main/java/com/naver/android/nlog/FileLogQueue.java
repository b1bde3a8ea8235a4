/*
 * Persists NLogEvents as a FIFO queue spread over several QueueFiles whose paths contain the
 * configured path. A Converter serializes each event into a shared buffer. add appends the bytes
 * to the last file, while peek and remove work on the first. checkAvailableSpace is meant to run
 * before add: it grows the last file, starts a new one, or fails when the size limits or free disk
 * space run out. Empty leading files are deleted as entries are consumed. loadQueueFiles rebuilds
 * the deque from disk whenever it would otherwise be left empty.
 */
package com.naver.android.nlog;

import com.naver.android.nlog.error.FileLimitExceedException;
import com.naver.android.nlog.error.NLogErrorCode;
import com.naver.android.nlog.error.NLogException;
import com.naver.android.nlog.error.NLogQueueLimitExceedException;
import com.naver.android.nlog.error.NotEnoughAvailableSpaceException;
import com.squareup.tape.ObjectQueue;

import androidx.annotation.VisibleForTesting;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

public class FileLogQueue extends NLogQueueBase implements ObjectQueue<NLogEvent> {
    /**
     * Bytes reserved for each entry's length prefix. checkAvailableSpace adds them to the
     * serialized size, so a 200-byte event needs 204.
     */
    private static final int LENGTH_HEADER_SIZE = 4;
    public static final long MAX_FILE_SIZE = 1048576 * 4;
    /**
     * The default per-file limit of 1 MiB. It is also the floor peek keeps when it halves the
     * limit after an OutOfMemoryError.
     */
    public static final long DEFAULT_FILE_SIZE = 1048576;
    public static final int MAX_QUEUE_SIZE = 20;
    public static final int DEFAULT_QUEUE_SIZE = 10;
    private final String path;
    private final Converter<NLogEvent> converter;
    /**
     * One reusable serialization buffer shared by add and checkAvailableSpace. Each call resets it
     * first, so its contents only describe the event of the current call.
     */
    private final ExposedByteArrayStream buffer;
    private final int maxQueueSize;
    /**
     * Not final, because peek lowers it after an OutOfMemoryError.
     */
    private long fileSizeLimit;
    /**
     * Ordered oldest first: peek and remove read the first file, and add writes to the last one.
     */
    private final Deque<QueueFile> queueFiles;
    private int fileCounter = 0;

    public FileLogQueue(String filePath) throws IOException {
        this(filePath, DEFAULT_FILE_SIZE);
    }

    /**
     * Called only when the last file lacks room. An entry larger than fileSizeLimit, or larger
     * than the free disk space, fails at once, and these two throws skip onFailed. Otherwise the
     * last file's length is doubled until it passes the limit, needs more new disk than is free,
     * or leaves room for the entry. Example: length 1 MiB, used 1,000,000, need 300,000, limit 4
     * MiB. Doubling to 2 MiB leaves 1,097,152 bytes, so the method returns without error.
     */
    private void ensureCapacity(int _needCapacity) {
        long needCapacity = _needCapacity;
        if (needCapacity > this.fileSizeLimit) {
            throw new FileLimitExceedException(NLogErrorCode.FILE_LIMIT_SIZE_EXCEED, this.fileSizeLimit, needCapacity);
        }
        long aval = NLogUtils.getAvailableSpaceBytes(this.path);
        if (needCapacity > aval) {
            throw new NotEnoughAvailableSpaceException(NLogErrorCode.NOT_ENOUGH_AVAILABLE_SPACE, getLastFileSize(), aval, needCapacity);
        }
        QueueFile file = this.queueFiles.peekLast();

        // double the capacity until the event fits or the size limit / free space is exceeded
        long newCapacity = file.fileLength * 2;
        int usedBytes = file.usedBytes();
        long limit;
        while (true) {
            limit = this.fileSizeLimit;
            if (newCapacity > limit || newCapacity - file.fileLength > aval || newCapacity - usedBytes >= needCapacity) {
                break;
            }
            newCapacity *= 2L;
        }
        // Doubling passed the limit, so growing cannot make room. A new file is appended, unless
        // maxQueueSize files already exist; then listeners get onFailed and the exception
        // propagates.
        if (newCapacity > limit) {
            if (this.queueFiles.size() >= this.maxQueueSize) {
                NLogQueueLimitExceedException e = new NLogQueueLimitExceedException(NLogErrorCode.QUEUE_LIMIT_SIZE_EXCEED, getLastFileSize(), this.fileSizeLimit, this.maxQueueSize, needCapacity);
                notifyFailure(e);
                throw e;
            }
            addQueueFile();
            return;
        }
        // Growing would need more new disk than is free, for example going from 1 MiB to 2 MiB
        // with only 500 KB available.
        if (newCapacity - file.fileLength > aval) {
            NotEnoughAvailableSpaceException e = new NotEnoughAvailableSpaceException(NLogErrorCode.NOT_ENOUGH_AVAILABLE_SPACE, getLastFileSize(), aval, needCapacity);
            notifyFailure(e);
            throw e;
        }
    }

    /**
     * Later adds land in this new file. An IOException becomes EXPAND_QUEUE_FILE_FAILED, which is
     * reported through onError and thrown.
     */
    private void addQueueFile() {
        try {
            this.queueFiles.addLast(new QueueFile(new File(generateFileName())));
        } catch (IOException e) {
            NLogException exception = new NLogException(NLogErrorCode.EXPAND_QUEUE_FILE_FAILED);
            notifyError(exception);
            throw exception;
        }
    }

    private long getLastFileSize() {
        if (this.queueFiles.isEmpty()) {
            return 0L;
        }
        return this.queueFiles.peekLast().usedBytes();
    }

    /**
     * Opens, in name order, every file in the parent directory whose absolute path contains the
     * configured path. A file that fails to open is deleted and reported through onError instead
     * of being thrown. If nothing usable remains, a new file is created, so on return the deque
     * holds at least one file or an NLogException has been thrown.
     */
    private void loadQueueFiles() {
        File dir = new File(this.path).getParentFile();
        if (dir == null) {
            throw new NLogException(NLogErrorCode.PARENT_FILE_IS_NULL, "path : " + this.path);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new NLogException(NLogErrorCode.FAILED_TO_PARENT_DIR, "path : " + this.path);
        }
        File[] files = dir.listFiles();
        if (files == null) {
            files = new File[]{new File(generateFileName())};
        }
        List<File> availableFiles = new ArrayList<>();
        for (File file : files) {
            if (file.getAbsolutePath().contains(this.path)) {
                availableFiles.add(file);
            }
        }
        if (availableFiles.isEmpty()) {
            availableFiles.add(new File(generateFileName()));
        }
        // After the path, each name begins with its creation time in milliseconds, so files from
        // earlier milliseconds sort first.
        Collections.sort(availableFiles);
        for (File file : availableFiles) {
            try {
                this.queueFiles.add(new QueueFile(file));
            } catch (Exception e) {
                String filePath = file.getPath();
                long fileLength = file.length();
                boolean deleted = NLogUtils.deleteFile(file);
                notifyError(new NLogException(NLogErrorCode.QUEUE_FILE_CREATE_FAILED_DELETE_FILE, "delete : " + deleted + ", length : " + fileLength + ", path : " + filePath, e));
            }
        }
        if (this.queueFiles.isEmpty()) {
            try {
                this.queueFiles.add(new QueueFile(new File(generateFileName())));
            } catch (Exception e) {
                throw new NLogException(NLogErrorCode.QUEUE_FILE_CREATE_FAILED, this.path, e);
            }
        }
    }

    /**
     * Deletes empty files from the front, but never the last remaining file and at most 20 per
     * call. A longer run of empty files is left partly for the next call.
     */
    private void removeConsumedFiles() {
        int repeat = 20;
        while (this.queueFiles.size() > 1 && this.queueFiles.peekFirst().isEmpty()) {
            if (repeat <= 0) {
                return;
            }
            repeat--;
            removeFirstFile(false);
        }
    }

    /**
     * The name is the path, then the current millis, then the counter. With path "q", millis 123
     * and counter 0 the name is "q1230", and the counter becomes 1.
     */
    private String generateFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.path);
        sb.append(System.currentTimeMillis());
        int i = this.fileCounter;
        this.fileCounter = i + 1;
        sb.append(i);
        return sb.toString();
    }

    /**
     * Serializes the event and appends the bytes as one entry of the last file, then fires
     * onEventAdded. It does no capacity check itself; checkAvailableSpace does that. Any failure
     * is reported through onError and rethrown as an NLogException.
     */
    @Override
    public final void add(NLogEvent nLogEvent) {
        try {
            this.buffer.reset();
            this.converter.toStream(nLogEvent, this.buffer);
            if (this.queueFiles.isEmpty()) {
                notifyError(new NLogException(NLogErrorCode.QUEUE_ADD_FAILED_QUEUE_FILES_IS_EMPTY));
                loadQueueFiles();
            }
            // getBuffer is the backing array, which may be longer than the data, so only the first
            // size() bytes are written.
            this.queueFiles.peekLast().add(this.buffer.getBuffer(), 0, this.buffer.size());
            notifyAdded(nLogEvent);
        } catch (IOException e) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_ADD_FAILED_IO_EXCEPTION, "Failed to add entry. path : " + this.path, e);
            notifyError(exception);
            throw exception;
        } catch (Throwable th) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_ADD_FAILED_UNSPECIFIED, "Failed to add entry. path : " + this.path, th);
            notifyError(exception);
            throw exception;
        }
    }

    @Override
    @Deprecated
    public void setListener(ObjectQueue.Listener<NLogEvent> listener) {
        throw new UnsupportedOperationException("unsupported operation");
    }

    /**
     * Resets the retry count, then empties, closes and deletes each file, reporting per-file
     * errors and carrying on. Delete results are not checked, so loadQueueFiles picks up any file
     * still on disk, or creates a new one, before onCleared fires.
     */
    @Override
    public void clear() {
        resetCount();
        for (QueueFile file : this.queueFiles) {
            try {
                file.clear();
                NLogUtils.stopQuietly(file);
                file.getFile().delete();
            } catch (Throwable th) {
                notifyError(new NLogException(NLogErrorCode.QUEUE_CLEAR_FAILED, "Failed to clear. path : " + file.getFile().getAbsolutePath(), th));
            }
        }
        this.queueFiles.clear();
        loadQueueFiles();
        notifyCleared();
    }

    /**
     * Serializes the event only to measure it: the need is the serialized size plus 4 header
     * bytes. If the newest file has fewer bytes left, ensureCapacity allows growth, appends a file
     * or throws. Nothing is written here.
     */
    @Override
    public void checkAvailableSpace(NLogEvent nLogEvent) throws Throwable {
        this.buffer.reset();
        this.converter.toStream(nLogEvent, this.buffer);
        int needSize = this.buffer.size() + LENGTH_HEADER_SIZE;
        if (this.queueFiles.isEmpty()) {
            notifyError(new NLogException(NLogErrorCode.CHECK_ADDABLE_FAILED_QUEUE_IS_NULL, "Failed to check addable. path : " + this.path));
            loadQueueFiles();
        }
        if (this.queueFiles.peekLast().remainingBytes() < needSize) {
            ensureCapacity(needSize);
        }
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Resets the retry count, then drops the head entry of the first file once empty leading files
     * are cleared. That file is deleted when it becomes empty, unless it is the only one, and
     * onFlushed follows. An empty queue throws QUEUE_NO_SUCH_ELEMENT.
     */
    @Override
    public final void remove() {
        resetCount();
        if (isEmpty()) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_NO_SUCH_ELEMENT, "queue is empty");
            notifyError(exception);
            throw exception;
        }
        if (this.queueFiles.peekFirst().isEmpty()) {
            removeConsumedFiles();
        }
        try {
            this.queueFiles.peekFirst().remove();
            if (this.queueFiles.peekFirst().isEmpty()) {
                removeFirstFile(false);
            }
            notifyCompleted();
        } catch (IOException e) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_REMOVE_FAILED_IO_EXCEPTION, "Failed to remove. path : " + this.path, e);
            notifyError(exception);
            throw exception;
        } catch (Throwable th) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_REMOVE_FAILED_UNSPECIFIED, "Failed to remove. path : " + this.path, th);
            notifyError(exception);
            throw exception;
        }
    }

    @Override
    public int size() {
        int size = 0;
        for (QueueFile file : this.queueFiles) {
            if (file != null) {
                size += file.size();
            }
        }
        return size;
    }

    /**
     * Closes and deletes the oldest file along with every entry still in it. Without force the
     * only file is kept. With force it is deleted too, and loadQueueFiles refills the deque.
     */
    @VisibleForTesting
    public void removeFirstFile(boolean force) {
        resetCount();
        if (this.queueFiles.isEmpty()) {
            loadQueueFiles();
        } else if (!force && this.queueFiles.size() == 1) {
            // the last remaining file is kept unless forced
        } else {
            QueueFile file = this.queueFiles.pollFirst();
            NLogUtils.stopQuietly(file);
            try {
                file.getFile().delete();
            } catch (Throwable th) {
                notifyError(new NLogException(NLogErrorCode.QUEUE_INIT_FAILED, "Failed to delete. path : " + file.getFile().getAbsolutePath(), th));
            }
            if (this.queueFiles.isEmpty()) {
                loadQueueFiles();
            }
        }
    }

    /**
     * Reads the head entry without removing it and bumps the retry count. Only remove,
     * removeFirstFile and clear reset the count, so it tells how many times the current head has
     * been peeked. Listeners get onEventRemoved here, although the entry stays until remove is
     * called.
     */
    @Override
    public NLogEvent peek() {
        incrementCount();
        try {
            if (this.queueFiles.isEmpty()) {
                notifyError(new NLogException(NLogErrorCode.QUEUE_PEEK_FAILED_IS_EMPTY, "Failed to peek. path : " + this.path));
                loadQueueFiles();
            }
            // Skips empty leading files so the first file holds the entry to peek.
            if (this.queueFiles.peekFirst().isEmpty()) {
                removeConsumedFiles();
            }
            byte[] datas = this.queueFiles.peekFirst().peek();
            // A null or zero-length entry yields null rather than an exception.
            if (datas == null) {
                return null;
            }
            if (datas.length == 0) {
                return null;
            }
            NLogEvent event = this.converter.from(datas);
            notifyRemoved(event);
            return event;
        } catch (IOException e) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_PEEK_FAILED_IO_EXCEPTION, "Failed to peek. path : " + this.path, e);
            notifyError(exception);
            throw exception;
        } catch (ClassNotFoundException e) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_PEEK_FAILED_CLASS_NOT_FOUND_EXCEPTION, "Failed to peek. path : " + this.path, e);
            notifyError(exception);
            throw exception;
        } catch (OutOfMemoryError e) {
            long beforeSize = this.fileSizeLimit;
            this.fileSizeLimit /= 2;
            if (this.fileSizeLimit < DEFAULT_FILE_SIZE) {
                this.fileSizeLimit = DEFAULT_FILE_SIZE;
            }
            removeFirstFile(true);
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_PEEK_FAILED_OUT_OF_MEMORY, "Failed to peek. cause: outOfMemory. fileLimitSize : " + beforeSize + " -> " + this.fileSizeLimit + ", path : " + this.path, e);
            notifyError(exception);
            throw exception;
        } catch (Throwable th) {
            NLogException exception = new NLogException(NLogErrorCode.QUEUE_PEEK_FAILED_UNSPECIFIED, "Failed to peek. path : " + this.path, th);
            notifyError(exception);
            throw exception;
        }
    }

    public FileLogQueue(String filePath, long fileSizeLimit) throws IOException {
        this(filePath, fileSizeLimit, DEFAULT_QUEUE_SIZE);
    }

    public FileLogQueue(String filePath, long fileSizeLimit, int maxQueueSize) throws IOException {
        this(filePath, fileSizeLimit, maxQueueSize, new EventSerializer());
    }

    public FileLogQueue(String filePath, long fileSizeLimit, int maxQueueSize, Converter<NLogEvent> converter) throws IOException {
        this.path = filePath;
        this.converter = converter;
        this.buffer = new ExposedByteArrayStream();
        // Both limits are clamped: a maxQueueSize of 30 becomes 20, and a file limit of 8 MiB
        // becomes 4 MiB. Smaller values pass through unchanged.
        this.maxQueueSize = maxQueueSize > 20 ? 20 : maxQueueSize;
        this.fileSizeLimit = fileSizeLimit > MAX_FILE_SIZE ? MAX_FILE_SIZE : fileSizeLimit;
        this.queueFiles = new ArrayDeque<>();
        loadQueueFiles();
    }

    /**
     * from must accept exactly the bytes that toStream wrote.
     */
    public interface Converter<T> {
        T from(byte[] bytes) throws IOException, ClassNotFoundException;

        void toStream(T t, OutputStream outputStream) throws IOException;
    }

    private static class ExposedByteArrayStream extends ByteArrayOutputStream {
        public ExposedByteArrayStream() {
        }

        public byte[] getBuffer() {
            return buf;
        }
    }

    /**
     * The default Converter, using Java serialization with unshared reads and writes. Any
     * exception inside readUnshared or writeUnshared is replaced by an NLogException that carries
     * only an error code.
     */
    private static class EventSerializer implements Converter<NLogEvent> {
        private EventSerializer() {
        }

        private NLogEvent deserialize(InputStream in) throws IOException, ClassNotFoundException {
            ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(in, 1024));
            try {
                NLogEvent readUnshared = (NLogEvent) ois.readUnshared();
                return readUnshared;
            } catch (Exception e) {
                throw new NLogException(NLogErrorCode.DESERIALIZE_FAILED);
            } finally {
                NLogUtils.closeQuietly(ois);
            }
        }

        @Override
        public NLogEvent from(byte[] datas) throws IOException, ClassNotFoundException {
            return deserialize(new ByteArrayInputStream(datas));
        }

        @Override
        public void toStream(NLogEvent object, OutputStream out) throws IOException {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            try {
                oos.writeUnshared(object);
            } catch (Exception e) {
                throw new NLogException(NLogErrorCode.SERIALIZE_FAILED);
            } finally {
                NLogUtils.closeQuietly(oos);
            }
        }
    }
}
