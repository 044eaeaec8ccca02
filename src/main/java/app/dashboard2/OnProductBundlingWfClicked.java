/*
 * Stateless UiEvent subtype reached through its shared instance, because the constructor is
 * private; any two values are equal by type and hashCode returns a fixed number.
 */
package app.dashboard2;

public final class OnProductBundlingWfClicked extends UiEvent {
   public static final OnProductBundlingWfClicked instance = new OnProductBundlingWfClicked();

   private OnProductBundlingWfClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnProductBundlingWfClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 585845624;
   }

   public String toString() {
      return "OnProductBundlingWfClicked";
   }
}
