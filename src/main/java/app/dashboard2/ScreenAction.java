/*
 * Abstract base for screen effects, implementing the state4 Effect interface.
 */
package app.dashboard2;

import app.state4.Effect;

public abstract class ScreenAction implements Effect {
}
