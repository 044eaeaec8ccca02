/*
 * Four web view commands; getEntries returns one EnumEntries list built once from values() at
 * class load.
 */
package app.ui7;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum WebViewCommand {
   BACK,
   FORWARD,
   RELOAD,
   STOP_LOADING;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
