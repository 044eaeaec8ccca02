/*
 * Immutable UI state pairing a weight value with an int resource id; equals, hashCode and toString
 * all use both fields.
 */
package app.dashboard2;

import app.state4.UiState;

public final class WeightWidgetState implements UiState {
   public final double weight;
   public final int resId;

   public WeightWidgetState(double weight, int resId) {
      this.weight = weight;
      this.resId = resId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeightWidgetState)) {
         return false;
      } else {
         WeightWidgetState that = (WeightWidgetState)other;
         // Using Double.compare rather than == makes NaN equal to NaN and keeps 0.0 and -0.0
         // distinct, which matches how Double.hashCode treats them.
         if (Double.compare(this.weight, that.weight) != 0) {
            return false;
         } else {
            return this.resId == that.resId;
         }
      }
   }

   public int hashCode() {
      // Both fields feed the hash; with weight 0.0, Double.hashCode is 0, so the result is just
      // resId.
      return Integer.hashCode(this.resId) + Double.hashCode(this.weight) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WeightWidgetState(weight=");
      builder.append(this.weight);
      builder.append(", resId=");
      builder.append(this.resId);
      builder.append(")");
      return builder.toString();
   }
}
