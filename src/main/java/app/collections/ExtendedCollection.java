/*
 * Marker interface joining ExtendedList, Collection and ln.a_2, with no members of its own.
 */
package app.collections;

import java.util.Collection;

public interface ExtendedCollection<T> extends ExtendedList<T>, Collection<T>, ln.a_2 {
}
