package database;

import androidx.annotation.NonNull;

import java.io.Closeable;

/**
 * An interface to map Java null, byte[], double, long, and
 * {@code String} values to SQLite NULL, BLOB, REAL, INTEGER, and TEXT
 * database types, respectively.
 *
 */

public interface SqlParamBinder extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    /**
     * String and blob values must not be null; bind SQL NULL with bindNull instead.
     */
    void bindString(int index, @NonNull String value);

    void bindBlob(int index, @NonNull byte[] value);

    void clearBindings();

}
