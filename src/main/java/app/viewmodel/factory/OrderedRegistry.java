/*
 * Abstract base holding one LinkedHashMap, so entries iterate in insertion order.
 */
package app.viewmodel.factory;

import java.util.LinkedHashMap;

public abstract class OrderedRegistry {
   public final LinkedHashMap entries = new LinkedHashMap();
}
