/*
 * Tab action carrying the needToOpenSteps flag; instances are equal exactly when the flags match,
 * and toString prints the flag.
 */
package app.dashboard2;

public final class MoveToStatistics extends TabAction {
   public final boolean needToOpenSteps;

   public MoveToStatistics(boolean needToOpenSteps) {
      this.needToOpenSteps = needToOpenSteps;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof MoveToStatistics) ? false : this.needToOpenSteps == ((MoveToStatistics)other).needToOpenSteps;
      }
   }

   /**
    * The hash follows the flag: new MoveToStatistics(true) gives 1 and false gives 0, since the
    * check only rewrites a nonzero value to 1.
    */
   public int hashCode() {
      int value = this.needToOpenSteps ? 1 : 0;
      int result = value;
      if (value != 0) {
         result = 1;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MoveToStatistics(needToOpenSteps=");
      builder.append(this.needToOpenSteps);
      builder.append(")");
      return builder.toString();
   }
}
