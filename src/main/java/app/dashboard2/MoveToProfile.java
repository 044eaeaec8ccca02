/*
 * Stateless tab action with a private constructor and a shared instance; equality checks only the
 * type, and every instance hashes to one constant.
 */
package app.dashboard2;

public final class MoveToProfile extends TabAction {
   public static final MoveToProfile instance = new MoveToProfile();

   private MoveToProfile() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToProfile) ? false : true;
      }
   }

   public int hashCode() {
      return -41458889;
   }

   public String toString() {
      return "MoveToProfile";
   }
}
