/*
 * Empty abstract base typing fasting-plan navigation requests, such as MoveToMyFastingPlan, as
 * Effect values.
 */
package app.dashboard2;

import app.state4.Effect;

public abstract class MyFastingPlanEvent implements Effect {
}
