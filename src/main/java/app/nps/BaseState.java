/*
 * Abstract root for effects in this package; IdleState extends it.
 */
package app.nps;

import app.state4.Effect;

public abstract class BaseState implements Effect {
}
