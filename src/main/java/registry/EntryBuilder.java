/*
 * Builds a registry Entry from a single Value through build.
 */
package registry;

public interface EntryBuilder {
    Entry build(Value value);
}
