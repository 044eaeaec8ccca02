/*
 * Abstract base implementing Effect; this package's dialog and navigation singletons extend it.
 */
package app.fasting.events2;

import app.state4.Effect;

public abstract class UiEvent implements Effect {
}
