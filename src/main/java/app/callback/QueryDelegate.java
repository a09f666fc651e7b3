/*
 * Holds the QueryCallback that query runnables call onQuery on.
 */
package app.callback;

public final class QueryDelegate implements db.SqlDatabase {
    public Database.QueryCallback delegate;
}
