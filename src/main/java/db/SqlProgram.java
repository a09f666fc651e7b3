/*
 * A type with no members; implementers take on no methods.
 */
package db;

public interface SqlProgram {
}
