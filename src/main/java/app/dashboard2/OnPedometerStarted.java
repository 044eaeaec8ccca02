/*
 * Stateless pedometer event offered as one shared instance through a private constructor; equals
 * checks only the type, and hashCode always returns the same constant.
 */
package app.dashboard2;

public final class OnPedometerStarted extends PedometerEvent {
   public static final OnPedometerStarted instance = new OnPedometerStarted();

   private OnPedometerStarted() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnPedometerStarted) ? false : true;
      }
   }

   public int hashCode() {
      return 1572527051;
   }

   public String toString() {
      return "OnPedometerStarted";
   }
}
