/*
 * Stateless UiEvent subtype held in one shared instance; all OnNewTriggerGot values are equal by
 * type and hash to the same constant.
 */
package app.dashboard2;

public final class OnNewTriggerGot extends UiEvent {
   public static final OnNewTriggerGot instance = new OnNewTriggerGot();

   private OnNewTriggerGot() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnNewTriggerGot) ? false : true;
      }
   }

   public int hashCode() {
      return 1995416038;
   }

   public String toString() {
      return "OnNewTriggerGot";
   }
}
