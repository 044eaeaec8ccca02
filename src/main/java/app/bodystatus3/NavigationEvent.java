/*
 * Base type for navigation effects, which marks them as Effect values.
 */
package app.bodystatus3;

import app.state4.Effect;

public abstract class NavigationEvent implements Effect {
}
