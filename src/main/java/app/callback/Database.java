package app.callback;

import java.util.List;

/**
 * A database that is told when it can be used, and the callback that receives each query with its
 * arguments.
 */
public interface Database {

    void onDatabaseAvailable();

    interface QueryCallback {
        /**
         * bindArgs holds the values for sqlQuery's placeholders.
         */
        void onQuery(String sqlQuery, List<Object> bindArgs);
    }
}
