/*
 * Stateless tab action held in one shared instance; equality depends only on the type, matching
 * the constant returned by hashCode.
 */
package app.dashboard2;

public final class MoveToJournal extends TabAction {
   public static final MoveToJournal instance = new MoveToJournal();

   private MoveToJournal() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToJournal) ? false : true;
      }
   }

   public int hashCode() {
      return -1151498043;
   }

   public String toString() {
      return "MoveToJournal";
   }
}
