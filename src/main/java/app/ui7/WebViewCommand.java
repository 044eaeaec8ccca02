package app.ui7;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum WebViewCommand {
   BACK,
   FORWARD,
   RELOAD,
   STOP_LOADING;

   /**
    * Built once from values(); getEntries always returns this same list.
    */
   private static final EnumEntries $ENTRIES = cf.a_2.F(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
