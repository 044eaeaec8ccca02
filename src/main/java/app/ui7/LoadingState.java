/*
 * LoadState case carrying a float progress, with value equality on that float.
 */
package app.ui7;

public final class LoadingState extends LoadState {
   public final float progress;

   public LoadingState(float progress) {
      this.progress = progress;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof LoadingState)) {
         equal = false;
      } else {
         byte zero = 0;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
         // equals consistent with Float.hashCode below.
         if (Float.compare(this.progress, ((LoadingState)other).progress) != zero) {
            equal = false;
         } else {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.progress);
   }

   @Override
   public String toString() {
      // Renders progress 0.5, for example, as Loading(progress=0.5).
      return "Loading(progress=" + this.progress + ')';
   }
}
