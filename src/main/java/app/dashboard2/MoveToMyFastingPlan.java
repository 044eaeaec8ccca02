/*
 * Stateless fasting-plan effect kept in one shared instance, since the constructor is private;
 * equality is by type alone and the hash is a fixed constant.
 */
package app.dashboard2;

public final class MoveToMyFastingPlan extends MyFastingPlanEvent {
   public static final MoveToMyFastingPlan instance = new MoveToMyFastingPlan();

   private MoveToMyFastingPlan() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToMyFastingPlan) ? false : true;
      }
   }

   public int hashCode() {
      return 694317120;
   }

   public String toString() {
      return "MoveToMyFastingPlan";
   }
}
