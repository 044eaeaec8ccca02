/*
 * Singleton effect based on this package's UiEvent. Every instance is equal by type, with a
 * constant hash code, and it prints as ShowHydrationDateTimeErrorDialogue.
 */
package app.fasting.events2;

public final class ShowHydrationErrorDialog extends UiEvent {
   public static final ShowHydrationErrorDialog instance = new ShowHydrationErrorDialog();

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof ShowHydrationErrorDialog;
   }

   @Override
   public final int hashCode() {
      return -1252367922;
   }

   @Override
   public final String toString() {
      return "ShowHydrationDateTimeErrorDialogue";
   }
}
