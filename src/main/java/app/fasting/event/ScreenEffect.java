/*
 * The common supertype for this package's effects, through app.state4.Effect.
 */
package app.fasting.event;

import app.state4.Effect;

public abstract class ScreenEffect implements Effect {
}
