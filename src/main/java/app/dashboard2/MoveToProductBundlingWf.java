/*
 * Stateless tab action available only through its shared instance; equals accepts any
 * MoveToProductBundlingWf and hashCode returns one fixed value, so the two agree.
 */
package app.dashboard2;

public final class MoveToProductBundlingWf extends TabAction {
   public static final MoveToProductBundlingWf instance = new MoveToProductBundlingWf();

   private MoveToProductBundlingWf() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToProductBundlingWf) ? false : true;
      }
   }

   public int hashCode() {
      return 382162507;
   }

   public String toString() {
      return "MoveToProductBundlingWf";
   }
}
