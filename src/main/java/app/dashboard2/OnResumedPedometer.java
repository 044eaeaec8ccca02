/*
 * Stateless pedometer event held as one shared instance, equal only to its own type.
 */
package app.dashboard2;

public final class OnResumedPedometer extends PedometerEvent {
   public static final OnResumedPedometer instance = new OnResumedPedometer();

   private OnResumedPedometer() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnResumedPedometer) ? false : true;
      }
   }

   public int hashCode() {
      return 1437784740;
   }

   public String toString() {
      // The other OnResumed events print the same string; rely on equals or type checks to
      // distinguish them.
      return "OnResumed";
   }
}
