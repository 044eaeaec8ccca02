/*
 * Singleton effect based on this package's UiEvent. Every instance is equal by type, with a
 * constant hash code, and it prints as ShowStopFastingDialogue.
 */
package app.fasting.events2;

public final class ShowStopFastingDialog extends UiEvent {
   public static final ShowStopFastingDialog instance = new ShowStopFastingDialog();

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof ShowStopFastingDialog;
   }

   @Override
   public final int hashCode() {
      return -1275815427;
   }

   @Override
   public final String toString() {
      return "ShowStopFastingDialogue";
   }
}
