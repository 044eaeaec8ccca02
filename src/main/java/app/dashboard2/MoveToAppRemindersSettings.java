/*
 * Stateless tab action reached through the shared instance field; equals checks only the type and
 * hashCode returns a fixed constant, so any two values compare and hash alike.
 */
package app.dashboard2;

public final class MoveToAppRemindersSettings extends TabAction {
   public static final MoveToAppRemindersSettings instance = new MoveToAppRemindersSettings();

   private MoveToAppRemindersSettings() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToAppRemindersSettings) ? false : true;
      }
   }

   public int hashCode() {
      return 1589274261;
   }

   public String toString() {
      return "MoveToAppRemindersSettings";
   }
}
