/*
 * Marker interface joining List, Collection, ln.b_2 and ln.c_2, without adding members.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

public interface IndexedExtendedList<E> extends List<E>, Collection<E>, ln.b_2, ln.c_2 {
}
