/*
 * Stateless LoadState case exposed as one shared INSTANCE.
 */
package app.ui7;

public final class IdleState extends LoadState {
   public static final IdleState INSTANCE = new IdleState();
}
