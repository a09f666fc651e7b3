/*
 * A type with no members, passed to EntryBuilder.build and Entry.set.
 */
package registry;

public interface Value {
}
