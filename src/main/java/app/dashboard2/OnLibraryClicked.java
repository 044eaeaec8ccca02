/*
 * Stateless UiEvent subtype obtained through the shared instance; equals tests only whether the
 * other object is an OnLibraryClicked, and the hash is fixed.
 */
package app.dashboard2;

public final class OnLibraryClicked extends UiEvent {
   public static final OnLibraryClicked instance = new OnLibraryClicked();

   private OnLibraryClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnLibraryClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 353074362;
   }

   public String toString() {
      return "OnLibraryClicked";
   }
}
