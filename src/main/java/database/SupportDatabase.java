package database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

/**
 * An open database that supports transactions.
 *
 */
public interface SupportDatabase extends Closeable {

    /**
     * The interface extends Closeable, so an open instance can be managed with try-with-resources.
     */
    void setMaxSqlCacheSize(int cacheSize);

    /**
     * Sets the maximum size the database will grow to.
     *
     * @param numBytes the maximum database size, in bytes
     * @return the new maximum database size
     */
    long setMaximumSize(long numBytes);

    /**
     * Gets the current database page size, in bytes.
     *
     * @return the database page size, in bytes
     */
    long getPageSize();

    /**
     * Sets the database page size.
     *
     * @param numBytes the database page size, in bytes
     */
    void setPageSize(long numBytes);

    /**
     * Creates a SqlStatement for the given SQL statement and returns it to the caller.
     *
     * @param sql SQL statement to be compiled
     * @return a SqlStatement for the SQL statement
     */
    @NonNull
    SqlStatement compileStatement(@NonNull String sql);

    void beginTransaction();

    void beginTransactionNonExclusive();

    /**
     * The listener is required and must not be null; the plain begin methods cover the case with
     * no listener.
     */
    void beginTransactionWithListener(@NonNull SQLiteTransactionListener transactionListener);

    void beginTransactionWithListenerNonExclusive(
            @NonNull SQLiteTransactionListener transactionListener);

    void endTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean yieldIfContendedSafely();

    boolean yieldIfContendedSafely(long sleepAfterYieldDelay);

    int getVersion();

    void setVersion(final int version);

    long getMaximumSize();

    /**
     * @return the path to the database file, may be null.
     */
    @Nullable
    String getPath();

    boolean isReadOnly();

    boolean isOpen();

    boolean needUpgrade();

    boolean isDbLocked();

    /**
     * bindArgs must not be null here; executeSql is the overload that accepts a null array.
     */
    void execSQL(@NonNull String sql, @NonNull Object[] bindArgs) throws SQLException;

    void executeSql(@NonNull String sql, @SuppressLint("ArrayReturn") @Nullable Object[] bindArgs);

    boolean isWriteAheadLoggingEnabled();

    @NonNull
    Cursor query(@NonNull SqlQuery query);

    @NonNull
    Cursor rawQuery(@NonNull String query);

    @NonNull
    Cursor rawQueryWithArgs(@NonNull String query, @NonNull Object[] selectionArgs);

    /**
     * Available only from API level JELLY_BEAN; the cancellation signal may be null.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @NonNull
    Cursor queryWithCancellation(@NonNull SqlQuery query, @Nullable CancellationSignal cancellationSignal);

    int update(@NonNull String table,
               @Nullable String whereClause,
               @Nullable Object[] whereArgs);

    int updateWithOnConflict(
            @NonNull String table,
            int conflictAlgorithm, @NonNull ContentValues values,
            @Nullable String whereClause,
            @Nullable Object[] whereArgs
    );

    /**
     * This method and the two write-ahead logging methods below require API level JELLY_BEAN, so
     * check Build.VERSION.SDK_INT before calling them on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void setForeignKeyConstraintsEnabled(boolean enabled);

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    boolean enableWriteAheadLogging();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void disableWriteAheadLogging();

    boolean isFeatureEnabled(int feature);

    /**
     * May return null, so check the result before iterating.
     */
    @Nullable
    List<Pair<String, String>> getAttachedDbs();

    void attachDatabase(@NonNull String database) throws SQLException;

    void setLocale(@NonNull Locale locale);

    /**
     * android.database.SQLException is unchecked, so declaring it does not force callers to catch
     * it.
     */
    long insertWithOnConflict(@NonNull String table, int conflictAlgorithm, @NonNull ContentValues values) throws SQLException;
}
