/*
 * Executes one write per entity: it acquires a statement from StatementBase, lets the subclass
 * bind the entity, then executes. A failure releases the statement and rethrows. Success clears
 * inUse only when the cached statement was the one used.
 */
package app.callback;

import androidx.room.RoomDatabase;

import sqlite.Statement;

public abstract class SharedSqlStatement<T> extends StatementBase {

    public abstract void bind(Statement statement, T entity);

    public SharedSqlStatement(final RoomDatabase database) {
        super(database);
    }

    public final void execute(final T entity) {
        final Statement statement = this.acquire();

        try {
            this.bind(statement, (T)entity);
            statement.execute();
        }
        catch (Throwable e) {
            this.release(statement);
            throw e;
        }
        // Frees the cached statement for the next caller.
        if (statement == this.cachedStatement) {
            this.inUse.set(false);
        }
    }

}
