/*
 * Stateless tab action exposed as one shared instance, since the constructor is private; equals
 * tests only the type and hashCode is a fixed constant, keeping the two consistent.
 */
package app.dashboard2;

public final class MoveToApplicationSettings extends TabAction {
   public static final MoveToApplicationSettings instance = new MoveToApplicationSettings();

   private MoveToApplicationSettings() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToApplicationSettings) ? false : true;
      }
   }

   public int hashCode() {
      return -1229469151;
   }

   public String toString() {
      return "MoveToApplicationSettings";
   }
}
