package app.callback;

/**
 * All fields stay unset until a caller assigns them.
 */
public class TableChangeTracker {

    public boolean syncPending;
    public ObservedTables observedTables;

    public static class ObservedTables {
        public boolean[] tablesUpdated;
        public boolean needsSync;
    }
}
