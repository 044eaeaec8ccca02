/*
 * Singleton effect based on this package's UiEvent. Every instance is equal by type, with a
 * constant hash code and the label MoveToPrevScreen.
 */
package app.fasting.events2;

public final class MoveToPrevScreenAction extends UiEvent {
   public static final MoveToPrevScreenAction instance = new MoveToPrevScreenAction();

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof MoveToPrevScreenAction;
   }

   @Override
   public final int hashCode() {
      return -2078366995;
   }

   @Override
   public final String toString() {
      return "MoveToPrevScreen";
   }
}
