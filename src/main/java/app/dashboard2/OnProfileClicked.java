/*
 * Stateless UiEvent subtype used through the shared instance; equality depends on type alone, so
 * the constant hash stays consistent with equals.
 */
package app.dashboard2;

public final class OnProfileClicked extends UiEvent {
   public static final OnProfileClicked instance = new OnProfileClicked();

   private OnProfileClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnProfileClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 1938051084;
   }

   public String toString() {
      return "OnProfileClicked";
   }
}
