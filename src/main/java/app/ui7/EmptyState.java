/*
 * Stateless LoadState case shared through the INSTANCE field.
 */
package app.ui7;

public final class EmptyState extends LoadState {
   public static final EmptyState INSTANCE = new EmptyState();
}
