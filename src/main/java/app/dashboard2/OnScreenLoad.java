/*
 * Stateless UiEvent subtype used through its shared instance; equality checks only the type and
 * every value hashes to one fixed constant.
 */
package app.dashboard2;

public final class OnScreenLoad extends UiEvent {
   public static final OnScreenLoad instance = new OnScreenLoad();

   private OnScreenLoad() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof OnScreenLoad) ? false : true;
      }
   }

   public int hashCode() {
      return -3265472;
   }

   public String toString() {
      return "OnScreenLoad";
   }
}
