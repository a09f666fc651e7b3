package sqlite;

/**
 * execute returns the statement's result, which callers may pass on.
 */
public interface Statement {
    Object execute();
}
