/*
 * Stateless UiEvent subtype with one shared instance, equal only to its own type.
 */
package app.dashboard2;

public final class OnResumedFromScreen extends UiEvent {
   public static final OnResumedFromScreen instance = new OnResumedFromScreen();

   private OnResumedFromScreen() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnResumedFromScreen) ? false : true;
      }
   }

   public int hashCode() {
      return -1243326519;
   }

   public String toString() {
      // OnResumedFromAction and OnResumedPedometer share this string, so compare with equals, not
      // toString.
      return "OnResumed";
   }
}
