/*
 * Field-free tab action with a public constructor; any two instances are equal, all hash to 1, and
 * toString reports tryOpenRateUs=true.
 */
package app.dashboard2;

public final class MoveToHydration extends TabAction {
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToHydration) ? false : true;
      }
   }

   public int hashCode() {
      return 1;
   }

   public String toString() {
      return "MoveToHydration(tryOpenRateUs=true)";
   }
}
