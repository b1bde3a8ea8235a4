/*
 * Keeps the header fields in memory and writes them back after every change, and opens the file in
 * "rwd" mode, so each write reaches storage before the call returns. add appends at end,
 * compacting or growing the file first when needed; peek reads at first; remove moves first past
 * one element; clear resets to an empty file of INITIAL_LENGTH. Every public operation is
 * synchronized on the instance, so callers on different threads take turns.
 */
package com.naver.android.nlog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

/**
 * One file of FileLogQueue: a first-in first-out queue of byte arrays kept in a file. The file
 * starts with a header (file length, element count, position of the first element, end of the
 * last one); each element is a 4-byte length followed by its bytes. The file grows by doubling
 * when an element does not fit, after moving the live elements to the front.
 */
class QueueFile implements Stoppable {
    private static final int INITIAL_LENGTH = 4096;
    /**
     * Four 4-byte ints, written big-endian by both ByteBuffer and RandomAccessFile, so the header
     * reads back as written.
     */
    private static final int HEADER_LENGTH = 16;
    private static final int ELEMENT_HEADER_LENGTH = 4;

    private final File file;
    private final RandomAccessFile raf;
    /**
     * Length of the file in bytes; FileLogQueue reads it to plan growth.
     */
    int fileLength;
    private int elementCount;
    /**
     * first is the offset of the first element's length prefix and end is the offset just past the
     * last element, so end - first is the size of the live elements.
     */
    private int first;
    private int end;

    QueueFile(File file) throws IOException {
        this.file = file;
        // A missing file, or one shorter than the header, is started fresh; anything else must
        // pass the header checks below.
        boolean isNew = !file.exists() || file.length() < HEADER_LENGTH;
        raf = new RandomAccessFile(file, "rwd");
        try {
            if (isNew) {
                raf.setLength(INITIAL_LENGTH);
                fileLength = INITIAL_LENGTH;
                elementCount = 0;
                first = HEADER_LENGTH;
                end = HEADER_LENGTH;
                writeHeader();
            } else {
                raf.seek(0);
                fileLength = raf.readInt();
                elementCount = raf.readInt();
                first = raf.readInt();
                end = raf.readInt();
                // Rejects headers that point outside the file or past each other; elementCount is
                // not checked against the bytes between first and end.
                if (fileLength > raf.length() || fileLength < HEADER_LENGTH || elementCount < 0
                        || first < HEADER_LENGTH || end < first || end > fileLength) {
                    throw new IOException("File is corrupt; length stored in header is " + fileLength
                            + ", file length is " + raf.length() + ", path : " + file.getAbsolutePath());
                }
            }
        } catch (IOException e) {
            // The caller gets no object to close when construction fails, so the file handle is
            // closed here before rethrowing.
            raf.close();
            throw e;
        }
    }

    /**
     * The four ints go out in one write of 16 bytes.
     */
    private void writeHeader() throws IOException {
        ByteBuffer header = ByteBuffer.allocate(HEADER_LENGTH);
        header.putInt(fileLength).putInt(elementCount).putInt(first).putInt(end);
        raf.seek(0);
        raf.write(header.array());
    }

    File getFile() {
        return file;
    }

    synchronized int size() {
        return elementCount;
    }

    synchronized boolean isEmpty() {
        return elementCount == 0;
    }

    /**
     * Bytes taken by the header and the elements still in the queue.
     */
    synchronized int usedBytes() {
        // Example: first 56 and end 156 give 16 + 100 = 116; the 40 bytes of removed elements
        // before first are not counted.
        return HEADER_LENGTH + (end - first);
    }

    synchronized int remainingBytes() {
        // Includes the gap before first, which add reclaims by compacting before it grows the
        // file.
        return fileLength - usedBytes();
    }

    synchronized void add(byte[] data, int offset, int count) throws IOException {
        if (data == null) {
            throw new NullPointerException("data == null");
        }
        // (offset | count) is negative when either value is; testing count against data.length -
        // offset keeps offset + count from overflowing.
        if ((offset | count) < 0 || count > data.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        // Length prefix plus payload: a 10-byte element takes 14 bytes.
        int needed = ELEMENT_HEADER_LENGTH + count;
        // Growth happens before the write, so seek(end) and the write stay within the file.
        expandIfNecessary(needed);
        raf.seek(end);
        raf.writeInt(count);
        raf.write(data, offset, count);
        end += needed;
        elementCount++;
        // The header is written after the data, so if the process dies in between, the new bytes
        // lie past end and are never read as an element.
        writeHeader();
    }

    private void expandIfNecessary(int needed) throws IOException {
        if (end + needed <= fileLength) {
            return;
        }
        // Compaction is worth it only when removed elements have left a gap before first.
        if (first > HEADER_LENGTH) {
            // Moves the live elements to the front to reuse the space of removed ones.
            byte[] live = new byte[end - first];
            raf.seek(first);
            raf.readFully(live);
            raf.seek(HEADER_LENGTH);
            // The whole live region was read into memory first, so an overlap of source and
            // destination does not corrupt it.
            raf.write(live);
            end = HEADER_LENGTH + live.length;
            first = HEADER_LENGTH;
            writeHeader();
            if (end + needed <= fileLength) {
                return;
            }
        }
        int newLength = fileLength;
        // Doubles until the element fits. Example: fileLength 4096, end 4000 and needed 1204 give
        // 5204, so the loop stops at 8192.
        while (newLength < end + needed) {
            newLength <<= 1;
        }
        raf.setLength(newLength);
        fileLength = newLength;
        writeHeader();
    }

    /**
     * The first element, or null when the queue is empty.
     */
    synchronized byte[] peek() throws IOException {
        if (elementCount == 0) {
            return null;
        }
        raf.seek(first);
        // Each element starts with its 4-byte length, which sizes the array read next.
        int length = raf.readInt();
        byte[] data = new byte[length];
        raf.readFully(data);
        return data;
    }

    synchronized void remove() throws IOException {
        if (elementCount == 0) {
            throw new NoSuchElementException();
        }
        // Removing the last element goes through clear, which also shrinks a grown file back to
        // INITIAL_LENGTH.
        if (elementCount == 1) {
            clear();
            return;
        }
        raf.seek(first);
        int length = raf.readInt();
        // The removed bytes are not erased; they stay as a gap until add compacts or clear resets.
        first += ELEMENT_HEADER_LENGTH + length;
        elementCount--;
        writeHeader();
    }

    synchronized void clear() throws IOException {
        elementCount = 0;
        first = HEADER_LENGTH;
        end = HEADER_LENGTH;
        // Only a grown file is shrunk; the header is rewritten either way, so the empty state
        // reaches storage.
        if (fileLength > INITIAL_LENGTH) {
            raf.setLength(INITIAL_LENGTH);
            fileLength = INITIAL_LENGTH;
        }
        writeHeader();
    }

    synchronized void close() throws IOException {
        raf.close();
    }

    @Override
    public void stop() throws Exception {
        close();
    }
}
