/*
 * Stateless dialog effect kept in one shared instance; any two ShowWarningDialog values are equal
 * by type and return the same constant hash.
 */
package app.dashboard2;

public final class ShowWarningDialog extends DialogEvent {
   public static final ShowWarningDialog instance = new ShowWarningDialog();

   private ShowWarningDialog() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ShowWarningDialog) ? false : true;
      }
   }

   public int hashCode() {
      return -1091522558;
   }

   public String toString() {
      return "ShowWarningDialog";
   }
}
