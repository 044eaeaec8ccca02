/*
 * Stateless action event available through one shared instance; equals accepts any
 * OnWarningClicked and hashCode returns a fixed value, keeping the two consistent.
 */
package app.dashboard2;

public final class OnWarningClicked extends ActionEvent {
   public static final OnWarningClicked instance = new OnWarningClicked();

   private OnWarningClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnWarningClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 945575736;
   }

   public String toString() {
      return "OnWarningClicked";
   }
}
