/*
 * Empty abstract base that makes each fasting action subclass an Effect.
 */
package app.fasting.plans;

import app.state4.Effect;

public abstract class FastingAction implements Effect {
}
