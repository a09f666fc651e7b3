/*
 * Carries the settings a Room database is opened with as final public fields, each set once in the
 * constructor and not changed afterwards. The only logic is isMigrationRequired, which combines
 * requireMigration, allowDowngrade and migrationSet into a yes-or-no answer for a move from one
 * schema version to another.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class DatabaseConfig {

    @Nullable
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowDowngrade;

    @NonNull
    public final Executor queryExecutor;

    @NonNull
    public final Executor transactionExecutor;

    public final boolean requireMigration;
    public final boolean allowMainThreadQueries;
    @NonNull
    public final RoomDatabase.MigrationContainer migrationContainer;
    @Nullable
    public final String name;
    @NonNull
    public final SupportSQLiteOpenHelper.Factory openHelperFactory;
    @NonNull
    public final Context context;
    @NonNull
    public final List<Object> typeConverters;
    @NonNull
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    public final int journalMode;

    /**
     * True exactly when the constructor received a non-null intent; the intent itself is not kept.
     */
    public final boolean multiInstanceInvalidation;
    /**
     * Versions that isMigrationRequired treats as blocked starting points; null blocks none.
     */
    @Nullable
    public final Set<Integer> migrationSet;


    @SuppressLint({"LambdaLast"})
    public DatabaseConfig(@NonNull final Context context, @Nullable final String name, @NonNull final SupportSQLiteOpenHelper.Factory openHelperFactory, @NonNull final RoomDatabase.MigrationContainer migrationContainer, @Nullable final List callbacks, final boolean allowMainThreadQueries, @NonNull final int journalMode, @NonNull final Executor queryExecutor, @NonNull final Executor transactionExecutor, @Nullable final Intent intent, final boolean allowDowngrade, final boolean requireMigration, @Nullable final Set migrationSet, @Nullable final String copyFromAssetPath, @Nullable final File copyFromFile, @Nullable final Callable copyFromInputStream, @Nullable final List typeConverters, @Nullable final List autoMigrationSpecs) {

        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.callbacks = callbacks;

        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.multiInstanceInvalidation = intent != null;
        this.allowDowngrade = allowDowngrade;
        this.requireMigration = requireMigration;
        this.migrationSet = migrationSet;
        // Null lists become empty lists, so typeConverters and autoMigrationSpecs are never null.
        // A non-null list is stored as given, so later changes the caller makes to it show through
        // here.
        this.typeConverters = (typeConverters == null) ? Collections.emptyList() : typeConverters;
        this.autoMigrationSpecs = (autoMigrationSpecs == null) ? Collections.emptyList() : autoMigrationSpecs;
    }

    /**
     * A downgrade with requireMigration set returns false, and so does a start version in
     * migrationSet. Every other case returns allowDowngrade. Example: 3 to 2 with requireMigration
     * set gives false; 1 to 2 gives true only when allowDowngrade is set and 1 is not in
     * migrationSet.
     */
    public boolean isMigrationRequired(final int currentVersion, final int newVersion) {
        boolean b = true;
        // Strictly greater only, so equal versions are not a downgrade.
        final boolean migrationInReverse = currentVersion > newVersion;
        // Checked before allowDowngrade, so requireMigration wins: 5 to 4 returns false even when
        // allowDowngrade is true.
        if (migrationInReverse && requireMigration) {
            return false;
        }

        // Reached for upgrades, for equal versions, and for downgrades without requireMigration.
        // Example: requireMigration false, allowDowngrade true and migrationSet {2}. Then 2 to 3
        // gives false and 4 to 3 gives true.
        if (!allowDowngrade || (migrationSet != null && migrationSet.contains(currentVersion))) {
            b = false;
        }

        return b;
    }

}
