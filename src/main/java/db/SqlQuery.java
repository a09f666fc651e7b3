/*
 * A query type whose one member, getSql, gives its SQL text.
 */
package db;

public interface SqlQuery {
    String getSql();
}
