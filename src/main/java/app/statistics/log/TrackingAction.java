/*
 * Common base that makes each statistics-log action an `Effect`.
 */
package app.statistics.log;

import app.state4.Effect;

public abstract class TrackingAction implements Effect {
}
