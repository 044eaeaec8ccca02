/*
 * Stateless tab action used through its shared instance; equality is by type, so any two
 * MoveToAddMeal objects are equal and share one constant hash.
 */
package app.dashboard2;

public final class MoveToAddMeal extends TabAction {
   public static final MoveToAddMeal instance = new MoveToAddMeal();

   private MoveToAddMeal() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToAddMeal) ? false : true;
      }
   }

   public int hashCode() {
      return -880828014;
   }

   public String toString() {
      return "MoveToAddMeal";
   }
}
