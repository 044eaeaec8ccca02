/*
 * Stateless action event exposed as a single shared instance through a private constructor; equals
 * compares only the type and hashCode returns a fixed constant.
 */
package app.dashboard2;

public final class OnAddMealClicked extends ActionEvent {
   public static final OnAddMealClicked instance = new OnAddMealClicked();

   private OnAddMealClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnAddMealClicked) ? false : true;
      }
   }

   public int hashCode() {
      return -1402308144;
   }

   public String toString() {
      return "OnAddMealClicked";
   }
}
