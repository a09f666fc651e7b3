/*
 * A type with no members, so implementing it adds no obligations.
 */
package db;

public interface SqlDatabase {
}
