/*
 * Common parent type that lets scroll targets be sent as an Effect.
 */
package app.lesson;

import app.state4.Effect;

public abstract class ScrollTargetBase implements Effect {
}
