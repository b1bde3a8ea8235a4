/*
 * Binds parameters, then runs as a plain execute, an update/delete, an insert, or a one-value
 * query.
 */
package database;

import androidx.annotation.Nullable;

public interface SqlStatement extends SqlParamBinder {
    void execute();

    int executeUpdateDelete();

    long executeInsert();

    long simpleQueryForLong();

    @Nullable
    String simpleQueryForString();
}
