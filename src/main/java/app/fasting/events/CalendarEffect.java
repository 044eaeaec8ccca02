/*
 * Empty abstract base that makes each calendar effect subclass an Effect.
 */
package app.fasting.events;

import app.state4.Effect;

public abstract class CalendarEffect implements Effect {
}
