/*
 * Abstract parent with no members that ties this package's effect classes to Effect.
 */
package app.recipes.mvi;

import app.state4.Effect;

public abstract class ViewEffect implements Effect {
}
