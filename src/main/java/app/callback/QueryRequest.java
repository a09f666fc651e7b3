/*
 * Bundles a callback, query text and parameter list as one statement.
 */
package app.callback;

import java.util.List;

public final class QueryRequest implements db.SqlStatement {
    public Database.QueryCallback delegate;
    public String query;
    public List<Object> params;
}
