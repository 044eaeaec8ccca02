/*
 * Abstract base that makes navigation events such as NavBackEvent app.state4.Effect values.
 */
package app.navigation4;

import app.state4.Effect;

public abstract class NavigationEvent implements Effect {
}
