/*
 * Stateless UiEvent subtype with a private constructor, so code outside the class uses the shared
 * instance; equality is by type and the hash is constant.
 */
package app.dashboard2;

public final class OnNavToInsightsClicked extends UiEvent {
   public static final OnNavToInsightsClicked instance = new OnNavToInsightsClicked();

   private OnNavToInsightsClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnNavToInsightsClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 1777383484;
   }

   public String toString() {
      return "OnNavToInsightsClicked";
   }
}
