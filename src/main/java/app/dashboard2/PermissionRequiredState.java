/*
 * Stateless UiState subtype offered as one shared instance through a private constructor; equality
 * is by type and the hash is a fixed constant.
 */
package app.dashboard2;

public final class PermissionRequiredState extends PermissionEvent {
   public static final PermissionRequiredState instance = new PermissionRequiredState();

   private PermissionRequiredState() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof PermissionRequiredState) ? false : true;
      }
   }

   public int hashCode() {
      return 2043936052;
   }

   public String toString() {
      return "PermissionRequiredState";
   }
}
