/*
 * Tab action carrying one flag, isForceOpenRecipes; two instances are equal exactly when their
 * flags match.
 */
package app.dashboard2;

public final class MoveToMealPlan extends TabAction {
   public final boolean isForceOpenRecipes;

   public MoveToMealPlan(boolean isForceOpenRecipes) {
      this.isForceOpenRecipes = isForceOpenRecipes;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToMealPlan) ? false : this.isForceOpenRecipes == ((MoveToMealPlan)other).isForceOpenRecipes;
      }
   }

   /**
    * The flag becomes 1 for true and 0 for false, and the check leaves it that way, so true hashes
    * to 1 and false to 0, in step with equals.
    */
   public int hashCode() {
      int value = this.isForceOpenRecipes ? 1 : 0;
      int result = value;
      if (value != 0) {
         result = 1;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MoveToMealPlan(isForceOpenRecipes=");
      builder.append(this.isForceOpenRecipes);
      builder.append(")");
      return builder.toString();
   }
}
