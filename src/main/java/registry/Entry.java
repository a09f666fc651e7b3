package registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Values by key, plus a flag per key. copy must return an independent entry.
 */
public abstract class Entry {

    /**
     * One flag per key. A copy needs its own map, or changes to one entry's flags show in the
     * other.
     */
    public final Map<String, Boolean> flags = new HashMap<>();

    public abstract Entry copy();

    public abstract void set(String key, Value value);
}
