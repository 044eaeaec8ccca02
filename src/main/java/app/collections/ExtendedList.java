/*
 * Marker interface joining List, Collection and ln.a_2, with no added members.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

public interface ExtendedList<E> extends List<E>, Collection<E>, ln.a_2 {
}
