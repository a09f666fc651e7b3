/*
 * Single-method contract supplying a non-null SupportSQLiteOpenHelper to its callers.
 */
package app.callback;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {
    @NonNull
    SupportSQLiteOpenHelper getOpenHelper();
}
