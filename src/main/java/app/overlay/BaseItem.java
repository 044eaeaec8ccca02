/*
 * Abstract base for overlay items, implementing Effect for the state layer.
 */
package app.overlay;

import app.state4.Effect;

public abstract class BaseItem implements Effect {
}
