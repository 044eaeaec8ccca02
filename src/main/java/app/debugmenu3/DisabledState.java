/*
 * Singleton Disabled generation state. Equality is by type only, so every DisabledState is equal,
 * and the constant hash code keeps that consistent.
 */
package app.debugmenu3;

public final class DisabledState extends DebugGenerationState {
   public static final DisabledState instance = new DisabledState();

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof DisabledState;
   }

   @Override
   public final int hashCode() {
      return 1884901241;
   }

   @Override
   public final String toString() {
      return "Disabled";
   }
}
