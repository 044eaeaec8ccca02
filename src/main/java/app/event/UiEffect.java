/*
 * Base for UI effects, typing each one as an Effect.
 */
package app.event;

import app.state4.Effect;

public abstract class UiEffect implements Effect {
}
