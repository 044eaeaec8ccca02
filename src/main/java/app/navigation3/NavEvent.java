/*
 * An abstract Effect base with no members, extended by NavEventReturn.
 */
package app.navigation3;

import app.state4.Effect;

public abstract class NavEvent implements Effect {
}
