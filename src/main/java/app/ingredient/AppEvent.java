/*
 * Empty abstract base through which each subclass is an Effect.
 */
package app.ingredient;

import app.state4.Effect;

public abstract class AppEvent implements Effect {
}
