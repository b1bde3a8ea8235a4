/*
 * Supplies SQL text and its argument count, and binds those arguments to a binder.
 */
package database;

import androidx.annotation.NonNull;

public interface SqlQuery {
    @NonNull
    String getSql();

    void bindTo(@NonNull SqlParamBinder binder);

    int getArgCount();
}
