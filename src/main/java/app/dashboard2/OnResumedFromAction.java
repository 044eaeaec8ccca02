/*
 * Stateless action event kept as one shared instance, equal only to its own type.
 */
package app.dashboard2;

public final class OnResumedFromAction extends ActionEvent {
   public static final OnResumedFromAction instance = new OnResumedFromAction();

   private OnResumedFromAction() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnResumedFromAction) ? false : true;
      }
   }

   public int hashCode() {
      return -1129077718;
   }

   public String toString() {
      // OnResumedFromScreen and OnResumedPedometer print this same text, so only equals tells
      // these events apart.
      return "OnResumed";
   }
}
