/*
 * Stateless LifecycleEvent subtype kept in one shared instance, as the constructor is private; any
 * two OnFastingPlanClicked values are equal and share a constant hash.
 */
package app.dashboard2;

public final class OnFastingPlanClicked extends LifecycleEvent {
   public static final OnFastingPlanClicked instance = new OnFastingPlanClicked();

   private OnFastingPlanClicked() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnFastingPlanClicked) ? false : true;
      }
   }

   public int hashCode() {
      return 1008457495;
   }

   public String toString() {
      return "OnFastingPlanClicked";
   }
}
