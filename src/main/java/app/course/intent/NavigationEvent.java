/*
 * Abstract marker type grouping navigation events that are handed around as Effect values.
 */
package app.course.intent;

import app.state4.Effect;

public abstract class NavigationEvent implements Effect {

}
