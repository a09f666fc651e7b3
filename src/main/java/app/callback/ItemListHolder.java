/*
 * Mutable holder whose items list query callbacks read when they run.
 */
package app.callback;

import java.util.List;

public final class ItemListHolder implements db.SqlProgram {
    public List<Object> items;
}
