/*
 * Holds one map picked by kind: 1 gives a ConcurrentHashMap with initial capacity 16, and any
 * other value gives an insertion-ordered LinkedHashMap.
 */
package app.viewmodel.factory;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class MapHolder {
   public final AbstractMap map;

   public MapHolder(int kind) {
      switch(kind) {
      case 1:
         this.map = new ConcurrentHashMap(16);
         break;
      default:
         this.map = new LinkedHashMap();
      }

   }
}
