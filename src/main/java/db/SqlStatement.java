/*
 * A type with no members, so implementing it requires nothing.
 */
package db;

public interface SqlStatement {
}
