/*
 * Stateless tab action with a private constructor and a shared instance; equality is decided by
 * type alone and the hash is constant.
 */
package app.dashboard2;

public final class OpenContactUs extends TabAction {
   public static final OpenContactUs instance = new OpenContactUs();

   private OpenContactUs() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OpenContactUs) ? false : true;
      }
   }

   public int hashCode() {
      return -222890738;
   }

   public String toString() {
      return "OpenContactUs";
   }
}
