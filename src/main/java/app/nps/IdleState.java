/*
 * Effect with no fields, exposed as one shared Instance for reuse.
 */
package app.nps;

public final class IdleState extends BaseState {
    public static final IdleState Instance = new IdleState();
}
