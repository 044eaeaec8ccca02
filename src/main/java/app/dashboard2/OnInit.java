/*
 * Stateless action event used through its shared instance; equality is by type only, consistent
 * with the fixed value hashCode returns.
 */
package app.dashboard2;

public final class OnInit extends ActionEvent {
   public static final OnInit instance = new OnInit();

   private OnInit() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnInit) ? false : true;
      }
   }

   public int hashCode() {
      return -523297915;
   }

   public String toString() {
      return "OnInit";
   }
}
