/*
 * Abstract base that makes every fasting action an Effect.
 */
package app.fasting.mvi;

import app.state4.Effect;

public abstract class FastingAction implements Effect {
}
