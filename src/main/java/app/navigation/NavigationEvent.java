/*
 * Common base type for navigation events, which implement Effect.
 */
package app.navigation;

import app.state4.Effect;

public abstract class NavigationEvent implements Effect {
}
