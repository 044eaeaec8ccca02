/*
 * Abstract subtype of TabAction, so every TabEvent is also an Effect.
 */
package app.dashboard2;

public abstract class TabEvent extends TabAction {
}
