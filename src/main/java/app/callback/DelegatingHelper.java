package app.callback;

import java.util.List;

/**
 * Has no members of its own; it only holds PendingStatement.
 */
public final class DelegatingHelper {

    /**
     * A statement's SQL and its bind arguments in index order. Both stay null until set.
     */
    public static final class PendingStatement {
        public String sql;
        public List<Object> bindArgs;
    }
}
