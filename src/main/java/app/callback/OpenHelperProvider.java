package app.callback;

import androidx.annotation.NonNull;

import sqlite.OpenHelper;

/**
 * Implementations must return a non-null helper, as the annotation requires.
 */
public interface OpenHelperProvider {
    @NonNull
    OpenHelper getOpenHelper();
}
