/*
 * FastingEvent carrying a custom portion in millilitres. Equality uses Float.compare, so NaN
 * equals NaN and 0.0 differs from -0.0, which is consistent with Float.hashCode.
 */
package app.fasting.events2;

public final class CustomPortionSelected extends FastingEvent {
   public final float millilitres;

   public CustomPortionSelected(float millilitres) {
      this.millilitres = millilitres;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomPortionSelected)) {
         return false;
      } else {
         // The labeled block reduces to the Float.compare result alone. For example, 250.0 against
         // 250.0 gives true, and 250.0 against 200.0 gives false.
         boolean result;
         label21: {
            CustomPortionSelected selected = (CustomPortionSelected)other;
            if (Float.compare(this.millilitres, selected.millilitres) == 0) {
               result = true;
            } else {
               result = false;
            }

            if (result) {
               result = true;
            } else {
               result = false;
            }

            if (result) {
               break label21;
            }

            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.millilitres);
   }

   @Override
   public final String toString() {
      // A value of 250.0 prints as OnCustomPortionSelected(millilitres=250.0).
      return "OnCustomPortionSelected(millilitres=" + this.millilitres + ")";
   }
}
