/*
 * Generation state carrying a progress value. Equality uses Float.compare, so NaN equals NaN and
 * 0.0 differs from -0.0, which matches Float.hashCode.
 */
package app.debugmenu3;

public final class GeneratingState extends DebugGenerationState {
   public final float progress;

   public GeneratingState(float progress) {
      this.progress = progress;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof GeneratingState)) {
            return false;
         }

         GeneratingState state = (GeneratingState)other;
         if (!(Float.compare(this.progress, state.progress) == 0)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.progress);
   }

   @Override
   public final String toString() {
      // For example, a progress of 0.2 prints as Generating(progressF=0.2).
      return "Generating(progressF=" + this.progress + ")";
   }
}
