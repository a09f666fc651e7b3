package app.callback;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.Statement;

/**
 * Hands out one cached statement at a time. A caller that finds it in use gets a new statement.
 */
public abstract class StatementBase {

    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final RoomDatabase database;
    public Statement cachedStatement;

    public StatementBase(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Makes a new statement: once for the cache, and again for each caller that finds it in use.
     */
    protected abstract Statement createStatement();

    public Statement acquire() {
        // Only the caller that flips inUse from false gets the cached statement; the rest get a
        // fresh one.
        if (!this.inUse.compareAndSet(false, true)) {
            return this.createStatement();
        }
        // Made on the first acquire that finds the cache free.
        if (this.cachedStatement == null) {
            this.cachedStatement = this.createStatement();
        }
        return this.cachedStatement;
    }

    /**
     * Only the cached statement is freed; any other statement is left alone.
     */
    public void release(final Statement statement) {
        // Compared by identity, so releasing a fresh statement never clears inUse.
        if (statement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }
}
