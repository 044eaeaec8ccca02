/*
 * Stateless UiEvent subtype with a shared instance and a private constructor; every
 * OnReloadClicked equals every other one and returns the same fixed hash.
 */
package app.dashboard2;

public final class OnReloadClicked extends UiEvent {
   public static final OnReloadClicked instance = new OnReloadClicked();

   private OnReloadClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnReloadClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 1196405952;
   }

   public String toString() {
      return "OnReloadClicked";
   }
}
