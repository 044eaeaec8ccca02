/*
 * Abstract Effect type with no members of its own.
 */
package app.fasting.state;

import app.state4.Effect;

public abstract class FastingStateBase implements Effect {
}
