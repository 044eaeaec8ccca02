/*
 * Singleton Idle generation state. Every IdleState is equal to every other, and hashCode returns a
 * constant so that equal values hash alike.
 */
package app.debugmenu3;

public final class IdleState extends DebugGenerationState {
   public static final IdleState instance = new IdleState();

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof IdleState;
   }

   @Override
   public final int hashCode() {
      return -527934639;
   }

   @Override
   public final String toString() {
      return "Idle";
   }
}
