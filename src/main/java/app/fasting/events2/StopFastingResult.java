/*
 * FastingEvent that records whether stopping was approved. Two results are equal when their
 * booleans match, and hashCode maps true to 1 and false to 0.
 */
package app.fasting.events2;

public final class StopFastingResult extends FastingEvent {
   public final boolean approved;

   public StopFastingResult(boolean approved) {
      this.approved = approved;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StopFastingResult)) {
         return false;
      } else {
         boolean result;
         // The labeled block reduces to the boolean comparison: true against true gives true, and
         // true against false gives false.
         label27: {
            StopFastingResult stopResult = (StopFastingResult)other;
            if (this.approved == stopResult.approved) {
               result = true;
            } else {
               result = false;
            }

            if (result) {
               result = true;
            } else {
               result = false;
            }

            if (result) {
               break label27;
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int approved = this.approved ? 1 : 0;
      // This yields 1 for true and 0 for false, so the hash has only two possible values.
      return approved != 0 ? 1 : approved;
   }

   @Override
   public final String toString() {
      return "OnStopFastingEventResult(approved=" + this.approved + ")";
   }
}
